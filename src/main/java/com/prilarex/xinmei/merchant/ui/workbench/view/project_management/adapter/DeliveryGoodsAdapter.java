/*
 * Binds each GoodsItemModel into a list row, showing its name, its ¥ price and the first of its
 * images. The layout also holds tag, type and shelf views, which this adapter hides on every bind.
 * That leaves the thumbnail, title, price and two tap targets (delete and detail) active. Taps on
 * those targets are reported through the adapter library's item-child click mechanism.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.GoodsItemModel;

import java.text.MessageFormat;

/**
 * 配送订单 商品适配器
 */
public class DeliveryGoodsAdapter extends BaseCompatAdapter<GoodsItemModel, BaseViewHolder> {

    public DeliveryGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemModel item) {
        TextView tvTagTit = helper.getView(R.id.tv_tag_name);
        ImageView ivTagType = helper.getView(R.id.iv_tag_type);
        TextView tvTagType = helper.getView(R.id.tv_tag_type);
        TextView tvShelf = helper.getView(R.id.tv_shelf);
        ImageView ivThumb = helper.getView(R.id.iv_thumb);

        // The extra tag, type and shelf views are reset on every bind, so a recycled row never
        // keeps them visible.
        tvTagTit.setVisibility(View.GONE);
        ivTagType.setVisibility(View.GONE);
        tvTagType.setVisibility(View.GONE);
        tvShelf.setVisibility(View.GONE);
        ivThumb.setVisibility(View.VISIBLE);

        // The price is passed through CommonUtils.getFloatValue and gets a ¥ prefix. Delete and
        // detail taps go to the host as child clicks.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, MessageFormat.format("¥{0}", CommonUtils.getFloatValue(item.getPrice())))
                .addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.ll_detail);

        // imgUrl may hold several comma-separated URLs, and only the first is loaded; for example
        // "a.jpg,b.jpg" loads a.jpg. A null or empty value passes an empty string, together with
        // the default product image resource.
        ImageUtils.setIcon(mContext, TextUtils.isEmpty(item.getImgUrl()) ? "" :
                        item.getImgUrl().split(",")[0],
                R.mipmap.default_image_product_type, ivThumb);
    }
}
