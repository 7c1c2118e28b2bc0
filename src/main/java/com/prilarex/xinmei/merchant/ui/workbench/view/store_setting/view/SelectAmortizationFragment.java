/*
 * Lets the user pick one commission plan for an item, assign employees to its steps and return the
 * plan to the hosting activity. initData reads the arguments, onLazyLoad asks the presenter for
 * the plans, and getAmortizationListSuccess pre-selects the plan matching the passed-in selection.
 * When an order id and a percent id are both given, getOrderPercentSelected then overlays the
 * order's saved choices. selectedIndex and hasPendingSelection are the shared selection state.
 * selectPlan and the two restore paths set them, clearSelection resets only the row's data, and
 * submit needs both before it validates and returns the plan.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.workbench.dialog.CommissionPlanDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter.SelectAmortizationAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.AmortizationPresenter;

import java.util.List;

/**
 * Description: 选择提成方案
 */
public class SelectAmortizationFragment extends BasePresenterFragment<RefreshListBinding3, AmortizationPresenter> implements View.OnClickListener, DiscountCallback {
    /**
     * Plan type from the arguments. Type 0 turns on order-craftsman marking, the main-craftsman
     * rule in submit and the detail dialog, and gives steps item type 1 instead of 0.
     */
    private int amortizationType;
    private String itemId;
    private SelectAmortizationAdapter adapter;
    private LinearLayout emptyView;
    private RecyclerView recyclerView;
    private ProcessItem initialAmortization;//初始化的提成方案
    private String orderId,percentId,craftsmanId;
    /**
     * Index of the selected row, -1 before any selection. clearSelection leaves it on the old row,
     * so it is only meaningful together with hasPendingSelection.
     */
    private int selectedIndex = -1;
    /**
     * Set to true after a plan is selected or restored. It is cleared only when the user taps the
     * select icon of the plan that is already selected, and submit refuses to return without it.
     */
    private boolean hasPendingSelection;

    private void clearSelection() {
        // Nothing has been selected yet, so there is no row to reset.
        if (selectedIndex < 0) {
            return;
        }

        ProcessItem selectedPlan = adapter.getData().get(selectedIndex);
        selectedPlan.setSelected(false);
        // Resets every step's main and earmark flags, employee, amount and candidate marks, so a
        // plan picked again starts empty.
        for (ProcessItem.PercentProcess percentVo : selectedPlan.getPercentProcessList()) {
            percentVo.setIsMain(0);
            percentVo.setIsEarmark(0);
            percentVo.setEmployeeId("");
            percentVo.setAmount("");
            for (ProcessItem.EmployeeInfo candidate : percentVo.getEmpInfoList()) {
                candidate.setSelected(false);
            }
        }
        adapter.notifyItemChanged(selectedIndex);
    }

