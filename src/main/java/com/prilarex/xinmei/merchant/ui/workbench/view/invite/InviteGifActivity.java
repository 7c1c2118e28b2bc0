/*
 * Shows a store's invite-reward setup. On start it reads the store id and name from preferences
 * and binds the header and list views. It then sends two requests at once: one for the store's
 * coupon list and one for the invite activity detail. Both requests share one progress dialog,
 * which closes only after both have answered. The detail response fills the list, sets the three
 * step icons and the inviter/invitee flags, which the enable button checks before sending status
 * 1; the stop dialog sends status 2. A coupon-list broadcast reloads both sources, while a
 * successful status change or result code 208 reloads only the detail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.invite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MainListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.adapter.InviteGifAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.model.InviteActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请有奖
 *
 */
public class InviteGifActivity extends BaseActivity<MainListBinding> {
    /**
     * True while the coupon list request is in flight. It pairs with shareLoading so that the
     * shared progress dialog stays up until both requests are done.
     */
    private boolean couponLoading = false;
    private boolean shareLoading = false;
    /**
     * Set only by the coupon list response, and checked first when the user taps enable.
     */
    private boolean hasCoupons = false;
    /**
     * Recomputed on each activity detail response. It is true when any coupon in the returned list
     * has service type 11.
     */
    private boolean hasInviteCoupon = false;
    /**
     * Same as hasInviteCoupon, but for service type 12.
     */
    private boolean hasInvitedCoupon = false;
    private InviteGifAdapter adapter;
    /**
     * Replaced by each detail response and handed to the adapter as the same list. The click
     * handlers index it by adapter position, so positions only line up while it holds the list
     * last given to the adapter.
     */
    private List<CouponInfo> couponList;
    private String storeId;
    private String storeName;
    /**
     * Reloads both the coupon list and the activity detail when the coupon-list update action
     * arrives. It is registered at the end of initData and unregistered in onDestroy.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.update.coupon.list".equals(intent.getAction())) {
                loadCouponList();
                loadActivityShare(storeId, storeName);
            }
        }
    };

    /**
     * Each callback clears its own flag before calling this. Example: the coupon response arrives
     * first, so couponLoading is false but shareLoading is still true and the dialog stays up;
     * when the detail response arrives, both flags are false and the dialog is dismissed.
     */
    private void dismissProgressIfIdle() {
        if (!couponLoading && !shareLoading) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before styleDataButton and the header setters, which use the fields assigned
        // here.
        bindViews();
        initToolbar(this, "邀请有奖");
        // header
        styleDataButton();
        headerLayout.setBackgroundResource(R.drawable.invite_img_bg_top);
        titleText.setText(getString(R.string.newcomer_invite_reward));
        subtitleText.setText(getString(R.string.newcomer_invite_reward_hint));
        enableText.setText("开启邀请有奖");
        enableLayout.setBackgroundResource(0);
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        if (TextUtils.isEmpty(storeId)) {//店铺id为空
            ToastUtils.showToast(this, getString(R.string.hint_store_id_null), 3);
            // The finish is only scheduled after AppConfig.delayMillis, so the rest of initData
            // still runs and both requests are still sent with the empty id.
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }

        // Created before the first load so that the click handlers always have a list to index.
        couponList = new ArrayList<>();

        // invite data
        initRecyclerView();
        loadCouponList();
        loadActivityShare(storeId, storeName);
        //注册优惠卷监听刷新广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.coupon.list");//优惠卷列表刷新广播
        // Registered after the first loads, so only broadcasts arriving after this point trigger
        // reloads.
        registerReceiver(refreshReceiver, filter);
    }


    // header data
    TextView titleText;
    TextView subtitleText;
    RelativeLayout headerLayout;
    TextView dataButton;
    TextView enableText;
    RelativeLayout enableLayout;

    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    ImageView createCouponStepIcon, inviterCouponStepIcon, inviteeCouponStepIcon;
    TextView emptyText;

