/*
 * Binds each ServiceOrderInfo into an online-order row inside the same position-based card styling
 * used by the other order lists. The row shows an optional remark, the customer's nickname and
 * avatar, the amount, the first service item, the payment types, the store, the craftsman and the
 * service date. Clicks on items_more_text and order_item_layout are registered for
 * OnlineOrderFragment's child-click handler, which shows every item or opens the order detail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderInfo;

import java.text.MessageFormat;
import java.util.List;

public class OnlineOrderAdapter extends BaseCompatAdapter<ServiceOrderInfo, BaseViewHolder> {
    private Context context;

    public OnlineOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderInfo item) {
        // The adapter position is compared with mData's size to choose the top, middle or bottom
        // style; a single row gets the top style.
        int position = helper.getAdapterPosition();
        RelativeLayout itemLayout = helper.getView(R.id.order_item_layout);
        View lineTop = helper.getView(R.id.view_top);
        TextView remarkText = helper.getView(R.id.remark_text);
        TextView itemsMoreText = helper.getView(R.id.items_more_text);
        TextView payTypeText = helper.getView(R.id.pay_type_text);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();

        int hpadding = CommonUtils.dip2px(context, 15);
        int vpadding = CommonUtils.dip2px(context, 10);
        //设置item布局根据位置显示
        if (position == 0) {
            itemLayout.setBackgroundResource(R.drawable.textview_backgroud_top);
            params.setMargins(hpadding, vpadding, hpadding, 0);
            lineTop.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            itemLayout.setBackgroundResource(R.drawable.textview_backgroud_bottom);
            params.setMargins(hpadding, 0, hpadding, vpadding);
            lineTop.setVisibility(View.GONE);
        } else {
            itemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
            params.setMargins(hpadding, 0, hpadding, 0);
            lineTop.setVisibility(View.VISIBLE);
        }
        // The remark view collapses when the remark is null or empty, so no blank line is left in
        // the row.
        if (!TextUtils.isEmpty(item.getRemark())) {
            remarkText.setVisibility(View.VISIBLE);
            remarkText.setText(item.getRemark());
        } else {
            remarkText.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.items_more_text).addOnClickListener(R.id.order_item_layout);
        //顾客昵称
        String userNickName = item.getUserNickname();
        // Shows "--" when the customer has no nickname.
        helper.setText(R.id.customer_name_text, TextUtils.isEmpty(userNickName) ? "--" : userNickName);
        //订单金额
        helper.setText(R.id.order_money_text, context.getString(R.string.rmb) + CommonUtils.getDecimal2PointValue(String.valueOf(item.getAmount())));
        //项目内容
        TextView orderItemsText = helper.getView(R.id.order_service_items_text);
        AvatarView avatarView = helper.getView(R.id.user_avatar_view);
        avatarView.setAvatarUrl(item.getUserHeadImg());
        List<String> list = item.getItems();
        // Only the first item is shown here; the "more" link appears when there are two or more,
        // e.g. 3 items show the first plus the link, and the fragment lists all three when it is
        // tapped.
        if (TextFormatUtils.listIsNotEmpty(list)) {
            orderItemsText.setVisibility(View.VISIBLE);
            orderItemsText.setText(list.get(0));
            itemsMoreText.setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
        } else {
            orderItemsText.setVisibility(View.GONE);
            itemsMoreText.setVisibility(View.GONE);
        }
        //支付类型
        List<String> payTypeList = item.getPayTypeStrList();
        // Payment types joined with "+", e.g. ["X","Y"] gives "X+Y"; an empty or null list leaves
        // the text blank.
        String payTypes = "";
        if (TextFormatUtils.listIsNotEmpty(payTypeList)) {
            for (int i = 0; i < payTypeList.size(); i++) {
                if (i == payTypeList.size() - 1) {
                    payTypes = payTypes + payTypeList.get(i);
                } else {
                    payTypes = payTypes + MessageFormat.format("{0}+", payTypeList.get(i));
                }
            }
        }
        payTypeText.setText(payTypes);
        //门店
        helper.setText(R.id.store_name_text, item.getStoreName());
        //手艺人
        helper.setText(R.id.craftsman_text, MessageFormat.format("手艺人：{0}", item.getCraftsmanNickname()));
        //时间
        helper.setText(R.id.service_time_text, DateTimeUtils.formatDate(item.getTime(), "yyyy-MM-dd", "yyyy-MM-dd"));
    }
}
