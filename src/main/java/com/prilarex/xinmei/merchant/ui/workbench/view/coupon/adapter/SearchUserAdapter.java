/*
 * Binds one searched customer per row with avatar, selection state, nickname, masked mobile
 * number, last purchase date and a member label, using a fixed row layout.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.List;

/**
 * <p>搜索用户适配器</p>
 * <p>fileName：SearchUserAdapter.java</p>
 */
public class SearchUserAdapter extends BaseCompatAdapter<CustomerBean, BaseViewHolder> {

    public SearchUserAdapter(List<CustomerBean> list) {
        super(R.layout.activity_gurd_user_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        // A null or empty time shows the no-consumption text. Otherwise only the date part before
        // the first space is kept, with dashes turned into dots.
        String lastOrderTime = item.getLastOrderTime();
        ((AvatarView)helper.getView(R.id.iv_2)).setAvatarUrl(item.getHeadImgUrl());
        helper.getView(R.id.viewState).setSelected(item.isSelected());
        // A missing nickname falls back to a placeholder. The member label's visibility follows
        // whether getIsMember() equals 1.
        helper.setText(R.id.tv_7, TextUtils.isEmpty(item.getNickname())?"未知昵称":item.getNickname())
                .setText(R.id.tv_9, TextFormatUtils.userNumReplaceWithStar(item.getMobile()))
                .setText(R.id.tv_13, TextUtils.isEmpty(lastOrderTime)?"暂无消费":String.format("最后消费时间：%s", lastOrderTime.split(" ")[0].replace("-", ".")))
                .setText(R.id.tv_24,"会员")
                .setGone(R.id.tv_24,item.getIsMember()==1);
    }
}
