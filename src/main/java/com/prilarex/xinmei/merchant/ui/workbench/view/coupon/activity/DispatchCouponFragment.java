/*
 * Builds a form for sending one coupon directly to users, in one of two modes chosen by the type
 * argument. Type 0 shows the coupon row and the user search row; type 1 shows the quick coupon row
 * and the crowd selection row. Child activities started for a result fill the stored fields
 * through onActivityResult, which switches on the result code: 200 gives a crowd, 201 gives a
 * coupon, and RESULT_OK gives a user list. The send button checks the filled text views and asks
 * for confirmation. It then posts couponId, userIds, optType and userScope, and on success
 * broadcasts an update and finishes the host activity after a delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpCallback;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.databinding.FragmentDispatchCouponBinding;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.SelectDiscountCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建优惠券发放
 */
public class DispatchCouponFragment extends BaseFragment<FragmentDispatchCouponBinding> {
    private TextView tvCrowdNum;
    private TextView tvCrowdCoupon;
    private TextView tvUserNum;
    private TextView tvUserCoupon;
    private TextView tvStartUse;

    /**
     * The last crowd selection. It is sent back to RelevanceUserActivity as JSON so the earlier
     * choice can be shown again.
     */
    private List<CustomerBean> selectDatasList;
    /**
     * Set only by a 200 result, and sent in the request only in type 1.
     */
    private String userScope;
    /**
     * The id of the coupon from the latest 201 result. Both coupon rows write to this one field.
     */
    private String couponId;
    /**
     * Receivers of the coupon in both modes. Each 200 or RESULT_OK result clears and refills it.
     */
    private List<String> userIds;

    /**
     * Mode: 0 or 1, read from the arguments (0 when none are given). It picks the visible rows,
     * the checks done before sending, and the request fields.
     */
    private int type;

    /**
     * Needs type to be set already, so initData reads the arguments before calling this.
     */
    private void initView() {
        this.tvUserNum = mBinding.tvUserNum;
        this.tvUserCoupon = mBinding.tvUserCoupon;
        this.tvStartUse = mBinding.includeBottom.tvStartUse;
        RelativeLayout lytUseRange = mBinding.lytUseRange;
        RelativeLayout llytQuick = mBinding.llytQuick;
        RelativeLayout relevanceUserClick = mBinding.relevanceUserClick;
        RelativeLayout serviceProjectsClick = mBinding.serviceProjectsClick;
        this.tvCrowdCoupon = mBinding.tvCrowdCoupon;
        this.tvCrowdNum = mBinding.tvCrowdNum;
        View llUseRangeView = mBinding.llUseRangeView;
        View llUserRangeView = mBinding.llUserRangeView;
        // Rows for type 0 are shown only when type is 0, and rows for type 1 only when type is 1.
        // Any other value hides all of them.
        lytUseRange.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        serviceProjectsClick.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llUseRangeView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        llytQuick.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        relevanceUserClick.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llUserRangeView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        lytUseRange.setOnClickListener(this);
        llytQuick.setOnClickListener(this);

        serviceProjectsClick.setOnClickListener(this);
        relevanceUserClick.setOnClickListener(this);
        tvStartUse.setOnClickListener(this);
    }

    @Override
    public void initData() {

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        initView();
        userIds = new ArrayList<>();
        selectDatasList = new ArrayList<>();
        tvStartUse.setText("立即发放");
    }


    public static DispatchCouponFragment newInstance(int type) {
        DispatchCouponFragment fragment = new DispatchCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so no stored field changes.
        if (data == null) {
            return;
        }
        JSONArray jsonArray;
        // Crowd result. Each element of the "people" JSON array is added to userIds as a string; a
        // three-element array shows a count of 3 and adds three ids. The userScope and crowd list
        // are replaced only when their extras are non-empty.
        if (resultCode == 200) {
            if (TextFormatUtils.listIsNotEmpty(userIds)){
                userIds.clear();
            }
            if (!TextUtils.isEmpty(data.getStringExtra("people"))) {
                jsonArray = JSON.parseArray(data.getStringExtra("people"));
                if (jsonArray != null){
                    tvCrowdNum.setText(MessageFormat.format("共{0}人", jsonArray.size()));
                    for (int i = 0; i < jsonArray.size(); i++){
                        userIds.add(jsonArray.get(i).toString());
                    }
                }
            }
            if (!TextUtils.isEmpty(data.getStringExtra("userScope"))) {
                userScope = data.getStringExtra("userScope");
            }

            if (!TextUtils.isEmpty(data.getStringExtra("datasList"))) {
                selectDatasList = JSON.parseArray(data.getStringExtra("datasList"), CustomerBean.class);
            }
        }else if (resultCode == 201){
            if (!TextUtils.isEmpty(data.getStringExtra("couponData"))) {
                CouponInfo couponInfo = JSON.parseObject(data.getStringExtra("couponData"), CouponInfo.class);
                if (couponInfo != null){
                    // Request code 3 comes from lyt_use_range, so the coupon name goes to the type
                    // 0 row; any other request code fills the crowd row. couponId is replaced in
                    // both cases.
                    if (requestCode == 3) {
                        tvUserCoupon.setText(couponInfo.getName());
                    } else {
                        tvCrowdCoupon.setText(couponInfo.getName());
                    }
                    couponId = couponInfo.getId();
                }
            }

        }else if (resultCode == Activity.RESULT_OK){
            if (TextFormatUtils.listIsNotEmpty(userIds)){
                userIds.clear();
            }
            // The "data" extra is parsed as a list of strings that replaces userIds. The count
            // text is then built from the list size.
            List<String> list = JSON.parseArray(data.getStringExtra("data"), String.class);
            if (list != null){
                userIds.addAll(list);
            }
            tvUserNum.setText(String.format("共%s人", userIds.size()));
        }
    }

