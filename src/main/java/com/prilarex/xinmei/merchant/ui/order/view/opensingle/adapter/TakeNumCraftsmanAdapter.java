/*
 * Binds staff entries with an avatar, a name, a status dot, a selection ring and a separator line.
 * The dot's background comes from activeStatus, with null treated as 0. Status 999 swaps in a
 * fixed avatar drawable and hides the dot. An isDisplay value of 0 is checked last and overrides
 * whichever dot background was chosen. The ring is shown only for selected items, and the
 * separator's flag depends on whether the row is last.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

public class TakeNumCraftsmanAdapter extends BaseCompatAdapter<StaffSummary, BaseViewHolder> {

    public TakeNumCraftsmanAdapter() {
        super(R.layout.item_craftsman_header) ;
    }

    /**
     * 创建圆形边框的背景
     */
    private GradientDrawable createBorderDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        //设置边框颜色
        drawable.setStroke(CommonUtils.dip2px(mContext, 2),Color.parseColor("#ee414e"));
        drawable.setCornerRadius(CommonUtils.dip2px(mContext,40));
        return drawable;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffSummary item) {

        View llIsSelectedTakeNumCraftsman = helper.getView(R.id.ll_is_selected_take_num_craftsman);
        llIsSelectedTakeNumCraftsman.setBackground(createBorderDrawable());

        AvatarView staffAvatar = helper.getView(R.id.staff_avatar);
        View statusTv = helper.getView(R.id.status_tv);

        String avatarUrl = item.getSmallPic();
        staffAvatar.setAvatarUrl(avatarUrl);
        item.getJobLevelTitle();

        // The separator's flag is true on every row but the last; with three items, only position
        // 2 passes false.
        helper.setVisible(R.id.ll_is_selected_take_num_craftsman, item.isSelected())
                .setGone(R.id.space_line_view, helper.getLayoutPosition() != getItemCount() - 1)
                .setText(R.id.tv_craftsman_name, item.getNickname());
        // A null activeStatus falls back to 0, so it gets the same dot background as status 0.
        int status = item.getActiveStatus() == null? 0 : item.getActiveStatus();
        // The dot is made visible on each bind because case 999 hides it and the holder may be
        // reused for another status.
        statusTv.setVisibility(View.VISIBLE);
        // Status values not listed set no background, so a recycled dot keeps the one from its
        // previous item.
        switch (status){
            case 0:
                statusTv.setBackgroundResource(R.drawable.bg_ingenious_z_circle);
                break;
            case 1:
                statusTv.setBackgroundResource(R.drawable.bg_free_circle);
                break;
            case 2:
                statusTv.setBackgroundResource(R.drawable.bg_busy_circle);
                break;
            case 3:
                statusTv.setBackgroundResource(R.drawable.bg_rest_circle);
                break;
            case 999:
                // Replaces the URL avatar set above, so for status 999 the staff picture is never
                // shown.
                staffAvatar.setAvatarUrl(R.drawable.hi_nda_head);
                statusTv.setVisibility(View.GONE);
                break;
        }

        // Runs after the switch and wins over it. For example, status 2 with isDisplay 0 ends with
        // the bg_free_circle background, not bg_busy_circle.
        if (item.getIsDisplay() != null && item.getIsDisplay() == 0) {
            statusTv.setBackgroundResource(R.drawable.bg_free_circle);
        }

    }
}
