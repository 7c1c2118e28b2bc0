/*
 * Two callbacks report the outcome of saving the custom workbench menus: the server's result, or a
 * failure message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views;

/**
 * 常用工具编辑页面 (DiyMenuPresenter 回调)
 */
public interface DiyMenusView {

    void saveWorkbenchDIYMenusSuccess(Boolean result);

    void saveWorkbenchDIYMenusFail(String message);
}
