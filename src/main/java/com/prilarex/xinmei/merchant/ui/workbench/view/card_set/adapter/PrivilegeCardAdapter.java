/*
 * Binds each privilege card row. It fills the name, sell price, validity and on-shelf texts from
 * the card's DTO, and toggles views by the card's status, its discount type and the adapter's
 * mode. It also registers three child click targets. It then joins the names in pcList into one
 * line and picks the discount figure: for discount type 1 the lowest item privilege price,
 * otherwise the DTO's own discount.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;

public class PrivilegeCardAdapter extends BaseCompatAdapter<PrivilegeCardInfo, BaseViewHolder> {

    /**
     * Set once in the constructor. A mode of 0 and a positive mode switch delete and
     * assignment_un_clickable_text in opposite ways; a negative mode gives both of them their
     * false case.
     */
    private final int mode;

    public PrivilegeCardAdapter(int mode) {
        super(R.layout.item_privilege_card);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeCardInfo item) {
        TextView itemsText = helper.getView(R.id.items_text);
        TextView discountText = helper.getView(R.id.discount_text);
        PrivilegeCardInfo.PrivilegeCardDto pcDto = item.getPrivilegeCardDto();

        // discount_label and unit_text are switched on opposite tests of discount type, so only
        // one of them gets the visible state at a time. Status 1 decides both the left_image
        // toggle and the delete label. Clicks on left_image, delete and
        // assignment_un_clickable_text reach the adapter's child click callback, not the row
        // click.
        helper.setText(R.id.name, pcDto.getName())
                .setText(R.id.card_price, CommonUtils.getFloatValue(pcDto.getSellPrice()))
                .setText(R.id.items_text1, pcDto.getDiscountType() == 1 ? "指定项目低至" : "指定项目")
                .setText(R.id.unit_text, "折")
                .setText(R.id.delete, pcDto.getStatus() == 1 ? "下架" : "上架")
                .setText(R.id.valid_text, pcDto.getValidType() == 1 ? String.format("购买后 %s天有效", pcDto.getValidDay()) : "永久有效")
                .setGone(R.id.left_image, pcDto.getStatus() != 1)
                .setGone(R.id.edit, true)
                .setGone(R.id.assignment_text, true)
                .setGone(R.id.discount_label, pcDto.getDiscountType() == 1)
                .setGone(R.id.unit_text, pcDto.getDiscountType() != 1)
                .setGone(R.id.delete, mode == 0)
                .setGone(R.id.assignment_un_clickable_text, mode > 0)
                .setImageResource(R.id.corner_image, R.mipmap.icon_ribbon_card)
                .addOnClickListener(R.id.left_image)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.assignment_un_clickable_text);
        // When pcList is null or empty, items_text is hidden and discount type 1 shows 0.
        float price = 0;
        if (TextFormatUtils.listIsNotEmpty(item.getPcList())) {
            StringBuilder nameString = new StringBuilder();
            for (int i = 0; i < item.getPcList().size(); i++) {
                if (i == 0) {
                    // For items A and B the names join as 指定项目【A】、【B】, in list order.
                    nameString.append("指定项目【")
                            .append(item.getPcList().get(i).getItemName()).append("】");
                } else {
                    nameString.append("、【").append(item.getPcList().get(i).getItemName()).append("】");
                }
                //取项目中最低的优惠价
                if (pcDto.getDiscountType() == 1) {
                    // A null privilege price counts as 0, so one such item pulls the minimum down
                    // to 0.
                    float privilegePrice = item.getPcList().get(i).getPrivilegePrice() == null ? 0 : item.getPcList().get(i).getPrivilegePrice();
                    // The first item seeds price, so the starting value of 0 never beats real
                    // prices; items priced 12.5 and 8 give 8.
                    if (i == 0 || privilegePrice < price) {
                        price = privilegePrice;
                    }
                }
            }
            if (!TextUtils.isEmpty(nameString)) {
                itemsText.setText(nameString);
                itemsText.setVisibility(View.VISIBLE);
            } else {
                itemsText.setVisibility(View.GONE);
            }
        } else {
            itemsText.setVisibility(View.GONE);
        }
        if (pcDto.getDiscountType() == 1) {
            discountText.setText(CommonUtils.getFloatValue(price));
        } else {
            discountText.setText(CommonUtils.getFloatValue(pcDto.getDiscount()));
        }
    }
}
