/*
 * Runs the cashier screen for one member in one of four modes picked by the "status" argument:
 * recharge a member card (0), open a count card (1), open a privilege card (2) or buy an activity
 * gift package (3). initData binds views and registers a broadcast receiver. onLazyLoad reads the
 * arguments, builds the one adapter that matches the mode and, once a mobile number is known, asks
 * CustomerCardPresenter for the list. The presenter answers through the view callbacks, which fill
 * the list or show the empty state. The user picks a single item and pays either in cash
 * (confirmation dialog, payAction 4, page closes on success) or by QR code (payAction 1). For a QR
 * payment, the success screen appears only after a create-card broadcast arrives while the QR
 * dialog is still showing. setMobile lets the host change the member later and reloads the list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ProfileEditBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonSelectCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CreatePrivilegeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.ActivityListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.PrivilegeCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.SecondCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.WriteMemberMessageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.card.CustomerCardPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog.QrCodeDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CardDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.view.CustomerMarketingView;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.CreateActivitiesActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值、开卡、购买
 * 开卡和充值按钮区分逻辑处理
 */
public class CustomerCardRechargeFragment extends BasePresenterFragment<ProfileEditBinding2, CustomerCardPresenter> implements CustomerMarketingView, View.OnClickListener {

    /**
     * These view fields are filled only by initViews, so every method that touches them relies on
     * initData having run first.
     */
    RecyclerView recyclerView;
    EditText rechargeEdit;
    EditText giftEdit;
    TextView selectGiftButton;
    TextView selectCouponButton;
    TextView giftItemsView;
    TextView giftCouponView;
    TextView amortizationView;
    RelativeLayout addLayout;
    RelativeLayout hintLayout;

    /**
     * Holds binding.llGiveAmortization, the same row whose click opens the amortization picker;
     * the list callbacks show or hide it together with the content area.
     */
    RelativeLayout listLayout;

    LinearLayout emptyLayout;

    TextView emptyText;

    ImageView iconView;

    TextView addButton;

    LinearLayout contentLayout;

    AvatarView avatarView;

    TextView nicknameView;
    TextView mobileView;
    TextView storeView;
    /**
     * Bound to tvDiscountAmount, but it shows the selected member card's balance as "¥x" and is
     * reset to "¥0" when the card is deselected.
     */
    TextView balanceView;

    /**
     * Backs the status 0 adapter; the click handler changes the selected flags of these items in
     * place and then refreshes the adapter.
     */
    private List<MemberCardItem> memberCards;
    /**
     * Backs the status 1 adapter and is replaced whenever saleListSucc gets a non-empty result.
     */
    private List<CardDetail> secondCards;
    /**
     * Backs the status 2 adapter and is replaced whenever queryPrivilegeCardListSucc gets a
     * non-empty result.
     */
    private List<PrivilegeCardInfo> privilegeCards;
    /**
     * Read once in onLazyLoad. initRecyclerView, loadCardList, checkSelectionInvalid, both dialogs
     * and the submit paths all branch on it. A value outside 0–3 creates no adapter at all.
     */
    private int status;  //页面的状态值，0：会员卡充值、1：开通次卡、2：开通特权卡、3：购买活动
    private String storeId;
    private String storeName;
    /**
     * Filled from the "id" argument; when non-empty, getOfflineMemberCardSucc narrows the member
     * card list to the card with this id.
     */
    private String recordId = "";  //传过来的卡id
    /**
     * An empty string means no card is selected. It is checked by checkSelectionInvalid for
     * statuses 0–2, sent to the presenter and passed to the amortization picker as its item id.
     */
    private String cardId = "";  //选中的卡id
    /**
     * For statuses 1–3, loadCardList replaces an empty value with "0" before it queries.
     */
    private String  uid; //根据uid查询记录
    /**
     * Set from the selected count card or privilege card and sent to rechargeCard or
     * offLineAddPrivilegeCardUser; status 0 and 3 never set it.
     */
    private String goodsId = "";
    /**
     * The selected gift package in status 3; an empty value or null counts as no selection.
     */
    private String activityId;
    private String activityName;
    /**
     * cardName, price, giftText and validity are display strings built when an item is selected,
     * and both confirmation dialogs read them.
     */
    private String cardName = "";
    private String price = "";
    private String giftText = "";
    private String validity = "";
    /**
     * Boxed float taken first from the selected card and then read again from the gift input on
     * each submit.
     */
    private Float giftAmount = 0f;
    /**
     * Kept as text: selectMemberCard fills it from the card, submitRecharge overwrites it with the
     * input, and the dialogs parse it with Float.parseFloat.
     */
    private String rechargeAmount; //充值金额
    /**
     * Rebuilt from scratch by every refreshGiftSummary call; the status 0 dialogs show it as the
     * gift line.
     */
    private String giftDescription; //赠送的项目/优惠卷描述
    /**
     * Stays 0 unless a positive value was passed to newInstance. When it is positive, it prefills
     * the recharge input and sets a lower limit for it.
     */
    private float minAmount;
    /**
     * Formatted balance of the selected member card; the dialogs add it to the recharge and gift
     * amounts to show the balance after payment.
     */
    private String balance;

    /**
     * Stays null while the selected card has no configured gift items, and onClick then refuses to
     * open the item picker. Otherwise it joins every configured id with a trailing comma, e.g. ids
     * 5 and 7 give "5,7,".
     */
    private StringBuilder giftItemIds; //赠送项目ids
    /**
     * Starts with the card's items whose rechargeGiftType is 1; the item picker's result replaces
     * it entirely.
     */
    private List<StoreBasicItemModel.ItemsBean> giftItems; //赠送项目列表
    /**
     * Same null rule and comma format as giftItemIds, built from the card's coupon ids.
     */
    private StringBuilder giftCouponIds; //赠送卡卷ids
    /**
     * Starts with the card's coupons whose rechargeGiftType is 1; the coupon picker's result
     * replaces it.
     */
    private List<CouponInfo> giftCoupons; //赠送卡卷列表
    private String mobile;
    /**
     * Values below 2 show the member header and the add layout. The value is also passed to the
     * member card adapter and to the member card query.
     */
    private int typeFlag;
    private String headImgUrl;
    private String nickname;
    /**
     * Set just before each presenter call, to 4 for cash and 1 for QR. The success callbacks use
     * it to decide between closing the page and showing a QR code.
     */
    private int payAction;
    private WriteMemberMessageAdapter memberCardAdapter;
    private SecondCardAdapter secondCardAdapter;
    private PrivilegeCardAdapter privilegeCardAdapter;
    /**
     * Replaced on every showQrPayDialog call; the receiver acts on the create-card broadcast only
     * while this dialog is showing.
     */
    private QrCodeDialog payDialog;
    /**
     * Set from the picker result (code 9527) and cleared whenever the selected card changes, so a
     * staff choice never carries over to another card.
     */
    private ProcessItem amortization; //摊销员工

