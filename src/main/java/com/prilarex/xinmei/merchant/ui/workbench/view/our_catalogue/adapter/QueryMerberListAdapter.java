/*
 * Fills each row of the member search results with only the member's mobile number. The row layout
 * passed to the constructor must contain tv_mobile.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;

/**
 * 按手机号查询到的会员列表
 */
public class QueryMerberListAdapter extends BaseCompatAdapter<UserInfo.UserInfoAlt, BaseViewHolder> {

    public QueryMerberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo.UserInfoAlt item) {
        helper.setText(R.id.tv_mobile, item.getMobile());
    }
}
