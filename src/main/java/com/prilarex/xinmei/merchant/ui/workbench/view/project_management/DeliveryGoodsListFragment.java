/*
 * Shows a store's delivery goods for one category as a paged list, eight rows per request.
 * onLazyLoad reads the values stored by newInstance, sets up the adapter and asks for page 1.
 * Scrolling to the end calls loadNextPage, and onRefresh goes back to page 1. Every load goes
 * through loadGoodsList, whose callback fills goodsList for the adapter and steps pageNum back
 * when a later page fails. A row tap opens CreateDeliveryGoodsActivity; a delete is confirmed in a
 * dialog, sent as a state change, and followed by a reload from page 1.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RecyclerLayoutBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.DeliveryGoodsAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.GoodsItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 外卖商品列表
 */
public class DeliveryGoodsListFragment extends BaseBindingFragment<RecyclerLayoutBinding2> {

    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    private DeliveryGoodsAdapter adapter;
    /**
     * Rows given to the adapter with setNewData; click positions are looked up here, so it has to
     * match what the adapter shows.
     */
    private List<GoodsItemModel> goodsList;

    /**
     * Page being asked for, counted from 1. It is raised before a load-more request and lowered
     * again if that request fails, so it holds the last page requested.
     */
    private int pageNum = 1;
    private String storeId;
    private String storeName;
    private String categoryId;

    /**
     * Takes the list and the empty placeholder from the binding; onLazyLoad calls this before it
     * uses recyclerView.
     */
    private void bindViews() {
        recyclerView = binding.recyclerView;
        emptyLayout = binding.includedTitle.container;
        ImageView tipIcon = binding.includedTitle.ivIcon;
        TextView tipText = binding.includedTitle.tvTip;

    }

    /**
     * Stores the three strings as arguments under the keys onLazyLoad reads back; any of them may
     * be null.
     */
    public static DeliveryGoodsListFragment newInstance(String storeId, String storeName, String categoryId) {
        DeliveryGoodsListFragment fragment = new DeliveryGoodsListFragment();
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putString("storeName", storeName);
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

        // Views are bound first because the adapter setup below needs recyclerView.
        bindViews();
        //获取上个页面数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments these fields stay null and go into the request as null.
            this.storeId = bundle.getString("storeId");
            this.storeName = bundle.getString("storeName");
            this.categoryId = bundle.getString("categoryId");
        }

        //初始化商品列表
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new DeliveryGoodsAdapter(R.layout.item_delivery_goods);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // The dialog is dismissed in either callback of loadGoodsList.
        loadingDialog.show();
        loadGoodsList();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 刷新
     */
    public void onRefresh() {
        // Going back to page 1 makes the success callback clear goodsList before adding, so the
        // list is replaced rather than extended.
        pageNum = 1;
        loadingDialog.show();
        loadGoodsList();
    }

    /*************************************Function start*******************************************************/
    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page is raised before the request so loadGoodsList asks for the next one; onFailure
        // lowers it again.
        pageNum = pageNum + 1;
        loadGoodsList();
    }

    /**
     * recyclerView的选项中子控件的单击事件
     *
     * @param adapter adapter
     * @param view    view
     * @param pos     选中项pos
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        switch (view.getId()) {
            //修改
            case R.id.ll_detail:
                // Sends flag 1, the store and the tapped row's getId value to
                // CreateDeliveryGoodsActivity.
                Intent intent = new Intent(getLifecycleActivity(), CreateDeliveryGoodsActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                intent.putExtra("id", goodsList.get(pos).getId());
                activity.startActivity(intent);
                break;
            //删除
            case R.id.tv_delete:
                //弹出是否确定删除
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, 0)
                        .setTitleText(activity.getString(R.string.tip))
                        .setContentText("确定要删除该外卖商品？")
                        .setCancelText(getLifecycleActivity().getString(R.string.cancel))
                        .setConfirmText(getLifecycleActivity().getString(R.string.confirm))
                        .showCancelButton(true)
                        .setConfirmClickListener(dialog -> confirmDelete(pos, dialog));
                // Tapping outside closes the dialog without deleting anything.
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 确认删除
     */
    private void confirmDelete(int position, SweetAlertDialog sweetAlertDialog) {
        // The position was captured when the dialog was built and is looked up in goodsList only
        // now; the delete uses getItemId, not the getId used for the edit screen.
        sweetAlertDialog.dismissWithAnimation();
        deleteGoods(goodsList.get(position).getItemId());
    }

    /*************************************Network request start*******************************************************/
    /**
     * 外卖商品列表
     */
    private void loadGoodsList() {
        // Records which page this request is for. For example, page 3 is asked for, the user
        // refreshes, and then page 3 answers: 3 differs from pageNum 1, so the answer is ignored.
        final int requestPage = pageNum;
        JSONObject paramObj = new JSONObject();
        paramObj.put("pageNum", pageNum);
        // The page size of 8 must match the size check in onSuccess that decides whether more
        // pages follow.
        paramObj.put("pageSize", 8);
        paramObj.put("categoryId", categoryId);
        paramObj.put("counted", true);
        paramObj.put("storeId", storeId);
        paramObj.put("netType", 1);
        new MerchantApi(ApiUrls.apiHost).getServiceListEmployee(paramObj, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                // Returns at once when the activity is gone, so neither the dialog nor the adapter
                // is touched.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                // Only a load-more failure is rolled back. If page 3 fails, pageNum goes back to 2
                // and the next load-more asks for 3 again. A failed page 1 leaves the current rows
                // in place.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.showToast(activity, msg, 2);
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // A later page that answers after a refresh went back to page 1 is dropped.
                if (jsonObject == null || requestPage != pageNum) {
                    return;
                }

                // The "result" field is parsed as an array of GoodsItemModel.
                List<GoodsItemModel> goodsItemModelList = JSON.parseArray(jsonObject.getString("result"), GoodsItemModel.class);
                if (TextFormatUtils.listIsNotEmpty(goodsItemModelList)) {
                    if (pageNum == 1 && goodsList.size() > 0) {
                        goodsList.clear();
                    }
                    emptyLayout.setVisibility(View.GONE);
                    goodsList.addAll(goodsItemModelList);
                    adapter.setNewData(goodsList);
                    // A page shorter than 8 is the last one: 5 rows call loadMoreEnd. Exactly 8
                    // rows call loadMoreComplete, so one more request is made, which may come back
                    // empty and end loading then.
                    if (goodsItemModelList.size() < 8) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty answer on page 1 clears the list and shows the placeholder; on a
                    // later page it only stops load-more.
                    emptyLayout.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                    if (pageNum == 1) {
                        goodsList.clear();
                        adapter.setNewData(goodsList);
                    }
                    adapter.loadMoreEnd();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 删除外卖商品
     */
    private void deleteGoods(String goodId) {
        // Deletes by sending state 3 instead of removing the row here; onSuccess then reloads from
        // page 1 so the list reflects the server.
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        params.put("state", 3);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        new MerchantApi(ApiUrls.apiHost).updateGoodsState(params,
                new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String msg) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        ToastUtils.showToast(activity, msg, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<Object> baseResponse) {
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ToastUtils.showToast(activity, "删除成功", 1);
                        loadingDialog.dismiss();
                        loadingDialog.show();
                        onRefresh();
                    }
                });
    }
}
