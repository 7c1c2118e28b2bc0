/*
 * Shows and edits one store's reminder setting, type 1 (birthday) or type 2 (haircut), passed in
 * through the launching Intent, together with the coupons tied to that reminder type. initData
 * reads the extras, labels the screen by type and status, then loads coupons. The loaded list
 * fills the horizontal strip and also decides in onClick whether a birthday reminder may be
 * opened. The save button either sends an open request (status 1) directly or, for a reminder that
 * is already open, asks for confirmation and then sends a close request (status 0). A successful
 * status update returns result 107 and finishes, and a coupon creator returning 1000 triggers a
 * reload.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantListBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter.NotificationRemindDetailsAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知提醒设置详情
 */
public class NotificationRemindDetailsActivity extends BaseActivity<MerchantListBinding2> {

    /**
     * Bound from the view binding in initViews, which must run before any of these are touched;
     * initData calls it first.
     */
    TextView saveButton, storeNameView, selectHintView, createButton, selectLabelView, templateTextView;
    RecyclerView recyclerView;
    View divider;

    /**
     * Holds the last coupon list from loadCoupons. It is null until the first successful response,
     * and onClick reads it to decide whether a birthday reminder may be opened.
     */
    private List<CouponInfo> couponList;
    private NotificationRemindDetailsAdapter couponAdapter;

