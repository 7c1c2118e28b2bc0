/*
 * Binds NotificationRule items to reminder rows with a title, the applicable services, the male
 * and female reminder periods, an enable/disable label and a coupon marker. The delete and action
 * views are the child click targets that ServiceRemindActivity reacts to.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;

public class ServiceRemindAdapter extends BaseCompatAdapter<NotificationRule, BaseViewHolder> {

    public ServiceRemindAdapter() {
        super(R.layout.item_data_service_remind);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationRule item) {
        String sendRule = String.format("提醒周期：男士%s天，女士%s天", item.getManTipDay(), item.getWomanTipDay());

        String itemId = item.getItemId();
        // itemId is a comma-separated list: empty means all services apply, and "12,15,18" counts
        // as 3 selected items.
        String applies = TextUtils.isEmpty(itemId) ? "全部可用" : String.format("已选%s个服务项目", itemId.split(",").length);
        String couponId = item.getCouponId();
        helper.setText(R.id.txt_title, item.getName())
                .setText(R.id.txt_service, applies)
                .setText(R.id.txt_send_rule, sendRule)
                .setText(R.id.txt_action, item.getState() == 0 ? "开启" : "关闭")
                .setText(R.id.txt_coupon, TextUtils.isEmpty(couponId) ? "" : mContext.getString(R.string.title_coupon))
                .setVisible(R.id.txt_delete, item.getIsDefault() != 1)
                .addOnClickListener(R.id.txt_delete)
                .addOnClickListener(R.id.txt_action);
    }
}
