/*
 * Lists a store's services for one category and lets the user toggle which are selected, with a
 * prior selection passed in as a JSON array string. initData reads the arguments, registers a
 * refresh receiver and builds the list. onLazyLoad then sends the first request, and a broadcast
 * naming this category reloads it. The selected flag lives on the adapter's own JSONObject rows,
 * so the object handed to the hosting SelectGoodsActivity on each tap is the same instance the
 * list shows.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter.SelectGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsFragment extends BaseBindingFragment<MerchantOrderBinding> {
    private SelectGoodsAdapter adapter;
    private String categoryId;
    private JSONArray selectedGoods;

    /**
     * Stores the prior selection and the category in the arguments so they survive fragment
     * recreation; initData reads them back under the same two keys.
     */
    public static SelectGoodsFragment newInstance(String selectData, String categoryId) {
        SelectGoodsFragment fragment = new SelectGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectedData", selectData);
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Queries with the storeId from preferences, this categoryId, and fixed state 1 and netType 1;
     * a non-empty result replaces the adapter's whole list.
     */
    private void loadServiceList() {
        loadingDialog.show();
        JSONObject params = new JSONObject();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("state", 1);
        params.put("netType", 1);
        params.put("categoryId", categoryId);

        MerchantApi api = new MerchantApi(ApiUrls.apiHost);
        api.getServiceListEmployee(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                // The response can arrive after the host activity is finishing, so the callback
                // returns before touching the dialog or showing a toast.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, msg, 2);
            }

            @Override
            protected void onSuccess(JSONObject model) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                if (model == null) {
                    return;
                }
                // Only the "result" array is read; if it is missing or empty, the current adapter
                // data is kept and a toast is shown instead.
                JSONArray array = model.getJSONArray("result");
                if (array != null && array.size() > 0) {
                    List<JSONObject> list = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // mark goods that were already selected before
                        if (TextFormatUtils.listIsNotEmpty(selectedGoods)) {
                            boolean isSelected = false;
                            for (int j = 0; j < selectedGoods.size(); j++) {
                                JSONObject selectItem = selectedGoods.getJSONObject(j);
                                if (selectItem.getString("id").equals(item.getString("id"))) {
                                    isSelected = true;
                                    break;
                                }
                            }
                            if (isSelected) {
                                item.put("isSelected", true);
                            }
                        }
                        list.add(item);
                    }
                    adapter.setNewData(list);
                } else {
                    ToastUtils.showToast(activity, "暂无外卖商品", 3);
                }
            }
        });
    }

    private void initRecycler() {
        binding.header.banner.setVisibility(View.GONE);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SelectGoodsAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Flips the flag on the adapter's stored object, redraws only that row, then passes the same
     * object up to the activity; the parameter named adapter is the one that fired the click,
     * which is the field's adapter.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JSONObject item = this.adapter.getData().get(position);
        item.put("isSelected", !item.getBooleanValue("isSelected"));
        adapter.notifyItemChanged(position);
        notifySelected(item);
    }

    private void notifySelected(JSONObject item) {
        // The callback is skipped when no activity is returned; the cast throws ClassCastException
        // if the host is not a SelectGoodsActivity.
        if (getLifecycleActivity() != null) {
            SelectGoodsActivity activity = (SelectGoodsActivity) getLifecycleActivity();
            activity.selectGoods(item);
        }
    }

    @Override
    protected void onLazyLoad() {
        loadServiceList();
    }

    @Override
    protected void initData() {
        // Without arguments, categoryId stays null; an absent or empty selection string leaves
        // selectedGoods null, so no row is pre-marked.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            String selectedData = getArguments().getString("selectedData");
            if (!TextUtils.isEmpty(selectedData)) {
                selectedGoods = JSON.parseArray(selectedData);
            }
        }
        // Not exported, so only broadcasts sent from inside the app reach it; the matching
        // unregister happens in onDestroyView.
        ContextCompat.registerReceiver(activity, refreshReceiver, new IntentFilter("prilarex.xinmei.refresh.deliverygood"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        initRecycler();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onClick(View v) {
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each category fragment registers its own receiver, so comparing the "category" extra
            // with categoryId makes only the matching fragment reload.
            if (intent.getAction().equals("prilarex.xinmei.refresh.deliverygood")) {
                String category = intent.getStringExtra("category");
                if (category != null && category.equals(categoryId)) {
                    loadServiceList();
                }
            }
        }
    };
}
