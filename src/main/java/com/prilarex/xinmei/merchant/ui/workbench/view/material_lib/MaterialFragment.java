/*
 * Shows one category of materials as a paged two-column grid, eight items per page, with
 * pull-to-refresh and load-more. The type argument picks between the shared library endpoint and
 * the employee's own materials. pageNum is the shared cursor: reloadFirstPage resets it to 1,
 * loadNextPage increments it, and loadMaterials reads it both when it builds the request and in
 * its callbacks. initData has to run before onLazyLoad because it creates the views, the receiver
 * and the api, and reads the arguments. Tapping an item opens a web poster page built from the
 * item and the category alias.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.GridSpacingItemDecoration;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.adapter.MaterialLibAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialFragment extends BaseBindingFragment<RefreshListBinding> {

    private MaterialLibAdapter adapter;
    private LinearLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;
    private int pageNum = 1;
    private String categoryId;
    private int categoryAlias;
    private MerchantApi api;
    private int type = 0; // 0:素材库 ，1:我的素材
    /**
     * Reacts only in "my materials" mode. type is checked at receive time, so it sees the value
     * initData read from the arguments.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (type == 1 && intent.getAction().equals("prilarex.xinmei.refresh.material")) {
                String content = intent.getStringExtra("url");
                String id = intent.getStringExtra("id");
                int refreshType = intent.getIntExtra("type", 0);
                if (refreshType == 0) { // 不等于0即重新加载
                    // A patch needs both the id and the "url" extra, which becomes the item's new
                    // content; if either is empty, the broadcast is ignored.
                    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Searches the loaded items by id and updates and redraws only the first
                    // match; an id that is not loaded changes nothing.
                    List<MaterialItem> list = adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        MaterialItem item = list.get(i);
                        if (item.getId().equals(id)) {
                            item.setContent(content);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } else {
                    // Any non-zero type shows the spinner and restarts from page 1, which discards
                    // the loaded pages.
                    swipeRefresh.setRefreshing(true);
                    reloadFirstPage();
                }
            }
        }
    };

    public static MaterialFragment newInstance(int type, String categoryId, int categoryAlias) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putInt("categoryAlias", categoryAlias);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadMaterials() {
        // Captured so the callback can tell whether pageNum has moved since this request was sent,
        // for example after a pull-to-refresh reset it to 1.
        final int requestPage = pageNum;
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("categoryId", categoryId);
        params.put("status", 1);
        params.put("pageNum", pageNum);
        // The page size of 8 is also the threshold used on success: a full first page enables
        // load-more.
        params.put("pageSize", 8);
        // In "my materials" mode, the list is scoped to the craftsmanId from preferences unless
        // roleType is -1.
        if (type == 1 && PreferenceUtils.getInt("roleType") != -1) {
            params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        }
        HttpResultObserver<BaseModel<List<MaterialItem>>> observer = new HttpResultObserver<BaseModel<List<MaterialItem>>>() {
            @Override
            protected void onFailure(String msg) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                // A failed later page rolls pageNum back so the next load-more asks for the same
                // page again; for example, 2→3 fails and returns to 2. A first-page failure keeps
                // page 1 and leaves the list unchanged.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.showToast(activity, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<MaterialItem>> model) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // A later page that answers after a refresh went back to page 1 is dropped.
                if (requestPage != pageNum) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                List<MaterialItem> list = model.getResult();
                if (TextFormatUtils.listIsNotEmpty(list)) {
                    // Example: a first page of 8 items enables load-more, while a first page of 5
                    // disables it, so a short first page marks the end of the list.
                    if (pageNum == 1) {
                        emptyLayout.setVisibility(View.GONE);
                        adapter.setNewData(list);
                        adapter.setEnableLoadMore(list.size() >= 8);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty first page shows the empty layout and clears the grid; an empty
                    // later page tells the adapter there is nothing more to load.
                    if (pageNum == 1) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        adapter.setNewData(null);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        };
        // Both endpoints share the same parameters and observer; only the call differs by type.
        if (type == 1) {
            api.getMyMaterialList(params, observer);
        } else {
            api.getMaterialList(params, observer);
        }
    }

    private void initRecycler() {
        swipeRefresh = binding.refreshLayout;
        swipeRefresh.setOnRefreshListener(this::reloadFirstPage);

        RecyclerView recyclerView = binding.listView;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new MaterialLibAdapter(0);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        // Binds load-more to this recycler so that scrolling to the end calls loadNextPage, which
        // advances pageNum before requesting.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        // Two columns with 15dp spacing between cells.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.dip2px(activity, 15), true, 0));

        emptyLayout = binding.filterSection.emptyLayout;
        binding.filterSection.emptyText.setText("暂无数据");
        ImageUtils.setIcon(activity, "http://media.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3, binding.filterSection.emptyIcon);
        emptyLayout.setVisibility(View.GONE);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated fast taps are ignored so that one item doesn't open the poster page twice.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        MaterialItem item = this.adapter.getData().get(position);
        String storeId = PreferenceUtils.getString("storeId");
        String employeeParam = "";
        if (PreferenceUtils.getInt("roleType") != -1) {
            employeeParam = "&employeeId=" + PreferenceUtils.getString("craftsmanId");
        }
        // In "my materials" mode, the item's materialId is the material and its own id goes in as
        // materialStoreId, with isCreate 0. In library mode, the item id is the material and
        // isCreate is 1. Example: type 1, storeId "s", item id "a", materialId "m", alias 3,
        // roleType -1 gives "?storeId=s&materialId=m&materialStoreId=a&posterType=3&isCreate=0".
        String materialId = type == 1 ? item.getMaterialId() : item.getId();
        String materialStoreId = type == 1 ? "&materialStoreId=" + item.getId() : "";
        int isCreate = type == 0 ? 1 : 0;
        String params = String.format("?storeId=%s&materialId=%s%s%s&posterType=%s&isCreate=%s", storeId, materialId, materialStoreId, employeeParam, categoryAlias, isCreate);

        // Passes the alias, the type and the item id to the web view activity as a JSON string
        // beside the URL.
        String data = new JSONObject().fluentPut("categoryAlias", categoryAlias)
                .fluentPut("type", type).fluentPut("materialStoreId", item.getId()).toJSONString();
        startActivity(new Intent(activity, CommonWebViewActivity.class).putExtra("type", "material_poster")
                .putExtra("data", data)
                .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_poster/index.html#/" + params));
    }

    /**
     * Used by pull-to-refresh and by the reload broadcast; the requestPage check in loadMaterials
     * drops any later page still in flight.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        loadMaterials();
    }

    private void loadNextPage() {
        pageNum++;
        loadMaterials();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Runs only after initData has created swipeRefresh and the api and read categoryId, since
        // it depends on all three.
        swipeRefresh.setRefreshing(true);
        loadMaterials();
    }

    @Override
    protected void initData() {
        initRecycler();
        ContextCompat.registerReceiver(activity, refreshReceiver, new IntentFilter("prilarex.xinmei.refresh.material"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        api = new MerchantApi(ApiUrls.apiHost);

        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            categoryAlias = getArguments().getInt("categoryAlias");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onClick(View v) {
    }
}
