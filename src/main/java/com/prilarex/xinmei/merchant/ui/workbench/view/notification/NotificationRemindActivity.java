/*
 * Lists the notification templates for one store and opens a detail screen for the one chosen.
 * initData binds the views, creates the template list and adapter, then calls loadStoreInfo. For
 * admin logins that have a craftsmanId, it fetches the store list, makes the first store current,
 * and lets the store label open a picker. Other logins take the store id and name from
 * preferences. loadTemplates requests templates for storeId and either fills the adapter or shows
 * the empty layout. It runs again after a store is picked or when a child screen returns result
 * code 107.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter.NotificationRemindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationRemindActivity extends BaseActivity<MerchantOrderBinding> {

    RecyclerView recyclerView;
    TextView storeNameView, emptyText;
    ImageView iconView;
    LinearLayout emptyLayout;
    private NotificationRemindAdapter adapter;
    /**
     * This is the list the adapter shows, and row clicks index into it by position, so it must
     * match the adapter's data.
     */
    private List<NotificationTemplate> templates;
    /**
     * Filled only on the admin path; the store picker reads it.
     */
    private List<StoreInfo> storeList;
    private String storeId;
    /**
     * Sent with every template request and passed on to the detail screen.
     */
    private String storeName;

    /**
     * Both callbacks return early once the activity is finishing or destroyed, so no view is
     * touched after teardown.
     */
    private void loadTemplates() {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        new MerchantApi(ApiUrls.apiHost).getStoreNoticeList(params, new HttpResultObserver<BaseModel<List<NotificationTemplate>>>() {
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(NotificationRemindActivity.this, msg, 2);
                // On failure the list is emptied, but the empty layout is not shown.
                templates.clear();
                adapter.setNewData(templates);
            }

            @Override
            protected void onSuccess(BaseModel<List<NotificationTemplate>> model) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                progressDialog.dismiss();
                // The response replaces the field itself, and a null result becomes an empty list
                // so that later clear calls and row lookups have a list to work on.
                templates = model.getResult();
                if (templates == null) {
                    templates = new ArrayList<>();
                }
                if (TextFormatUtils.listIsNotEmpty(templates)) {
                    adapter.setNewData(templates);
                } else {
                    // An empty result goes through showEmpty, which also re-hides the rows.
                    showEmpty("暂无通知提醒数据");
                }
            }
        });
    }

    /**
     * Used both when no templates come back and when the admin has no stores.
     */
    private void showEmpty(String hint) {
        templates.clear();
        adapter.setNewData(templates);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(hint);
    }

    /**
     * Each picker entry shows the store name and carries the store id as its value; the selection
     * arrives in onStoreSelected as a name and id pair.
     */
    private void showStorePicker() {
        if (TextFormatUtils.listIsNotEmpty(storeList)) {
            List<PickerItem> items = new ArrayList<>();
            for (int i = 0; i < storeList.size(); i++) {
                PickerItem item = new PickerItem();
                item.setName(storeList.get(i).getStoreName());
                item.setVal(storeList.get(i).getStoreId());
                items.add(item);
            }
            SinglePickerDialog dialog = new SinglePickerDialog(this, getString(R.string.select_store), items,
                    this::onStoreSelected);
            dialog.setIsLoop(false);
            dialog.show();
        } else {
            ToastUtils.showToast(this, getString(R.string.no_available_store), 2);
        }
    }

    private void loadStoreInfo() {
        // An admin login without a craftsmanId loads neither stores nor templates.
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            if (!TextUtils.isEmpty(PreferenceUtils.getString("craftsmanId"))) {
                getStoreList();
            }
        } else {
            storeName = PreferenceUtils.getString("storeName");
            storeId = PreferenceUtils.getString("storeId");
            // For non-admin logins the store name is shown as a fixed label, not clickable and
            // without its drawable.
            if (!TextUtils.isEmpty(storeName)) {
                storeNameView.setVisibility(View.VISIBLE);
                storeNameView.setText(TextFormatUtils.getNames(storeName));
                storeNameView.setClickable(false);
                storeNameView.setCompoundDrawables(null, null, null, null);
            } else {
                storeNameView.setVisibility(View.GONE);
            }

            loadTemplates();
        }
    }

    /**
     * Shows a help dialog that explains the birthday and haircut reminders in HTML text.
     */
    private void showDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0)
                .setTitleText("通知提醒说明")
                .setConfirmText(getString(R.string.done))
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The content view is looked up after show, once the dialog's views exist, and it has to
        // be made visible explicitly.
        TextView contentText = dialog.findViewById(R.id.content_text);
        contentText.setText(Html.fromHtml("<font color='#333333'>生日提醒：</font>" +
                "<font color='#666666'>开启生日提醒后，在生日当天可给用户发送生日优惠券" +
                "并提醒用户前来门店重修造型。</font>" +
                "<br><br><font color='#333333'>剪发提醒：</font>" +
                "<font color='#666666'>开启剪发提醒后，针对门店老顾客按照固定的周期（" +
                "男士20天，女士60天）提醒顾客前来门店修剪造型，可由商家自主选择是否给顾客赠送" +
                "优惠券。</font>"));
        contentText.setVisibility(View.VISIBLE);
    }

    private void bindViews() {
        storeNameView = binding.header.storeNameView;
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.iconView;
        emptyText = binding.footer.emptyText;
        // Clicks on the store label go to onClick, which opens the store picker.
        storeNameView.setOnClickListener(this);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new NotificationRemindAdapter(R.layout.item_notification_remind, this);
        recyclerView.setAdapter(adapter);
        // Child clicks on a row are routed to onChildClick, either to show the help dialog or to
        // open the detail screen.
        adapter.setOnItemChildClickListener(this::onChildClick);
    }

    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txt_remind_title:
                showDialog();
                break;

            case R.id.layout_remind_action:
                // The detail screen opens only when a store name is displayed. It gets that row's
                // id, type, status and template content, under request code 107.
                if (storeNameView.getText().toString().length() > 0) {
                    Intent intent = new Intent(this, NotificationRemindDetailsActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("storeName", storeNameView.getText().toString());
                    intent.putExtra("id", templates.get(position).getId());
                    intent.putExtra("type", templates.get(position).getType());
                    intent.putExtra("status", templates.get(position).getStatus());
                    intent.putExtra("templateContent", templates.get(position).getTemplateContent());
                    startActivityForResult(intent, 107);
                }
                break;

            default:
        }
    }

    /**
     * The label and storeId are updated before the reload, and the progress dialog shown here is
     * dismissed by the loadTemplates callbacks.
     */
    private void onStoreSelected(String name, String id) {
        storeNameView.setText(TextFormatUtils.getNames(name));
        storeId = id;
        progressDialog.show();
        loadTemplates();
    }

    /**
     * 获取门店列表
     */
    public void getStoreList() {
        // The admin path shows progress and, on success, makes the first store current before
        // loading its templates; an empty store list ends in the empty state.
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            String craftsmanId = PreferenceUtils.getString("craftsmanId");
            if (!TextUtils.isEmpty(craftsmanId)) {
                progressDialog.show();
                new MerchantApi(ApiUrls.apiHost).getStoreList(craftsmanId, new HttpResultObserver<BaseModel<List<StoreInfo>>>() {
                    @Override
                    protected void onFailure(String msg) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NotificationRemindActivity.this, msg, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<StoreInfo>> model) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        storeNameView.setVisibility(View.VISIBLE);
                        storeList = model.getResult();
                        if (TextFormatUtils.listIsNotEmpty(storeList)) {
                            emptyLayout.setVisibility(View.GONE);
                            storeNameView.setText(TextFormatUtils.getNames(storeList.get(0).getStoreName()));
                            storeId = storeList.get(0).getStoreId();
                            loadTemplates();
                        } else {
                            progressDialog.dismiss();
                            showEmpty(getString(R.string.no_available_store));
                        }
                    }
                });
            }
        } else {
            // The non-admin path takes the store from preferences, hides the label, and loads
            // templates through onRefresh.
            String storeName = PreferenceUtils.getString("storeName");
            storeId = PreferenceUtils.getString("storeId");
            if (!TextUtils.isEmpty(storeName)) {
                storeNameView.setText(TextFormatUtils.getNames(storeName));
                storeNameView.setClickable(false);
                storeNameView.setCompoundDrawables(null, null, null, null);
            }
            storeNameView.setVisibility(View.GONE);
            onRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "通知提醒");
        // Sets the icon shown in the empty layout, with a default drawable as fallback.
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.ic_default, iconView);
        // The list must exist before initRecycler and loadStoreInfo, because the callbacks and
        // showEmpty clear it.
        templates = new ArrayList<>();
        initRecycler();
        loadStoreInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code: a returning screen that reports
        // 107 triggers a reload for the current store.
        if (resultCode == 107) {
            progressDialog.show();
            loadTemplates();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A second tap within the fast double-click window is dropped.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.nav_bar_store_name_view:
                showStorePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the templates for whatever storeId is currently set.
     */
    public void onRefresh() {
        loadTemplates();
    }

}
