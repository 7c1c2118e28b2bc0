/*
 * Binds a craftsman's schedule days, each as a round tag plus a day label. formatDayLabel turns
 * the yyyy-MM-dd work date into 今日, 明日 or MM.dd, createTagDrawable builds the tag's oval from two
 * color strings, and convert picks those strings by work type from three parallel color arrays in
 * resources.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

import java.util.Calendar;
import java.util.Date;

/**
 * 技师显示排班列表
 */
public class CraftsmanScheduleAdapter extends BaseCompatAdapter<ScheduleModel.ScheduleItem, BaseViewHolder> {

    public CraftsmanScheduleAdapter() {
        super(R.layout.item_craftsman_staff_schedule);
    }

    /**
     * 将日期转换为显示文本：今日/明日/MM.dd
     */
    private String formatDayLabel(String dateStr) {
        Date date = DateTimeUtils.textToDate(dateStr, "yyyy-MM-dd");
        // A date that does not parse as yyyy-MM-dd yields an empty label instead of failing.
        if (date == null) return "";

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dateDay = DateTimeUtils.dayNumber(cal);

        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(new Date());
        int todayDay = DateTimeUtils.dayNumber(todayCal);

        // This is the difference in calendar days. For example, today and the day after give 1,
        // which shows 明日, across the year end too. Any other difference, negative included, falls
        // back to MM.dd.
        int diff = dateDay - todayDay;
        if (diff == 0) {
            return "今日";
        } else if (diff == 1) {
            return "明日";
        } else {
            return DateTimeUtils.getTextTime(date, "MM.dd");
        }
    }

    /**
     * 创建圆形的 GradientDrawable
     */
    private GradientDrawable createTagDrawable(String bgColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(bgColor));
        // Both colors go through Color.parseColor, so each must be a color string such as #RRGGBB
        // or it throws IllegalArgumentException; the stroke is 1dp wide.
        drawable.setStroke(CommonUtils.dip2px(mContext, 1), Color.parseColor(strokeColor));
        return drawable;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleModel.ScheduleItem item) {
        // The three arrays are read as parallel lists, so one index gives a tag's fill, border and
        // text color together.
        String[] backgrounds = mContext.getResources().getStringArray(R.array.schedule_background);
        String[] borders = mContext.getResources().getStringArray(R.array.schedule_border);
        String[] textColors = mContext.getResources().getStringArray(R.array.schedule_text);

        TextView tagTv = helper.getView(R.id.tag_tv);
        // 排班班次名称
        tagTv.setText(item.getClassesNameFirst());
        // Text size and the 33dp square layout are set again on every bind because the -1 case
        // below changes both, and a recycled view would otherwise keep them.
        tagTv.setTextSize(14);

        int size = CommonUtils.dip2px(mContext, 33);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(size, size);
        tagTv.setLayoutParams(tagParams);

        // 日期显示：只显示"今日"、"明日"或"MM.dd"
        String dateText = formatDayLabel(item.getSetWorkDate());
        helper.setText(R.id.date_tv, dateText);

        // Work type 0 colors the tag by the item's color index, 1 uses the first fill color for
        // both fill and border, and -1 replaces the tag with gray 未排班 text of wrap-content width;
        // other values match no case.
        switch (item.getWorkType()) {
            case 0:
                // The index must lie within all three arrays, else indexing throws
                // ArrayIndexOutOfBoundsException.
                int colorIndex = item.getColor();
                tagTv.setBackground(createTagDrawable(backgrounds[colorIndex], borders[colorIndex]));
                tagTv.setTextColor(Color.parseColor(textColors[colorIndex]));
                break;
            case 1:
                tagTv.setBackground(createTagDrawable(backgrounds[0], backgrounds[0]));
                tagTv.setTextColor(Color.parseColor(textColors[0]));
                break;
            case -1:
                tagTv.setText("未排班");
                tagTv.setBackground(null);
                tagTv.setTextSize(12);
                tagTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
                tagTv.setTextColor(mContext.getResources().getColor(R.color.color_text_gray_5_1));
                break;
        }
    }
}
