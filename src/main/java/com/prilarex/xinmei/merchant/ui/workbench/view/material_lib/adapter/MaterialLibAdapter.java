/*
 * Binds material items into rows of the item_material layout: each row shows an optional tag label
 * on a rounded translucent background, the item's content loaded as an image, and a selection mark
 * that mirrors the item's selected flag. The selectMode given at construction stays fixed and
 * decides whether every row shows or hides that mark.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;

public class MaterialLibAdapter extends BaseCompatAdapter<MaterialItem, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the value 1 makes the selection mark visible.
     */
    private final int selectMode;

    public MaterialLibAdapter(int selectMode) {
        // No initial data is passed, so rows come from data set on the base adapter later.
        super(R.layout.item_material, null);
        this.selectMode = selectMode;
    }

    /**
     * Builds a fresh drawable per call: half-transparent black fill, a thin white border at about
     * 30% alpha (0x4D), and corners of 4dp converted to pixels for the current screen.
     */
    private GradientDrawable createTagBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#80000000"));
        drawable.setStroke(CommonUtils.dip2px(mContext, 0.5f), Color.parseColor("#4DFFFFFF"));
        drawable.setCornerRadius(CommonUtils.dip2px(mContext, 4f));
        return drawable;
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialItem item) {
        String tagName = item.getTagName();
        TextView tvTag = holder.getView(R.id.tv_tag);
        // Each bind gets its own drawable, so no row shares a background with another.
        tvTag.setBackground(createTagBackground());
        tvTag.setText(tagName);
        // getTagName never returns null, so an unset tag becomes an empty string and hides the
        // label.
        tvTag.setVisibility(TextUtils.isEmpty(tagName) ? View.GONE : View.VISIBLE);
        ImageView ivContent = holder.getView(R.id.iv_content);
        // The content string is handed to the image loader as the image source.
        ImageUtils.setImagePlaceHolder(mContext, ivContent, item.getContent());
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelected());
        // the selection mark is only shown in select mode 1
        ivSelect.setVisibility(selectMode == 1 ? View.VISIBLE : View.GONE);
    }

}
