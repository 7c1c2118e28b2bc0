/*
 * Lets a merchant attach two coupons to a store activity and save them. The store id, store name
 * and any existing coupons arrive as intent extras. couponList is the single shared state: it is
 * filled from the "dataLists" JSON, grown by picker results in onActivityResult and shrunk by
 * removeCouponsByServiceType. Every change is followed by refreshCouponViews, which draws the
 * first slot from entries with service type 12 and the second from type 11. Saving runs two
 * requests in sequence, addActivityShare then updateActivityStatus, and the screen closes with
 * result 208 only after both succeed.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ActivitySetCouponBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.ActivityInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置优惠券
 */

public class SetCouponActivity extends BaseActivity<ActivitySetCouponBinding> {

    /**
     * View references copied from the binding in bindViews; they stay null until that runs, so
     * every method that touches them depends on initData having called bindViews first.
     */
    TextView firstAddCouponButton;
    RelativeLayout firstEmptyLayout;
    TextView firstLimitedDiscountView;
    TextView firstDiscountValue;
    TextView firstSelectCouponButton;
    TextView firstCouponName;
    TextView firstValidDays;
    TextView firstItemsText;
    RelativeLayout firstCouponLayout;
    TextView secondAddCouponButton;
    RelativeLayout secondEmptyLayout;
    TextView secondLimitedDiscountView;
    TextView secondItemsText;
    TextView secondValidDays;
    RelativeLayout secondCouponLayout;
    TextView secondDiscountValue;
    TextView secondSelectCouponButton;
    TextView secondCouponName;
    TextView secondFullDiscountView;
    TextView saveButton;
    TextView firstFullDiscountView;

    /**
     * Coupons chosen for the activity, one entry per picker result or per element of the incoming
     * "dataLists" JSON; refreshCouponViews, removeCouponsByServiceType, submitActivity and the
     * save check all read this same list.
     */
    private List<CouponInfo> couponList;
    private String storeId, storeName;
    /**
     * Request codes passed to startActivityForResult; onActivityResult turns them back into
     * service type 12 for REQUEST_INVITEE_COUPON and 11 for anything else.
     */
    private static final int REQUEST_INVITEE_COUPON = 0x1;
    private static final int REQUEST_INVITER_COUPON = 0x2;