    @Override
    public void onClick(View v) {
        // Drops a click that comes too soon after the previous one.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.relevance_user_click:
                Intent intent = new Intent(mActivity, RelevanceUserActivity.class);
                intent.putExtra("datasList", JSON.toJSONString(selectDatasList));
                startActivityForResult(intent, 1);
                break;
            case R.id.llyt_quick:
            case R.id.lyt_use_range:
                intent = new Intent(mActivity, SelectDiscountCouponActivity.class);
                intent.putExtra("storeId", PreferenceUtils.getString("storeId"));
                intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
                intent.putExtra("type", 6);
                // Request code 2 marks the quick row and 3 the use-range row. onActivityResult
                // uses 3 to decide which text view gets the chosen coupon name.
                startActivityForResult(intent, v.getId() == R.id.llyt_quick ? 2 : 3);
                break;
            case R.id.service_projects_click:
                intent = new Intent(mActivity, SearchUserActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.nav_bar_tv_start_use:
                setStartUseTips();
                break;
            default:
                break;
        }
    }

    /**
     * 发放优惠券提示
     */
    private void setStartUseTips() {
        // The checks read the displayed text, not userIds or couponId. For type 1, tvCrowdNum has
        // text only after a 200 result with a parsed "people" array.
        if (type == 1) {
            String userNum = tvCrowdNum.getText().toString();
            String couponName = tvCrowdCoupon.getText().toString();
            if (TextUtils.isEmpty(userNum)) {
                ToastUtils.showToast(mActivity,
                        "请筛选人群", 3);
                return;
            }
            if (TextUtils.isEmpty(couponName)) {
                ToastUtils.showToast(mActivity,
                        "请关联优惠券", 3);
                return;
            }
        } else {
            String userNum = tvUserNum.getText().toString();
            String couponName = tvUserCoupon.getText().toString();
            if (TextUtils.isEmpty(userNum)) {
                ToastUtils.showToast(mActivity,
                        "请关联用户", 3);
                return;
            }
            if (TextUtils.isEmpty(couponName)) {
                ToastUtils.showToast(mActivity,
                        "请关联优惠券", 3);
                return;
            }
        }
        // Confirming runs doSendCoupon; cancelling or touching outside closes the dialog without
        // sending anything.
        SweetAlertDialog sweetalert = new SweetAlertDialog(mActivity, 0)
                .setTitleText("提示")
                .setContentText("确认后，该优惠券将直接发放给用户").setConfirmText(getString(R.string.confirm_006f)).setCancelText(getString(R.string.cancel_005e)).setConfirmClickListener(sweetAlertDialog -> doSendCoupon(sweetAlertDialog));
        sweetalert.setCanceledOnTouchOutside(true);
        sweetalert.show();
    }

    /**
     * 发放优惠券
     *
     * @param sweetalert dialog
     */
    private void doSendCoupon(SweetAlertDialog sweetalert) {
        sweetalert.dismissWithAnimation();
        requestSendCoupon();
    }

    /**
     * 发放优惠券请求接口
     */
    private void requestSendCoupon() {
        // optType is 1 for type 0 and 0 for type 1. For type 0, userScope is built from the id
        // count: 5 ids give "指定客户（5人）".
        mDialog.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponId", couponId);
        paramsMap.put("userIds", userIds);
        paramsMap.put("optType", type == 0 ? 1 : 0);
        paramsMap.put("userScope", type == 1 ? userScope : String.format("指定客户（%s人）", userIds.size()));
        new MerchantApi(ApiUrls.BASE_URL).directionUcouponser(paramsMap, new HttpCallback<BaseModel<Object>>() {
            @Override
            protected void onFailed(String msg) {
                // Both callbacks do nothing once the host activity is finishing or destroyed, so a
                // dead activity's dialog or toast is never touched.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mDialog.dismiss();
                    ToastUtils.showToast(mActivity, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> datas) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mDialog.dismiss();
                    // Tells open coupon lists to reload, then closes the activity after
                    // AppConfig.DELAY_MILLIS so the toast stays visible meanwhile.
                    mActivity.sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list"));
                    ToastUtils.showToast(mActivity, "创建成功", 1);
                    new Handler().postDelayed(mActivity::finish, AppConfig.DELAY_MILLIS);
                }
            }
        });
    }


}
