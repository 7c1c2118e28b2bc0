/*
 * Lets the user pick employees for a service item and submit them. initData binds the views and
 * reads the item name and a JSON array of EmployeeItem from the intent. It then shows the
 * employees in the list, or an empty state when there are none. Tapping confirm collects the
 * entries flagged selected and hands them to the presenter. Results come back through the two
 * AddEmployeeItemView callbacks, which dismiss the progress dialog and either toast the error, or
 * toast success and finish after a delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.SelectedCraftsmanAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.order.OrderItemPresenter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectedCraftsmanActivity extends BaseMvpActivity<ListBinding, OrderItemPresenter> implements AddEmployeeItemView{
	RecyclerView recyclerView;
	ImageView icon;
	LinearLayout emptyView;
	TextView confirmButton;
	TextView tipView;
	private SelectedCraftsmanAdapter adapter;
	private String itemName;
	/**
	 * The same list object is given to the adapter; its selected flags are what
	 * addSelectedEmployees reads.
	 */
	private List<ServiceItemWithEmployees.EmployeeItem> employeeItems;

	/**
	 * Keeps list order and sends the request even when nothing is selected; the dialog shown here
	 * is dismissed only by the success or failure callback.
	 */
	private void addSelectedEmployees() {
		List<ServiceItemWithEmployees.EmployeeItem> selectedItems = new ArrayList<>();

		for (int index = 0; index < employeeItems.size(); index++) {
			if (employeeItems.get(index).isSelected()) {
				selectedItems.add(employeeItems.get(index));
			}
		}
		progressDialog.show();

		presenter.addEmployeeItem(selectedItems);
	}

	private void bindViews() {
		recyclerView = binding.list;

		icon = binding.filter.ivIcon;
		TextView messageText = binding.filter.tvMessage;

		emptyView = binding.filter.llEmpty;
		confirmButton = binding.header.tvConfirm;
		tipView=binding.emptyText;
		// Clicks on confirm go to this activity's onClick, which dispatches by view id.
		confirmButton.setOnClickListener(this);

	}

	private void closePage() {

		finish();
	}


	@Override
	public void getAddEmployeeItemFail(String msg) {

		progressDialog.dismiss();
		ToastUtils.showToast(this, msg, 2);

	}

	@Override
	public void getAddEmployeeItemSucc(Object data) {

		progressDialog.dismiss();
		ToastUtils.showToast(this, "关联成功", 1);
		// Finishes the activity after AppConfig.delayMillis rather than at once, leaving the
		// success toast on screen first.
		new Handler().postDelayed(() -> {
			closePage();
		}, AppConfig.delayMillis);
	}
	@Override
	public void initData() {

		super.initData();
		bindViews();
		initToolbar(this, "选择手艺人");
		confirmButton.setText("确定");


		ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.ic_no_data, icon);
		// Starts empty so the later size and emptiness checks never see null when no "datas" extra
		// is supplied.
		employeeItems = new ArrayList<>();
		itemName = this.getIntent().getStringExtra("itemName");
		// The tip line is made visible only when an item name was passed.
		if(!TextUtils.isEmpty(itemName)){
			tipView.setVisibility(View.VISIBLE);
			tipView.setText(MessageFormat.format("选择服务项目【{0}】适用的手艺人", itemName));
		}

		if (!TextUtils.isEmpty(getIntent().getStringExtra("datas"))) {
			employeeItems = JSON.parseArray(getIntent().getStringExtra("datas"), ServiceItemWithEmployees.EmployeeItem.class);
		}
		recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
		adapter = new SelectedCraftsmanAdapter(R.layout.list_item_selected_employee);
		recyclerView.setAdapter(adapter);
		recyclerView.setBackgroundResource(R.color.PageBack);
		// With no employees the empty view shows and the adapter gets no data, so confirm sends an
		// empty list.
		if (TextFormatUtils.listIsNotEmpty(employeeItems)) {
			emptyView.setVisibility(View.GONE);

			adapter.setNewData(employeeItems);
		} else {
			emptyView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	protected OrderItemPresenter createPresenter() {
		return new OrderItemPresenter();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Drops rapid repeat taps so one confirm cannot fire two add requests.
		if (CommonUtils.isButtonFastDoubleClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.search_bar_inner_tv_confirm:
				addSelectedEmployees();
				break;
		}
	}
}
