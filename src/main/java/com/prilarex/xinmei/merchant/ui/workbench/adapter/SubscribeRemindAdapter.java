/*
 * Shows reminder groups, each a card with a subscribed or unsubscribed heading and a nested list
 * of entries with a subscribe button. Taps on an entry's button travel from the inner adapter to
 * onSubscribeChildClick, which hands the outer row position and the entry position to the hosting
 * SubscribeRemindActivity.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;
import com.prilarex.xinmei.merchant.ui.workbench.view.SubscribeRemindActivity;

/**
 * 服务提醒-订阅提醒列表-外层提醒项
 */
public class SubscribeRemindAdapter extends BaseCompatAdapter<HelpResult, BaseViewHolder> {

    public SubscribeRemindAdapter() {
        super(R.layout.subscribe_remind_list_item);
    }

    /**
     * Requires mContext to be a SubscribeRemindActivity, else the cast throws ClassCastException;
     * the outer position is read at click time, not at bind time.
     */
    private void onSubscribeChildClick(BaseViewHolder helper, BaseQuickAdapter adapter, View view, int childPosition) {
        ((SubscribeRemindActivity) mContext).changeDatas(helper.getLayoutPosition(), childPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HelpResult data) {
        // Null status counts as 0: 0 shows the plain icon and 未订阅提醒项, anything else the selected
        // icon and 已订阅提醒项.
        int weixinStatus = data.getStatus() == null ? 0 : data.getStatus();
        int position = helper.getLayoutPosition();

        helper.setImageResource(R.id.item_image_v, weixinStatus == 0 ? R.mipmap.pyp_mession_notice_icon : R.mipmap.pyp_mession_notice_selected_icon)
                .setText(R.id.item_tv, weixinStatus == 0 ? "未订阅提醒项" : "已订阅提醒项");

        RecyclerView rv = helper.getView(R.id.weixin_list_rv);
        RelativeLayout itemLo = helper.getView(R.id.root_lo);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        BaseQuickAdapter baseQuickAdapter = new SubscribeAdapter();
        rv.setAdapter(baseQuickAdapter);

        // An empty or null list leaves the fresh inner adapter empty, so the card shows no
        // entries.
        if (TextFormatUtils.listIsNotEmpty(data.getList())) {
            baseQuickAdapter.setNewData(data.getList());
        }

        // 设置item间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLo.getLayoutParams();
        int space = CommonUtils.dip2px(mContext, 15);
        // Left, top and right margins are 15dp, with a bottom margin only on the last card; with 3
        // cards only position 2 gets 15dp below.
        layoutParams.setMargins(space, space, space, position == getData().size() - 1 ? space : 0);

        baseQuickAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> onSubscribeChildClick(helper, adapter, view, childPosition));
    }

    /**
     * 提醒项列表 内层适配器
     */
    public static class SubscribeAdapter extends BaseCompatAdapter<HelpResult.HelpEntry, BaseViewHolder> {
        public SubscribeAdapter() {
            super(R.layout.subscribe_remind_list_child_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HelpResult.HelpEntry data) {
            // Null status counts as 0, which shows a green 订阅 button; any other status shows a
            // gray 取消订阅 button.
            int itemStatus = data.getStatus() == null ? 0 : data.getStatus();

            // setGone keeps the divider visible on every row except the last, where it is removed
            // from the layout.
            helper.setText(R.id.item_tv_content, data.getName())
                    .setText(R.id.subscribe_tv, itemStatus == 0 ? "订阅" : "取消订阅")
                    .setTextColor(R.id.subscribe_tv, mContext.getResources().getColor(itemStatus == 0 ? R.color.color_text_7 : R.color.color_text_3))
                    .setBackgroundRes(R.id.subscribe_tv,
                            (itemStatus == 0 ? R.drawable.green_border_shape_bg : R.drawable.gray_border_shape_bg))
                    .setGone(R.id.item_divider_view, helper.getLayoutPosition() != getData().size() - 1)
                    .addOnClickListener(R.id.subscribe_tv);
        }
    }
}
