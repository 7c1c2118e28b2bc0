/*
 * Shows one store's service evaluations as a paged list, filtered by month and optionally by
 * craftsman, on an MVP screen whose presenter replies through the view callbacks. initData reads
 * the store and craftsman from preferences, builds the tag grid and comment list, then requests
 * comment counts and the first page. A month pick, a craftsman chooser result, a store load and a
 * tag click each reload from page 1 through onRefresh, while the list's load-more hook advances
 * pageIndex. getManageCommentListSucc uses pageIndex to decide whether to replace or append, so
 * every request path must set it before calling requestComments.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantSearchBinding4;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Evaluation;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.adapter.ServiceEvaluationAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.presenter.ServiceEvaluationPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.view.ServiceEvaluationView;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.m.CommentDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务评价页面
 */
public class ServiceEvaluationActivity extends BaseMvpActivity<MerchantSearchBinding4, ServiceEvaluationPresenter> implements TagSelectAdapter.OnItemClickListener2, ServiceEvaluationView {
	TextView dateText;
	private TagSelectAdapter tagAdapter;
	TextView emptyTipView;
	private ServiceEvaluationAdapter commentAdapter;
	RecyclerView commentListView;
	RecyclerView tagListView;
	/**
	 *  评价列表
	 */
	private List<Evaluation> commentList;
	/**
	 * 1-based page number sent with each list request; only page 1 replaces the list and shows or
	 * hides the empty state.
	 */
	private int pageIndex = 1;
	/**
	 *  门店编号
	 */
	private String storeId;
	/**
	 *  门店名称
	 */
	private String storeName;
	/**
	 *  手艺人编号
	 */
	private String craftsmanId;
	/**
	 *  手艺人名称
	 */
	private String craftsmanName;
	ImageView headerIcon;
	TextView emptyText;
	LinearLayout emptyLayout;
	/**
	 * Month filter in "yyyy-MM" form, passed with every count and list request alongside storeId
	 * and craftsmanId.
	 */
	private String queryMonth;

	/**
	 * No extras are passed; store and craftsman are resolved from preferences in initData.
	 */
	public static void createServiceEvaluation(Context context) {
		Intent intent = new Intent(context,ServiceEvaluationActivity.class);
		context.startActivity(intent);
	}
	private void showDatePicker(){
		String now = DateTimeUtils.getCurrentTime();
		// The selectable range runs from the fixed start string up to the current time, and the
		// chosen value is delivered to onMonthSelected.
		CustomDatePicker customDatePicker = new CustomDatePicker(this, this::onMonthSelected, "2015-01-01 00:00", now);
		customDatePicker.showDayHMTime(false);
		customDatePicker.setIsLoop(false); // 不允许循环滚动
		// The picker opens on the date part of now, which is the text before the first space.
		customDatePicker.show(now.split(" ")[0]);
	}
	private void bindViews(){
		dateText = binding.titleBar.titleL;
		emptyTipView = binding.labelA;
		commentListView = binding.bottomList;
		tagListView = binding.topList;
		headerIcon = binding.emptyState.emptyIcon;
		emptyText = binding.emptyState.emptyText;
		emptyLayout = binding.emptyState.emptyLayout;
		binding.titleBar.titleL.setOnClickListener(this);
	}
	/**
	 * Shows the chosen month in the title, stores it as the year-month filter, then reloads counts
	 * and page 1 for the current craftsman and store.
	 */
	private void onMonthSelected(String time){
		dateText.setText(DateTimeUtils.getChineseTime(time,"yyyy-MM"));
		queryMonth = DateTimeUtils.getYearMonthTime(time,"yyyy-MM");
		presenter.queryCommentNum(craftsmanId,queryMonth,storeId);
		onRefresh();
	}

	/**
	 *加载下一页
	 */
	private void loadNextPage() {
		// The page number is raised before the request; getManageCommentListFail resets it to 1
		// and empties the list.
		pageIndex += 1;
		requestComments();
	}

	private void requestComments(){
		// Shows the dialog only if it is not already visible; every response callback dismisses
		// it.
		if (progressDialog != null && !progressDialog.isShowing()){
			progressDialog.show();
		}
		// Page size is fixed at 10 rows per request.
		presenter.getManageCommentList(craftsmanId, queryMonth, storeId, pageIndex, 10);
	}

	/**
	 *  响应失败回调
	 */
	@Override
	public void getCommonStoreListFail(String msg) {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
		ToastUtils.showToast(this, msg, 2);
		emptyTipView.setVisibility(View.GONE);
	}
	/**
	 *  响应成功回调
	 */
	@Override
	public void getCommonStoreListSucc(List<PickerItem> storeLists) {
		// The first store returned becomes the current store; with exactly one store the selector
		// is disabled and its drawables are removed.
		if(null != storeLists && !storeLists.isEmpty()) {
			storeId = storeLists.get(0).getVal();
			storeName = storeLists.get(0).getName();
			leftText.setText(TextFormatUtils.getNames(storeName));
			if (storeLists.size() == 1) {
				leftText.setClickable(false);
				leftText.setCompoundDrawables(null, null, null, null);
			}
			presenter.queryCommentNum(craftsmanId, queryMonth, storeId);
			onRefresh();
		} else {
			// With a null or empty store list the selector is disabled and no count or list
			// request is sent.
			leftText.setClickable(false);
			if (progressDialog != null){
				progressDialog.dismiss();
			}
			ToastUtils.showToast(this, "当前账户下无门店", 2);
			emptyTipView.setVisibility(View.GONE);
		}
	}
	/**
	 *  响应失败回调
	 */
	@Override
	public void queryBadRestRateFail(String msg) {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
		ToastUtils.showToast(this, msg, 2);
		emptyTipView.setVisibility(View.GONE);
	}

