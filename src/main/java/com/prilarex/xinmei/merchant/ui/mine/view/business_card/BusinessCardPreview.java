/*
 * Builds a business card view that is never attached to a window, inflated from card_layout_view
 * and filled with the store name, level, nickname and avatar from stored preferences.
 * getContentView measures and lays it out at a fixed 210×168 dp size so it can be drawn off
 * screen. setSkills changes only the skills text.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BusinessCardPreview {
    private final Context context;
    private View contentView;
    private TextView skillsView;

    public BusinessCardPreview(Context context) {
        this.context = context;
        this.initViews();
    }

    private void initViews() {
        this.contentView = View.inflate(context, R.layout.card_layout_view, null);
        TextView tvStoreName = this.contentView.findViewById(R.id.tv_title);
        TextView tvPosLevel = this.contentView.findViewById(R.id.tv_pos_level);
        TextView tvNickname = this.contentView.findViewById(R.id.tv_name);
        this.skillsView = this.contentView.findViewById(R.id.tv_skills);

        tvStoreName.setText(PreferenceUtils.getString("storeName"));
        String levelStr = PreferenceUtils.getString("craftsmanLevel");
        tvPosLevel.setText(levelStr);
        // The level line is hidden when no level is stored.
        tvPosLevel.setVisibility(TextUtils.isEmpty(levelStr) ? View.GONE : View.VISIBLE);
        tvNickname.setText(PreferenceUtils.getString("nickname"));

        AvatarView avatarView = this.contentView.findViewById(R.id.im_icon);
        avatarView.setAvatarUrl(PreferenceUtils.getString("smallPic"));
    }

    /**
     * Despite their names, the two values are the card's width and height. The card is laid out
     * once, measured with both sizes exact, then laid out again at the measured size.
     */
    private void layoutCard() {
        int paddingHorizontal = AutoSizeUtils.dp2px(this.context, 210);
        int paddingVertical = AutoSizeUtils.dp2px(this.context, 168);
        this.contentView.layout(0, 0, paddingHorizontal, paddingVertical);
        int measureHorizontal = View.MeasureSpec.makeMeasureSpec(paddingHorizontal, View.MeasureSpec.EXACTLY);
        int measureVertical = View.MeasureSpec.makeMeasureSpec(paddingVertical, View.MeasureSpec.EXACTLY);
        this.contentView.measure(measureHorizontal, measureVertical);
        this.contentView.layout(0, 0, this.contentView.getMeasuredWidth(), this.contentView.getMeasuredHeight());
    }

    /**
     * Each call repeats the measure and layout, so text set since the last call is sized
     * correctly.
     */
    public View getContentView() {
        this.layoutCard();
        return this.contentView;
    }

    /**
     * Set this before calling getContentView, because the detached view does not lay itself out
     * again when its text changes.
     */
    public void setSkills(String skills) {
        this.skillsView.setText(skills);
    }
}
