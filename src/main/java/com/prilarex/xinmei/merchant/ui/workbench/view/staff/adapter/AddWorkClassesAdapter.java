/*
 * Shows each schedule as a row with its name and a start–end time line.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

public class AddWorkClassesAdapter extends BaseCompatAdapter<ScheduleModel, BaseViewHolder> {
    public AddWorkClassesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScheduleModel bean) {
        holder.setText(R.id.work_time_title_item_tv, bean.getName());
        // The label reads "上下班时间" followed by start, an em dash and end time, e.g. "09:00—18:00"
        // when those are the stored strings.
        holder.setText(R.id.work_time_item_tv, "上下班时间  "+bean.getStartTime()+"—"+bean.getEndTime());
    }
}
