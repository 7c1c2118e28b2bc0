/*
 * Each page of works arrives together with the page number it belongs to. A failure arrives with a
 * message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views;

import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;

import java.util.List;

/**
 * 作品列表页面 (OpusListPresenter 回调)
 */
public interface OpusListView {

    void getWorksListSuccess(int pageNum, List<Opus> data);

    void onFail(String message);
}
