/*
 * Shows one customer's records in a single RecyclerView. The type argument passed to newInstance
 * selects the adapter, the presenter request and the empty-state message. initData builds the
 * views, reads the arguments, creates the adapter and registers a broadcast receiver. onLazyLoad
 * then calls onRefresh, which resets page to 1 and calls loadData. Load-more handlers advance the
 * shared page counter and request again. The presenter answers through the CustomerRecordView
 * callbacks, which replace the list on page 1 or append to it on later pages, then toggle the
 * empty layout and dismiss the loading dialog. Consume records trigger a second request for
 * comments, which are merged into rows already shown.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerLayoutBinding2;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.order.adapter.ReferenceHairHistoryAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.CustomerConsumeAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.DeliveryRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.PrivilegeCardRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.TimeCardRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.card.CustomerRecordPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardUserSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.OrderInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消费记录(type=0),外卖商品(type=1),次卡(type=2),特权卡(type=3),历史发型(其他)
 */
public class CustomerRecordFragment extends BasePresenterFragment<RecyclerLayoutBinding2, CustomerRecordPresenter> implements CustomerRecordView {

    /**
     * Created only for type 0. getCommentListSuccess and getUserConsumeRecordListSucc dereference
     * it without a null check.
     */
    private CustomerConsumeAdapter consumeAdapter;
    /**
     * Backing list shared by type 0 and type 1. A non-empty first page replaces it, and later
     * pages are appended to it, so it always holds every page loaded since the last refresh.
     */
    private List<OrderInfo> recordList;

    private DeliveryRecordAdapter deliveryAdapter;
    private TimeCardRecordAdapter timeCardAdapter;
    private PrivilegeCardRecordAdapter privilegeAdapter;
    private ReferenceHairHistoryAdapter hairHistoryAdapter;
    /**
     * Type 2's own backing list, filled the same way as recordList. It stays null until a
     * non-empty first page arrives.
     */
    private List<CardUserSummary> timeCardList;
    /**
     * One-based page index shared by every type. Load-more handlers increment it before
     * requesting. getUserConsumeRecordListFail steps it back, so a retry asks for the same page
     * again.
     */
    private int page = 1;
    private String storeId;
    private int type; //0:消费记录 1:外卖商品 2:次卡 3:特权卡 其他:历史发型
    private String uid;
    /**
     * Final, so getHairHistoryList clears and refills this same instance and then notifies the
     * adapter that was constructed with it.
     */
    private final List<CustomerHairstylesBean> hairstyles = new ArrayList<>();

    RecyclerView recyclerView;
    ImageView iconView;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Pulls the list and empty-state views from the binding. It must run before loadData or any
     * callback touches emptyText or emptyLayout.
     */
    private void initViews() {
        recyclerView = binding.recyclerView;
        iconView = binding.includedTitle.emptyIcon;
        emptyText = binding.includedTitle.emptyText;
        emptyLayout = binding.includedTitle.emptyLayout;

        //空布局距顶部50dp
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, CommonUtils.dip2px(activity, 50), 0, 0);
        emptyLayout.setLayoutParams(params);
        // Stays hidden until a result callback finds nothing to show.
        emptyLayout.setVisibility(View.GONE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initAdapter() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        if (type == 0) {
            consumeAdapter = new CustomerConsumeAdapter();
            recyclerView.setAdapter(consumeAdapter);
            consumeAdapter.setOnLoadMoreListener(() -> loadNextConsumePage(), recyclerView);
        } else if (type == 1) {
            deliveryAdapter = new DeliveryRecordAdapter();
            recyclerView.setAdapter(deliveryAdapter);
            deliveryAdapter.setOnLoadMoreListener(() -> loadNextDeliveryPage(), recyclerView);
        } else if (type == 2) {
            timeCardAdapter = new TimeCardRecordAdapter();
            recyclerView.setAdapter(timeCardAdapter);
            timeCardAdapter.setOnLoadMoreListener(() -> loadNextTimeCardPage(), recyclerView);
        } else if (type == 3) {
            privilegeAdapter = new PrivilegeCardRecordAdapter();
            recyclerView.setAdapter(privilegeAdapter);
        } else {
            hairHistoryAdapter = new ReferenceHairHistoryAdapter(hairstyles);
            hairHistoryAdapter.setOnLoadMoreListener(() -> loadNextHairHistoryPage(), recyclerView);
            recyclerView.setAdapter(hairHistoryAdapter);
        }
    }

