/*
 * Renders a calendar as one outer row holding a seven-column grid of DateBean cells, then styles
 * each cell from adapter-level state. setStartTime stores the start and end day strings used to
 * draw a selected range. updateForClasses supplies per-date label texts and style indexes, keyed
 * by each date's formatted tag. Both call notifyDataSetChanged, which rebuilds the inner grid
 * through convert. Taps on non-blank cells are forwarded to the registered
 * CalendarItemClickListener together with the cell's selectable flag.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.calendar.CalendarBean;
import com.prilarex.xinmei.merchant.customview.calendar.DateBean;

import java.util.HashMap;
import java.util.List;

/**
 * 新版日历
 */
public class CalendarNewAdapter extends BaseCompatAdapter<CalendarBean, BaseViewHolder> {
    private final Context context;
    private CalendarItemClickListener itemClickListener;
    /**
     * Compared as text with each cell's shown day to pick the range's left and right caps. Only
     * setStartTime sets it.
     */
    private String startDay;
    private String endDay;
    /**
     * 选框节假日标记样式 下标
     */
    private HashMap<String, Integer> dateTagIndexes;
    /**
     * 选框节假日 说明文字
     * */
    private HashMap<String, String> dateTexts;

    public CalendarNewAdapter(int layoutResId, List<CalendarBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 圆形背景：填充色 + 0.5dp 描边
     */
    private GradientDrawable createStrokedDrawable(String pressColorRes, String defColorRes) {
        // Both arguments go to Color.parseColor, so each must be a colour string it accepts, or
        // IllegalArgumentException is thrown.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(pressColorRes));
        drawable.setStroke(CommonUtils.dip2px(mContext, 0.5f), Color.parseColor(defColorRes));
        return drawable;
    }

    private void onDateItemClick(CalendarBean item, BaseQuickAdapter adapter, View view, int position) {
        // Blank padding cells have an empty shown day and are ignored. All taps are also ignored
        // while no listener is set.
        if (itemClickListener == null || TextUtils.isEmpty(item.getDateBeans().get(position).getShownDay())) {
            return;
        }
        boolean holidayClick = item.getDateBeans().get(position).isCanSelect();
        // The listener gets the cell's selectable flag, its position in the inner grid and the
        // tapped view.
        itemClickListener.setCalendarItemClick(holidayClick, position, view);
    }

    /**
     * Every call starts by giving the range background a white colour. With no style indexes, the
     * cell gets plain colours. Otherwise the date's tag looks up an index that selects matching
     * entries from three parallel string arrays, so each array needs an entry at every index the
     * map can hold.
     */
    private void applyDateStyle(DateBean item, ConstraintLayout clNormalBg, View selectedCell, TextView tvDate, TextView classTagText) {
        clNormalBg.setBackgroundResource(R.color.white);
        String[] dateTags = mContext.getResources().getStringArray(R.array.dateTags);
        String[] dateTagsStroke = mContext.getResources().getStringArray(R.array.dateTagsStroke);
        String[] dateTagsTextColor = mContext.getResources().getStringArray(R.array.dateTagsTextColor);
        if (dateTagIndexes == null || dateTagIndexes.isEmpty()) {
            selectedCell.setBackgroundResource(R.color.white);
            tvDate.setTextColor(ColorUtils.getColor(context, R.color.colorNeedStaff));
            classTagText.setTextColor(ColorUtils.getColor(context, R.color.colorNeedStaff));
        } else {
            Integer styleIndex = dateTagIndexes.get(item.getFomartTag());
            // A date with no index keeps whatever cell and text colours it had, apart from the
            // white background set above.
            if (styleIndex != null) {
                selectedCell.setBackground(createStrokedDrawable(dateTags[styleIndex], dateTagsStroke[styleIndex]));
                tvDate.setTextColor(Color.parseColor(dateTagsTextColor[styleIndex]));
                classTagText.setTextColor(Color.parseColor(dateTagsTextColor[styleIndex]));
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        // A new layout manager and inner adapter are built on every bind, so the grid always
        // reflects the bean's current date list and the latest adapter state.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        SubRecyclerAdapter subRecyclerAdapter = new SubRecyclerAdapter(R.layout.item_calendarnew, item.getDateBeans());
        recyclerView.setAdapter(subRecyclerAdapter);
        subRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDateItemClick(item, adapter, view, position);
        });


    }

    @Override
    public int getItemCount() {
        // Only the first bean is ever shown: a non-empty list reports one row and an empty list
        // none.
        return getData().size() > 0 ? 1 : 0;
    }


    /**
     * 日历点击事件
     */
    public void setCalendarItemClick(CalendarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setStartTime(JSONObject object) {
        // A null object keeps the previous start and end but still refreshes the grid.
        if (object != null) {
            startDay = object.getString("startIndex");
            endDay = object.getString("endIndex");
        }
        notifyDataSetChanged();
    }

    public void updateForClasses(HashMap<String, String> dateTexts, HashMap<String, Integer> dateTagIndexes) {
        // Both maps are kept by reference, so later changes to them show on the next rebind.
        this.dateTexts = dateTexts;
        this.dateTagIndexes = dateTagIndexes;
        notifyDataSetChanged();
    }


    public interface CalendarItemClickListener {
        /**
         * @param isTime 是否可选
         * @param pos    adapter中的位置
         */
        void setCalendarItemClick(boolean isTime, int pos, View view);
    }

    public class SubRecyclerAdapter extends BaseCompatAdapter<DateBean, BaseViewHolder> {

        SubRecyclerAdapter(int layoutResId, List<DateBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, DateBean item) {
            View selectedCell = helper.getView(R.id.v_date_selected_cell);
            TextView tvDate = helper.getView(R.id.tvDate);
            TextView classTagText = helper.getView(R.id.tv_date_class_item_amount);
            ConstraintLayout clNormalBg = helper.getView(R.id.clNormalBg);
            tvDate.setText(item.getShownDay());
            // A label shows only when dateTexts has an entry for this date's tag, and only then is
            // the tag style applied.
            if (CalendarNewAdapter.this.dateTexts != null && !CalendarNewAdapter.this.dateTexts.isEmpty()) {
                String tag = CalendarNewAdapter.this.dateTexts.get(item.getFomartTag());
                if (tag != null) {
                    classTagText.setText(tag);
                    classTagText.setVisibility(View.VISIBLE);
                    applyDateStyle(item, clNormalBg, selectedCell, tvDate, classTagText);
                } else {
                    classTagText.setVisibility(View.GONE);
                }
            } else {
                classTagText.setVisibility(View.GONE);
            }

            // For an unselectable cell without a label, the cell is whitened and faded to 10%
            // opacity. A labelled one keeps its style colour at 50% opacity. In both cases the
            // text turns grey.
            if (!item.isCanSelect()) {
                //无法选择的日期样式
                if (classTagText.getVisibility() == View.GONE) {
                    selectedCell.setBackgroundResource(R.color.white);
                    selectedCell.setAlpha(0.10f);
                } else {
                    selectedCell.setAlpha(0.5f);
                }

                tvDate.setTextColor(ColorUtils.getColor(context, R.color.colorLauncherTextColor));
                classTagText.setTextColor(ColorUtils.getColor(context, R.color.colorLauncherTextColor));
                clNormalBg.setBackgroundResource(R.color.white);
            }

            // For a checked selectable cell with a start set, a distinct end makes a range. The
            // start and end cells get left and right caps, and inner cells get a fill colour. For
            // example, start "3" and end "5" puts caps on 3 and 5 and fills a checked 4. An equal
            // or empty end gives a single centred background. Without a start, the tag style is
            // applied again instead.
            if (item.isCheck() && item.isCanSelect()) {
                if (!TextUtils.isEmpty(startDay)) {
                    tvDate.setTextColor(ColorUtils.getColor(context, R.color.login_button_text_0187));
                    classTagText.setTextColor(ColorUtils.getColor(context, R.color.login_button_text_0187));
                    selectedCell.setBackgroundResource(R.color.white);
                    if (!TextUtils.isEmpty(endDay) && !startDay.equals(endDay)) {
                        if (startDay.equals(item.getShownDay())) {
                            clNormalBg.setBackgroundResource(R.drawable.bg_date_select_left);
                        } else if (endDay.equals(item.getShownDay())) {
                            clNormalBg.setBackgroundResource(R.drawable.bg_date_select_right);
                        } else {
                            tvDate.setTextColor(ColorUtils.getColor(context, R.color.colorNeedStaff));
                            classTagText.setTextColor(ColorUtils.getColor(context, R.color.colorNeedStaff));
                            clNormalBg.setBackgroundResource(R.color.cl_normal_bg_bg_00ab);
                        }

                    } else {
                        clNormalBg.setBackgroundResource(R.drawable.bg_date_select_center);
                    }
                } else {
                    applyDateStyle(item, clNormalBg, selectedCell, tvDate, classTagText);
                }
            }

        }

    }
}
