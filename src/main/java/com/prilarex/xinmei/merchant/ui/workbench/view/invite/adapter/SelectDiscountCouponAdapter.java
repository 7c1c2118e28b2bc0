/*
 * Binds a CouponInfo of the notification model into a selectable coupon row and registers cl_click
 * for child clicks. Amount, name and minimum spend are set directly. The free/unit toggle, the
 * validity text and the applicable-items text depend on discountType, validDay and itemType, and
 * each is left untouched when its field is null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;

public class SelectDiscountCouponAdapter extends BaseCompatAdapter<CouponInfo, BaseViewHolder> {

    public SelectDiscountCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponInfo item) {

        TextView tv_dis = helper.getView(R.id.tv_discount_unit);
        TextView tv_dis_Free = helper.getView(R.id.tv_dis_Free);
        TextView tv_useDesc = helper.getView(R.id.tv_valid_desc);
        TextView tv_item = helper.getView(R.id.tv_item);
        TextView tv_useAble = helper.getView(R.id.tv_useAble);
        // tv_useAble gets its text here through the helper and is made visible below, so it shows
        // on every row.
        helper.setText(R.id.tv_discount, CommonUtils.getFloatValue(item.getDiscount()))
                .setText(R.id.tv_name, item.getName()) //优惠券名称
                .setText(R.id.tv_useAble, MessageFormat.format("满{0}元可用", CommonUtils.getFloatValue(item.getFullCutMoney())))
                .addOnClickListener(R.id.cl_click);


        tv_useAble.setVisibility(View.VISIBLE);

        // Same rule as the invite adapter: type 0 shows tv_dis_Free, and any other value shows the
        // unit view.
        if (item.getDiscountType() != null) {
            if (item.getDiscountType() == 0) {
                tv_dis_Free.setVisibility(View.VISIBLE);
                tv_dis.setVisibility(View.GONE);
            } else {
                tv_dis_Free.setVisibility(View.GONE);
                tv_dis.setVisibility(View.VISIBLE);
            }
        }
        // Zero means no expiry. Otherwise the text counts days from claiming, so 7 gives 领取后7天有效.
        if (item.getValidDay() != null) {
            if (item.getValidDay() == 0) {
                tv_useDesc.setText("有效期：无限制日期");
            } else {
                tv_useDesc.setText(MessageFormat.format("领取后{0}天有效", item.getValidDay()));
            }
        }

        // itemType 0 means all items. Any other value lists names from ciList, or falls back to a
        // generic partial-items text when that list is empty.
        if (item.getItemType() != null) {
            if (item.getItemType() == 0) {
                tv_item.setText("适用服务项目：全部服务项目通用");
            } else {
                if (TextFormatUtils.listIsNotEmpty(item.getCiList())) {
                    StringBuilder itemNames = new StringBuilder();
                    for (int i = 0; i < item.getCiList().size(); i++) {
                        // The first name seeds the builder and each later one is preceded by a
                        // comma, so names A, B and C join as "A,B,C" with no trailing separator.
                        if (i == 0) {
                            itemNames = new StringBuilder(item.getCiList().get(i).getItemName());
                        } else {
                            itemNames.append(",");
                            itemNames.append((item.getCiList().get(i).getItemName()));
                        }
                    }
                    tv_item.setText(MessageFormat.format("适用服务项目：{0}", itemNames));

                } else {
                    tv_item.setText("适用服务项目：部分服务项目通用");
                }
            }
        }

    }

}