    /**
     * 加载下一页
     */
    private void loadNextConsumePage() {
        // The three load-more handlers below are identical: each advances page and lets loadData
        // dispatch on type.
        page++;
        loadData();
    }

    private void loadNextDeliveryPage() {
        page++;
        loadData();
    }

    private void loadNextTimeCardPage() {
        page++;
        loadData();
    }


    /**
     * Stores type, storeId and uid in the fragment arguments under the keys that initData reads
     * back. Values kept in arguments survive the fragment being recreated by the system.
     */
    public static CustomerRecordFragment newInstance(int type, String storeId, String uid) {
        Bundle bundle = new Bundle();
        CustomerRecordFragment customerRecordFragment = new CustomerRecordFragment();
        bundle.putInt("type", type);
        bundle.putString("storeId", storeId);
        bundle.putString("uid", uid);
        customerRecordFragment.setArguments(bundle);
        return customerRecordFragment;
    }


    private void loadNextHairHistoryPage() {
        // Pre-increments page so the request asks for the next page. It calls the presenter
        // directly instead of going through loadData, so the empty text is not set again here.
        presenter.getHairHistory(++page, uid);
    }

    /**
     * Sets the empty message before requesting, so the text is already in place when a callback
     * shows emptyLayout. For example, with type 2 and page 3 it calls
     * getUserTimeCardRecordList(storeId, uid, 3). Type 3 ignores page.
     */
    private void loadData() {
        if (type == 0) {
            emptyText.setText("暂无消费记录");
            presenter.getUserConsumeRecordList(storeId, uid, page);
        } else if (type == 1) {
            emptyText.setText("暂无外卖商品");
            presenter.getUserDeliveryGoodsRecordList(storeId, uid, page);
        } else if (type == 2) {
            emptyText.setText("暂无次卡消费记录");
            presenter.getUserTimeCardRecordList(storeId, uid, page);
        } else if (type == 3) {
            emptyText.setText("暂无特权卡记录");
            presenter.getPrivilegeCardUserByUid(storeId, uid);
        } else {
            emptyText.setText("暂无历史发型");
            presenter.getHairHistory(page, uid);
        }
    }

