/*
 * Binds mall goods: name, point price, first image, and an exchange button whose text and
 * background depend on whether the user's stored score covers the price.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;

public class IntegralMallAdapter extends BaseCompatAdapter<IntegralMallModel, BaseViewHolder> {


    public IntegralMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, IntegralMallModel item) {
        // The cast requires img_logo to be a RoundCornerImageView in the item layout.
        ImageView imgLogo = (RoundCornerImageView) helper.getView(R.id.img_logo);
        TextView tvExchange = helper.getView(R.id.tv_exchange);
        // The score is read again from preferences on every bind. It must be a decimal integer
        // string, or Integer.parseInt throws NumberFormatException.
        Integer userScore = Integer.parseInt(PreferenceUtils.getString("score"));
        // The comparison is inclusive, so a score of 100 against a price of 100 reads "申请购买". The
        // background below uses the same test.
        helper.setText(R.id.tv_content, item.getGoodsName())
                .setText(R.id.tv_score, item.getNeedPoint() + "积分")
                .setText(R.id.tv_exchange,
                        userScore>=item.getNeedPoint() ? "申请购买" : "积分不足")
                .addOnClickListener(R.id.tv_exchange)
                .addOnClickListener(R.id.img_logo);
        imgLogo.invalidate();
        // goodsImgs is a comma-separated list and only the first entry is shown. For example,
        // "a.jpg,b.jpg" loads "a.jpg", and a value without commas is used whole.
        String image = item.getGoodsImgs().split(",")[0];
        ImageUtils.setIcons(mContext, image, imgLogo);
        tvExchange.setBackgroundResource(userScore>=item.getNeedPoint() ? R.drawable.bg_cycle_radius_56_red : R.drawable.bg_unable_exchange);

    }
}
