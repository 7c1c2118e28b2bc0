/*
 * Edits a list of at most five employee commission rows and hands the rows back to the hosting
 * activity. Rows arrive as a JSON array in the "manual_data" argument. initData parses them and
 * then builds the list. Tapping a row's child view either removes the row or opens
 * ChangeBarberActivity, and the tapped position is kept so onActivityResult can write the picked
 * employee into that row. The header action checks every row and returns the rows under the same
 * extra key, along with a summary from EmployeeAmount.getPercentStr.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerHeaderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter.SetAmortizationAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;

import java.util.ArrayList;
import java.util.List;

public class AmortizationSetFragment extends BaseBindingFragment<RecyclerHeaderBinding> implements View.OnClickListener {
    /**
     * Rows shown in the list. The adapter is built over this list, but later adds and removals go
     * through the adapter while lookups by position read this list.
     */
    private final List<EmployeeAmount> employees = new ArrayList<>();
    private SetAmortizationAdapter adapter;
    private int selectedPosition;

    private void initViews() {
        RelativeLayout headerLayout = binding.includedHeader.layout;
        TextView addText = binding.includedHeader.addText;
        addText.setText(R.string.create_amortization);
        headerLayout.setVisibility(View.VISIBLE);
        addText.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);
        // initData fills the list before this runs, so the blank starter row is added only when
        // the argument gave no rows.
        if (employees.isEmpty()) {
            employees.add(new EmployeeAmount());
        }
        adapter = new SetAmortizationAdapter(employees);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.list.setAdapter(adapter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before either branch because onActivityResult has no other way to know which row
        // the picked employee belongs to.
        selectedPosition = position;
        if (view.getId() == R.id.root) {
            adapter.remove(position);
        } else {
            // The request code is 100 and the current row's employee id is passed along.
            // onActivityResult matches the answer by result code 4 only.
            startActivityForResult(new Intent(activity, ChangeBarberActivity.class)
                    .putExtra("pageType", 1)
                    .putExtra("employeeId", employees.get(position).getEmployeeId()), 100);
        }
    }

    public static AmortizationSetFragment newInstance(String employeeListData) {
        AmortizationSetFragment fragment = new AmortizationSetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("manual_data", employeeListData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String manual_data = arguments.getString("manual_data");
            if (!TextUtils.isEmpty(manual_data)) {
                List<EmployeeAmount> amounts = JSON.parseArray(manual_data, EmployeeAmount.class);
                if (amounts != null)
                    employees.addAll(amounts);
            }
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked employee comes back as a JSON string in "tagObj" with "id" and "realname".
        // The row also has its percent type reset to 0.
        if (resultCode == 4 && data != null) {
            JSONObject tagObj = JSON.parseObject(data.getStringExtra("tagObj"));
            String id = tagObj.getString("id");
            String realname = tagObj.getString("realname");
            EmployeeAmount employee = employees.get(selectedPosition);
            employee.setEmployeeId(id);
            employee.setEmployeeName(realname);
            employee.setPercentType(0);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        int vId = v.getId();
        if (vId == R.id.add_text) {
            // Rows are checked in order, and the first failing row stops the save. A zero amount
            // is reported before a missing employee, so a row with both problems gets only the
            // amount toast. With no rows the loop passes and an empty list is returned.
            for (EmployeeAmount employee : employees) {
                if (employee.getAmount().floatValue() == 0.0F) {
                    ToastUtils.showToast(activity, "请设置提成金额");
                    return;
                }
                if (TextUtils.isEmpty(employee.getEmployeeId())) {
                    ToastUtils.showToast(activity, "请选择手艺人");
                    return;
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("percentDesc", EmployeeAmount.getPercentStr(employees));
            jsonObject.put("setAmortizationModelList", employees);
            // If the fragment is no longer attached to an activity, nothing is returned and the
            // screen stays open.
            Activity act = getLifecycleActivity();
            if (act != null) {
                act.setResult(9528, new Intent().putExtra("manual_data", jsonObject.toJSONString()));
                act.finish();
            }
        } else if (vId == R.id.empty_text) {
            // Caps the list at five rows, counted from the adapter's data.
            if (adapter.getData().size() == 5) {
                ToastUtils.showToast(activity, "最多只能添加5位手艺人");
                return;
            }
            adapter.addData(new EmployeeAmount());
        }
    }
}
