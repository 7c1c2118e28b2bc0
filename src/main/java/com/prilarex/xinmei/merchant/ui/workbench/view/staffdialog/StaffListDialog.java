/*
 * Shows a fixed-height dialog that lists the staff on shift for one day, each row with an avatar,
 * the staff name, the shift name and its time range. The constructor only stores the list.
 * afterCreate fills the header date and binds the list to an adapter, and the close button
 * dismisses the dialog.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staffdialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.StaffListDialogBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.ShiftInfo;

import java.util.List;

public class StaffListDialog extends BaseBindingDialog<StaffListDialogBinding> implements View.OnClickListener {

    private final List<ShiftInfo> staffList;

    public StaffListDialog(Context context, List<ShiftInfo> staffList) {
        super(context);
        this.staffList = staffList;
    }

    @Override
    protected int getWindowHeight() {
        // 350 dp converted to pixels for the current screen density.
        return CommonUtils.dip2px(context, 350.0F);
    }

    @Override
    protected void afterCreate() {
        // The header date comes only from the first entry, so the list must not be empty; its
        // yyyy-MM-dd date is reformatted into a year-month-day pattern that uses Chinese unit
        // characters.
        binding.tvDate.setText(DateTimeUtils.formatDate(staffList.get(0).getDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));

        BaseQuickAdapter<ShiftInfo, BaseViewHolder> adapter = new BaseQuickAdapter<ShiftInfo,BaseViewHolder>(R.layout.item_staff_list, staffList) {
            @Override
            protected void convert(BaseViewHolder helper, ShiftInfo item) {
                AvatarView imageView = helper.getView(R.id.iv_avatar);
                imageView.setAvatarUrl(item.getCraftsmanHead());
                TextView timeView = helper.getView(R.id.tv_time);
                // The shift name is wrapped in a dark grey font tag, the range is appended after
                // it without styling, and the string is then parsed as HTML.
                timeView.setText(Html.fromHtml(String.format("<font color='#333333'>%s</font>%s", item.getClassesName(), item.getRange())));
                // The divider shows on every row except the last: with three rows, rows 0 and 1
                // show it and row 2 hides it.
                helper.setText(R.id.tv_staff, item.getRealname())
                        .setGone(R.id.divider, helper.getLayoutPosition() != (getItemCount() - 1));
            }
        };
        binding.rvStaff.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        binding.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
