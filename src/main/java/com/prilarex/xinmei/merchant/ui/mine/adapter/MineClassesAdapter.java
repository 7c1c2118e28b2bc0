/*
 * Shows each schedule time slot as one text line of the form "name：start-end", using a full-width
 * colon.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ScheduleModel;

public class MineClassesAdapter extends BaseCompatAdapter<ScheduleModel.TimeSlot,BaseViewHolder> {

    public MineClassesAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder basehelper, ScheduleModel.TimeSlot item) {
        // Plain string concatenation, so a null name or time prints as the text "null".
        basehelper.setText(R.id.tv_time,
                item.getName()+"：" +item.getStartTime()+"-"+item.getEndTime());
    }
}