    /**
     * Registered in initData and unregistered in onDestroy. Only a type 0 fragment reacts,
     * reloading from page 1 when the broadcast carries the action it was registered for.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (type == 0) {
                if (intent.getAction().equals("prilarex.xinmei.catalogue.finish")) {
                    onRefresh();
                }
            }
        }
    };

    /**
     * The first visible load goes through onRefresh, so it starts at page 1 with the loading
     * dialog shown.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        onRefresh();
    }

    /**
     * Compares every loaded row with every returned comment by order id, for example 10 rows times
     * 3 comments gives 30 comparisons. Each match sets the comment on the row and refreshes only
     * that row's position. Because recordList spans all loaded pages, comments for a later page
     * still find their rows. If listIsNotEmpty rejects the data, nothing changes.
     */
    @Override
    public void getCommentListSuccess(List<OrderInfo.OrderComment> data) {
        if (TextFormatUtils.listIsNotEmpty(data)) {
            for (int i = 0; i < recordList.size(); i++) {
                OrderInfo record = recordList.get(i);
                for (OrderInfo.OrderComment comment : data) {
                    if (record.getOrderId().equals(comment.getOrderId())) {
                        record.setComment(comment);
                        consumeAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * On page 1 a non-empty result replaces recordList. On later pages a non-empty result is
     * appended and load-more completes, while an empty result ends load-more. The empty layout
     * then follows whether recordList has any rows.
     */
    @Override
    public void getDeliveryRecordListSuccess(List<OrderInfo> records) {
        if (page == 1) {
            if (TextFormatUtils.listIsNotEmpty(records)) {
                recordList = records;
                deliveryAdapter.setNewData(recordList);
            }
        } else {
            if (TextFormatUtils.listIsNotEmpty(records)) {
                recordList.addAll(records);
                deliveryAdapter.setNewData(recordList);
                deliveryAdapter.loadMoreComplete();
            } else {
                deliveryAdapter.loadMoreEnd();
            }
        }

        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(recordList) ? View.GONE : View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 历史发型列表回调
     *
     * @param hairstyleInfos 当前页数据
     */
    @Override
    public void getHairHistoryList(List<CustomerHairstylesBean> hairstyleInfos) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // On page 1 the list is cleared, and load-more stays enabled only if at least 6 items came
        // back, so a first page of 4 counts as the end. On later pages an empty result ends
        // load-more and any other result completes it.
        if (hairstyleInfos != null) {
            if (page == 1) {
                hairstyles.clear();
                hairHistoryAdapter.setEnableLoadMore(hairstyleInfos.size() >= 6);
            } else {
                if (hairstyleInfos.size() == 0) {
                    hairHistoryAdapter.loadMoreEnd();
                } else {
                    hairHistoryAdapter.loadMoreComplete();
                }
            }

            hairstyles.addAll(hairstyleInfos);
            hairHistoryAdapter.notifyDataSetChanged();
            // Shown only for an empty first page. An empty later page keeps the earlier rows
            // visible.
            emptyLayout.setVisibility(page == 1 && hairstyleInfos.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // A null result leaves the current items untouched and shows the empty state only on
            // page 1.
            emptyLayout.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getPrivilegeCardUserByUid(List<PrivilegeCardInfo> cardInfoList) {
        privilegeAdapter.setNewData(cardInfoList);
        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(cardInfoList) ? View.GONE : View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            uid = bundle.getString("uid");
            storeId = bundle.getString("storeId");
        }
        ImageUtils.setIcon(activity, "http://xq-dev.oss-cn-shenzhen.aliyuncs.com/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.icon_loading_receipt_detail, iconView);

        recordList = new ArrayList<>();
        initAdapter();
        // Registered on the host activity rather than on the fragment, so it must be unregistered
        // in onDestroy; otherwise Android reports a leaked receiver when the activity closes.
        activity.registerReceiver(refreshReceiver, new IntentFilter("prilarex.xinmei.catalogue.finish"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(refreshReceiver);
    }

    @Override
    public CustomerRecordPresenter initPresener() {
        return new CustomerRecordPresenter();
    }

    @Override
    public void getUserConsumeRecordListFail(String errorMsg) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (page > 1) {
            page--;
            if (consumeAdapter != null) {
                consumeAdapter.loadMoreFail();
            } else if (deliveryAdapter != null) {
                deliveryAdapter.loadMoreFail();
            } else if (timeCardAdapter != null) {
                timeCardAdapter.loadMoreFail();
            } else if (hairHistoryAdapter != null) {
                hairHistoryAdapter.loadMoreFail();
            }
        }
        ToastUtils.showToast(activity, errorMsg, 2);
    }

    @Override
    public void getUserConsumeRecordListSucc(List<OrderInfo> orderRecords) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (page == 1) {
            if (TextFormatUtils.listIsNotEmpty(orderRecords)) {
                recordList = orderRecords;
                consumeAdapter.setNewData(recordList);
                presenter.getComment(orderRecords);
            }
        } else {
            if (TextFormatUtils.listIsNotEmpty(orderRecords)) {
                recordList.addAll(orderRecords);
                consumeAdapter.setNewData(recordList);
                consumeAdapter.loadMoreComplete();
                presenter.getComment(orderRecords);
            } else {
                consumeAdapter.loadMoreEnd();
            }
        }

        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(recordList) ? View.GONE : View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getUserTimeCardRecordList(List<CardUserSummary> userTimeCardRecord) {
        if (page == 1) {
            if (TextFormatUtils.listIsNotEmpty(userTimeCardRecord)) {
                timeCardList = userTimeCardRecord;
                timeCardAdapter.setNewData(timeCardList);
            }
        } else {
            if (TextFormatUtils.listIsNotEmpty(userTimeCardRecord)) {
                timeCardList.addAll(userTimeCardRecord);
                timeCardAdapter.setNewData(timeCardList);
                timeCardAdapter.loadMoreComplete();
            } else {
                timeCardAdapter.loadMoreEnd();
            }
        }

        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(timeCardList) ? View.GONE : View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called from onLazyLoad and from the broadcast receiver. Unlike the result callbacks, it does
     * not check loadingDialog for null before showing it.
     */
    public void onRefresh() {
        loadingDialog.show();
        page = 1;
        loadData();
    }
}
