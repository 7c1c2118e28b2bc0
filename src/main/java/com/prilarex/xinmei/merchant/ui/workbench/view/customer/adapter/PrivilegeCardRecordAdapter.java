/*
 * Shows a customer's privilege card purchase records. Each row gets the card name, price and
 * pricing type from the card data, then an expired or valid look from the user's card status. It
 * reads both the card data and the user-card data of every item.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

/**
 * 功能描述：特权卡购买记录
 **/
public class PrivilegeCardRecordAdapter extends BaseCompatAdapter<PrivilegeCardInfo, BaseViewHolder> {
    public PrivilegeCardRecordAdapter() {
        super(R.layout.item_privilege_card_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeCardInfo item) {
        PrivilegeCardInfo.PrivilegeCardDto privilegeCard = item.getPrivilegeCardDto();
        Float price = privilegeCard.getSellPrice();
        Integer discountType = privilegeCard.getDiscountType();
        PrivilegeCardInfo.PrivilegeCardUser userPrivilegeCard = item.getPrivilegeCardUser();
        // Remaining days come from the user's copy of the card, not from the card's configured
        // validity.
        Integer days = userPrivilegeCard.getDaysRemaining();
        helper.setText(R.id.tv_card_name, privilegeCard.getName())
                .setText(R.id.tv_card_price, price !=null?CommonUtils.getFloatValue(price):"")
                .setText(R.id.tv_discount, discountType != null &&
                        discountType != 0 ? "享受特权价" : "享受折扣价")
                ;
        // A status of 2 shows the expired text and turns all four texts grey. Any other status
        // shows the validity and normal colors.
        if (userPrivilegeCard.getStatus() == 2){
            helper.setText(R.id.tv_date, "已过期")
                    .setTextColor(R.id.tv_card_name,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_date,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_card_price,Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_symbol,Color.parseColor("#999999"));
        }else {
            // Null remaining days shows permanent validity. The else branch sets all four colors
            // again, so a recycled row that was greyed returns to normal.
            helper.setText(R.id.tv_date, days == null ? "永久有效" : "有效期" + days + "天")
                    .setTextColor(R.id.tv_card_name,Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_date,Color.parseColor("#666666"))
                    .setTextColor(R.id.tv_card_price,Color.parseColor("#EE414E"))
                    .setTextColor(R.id.tv_symbol,Color.parseColor("#EE414E"));
        }
    }
}