    @Override
    public void initData() {
        super.initData();

        // Must run before the setText call below, because saveButton is only assigned inside
        // bindViews; calling setText first would dereference a null field.
        bindViews();

        initToolbar(this, "设置优惠券");
        saveButton.setText("保存");

        // Missing extras fall back to empty strings, so storeId and storeName are never null when
        // forwarded to the picker or sent in the save requests.
        if (getIntent().getStringExtra("storeId") != null) {
            storeId = getIntent().getStringExtra("storeId");
        } else {
            storeId = "";
        }
        if (getIntent().getStringExtra("storeName") != null) {
            storeName = getIntent().getStringExtra("storeName");
        } else {
            storeName = "";
        }
        // Starts empty so the list is usable even without "dataLists"; when the extra holds JSON,
        // the parsed array replaces it, and only entries that already carry service type 11 or 12
        // show up in a slot.
        couponList = new ArrayList<>();
        String dataStr = getIntent().getStringExtra("dataLists");
        if (!TextUtils.isEmpty(dataStr)) {
            couponList = JSON.parseArray(dataStr, CouponInfo.class);
        }
        //处理数据
        refreshCouponViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 0xC9 (201) from the picker, which returns the coupon under "couponData",
        // adds a coupon; any other result leaves the list unchanged.
        if (resultCode == 0xC9) {
            // An empty or missing "couponData" extra, or JSON that yields no object, exits without
            // touching the list or the views.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("couponData"))) {
                CouponInfo couponInfo = JSON.toJavaObject(JSON.parseObject(data.getStringExtra("couponData")), CouponInfo.class);
                if (couponInfo == null) return;
                // The picker's object carries its identity in id, while submitActivity reads
                // couponId, so the value is copied across before the entry is stored.
                couponInfo.setCouponId(couponInfo.getId());
                // The request code records which slot started the picker: REQUEST_INVITEE_COUPON maps
                // to service type 12 (first slot), any other code maps to 11 (second slot).
                couponInfo.setServiceType(requestCode == REQUEST_INVITEE_COUPON ? 12 : 11);
                // Appended without removing an older coupon of the same service type;
                // refreshCouponViews draws entries in list order, so the newest entry for a slot
                // is what that slot shows, while the list still grows by one.
                couponList.add(couponInfo);

                //处理添加的数据
                refreshCouponViews();
            }
        }
    }

    /**
     * Caches binding views in fields and routes clicks on the two add buttons, the two select
     * buttons and the title bar save button to onClick.
     */
    private void bindViews() {
        firstAddCouponButton = binding.tvAddFirstCoupon;
        firstEmptyLayout = binding.rlFirstEmpty;
        firstFullDiscountView = binding.tvFirstFullDiscount;
        firstLimitedDiscountView = binding.tvFirstLimitedDiscount;
        firstDiscountValue = binding.tvFirstDiscount;
        firstSelectCouponButton = binding.tvFirstSelect;
        firstCouponName = binding.tvFirstCouponName;
        firstValidDays = binding.tvFirstValidDay;
        firstItemsText = binding.tvFirstItems;
        firstCouponLayout = binding.rlFirstCoupon;

        secondAddCouponButton = binding.tvAddSecondCoupon;
        secondEmptyLayout = binding.rlSecondEmpty;
        secondFullDiscountView = binding.tvSecondFullDiscount;
        secondLimitedDiscountView = binding.tvSecondLimitedDiscount;
        secondItemsText = binding.tvSecondItems;
        secondValidDays = binding.tvSecondValidDay;
        secondCouponLayout = binding.rlSecondCoupon;
        secondDiscountValue = binding.tvSecondDiscount;
        secondSelectCouponButton = binding.tvSecondSelect;
        secondCouponName = binding.tvSecondCouponName;

        firstAddCouponButton.setOnClickListener(this);
        firstSelectCouponButton.setOnClickListener(this);
        secondAddCouponButton.setOnClickListener(this);
        secondSelectCouponButton.setOnClickListener(this);
        saveButton = binding.includeTitle.tvSave;
        saveButton.setOnClickListener(this);
    }

    /**
     * 处理添加的数据
     */

    private void refreshCouponViews() {

        // Flags record whether any entry filled each slot; after the loop they decide whether a
        // slot shows its coupon layout or its empty layout.
        boolean isFirstSet = false, isSecondSet = false;
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); ++i) {
                CouponInfo couponInfo = couponList.get(i);
                // Entries with a null service type, or any type other than 11 and 12, are skipped
                // and leave both slots untouched.
                if (couponInfo.getServiceType() != null) {
                    switch (couponInfo.getServiceType()) {
                        case 11:
                            isSecondSet = true;
                            // Discount type 0 shows the full-discount label and any other non-null
                            // value shows the limited-discount label; a null type leaves whatever
                            // visibility the labels already had.
                            if (couponInfo.getDiscountType() != null) {
                                if (couponInfo.getDiscountType() == 0) {
                                    secondFullDiscountView.setVisibility(View.VISIBLE);
                                    secondLimitedDiscountView.setVisibility(View.GONE);
                                } else {
                                    secondFullDiscountView.setVisibility(View.GONE);
                                    secondLimitedDiscountView.setVisibility(View.VISIBLE);
                                }
                            }
                            secondDiscountValue.setText(CommonUtils.getDecimal2PointValue(String.valueOf(couponInfo.getDiscount())));
                            secondCouponName.setText(couponInfo.getName());

                            // Valid days of 0 mean no expiry; otherwise MessageFormat inserts the
                            // number, so 7 gives "领取后7天有效", and 1000 would be formatted with a
                            // grouping separator as "1,000".
                            if (couponInfo.getValidDay() != null) {
                                if (couponInfo.getValidDay() == 0) {
                                    secondValidDays.setText("有效期：无限制日期");
                                } else {
                                    secondValidDays.setText(MessageFormat.format("领取后{0}天有效", couponInfo.getValidDay()));
                                }
                            }
                            // Item type 0 means every service; for other values the item names are
                            // joined with commas, e.g. names "A" and "B" give "适用服务项目：A,B", and an
                            // empty or missing item list falls back to the generic partial-service
                            // text.
                            if (couponInfo.getItemType() != null) {
                                if (couponInfo.getItemType() == 0) {
                                    secondItemsText.setText("适用服务项目：全部服务项目通用");
                                } else {
                                    if (TextFormatUtils.listIsNotEmpty(couponInfo.getCiList())) {
                                        StringBuilder stringBuilder = null;
                                        for (int j = 0; j < couponInfo.getCiList().size(); ++j) {
                                            if (j == 0) {
                                                stringBuilder = new StringBuilder(couponInfo.getCiList().get(j).getItemName());
                                            } else {
                                                stringBuilder.append(",");
                                                stringBuilder.append(couponInfo.getCiList().get(j).getItemName());
                                            }
                                        }
                                        secondItemsText.setText(MessageFormat.format("适用服务项目：{0}", stringBuilder));
                                    } else {
                                        secondItemsText.setText("适用服务项目：部分服务项目通用");
                                    }
                                }
                            }
                            break;
                        case 12:
                            isFirstSet = true;
                            // Same rendering rules as the type 11 branch, applied to the first
                            // slot's views.
                            if (couponInfo.getDiscountType() != null) {
                                if (couponInfo.getDiscountType() == 0) {
                                    firstFullDiscountView.setVisibility(View.VISIBLE);
                                    firstLimitedDiscountView.setVisibility(View.GONE);
                                } else {
                                    firstFullDiscountView.setVisibility(View.GONE);
                                    firstLimitedDiscountView.setVisibility(View.VISIBLE);
                                }
                            }
                            firstDiscountValue.setText(CommonUtils.getDecimal2PointValue(String.valueOf(couponInfo.getDiscount())));
                            firstCouponName.setText(couponInfo.getName());

                            if (couponInfo.getValidDay() != null) {
                                if (couponInfo.getValidDay() == 0) {
                                    firstValidDays.setText("有效期：无限制日期");
                                } else {
                                    firstValidDays.setText(MessageFormat.format("领取后{0}天有效", couponInfo.getValidDay()));
                                }
                            }
                            if (couponInfo.getItemType() != null) {
                                if (couponInfo.getItemType() == 0) {
                                    firstItemsText.setText("适用服务项目：全部服务项目通用");
                                } else {
                                    if (TextFormatUtils.listIsNotEmpty(couponInfo.getCiList())) {
                                        StringBuilder stringBuilder = null;
                                        for (int j = 0; j < couponInfo.getCiList().size(); ++j) {
                                            if (j == 0) {
                                                stringBuilder = new StringBuilder(couponInfo.getCiList().get(j).getItemName());
                                            } else {
                                                stringBuilder.append(",");
                                                stringBuilder.append(couponInfo.getCiList().get(j).getItemName());
                                            }
                                        }
                                        firstItemsText.setText(MessageFormat.format("适用服务项目：{0}", stringBuilder));
                                    } else {
                                        firstItemsText.setText("适用服务项目：部分服务项目通用");
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
        // Runs even when the list is empty, so both slots then show their empty layouts; a slot
        // filled by any entry hides its empty layout and shows its coupon layout.
        firstEmptyLayout.setVisibility(isFirstSet ? View.GONE : View.VISIBLE);
        firstCouponLayout.setVisibility(isFirstSet ? View.VISIBLE : View.GONE);
        secondEmptyLayout.setVisibility(isSecondSet ? View.GONE : View.VISIBLE);
        secondCouponLayout.setVisibility(isSecondSet ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开优惠券选择页，requestCode 决定所选优惠券的服务类型
     */
    private void openDiscountCouponPicker(int requestCode) {

        // The request code comes back in onActivityResult and is the only record of which slot
        // opened the picker; the store id and name are forwarded as initData stored them.
        Intent intent = new Intent(this, SelectDiscountCouponActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("type", 6);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 移除指定服务类型的优惠券
     */
    private void removeCouponsByServiceType(int serviceType) {
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            // Walks from the end so removing index i does not shift entries still to be checked;
            // every entry with the given type is removed, not only the first, and an empty list
            // skips both removal and redraw.
            for (int i = couponList.size() - 1; i >= 0; --i) {
                if (couponList.get(i).getServiceType() != null && couponList.get(i).getServiceType() == serviceType)
                    couponList.remove(i);
            }

            //重置视图
            refreshCouponViews();
        }
    }

    /**
     * 保存提交数据
     */
    private void submitActivity() {
        // The dialog stays open across both requests; it is dismissed only on a failure in either
        // one or after updateActivityStatus succeeds.
        progressDialog.show();
        List<com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo> couponInfos = new ArrayList<>();
        // Only couponId and serviceType are copied into the request model; names, discounts and
        // other display fields stay local to this screen.
        for (int i = 0; i < couponList.size(); ++i) {
            com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo activityCoupon = new com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.CouponInfo();
            activityCoupon.setCouponId(couponList.get(i).getCouponId());
            activityCoupon.setServiceType(couponList.get(i).getServiceType());
            couponInfos.add(activityCoupon);
        }

        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setActType(0);
        activityInfo.setAppId("YOUR_WECHAT_APP_ID");
        // Modifier id and name are read from stored preferences under "craftsmanId" and
        // "realname", the same keys updateActivityStatus sends, and status 1 also matches that
        // second request.
        activityInfo.setModifyId(PreferenceUtils.getString("craftsmanId"));
        activityInfo.setModifyName(PreferenceUtils.getString("realname"));
        activityInfo.setStatus(1);
        activityInfo.setStoreId(storeId);
        //requestData
        Map<String, Object> params = new HashMap<>();
        // The server receives the coupon list under "acList" and the activity under "activity" in
        // a single body.
        params.put("acList", couponInfos);
        params.put("activity", activityInfo);

        MerchantApi merchantApiService = new MerchantApi(ApiUrls.BASE_URL);

        merchantApiService.addActivityShare(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                // Callbacks can arrive after the user has left the screen; returning early avoids
                // touching the dialog or showing a toast on a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) return;

                progressDialog.dismiss();
                ToastUtils.showToast(SetCouponActivity.this, errMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> response) {
                // Success here does not close the dialog; control passes to the second request, so
                // the update only ever runs after the add has succeeded.
                if (isFinishing() || isDestroyed()) return;

                //更新活动状态
                updateActivityStatus();
            }
        });
    }

    /**
     * 更新活动状态
     */
    private void updateActivityStatus() {
        //requestData
        Map<String, Object> params = new HashMap<>();
        // Sends the same modifier fields, status and store id as the activity built in
        // submitActivity, but as a flat map rather than nested objects.
        params.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        params.put("modifyName", PreferenceUtils.getString("realname"));
        params.put("status", 1);
        params.put("storeId", storeId);

        MerchantApi merchantApiService = new MerchantApi(ApiUrls.BASE_URL);

        merchantApiService.updateActivityShare(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (isFinishing() || isDestroyed()) return;

                progressDialog.dismiss();
                ToastUtils.showToast(SetCouponActivity.this, errMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> response) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Result code 208 is set only on this path, after both requests succeeded; any
                // failure keeps the user on the screen with their selections intact.
                setResult(208);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Taps that come too close together are dropped before dispatch, which keeps a double tap
        // from opening two pickers or sending the save requests twice.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tv_add_first_coupon:
                openDiscountCouponPicker(REQUEST_INVITEE_COUPON);
                break;
            case R.id.tv_first_select:
                // The first slot's select button clears that slot by removing all type 12 entries;
                // the second slot's button below removes type 11.
                removeCouponsByServiceType(12);
                break;
            case R.id.tv_add_second_coupon:
                openDiscountCouponPicker(REQUEST_INVITER_COUPON);
                break;
            case R.id.tv_second_select:
                removeCouponsByServiceType(11);
                break;
            case R.id.search_bar_inner_tv_save:
                // Saving needs exactly two entries; the check counts entries without looking at
                // their service types, and any other count, including an empty list, shows the
                // "请关联优惠券" toast instead.
                if (TextFormatUtils.listIsNotEmpty(couponList) && couponList.size() == 2) {
                    //保存活动
                    submitActivity();
                } else {
                    ToastUtils.showToast(this, "请关联优惠券", 3);
                }
                break;
        }
    }
}
