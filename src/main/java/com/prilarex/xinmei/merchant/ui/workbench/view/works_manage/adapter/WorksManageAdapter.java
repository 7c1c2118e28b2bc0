/*
 * Binds one work card: the cover image, the title, up to two tag chips built from the
 * comma-separated opusTag, and a video marker for opusType 1. Tag chips are built in code by
 * createTagView and added to a container. The container is cleared on each bind, so a recycled row
 * does not keep the chips of an earlier item.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;

public class WorksManageAdapter extends BaseCompatAdapter<Opus, BaseViewHolder> {

    public WorksManageAdapter() {
        super(R.layout.item_works_manager);
    }

    /**
     * Builds a chip with white 10dp text prefixed with "#" on a rounded red background. It has
     * 10dp horizontal and 3dp vertical padding, and a 10dp top and right margin to space chips
     * apart.
     */
    private View createTagView(String content) {
        int padding = CommonUtils.dip2px(mContext,10f);
        int paddingTB = CommonUtils.dip2px(mContext,3f);
        TextView tagView = new TextView(mContext);
        tagView.setPadding(padding,paddingTB,padding,paddingTB);
        tagView.setText(String.format("#%s", content));
        tagView.setBackgroundResource(R.drawable.common_radius_red_bg_corner);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        tagView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,padding,padding,0);
        tagView.setLayoutParams(params);
        return tagView;
    }

    @Override
    protected void convert(BaseViewHolder helper, Opus item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageUtils.setImage(mContext, ivCover, item.getOpusCover());
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        llTags.removeAllViews();
        // An empty tag string gives no chips. split drops trailing empty strings, so "a,b," gives
        // two tags, but "a,,b" keeps an empty middle tag. Only the first two are shown, e.g.
        // "a,b,c" gives #a and #b, and "a,,b" gives #a and a bare "#".
        String[] tags = item.getOpusTag().isEmpty() ? new String[0] : item.getOpusTag().split(",");
        for (int i = 0; i < Math.min(tags.length,2); i++) {
            llTags.addView(createTagView(tags[i]));
        }
        // The marker shows only for opusType 1; a missing type reads as 0 and hides it.
        helper.setText(R.id.tv_title, item.getOpusTitle())
                .setGone(R.id.tv_video_tag,item.getOpusType() == 1);
    }
}