    private void initViews() {
        binding.emptyState.contentView.setVisibility(View.GONE);
        binding.refreshLayout.setEnabled(false);
        ImageView icon = binding.toolbar.icon;
        TextView emptyText = binding.toolbar.emptyText;
        ImageUtils.setIcon(activity, "http://dev-assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.ic_empty_bg, icon);
        emptyText.setText("暂无提成方案");
        emptyView = binding.toolbar.emptyLayout;
        emptyView.setVisibility(View.GONE);
        binding.header.layout.setVisibility(View.VISIBLE);

        TextView saveButton = binding.header.confirmText;
        saveButton.setText("保存");
        saveButton.setOnClickListener(this);

        // The adapter reports a row tap through selectItem and a detail tap through onDetailClick.
        adapter = new SelectAmortizationAdapter(amortizationType, this::selectItem, this::onDetailClick);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView = binding.listView;
        // With clipToPadding off, rows scroll through the 5dp top padding and the 75dp bottom
        // padding, so the last row can rise above the bottom edge of the list.
        recyclerView.setPadding(0, CommonUtils.dip2px(activity, 5.0F), 0, CommonUtils.dip2px(activity, 75.0F));
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void selectItem(int position) {
        // Read before clearSelection runs. Unlike the select icon, this path always reselects,
        // even when the tapped plan was already chosen.
        ProcessItem selectedItem = adapter.getData().get(position);
        clearSelection();
        selectPlan(selectedItem, position);
    }

    private void onDetailClick(View buttonView) {
        placeholder();
    }

    /**
     * 实例
     */
    public static SelectAmortizationFragment newInstance(int type,String itemId,String selectedPlanData,
                                                         String craftsmanId,String orderId,String percentId) {
        SelectAmortizationFragment fragment = new SelectAmortizationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("itemId", itemId);
        bundle.putString("data", selectedPlanData);
        bundle.putString("craftsmanId",craftsmanId);
        bundle.putString("orderId",orderId);
        bundle.putString("percentId",percentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProcessItem matchedPlan = this.adapter.getData().get(position);
        // The select icon toggles. Tapping the chosen plan clears it and withdraws the pending
        // selection, while tapping another plan moves the selection there.
        if (view.getId() == R.id.iv_select) {//选择提成方案
            if (matchedPlan.isSelected()) {
                hasPendingSelection = false;
                clearSelection();
            } else {
                clearSelection();
                selectPlan(matchedPlan, position);
            }
        }else {
            // Any other child view opens the plan's detail dialog, for type 0 only, and the data
            // is set after show.
            if (amortizationType != 0) return;
            CommissionPlanDialog dialog = new CommissionPlanDialog(activity);
            dialog.show();
            dialog.setData(matchedPlan);
        }
    }

    private void submit() {
        // Both conditions are needed because selectedIndex alone stays set after a plan is
        // deselected.
        if (selectedIndex >= 0 && hasPendingSelection) {
            ProcessItem selectedPlan = adapter.getData().get(selectedIndex);

            //步骤的手艺人为空
            boolean hasEmployee = false;
            List<ProcessItem.PercentProcess> percentProcessList = selectedPlan.getPercentProcessList();
            // At least one step must have an employee, and other steps may stay empty. For
            // example, step A with employee x and step B with none pass this check.
            for (ProcessItem.PercentProcess pro : percentProcessList) {
                if (!TextUtils.isEmpty(pro.getEmployeeId())) {
                    hasEmployee = true;
                    break;
                }
            }
            if (!hasEmployee) {
                ToastUtils.showToast(activity, "请选择手艺人");
                return;
            }

            // For type 0, a plan whose getIsHelp() is 1 needs some step flagged main. Any other
            // plan gets every step flagged main before returning, so with A and B above both
            // become main.
            if (amortizationType == 0) {
                //有帮手时需选择主手艺人
                if (selectedPlan.getIsHelp() == 1) {
                    boolean hasMain = false;
                    for (ProcessItem.PercentProcess pro : selectedPlan.getPercentProcessList()) {
                        if (pro.getIsMain() == 1) {
                            hasMain = true;
                            break;
                        }
                    }
                    if (!hasMain) {
                        ToastUtils.showToast(activity, "请选择一位主手艺人");
                        return;
                    }
                } else {
                    for (ProcessItem.PercentProcess pro : selectedPlan.getPercentProcessList()) {
                        pro.setIsMain(1);
                    }
                }
            }
            returnResult(selectedPlan);
        } else {
            ToastUtils.showToast(activity, "请选择提成方案");
        }
    }

    private void scrollToSelected() {
        // Index 0 is already at the top. A larger index is scrolled to after the next layout pass,
        // once the new rows exist, and the listener removes itself so it runs only once.
        if (selectedIndex > 0) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    recyclerView.smoothScrollToPosition(selectedIndex);
                }
            });
        }
    }

    private void selectPlan(ProcessItem plan, int position) {
        hasPendingSelection = true;
        selectedIndex = position;
        plan.setSelected(true);
        // For a single-step plan the step becomes main. A sole candidate is picked outright;
        // otherwise the candidate whose id equals craftsmanId is picked, and none is picked when
        // no id matches.
        if (plan.isOnlyOne()) {
            ProcessItem.PercentProcess soleStep = plan.getPercentProcessList().get(0);
            soleStep.setIsMain(1);
            List<ProcessItem.EmployeeInfo> candidates = soleStep.getEmpInfoList();
            if (candidates.size() == 1) {
                ProcessItem.EmployeeInfo tech = candidates.get(0);
                tech.setSelected(true);
                soleStep.setEmployeeId(tech.getEmpId());
                placeholder();
            } else {
                for (ProcessItem.EmployeeInfo tech : candidates) {
                    String empId = tech.getEmpId();
                    //选中当前接单手艺人
                    if (empId.equals(craftsmanId)) {
                        tech.setSelected(true);
                        soleStep.setEmployeeId(empId);
                        break;
                    }
                }
            }
        }
        adapter.notifyItemChanged(position);
    }

    private void returnResult(ProcessItem selectedPlan) {
        // Nothing is returned when the fragment is detached.
        Activity activity = getLifecycleActivity();
        if (activity != null) {
            Intent result = new Intent();
            // The same Intent serves as the activity result, with code 9527, and as a broadcast
            // with the update action. It carries the plan as JSON under "data" and the type under
            // "type".
            result.putExtra("data", JSON.toJSONString(selectedPlan));
            result.putExtra("type", amortizationType);
            result.setAction("prilarex.xinmei.update.amortization");
            activity.setResult(9527, result);
            activity.sendBroadcast(result);
            activity.finish();
        }
    }

    @Override
    protected void onLazyLoad() {
        // The dialog is dismissed in fail or in the list callback.
        loadingDialog.show();
        presenter.getAmortizationList(amortizationType,itemId);
    }

    @Override
    public void fail(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void getAmortizationListSuccess(List<ProcessItem> list) {
        loadingDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(list)) {
            emptyView.setVisibility(View.GONE);
            for (int index = 0; index < list.size(); index++) {
                ProcessItem plan = list.get(index);
                // The plan matching the passed-in selection is restored. A recommended plan gets
                // only the first step's employee copied in and marked main, with its matching
                // candidate ticked. Otherwise the plan takes the passed-in step list whole.
                if (null != initialAmortization && initialAmortization.getId().equals(plan.getId())) {
                    boolean useRecommended = initialAmortization.isRecommend();
                    if (useRecommended) {
                        ProcessItem.PercentProcess targetStep = plan.getPercentProcessList().get(0);
                        String selectedTech = initialAmortization.getPercentProcessList().get(0).getEmployeeId();
                        targetStep.setEmployeeId(selectedTech);
                        targetStep.setIsMain(1);
                        List<ProcessItem.EmployeeInfo> candidates = targetStep.getEmpInfoList();
                        for (ProcessItem.EmployeeInfo info : candidates) {
                            if (info.getEmpId().equals(selectedTech)) {
                                info.setSelected(true);
                                break;
                            }
                        }
                    } else {
                        plan.setPercentProcessList(initialAmortization.getPercentProcessList());
                    }
                    plan.setRecommend(useRecommended);
                    plan.setSelected(true);
                    hasPendingSelection = true;
                    selectedIndex = index;
                }

                // Runs for every plan, including restored ones. Type 0 gives item type 1 and marks
                // the order's craftsman among each step's candidates, and other types give item
                // type 0.
                for (ProcessItem.PercentProcess subItem : plan.getPercentProcessList()) {
                    subItem.setItemType(amortizationType == 0 ? 1 : 0);
                    if (amortizationType == 0) {//标记接单手艺人
                        for (ProcessItem.EmployeeInfo empInfo : subItem.getEmpInfoList()) {
                            if (empInfo.getEmpId().equals(craftsmanId)) {
                                empInfo.setOrderCraftsMan(true);
                                break;
                            }
                        }
                    }
                }
            }
            adapter.setNewData(list);
            placeholder();
            // Scrolls to the plan restored above, if it sits beyond the first row.
            scrollToSelected();
            // The order's saved choice is fetched only when both ids are non-empty. The loading
            // dialog is shown again until getOrderPercentSelected answers.
            if (!TextUtils.isEmpty(percentId) && !TextUtils.isEmpty(orderId)){
                loadingDialog.show();
                presenter.getOrderPercentSelected(
                        amortizationType,itemId,orderId,percentId);
            }
        } else {
            // An empty or missing list clears the rows and shows the empty view.
            adapter.setNewData(null);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getOrderPercentSelected(ProcessItem item) {
        loadingDialog.dismiss();
        // A null answer leaves the list as it is.
        if (item == null) return;

        List<ProcessItem> allPlans = adapter.getData();
        for (int i = 0; i < allPlans.size(); i++) {
            ProcessItem plan = allPlans.get(i);
            // Only the first plan whose id matches is updated, and the loop stops after it.
            if (!plan.getId().equals(item.getId())) {
                continue;
            }
            plan.setSelected(true);
            for (ProcessItem.PercentProcess process : item.getPercentProcessList()) {
                for (ProcessItem.PercentProcess stepInfo : plan.getPercentProcessList()) {
                    // Steps are matched by process id. A returned step with no match is ignored,
                    // and plan steps that were not returned keep their values.
                    if (process.getProcessId().equals(stepInfo.getProcessId())) {
                        stepInfo.setEmployeeId(process.getEmployeeId());
                        stepInfo.setIsEarmark(process.getIsEarmark());
                        stepInfo.setIsMain(process.getIsMain());
                        for (ProcessItem.EmployeeInfo info : stepInfo.getEmpInfoList()) {
                            if (info.getEmpId().equals(stepInfo.getEmployeeId())) {
                                info.setSelected(true);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            adapter.notifyItemChanged(i);

            // The overlaid plan becomes the current selection, ready for submit.
            selectedIndex = i;
            hasPendingSelection = true;
            scrollToSelected();
            break;
        }
    }

    @Override
    public void getPercentAmountSuccess(PercentInfo percentInfo) {
        loadingDialog.dismiss();
        List<PercentInfo.PercentAmountVo> vos = percentInfo.getAmountVoList();
        // Amounts are written into the plan at selectedIndex, matched by process id. When several
        // values share one id the last one wins, and an empty list leaves the rows unchanged.
        if (TextFormatUtils.listIsNotEmpty(vos)){
            ProcessItem plan = adapter.getData().get(selectedIndex);
            for (ProcessItem.PercentProcess process : plan.getPercentProcessList()) {
                for (PercentInfo.PercentAmountVo value : vos) {
                    if (process.getProcessId().equals(value.getPercentProcessId()))
                        process.setAmount(value.getAmount());
                }
            }
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt yields 0 when the key is absent, so a missing type behaves as type 0.
            amortizationType = arguments.getInt("type");
            itemId = arguments.getString("itemId");
            craftsmanId = arguments.getString("craftsmanId");
            orderId = arguments.getString("orderId");
            percentId = arguments.getString("percentId");
            String data = arguments.getString("data");
            // Without data initialAmortization stays null, and getAmortizationListSuccess then
            // pre-selects nothing.
            if (!TextUtils.isEmpty(data)) initialAmortization = JSON.parseObject(data, ProcessItem.class);
        }
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        int vId = v.getId();
        // Only a view with this id submits, and other clicks are ignored.
        if (vId == R.id.search_bar_inner_confirm_text) {
            submit();
        }
    }

    @Override
    public AmortizationPresenter initPresener() {
        return new AmortizationPresenter();
    }

    private void placeholder() {
    }
}