    @Override
    public void initData() {
        super.initData();
        initViews();
        // Missing string extras become empty strings, so the request maps built later never carry
        // null for id, storeId or storeName.
        remindId = getIntent().getStringExtra("id") != null ?
            getIntent().getStringExtra("id") : "";
        storeId = getIntent().getStringExtra("storeId") != null ?
            getIntent().getStringExtra("storeId") : "";
        storeName = getIntent().getStringExtra("storeName") != null ?
            getIntent().getStringExtra("storeName") : "";
        // getIntExtra returns -1 when the extra is absent, and that is mapped to 0; an explicit -1
        // also becomes 0. With type 0 neither case of the switch below matches, so no toolbar
        // title or type labels are set.
        remindType = getIntent().getIntExtra("type", -1) != -1 ?
            getIntent().getIntExtra("type", -1) : 0;
        // A missing status becomes 0 and is treated as not yet open, which labels the button for
        // saving and opening.
        noticeStatus = getIntent().getIntExtra("status", -1) != -1 ?
            getIntent().getIntExtra("status", -1) : 0;
        templateContent = getIntent().getStringExtra("templateContent") != null ?
            getIntent().getStringExtra("templateContent") : "";

        // Horizontal, so the coupons scroll sideways in a single row.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        couponAdapter = new NotificationRemindDetailsAdapter(R.layout.item_notification_remind_details_list);
        recyclerView.setAdapter(couponAdapter);

        storeNameView.setText(MessageFormat.format("当前门店：{0}", storeName));
        templateTextView.setText(templateContent);
        switch (remindType) {
            case 1:
                initToolbar(this, "生日提醒");
                selectHintView.setText("选择生日送券(必选)");
                createButton.setText("新建生日券");
                selectLabelView.setText("生日提醒文案");
                break;
            case 2:
                initToolbar(this, "剪发提醒");
                selectHintView.setText("选择剪发提醒送券(选填)");
                createButton.setText("新建剪发提醒券");
                selectLabelView.setText("剪发提醒文案");
                break;
            default:
                break;
        }
        switch (noticeStatus) {
            case 0:
                saveButton.setText("保存并开启");
                break;
            case 1:
                // Any type other than 1 gets the haircut wording here.
                saveButton.setText("关闭" + (remindType == 1 ? "生日" : "剪发") + "提醒");
                break;
            default:
                break;
        }
        // The dialog shown here is dismissed in either callback of loadCoupons.
        progressDialog.show();
        loadCoupons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity returning 1000 causes a reload;
        // the coupon creator started from onClick is one such child.
        if(resultCode==1000){
            progressDialog.show();
            loadCoupons();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps that come too soon after a previous one are dropped, which keeps a double tap from
        // sending two requests or opening two screens.
        if(!CommonUtils.isButtonFastDoubleClick()){
            switch (view.getId()) {
                case R.id.search_bar_inner_right_text:
                    // Status 0 sends an open request for birthday reminders (type 1) only once at
                    // least one coupon is loaded, and for haircut reminders (type 2) at once, as
                    // their coupon is optional. For other types this tap sends nothing.
                    if (noticeStatus == 0) {
                        if (remindType == 1) {
                            if (TextFormatUtils.listIsNotEmpty(couponList)) {
                                updateRemindStatus(1);
                            } else ToastUtils.showToast(this, "请新建生日提醒券", 3);
                        } else if (remindType == 2) {
                            updateRemindStatus(1);
                        }
                    } else if (noticeStatus == 1) {
                        showDialog();
                    }
                    break;
                case R.id.merchantNumber:
                    // Uses request code 1, and onActivityResult reloads when the result is 1000.
                    // index follows the same mapping as the coupon query type: 2 for birthday, 3
                    // for any other type.
                    startActivityForResult(new Intent(this, CreateCouponActivity.class)
                            .putExtra("storeName",storeName)
                            .putExtra("storeId",storeId)
                            .putExtra("type", 2)
                            .putExtra("index", remindType == 1 ? 2 : 3),1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 二次确认弹框(关闭消息提醒)
     */
    private void showDialog() {
        // Uses style 0 with the cancel button shown. Only the confirm button is wired, and it
        // leads to confirmClose and a close request.
        final SweetAlertDialog dialog = new SweetAlertDialog(this, 0)
                .setTitleText("提示")
                .setCancelText(getApplicationContext().getString(R.string.dialog_cancel))
                .setConfirmText(getApplicationContext().getString(R.string.dialog_confirm))
                .showCancelButton(true)
                .setConfirmClickListener(this::confirmClose);
        dialog.setCanceledOnTouchOutside(true);
        // For a reminder type other than 1 or 2 the dialog shows only its title.
        switch (remindType) {
            case 1:
                dialog.setContentText("关闭生日提醒后，将不会给顾客发送生日提醒消息和生日优惠券");
                break;
            case 2:
                dialog.setContentText("关闭剪发提醒后，将不会给顾客发送剪发提醒消息和剪发提醒优惠券");
                break;
            default:
                break;
        }
        dialog.show();
    }

    /**
     * 二次确认关闭消息提醒
     */
    private void confirmClose(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        // Status 0 closes the reminder; on success the screen finishes with result 107.
        updateRemindStatus(0);
    }

    /**
     * 更新提醒类型状态
     */
    private void updateRemindStatus(int status) {
        // The map carries the reminder id, the target status, the store and the reminder type;
        // when opening, status is 1.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", remindId);
        map.put("status", status);
        map.put("storeId", storeId);
        map.put("type", this.remindType);
        new MerchantApi(ApiUrls.apiHost)
                .addStoreOpenNotice(map, new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String error) {
                        // The response may arrive after the activity is finishing or destroyed,
                        // and in that case the guard skips touching the dialog and views.
                        if (!isFinishing() && !isDestroyed()) {
                            progressDialog.dismiss();
                            ToastUtils.showToast(NotificationRemindDetailsActivity.this, error, 2);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseModel<Object> rs) {
                        if (!isFinishing() && !isDestroyed()) {
                            progressDialog.dismiss();
                            // Result 107 tells the caller that the status changed. A failure
                            // leaves the screen open with a toast and sets no result here.
                            setResult(107);
                            finish();
                        }
                    }
                });
    }

    /**
     * 查询优惠券列表
     */
    private void loadCoupons() {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // Birthday reminders query coupon type 2 and every other type queries 3, the same numbers
        // passed as index when creating a coupon.
        map.put("type", remindType == 1 ? 2 : 3);
        map.put("appId", "WX_APP_ID_PLACEHOLDER");
        new MerchantApi(ApiUrls.apiHost)
                .queryCouponListByStoreId(map, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (!isFinishing() && !isDestroyed()) {
                            progressDialog.dismiss();
                            ToastUtils.showToast(NotificationRemindDetailsActivity.this, error, 2);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<CouponInfo>> rs) {
                        if (!isFinishing() && !isDestroyed()) {
                            progressDialog.dismiss();
                            // The stored list replaces any earlier one, so after a reload onClick
                            // sees the current server state.
                            couponList = rs.getResult();
                            // Exactly one of the list and the create button is visible. A
                            // non-empty list hides the create button, and an empty or null list
                            // shows it.
                            if (TextFormatUtils.listIsNotEmpty(couponList)) {
                                recyclerView.setVisibility(View.VISIBLE);
                                // The divider is toggled together with the list.
                                divider.setVisibility(View.VISIBLE);
                                createButton.setVisibility(View.GONE);
                                couponAdapter.setNewData(couponList);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                divider.setVisibility(View.GONE);
                                createButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Binds the views from the binding and registers this activity as click listener for the save
     * and create buttons; onClick then dispatches by view id.
     */
    private void initViews() {
        saveButton = binding.status.rightText;
        storeNameView = binding.storeNameView;
        selectHintView = binding.selectHintView;
        createButton = binding.createButton;
        recyclerView = binding.recyclerView;
        divider = binding.divider;
        selectLabelView = binding.selectLabelView;
        templateTextView = binding.templateTextView;
        saveButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
    }

    /**
     * Filled from the Intent in initData and reused for every request and for the coupon-creation
     * Intent.
     */
    private String storeId, storeName, remindId, templateContent;
    private int remindType, noticeStatus;
}
