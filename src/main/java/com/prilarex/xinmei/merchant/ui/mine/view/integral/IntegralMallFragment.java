/*
 * Shows a paged list of points-mall goods with pull-to-refresh and load-more. Refresh and the
 * first lazy load reset currentPage to 1, and scrolling to the end increments it; each request
 * goes through the presenter, which answers through queryIntegralGoodsListSucc or
 * queryIntegralGoodsListFail. Those callbacks replace or extend integralList, which the adapter
 * shows and which item clicks index into, and they show or hide the empty layout and stop the
 * loading indicators. Tapping an item's image opens a pager over its comma-separated image URLs,
 * and tapping exchange opens the order screen when the stored score is high enough.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SwipeListBinding;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.presenter.mine.IntegralMallPresenter;
import com.prilarex.xinmei.merchant.ui.mine.adapter.IntegralMallAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.view.IntegralGoodsListView;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallFragment extends BasePresenterFragment<SwipeListBinding, IntegralMallPresenter> implements SwipeRefreshLayout.OnRefreshListener, IntegralGoodsListView {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    private List<IntegralMallModel> integralList;
    private IntegralMallAdapter adapter;
    /**
     * Page number of the latest request, starting at 1. Load-more increments it before asking, and
     * a failed load-more decrements it again, so afterwards it once more names the last page that
     * loaded.
     */
    private int currentPage = 1;

    /**
     * Copies the binding's views into fields used by the callbacks; the empty layout starts hidden
     * and is shown only when page 1 comes back with no items.
     */
    private void bindViews() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        emptyText = binding.headerBinding.noDataText;
        emptyLayout = binding.headerBinding.noDataLayout;
        emptyImage = binding.headerBinding.noDataImage;
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        bindViews();
        int noDataIcon = R.drawable.placeholder_00d3;
        String filterResUrl = "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png";
        String noDataPrompt = "暂无商品";
        emptyText.setText(noDataPrompt);
        ImageUtils.setIcon(activity,filterResUrl,noDataIcon,emptyImage);
        refreshLayout.setOnRefreshListener(this);
        // integralList must exist before any presenter callback arrives, because both result
        // callbacks clear it or append to it.
        integralList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        adapter = new IntegralMallAdapter(R.layout.item_integral_mall);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // When the list scrolls to its end the adapter calls loadNextPage; the success callback
        // then calls loadMoreEnd or loadMoreComplete to decide whether load-more stays available.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        // Positions from the adapter are used to index integralList, so both must hold the same
        // items in the same order.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter,view,position);
        });
    }

    private void loadNextPage() {
        // Pre-increment: the page moves, for example, from 2 to 3 before the request is sent, and
        // queryIntegralGoodsListFail moves it back if page 3 fails.
        presenter.queryIntegralGoodsList(++currentPage);
    }

    private void onItemChildClick(BaseQuickAdapter adapter,View view,int i) {
        switch (view.getId()) {
            case R.id.img_logo:
                // getGoodsImgs holds one or more comma-separated URLs, which openImagePreview
                // splits into pager entries.
                openImagePreview(integralList.get(i).getGoodsImgs());
                break;
            case R.id.tv_exchange:
                // The order screen opens only when the stored score reaches the item's
                // needPoint. A lower score makes the tap do nothing.
                if (Integer.valueOf(Integer.parseInt(PreferenceUtils.getString("score"))) >= integralList.get(i).getNeedPoint()) {
                    startActivity(new Intent(getLifecycleActivity(), ConfirmOrderActivity.class).putExtra("data", integralList.get(i)));
                }
                break;
        }
    }

    /**
     * Resets to page 1 like onRefresh, but shows no loading dialog and sends nothing while the
     * presenter is still null.
     */
    void reloadFirstPage() {
        currentPage = 1;
        if (presenter!=null) {
            presenter.queryIntegralGoodsList(currentPage);
        }
    }

    @Override
    public IntegralMallPresenter initPresener() {
        return new IntegralMallPresenter();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback replace the list instead of appending to
        // it.
        currentPage = 1;
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        presenter.queryIntegralGoodsList(currentPage);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first lazy load takes the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void queryIntegralGoodsListFail(String msg) {
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(activity, msg, 2);
        if (loadingDialog != null) loadingDialog.dismiss();
        // Only a load-more request is rolled back: a failure on page 3 sets currentPage to 2, so
        // the next scroll asks for page 3 again, and the adapter shows its load-more failure
        // state.
        if (currentPage > 1) {
            currentPage--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void queryIntegralGoodsListSucc(List<IntegralMallModel> model) {
        boolean firstPage;
        int listSize;
        // A non-empty page: on page 1 the old items are cleared first; on later pages the new
        // items are appended after them.
        if (TextFormatUtils.listIsNotEmpty(model)) {
            if (currentPage == 1) {
                listSize = integralList.size();
                if (listSize > 0) {
                    integralList.clear();
                }
                emptyLayout.setVisibility(View.GONE);
            }
            integralList.addAll(model);
            // The adapter receives the same integralList instance, so the clicked position always
            // refers to the item shown.
            adapter.setNewData(integralList);
            listSize = model.size();
            // Fewer than 8 items counts as the last page. With 5 items load-more ends; with 8 or
            // more the adapter waits for the next scroll.
            if (listSize < 8) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // An empty page: on page 1 the list is emptied and the empty layout is shown; on a
            // later page the items already loaded stay and load-more simply ends.
            firstPage = currentPage == 1;
            if (firstPage) {
                integralList.clear();
                adapter.setNewData(integralList);
            }
            listSize = integralList.size();
            emptyLayout.setVisibility(firstPage && listSize == 0 ? View.VISIBLE : View.GONE);
            adapter.loadMoreEnd();
        }
        if (loadingDialog != null) loadingDialog.dismiss();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        // Sent after every successful response, whether or not it contained items.
        activity.sendBroadcast(new Intent("prilarex.xinmei.close.dialog"));
    }

    /**
     * Each comma-separated URL becomes one bean, so "a.png,b.png" gives a two-item list. The list
     * is serialised to JSON under list_tag, and type 2 is passed to ImagePagerActivity.
     */
    private void openImagePreview(String uri) {
        ArrayList<CustomerHairstylesBean> imageList = new ArrayList<>();
        int len = uri.split(",").length;
        for (int i = 0; i < len; i++) {
            CustomerHairstylesBean imageBean = new CustomerHairstylesBean();
            imageBean.setUrl(uri.split(",")[i]);
            imageList.add(imageBean);
        }
        Intent intent = new Intent(this.activity, ImagePagerActivity.class);
        intent.putExtra("list_tag", JSON.toJSON(imageList).toString());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    public static IntegralMallFragment newInstance() {
        return new IntegralMallFragment();
    }

}
