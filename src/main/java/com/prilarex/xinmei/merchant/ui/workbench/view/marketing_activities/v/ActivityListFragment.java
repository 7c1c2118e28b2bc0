/*
 * Shows a paged, pull-to-refresh list of marketing activities for one combination of flag, type
 * and mode, and acts as the view for MarketingActivityPresenter. Loading starts in onLazyLoad,
 * which reads the fragment arguments, builds the views and adapter, requests page 1 and registers
 * a broadcast receiver that onDestroy removes. Presenter results come back through the
 * ActivityListView callbacks, which merge pages into dataList and show or hide the empty view.
 * Tapping a row's child views either opens a confirmation dialog whose confirm step calls the
 * presenter, or leaves for the create page, a statistics web page, a WeChat mini program, or a
 * result handed back to the host activity.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PosterMaterialUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.CreateActivitiesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter.CommonEventAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.presenter.MarketingActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * pageNo is shared by refresh, load-more and the list callbacks, which tell a first page from a
 * later one only by whether pageNo is above 1.
 */
public class ActivityListFragment extends BasePresenterFragment<RefreshListBinding, MarketingActivityPresenter> implements ActivityListView {

    /**
     * Paging starts at page 1. The broadcast "prilarex.xinmei.refresh.activity" reloads the first
     * page.
     */
    public ActivityListFragment() {
        this.pageNo = 1;
        this.refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    if ("prilarex.xinmei.refresh.activity".equals(intent.getAction())) {
                        // This reloads page 1 without showing the loading dialog or the swipe
                        // spinner.
                        ActivityListFragment.this.onRefresh();
                    }

                }
            }
        };
    }

    private void jumpToStatistics(ActivityDetail detail) {

        // startDate is filled from the activity's creation time. For example, storeId 12, id 5 and
        // flag 0 give ?storeId=12&activityId=5&startDate=<createTime>&endDate=<endTime>&flag=0.
        String param = String.format("?storeId=%s&activityId=%s&startDate=%s&endDate=%s&flag=%s",
                PreferenceUtils.getString("storeId"), detail.getId(), detail.getCreateTime(), detail.getEndTime(), this.flag);

        // The query string comes after #/activity, so it sits in the URL fragment, and the web
        // view is opened with type performance_deal.
        this.startActivity((new Intent(this.activity, CommonWebViewActivity.class)).putExtra("type", "performance_deal").putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_statistics/index.html#/activity" + param));
    }

    private void openMiniProgram(ActivityDetail detail) {
        // The WeChat API handle is created on first use and reused for later taps.
        if (this.wxApi == null) {
            this.wxApi = WXAPIFactory.createWXAPI(this.activity, AppConfig.appId);
        }

        // The mini program path carries the activity id, its actType and the store id from
        // preferences.
        String path = String.format("pagesSub/activity/detail/index?id=%s&type=%s&storeId=%s", detail.getId(), detail.getActType(), PreferenceUtils.getString("storeId"));


        WeChatShareUtils.openMiniProgram(this.activity, this.wxApi, path);
    }

    private void openCreatePage(ActivityDetail detail, int editMode) {
        // Taps that CommonUtils reports as a fast double click are ignored, so one tap opens the
        // page once. editMode is 1 from copy, 2 from edit or the examine-reason dialog, and 3 from
        // the action button when flag is 2.
        if (!CommonUtils.isButtonFastDoubleClick()) {
            this.startActivity((new Intent(this.activity, CreateActivitiesActivity.class)).putExtra("type", detail.getActType()).putExtra("data", JSON.toJSONString(detail)).putExtra("editMode", editMode));
        }
    }

    private void initViews() {
        this.refreshLayout = this.binding.swipeRefresh;
        this.recyclerView = this.binding.rvList;
        this.icon = this.binding.includeEmpty.ivEmpty;
        this.emptyText = this.binding.includeEmpty.tvEmpty;
        this.emptyLayout = this.binding.includeEmpty.llEmpty;
        TextView addButton = this.binding.includeEmpty.tvEmptyBtn;
        // Only in mode 1 does the empty view get a 去添加 button that opens the create page for this
        // type, and the empty layout starts hidden; getActivityListSucc shows it if page 1 is
        // empty.
        if (this.mode == 1) {
            this.emptyLayout.setVisibility(View.GONE);
            addButton.setText("去添加");
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener((v) -> {
                this.onAddClick(v);
            });
        }

    }

    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new MyLinearLayoutManager(this.activity));
        // The adapter takes type, flag and mode in its constructor, so it must be built after
        // onLazyLoad has read the arguments.
        this.adapter = new CommonEventAdapter(this.type, this.flag, this.mode);
        this.adapter.setEnableLoadMore(true);
        this.recyclerView.setAdapter(this.adapter);
        // Load-more bumps pageNo before the request; getActivityListFail undoes the bump.
        this.adapter.setOnLoadMoreListener(() -> {
            this.loadMore();
        }, this.recyclerView);
        this.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.onItemChildClick(adapter, view, position);
        });
    }

    private void onAddClick(View v) {
        // Types 0 to 3 are passed straight through to the create page; for any other type the
        // button does nothing.
        switch(this.type) {
            case 0:
                CreateActivitiesActivity.go(this.activity, 0);
                break;
            case 1:
                CreateActivitiesActivity.go(this.activity, 1);
                break;
            case 2:
                CreateActivitiesActivity.go(this.activity, 2);
                break;
            case 3:
                CreateActivitiesActivity.go(this.activity, 3);
                break;
            default:
                break;
        }

    }

    /**
     * The arguments are read only in onLazyLoad, not when the fragment is created.
     */
    public static ActivityListFragment newInstance(int flag, int type, int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("type", type);
        bundle.putInt("mode", mode);
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadMore() {
        // For example, after page 2 has loaded this requests page 3; if that fails, pageNo goes
        // back to 2 so the next load-more asks for page 3 again.
        ++this.pageNo;
        this.presenter.getActivityList(this.pageNo, this.type, this.flag);
    }

    /**
     * This is the quiet reload used by the broadcast receiver and after a status change succeeds.
     */
    private void onRefresh() {
        this.pageNo = 1;
        this.presenter.getActivityList(this.pageNo, this.type, this.flag);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unfold) {
            // Flips the row's unfold flag and redraws only that row.
            this.adapter.getData().get(position).setUnfold(!this.adapter.getData().get(position).isUnfold());
            this.adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.tv_edit) {
            this.openCreatePage(this.adapter.getData().get(position), 2);
        } else {
            if (view.getId() == R.id.tv_action) {
                // The action button depends on flag: flag 0 confirms operation 1, flag 1 confirms
                // operation 2, and flag 2 opens the create page with editMode 3. Any other flag
                // does nothing.
                if (this.flag == 0) {
                    this.showConfirmDialog(1, this.adapter.getData().get(position));
                } else if (this.flag == 1) {
                    this.showConfirmDialog(2, this.adapter.getData().get(position));
                } else if (this.flag == 2) {
                    this.openCreatePage(this.adapter.getData().get(position), 3);
                }
            } else if (view.getId() == R.id.tv_delete) {
                // Operation 3 asks to delete. Operation 4 shows the examine reason, and its
                // confirm opens the edit page.
                this.showConfirmDialog(3, this.adapter.getData().get(position));
            } else if (view.getId() == R.id.tv_status) {
                this.showConfirmDialog(4, this.adapter.getData().get(position));
            } else if (view.getId() == R.id.tv_copy) {
                this.openCreatePage(this.adapter.getData().get(position), 1);
            } else if (view.getId() == R.id.tv_choose) {
                // Null when detached. Otherwise the host gets this activity as JSON under "params"
                // with RESULT_OK and is closed.
                if (this.getLifecycleActivity() != null) {
                    Activity act = this.getLifecycleActivity();
                    String param = PosterMaterialUtils.createActivityJson(this.adapter.getData().get(position));
                    act.setResult(Activity.RESULT_OK, (new Intent()).putExtra("params", param));
                    act.finish();
                }
            } else if (view.getId() == R.id.tv_statistics) {
                this.jumpToStatistics(this.adapter.getData().get(position));
            } else if (view.getId() == R.id.lay_img) {
                this.openMiniProgram(this.adapter.getData().get(position));
            }

        }
    }

    /**
     * This is the pull-to-refresh path. Unlike onRefresh, it also shows the loading dialog if one
     * exists and is not already showing.
     */
    private void refreshData() {
        this.pageNo = 1;
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

        this.presenter.getActivityList(this.pageNo, this.type, this.flag);
    }

    private void onConfirm(int operate, ActivityDetail detail, SweetAlertDialog dialog) {
        // Operation 1 calls updateEndTime, and 2 and 3 pass the operation number to
        // activityUpdateStatus. Operation 4 sends no request and opens the edit page. The dialog
        // is dismissed in every case.
        if (operate == 1) {
            this.loadingDialog.show();
            this.presenter.updateEndTime(detail.getId());
        } else if (operate == 4) {
            this.openCreatePage(detail, 2);
        } else {
            this.loadingDialog.show();
            this.presenter.activityUpdateStatus(detail.getId(), operate);
        }

        dialog.dismissWithAnimation();
    }

    private void showConfirmDialog(int operate, ActivityDetail detail) {
        // For operation 4 the title is 下架原因 only when type is 3, flag is 2 and status is 2, and
        // 不通过理由 otherwise; every other operation uses 提示. The body is a fixed question for
        // operations 1 to 3 and the examine reason for 4.
        SweetAlertDialog dialog = (new SweetAlertDialog(this.activity)).setTitleText(operate == 4 ? (this.type == 3 && this.flag == 2 && detail.getStatus() != null && detail.getStatus() == 2 ? "下架原因" : "不通过理由") : "提示").setContentText(operate == 1 ? "确认要开始该活动吗？" : (operate == 2 ? "确认要结束该活动吗？" : (operate == 3 ? "确认要删除该活动吗?" : detail.getExamineReason()))).setCancelText(this.getString(R.string.cancel)).setConfirmText(this.getString(operate == 4 ? R.string.updated : R.string.confirm)).setConfirmClickListener((sweetAlertDialog) -> {
            this.onConfirm(operate, detail, sweetAlertDialog);
        });

        dialog.show();
        // Only the dialog buttons close it, because back presses and outside taps are turned off.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //如果字符串的长度超过50，设置dialog宽高
        if (operate == 4 && detail.getExamineReason().length() > 50) {
            // Sizing runs after show(): the width fills the screen and the height is half the
            // second value from getWidthAndHeight.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = CommonUtils.getWidthAndHeight(this.activity)[1] / 2;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The arguments are read here, before initViews uses mode and before initRecyclerView uses
        // type, flag and mode. Without arguments all three stay 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.flag = bundle.getInt("flag");
            this.type = bundle.getInt("type");
            this.mode = bundle.getInt("mode");
        }

        this.initViews();
        ImageUtils.setIcon(this.activity, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.ic_no_coupon, this.icon);
        this.dataList = new ArrayList();
        // The empty text names the kind of activity only when flag is 1; types outside 0 to 3 keep
        // the layout's own text.
        switch(this.type) {
            case 0:
                this.emptyText.setText(this.flag == 1 ? "暂未添加普通活动" : "暂无数据");
                break;
            case 1:
                this.emptyText.setText(this.flag == 1 ? "暂未添加评价有礼活动" : "暂无数据");
                break;
            case 2:
                this.emptyText.setText(this.flag == 1 ? "暂未添加生日有礼活动" : "暂无数据");
                break;
            case 3:
                this.emptyText.setText(this.flag == 1 ? "暂未添加平台活动" : "暂无数据");
        }

        this.initRecyclerView();
        // The spinner is turned on by hand for the first load; both list callbacks turn it off.
        this.refreshLayout.setRefreshing(true);
        this.refreshLayout.setOnRefreshListener(() -> {
            this.refreshData();
        });
        this.loadingDialog.show();
        // The first request uses pageNo, which the constructor set to 1.
        this.presenter.getActivityList(this.pageNo, this.type, this.flag);
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.refresh.activity");
        // The receiver is registered on the host activity, so onDestroy unregisters it from that
        // same activity.
        this.activity.registerReceiver(this.refreshReceiver, filter);
    }

    @Override
    public void onDestroy() {
        try {
            this.activity.unregisterReceiver(this.refreshReceiver);
        } catch (IllegalArgumentException ignored) {
            // Not registered when onLazyLoad never ran.
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    public MarketingActivityPresenter initPresener() {
        return new MarketingActivityPresenter();
    }

    @Override
    public void getActivityDetailSuccess(ActivityDetail detail, int operate) {
        // This builds the same intent as openCreatePage, with the presenter's operate as editMode,
        // but without the double-click guard.
        this.loadingDialog.dismiss();
        this.startActivity((new Intent(this.activity, CreateActivitiesActivity.class)).putExtra("type", detail.getActType()).putExtra("data", JSON.toJSONString(detail)).putExtra("editMode", operate));
    }

    @Override
    public void getActivityListFail(String error) {
        this.refreshLayout.setRefreshing(false);
        this.loadingDialog.dismiss();
        // Only a failed later page rolls pageNo back and tells the adapter. A failed first page
        // just stops the spinners and leaves the current list in place.
        if (this.pageNo > 1) {
            --this.pageNo;
            this.adapter.loadMoreFail();
        }
        ToastUtils.showToast(this.activity, error, 2);
    }

    @Override
    public void getActivityListSucc(List<ActivityDetail> result) {
        this.refreshLayout.setRefreshing(false);
        this.loadingDialog.dismiss();
        if (this.pageNo > 1) {
            // On a later page, a non-empty result is appended and load-more continues; a result
            // that listIsNotEmpty rejects ends load-more.
            if (TextFormatUtils.listIsNotEmpty(result)) {
                this.dataList.addAll(result);
                this.adapter.setNewData(this.dataList);
                this.adapter.loadMoreComplete();
            } else {
                this.adapter.loadMoreEnd();
            }

        } else {
            // The first page replaces the whole list and decides whether the empty view shows.
            this.dataList.clear();
            this.dataList.addAll(result);
            this.adapter.setNewData(this.dataList);
            this.adapter.notifyDataSetChanged();
            this.adapter.loadMoreComplete();
            if (this.dataList.isEmpty()) {
                this.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.emptyLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Returns true only for flag 1 with type 1 or 2 and a non-empty loaded list; every other
     * combination returns false, even with data.
     */
    public boolean hasUnderwayActivity() {
        if (this.flag == 1 && (this.type == 1 || this.type == 2)) {
            return TextFormatUtils.listIsNotEmpty(this.dataList);
        }
        return false;
    }

    @Override
    public void updateStatusFail(String error) {
        this.loadingDialog.dismiss();
        ToastUtils.showToast(this.activity, error, 2);
    }

    @Override
    public void updateStatusSucc(Boolean result, int operate) {
        this.loadingDialog.dismiss();
        // The toast text depends on operate: 1 means started, 2 means taken down, and anything
        // else means deleted. Page 1 is then reloaded to show the change.
        ToastUtils.showToast(this.activity, operate == 1 ? "活动开始成功" : (operate == 2 ? "活动下架成功" : "活动删除成功"), 1);
        this.onRefresh();
    }

    /**
     * The view fields are filled from the binding in initViews and stay null until onLazyLoad
     * runs.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView icon;
    TextView emptyText;
    LinearLayout emptyLayout;
    private int flag;
    private int pageNo;
    private int type;
    private int mode;
    /**
     * Holds every loaded page in order; it is created in onLazyLoad.
     */
    private List<ActivityDetail> dataList;
    private CommonEventAdapter adapter;
    private IWXAPI wxApi;
    /**
     * Created in the constructor so that onDestroy always has a receiver to unregister.
     */
    private final BroadcastReceiver refreshReceiver;
}
