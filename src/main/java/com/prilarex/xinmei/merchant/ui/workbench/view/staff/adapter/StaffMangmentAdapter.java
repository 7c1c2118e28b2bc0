/*
 * Binds one staff member per row: avatar, name, phone, an active tag, a comma-joined list of job
 * kinds, an optional job title and an online/offline switch with a matching status label. Taps on
 * the status label, switch and row are reported as child clicks for the host to act on.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.List;

public class StaffMangmentAdapter extends BaseCompatAdapter<StaffSummary, BaseViewHolder> {

    private Context context;
    public StaffMangmentAdapter(int layoutResId, List<StaffSummary> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StaffSummary staffSummary) {
        AvatarView avatar_view = holder.getView(R.id.avatar_view);
        SwitchButton switch_button = holder.getView(R.id.switch_button);
        TextView start_tag_tv = holder.getView(R.id.start_tag_tv);
        avatar_view.setAvatarUrl(staffSummary.getSmallPic());
        // A null or empty real name shows "未知" (unknown) instead.
        holder.setText(R.id.stff_name_tv,
                TextUtils.isEmpty(staffSummary.getRealname()) ?"未知":staffSummary.getRealname())
                .setText(R.id.staff_phone_tv,staffSummary.getMobile());
        StringBuilder kindStr = new StringBuilder();
            // The tag shows only when activeStatus is non-null and equals 1; null or any other
            // value hides it.
            start_tag_tv.setVisibility(staffSummary.getActiveStatus() != null &&
                    staffSummary.getActiveStatus() == 1 ? View.VISIBLE : View.GONE);
        List<String> jobTypeDesc = staffSummary.getJobTypeDesc();
        // Each non-empty description is appended followed by a comma, so blank entries add
        // nothing.
        for (int i = 0; i < jobTypeDesc.size(); i++) {
            if (!TextUtils.isEmpty(jobTypeDesc.get(i))){
                kindStr.append(jobTypeDesc.get(i));
                kindStr.append(",");
            }
        }
        String kindResult = kindStr.toString();
        // Drops the trailing comma: ["A", "", "B"] builds "A,B," and shows "A,B"; if nothing was
        // appended the empty string is shown.
        holder.setText(R.id.job_kind_tv,kindResult.isEmpty() ? kindResult : kindResult.substring(0,kindResult.length()-1));

        TextView job_title_tv= holder.getView(R.id.job_title_tv);
        // The title view is hidden for an empty title and shown again otherwise, which matters
        // because rows are reused.
        if (TextUtils.isEmpty(staffSummary.getJobLevelTitle())) {
            job_title_tv.setVisibility(View.GONE);
        } else {
            job_title_tv.setVisibility(View.VISIBLE);
            job_title_tv.setText(staffSummary.getJobLevelTitle());
        }
        TextView line_status_tv = holder.getView(R.id.line_status_tv);
        // isDisplay equal to 1 turns the switch on and shows "上线中" in green; null or any other
        // value turns it off and shows "下线中" in grey.
        switch_button.setOpened(staffSummary.getIsDisplay()!=null&&staffSummary.getIsDisplay()==1);
        if (staffSummary.getIsDisplay()!=null&&staffSummary.getIsDisplay()==1){
            line_status_tv.setText("上线中");
            line_status_tv.setTextColor(ColorUtils.getColor(context,R.color.color_55C926));
        }else {
            line_status_tv.setTextColor(ColorUtils.getColor(context,R.color.color_999999));
            line_status_tv.setText("下线中");
        }


        // All three controls report as child clicks, so toggling display status is left to the
        // host's listener.
        holder.addOnClickListener(R.id.line_status_tv)
                .addOnClickListener(R.id.switch_button)
                .addOnClickListener(R.id.staff_parent_lay);
    }
}
