/*
 * Draws each schedule as a colored tag whose fill, border and text colors come from three parallel
 * string-array resources picked by one index. A cleared schedule uses index 6, a rest schedule
 * index 0, and any other schedule uses its own color value as the index.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

public class StaffSchedulingDialogAdapter extends BaseCompatAdapter<ScheduleModel, BaseViewHolder> {
    public StaffSchedulingDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint({"ResourceType", "UseCompatLoadingForColorStateLists"})
    @Override
    protected void convert(BaseViewHolder holder, ScheduleModel model) {
        // The three arrays are read on every bind and must line up so that one index gives a
        // matching fill, stroke and text color.
        String[] colors_bg = mContext.getResources().getStringArray(R.array.shift_bg_color);
        String[] strokes = mContext.getResources().getStringArray(R.array.shift_stroke_color);
        String[] colors = mContext.getResources().getStringArray(R.array.shift_color);
        TextView tagTv = holder.getView(R.id.class_tag_tv);
        tagTv.setSelected(true);
        tagTv.setText(model.getName());

        // The cleared check comes first, so a model that is both cleared and resting is drawn with
        // index 6.
        if (model.isClean()){
            tagTv.setBackground(getTagBackground(colors_bg[6],strokes[6]));
            tagTv.setTextColor(Color.parseColor(colors[6]));
        }else if (model.isRest()){
            tagTv.setBackground(getTagBackground(colors_bg[0],strokes[0]));
            tagTv.setTextColor(Color.parseColor(colors[0]));

        }else {
            // The model's color value is used directly as the array index, so it must lie within
            // the length of all three arrays.
            int color = model.getColor();
            tagTv.setBackground(getTagBackground(colors_bg[color],strokes[color]));
            tagTv.setTextColor(Color.parseColor(colors[color]));
        }
    }

    /**
     * Builds a rounded fill with a 14dp corner radius and a 1dp border, converting dp to pixels
     * for the current screen; both color strings go through Color.parseColor, so they must be in a
     * format it accepts such as "#RRGGBB".
     */
    private GradientDrawable getTagBackground(String color, String stroke) {
        int cornerRadius = CommonUtils.dip2px(mContext, 14);
        int strokeWidth = CommonUtils.dip2px(mContext, 1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth,Color.parseColor(stroke));
        return gradientDrawable;
    }
}
