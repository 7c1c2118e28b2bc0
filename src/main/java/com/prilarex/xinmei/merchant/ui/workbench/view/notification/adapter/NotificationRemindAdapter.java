/*
 * Binds NotificationTemplate items to rows showing the template name, a coupon tip for two known
 * template names, and an open or closed status. The title and the action layout are registered as
 * child click targets for the hosting screen's listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;

import java.text.MessageFormat;

public class NotificationRemindAdapter extends BaseCompatAdapter<NotificationTemplate, BaseViewHolder> {

    private Context context;

    public NotificationRemindAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationTemplate item) {
        TextView tvState = helper.getView(R.id.txt_status);
        TextView tvTips = helper.getView(R.id.txt_tips);

        helper.setText(R.id.txt_remind_title, item.getName())
                .addOnClickListener(R.id.txt_remind_title)
                .addOnClickListener(R.id.layout_remind_action);
        // Only the birthday and haircut reminder names set the tip, each with its own label
        // followed by the template title. Other names leave the tip view untouched.
        switch (item.getName()) {
            case "生日提醒":
                tvTips.setText(MessageFormat.format("生日赠送优惠券：{0}", item.getTitle()));
                break;
            case "剪发提醒":
                tvTips.setText(MessageFormat.format("剪发提醒优惠券：{0}", item.getTitle()));
                break;
            default:
                break;
        }
        // A null status leaves the status view as it is. 0 shows closed with one colour, and any
        // other value shows open with another.
        if (null != item.getStatus()) {
            tvState.setText(item.getStatus() == 0 ? "已关闭" : "已开启");
            tvState.setText(item.getStatus() == 0 ? "已关闭" : "已开启");
            tvState.setTextColor(context.getResources().getColor(item.getStatus() == 0 ? R.color.qb_px_143 : R.color.qb_px_112));
        }
    }
}