	/**
	 * 响应成功回调
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void queryBadRestRateSucc(CommentDataBean dataModel) {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
	}
	/**
	 * 响应失败回调
	 */
	@Override
	public void getManageCommentListFail(String msg) {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
		// Any page failure clears every loaded row and returns paging to page 1, not only the
		// failed page.
		pageIndex = 1;
		commentList.clear();
		commentAdapter.setNewData(commentList);
		ToastUtils.showToast(this, msg, 2);
	}
	/**
	 *  响应成功回调
	 */
	@Override
	public void getManageCommentListSucc(List<Evaluation> comments) {
		if (progressDialog != null){
			progressDialog.dismiss();
		}
		// For later pages, a non-empty result is appended and reported complete, while an empty
		// one calls loadMoreEnd; e.g. page 3 returning 10 rows grows a 20-row list to 30.
		if (pageIndex > 1){
			if(TextFormatUtils.listIsNotEmpty(comments)){
				commentList.addAll(comments);
				commentAdapter.setNewData(commentList);
				commentAdapter.loadMoreComplete();
			} else {
				commentAdapter.loadMoreEnd();
			}
		} else {
			// Page 1 replaces the whole list, and the empty layout shows only when that first page
			// has no rows.
			commentList.clear();
			commentList.addAll(comments);
			commentAdapter.setNewData(commentList);
			commentAdapter.loadMoreComplete();
			if (commentList.isEmpty()){
				emptyLayout.setVisibility(View.VISIBLE);
				emptyText.setText("暂无服务评价");
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	@SuppressLint({"SetTextI18n", "RestrictedApi"})
	public void initData() {
		super.initData();
		bindViews();
		initToolbar(this,"满意评价");
		storeId = PreferenceUtils.getString("storeId");
		storeName = PreferenceUtils.getString("storeName");
		// Without a stored store id, a toast is shown and finish is posted after
		// AppConfig.delayMillis, but the setup below still runs in the meantime.
		if (TextUtils.isEmpty(storeId)){
			ToastUtils.showToast(this, getString(R.string.toast_0349), 3);
			new Handler().postDelayed(this::finish , AppConfig.delayMillis);
		}
		ImageUtils.setIcon(this,"http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, headerIcon);
		// 设置公共门店下拉选择
		setCommonSelect(true);
		dateText.setVisibility(View.VISIBLE);
		dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(),"yyyy-MM-dd HH:mm"));
		// The query uses only the current year and month, so the first load covers the whole
		// current month.
		queryMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(),"yyyy-MM");
		tagListView.setLayoutManager(new MyGridLayoutManager(this, 3));
		tagAdapter = new TagSelectAdapter(this,true, false);
		tagListView.setAdapter(tagAdapter);
		tagAdapter.setOnItemClickListener(this);
		tagAdapter.setBgRes(R.drawable.tag_018f,R.drawable.tag_01a6);
		commentListView.setLayoutManager(new MyLinearLayoutManager(this));
		commentList = new ArrayList<>();
		commentAdapter = new ServiceEvaluationAdapter(R.layout.item_service_evaluation,this);
		commentListView.setAdapter(commentAdapter);
		commentAdapter.setEnableLoadMore(true);
		// Reaching the end of the list calls loadNextPage, which requests the next page of 10.
		commentAdapter.setOnLoadMoreListener(this::loadNextPage, commentListView);
		rightText.setVisibility(View.GONE);
		//当前用户为管理员
		if (PreferenceUtils.getBoolean("isAdiminLogin") ){
			leftText.setText("全部手艺人");
		} else {
			craftsmanId = PreferenceUtils.getString("craftsmanId");
			stubView.setVisibility(View.GONE);
		}
		// Shown directly here; later requests go through the isShowing check in requestComments.
		progressDialog.show();
		//查询评论数量
		presenter.queryCommentNum(craftsmanId, queryMonth, storeId);
		onRefresh();
	}

	@Override
	protected ServiceEvaluationPresenter createPresenter() {
		return new ServiceEvaluationPresenter();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 4 is the one used when ChangeBarberActivity is opened from onClick. An empty
		// craftsmanId resets the label to "全部手艺人" and queries all craftsmen again.
		if (resultCode == 4 && data != null) {
			craftsmanId = data.getStringExtra("craftsmanId");
			craftsmanName = data.getStringExtra("craftsmanName");
			if(!TextUtils.isEmpty(craftsmanName)) {
				leftText.setText(craftsmanName);
			} else {
				leftText.setText("全部手艺人");
			}
			presenter.queryCommentNum(craftsmanId, queryMonth, storeId);
			onRefresh();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Fast repeated taps are dropped after super.onClick has already run.
		if (CommonUtils.isButtonFastDoubleClick()){
			return;
		}
		int id = v.getId();
		if (id == R.id.nav_bar_title_l) {
			showDatePicker();
		} else if (id == R.id.left_text) {
			Intent intent = new Intent();
			// The chooser is scoped to the current store, and its result is handled in
			// onActivityResult.
			intent.putExtra("pageType",2);
			intent.putExtra("storeId", storeId);
			intent.setClass(this, ChangeBarberActivity.class);
			startActivityForResult(intent,4);
		}
	}

	@Override
	public void onItemClick(View view, int position, String title) {
		onRefresh();
	}
	/**
	 * Shared reset used by month, store, craftsman and tag changes: paging returns to 1, so the
	 * success callback replaces the list instead of appending.
	 */
	public void onRefresh() {
		pageIndex = 1;
		requestComments();
	}

}
