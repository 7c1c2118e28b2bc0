/*
 * Lets a merchant pick one of a store's coupons from a list fetched from the server, and what a
 * tap does depends on the "type" extra: link the coupon to an invite activity, set its status, or
 * hand its data back to the caller. initData reads the extras, binds the views, registers a
 * receiver for the coupon-list update action and runs the first query. Pull-to-refresh and that
 * receiver run the same query again. The link and status calls send the same update action on
 * success, then finish the screen after AppConfig.delayMillis.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.RefreshListBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.adapter.SelectDiscountCouponAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.ActivityInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDiscountCouponActivity extends BaseActivity<RefreshListBinding3> implements
        SwipeRefreshLayout.OnRefreshListener{
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView createCouponButton;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;
    private SelectDiscountCouponAdapter couponAdapter;
    /**
     * Holds the last query result. Taps look up coupons in it by adapter position, so it has to
     * match the rows the adapter shows. onSuccess keeps the two in step by giving setNewData this
     * same list.
     */
    private List<CouponInfo> couponList;
    /**
     * Both default to "" when the extras are absent. storeId goes into every request, while
     * storeName is only passed on to CreateCouponActivity.
     */
    private String storeId, storeName;
    private int flag; // 0：邀请者券，其他：被邀请者券
    private int type; // 优惠券查询类型，决定点击后的处理方式

    private boolean isAlreadyExist; // 已关联优惠券时，替换前需确认

    /**
     * This screen also sends this action itself after a successful link or status change. Types 3,
     * 5 and 6 reload the list, and every other type closes the screen. For those other types, the
     * receiver's finish can therefore run before the delayed finish in the success callbacks.
     */
    private final BroadcastReceiver couponReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && "prilarex.xinmei.update.coupon.list".equals(intent.getAction())) {
                if (type == 5 || type == 6 || type == 3) {
                    // The progress dialog is shown here because both query callbacks dismiss it.
                    progressDialog.show();
                    queryCouponList();
                } else {
                    finish();
                }
            }
        }
    };

    /**
     * Types 2, 3, 5 and 6 add a status filter of 0, and other types leave it out. Each callback
     * returns early once the activity is finishing or destroyed, so views are not touched after
     * teardown. Each callback dismisses both the dialog and the swipe spinner, because a caller
     * may have shown either one.
     */
    private void queryCouponList() {
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", storeId);
        param.put("type", type);
        if (type == 2 || type == 3 || type == 5 || type == 6) {
            param.put("status", 0);
        }
        param.put("appId", "YOUR_WX_APP_ID");
        new MerchantApi(ApiUrls.API_HOST)
                .queryCouponListByStoreId(param, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        ToastUtils.showToast(SelectDiscountCouponActivity.this, error, 2);
                    }
                    @Override
                    protected void onSuccess(BaseModel<List<CouponInfo>> baseModel) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        couponList = baseModel.getResult();
                        // When this check fails, the adapter is cleared and the empty view is
                        // shown instead of the list.
                        if (TextFormatUtils.listIsNotEmpty(couponList)) {
                            emptyLayout.setVisibility(View.GONE);
                            couponAdapter.setNewData(couponList);
                        } else {
                            showEmptyState();
                        }
                    }
                });
    }

    private void showEmptyState() {
        // Clearing the adapter keeps coupons from an earlier successful query from staying visible
        // under the empty view.
        couponAdapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getResources().getString(R.string.empty_coupon_list_text));
    }

    /**
     * With flag 0 the message names the 邀请者券. Any other flag adds 被 and names the 被邀请者券, matching
     * the flag field. Confirm passes the same position on to onReplaceConfirmed. Cancel or a tap
     * outside just closes the dialog and leaves the current link in place.
     */
    private void showReplaceDialog(final int position) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(SelectDiscountCouponActivity.this, 0)
                .setTitleText("操作提示").setContentText(String.format("是否替换关联的%s邀请者券，替换后，奖励将按照新关联的优惠券发放给用户", flag == 0 ? "" : "被"))
                .setCancelText(getApplicationContext().getString(R.string.text_cancel)).showCancelButton(true)
                .setConfirmText(getApplicationContext().getString(R.string.btn_confirm))
                .setConfirmClickListener(sweetAlertDialog -> onReplaceConfirmed(position, sweetAlertDialog));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Sends a single coupon id as a one-element acList with service type 11 for flag 0 or 12
     * otherwise. With it goes an ActivityInfo holding actType 0, status 0, the store id, and the
     * modifier id and name read from preferences. Failure only dismisses the dialog and shows the
     * error, so the user stays on the list and can tap again.
     */
    private void linkCoupon(String couponId) {
        progressDialog.show();
        // The fully qualified name is needed because the imported CouponInfo is a different class,
        // the one the list holds.
        List<com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo> acList = new ArrayList();
        com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo couponInfo = new com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo();
        couponInfo.setCouponId(couponId);
        couponInfo.setServiceType(flag == 0 ? 11 : 12);
        acList.add(couponInfo);
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setActType(0);
        activityInfo.setAppId("YOUR_WX_APP_ID");
        activityInfo.setModifyId(PreferenceUtils.getString("craftsmanId"));
        activityInfo.setModifyName(PreferenceUtils.getString("realname"));
        activityInfo.setStatus(0);
        activityInfo.setStoreId(storeId);
        Map<String, Object> param = new HashMap<>();
        param.put("acList", acList);
        param.put("activity", activityInfo);
        new MerchantApi(ApiUrls.API_HOST)
                .addActivityShare(param, new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        ToastUtils.showToast(SelectDiscountCouponActivity.this, error, 2);
                    }
                    @Override
                    protected void onSuccess(BaseModel<Object> baseModel) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list"));
                        ToastUtils.showToast(SelectDiscountCouponActivity.this, "关联成功", 1);
                        // The delay lets the success toast be seen before the screen closes.
                        new Handler().postDelayed(() -> finishActivity(), AppConfig.delayMillis);
                    }
                    private void finishActivity() {
                        SelectDiscountCouponActivity.this.finish();
                    }
                });
    }

    /**
     * This must run before anything touches the view fields, so initData calls it first. The add
     * button's clicks go to this activity's onClick.
     */
    private void bindViews() {
        TextView titleText = mBinding.includeTitle.tvTitle;
        recyclerView = mBinding.rvCoupon;
        refreshLayout = mBinding.swipeRefreshWidget;
        createCouponButton = mBinding.includeBottom.btnAdd;

        emptyLayout = mBinding.includeEmpty.llEmpty;
        emptyImage = mBinding.includeEmpty.ivEmpty;
        emptyText = mBinding.includeEmpty.tvEmpty;
        createCouponButton.setOnClickListener(this);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the item's cl_click child (the one the adapter registers) acts. What it does depends on type. Type 1 links the
        // coupon, asking first if one is already linked. Types 2, 3 and 5 set the coupon's status.
        // Type 6 returns the coupon data. Any other type does nothing.
        if (id == R.id.cl_click) { // 判断view的id
            if (type == 1) {
                if (isAlreadyExist) {
                    showReplaceDialog(position);
                } else {
                    linkCoupon(couponList.get(position).getId());
                }
            } else if (type == 2 || type == 3 || type == 5) {
                progressDialog.show();
                getUpdateCouponState(couponList.get(position).getId());
            } else if (type == 6) {
                orientCoupon(couponList.get(position));
            }
        }
    }

    /**
     * The dialog is dismissed first, then the coupon at the confirmed position is linked exactly
     * as in the no-confirmation path.
     */
    private void onReplaceConfirmed(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        linkCoupon(couponList.get(position).getId());
    }

    /**
     * Sets the coupon's status to 1. The caller has already shown the progress dialog. On success
     * the screen sends the update action and sets result code 8888 with the coupon id under "ids",
     * so the opening screen can read which coupon was chosen. It then closes after the delay.
     */
    public void getUpdateCouponState(final String couponId) {
        Map<String, Object> param = new HashMap<>();
        param.put("couponId", couponId);
        param.put("status", 1);
        param.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        param.put("modifyName", PreferenceUtils.getString("realname"));
        param.put("appId", "YOUR_WX_APP_ID");

        new MerchantApi(ApiUrls.API_HOST)
                .getUpdateCouponState(param, new HttpResultObserver<BaseModel<Object>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        ToastUtils.showToast(SelectDiscountCouponActivity.this, error, 2);
                    }
                    @Override
                    protected void onSuccess(BaseModel<Object> baseModel) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list"));
                        setResult(8888, new Intent().putExtra("ids", couponId));
                        ToastUtils.showToast(SelectDiscountCouponActivity.this, "选择成功", 1);
                        new Handler().postDelayed(() -> finishActivity(), AppConfig.delayMillis);
                    }
                    private void finishActivity() {
                        SelectDiscountCouponActivity.this.finish();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "选择优惠券");
        createCouponButton.setText("新建优惠券");
        ImageUtils.setIcon(SelectDiscountCouponActivity.this,
                "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.bg_coupon, emptyImage);
        // Absent extras become "" so the request maps never carry null here.
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : "";
        // Both flag and type default to 0. With type 0, a tap matches no branch in
        // onItemChildClick, and an update broadcast closes the screen.
        flag = getIntent().getIntExtra("flag", 0);
        type = getIntent().getIntExtra("type", 0);
        isAlreadyExist = getIntent().getBooleanExtra("isAlreadyExist", false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.coupon.list");
        // Registered here and unregistered in onDestroy. The two must stay paired, or the receiver
        // outlives the activity or is unregistered twice.
        registerReceiver(couponReceiver, intentFilter);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        couponAdapter = new SelectDiscountCouponAdapter(R.layout.layout_select_discount_coupon_item);
        recyclerView.setAdapter(couponAdapter);
        // Item child clicks go to onItemChildClick with the tapped adapter position.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // The progress dialog is shown before the first load, and both query callbacks dismiss it.
        progressDialog.show();
        queryCouponList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens coupon creation with the store details, a fixed type of 2, and this screen's own
        // type passed as "index".
        if (v.getId() == R.id.search_bar_inner_btn_add) { // 新增
            startActivity(new Intent(this, CreateCouponActivity.class)
                    .putExtra("storeName", storeName).putExtra("storeId", storeId)
                    .putExtra("type", 2).putExtra("index", type));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (couponReceiver != null)
            unregisterReceiver(couponReceiver);
    }

    @Override
    public void onRefresh() {
        // Reruns the query without the progress dialog. The swipe spinner is stopped in whichever
        // callback fires.
        queryCouponList();
    }


    /**
     * 将所选优惠券数据返回给上一界面
     */
    public void orientCoupon(CouponInfo info){
        // Serializes the whole coupon to a JSON string under "couponData" and returns result code
        // 0XC9 (201), which differs from the 8888 used by the status path so the caller can tell
        // the two apart. No server call is made and no update action is sent.
        Intent intent = new Intent();
        intent.putExtra("couponData", JSON.toJSON(info).toString());
        setResult(0XC9, intent);
        ToastUtils.showToast(this, "选择成功", 1);
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }
}
