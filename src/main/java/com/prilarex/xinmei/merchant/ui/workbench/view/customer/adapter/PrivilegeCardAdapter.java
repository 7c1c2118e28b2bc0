/*
 * Lists privilege cards for selection. Each row shows the name, price, pricing type and validity.
 * Taps on the row and its radio icon go to child-click listeners. The row's selected state comes
 * from the item's own flag, so selection is decided by whoever updates the items.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

/**
 * 功能描述：特权卡适配器
 **/
public class PrivilegeCardAdapter extends BaseCompatAdapter<PrivilegeCardInfo, BaseViewHolder> {
    public PrivilegeCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeCardInfo item) {
        // When the card data is null the method returns before setting anything.
        if(item.getPrivilegeCardDto() == null){
            return;
        }
        // A null name or null price shows an empty string.
        helper.setText(R.id.tv_card_name, item.getPrivilegeCardDto().getName() !=null?item.getPrivilegeCardDto().getName():"")//特权卡名称
                .setText(R.id.tv_card_price, item.getPrivilegeCardDto().getSellPrice() !=null?CommonUtils.getFloatValue(item.getPrivilegeCardDto().getSellPrice()):"")//特权卡价格
                .setText(R.id.tv_discount, item.getPrivilegeCardDto().getDiscountType() != null &&
                        item.getPrivilegeCardDto().getDiscountType() != 0 ? "享受特权价" : "享受折扣价")//特权卡类型
                .setText(R.id.tv_date, item.getPrivilegeCardDto().getValidDay() != null &&
                        item.getPrivilegeCardDto().getValidDay() != 0 ? "有效期" + item.getPrivilegeCardDto().getValidDay() + "天" : "永久有效")//特权卡有效期
                .addOnClickListener(R.id.layout_main).addOnClickListener(R.id.iv_rb);
        RelativeLayout buyLayout = helper.getView(R.id.layout_main);
        // Drives the container's selected state, which a state-list background can use to render
        // selection.
        buyLayout.setSelected(item.isSelected());//是否选中
    }
}
