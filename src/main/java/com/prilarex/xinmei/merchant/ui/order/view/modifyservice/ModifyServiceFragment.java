/*
 * Requests the services for a store, employee and order from MerchantApi, shows them in a list
 * through ListItemAdapter, and lets the user raise or lower the quantity of each item. initData
 * reads the arguments and creates the adapter; onLazyLoad then uses that adapter and recyclerView
 * to add padding and start the request. Each quantity change is written into serviceList and
 * reported, together with tabType and the new total, to the host activity, which must implement
 * ServiceItemChangeListener. With showDialog set to false, no loading dialog is shown, and a
 * broadcast goes out after a failed load or a load that returns items.
 */
package com.prilarex.xinmei.merchant.ui.order.view.modifyservice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseFragment;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.databinding.FragmentModifyServiceBinding;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.adapter.ListItemAdapter;

/**
 * 修改服务
 */
public class ModifyServiceFragment extends BaseFragment<FragmentModifyServiceBinding>
        implements BaseQuickAdapter.OnItemChildClickListener {
    RelativeLayout emptyView;
    RecyclerView recyclerView;
    private ListItemAdapter adapter;
    private String category;
    private String orderId;
    private String storeId;
    private String employeeId;
    private int pageType;
    private int tabType;
    /**
     * Filled from the server response; the click handler edits quantities in these objects, not in
     * the adapter's parsed copy.
     */
    private JSONArray serviceList;
    /**
     * Controls both the loading dialog and, when false, the broadcast in notifyProjectUpdated.
     */
    private boolean showDialog = true;
    /**
     * A value of -1 leaves takeType out of the request.
     */
    private int takeType;


    /**
     * craftsmanId is later read back as employeeId, and classTag as category.
     */
    public static ModifyServiceFragment newInstance(int tabType, String classTag,
                                                    String orderId, String craftsmanId,
                                                    int pageType, String json,
                                                    String storeId, int takeType) {
        Bundle bundle = new Bundle();
        ModifyServiceFragment fragment = new ModifyServiceFragment();
        bundle.putInt("tabType", tabType);
        bundle.putInt("pageType", pageType);
        bundle.putString("orderId", orderId);
        bundle.putString("category", classTag);
        bundle.putString("craftsmanId", craftsmanId);
        bundle.putString("json", json);
        bundle.putString("storeId", storeId);
        bundle.putInt("takeType", takeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Converts 12 dp and 20 dp to pixels for the side, bottom and top padding.
        int padding = CommonUtils.dip2px(activity, 12);
        int marginTop = CommonUtils.dip2px(activity, 20);
        recyclerView.setPaddingRelative(padding, marginTop, padding, padding);
        // Lets rows scroll into the padding area instead of being cut off at it.
        recyclerView.setClipToPadding(false);
        adapter.setOnItemChildClickListener(this);
        loadServiceList();
    }

    /**
     * 获取套餐和项目服务
     */
    private void loadServiceList() {
        if (showDialog) {
            loadingDialog.show();
        }
        JSONObject param = new JSONObject();
        // An empty or missing storeId falls back to the value saved under "storeId".
        if (TextUtils.isEmpty(storeId)) {
            storeId = PreferenceUtils.getString("storeId");
        }
        param.put("storeId", storeId);
        param.put("employeeId", employeeId);
        param.put("orderId", orderId);//订单id
        param.put("state", 1);
        // When pageType is 1, netType is 1 and the category goes under "categoryId"; for any other
        // pageType, netType is 0 and the key is "category".
        param.put("netType", pageType == 1 ? 1 : 0);
        if (takeType != -1) {
            param.put("takeType", takeType);
        }
        param.put(pageType == 1 ? "categoryId" : "category", category);
        new MerchantApi(ApiUrls.apiHost).getServiceListEmployee(param, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String str) {
                // UI work runs only while the activity exists and is neither finishing nor
                // destroyed.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Sends the broadcast on failure as well, when showDialog is false.
                    notifyProjectUpdated();
                    loadingDialog.dismiss();
                    ToastUtils.showToast(activity, str, 2);
                }
            }

            @Override
            protected void onSuccess(JSONObject result) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.dismiss();
                    // A null result leaves the list unchanged, after the loading dialog has been
                    // closed.
                    if (result == null) return;
                    serviceList = result.getJSONArray("result");

                    // A null or empty result still replaces serviceList, so later item clicks do
                    // nothing; no broadcast is sent in that case.
                    if (serviceList != null && serviceList.size() > 0) {
                        recyclerView.setBackgroundColor(Color.WHITE);
                        adapter.setData(serviceList);
                        // The adapter gets new objects parsed from the JSON, separate from
                        // serviceList.
                        adapter.setNewData(JSON.parseArray(serviceList.toJSONString(), JSONObject.class));
                        notifyProjectUpdated();
                    } else {
                        ToastUtils.showToast(activity, "该手艺人暂未关联服务项目", 3);
                    }
                }
            }
        });
    }

    /**
     * 计算选中的总数
     */
    private int totalQuantity() {
        // Adds only positive quantities, so missing values (read as 0) and negative ones count as
        // zero; for quantities 2, 0 and 3 the result is 5. serviceList must not be null.
        int sum = 0;
        for (int i = 0; i < serviceList.size(); i++) {
            int quantity = serviceList.getJSONObject(i).getIntValue("quantity");
            if (quantity > 0) {
                sum = sum + quantity;
            }
        }
        return sum;
    }

    private void bindViews() {
        emptyView = binding.emptyInclude.emptyLayout;
        recyclerView = binding.recyclerView;
    }

    private void notifyProjectUpdated() {
        if (!showDialog) {
            // Sent only when setShowDialog(false) was called.
            activity.sendBroadcast(new Intent("prilarex.xinmei.get.project"));
        }
    }

    @Override
    protected void initData() {
        // Must run first, because emptyView and recyclerView are used below.
        bindViews();
        Bundle bundle = getArguments();
        // Without arguments, no adapter is created, and onLazyLoad needs one.
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            storeId = bundle.getString("storeId");
            pageType = bundle.getInt("pageType");
            category = bundle.getString("category");
            employeeId = bundle.getString("craftsmanId");
            tabType = bundle.getInt("tabType", 0);
            // Defaults to 0, so takeType is sent unless -1 was passed in explicitly.
            takeType = bundle.getInt("takeType");
            String json = bundle.getString("json");
            emptyView.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
            // A non-empty json argument fills the adapter before the request returns.
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = JSON.parseArray(json);
                adapter = new ListItemAdapter(activity, array);
            } else {
                adapter = new ListItemAdapter(activity);
            }
            adapter.setPageType(2);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // These views can be null when the row is not laid out; the click is then ignored below.
        TextView quantityView = (TextView) adapter.getViewByPosition(recyclerView, position, R.id.tv_quantity);
        ImageView minusView = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.iv_subtraction);
        // Clicks before a successful load, or on positions past the list, are ignored.
        if (serviceList == null || position >= serviceList.size()) return;
        JSONObject jsonObject = serviceList.getJSONObject(position);
        int quantity = jsonObject.getIntValue("quantity");
        int id = view.getId();
        if (quantityView == null || minusView == null) return;
        if (id == R.id.iv_subtraction) {
            // A quantity never drops below 0; at 0 a toast is shown instead.
            if (quantity > 0) {
                quantity--;
                // When the quantity reaches 0 the number goes back to its normal color.
                if (quantity == 0) {
                    quantityView.setTextColor(ContextCompat.getColor(activity, R.color.col_333));
                    minusView.setImageResource(R.drawable.shape_color_ee414e_round_left8);
                }
                quantityView.setText(String.valueOf(quantity));
                // Writing to the shared JSONObject lets totalQuantity count the new value.
                jsonObject.put("quantity", quantity);
                ((ServiceItemChangeListener) activity).changeServiceItem(jsonObject, tabType, totalQuantity());
            } else {
                ToastUtils.showToast(activity, "数量不可小于0", 3);
            }
        } else if (id == R.id.iv_select) {
            // The first increment from 0 turns the number orange.
            if (quantity == 0) {
                quantityView.setTextColor(ContextCompat.getColor(activity, R.color.colorOrange));
                minusView.setImageResource(R.drawable.shape_color_ee414e_round_left8);
            }
            quantity++;
            quantityView.setText(String.valueOf(quantity));
            jsonObject.put("quantity", quantity);
            ((ServiceItemChangeListener) activity).changeServiceItem(jsonObject, tabType, totalQuantity());
        }
    }

    /**
     * Has effect only if called before loadServiceList runs in onLazyLoad.
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

}
