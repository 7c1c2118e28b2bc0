/*
 * Shows a grid of goods image slots, where each String item is either an image URL or empty for an
 * unfilled slot. Filled slots load the URL with Glide into a rounded image and hide the add hint.
 * Empty slots clear any earlier image and show the hint instead. Delete, hint and add taps are
 * reported as child clicks. The cover flag, fixed at construction, picks the size text of the hint
 * and marks the first slot as the cover.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;

public class GoodsMapAdapter extends BaseCompatAdapter<String, BaseViewHolder> {

    /**
     * Set once in the constructor. true gives the 630*630 hint and the cover tag on position 0,
     * and false gives the 570*760 hint with no tag.
     */
    private boolean cover;  // 是否添加商品封面图

    public GoodsMapAdapter(int layoutResId, boolean cover) {
        super(layoutResId);
        this.cover = cover;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        RoundCornerImageView containerLayout = holder.getView(R.id.iv_map_container);
        TextView tvTag = holder.getView(R.id.tv_cover_map);
        TextView tvIntro = holder.getView(R.id.tv_intro);
        holder.addOnClickListener(R.id.iv_del_map)
                .addOnClickListener(R.id.tv_intro)
                .addOnClickListener(R.id.iv_add_map);
        // Sets a 4dp corner radius, converted to pixels for the current screen density.
        containerLayout.radius = CommonUtils.dip2px(mContext, 4.0F);
        if (!TextUtils.isEmpty(item)) {
            GlideApp.with(mContext)
                    .load(item)
                    .into(containerLayout);
            tvIntro.setVisibility(View.GONE);
        } else {
            // Clearing is needed because a recycled view could still show the image of the slot it
            // held before.
            GlideApp.with(mContext).clear(containerLayout);
            tvIntro.setVisibility(View.VISIBLE);
        }
        if (cover) {
            tvIntro.setText("添加图片\n630*630");
            tvTag.setText("封面图");
            // Only the slot at layout position 0 shows the cover tag.
            tvTag.setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        } else {
            tvIntro.setText("添加图片\n570*760");
            tvTag.setVisibility(View.GONE);
        }
    }
}