    /**
     * Copies views out of the nested bindings into fields. The activity itself is the click
     * listener, so every tap on these views goes through onClick.
     */
    private void bindViews() {
        titleText = binding.toolbarBinding.titleText;
        subtitleText = binding.toolbarBinding.subtitleText;
        headerLayout = binding.toolbarBinding.headerLayout;
        dataButton = binding.profileBinding.dataButton;
        enableText = binding.headerBinding.enableText;
        enableLayout = binding.headerBinding.enableLayout;
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footerContainer;
        createCouponStepIcon = binding.createCouponStepIcon;
        inviterCouponStepIcon = binding.inviterCouponStepIcon;
        inviteeCouponStepIcon = binding.inviteeCouponStepIcon;
        emptyText = binding.emptyText;
        // OnClick
        createCouponStepIcon.setOnClickListener(this);
        inviterCouponStepIcon.setOnClickListener(this);
        inviteeCouponStepIcon.setOnClickListener(this);
        binding.toolbarBinding.rightActionView.setOnClickListener(this);
        emptyText.setOnClickListener(this);
        enableText.setOnClickListener(this);
        dataButton.setOnClickListener(this);
    }

    // init recyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new InviteGifAdapter(R.layout.cupons_card_item);
        recyclerView.setAdapter(adapter);
        // Item child taps are passed on with their adapter position, which onChildClick uses to
        // index couponList.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
    }

    // recyclerView 点击事件处理
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.tv_instructions://"查看核销规则">>
                Intent intent = new Intent(InviteGifActivity.this, CommonWebViewActivity.class);
                intent.putExtra("type", "coupon_list_history");
                // The page URL carries the coupon id and the current timestamp as query values.
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/collection-usage.html#/?couponId=" + couponList.get(position).getCouponId() + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
                break;
            case R.id.tv_improve://编辑优惠券
                // Editing is allowed only when getCount is exactly the string "0". Any other
                // value, such as "3", shows a toast instead. Type 1 tells CreateCouponActivity to
                // edit rather than create.
                if (couponList.get(position).getGetCount().equals("0")) {//编辑
                    startActivity(new Intent(InviteGifActivity.this, CreateCouponActivity.class)
                            .putExtra("storeName", storeName)//店铺名称
                            .putExtra("storeId", storeId)//店铺id
                            .putExtra("getCount", couponList.get(position).getGetCount())//优惠券数量
                            .putExtra("couponId", couponList.get(position).getCouponId())//优惠券id
                            .putExtra("index", couponList.get(position).getCouponType())//优惠券类型
                            .putExtra("status", couponList.get(position).getStatus())//启用状态
                            .putExtra("type", 1));//跳转类型1、编辑优惠券2、创建优惠券
                } else {
                    ToastUtils.showToast(this, "已有用户领取过，无法编辑", 3);
                }
                break;
            case R.id.iv_del://信息View
                // The details screen receives getId, not getCouponId, under the "couponId" key.
                startActivity(new Intent(InviteGifActivity.this, CouponDetailsActivity.class)
                        .putExtra("storeName", storeName)//店铺名称
                        .putExtra("storeId", storeId)//店铺id
                        .putExtra("couponId", couponList.get(position).getId())//优惠券id
                        .putExtra("index", couponList.get(position).getCouponType()));//优惠券类型
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Runs after super.onClick; a tap that comes too soon after the previous one is dropped.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_1:// 创建优惠券"
                // Type 2 means create, with coupon type index 1.
                startActivity(new Intent(InviteGifActivity.this, CreateCouponActivity.class)
                        .putExtra("storeName", storeName)//店铺名称
                        .putExtra("storeId", storeId)//店铺id
                        .putExtra("type", 2)//跳转类型1、编辑优惠券2、创建优惠券
                        .putExtra("index", 1));//优惠券类型
                break;
            case R.id.iv_two: //创建邀请者优惠券
                // Flag 0 selects the inviter slot. The second argument comes from the last detail
                // response.
                openDiscountCoupon(0, hasInviteCoupon);
                break;
            case R.id.iv_three: //创建被邀请者优惠券
                openDiscountCoupon(1, hasInvitedCoupon);
                break;
            // The gates are checked in order: any coupon, then the inviter link, then the invitee
            // link. The first one missing shows its toast and returns. Example: if hasCoupons is
            // true and hasInviteCoupon is false, the inviter toast shows and no request is sent.
            // Only when all three are true is status 1 sent.
            case R.id.search_bar_inner_enable_text: {// 开启邀请有奖
                if (!hasCoupons) {
                    ToastUtils.showToast(this, "请先创建优惠券", 3);
                    return;
                }
                if (!hasInviteCoupon) {
                    ToastUtils.showToast(this, "请关联邀请者优惠券", 3);
                    return;
                }
                if (!hasInvitedCoupon) {
                    ToastUtils.showToast(this, "请关联被邀请者优惠券", 3);
                    return;
                }
                updateShareStatus(1);
            }
            break;
            case R.id.nav_bar_data_button: { //点击右侧营销数据按钮
                Intent intent = new Intent(InviteGifActivity.this, CommonWebViewActivity.class);
                // Opens the web page in a new task, passing the store id and a timestamp in the
                // URL fragment query.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "data_marketing_two");
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/operational-data.html#/scene_detail" +
                        "?isShowTabs=false&tabIndex=1&storeId=" + storeId + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
            }
            break;
            case R.id.tab_bar2_right_action_view://问号，帮助
                Intent intentHelp = new Intent(InviteGifActivity.this, CommonWebViewActivity.class);
                intentHelp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentHelp.putExtra("type", "data_rule_two");
                intentHelp.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html#/?type=8&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intentHelp);
                break;
            case R.id.tv_no_record:
                // Dialog type 1 means confirming leads to updateShareStatus(2), which stops the
                // activity.
                showConfirmDialog(this.getResources().getString(R.string.stop_send_new_holder_gift),
                        this.getResources().getString(R.string.stop_send_gift_warm_tips),
                        getApplicationContext().getString(R.string.mine_yes), 1);
                break;
        }
    }


    /**
     * 弹出窗口
     */
    private void showConfirmDialog(String title, String content, String confirmMsg, int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        // The confirm listener captures type, so onDialogConfirm knows which action to run.
        dialog.setTitleText(title)
                .setContentText(content)
                .setCancelText(getApplicationContext().getString(R.string.mine_cancel))
                .showCancelButton(true)
                .setConfirmText(confirmMsg)
                .setConfirmClickListener(sweetAlertDialog -> onDialogConfirm(type, sweetAlertDialog));
        // Tapping outside the dialog closes it without sending any request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 分享有赠
     */
    private void openDiscountCoupon(int flag, boolean isAlreadyExist) {
        // isAlreadyExist reflects the flags from the most recent detail response, so it can be out
        // of date until that response returns.
        Intent intent = new Intent(InviteGifActivity.this, SelectDiscountCouponActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("flag", flag);//0邀请，1被邀请
        intent.putExtra("type", 1);
        intent.putExtra("isAlreadyExist", isAlreadyExist);
        startActivity(intent);
    }

    /**
     * 开启/关闭有赠活动
     * @param active 1开启 2关闭
     */
    private void updateShareStatus(int active) {
        // The payload carries the modifier's id and name from preferences, the new status (1 to
        // open, 2 to close) and the store id.
        Map<String, Object> map = new HashMap<>();
        map.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        map.put("modifyName", PreferenceUtils.getString("realname"));
        map.put("status", active);
        map.put("storeId", storeId);
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.updateActivityShare(map, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(InviteGifActivity.this, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> baseResp) {
                if (!isFinishing() && !isDestroyed()) {
                    // On success only the activity detail is reloaded, so emptyText and
                    // enableLayout pick up the new status. The coupon list is not reloaded.
                    loadActivityShare(storeId, storeName);
                }
            }
        });
    }

    // dialog onClick
    private void onDialogConfirm(int type, SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed first; only type 1 then sends the stop request.
        sweetAlertDialog.dismissWithAnimation();
        if (type == 1) {
            updateShareStatus(2);
        }
    }

    /**
     * 获取优惠券列表
     */
    private void loadCouponList() {
        // The flag is set before the dialog is shown so that a detail response arriving first
        // cannot dismiss it.
        couponLoading = true;
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("type", 1);//优惠券type  1服务优惠券
        map.put("appId", "YOUR_WECHAT_APP_ID");
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.queryCouponListByStoreId(map, new HttpResultObserver<BaseModel<List<CouponInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    couponLoading = false;
                    dismissProgressIfIdle();
                    ToastUtils.showToast(InviteGifActivity.this, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponInfo>> baseResp) {
                // If the activity is finishing or destroyed, the callback does nothing: no flag is
                // cleared and no view is touched.
                if (!isFinishing() && !isDestroyed()) {
                    couponLoading = false;
                    dismissProgressIfIdle();
                    //展示新用户有礼的数据
                    List<CouponInfo> coupons = baseResp.getResult();
                    // This result only drives the step-one icon and the first enable gate. The
                    // detail response can also turn the step-one icon green.
                    if (TextFormatUtils.listIsNotEmpty(coupons)) {
                        hasCoupons = true;
                        createCouponStepIcon.setImageResource(R.drawable.step_icon_one_green);
                    } else {
                        hasCoupons = false;
                        createCouponStepIcon.setImageResource(R.drawable.step_icon_one);
                    }
                }
            }
        });
    }

    /**
     * 获取分享有赠活动详情
     *
     */
    private void loadActivityShare(String storeId, String storeName) {
        // Shares the progress dialog with loadCouponList through the shareLoading flag.
        shareLoading = true;
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.queryActivityShareByStoreid(map, new HttpResultObserver<BaseModel<InviteActivityDetail>>() {
            @Override
            protected void onFailure(String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    shareLoading = false;
                    dismissProgressIfIdle();
                    ToastUtils.showToast(InviteGifActivity.this, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<InviteActivityDetail> baseResp) {
                if (!isFinishing() && !isDestroyed()) {
                    shareLoading = false;
                    dismissProgressIfIdle();
                    // Writes the parameters back into the fields. Every caller in this file passes
                    // those same fields, so their values stay the same.
                    InviteGifActivity.this.storeId = storeId;
                    InviteGifActivity.this.storeName = storeName;
                    InviteActivityDetail result = baseResp.getResult();
                    // Both flags and both icons are reset before the scan, so removing a linked
                    // coupon on the server turns its step back off.
                    hasInviteCoupon = false;
                    hasInvitedCoupon = false;
                    inviterCouponStepIcon.setImageResource(R.drawable.step_icon_one);
                    inviteeCouponStepIcon.setImageResource(R.drawable.step_icon_one);
                    if (result != null) {
                        InviteActivityDetail.ActivityDetail activity = result.getActivity();
                        couponList = result.getAcVoList();
                        // 邀请有奖空页面的显示
                        emptyText.setVisibility(activity.getStatus() == 1 ? View.VISIBLE : View.GONE);//status 0:关闭1开启
                        // 分享有赠活动状态开关 == 关闭时（显示“开启”按钮）
                        enableLayout.setVisibility(activity.getStatus() == 1 ? View.GONE : View.VISIBLE);

                        if (TextFormatUtils.listIsNotEmpty(couponList)) {// 有数据
                            emptyLayout.setVisibility(View.GONE);//emptyLayout 空页面
                            createCouponStepIcon.setImageResource(R.drawable.step_icon_one_green);
                            adapter.setNewData(couponList);
                            // Coupons with a null service type are skipped. A list with both type
                            // 11 and type 12 sets both flags, and repeated types just set the same
                            // flag again.
                            for (int i = 0; i < couponList.size(); i++) {
                                if (couponList.get(i).getServiceType() != null) {
                                    if (couponList.get(i).getServiceType() == 11) {
                                        hasInviteCoupon = true;
                                        inviterCouponStepIcon.setImageResource(R.drawable.step_icon_two_green);
                                    } else if (couponList.get(i).getServiceType() == 12) {
                                        hasInvitedCoupon = true;
                                        inviteeCouponStepIcon.setImageResource(R.drawable.step_icon_three_green);
                                    }
                                }
                            }

                        } else {// 没数据
                            showEmptyState();
                        }
                    } else {
                        // A null result leaves both flags false from the reset, and does not
                        // change emptyText or enableLayout.
                        showEmptyState();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and only 208 triggers a reload; the request code is
        // ignored.
        if (resultCode == 208) {
            loadActivityShare(storeId, storeName);
        }
    }

    //没数据；可创建优惠券
    private void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        // Setting null data clears the list, while couponList keeps whatever the last response
        // gave it.
        adapter.setNewData(null);
    }

    //页面销毁时
    @Override
    public void onDestroy() {
        if (null != refreshReceiver) {
            // refreshReceiver is a final field set at construction, so this check always passes
            // and the receiver is unregistered on every destroy.
            this.unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }




    private void styleDataButton() {
        dataButton.setVisibility(View.VISIBLE);
        dataButton.setText("营销数据");
        dataButton.setTextColor(getResources().getColor(R.color.dark));
        dataButton.setBackgroundResource(R.drawable.white_dark_button);
        // dip2px converts the 12 and 6 dp padding and the 15 dp end margin into pixels for the
        // current screen density. Clearing the compound drawables leaves only the text on the
        // button.
        dataButton.setPadding(CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6), CommonUtils.dip2px(this, 12), CommonUtils.dip2px(this, 6));
        CommonUtils.setMargins(dataButton, 0, 0, CommonUtils.dip2px(this, 15), 0);
        dataButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

}
