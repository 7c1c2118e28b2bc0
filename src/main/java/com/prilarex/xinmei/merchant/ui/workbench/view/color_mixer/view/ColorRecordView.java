/*
 * Callbacks that ColorRecordPresenter calls when its requests complete. The int positions are the
 * ones the caller passed in, returned so the view can update that row after a delete or execute
 * succeeds.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;

/**
 * Description:染色记录View层
 *
 */
public interface ColorRecordView {

    void fail(String errorMsg);

    void deleteColorRecord(int position);

    void executeColorRecord(int position);

    void getDyeColorRecordsStatus(ColorMixRecordPage colorRecordPage);

    void getUserOrderColor(OperatorDetail operatorDetail);
}
