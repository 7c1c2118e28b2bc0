/*
 * Binds one reservation or queue order: customer name, masked phone, expected price, avatar, sex
 * icon, queue number, status, joined item names and time. The status and the time label both
 * depend on the queue type, where 0 or null means a reservation and any other value a queue
 * ticket.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;

import java.text.MessageFormat;

/**
 * 实时点单：预约/排队列表
 */
public class RealTimeOrderListAdapter extends BaseCompatAdapter<OrderDetail, BaseViewHolder> {
    public RealTimeOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail data) {
        // An empty nickname shows 未知 and an empty mobile shows 暂无手机号; a present mobile goes
        // through userNumReplaceWithStar first.
        helper.setText(R.id.craftsman_no_tv, TextUtils.isEmpty(data.getNickname()) ? "未知" : data.getNickname())
                .setText(R.id.call_number_tv, TextUtils.isEmpty(data.getMobile()) ? "暂无手机号" : TextFormatUtils.userNumReplaceWithStar(data.getMobile()))
                .setText(R.id.try_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(data.getExpectedAmount())));
        AvatarView userImgView = helper.getView(R.id.avatar_view);
        ImageView userSexIcon = helper.getView(R.id.user_icon);
        TextView shortNameTv = helper.getView(R.id.short_name_tv);
        TextView orderStatus = helper.getView(R.id.order_status);
        TextView serveProjectTv = helper.getView(R.id.serve_project_tv);
        TextView orderTimeTv = helper.getView(R.id.order_time_tv);

        userImgView.setAvatarUrl(data.getHeadImgUrl());
        // Null or 0 sex is treated as 1, so an unknown sex shows the man icon; every value other
        // than 1 shows the woman icon.
        int sex = data.getSex() == null || data.getSex() == 0 ? 1 : data.getSex();
        if (sex != 0) {
            userSexIcon.setImageResource(sex == 1 ? R.mipmap.icon_user_man : R.mipmap.icon_user_woman);
        }

        shortNameTv.setText(data.getQueuedNo());

        int queuedStatus = data.getQueuedStatus();
        String orderStatusText = TextFormatUtils.getOrderStatus(data.getOrderStatus(), queuedStatus);
        // 预约类型为空时默认为预约
        int queuedType = data.getQueuedType() == null ? 0 : data.getQueuedType();
        // Only the generic 待服务 text is refined: queue type 0 shows 预约中 and any other type 排队中, so
        // a null type becomes 0 and shows 预约中.
        if ("待服务".equals(orderStatusText)) {
            orderStatusText = queuedType == 0 ? "预约中" : "排队中";
        }
        orderStatus.setText(orderStatusText);

        // Stays null until the first non-empty name, then joins names with 、; service names come
        // before goods names, so services A and an empty name plus goods B give A、B.
        StringBuilder projectBuilder = null;
        // 服务项目
        if (TextFormatUtils.listIsNotEmpty(data.getOrderItems())) {
            for (int i = 0; i < data.getOrderItems().size(); i++) {
                if (!TextUtils.isEmpty(data.getOrderItems().get(i).getItemName())) {
                    if (projectBuilder == null) {
                        projectBuilder = new StringBuilder(data.getOrderItems().get(i).getItemName());
                    } else {
                        projectBuilder.append("、").append(data.getOrderItems().get(i).getItemName());
                    }
                }
            }
        }
        // 商品
        if (TextFormatUtils.listIsNotEmpty(data.getGoodsOrderItems())) {
            for (int i = 0; i < data.getGoodsOrderItems().size(); i++) {
                if (!TextUtils.isEmpty(data.getGoodsOrderItems().get(i).getGoodsName())) {
                    if (projectBuilder == null) {
                        projectBuilder = new StringBuilder(data.getGoodsOrderItems().get(i).getGoodsName());
                    } else {
                        projectBuilder.append("、").append(data.getGoodsOrderItems().get(i).getGoodsName());
                    }
                }
            }
        }
        // With no names the builder is still null, and setText(null) shows empty text.
        serveProjectTv.setText(projectBuilder);
        // The label reads 预约时间： for queue type 0 and 取号时间： otherwise, followed by the book time.
        orderTimeTv.setText(MessageFormat.format("{0}{1}", queuedType == 0 ? "预约时间：" : "取号时间：", data.getBookTime()));
    }
}
