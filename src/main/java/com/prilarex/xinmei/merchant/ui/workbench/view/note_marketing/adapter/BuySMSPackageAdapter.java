/*
 * Draws each SMS package as a tile showing its message count, price and per-message price. It
 * registers R.id.cl clicks so the activity's item-child listener gets the taps. The tile's styling
 * follows the item's selected flag, which only the activity sets, so a change shows up only after
 * the data is rebound.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.CartGoods;

import java.text.MessageFormat;

public class BuySMSPackageAdapter extends BaseCompatAdapter<CartGoods, BaseViewHolder> {

    public BuySMSPackageAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoods item) {
        RelativeLayout cl = helper.getView(R.id.cl);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvLable = helper.getView(R.id.tv_lable);
        TextView tvUnit = helper.getView(R.id.tv_unit);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvUnitPrice = helper.getView(R.id.tv_unit_price);
        // The unit price is wrapped in the "单价：{0}/条" pattern after formatting by
        // CommonUtils.getFloatValue.
        helper.setText(R.id.tv_num, String.valueOf(item.getNum()))
            .setText(R.id.tv_price, CommonUtils.getFloatValue(item.getPrice()))
            .setText(R.id.tv_unit_price, MessageFormat.format("单价：{0}/条", CommonUtils.getFloatValue(item.getSinglePrice())))
            .addOnClickListener(R.id.cl);
        // Selected tiles get the checked background, a visible tick and white text in all five
        // fields. Unselected tiles get the white rounded background, an INVISIBLE tick that keeps
        // its layout space, and dark text. Both branches set every view because holders are
        // reused.
        if (item.isIvSelected()) {
            cl.setBackgroundResource(R.drawable.shape_sms_package_checked_bg);
            ivSelected.setVisibility(View.VISIBLE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
            tvLable.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
            tvUnit.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
            tvUnitPrice.setTextColor(mContext.getResources().getColor(R.color.white_text_color));
        } else {
            cl.setBackgroundResource(R.drawable.shape_white_round_rect_bg);
            ivSelected.setVisibility(View.INVISIBLE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvLable.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvUnit.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvUnitPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

}
