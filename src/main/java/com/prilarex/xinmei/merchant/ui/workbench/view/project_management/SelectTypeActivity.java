/*
 * Lists a store's categories so one can be picked or, in edit mode, removed, and lets the user add
 * a new one. initData reads storeId and the current categoryId from the intent, wires up the list
 * and starts loadCategories. The loaded result replaces the shared categories list that the
 * adapter also shows, so a row position indexes both. A pick is sent out as a broadcast carrying
 * the category as JSON, and then the screen closes. Adding goes through saveCategory and removal
 * through hideCategory; both reload the list on success, and editFlag decides which of these a row
 * tap does.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.dialog.InputDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.SelectTypeAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择类目
 */
public class SelectTypeActivity extends BaseActivity<RefreshListBinding3> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view fields are filled from the binding in bindViews and stay null until initData has
     * called it.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView editButton;
    TextView addButton;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;
    private SelectTypeAdapter adapter;
    private List<AllCategoryModel> categories;
    private String storeId;
    /**
     * True while the list is in edit mode. The edit button flips it together with the adapter's
     * own edit state, and every row tap reads it to choose between picking and deleting.
     */
    private boolean editFlag = false;//是否编辑
    /**
     * Only assigned here in this class. In edit mode it chooses between the explanation dialog and
     * a plain toast.
     */
    private boolean isHasItem = true;//是否有外卖商品

    @Override
    public void initData() {
        super.initData();
        // Must run before any view field below is used, because it fills them from the binding and
        // sets this activity as the buttons' click listener.
        bindViews();
        initToolbar(this, "选择类目");
        ImageUtils.setIcon(this, "http://static.example/empty_content.png", R.drawable.empty_content_icon, emptyImage);
        editButton.setVisibility(View.VISIBLE);
        editButton.setText("编辑");
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("添加类目");
        // A missing extra falls back to an empty string, so storeId is never null when it is put
        // into request parameters.
        storeId = (getIntent().getStringExtra("storeId") != null) ? getIntent().getStringExtra("storeId") : "";
        String categoryId = (getIntent().getStringExtra("categoryId") != null) ? getIntent().getStringExtra("categoryId") : "";
        categories = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The category id from the intent is handed to the adapter together with the row layout.
        adapter = new SelectTypeAdapter(R.layout.item_select_type, categoryId);
        recyclerView.setAdapter(adapter);
        // item点击
        adapter.setOnItemChildClickListener(((adapter, view, position) -> onItemChildClick(adapter, view, position)));
        // Shown before the first load; loadCategories dismisses it in both its success and failure
        // callbacks.
        progressDialog.show();
        loadCategories();
    }

    /**
     * Outside edit mode a tap picks the category. The position indexes categories because the
     * adapter was given that same list in loadCategories.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!editFlag) {
            Intent intent = new Intent();
            // The picked category travels as its JSON text under "data", with the action set
            // below, to any receiver registered for that action.
            intent.putExtra("data", JSON.toJSON(categories.get(position)).toString());
            intent.setAction("prilarex.xinmei.update.selecttype");
            sendBroadcast(intent);
            ToastUtils.showToast(SelectTypeActivity.this, "选择成功", 1);
            // The screen closes only after AppConfig.delayMillis, not at once, and the broadcast
            // has already been sent by then.
            new Handler().postDelayed(() -> finish(), AppConfig.delayMillis);

        } else {
            if (isHasItem) {
                // Confirming this dialog goes through confirmDelete, which dismisses it and calls
                // hideCategory for the tapped row.
                SweetAlertDialog explainDialog = new SweetAlertDialog(SelectTypeActivity.this, 0)
                        .setTitleText("说明")
                        .setContentText("该类目中已经包含有外卖商品，请先删除外卖商品，再删除类目")
                        .setConfirmText("我知道了")
                        .setConfirmClickListener(sweetAlertDialog -> confirmDelete(position, sweetAlertDialog));
                explainDialog.setCanceledOnTouchOutside(true);
                explainDialog.show();
            } else {
                ToastUtils.showToast(SelectTypeActivity.this, "删除成功", 1);
            }
        }
    }

    /**
     * The category id is read from categories when the user confirms, not when the row was tapped.
     */
    private void confirmDelete(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        hideCategory(categories.get(position).getCategoryId());
    }

    /**
     * 绑定views
     */
    private void bindViews() {
        recyclerView = binding.listView;
        refreshLayout = binding.refreshLayout;
        editButton = binding.emptyState.editButton;
        addButton = binding.header.addButton;
        emptyLayout = binding.toolbar.emptyLayout;
        emptyImage = binding.toolbar.emptyImage;
        emptyText = binding.toolbar.emptyText;
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        editButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list, and both loadCategories callbacks stop the refreshing
        // spinner again.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The add button opens a name dialog limited to 6 characters. Confirmed text reaches
        // saveCategory through onInputConfirm, which first dismisses the dialog.
        if (id == R.id.search_bar_inner_add_button) {
            InputDialog inputDialog = new InputDialog(this);
            // 设置弹框敞口大小
            CommonUtils.setWindow(inputDialog, 5,0,5,0);
            inputDialog.setTitleText("添加类目")
                    .setHintText("输入类目名称")
                    .setMaxLenth(6)
                    .setConfirmClickListener((dialog, str) ->onInputConfirm(dialog,str))
                    .show();
        } else if (id == R.id.nav_bar_edit_button) {
            // The adapter receives the new state first, then the flag flips, so both agree
            // afterwards. For example, starting from false the adapter gets true and editFlag
            // becomes true.
            adapter.setEditDatas(!editFlag);
            editFlag = !editFlag;
        }
    }

    private void onInputConfirm(InputDialog dialog, String str) {
        dialog.dismissWithAnimation();
        saveCategory(str);
    }

    private void loadCategories() {
        // Categories are fetched per storeId, which is an empty string if the intent carried none.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WX_APP_ID");
        new MerchantApi(ApiUrls.apiHost).getCategorys(params,
                new HttpResultObserver<BaseModel<List<AllCategoryModel>>>() {
                    @Override
                    protected void onFailure(String error) {
                        // Each network callback in this class returns early once the activity is
                        // finishing or destroyed, so no view or dialog of a closed screen is
                        // touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(SelectTypeActivity.this, error, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<AllCategoryModel>> restResult) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        emptyLayout.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        // The server result replaces the list that rows and taps are indexed by.
                        // When it is empty, showEmptyMessage clears the rows instead of filling
                        // them.
                        categories = restResult.getResult();
                        if (TextFormatUtils.listIsNotEmpty(categories)) {
                            adapter.setNewData(categories);
                        } else {
                            showEmptyMessage(getString(R.string.str_hint_empty_category));
                        }
                    }
                });
    }

    private void showEmptyMessage(String str) {
        // Passing null clears every row, so the empty layout does not appear alongside old items.
        adapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(str);
    }

    // 保存类目
    private void saveCategory(String name) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        // The new category is sent with type 1 for this store. When it comes from the dialog, the
        // name is at most 6 characters.
        params.put("type", 1);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WX_APP_ID");
        new MerchantApi(ApiUrls.apiHost).saveOrUpdateCategory(params,
                new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        ToastUtils.showToast(SelectTypeActivity.this, error, 2);
                        progressDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(BaseModel<Object> restResult) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Dismissing and then showing again keeps the dialog up while
                        // loadCategories runs; that call's callbacks close it.
                        progressDialog.dismiss();
                        progressDialog.show();
                        loadCategories();
                    }
                });
    }

    // 隐藏类目
    private void hideCategory(String id) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // State 0 is sent for the category id. The list on screen changes only through the reload
        // that follows on success.
        params.put("state", 0);
        new MerchantApi(ApiUrls.apiHost).updateCategoryState(params,
                new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(SelectTypeActivity.this, error, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<Object> restResult) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // As in saveCategory, the dialog stays visible across the reload and is
                        // closed by loadCategories.
                        progressDialog.dismiss();
                        progressDialog.show();
                        loadCategories();
                    }
                });
    }

}
