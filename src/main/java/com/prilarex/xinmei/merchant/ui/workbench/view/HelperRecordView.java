/*
 * Callbacks for a screen that loads helper record sections and a list of helper items; each load
 * reports success or failure, and the helper-item success also carries a display-type code.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperItem;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordSection;

import java.util.List;

/**
 * 助理记录
 */
public interface HelperRecordView {

    void getMessageSuccess(List<HelperRecordSection> result);

    void getMessageFail(String msg);

    void helperIdsSuccess(BaseModel<List<HelperItem>> result, int showType);

    void helperIdsFail(String msg);
}
