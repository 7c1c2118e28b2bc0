/*
 * Shows one craftsman's live orders, with a statistics line above the list. On first lazy load it
 * reads the craftsman id from its arguments and fires two presenter requests in parallel. It uses
 * one loading dialog and two in-flight flags, so the dialog closes only after both the statistics
 * and the list callbacks have returned, whether they succeed or fail. Each callback does nothing
 * once the host activity is finishing or destroyed.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerTitleBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.adapter.RealTimeOrderListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.model.CraftsmanStatisticsResult;
import com.prilarex.xinmei.merchant.ui.workbench.model.OrderDetail;
import com.prilarex.xinmei.merchant.workbench.helper.RealTimeOrderPresenter;

import java.text.MessageFormat;
import java.util.List;

public class RealTimeOrderFragment extends BasePresenterFragment<RecyclerTitleBinding, RealTimeOrderPresenter> implements RealTimeOrderView {

    private String craftsmanId;
    private boolean loadingStatistics;
    private boolean loadingOrders;
    private RealTimeOrderListAdapter adapter;
    RecyclerView orderList;
    TextView statisticsText;
    ImageView avatarImage;
    TextView emptyText;
    LinearLayout emptyLayout;

    @Override
    public RealTimeOrderPresenter initPresener() {
        return new RealTimeOrderPresenter();
    }

    /**
     * Called by all four callbacks after clearing their own flag; the first reply leaves the
     * dialog up because the other flag is still true.
     */
    private void hideLoadingIfIdle() {
        if (!loadingStatistics && !loadingOrders) loadingDialog.dismiss();
    }

    private void bindViews() {
        orderList = binding.recyclerView;
        // The statistics line is drawn into the view the binding names emptyText, while the
        // include's emptyText and emptyLayout hold the empty-state placeholder.
        statisticsText = binding.emptyText;
        avatarImage = binding.includedTitle.avatarImage;
        emptyText = binding.includedTitle.emptyText;
        emptyLayout = binding.includedTitle.emptyLayout;
    }

    private void setupRecyclerView() {
        orderList.setHasFixedSize(true);
        orderList.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new RealTimeOrderListAdapter(R.layout.item_real_time_order);
        orderList.setAdapter(adapter);
    }

    /**
     * The id travels through the fragment arguments, which survive recreation, and is read back in
     * onLazyLoad.
     */
    public static RealTimeOrderFragment newInstance(String craftsmanId) {
        RealTimeOrderFragment fragment = new RealTimeOrderFragment();
        Bundle arguments = new Bundle();
        arguments.putString("craftsmanId", craftsmanId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onLazyLoad() {
        // Views are bound here rather than in initData, so every view field stays null until the
        // first lazy load runs.
        super.onLazyLoad();
        bindViews();
        if (getArguments() != null) {
            craftsmanId = getArguments().getString("craftsmanId");
        }
        ImageUtils.setIcon(activity, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.btn_default, avatarImage);
        emptyText.setText("暂无实时客情");
        setupRecyclerView();
        loadingDialog.show();
        // Both flags must be set before either request starts, or a fast first reply would find
        // the other flag false and close the dialog too early.
        loadingStatistics = true;
        loadingOrders = true;
        presenter.getRealTimeOrderStatistics(craftsmanId);
        // The store id comes from shared preferences, not from the arguments; the craftsman id is
        // null if the fragment was created without arguments.
        presenter.getRealTimeOrderListForCraftsman(PreferenceUtils.getString("storeId"), craftsmanId);
    }

    @Override
    public void getRealTimeOrderListForCraftsmanFail(String msg) {
        // Skipping UI work when the activity is going away avoids touching the dialog and views of
        // a dead screen; the in-flight flag is left unchanged in that case.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingOrders = false;
            hideLoadingIfIdle();
            ToastUtils.showToast(activity, msg, 2);
        }
    }

    @Override
    public void getRealTimeOrderListForCraftsmanSucc(List<OrderDetail> list) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingOrders = false;
            hideLoadingIfIdle();
            if (TextFormatUtils.listIsNotEmpty(list)) {
                adapter.setNewData(list);
                emptyLayout.setVisibility(View.GONE);
            } else {
                // An empty or null result clears the adapter and shows the placeholder instead of
                // leaving stale rows.
                adapter.setNewData(null);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getRealTimeOrderStatisticsFail(String msg) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingStatistics = false;
            hideLoadingIfIdle();
            ToastUtils.showToast(activity, msg, 2);
        }
    }

    @Override
    public void getRealTimeOrderStatisticsSucc(CraftsmanStatisticsResult result) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            loadingStatistics = false;
            hideLoadingIfIdle();
            // Null counts fall back to 0, so a total of 12 with no in-service count displays
            // 累计订单12，进行中订单0. MessageFormat also groups thousands, so 1234 shows as 1,234.
            int total = result.getTotalCount() == null ? 0 : result.getTotalCount();
            int serviceCount = result.getInServiceCount() == null ? 0 : result.getInServiceCount();
            statisticsText.setText(MessageFormat.format("累计订单{0}，进行中订单{1}", total, serviceCount));
        }
    }
}
