/*
 * Callbacks for a single work: its loaded detail, its deletion, the new display status after a
 * change, or a failure message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;

/**
 * 作品详情页面 (OpusDetailPresenter 回调)
 */
public interface OpusDetailView {

    void getDetailSuccess(Opus opus);

    void deleteSuccess();

    void setDisplaySuccess(int status);

    void onFail(String message);
}
