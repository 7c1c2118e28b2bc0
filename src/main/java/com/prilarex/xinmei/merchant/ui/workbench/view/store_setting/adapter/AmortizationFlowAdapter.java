/*
 * Shows the steps of one ProcessItem plan as rows, each with a ratio line and a craftsman chip
 * list; fixed steps (item type 1) also show the earmark buttons and, when allowed, a main switch.
 * A tap writes straight into the PercentProcess and EmployeeInfo objects the plan holds, redraws
 * the affected rows, then passes the view to clickListener. The plan's selected and onlyOne flags
 * are copied when the adapter is built, which is why SelectAmortizationAdapter builds a new one on
 * each bind.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.List;

public class AmortizationFlowAdapter extends BaseQuickAdapter<ProcessItem.PercentProcess, BaseViewHolder> {

    private final int position;
    private final SelectAmortizationAdapter.CraftsmanClickListener craftsmanClickListener;
    /**
     * Copy of the plan's selected flag: it allows deselecting a chip, makes the switch touchable
     * and sets full rather than half opacity.
     */
    private final boolean selected;
    private final boolean onlyOne;
    /**
     * True only for plans that are not onlyOne and have isHelp 1; even then the switch row shows
     * only on fixed steps.
     */
    private final boolean showMainSwitch;
    private final View.OnClickListener clickListener;

    public AmortizationFlowAdapter(ProcessItem processItem, int position,
                                   SelectAmortizationAdapter.CraftsmanClickListener craftsmanClickListener,
                                   View.OnClickListener clickListener) {
        super(R.layout.item_amortization_process, processItem.getPercentProcessList());
        this.position = position;
        this.craftsmanClickListener = craftsmanClickListener;
        this.selected = processItem.isSelected();
        this.onlyOne = processItem.isOnlyOne();
        this.showMainSwitch = !onlyOne && processItem.getIsHelp() == 1;
        this.clickListener = clickListener;
    }

    /**
     * Makes the tapped chip the step's only craftsman. In a selected plan, tapping the chip that
     * is already selected clears it instead. Example: in an unselected plan, a tap on chip 2 first
     * reports the plan position, then clears every chip, marks chip 2 and copies its empId into
     * employeeId.
     */
    private void onCraftsmanItemClick(List<ProcessItem.EmployeeInfo> infoList,
                                      ProcessItem.PercentProcess percentProcess,
                                      RecyclerView recyclerView,
                                      BaseQuickAdapter chipAdapter, View v,
                                      int craftsmanPosition) {
        // There is no return here, so a tap in an unselected plan still goes on to select the
        // chip.
        if (!selected && craftsmanClickListener != null) {
            craftsmanClickListener.onCraftsmanClick(position);
        }
        ProcessItem.EmployeeInfo craftsman = infoList.get(craftsmanPosition);
        // Clearing also drops the earmark, the amount and, unless onlyOne, the main flag, because
        // each needs a chosen craftsman. The whole list is redrawn and clickListener is not called
        // on this path.
        if (selected && craftsman.isSelected()) {
            craftsman.setSelected(false);
            percentProcess.setEmployeeId("");
            percentProcess.setIsEarmark(0);
            percentProcess.setAmount("");
            // A null tag stops a pending scroll from bindCraftsmanList.
            recyclerView.setTag(null);
            if (!onlyOne) {
                percentProcess.setIsMain(0);
            }
            this.notifyDataSetChanged();
            return;
        }
        for (ProcessItem.EmployeeInfo info : infoList) {
            info.setSelected(false);
        }
        craftsman.setSelected(true);
        percentProcess.setEmployeeId(craftsman.getEmpId());
        chipAdapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Leaves this step as the plan's only earmarked step: every step is set to 0 before this one
     * is set to 1, so all rows are redrawn. A step without a craftsman only gets a toast asking
     * for one.
     */
    private void onEarmarkClick(ProcessItem.PercentProcess percentProcess, View v) {
        if (TextUtils.isEmpty(percentProcess.getEmployeeId())) {
            ToastUtils.showToast(mContext, "请选择手艺人");
            return;
        }
        for (ProcessItem.PercentProcess process : getData()) {
            process.setIsEarmark(0);
        }
        percentProcess.setIsEarmark(1);
        this.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Unearmarking changes only this step, so only its row is rebound; it also needs a chosen
     * craftsman first.
     */
    private void onEarmarkCancelClick(ProcessItem.PercentProcess percentProcess,
                                      BaseViewHolder helper, View v) {
        if (TextUtils.isEmpty(percentProcess.getEmployeeId())) {
            ToastUtils.showToast(mContext, "请选择手艺人");
            return;
        }
        percentProcess.setIsEarmark(0);
        this.notifyItemChanged(helper.getLayoutPosition());
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Leaves at most one main step per plan: all isMain flags are cleared, then this step stores
     * the switch's current isOpened state as 1 or 0.
     */
    private void onMainSwitchClick(ProcessItem.PercentProcess percentProcess,
                                   SwitchButton switchBtn, View v) {
        if (TextUtils.isEmpty(percentProcess.getEmployeeId())) {
            // With no craftsman chosen, the switch state goes back inverted through toggleSwitch
            // and nothing is stored.
            switchBtn.toggleSwitch(!switchBtn.isOpened());
            ToastUtils.showToast(mContext, "请选择手艺人");
            return;
        }
        for (ProcessItem.PercentProcess process : getData()) {
            process.setIsMain(0);
        }
        percentProcess.setIsMain(switchBtn.isOpened() ? 1 : 0);
        this.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Builds a new chip adapter over the step's EmpInfoList on every bind and keeps the first
     * selected chip index in the RecyclerView tag as a scroll target.
     */
    private void bindCraftsmanList(BaseViewHolder helper, ProcessItem.PercentProcess percentProcess) {
        RecyclerView rvCraftsmanList = helper.getView(R.id.rv_craftsman_list);
        rvCraftsmanList.setAlpha(selected ? 1f : 0.5f);
        List<ProcessItem.EmployeeInfo> infoList = percentProcess.getEmpInfoList();
        int tagPosition = 0;
        // Only the first selected chip counts; if none is selected, the tag is not written here
        // and tagPosition stays 0.
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).isSelected()) {
                rvCraftsmanList.setTag(i);
                tagPosition = i;
                break;
            }
        }
        AmortizationCraftsmanAdapter craftsmanAdapter = new AmortizationCraftsmanAdapter(infoList);
        craftsmanAdapter.setOnItemClickListener((chipAdapter, v, craftsmanPosition) ->
                onCraftsmanItemClick(infoList, percentProcess, rvCraftsmanList, chipAdapter, v, craftsmanPosition));
        rvCraftsmanList.setAdapter(craftsmanAdapter);
        // Index 0 is already in view, so a scroll is scheduled only for later chips; for example,
        // a selected chip at index 3 scrolls to 3 once layout is done.
        if (tagPosition > 0) {
            rvCraftsmanList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first callback so the scroll runs once;
                    // the tag is read at that moment, so a deselect that happens before then
                    // cancels the scroll.
                    rvCraftsmanList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Object tag = rvCraftsmanList.getTag();
                    if (tag != null) {
                        rvCraftsmanList.scrollToPosition((int) tag);
                    }
                }
            });
        }
    }

    /**
     * isEarmark 1 highlights the earmark button and 0 the unearmarked one; any other value
     * highlights neither, and a background resource of 0 removes the background.
     */
    private void bindEarmarkButtons(BaseViewHolder helper, ProcessItem.PercentProcess percentProcess) {
        LinearLayout lnCraftsman = helper.getView(R.id.ln_craftsman);
        lnCraftsman.setAlpha(selected ? 1f : 0.5f);
        int isEarmark = percentProcess.getIsEarmark();
        TextView tvEarmark = helper.getView(R.id.tv_earmark);
        TextView tvUnearmarked = helper.getView(R.id.tv_unearmarked);
        tvEarmark.setBackgroundResource(isEarmark == 1 ? R.drawable.shape_amount_btn_red_bg : 0);
        tvUnearmarked.setBackgroundResource(isEarmark == 0 ? R.drawable.shape_amount_btn_red_bg : 0);
        tvEarmark.setTextColor(isEarmark == 1 ? 0xFFFFFFFF : 0xFF666666);
        tvUnearmarked.setTextColor(isEarmark == 0 ? 0xFFFFFFFF : 0xFF666666);
        tvEarmark.setOnClickListener(v -> onEarmarkClick(percentProcess, v));
        tvUnearmarked.setOnClickListener(v -> onEarmarkCancelClick(percentProcess, helper, v));
    }

    private void bindMainSwitch(BaseViewHolder helper, ProcessItem.PercentProcess percentProcess) {
        SwitchButton switchMain = helper.getView(R.id.switch_main);
        switchMain.setOpened(percentProcess.getIsMain() == 1);
        switchMain.setTouchable(selected);
        switchMain.setAlpha(selected ? 1f : 0.5f);
        switchMain.setOnClickListener(v -> onMainSwitchClick(percentProcess, switchMain, v));
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessItem.PercentProcess percentProcess) {
        // Item type 1 marks a fixed step; only fixed steps show the craftsman block, and only they
        // can show the main switch.
        boolean isFixed = percentProcess.getItemType() == 1;
        String amount = percentProcess.getAmount();
        helper.setText(R.id.tv_name, percentProcess.getProcessName())
                .setText(R.id.tv_amount, String.format("¥%s", amount))
                .setGone(com.google.android.material.R.id.group_divider, helper.getLayoutPosition() != getItemCount() - 1)
                .setGone(R.id.ln_main_switch, isFixed && showMainSwitch)
                .setGone(R.id.ln_craftsman, isFixed)
                .setGone(R.id.ln_amount, !TextUtils.isEmpty(amount));
        LinearLayout lnContent = helper.getView(R.id.ln_content);
        lnContent.setSelected(selected);
        // ln_content is reused across binds, so the old ratio view is removed before a new one is
        // added below. A fixed row keeps its first child: [first, ratio] becomes [first], then
        // [first, ratio]. Other rows are emptied. Without this, each rebind would add another
        // ratio view.
        if (isFixed) {
            if (lnContent.getChildCount() > 1) {
                lnContent.removeViewAt(1);
            }
            bindEarmarkButtons(helper, percentProcess);
            bindMainSwitch(helper, percentProcess);
        } else {
            lnContent.removeAllViews();
        }
        // Only the first ratio is shown; type 1 is an amount with a ¥ prefix, and any other type
        // is a percentage with a % suffix.
        List<ProcessItem.RatioItem> ratioList = percentProcess.getRatioList();
        if (TextFormatUtils.listIsNotEmpty(ratioList)) {
            ProcessItem.RatioItem ratioItem = ratioList.get(0);
            Float ratio = ratioItem.getRatio();
            View ratioView = View.inflate(mContext, R.layout.item_ratio_base, null);
            ((TextView) ratioView.findViewById(R.id.tv_ratio_name)).setText(isFixed ? "基础提成" : ratioItem.getName());
            ((TextView) ratioView.findViewById(R.id.tv_ratio)).setText(String.format("%s%s%s",
                    ratioItem.getType() == 1 ? "¥" : "",
                    CommonUtils.getFloatValue(ratio),
                    ratioItem.getType() == 1 ? "" : "%"));
            lnContent.addView(ratioView);
        }
        bindCraftsmanList(helper, percentProcess);
    }
}
