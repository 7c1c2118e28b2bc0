package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.List;

/**
 * Callbacks for SearchUserActivity's paged keyword search.
 */
public interface UserListView {
    /**
     * 失败
     * @param msg           ：error
     */
    void fail(String msg);

    /**
     * 获取用户列表成功
     * @param info          ：info
     */
    void getUserListSuccess(List<CustomerBean> info);
}
