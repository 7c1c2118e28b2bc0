/*
 * Binds the name and detail rows of an order's discount breakdown. Type 0 rows show the detail in
 * grey and keep a divider, made invisible only on the last row. Other types use orange text and
 * have the divider removed entirely.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.NamedDetail;

import java.util.List;

public class OrderDiscountsDetailAdapter extends BaseCompatAdapter<NamedDetail, BaseViewHolder> {
    public OrderDiscountsDetailAdapter(List<NamedDetail> data) {
        super(R.layout.item_layout_order_opr,data);
    }

    public OrderDiscountsDetailAdapter() {
        super(R.layout.item_layout_order_opr);
    }

    @Override
    protected void convert(BaseViewHolder helper, NamedDetail item) {
       int type=item.getType();
        helper.setText(R.id.tv_opr_names,item.getName())
                .setText(R.id.tv_opr_detail,item.getDetails())
                .setTextColor(R.id.tv_opr_detail,mContext.getResources().getColor(
                        type == 0 ? R.color.gray_6:R.color.price_orange));
        // The last row is found by comparing the layout position with the size of the data list.
        int pos = helper.getLayoutPosition();
        if(type==0){
            helper.setVisible(R.id.view_divider,pos < getData().size() - 1);
        }else{
            helper.setGone(R.id.view_divider,false);
        }

    }
}
