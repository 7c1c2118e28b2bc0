/*
 * Shows the store's marketing activities as a paged list with a status filter in the header.
 * initData sets up the views and loads page one. The load-more listener and the filter popup
 * change pageNum or queryType and call getDataList, which snapshots both so that a reply for an
 * outdated page or filter is ignored. Tapping a row's statistics button opens a web page for that
 * activity. Tapping any other child view loads the activity's detail and opens it for editing.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.SpaceItemDecoration;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter.ActivitiesDataAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.MarketingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesDataActivity extends BaseActivity<MerchantOrderBinding> {

	private TextView filterText;
	private LinearLayout emptyView;
	/**
	 * The labels are in queryType order: index 0 sends sort 0, index 1 sends sort 1 and index 2
	 * sends sort 2, matching the switch in the popup listener.
	 */
	private final String[] filterLabels = new String[]{
			"全部", "进行中", "已结束"};
	private String currentSelect = filterLabels[0];
	private ActivitiesDataAdapter adapter;
	private int queryType = 0;
	/**
	 * Pages start at 1. Page 1 replaces the list and shows the progress dialog; higher pages
	 * append.
	 */
	private int pageNum = 1;

	private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);


	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.nav_bar_filter_text: {
				List<String> items = new ArrayList<>();
				for (String item : filterLabels) {
					// The current label is left out, so picking an item always changes the filter.
					if (!item.equals(currentSelect)) {
						items.add(item);
					}
				}
				OptionPopupWindow popupWindow = new OptionPopupWindow(this, items);
				popupWindow.setOff(-(v.getWidth() / 2), -CommonUtils.dip2px(this, 10));
				popupWindow.show(4, v);
				popupWindow.setItemClickListener((index, s) -> {
					popupWindow.dismiss();
					currentSelect = s;
					filterText.setText(s);
					switch (s) {
						case "全部":
							queryType = 0;
							break;
						case "进行中":
							queryType = 1;
							break;
						case "已结束":
							queryType = 2;
							break;
					}
					// The page is reset before reloading, so the reply replaces the list. Any
					// in-flight reply for the old filter then fails the snapshot check in
					// getDataList.
					pageNum = 1;
					getDataList();
				});

			}
			break;
		}

	}

	private void initViews() {
		filterText = binding.header.filterText;
		filterText.setVisibility(View.VISIBLE);
		filterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		filterText.setText("全部");
		filterText.setOnClickListener(this);

		emptyView = binding.footer.emptyLayout;
		binding.footer.emptyText.setText("暂无活动数据");
		ImageUtils.setIcon(this, "http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, binding.footer.emptyImage);
		emptyView.setVisibility(View.GONE);


		RecyclerView recyclerView = binding.recyclerView;
		int padding = CommonUtils.dip2px(this, 15);
		recyclerView.setPadding(padding, padding, padding, padding);
		recyclerView.setClipToPadding(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new SpaceItemDecoration(padding));
		adapter = new ActivitiesDataAdapter();
		// Each load-more event moves to the next page. If that request fails, onFailure steps
		// pageNum back so the next attempt asks for the same page again.
		adapter.setOnLoadMoreListener(() -> {
			pageNum++;
			getDataList();
		}, recyclerView);
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.tv_ad_statistics) {
				MarketingActivity item = (MarketingActivity)adapter.getData().get(position);
				// Builds the query from the stored store id and the tapped activity's id, creation
				// time (as startDate), end time and status (as flag).
				String params = String.format("?storeId=%s&activityId=%s&startDate=%s&endDate=%s&flag=%s", PreferenceUtils.getString("storeId"),
						item.getId(), item.getCreateTime(), item.getEndTime(), item.getStatus());
				startActivity(new Intent(this, CommonWebViewActivity.class)
						.putExtra("type", "performance_deal")
						.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/activity" + params)
				);
			} else {
				checkActivityDetail(((MarketingActivity)adapter.getData().get(position)).getId());
			}
		});
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void initData() {
		initToolbar(this, "活动数据");
		initViews();
		getDataList();
	}

	private void getDataList() {
		if (pageNum == 1)
			progressDialog.show();
		// These are snapshots of the page and filter this request is for. The callbacks compare
		// them with the live fields and drop the reply if either has moved on, for example a
		// page-2 reply arriving after the filter reset pageNum to 1.
		final int requestPage = pageNum;
		final int requestType = queryType;
		Map<String, Object> param = new HashMap<>();
		param.put("pageNum", pageNum);
		param.put("pageSize", 10);
		param.put("sort", queryType);
		param.put("storeId", PreferenceUtils.getString("storeId"));
		api.getActivitySummary(param, new HttpResultObserver<BaseModel<List<MarketingActivity>>>() {
			@Override
			protected void onSuccess(BaseModel<List<MarketingActivity>> model) {
				if (isFinishing() || isDestroyed()) {
					return;
				}
				if (requestPage != pageNum || requestType != queryType) {
					return;
				}
				// Only a reply that still matches dismisses the dialog; a dropped reply leaves
				// that to the newer request.
				progressDialog.dismiss();
				List<MarketingActivity> data = model.getResult();
				if (TextFormatUtils.listIsNotEmpty(data)) {
					if (pageNum == 1) {
						emptyView.setVisibility(View.GONE);
						adapter.setNewData(data);
						// With a page size of 10, a first page of fewer than 10 rows is taken as
						// the whole list, so load more stays off. With exactly 10 rows it stays
						// on, and the next page decides.
						adapter.setEnableLoadMore(data.size() >= 10);
					} else {
						adapter.addData(data);
						adapter.loadMoreComplete();
					}
				} else {
					if (pageNum == 1) {
						emptyView.setVisibility(View.VISIBLE);
						// An empty first page clears rows from an earlier filter and shows the
						// empty layout. An empty later page ends load more.
						adapter.setNewData(null);
					} else {
						adapter.loadMoreEnd();
					}
				}
			}

			@Override
			protected void onFailure(String msg) {
				if (isFinishing()|| isDestroyed()) {
					return;
				}
				if (requestPage != pageNum || requestType != queryType) {
					return;
				}
				// Rolls the page counter back so the failed page is requested again on the next
				// load-more; page 1 is never decremented.
				if (pageNum > 1) {
					pageNum--;
				}
				progressDialog.dismiss();
				adapter.loadMoreFail();
				ToastUtils.showToast(ActivitiesDataActivity.this, msg, 2);
			}
		});
	}

	/**
	 * Loads one activity's full detail and opens CreateActivitiesActivity with its type, the
	 * detail serialised to JSON by fastjson, and editMode 1.
	 */
	public void checkActivityDetail(String activityId) {
		progressDialog.show();
		api.getActivityDetail(activityId,new HttpResultObserver<BaseModel<ActivityDetail>>(){

			@Override
			protected void onSuccess(BaseModel<ActivityDetail> entity) {
				if (isDestroyed() || isFinishing()) {
					return;
				}
				progressDialog.dismiss();
				ActivityDetail result = entity.getResult();
				startActivity(new Intent(ActivitiesDataActivity.this, CreateActivitiesActivity.class)
						.putExtra("type", result.getActType())
						.putExtra("data", JSON.toJSONString(result))
						.putExtra("editMode", 1)
				);
			}
			@Override
			protected void onFailure(String errorMessage) {
				if (isDestroyed() || isFinishing()) {
					return;
				}
				progressDialog.dismiss();
				ToastUtils.showToast(ActivitiesDataActivity.this, errorMessage, 2);
			}
		});
	}

}