    /**
     * Handles the five actions registered in initData. The create-card action completes a QR
     * payment, but only while payDialog is on screen. The club card, count card and privilege
     * actions reload whichever list the current status uses. The activity refresh action reloads
     * only in status 3.
     */
    private final BroadcastReceiver cardUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.update.create.card".equals(intent.getAction())) {
                if (payDialog != null && payDialog.isShowing()) {
                    // Success is not shown at once: delayShowPaySuccess posts it 5 seconds later.
                    delayShowPaySuccess();
                }
            } else if ("prilarex.xinmei.reload.refresh.clubcard".equals(intent.getAction())
                    || "prilarex.xinmei.refresh.secondcardset".equals(intent.getAction())
                    || "prilarex.xinmei.update.privilege".equals(intent.getAction())) {
                loadCardList();
            }else if ("prilarex.xinmei.refresh.activity".equals(intent.getAction())) {
                if (status == 3) {
                    loadCardList();
                }
            }
        }
    };

    /**
     * Passes 0 as minAmount, and the full overload then leaves minAmount out of the bundle.
     */
    public static CustomerCardRechargeFragment newInstance(int status,int typeFlag,String storeId,String storeName,String uid,String id,String mobile,String headImgUrl,String nickname){
    return  newInstance(status,typeFlag,storeId,storeName,uid,id,mobile,headImgUrl,nickname,0.0f);
    }

    /**
     * Packs every argument for onLazyLoad. minAmount is stored only when it is above 0, so a
     * missing key reads back as getFloat's default of 0.
     */
    public static CustomerCardRechargeFragment newInstance(int status,int typeFlag,String storeId,String storeName,String uid,String id,String mobile,String headImgUrl,String nickname,float minAmount) {
        CustomerCardRechargeFragment fragment = new CustomerCardRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("typeFlag", typeFlag);
        bundle.putString("storeId", storeId);
        bundle.putString("storeName",storeName);
        bundle.putString("uid", uid);
        bundle.putString("id", id);
        bundle.putString("mobile", mobile);
        bundle.putString("headImgUrl", headImgUrl);
        bundle.putString("nickname", nickname);
        if(minAmount>0){
            bundle.putFloat("minAmount", minAmount);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        initViews();
        // The empty state stays hidden until a list callback reports no data; its button opens the
        // matching create page through onClick.
        emptyLayout.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("去添加");
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.create.card");
        filter.addAction("prilarex.xinmei.reload.refresh.clubcard");
        filter.addAction("prilarex.xinmei.refresh.secondcardset");
        filter.addAction("prilarex.xinmei.update.privilege");
        filter.addAction("prilarex.xinmei.refresh.activity");
        ContextCompat.registerReceiver(activity, cardUpdateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 9527) { //摊销人
                // The picker returns the staff member as JSON in the "data" extra; a null parse
                // result leaves the current name in place.
                amortization = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
                if (amortization != null) {
                    amortizationView.setText(amortization.getName());
                }
            }else if(resultCode == 100){//赠送服务项目
                // Replaces the whole gift item selection with the picker's list and redraws both
                // gift summaries and giftDescription.
                giftItems =  JSON.parseArray(data.getStringExtra("data"),StoreBasicItemModel.ItemsBean.class);
                refreshGiftSummary();
            }else if(resultCode == Activity.RESULT_OK){//赠送卡券
                // Coupons come back under "couponData", not "data", and replace the previous
                // coupon selection.
                giftCoupons =  JSON.parseArray(data.getStringExtra("couponData"),CouponInfo.class);
                refreshGiftSummary();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot
        // submit twice.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_btn_pay: //现金收款
                // Cash path: action 0 opens the confirmation dialog, and the presenter is called
                // only once the user confirms.
                submitRecharge(0);
                break;
            case R.id.tv_btn_charge: //进行充值 扫码
                // QR path: action 1 calls the presenter at once and shows the QR code when the
                // result arrives.
                submitRecharge(1);
                break;
            case R.id.tv_btn_add: //开卡
                openCreateCardPage();
                break;
            case R.id.ll_give_amortization:
                selectAmortization();
                break;
            case R.id.rl_give_project:
                if(checkSelectionInvalid()){
                    return;
                }
                // Only selectMemberCard ever sets giftItemIds, so in statuses 1–3, and for member
                // cards without gift items, this branch always stops here.
                if(giftItemIds == null){
                    ToastUtils.showToast(activity, "当前会员卡还未配置赠送项目，请先去会员卡管理模块，给当前会员卡配置项目");
                    return;
                }
                Intent intent = new Intent(activity,SelectServeProjectActivity.class);
                intent.putExtra("flag",6);
                intent.putExtra("isSingleSelect",1);
                intent.putExtra("isShowAllSelect",1);
                intent.putExtra("isRechargeCustom",true);
                intent.putExtra("storeId",storeId);
                intent.putExtra("types","0");
                // includeItemIds limits the picker to the card's configured items, and datas
                // passes the current picks so they appear preselected.
                intent.putExtra("includeItemIds",giftItemIds==null?"":giftItemIds.toString());
                intent.putExtra("datas",giftItems!=null?JSON.toJSONString(giftItems):"");
                startActivityForResult(intent,100);
                break;
            case R.id.rl_coupon:
                if(checkSelectionInvalid()){
                    return;
                }
                // Same rule as for items: giftCouponIds is non-null only for a member card that
                // has configured coupons.
                if(giftCouponIds == null){
                    ToastUtils.showToast(activity, "当前会员卡还未配置赠送优惠券，请先去会员卡管理模块，给当前会员卡配置优惠券");
                    return;
                }
                Intent couponIntent = new Intent(activity,CommonSelectCouponActivity.class).putExtra("showAddBtn",true);
                couponIntent.putExtra("couponIds",giftCouponIds==null?"":giftCouponIds.toString());
                couponIntent.putExtra("data",giftCoupons!=null?JSON.toJSONString(giftCoupons):"");
                // Uses request code 100 like the other pickers; onActivityResult recognises the
                // coupon result by RESULT_OK.
                startActivityForResult(couponIntent,100);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(cardUpdateReceiver);
        super.onDestroyView();
    }

    @Override
    public void getActivityListSuccess(List<ActivityDetail> data) {
        // Dismisses the loading dialog that loadCardList showed before the query.
        loadingDialog.dismiss();
        activityAdapter.setNewData(data);
        if (TextFormatUtils.listIsNotEmpty(data)) {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (typeFlag<2) {
                addLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getActivityOpenInfoSuccess(JSONObject result) {
        loadingDialog.dismiss();
        if (payAction == 4) {
            ToastUtils.showToast(activity, "购买成功", 1);
            activity.sendBroadcast(new Intent("prilarex.xinmei.reload.update.clubcard"));
            new Handler().postDelayed(() -> closePageDelayed(), AppConfig.delayMillis);
        } else {
            showQrPayDialog(result.getString("qrCodePayUrl"));
        }
    }

    @Override
    public void getOfflineMemberCardFail(String errMessage) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, errMessage, 2);
    }

    @Override
    public void getOfflineMemberCardSucc(BaseModel<List<MemberCardItem>> result) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        memberCards = result.getResult();
        if (!TextFormatUtils.listIsNotEmpty(memberCards)) {
            hintLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
            return;
        }

        // When a card id came in as an argument, the list is narrowed to that card and it is
        // preselected. For example, with id "12" and cards 10, 12 and 14, only card 12 stays and
        // is selected. If the id is not found, the full list is shown with nothing selected.
        if (recordId.length() > 0) {
            boolean isFound = false;
            List<MemberCardItem> selectList = new ArrayList<>();
            for (int i = 0; i < memberCards.size(); i++) {
                if (memberCards.get(i).getId().equals(recordId)) {
                    isFound = true;
                    memberCards.get(i).setSelected(true);
                    selectList.add(memberCards.get(i));
                    // Fills the selection fields from the match while the full list is still in
                    // place; the call after narrowing reads the same item again at index 0.
                    selectMemberCard(i);
                    break;
                }
            }
            if (isFound) {
                memberCards = selectList;
                selectMemberCard(0);
            }
        }
        // The adapter receives the same list the click handler changes, so notifyDataSetChanged
        // there shows the new selection flags.
        memberCardAdapter.setNewData(memberCards);
        listLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (typeFlag<2) {
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CustomerCardPresenter initPresener() {
        return new CustomerCardPresenter();
    }

    /**
     * Binds the views to the fields used elsewhere. Every click listener set here points to
     * onClick, so each view id must have a matching case there.
     */
    private void initViews() {
        TextView paymentAmountView = binding.tvSumAmount;
        TextView totalView = binding.tvTotalAmount;

        avatarView = binding.ivUserHeadIcon;
        nicknameView = binding.tvUsername;
        mobileView = binding.tvUserPhoneNum;
        storeView = binding.tvStoreName;

        addLayout = binding.rlAddUser;
        hintLayout = binding.rlCustomInfo;
        recyclerView = binding.rvProject;
        TextView thresholdView = binding.tvChargeFull;
        rechargeEdit = binding.etRechargeAmount;
        giftEdit = binding.etGiveAmount;
        giftItemsView = binding.tvGiveProject;
        giftCouponView = binding.tvGiveCoupon;

        iconView = binding.iconLayout.imgOfflineEmpty;
        emptyText = binding.iconLayout.tvOfflineEmpty;
        addButton = binding.iconLayout.tvBtnAdd;
        emptyLayout = binding.iconLayout.llEmpty;

        amortizationView = binding.tvAmortizationName;
        selectGiftButton = binding.rlGiveProject;
        selectCouponButton = binding.rlCoupon;
        RelativeLayout hintsLayout = binding.rlHintsLayout;

        listLayout = binding.llGiveAmortization;
        contentLayout = binding.llContent;
        balanceView = binding.tvDiscountAmount;
        // Both amount inputs get the same text watcher from CommonUtils, with the same limit and
        // decimal count.
        rechargeEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1000000f,2,activity,false));
        giftEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1000000f,2,activity,false));
        ImageUtils.setIcon(activity, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.ic_empty_img, iconView);
        binding.tvBtnPay.setOnClickListener(this);
        binding.tvBtnCharge.setOnClickListener(this);
        // The amortization row is clickable on its own; onClick sends it to selectAmortization,
        // which first requires a selected item.
        binding.llGiveAmortization.setOnClickListener(this);
        selectGiftButton.setOnClickListener(this);
        selectCouponButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);
        switch (status) {
            case 0://会员卡充值
                memberCardAdapter = new WriteMemberMessageAdapter(R.layout.cluv_userinfo_item_for_club, typeFlag);
                recyclerView.setAdapter(memberCardAdapter);
                memberCardAdapter.setOnItemChildClickListener(this::onMemberCardChildClick);
                break;
            case 1://开通次卡
                secondCardAdapter = new SecondCardAdapter(R.layout.clsc_heading);
                recyclerView.setAdapter(secondCardAdapter);
                secondCardAdapter.setOnItemChildClickListener(this::onSecondCardChildClick);
                break;
            case 2://开通特权卡
                privilegeCardAdapter = new PrivilegeCardAdapter(R.layout.privilege_card_item_checked);
                recyclerView.setAdapter(privilegeCardAdapter);
                privilegeCardAdapter.setOnItemChildClickListener(this::onPrivilegeCardChildClick);
                break;
            case 3://开通活动礼包
                activityAdapter = new ActivityListAdapter();
                activityAdapter.setOnItemClickListener(this::onActivityItemClick);
                recyclerView.setAdapter(activityAdapter);
                break;
        }
    }

    /**
     * Member details are shown only for typeFlag below 2. An empty nickname shows a placeholder,
     * and the mobile number is shown masked.
     */
    private void fillUserInfo() {
        if (typeFlag<2) {
            avatarView.setAvatarUrl(headImgUrl);
            nicknameView.setText(TextUtils.isEmpty(nickname) ? "未知昵称" : nickname);
            mobileView.setText(TextFormatUtils.userNumReplaceWithStar(mobile));
            storeView.setText(storeName);
        }
    }

    /**
     * Returns true, after showing a toast, when nothing is selected. Status 3 checks activityId;
     * statuses 0–2 check cardId, with a message that matches the status. Every submit and picker
     * path starts with this check.
     */
    private boolean checkSelectionInvalid() {
        if (status == 3) {
            if (TextUtils.isEmpty(activityId)){
                ToastUtils.showToast(activity, "请选择要购买的活动礼包", 3);
                return true;
            }
        }else {
            if (TextUtils.isEmpty(cardId)) {
                ToastUtils.showToast(activity, status == 0 ? "请选择要充值的会员卡" : status == 1 ? "请选择要开通的次卡" : "请选择要开通的特权卡", 3);
                return true;
            }
        }
        return false;
    }

    /**
     * Only finishes the activity; the name refers to the Handler delay it is posted with.
     */
    private void closePageDelayed() {
        activity.finish();
    }

    /**
     * Single-select toggle. Tapping an unselected card clears every flag and selects it. Tapping
     * the selected card deselects it and resets all amounts, gifts and the balance. The
     * amortization choice is cleared in both cases.
     */
    private void onMemberCardChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.card_layout) {
            clearAmortizationSelection();
            if (!memberCards.get(position).isSelected()) {
                for (int i = 0; i < memberCards.size(); i++) {
                    memberCards.get(i).setSelected(false);
                }
            }
            memberCards.get(position).setSelected(!memberCards.get(position).isSelected());
            memberCardAdapter.notifyDataSetChanged();
            if (memberCards.get(position).isSelected()) {
                selectMemberCard(position);
            } else {
                // Deselecting resets giftItemIds and giftCouponIds to null, so the gift pickers
                // stay closed until another card is selected.
                cardId = "";
                cardName = "";
                balanceView.setText(MessageFormat.format("¥{0}","0"));
                rechargeEdit.setText("");
                giftEdit.setText("");
                rechargeAmount = "";
                giftAmount = 0f;
                giftItemsView.setText("");
                giftCouponView.setText("");
                giftItemIds = null;
                giftCouponIds = null;
                clearAmortizationSelection();
            }
        }
    }

    /**
     * 点击选中的会员卡
     * @param position 选择的会员卡位置
     */
    private void selectMemberCard(int position){
        // Copies id, name, balance and preset recharge amount from the card, then rebuilds the
        // gift amount, gift ids and preselected gifts. Every gift field is reset before it is
        // refilled, so nothing carries over from the previous card.
        MemberCardItem data = memberCards.get(position);
        cardId = data.getId();
        cardName = data.getCardName();
        balanceView.setText(MessageFormat.format("¥{0}",CommonUtils.getFloatValue(data.getBalance())));
        balance = CommonUtils.getFloatValue(data.getBalance());
        rechargeAmount = CommonUtils.getFloatValue(data.getRechargeAmount());
        // A card whose preset recharge amount formats as "0" stops here. The inputs, giftAmount
        // and the gift lists are cleared for such a card.
        if("0".equals(rechargeAmount)) {
            rechargeEdit.setText("");
            giftEdit.setText("");
            giftAmount = 0f;
            giftItemIds = null;
            giftCouponIds = null;
            giftItems = null;
            giftCoupons = null;
            refreshGiftSummary();
            // This return skips the minAmount prefill as well, so such a card keeps both inputs
            // empty.
            return;
        }
        rechargeEdit.setText(rechargeAmount);
        rechargeEdit.setSelection(rechargeEdit.getText().length());
        giftEdit.setText("");

        // The card's own gift amount; the gift input is filled only when it is not 0.
        giftAmount = data.getGiftAmount();
        giftItemIds = null;
        giftCouponIds = null;
        giftItems = null;
        giftCoupons = null;

        if(giftAmount!=0) {
            giftEdit.setText(CommonUtils.getFloatValue(giftAmount));
        }
        // Recharge at least minAmount and scale the gift by the same ratio. For example, a card
        // with recharge 500 and gift 50 and a minAmount of 800 gives a ratio of 0.1, so the inputs
        // show 800 and 80. The rechargeAmount field keeps the card's 500 until submitRecharge
        // reads the input.
        if(minAmount>0){
            rechargeEdit.setText(CommonUtils.getFloatValue(minAmount));
            float giftRatio = (giftAmount / data.getRechargeAmount());
            float amount = minAmount * giftRatio;
            giftEdit.setText(CommonUtils.getFloatValue(amount));
            rechargeEdit.setSelection(rechargeEdit.getText().length());
        }
        // Every configured item id goes into giftItemIds, but only items with rechargeGiftType 1
        // are preselected. For example, item 5 (type 1) and item 7 (type 2) give "5,7," and a
        // giftItems list holding only item 5.
        List<MemberCardItem.GiftItem> giftCardItemList = data.getGiftCardItemList();
        if (TextFormatUtils.listIsNotEmpty(giftCardItemList)) {
            giftItems = new ArrayList<>();
            giftItemIds = new StringBuilder();
            for (MemberCardItem.GiftItem item : giftCardItemList) {
                giftItemIds.append(item.getItemId()).append(",");
                if (item.getRechargeGiftType() == 1) {
                    StoreBasicItemModel.ItemsBean itemsBean = new StoreBasicItemModel.ItemsBean();
                    itemsBean.setId(item.getItemId());
                    itemsBean.setName(item.getItemName());
                    itemsBean.setTotal(item.getTotal());
                    itemsBean.setRechargeGiftType(item.getRechargeGiftType());
                    giftItems.add(itemsBean);
                }
            }
        }

        // Coupons follow the same split: all ids go into giftCouponIds, and only type 1 coupons go
        // into giftCoupons.
        List<CouponInfo> giftCouponList = data.getGiftCouponList();
        if (TextFormatUtils.listIsNotEmpty(giftCouponList)) {
            giftCoupons = new ArrayList<>();
            giftCouponIds = new StringBuilder();
            for (CouponInfo discountDto : giftCouponList) {
                giftCouponIds.append(discountDto.getCouponId()).append(",");
                if (discountDto.getRechargeGiftType() == 1) {
                    giftCoupons.add(discountDto);
                }
            }
        }
        // Redraws both summary views and giftDescription from the lists just rebuilt, or clears
        // them when both lists are null.
        refreshGiftSummary();
    }

    /**
     * Called whenever the selected card changes, so the staff member picked for one card is never
     * submitted with another.
     */
    private void clearAmortizationSelection() {
        amortization = null;
        amortizationView.setText("");
    }

    //选择摊销人
    private void selectAmortization() {
        if (checkSelectionInvalid()){
            return;
        }
        int type = 2;
        switch (status) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 2;
                break;
        }
        Intent intent = new Intent(activity, SelectAmortizationActivity.class)
                .putExtra("type", type)
                .putExtra("itemId", cardId);
        // The current choice goes along as JSON (or an empty string), so the picker can show it;
        // request code 100 is shared with the gift pickers.
        startActivityForResult(intent.putExtra("data", amortization == null ? "" : JSON.toJSONString(amortization)),100);
    }

    /**
     * Builds the cash confirmation rows for the current status. In MessageFormat a doubled single
     * quote produces one literal quote, so color=''#666666'' becomes color='#666666' before
     * Html.fromHtml reads it.
     */
    private void showPaymentConfirm() {
        Spanned name = null;
        Spanned price = null;
        Spanned benefit = null;
        Spanned privilege = null;
        Spanned effective = null;
        Spanned mobile;
        String title = "";
        switch (status) {
            case 0:
                title =  "你正在进行会员卡开通，确认用户已经支付现金，开通后不可修改,请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>充值金额：</font><font color=''#EE414E''>¥{0}</font>", rechargeAmount));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>赠送金额：</font><font color=''#EE414E''>¥{0}</font>", CommonUtils.getFloatValue(giftAmount)));
                // Balance after recharge = recharge + current balance + gift; e.g. 200 + 50.5 + 20
                // shows ¥270.5. Both strings are parsed here, so rechargeAmount and balance must
                // hold numbers.
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>充值后卡余额：</font><font color=''#333333''>¥{0}</font>",CommonUtils.getFloatValue(Float.parseFloat(rechargeAmount) + Float.parseFloat(balance) + giftAmount )));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 1:
                title =  "你正在进行次卡开通，确认用户已经支付现金，开通后不可修改,请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>购买金额：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                // Status 1 alone gets a benefit row, made of a label with an empty value; the item
                // lines follow in the privilege row.
                benefit = Html.fromHtml(MessageFormat.format("<font color=''#666666''>次卡权益：</font><font color=''#EE414E''>{0}</font>", ""));
                // This line is plain concatenation, not MessageFormat, so its single quotes are
                // written once. Newlines in giftText become <br> so each item has its own line.
                privilege = Html.fromHtml("<font color='#333333'>" + giftText.replace("\n", "<br>") + "</font>");
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>次卡有效期：</font><font color=''#333333''>{0}</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 2:
                title =  "你正在进行特权卡开通，确认用户已经支付现金，开通后不可修改,请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>购买金额：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>特权权益：</font><font color=''#333333''>{0}</font>", giftText));
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>特权卡有效期：</font><font color=''#333333''>{0}</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 3:
                title =  "你正在购买活动礼包，确认用户已经支付现金，支付后不可修改,请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动名称：</font><font color=''#333333''>{0}</font>", activityName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>礼包售价：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动礼包：</font><font color=''#333333''>{0}</font>", giftText));
                // For status 3, validity holds only the number of days, so the template adds the
                // day suffix; for statuses 1 and 2 the suffix is already in validity.
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动有效期：</font><font color=''#333333''>{0}天</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            default:
                // For a status outside 0–3 every row, including mobile, stays null.
                mobile =  null;
                break;
        }

        // Confirming runs confirmPayment, which sends the cash request; tapping outside the dialog
        // closes it like the cancel button.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0).setTitleText("现金收款")
                .setContentText(title)
                .setCancelText(activity.getApplicationContext().getString(R.string.btn_txt_cancel))
                .setConfirmText(activity.getApplicationContext().getString(R.string.btn_txt_confirm))
                .showCancelButton(true)
                .setConfirmClickListener(this::confirmPayment);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Status 0 uses the receipt layout, which also shows giftDescription; the card statuses
        // use the card layout with the benefit row and an empty extra line.
        if (status == 0) {
            dialog.showReceiptInfo(name, price,privilege,effective,mobile, giftDescription);
        } else {
            dialog.showCardInfo(name, price, benefit, privilege, effective, mobile, "");
        }
    }

    /**
     * Shows the QR code returned by the presenter with the same rows as the cash dialog. payDialog
     * is replaced on every call, and the receiver checks whether this dialog is showing.
     */
    private void showQrPayDialog(String payQrCode) {
        payDialog = new QrCodeDialog(activity);
        payDialog.show();
        payDialog.setCancelable(true);
        payDialog.setCanceledOnTouchOutside(true);
        Spanned name = null;
        Spanned price = null;
        Spanned benefit = null;
        Spanned privilege = null;
        Spanned effective = null;
        Spanned mobile;
        String title = "";
        int giftLineCount = 0;
        switch (status) {
            case 0:
                title =  "你正在进行会员卡充值，充值后不可以修改，请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>充值金额：</font><font color=''#EE414E''>¥{0}</font>", rechargeAmount));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>赠送金额：</font><font color=''#EE414E''>¥{0}</font>", CommonUtils.getFloatValue(giftAmount)));
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>充值后卡余额：</font><font color=''#333333''>¥{0}</font>",CommonUtils.getFloatValue(Float.parseFloat(rechargeAmount) + Float.parseFloat(balance) + giftAmount )));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 1:
                // For status 1, giftLineCount is the number of lines in giftText. For example,
                // "AX2\nBX3" gives 2, and every other status passes 0.
                giftLineCount = giftText.split("\n").length;
                title =  "你正在进行次卡开通，开通后不可以修改，请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>购买金额：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                benefit = Html.fromHtml(MessageFormat.format("<font color=''#666666''>次卡权益：</font><font color=''#EE414E''>{0}</font>", ""));
                // Same item lines as in the cash dialog, but with an empty label before them.
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''></font><font color=''#333333''>{0}</font>", giftText.replace("\n","<br>")));
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>次卡有效期：</font><font color=''#333333''>{0}</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 2:
                title =  "你正在进行特权卡开通，开通后不可以修改，请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>卡类型：</font><font color=''#333333''>{0}</font>", cardName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>购买金额：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>特权权益：</font><font color=''#333333''>{0}</font>", giftText));
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>特权卡有效期：</font><font color=''#333333''>{0}</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            case 3:
                title =  "你正在购买活动礼包，支付后不可以修改，请确认以下信息";
                name = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动名称：</font><font color=''#333333''>{0}</font>", activityName));
                price = Html.fromHtml(MessageFormat.format("<font color=''#666666''>礼包售价：</font><font color=''#EE414E''>¥{0}</font>", this.price));
                privilege = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动礼包：</font><font color=''#333333''>{0}</font>", giftText));
                effective = Html.fromHtml(MessageFormat.format("<font color=''#666666''>活动有效期：</font><font color=''#333333''>{0}天</font>", validity));
                mobile =  Html.fromHtml(MessageFormat.format("<font color=''#666666''>会员手机号码：</font><font color=''#333333''>{0}</font>", TextFormatUtils.userNumReplaceWithStar(this.mobile)));
                break;
            default:
                mobile =  null;
                break;
        }
        // Passes the QR content together with giftLineCount, which is 0 for every status except 1.
        payDialog.setTextContent(title, name, price, benefit, privilege, effective, mobile, giftDescription,payQrCode,giftLineCount);

    }

    /**
     * Posts showPaySuccess to run 5000 ms later on the thread that created the Handler.
     */
    private void delayShowPaySuccess() {
        new Handler().postDelayed(this::showPaySuccess, 5000);
    }

    /**
     * Cash path after confirmation: the request matches the QR path except that payAction is 4.
     * The success callbacks then close the page instead of showing a QR code.
     */
    private void confirmPayment(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        loadingDialog.show();
        payAction = 4;
        if (status == 0) {
            presenter.update(rechargeAmount, giftAmount, giftItems, giftCoupons, cardId, "", mobile, nickname, amortization,storeId,payAction);//充值
        } else if (status == 1) {
            presenter.rechargeCard(goodsId, cardId, "", mobile, nickname, amortization,storeId,payAction);//开通次卡
        } else if (status == 2) {
            presenter.offLineAddPrivilegeCardUser(goodsId, cardId, "", mobile, nickname, amortization,storeId,payAction);//开通特权卡
        } else if (status == 3) {
            presenter.openActivity(payAction,activityId,mobile,nickname);//购买活动礼包
        }
    }

    /**
     * Posted by updateSucc after the cash success toast.
     */
    private void closePage() {
        activity.finish();
    }

    /**
     * Finishes a QR payment: dismisses the QR dialog, shows a toast ("purchase" text for status 3,
     * "recharge" text otherwise) and broadcasts a club card reload. For status 1 the broadcast
     * also carries position 2. The page closes after AppConfig.delayMillis.
     */
    private void showPaySuccess() {
        payDialog.dismissWithAnimation();
        ToastUtils.showToast(activity, 5000, status == 3 ? "购买成功" : "充值成功", 2);
        Intent intent = new Intent();
        if (status == 1) {
            intent.putExtra("position", 2);
        }
        intent.setAction("prilarex.xinmei.reload.update.clubcard");
        activity.sendBroadcast(intent);
        new Handler().postDelayed(() -> closeAfterActivity(), AppConfig.delayMillis);
    }

    /**
     * 刷新赠送项目或卡券信息
     */
    private void refreshGiftSummary(){
        giftDescription = "";
        giftItemsView.setText("");
        giftCouponView.setText("");
        if(TextFormatUtils.listIsNotEmpty(giftItems)){
            StringBuilder giftItemsSb = new StringBuilder();
            for (StoreBasicItemModel.ItemsBean item : giftItems) {
                String name = item.getName();
                Integer total = item.getTotal();
                giftItemsSb.append(String.format("%sx%s",name,total)).append("、");
                if (!TextUtils.isEmpty(giftDescription)) {
                    giftDescription = giftDescription + "，赠送" +name+ total + "次";
                } else {
                    giftDescription = "赠送" +name+total + "次";
                }
            }
            // Removes the separator left after the last item; an empty builder is left untouched.
            if(giftItemsSb.length()>0)giftItemsSb.deleteCharAt(giftItemsSb.length()-1);
            giftItemsView.setText(giftItemsSb.toString());
        }
        if(TextFormatUtils.listIsNotEmpty(giftCoupons)){
            StringBuilder giftCouponsSb = new StringBuilder();
            for (CouponInfo item : giftCoupons) {
                String couponName = item.getCouponName();
                int couponAmount = item.getCount();
                giftCouponsSb.append(String.format("%sx%s",couponName,couponAmount)).append("、");
                if (!TextUtils.isEmpty(giftDescription)) {
                    giftDescription = giftDescription + "，赠送" +couponName+ couponAmount + "张";
                } else {
                    giftDescription = "赠送" +couponName + couponAmount + "张";
                }
            }
            if(giftCouponsSb.length()>0)giftCouponsSb.deleteCharAt(giftCouponsSb.length()-1);
            giftCouponView.setText(giftCouponsSb.toString());
        }
    }

    /**
     * Reads the inputs again, since the user may have edited them after the card prefilled them.
     * An empty gift input counts as 0. Only status 0 checks the recharge amount: it must not be
     * empty, must not be 0 and must not be below minAmount. With minAmount 100, an input of 80 is
     * refused.
     */
    private void submitRecharge(int action) {
        if(checkSelectionInvalid()){
            return;
        }
        rechargeAmount = rechargeEdit.getText().toString();
        String giftInput = giftEdit.getText().toString();
        giftAmount = Float.parseFloat(TextUtils.isEmpty(giftInput) ? "0" : giftInput);
        if (status == 0) {
            if (TextUtils.isEmpty(rechargeAmount)) {
                ToastUtils.showToast(activity, "请输入需充值金额", 3);
                return;
            }
            if(Float.parseFloat(rechargeAmount) == 0){
                ToastUtils.showToast(activity, "充值金额不能小于0", 3);
                return;
            }
            if(minAmount>0&&Float.parseFloat(rechargeAmount)<minAmount){
                ToastUtils.showToast(activity,String.format("充值金额不能小于%s",CommonUtils.getFloatValue(minAmount)), 3);
                return;
            }
        }
        // Action 0 sets payAction only after confirmation, in confirmPayment; action 1 sets it to
        // 1 here and sends the request at once.
        if (action == 0) {
            showPaymentConfirm();
        } else {
            loadingDialog.show();
            payAction = 1;
            if (status == 0) {
                presenter.update(rechargeAmount, giftAmount, giftItems, giftCoupons, cardId, "", mobile, nickname, amortization,storeId,payAction);//充值
            } else if (status == 1) {
                presenter.rechargeCard(goodsId, cardId, "", mobile, nickname, amortization,storeId,payAction);//开通次卡
            } else if (status == 2) {
                presenter.offLineAddPrivilegeCardUser(goodsId, cardId, "", mobile, nickname, amortization,storeId,payAction);//开通特权卡
            } else if (status == 3) {
                presenter.openActivity(payAction,activityId,mobile,nickname);//购买活动礼包
            }
        }
    }

    /**
     * Opens the create page for the current status: member card, count card set, privilege card or
     * gift package. The member card and count card pages receive flag 0 and the store.
     */
    private void openCreateCardPage() {
        Intent intent;
        switch (status) {
            case 0: //充值-创建会员卡
                intent = new Intent(activity, CreateClubCardActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                startActivity(intent);
                break;
            case 1: //开卡-创建次卡套餐
                intent = new Intent(activity, CreateSecondCardActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                startActivity(intent);
                break;
            case 2: //开卡-创建特权卡
                startActivity(new Intent(getContext(), CreatePrivilegeCardActivity.class));
                break;
            case 3: //活动礼包-创建活动礼包
                CreateActivitiesActivity.go(activity,0);
                break;
        }
    }

    @SuppressLint("RtlHardcoded")
    private void loadCardList() {
        switch (status) {
            case 0:
                // Status 0 sends uid unchanged, without the "0" default the other statuses apply.
                memberCards = new ArrayList<>();
                emptyText.setText("暂无可充值的会员卡");
                loadingDialog.show();
                presenter.getOfflineMemberCard(typeFlag,storeId, mobile,uid);
                break;
            case 1:
                hintLayout.setVisibility(View.GONE);
                secondCards = new ArrayList<>();
                emptyText.setText("暂无可开通的次卡");
                loadingDialog.show();
                if(TextUtils.isEmpty(uid)) uid="0";
                presenter.saleList(storeId, cardId,null,uid);
                break;
            case 2:
                hintLayout.setVisibility(View.GONE);
                privilegeCards = new ArrayList<>();
                emptyText.setText("暂无可开通的特权卡");
                loadingDialog.show();
                List<Integer> list = new ArrayList<>();
                list.add(1);
                if(TextUtils.isEmpty(uid)) uid="0";
                presenter.queryPrivilegeCardList(storeId,list,mobile,uid);
                break;
            case 3:
                hintLayout.setVisibility(View.GONE);
                emptyText.setText("暂无活动礼包");
                if(TextUtils.isEmpty(uid)) uid="0";
                loadingDialog.show();
                presenter.getActivityList(uid);
                break;
        }
    }

    @Override
    public void queryPrivilegeCardListFail(String errorMessage) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, errorMessage, 2);
    }

    @Override
    public void queryPrivilegeCardListSucc(BaseModel<List<PrivilegeCardInfo>> result) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(result.getResult())) {
            privilegeCards = result.getResult();
            privilegeCardAdapter.setNewData(result.getResult());
            listLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (typeFlag<2) {
                addLayout.setVisibility(View.VISIBLE);
            }
        } else {
            listLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void saleListFail(String errMessage) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, errMessage, 2);
    }

    @Override
    public void saleListSucc(BaseModel<List<CardDetail>> result) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(result.getResult())) {
            secondCards = result.getResult();
            secondCardAdapter.setNewData(result.getResult());
            listLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (typeFlag<2) {
                addLayout.setVisibility(View.VISIBLE);
            }
        } else {
            listLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Single-select toggle, fired by either the radio icon or the project text. On selection it
     * copies id, name, price (two decimals), validity and goodsId. A validDay of null or 0 gives
     * the permanent text, and 30 gives "30天".
     */
    private void onSecondCardChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_rb || view.getId() == R.id.tv_projects_value) {
            if (TextFormatUtils.listIsNotEmpty(secondCards)) {
                clearAmortizationSelection();
                if (!secondCards.get(position).isSelected()) {
                    for (int i = 0; i < secondCards.size(); i++) {
                        secondCards.get(i).setSelected(false);
                    }
                }
                secondCards.get(position).setSelected(!secondCards.get(position).isSelected());
                secondCardAdapter.notifyDataSetChanged();
                if (secondCards.get(position).isSelected()) {
                    cardId = secondCards.get(position).getId();
                    cardName = secondCards.get(position).getName();
                    price = CommonUtils.getFloatValue(secondCards.get(position).getTotalSalePrice());//次卡售价-显示2位小数点
                    validity = secondCards.get(position).getValidDay() == null || secondCards.get(position).getValidDay() == 0 ? "永久有效" : secondCards.get(position).getValidDay() + "天";
                    goodsId = secondCards.get(position).getGoodsId();
                    // giftText is rebuilt only when the card has items; each item becomes one
                    // line, name X count, and a null count reads as 0. For example, (A,2) and
                    // (B,null) give "AX2\nBX0".
                    if(TextFormatUtils.listIsNotEmpty(secondCards.get(position).getCardItems())){
                        giftText = "";
                        for (int i = 0; i < secondCards.get(position).getCardItems().size(); i++) {
                            CardDetail.CardItem cardItem = secondCards.get(position).getCardItems().get(i);
                            if(TextUtils.isEmpty(giftText)){
                                giftText = cardItem.getItemName() + "X"  + (cardItem.getTotal()==null?0:cardItem.getTotal());
                            }else{
                                giftText = giftText+"\n" + cardItem.getItemName() + "X" + (cardItem.getTotal()==null?0:cardItem.getTotal());
                            }
                        }
                    }
                } else {
                    // Deselecting clears only cardId; the other fields keep their values, but
                    // checkSelectionInvalid blocks any use until a new card is picked.
                    cardId = "";
                }
            }
        }
    }

    /**
     * 用户号码改变了
     */
    public void setMobile(String mobile){
       this.mobile = mobile;
        if(isDataLoaded) {
            loadCardList();
        }
    }

    /**
     * Single-select toggle on the radio icon. Flags change before the DTO check, so a card without
     * privilegeCardDto still shows as selected but leaves every field unchanged.
     */
    private void onPrivilegeCardChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_rb) {
            if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
                if (!privilegeCards.get(position).isSelected()) {
                    for (int i = 0; i < privilegeCards.size(); i++) {
                        privilegeCards.get(i).setSelected(false);
                    }
                }
                privilegeCards.get(position).setSelected(!privilegeCards.get(position).isSelected());
                privilegeCardAdapter.notifyDataSetChanged();
                PrivilegeCardInfo.PrivilegeCardDto privilegeCardDto = privilegeCards.get(position).getPrivilegeCardDto();
                if (privilegeCardDto == null) {
                    return;
                }
                clearAmortizationSelection();
                if (privilegeCards.get(position).isSelected()) {
                    cardId   = privilegeCardDto.getId();
                    cardName = privilegeCardDto.getName();
                    price = CommonUtils.getFloatValue(privilegeCardDto.getSellPrice()); //特权卡售价-显示2位小数点
                    validity = privilegeCardDto.getValidDay() == null || privilegeCardDto.getValidDay() == 0 ? "永久有效" : privilegeCardDto.getValidDay() + "天";
                    goodsId = privilegeCardDto.getGoodsId();
                    // A discountType that is non-null and not 0 produces the member-price text;
                    // null or 0 produces the discount-price text.
                    giftText = "享受" + ((privilegeCardDto.getDiscountType()!=null&&privilegeCardDto.getDiscountType()!=0)?"会员价":"折扣价");
                } else {
                    cardId = "";
                }
            }
        }
    }

    /**
     * 活动礼包列表 点击事件
     */
    private void onActivityItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ActivityDetail> data = activityAdapter.getData();
        ActivityDetail activityDetail = data.get(position);
        if(!activityDetail.isSelected()){
           for (ActivityDetail otherDetail : data) {
               otherDetail.setSelected(false);
           }
            activityDetail.setSelected(true);
            activityId = activityDetail.getId();
            activityName = activityDetail.getName();
            price = CommonUtils.getFloatValue(activityDetail.getSellPrice());
            giftText = activityDetail.getGiftStr();
            validity = String.valueOf(activityDetail.getDays());
        }else{
            activityDetail.setSelected(false);
            activityId = "";
            activityName = "";
            price = "";
            giftText = "";
            validity = "";
        }
        activityAdapter.notifyDataSetChanged();

    }

    /**
     * Posted by showPaySuccess once the QR payment is confirmed.
     */
    private void closeAfterActivity(){
        activity.finish();
    }


    @Override
    public void updateSucc(JSONObject json) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        if (payAction == 4) {
            ToastUtils.showToast(activity, "充值成功", 1);
            Intent intent = new Intent();
            if (status == 1) {
                intent.putExtra("position", 2);
            }
            intent.setAction("prilarex.xinmei.reload.update.clubcard");
            activity.sendBroadcast(intent);
            new Handler().postDelayed(() -> closePage(), AppConfig.delayMillis);
        } else {
            JSONObject data = json.getJSONObject("result");
            showQrPayDialog(data.getString("qrCodePayUrl"));
        }
    }

    @Override
    public void updateFail(String errMessage) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadingDialog.dismiss();
        ToastUtils.showToast(activity, errMessage, 2);
    }

    /**
     * 获取路由参数
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
            typeFlag = getArguments().getInt("typeFlag", 0);
            storeId = getArguments().getString("storeId");
            storeName = getArguments().getString("storeName");
            uid = getArguments().getString("uid");
            recordId = getArguments().getString("id");
            headImgUrl = getArguments().getString("headImgUrl");
            nickname = getArguments().getString("nickname");
            minAmount = CommonUtils.getDecimal2Value(getArguments().getFloat("minAmount"));
            if (TextUtils.isEmpty(mobile)) {
                mobile = getArguments().getString("mobile");
            }
        }
        fillUserInfo();
        initRecyclerView();
        if (!TextUtils.isEmpty(mobile)) {
            loadCardList();
        }
    }


    /**
     * Status 3 adapter, created only by initRecyclerView; getActivityListSuccess and
     * onActivityItemClick depend on it.
     */
    private ActivityListAdapter activityAdapter;

}
