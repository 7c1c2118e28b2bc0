package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ScrollListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.RevisePriceDialog;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.SelectPrivilegeCardBottomDialog;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.SelectScondCardBottomDialog;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.SupplementUserInfoDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.dialog.ConfirmDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.CraftFeeAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.ServiceListItemAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.VipDeductionAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerInfo;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.order.model.PrivilegeCardOrder;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.model.ServiceItemBean;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.CommonSettleCheckActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.CreateCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.RechargeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Checkout activity bound to ScrollListBinding. It implements VipDeductionAdapter.VipCallback so
 * the member-card list can report a chosen card (selectVipListener), the settle amount for it
 * (selectedVipListener) and a recharge request (setPayMoney).
 */
public class BalanceActivity extends BaseActivity<ScrollListBinding> implements VipDeductionAdapter.VipCallback {
    AvatarView avatarView;
    ImageView genderImage;
    TextView nicknameText;
    TextView realnameText;
    TextView mobileText;
    TextView orderNoText;
    TextView orderTimeText;
    TextView craftsmanText;
    TextView staffText;
    TextView checkBox;
    RelativeLayout goodsLayout;
    RecyclerView serviceRecyclerView;
    RecyclerView goodsRecyclerView;
    private ServiceListItemAdapter serviceAdapter;
    private ServiceListItemAdapter goodsAdapter;
    TextView subtotalText;
    TextView goodsSubtotalText;
    TextView couponText;
    RecyclerView vipCardRecyclerView;
    private VipDeductionAdapter vipAdapter;
    TextView payableText;
    Button submitButton;
    RelativeLayout craftFeeLayout;
    TextView craftFeeText;
    TextView detailText;
    TextView privilegeCardText;
    TextView secondCardText;
    TextView groupBuyText;
    RelativeLayout vipCardLayout;
    TextView balanceText;
    TextView discountText;
    TextView privilegeCardNameText;
    TextView switchPlanText;
    View divider;
    RelativeLayout groupLayout;
    RelativeLayout secondCardLayout;
    LinearLayout switchLayout;
    /**
     * Craft-fee rows returned by checkPercentAchievement. They are shared by reference with the
     * craft-fee dialog adapter, so toggling a row's check flag there changes this list directly.
     * It is created empty in initData and cleared when no main craftsman or assistant staff is
     * chosen.
     */
    private List<ServiceItemBean> craftFeeList;
    /**
     * API client created once in initData and used for order detail, supplement, vip card and
     * settlement calls; other calls build their own MerchantApi on the same host.
     */
    private MerchantApi orderService;
    /**
     * The "result" object of the order-detail response. It is read later for uid, mobile, nickname
     * and head image, so any method that touches it must run after loadOrderDetail or
     * reloadOrderItems has succeeded.
     */
    private JSONObject orderDetail;
    /**
     * Working list of service rows. Loading copies itemName, itemCount, itemPrice and categoryId
     * into name, quantity, price and category, and the discount steps add their own keys. Both
     * recalcTotals and the privilege totals read "quantity", while applyCoupon reads "itemCount",
     * so the two keys must stay equal.
     */
    private JSONArray serviceItems;
    /**
     * Working list of goods rows, with goodsName, goodsCount and sellPrice mirrored into name,
     * quantity and price. It stays null when the order detail has no goods block.
     */
    private JSONArray goodsItems;
    /**
     * Assistant staff chosen on the ChangeBarber screen (result code 5). Each entry holds id and
     * nickname, and updateEmployees adds an employeeId copy of id. It is null until staff are
     * first chosen.
     */
    private JSONArray orderEmployees;
    private String craftsmanId;
    private String craftsmanName;
    /**
     * Becomes true after the first successful recommendPercentPlan response. From then on
     * recommendPercentPlans does nothing, and selectVipListener asks for plan descriptions
     * instead.
     */
    private boolean isPercentRecommended;
    /**
     * Repair-order flag from the launching intent. It blocks every discount selector and service
     * editing, forces the payable amount to 0 and is passed to the member-card adapter.
     */
    private boolean isRepair;
    private boolean showCheck;
    /**
     * Commission scheme sent as percentType on submit. It is taken from the order's isNewStore
     * flag (absent means 0) and flipped by the switch-plan button. Only a value other than 0 lets
     * recommendPercentPlans run.
     */
    private int newOldVersion;
    RelativeLayout customerInfoLayout;
    TextView memberInfoText;
    private String orderId;
    /**
     * Customer uid used for coupon, count-card and member-card queries. It comes from the intent
     * and is replaced by memberUid after a supplement binding succeeds.
     */
    private String uid;
    /**
     * Uid of the customer found by mobile lookup in the supplement dialog. It is copied into uid
     * only once the binding call succeeds.
     */
    private String memberUid;
    /**
     * Mobile number of the customer found by lookup, sent with the supplement binding. Lookup
     * results are written to it through BalanceActivity.this.mobile because the lookup's parameter
     * has the same name.
     */
    private String mobile;
    /**
     * 优惠券个数
     */
    private int couponCount;
    /**
     * 是否已使用优惠券
     */
    private boolean couponApplied;
    /**
     * 选中的优惠券
     */
    private String selectedCouponJson;
    /**
     * Id of the applied coupon. An empty string means none, and "no_choice" marks that the user
     * explicitly picked no coupon. recalcTotals treats both values as "no coupon" when deciding
     * whether member prices apply.
     */
    private String couponId;
    /**
     * 优惠券减免金额
     */
    private float couponDiscount;
    /**
     * 优惠券是否可以和会员共用
     */
    private boolean isShareCoupon;
    /**
     * 防止重复提交结算
     */
    private boolean canSubmit = true;
    /**
     * 优惠券是否可以和特权卡共用
     */
    private boolean isSharePrivilege;
    /**
     * 是否勾选(0：否，1：是)
     */
    private int isEarmark = 0;
    /**
     * 会员卡id
     */
    private String memberCardId;
    /**
     * 使用特权卡
     */
    private boolean privilegeCardUsed;
    /**
     * 是否可使用会员卡
     */
    boolean useMemberCard = true;
    /**
     * 是否可使用特权卡
     */
    boolean privilegeAllowed = true;
    /**
     * 重新计算价格优惠券是否可用
     */
    boolean couponAllowed = true;
    /**
     * 商品是否可以使用会员卡
     */
    boolean memberByGoods = true;
    /**
     * 订单应付价格
     */
    private float payTotal;
    /**
     * 商品总金额
     */
    private float goodsTotal = 0;
    /**
     * 订单应付金额
     */
    private float payTotalAmount;
    /**
     * 实付金额
     */
    private String actualAmount;
    /**
     * 结算金额
     */
    private String settAmount;
    /**
     * 会员卡可减免金额总和
     */
    private float originalVipCut;
    /**
     * 会员卡服务价格总和
     */
    private float vipPriceTotal;
    /**
     * Discount value that the member-card adapter passes with a chosen card. In applyCoupon an
     * item without a vipPrice is priced as itemPrice multiplied by this value when it is above 0.
     */
    private float vipDiscount;
    /**
     * 可用特权卡列表
     */
    private List<PrivilegeCardOrder> privilegeCards;
    /**
     * 选择的特权卡列表
     */
    private List<PrivilegeCardOrder> selectedPrivilegeCards;
    /**
     * 特权卡减免金额合计
     */
    float privilegeDiscountTotal;
    /**
     * 次卡列表
     */
    private List<CardInfoBean> secondCardList;
    /**
     * 可用的次卡
     */
    private List<CardInfoBean> availableSecondCards;
    /**
     * 不可用的次卡
     */
    private List<CardInfoBean> unavailableSecondCards;
    /**
     * 选中的次卡
     */
    private List<CardInfoBean> selectedSecondCards;
    /**
     * 次卡减免金额
     */
    private float secondCardDiscount;
    /**
     * 团购减免金额
     */
    private float groupDiscount;
    /**
     * 可团购服务个数
     */
    private int groupCount;
    /**
     * 团购服务数据
     */
    private JSONArray groupData;
    /**
     * 计次卡的项目
     */
    private JSONArray cardItems;
    /**
     * 会员卡
     */
    private List<CardPayment> vipCardList;
    /**
     * 折扣信息
     */
    private JSONArray discountItems;
    /**
     * 调价后信息
     */
    private JSONArray modifyPriceItems;
    /**
     * 商品调价后信息
     */
    private JSONArray modifyPriceGoodsItems;
    /**
     * 优惠券列表
     */
    private List<CouponBean> couponList;


    /**
     * Position of the service row whose commission plan is being chosen (request 100).
     * onActivityResult and getPercentAchievementAmount use it to find the row again.
     */
    private int amortizationServiceIndex = 0;
    /**
     * Position of the goods row whose commission plan is being chosen (request 101). It is used
     * like amortizationServiceIndex for goods.
     */
    private int amortizationGoodsIndex = 0;

    /**
     * Kept as a field so that the mobile lookup and the binding callbacks can fill or dismiss the
     * dialog that started them.
     */
    private SupplementUserInfoDialog supplementDialog;

    /**
     * Registered in initData and unregistered in onDestroy. It reacts to the three actions added
     * to the IntentFilter there and ignores intents without an action.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // Service items changed or club cards reloaded: every discount is cleared and the rows
            // are fetched again. Local edits to rows that still exist are kept by
            // reloadOrderItems.
            if ("prilarex.xinmei.update.service.item".equals(intent.getAction()) || "prilarex.xinmei.reload.update.clubcard".equals(intent.getAction())) {
                progressDialog.show();
                // Must run before reloadOrderItems, because the reload adds into originalVipCut
                // and vipPriceTotal without zeroing them, and resetSelections is what zeroes them.
                resetSelections();
                reloadOrderItems();
            } else if ("prilarex.xinmei.update.create.card".equals(intent.getAction())) {
                memberCardId = "";
                vipAdapter.setIsFirst();
                recalcTotals();
                loadVipCards();
            }
        }
    };

    /**
     * Callback of the supplement dialog. Type 0 means the operator entered a mobile number to look
     * up; any other type means the shown customer was confirmed and should be bound to the order.
     */
    private void handleSupplementConfirm(SupplementUserInfoDialog dialog, int type, String mobile) {
        if (type == 0) {
            queryUserByMobile(mobile);
        } else {
            submitSupplementInfo();
        }
    }

    /**
     * Closes the craft-fee dialog and rebuilds the summary label from the rows now checked in
     * craftFeeList.
     */
    private void onCraftFeeConfirm(ConfirmDialog dialog, ConfirmDialog clickedDialog) {
        dialog.dismissWithAnimation();
        refreshCraftFeeText();
    }

    /**
     * Flips the check flag on the shared craftFeeList row and redraws the dialog list. Flips are
     * not undone when the dialog is dismissed without confirming, because the dialog works on the
     * same objects.
     */
    private void toggleCraftFee(CraftFeeAdapter adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        craftFeeList.get(position).setCheck(!craftFeeList.get(position).getCheck());
        adapter.notifyDataSetChanged();
    }

    /**
     * Confirm handler of the revise-price dialog. It receives the edited service and goods arrays
     * and four flags saying whether member cards, privilege cards and coupons may still be used,
     * and whether goods may be paid by member card.
     */
    private void applyRevisedPrices(RevisePriceDialog dialog, RevisePriceDialog clickedDialog, JSONArray serviceData, JSONArray goodsData, boolean isMemberCard, boolean isPrivilegeCard, boolean isCoupon, boolean isMember) {
        serviceItems = serviceData;
        goodsItems = goodsData;
        useMemberCard = isMemberCard;
        privilegeAllowed = isPrivilegeCard;
        couponAllowed = isCoupon;
        memberByGoods = isMember;

        // The adapter gets a parsed copy for display plus the array itself; an empty or null array
        // clears both.
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
            serviceAdapter.setData( serviceItems);
        } else {
            serviceAdapter.setNewData(null);
            serviceAdapter.setData(null);
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
            goodsAdapter.setData(goodsItems);
        } else {
            goodsAdapter.setNewData(null);
            goodsAdapter.setData(null);
        }

        // Discounts are cleared before totals are rebuilt from the new prices, because
        // recalcModifiedPrices adds into originalVipCut and vipPriceTotal, which resetSelections
        // has just zeroed.
        resetSelections();
        recalcModifiedPrices();
        dialog.dismissWithAnimation();
    }

    /**
     * Writes the server's percentDesc text onto the rows that own each plan. A description's
     * itemId is matched against service itemId and goods goodsId, only the first matching row in
     * each array is updated, and both adapters are then refilled so the text shows.
     */
    private void applyPercentDescs(List<JSONObject> descs) {
        for (JSONObject desc : descs) {
            String itemId = desc.getString("itemId");
            String descText = desc.getString("percentDesc");

            if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    JSONObject item = serviceItems.getJSONObject(i);
                    if (item.getString("itemId").equals(itemId)) {
                        item.put("percentDesc", descText);
                        break;
                    }
                }
            }
            if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
                for (int i = 0; i < goodsItems.size(); i++) {
                    JSONObject item = goodsItems.getJSONObject(i);
                    if (item.getString("goodsId").equals(itemId)) {
                        item.put("percentDesc", descText);
                        break;
                    }
                }
            }
        }

        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
        }
    }

    /**
     * Stores recommended commission plans on the rows. percentType 0 targets service rows by
     * itemId and 4 targets goods rows by goodsId; other types are ignored. Every row with a
     * matching id receives the plan, since the loops do not stop at the first match.
     */
    private void applyPercentPlans(List<PercentInfo> percentInfos) {
        for (PercentInfo info : percentInfos) {
            String itemId = info.getItemId();
            int percentType = info.getPercentType();

            if (percentType == 0) {
                if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                    for (int i = 0; i < serviceItems.size(); i++) {
                        JSONObject item = serviceItems.getJSONObject(i);
                        if (item.getString("itemId").equals(itemId)) {
                            fillPercentInfo(item, info);
                        }
                    }
                }
            } else if (percentType == 4 && TextFormatUtils.listIsNotEmpty(goodsItems)) {
                for (int i = 0; i < goodsItems.size(); i++) {
                    JSONObject item = goodsItems.getJSONObject(i);
                    if (item.getString("goodsId").equals(itemId)) {
                        fillPercentInfo(item, info);
                    }
                }
            }
        }

        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
        }
    }

    /**
     * Reached through setPayMoney from the member-card adapter. It fetches the card detail first
     * and only opens RechargeCardActivity when that succeeds, passing the order's mobile, head
     * image and nickname together with the amount the adapter computed.
     */
    private void startRecharge(String cardId, float cutCardPrice) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("id", cardId);
        param.put("source", 1);
        param.put("appId", "YOUR_WECHAT_APP_ID");

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.memberCardDetail(param, new HttpResultObserver<BaseModel<MemberCardItem>>() {
            @Override
            protected void onSuccess(BaseModel<MemberCardItem> data) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                MemberCardItem cardItem = data.getResult();
                progressDialog.dismiss();
                RechargeCardActivity.go(BalanceActivity.this, 0, uid, cardId, orderDetail.getString("mobile"), orderDetail.getString("headImgUrl"), orderDetail.getString("nickname"), cutCardPrice);
            }

            @Override
            protected void onFailure(String msg) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Drops the selected coupon after applyCoupon found it unusable. The label reverts to the
     * count of usable coupons, and member-card prices are offered again without any coupon
     * deduction.
     */
    @SuppressLint("WrongConstant")
    private void onCouponUnavailable(int unavailableType, float amount) {
        setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
        // couponApplied is read before it is cleared below, so the toast shows only when a newly
        // picked coupon fails. A previously applied coupon that stops qualifying during a
        // recompute is dropped silently. The one-second delay lets the selector screen close
        // first.
        if (!couponApplied) {
            new Handler().postDelayed(() -> showCouponToast(unavailableType, amount), 1000L);
        }
        couponId = "";
        couponApplied = false;
        couponDiscount = 0;
        vipAdapter.setUseVipCard(useMemberCard);
        vipAdapter.setCouponPrice(couponDiscount);
        refreshVipAdapter();
    }

    /**
     * Binds the looked-up customer to this order by mobile number. On success the main list is
     * told to refresh, uid switches to memberUid and the whole detail is reloaded. The spinner
     * shown here stays up until that reload's vip-card request finishes.
     */
    private void submitSupplementInfo() {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("craftsmanId", craftsmanId);
        param.put("mobile", mobile);

        orderService.orderSupplementInfo(param, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onSuccess(BaseModel<String> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(BalanceActivity.this, "绑定成功", 1);
                sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
                supplementDialog.dismissWithAnimation();
                uid = memberUid;
                loadOrderDetail();
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Marks a row as carrying a recommended plan. The plan's first process becomes the main one
     * and is given the recommended employee as its only employee, so the plan must contain at
     * least one process or get(0) throws.
     */
    private void fillPercentInfo(JSONObject item, PercentInfo info) {
        item.put("percentName", info.getName());
        item.put("percentId", info.getId());
        item.put("isRecommend", true);
        item.put("percentDesc", info.getPercentDesc());
        List<ProcessItem.PercentProcess> processList = info.getPercentProcessList();
        ProcessItem.PercentProcess process = processList.get(0);
        process.setIsMain(1);
        process.setEmployeeId(info.getEmployeeId());
        process.setEmpIdList(Collections.singletonList(process.getEmployeeId()));
        item.put("percentProcessList", processList);
    }

    /**
     * Fetches the customer's coupons for this order and sets the coupon label to the number of
     * usable ones, or to the empty-state string when there are none or the list is empty.
     */
    private void loadCouponList() {
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("orderId", orderId);
        params.put("storeId", PreferenceUtils.getString("storeId"));

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.queryCouponList(params, new HttpResultObserver<BaseModel<List<CouponBean>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CouponBean>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                couponList = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(couponList)) {
                    couponCount = countAvailableCoupons(couponList);
                    if (couponCount > 0) {
                        setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
                    } else {
                        setCouponText(getString(R.string.page_balance_coupon_null), R.color.third_colorPrimaryText);
                    }
                } else {
                    setCouponText(getString(R.string.page_balance_coupon_null), R.color.third_colorPrimaryText);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Counts coupons with availableType 1. isShareCoupon is taken from the first usable coupon
     * only; for availableTypes [0, 1, 1] it returns 2 and reads the share flag of the second
     * coupon.
     */
    private int countAvailableCoupons(List<CouponBean> couponList) {
        int count = 0;
        for (CouponBean item : couponList) {
            if (item.getAvailableType() == 1) {
                if (count == 0) {
                    isShareCoupon = item.getIsShare() == 1;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * First full load of the order. It fills the customer header, builds the working service and
     * goods rows, derives the starting totals and then calls refreshSummary, which starts the
     * discount queries. The spinner is dismissed later by loadVipCards, or on failure here.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void loadOrderDetail() {
        progressDialog.show();
        orderService.queryOrderDetail(orderId, 0, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                customerInfoLayout.setVisibility(View.VISIBLE);
                orderDetail = data.getJSONObject("result");
                CommonUtils.setMargins(switchPlanText, 0, 0, CommonUtils.dip2px(BalanceActivity.this, 15), 0);
                avatarView.setAvatarUrl(orderDetail.getString("headImgUrl"));
                String nickname = orderDetail.getString("nickname");
                nicknameText.setText(TextUtils.isEmpty(nickname) ? "--" : nickname);
                // An empty uid or "0" means no customer is bound. The nickname becomes an
                // underlined prompt that onClick turns into the supplement dialog, and the
                // create-member-card entry is hidden.
                if (TextUtils.isEmpty(orderDetail.getString("uid")) || "0".equals(orderDetail.getString("uid"))) {
                    SpannableString underlinedText = new SpannableString("补充用户信息");
                    underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    nicknameText.setText(underlinedText);
                    nicknameText.setTextColor(getResources().getColor(R.color.select_color));
                    memberInfoText.setVisibility(View.GONE);
                } else {
                    nicknameText.setTextColor(getResources().getColor(R.color.primary_text));
                    memberInfoText.setVisibility(View.VISIBLE);
                }
                String realname = orderDetail.getString("realname");
                int sex = orderDetail.getIntValue("sex");
                if (!TextUtils.isEmpty(realname)) {
                    realnameText.setText(MessageFormat.format("({0}{1})", realname, TextFormatUtils.getCusSex(sex)));
                }
                genderImage.setImageResource(sex == 2 ? R.mipmap.ic_lady : R.mipmap.ic_man);
                // The balance and discount block appears only when the order names a member card;
                // the discount value is shown followed by the 折 suffix.
                if (!TextUtils.isEmpty(orderDetail.getString("memberCardName"))) {
                    balanceText.setText(MessageFormat.format("¥{0}", orderDetail.getFloatValue("balance")));
                    discountText.setText(MessageFormat.format("{0}折", orderDetail.getFloatValue("discount")));
                    vipCardLayout.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(orderDetail.getString("privilegeCardName"))) {
                    privilegeCardNameText.setText(orderDetail.getString("privilegeCardName"));
                    privilegeCardNameText.setVisibility(View.VISIBLE);
                }

                // Without a mobile number the label asks for one and is highlighted, because card
                // discounts need a known customer; otherwise the number is shown masked.
                mobileText.setText(TextUtils.isEmpty(orderDetail.getString("mobile")) ? "使用卡优惠须先补充手机号" : TextFormatUtils.userNumReplaceWithStar(orderDetail.getString("mobile")));
                mobileText.setTextColor(getResources().getColor(TextUtils.isEmpty(orderDetail.getString("mobile")) ? R.color.green_highlight : R.color.miv_count));
                // Inside MessageFormat a doubled single quote yields one literal quote, so the
                // HTML attribute ends up as color='#999999'.
                orderNoText.setText(Html.fromHtml(MessageFormat.format("订单编号：<font color=''#999999''>{0}</font>", orderDetail.getString("orderNo"))));
                orderTimeText.setText(Html.fromHtml(MessageFormat.format("{0}时间：<font color=''#999999''>{1}</font>", orderDetail.getIntValue("orderType") == 0 ? "预约" : "取号", DateTimeUtils.formatDate(orderDetail.getString("createTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))));
                craftsmanName = orderDetail.getString("craftsmanName");
                craftsmanId = orderDetail.getString("craftsmanId");
                craftsmanText.setText(TextUtils.isEmpty(craftsmanName) ? "选择" : craftsmanName);
                craftsmanText.setTextColor(ContextCompat.getColor(BalanceActivity.this, TextUtils.isEmpty(craftsmanName) ? R.color.third_colorPrimaryText : R.color.miv_count));
                serviceItems = orderDetail.getJSONArray("orderItems");
                // Both member-price accumulators restart here because the loop below adds into
                // them.
                originalVipCut = 0;
                vipPriceTotal = 0;

                if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                    for (int i = 0; i < serviceItems.size(); i++) {
                        JSONObject item = serviceItems.getJSONObject(i);
                        item.put("percentName", "");
                        item.put("percentId", "");
                        int quantity = item.getIntValue("itemCount");
                        item.put("name", item.getString("itemName"));
                        item.put("quantity", item.getIntValue("itemCount"));
                        item.put("price", item.getString("itemPrice"));
                        item.put("category", item.getString("categoryId"));
                        // Only rows with a member price contribute. For itemPrice 100, vipPrice 80
                        // and itemCount 2, originalVipCut grows by 40 and vipPriceTotal by 160.
                        if (item.getFloat("vipPrice") > 0) {
                            originalVipCut += (item.getFloat("itemPrice") - item.getFloat("vipPrice")) * quantity;
                            vipPriceTotal += item.getFloat("vipPrice") * quantity;
                        }
                    }
                }

                JSONObject goodsSettleVo = orderDetail.getJSONObject("goodsSettleVo");
                if (goodsSettleVo != null) {
                    goodsItems = goodsSettleVo.getJSONArray("goodsOrderItems");
                    if (goodsItems != null) {
                        for (int i = 0; i < goodsItems.size(); i++) {
                            JSONObject item = goodsItems.getJSONObject(i);
                            item.put("percentName", "");
                            item.put("percentId", "");
                            item.put("name", item.getString("goodsName"));
                            item.put("quantity", item.getIntValue("goodsCount"));
                            item.put("price", item.getString("sellPrice"));
                        }
                        goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
                        goodsAdapter.setData(goodsItems);
                    }
                    if (goodsSettleVo.getJSONObject("goodsOrder") != null) {
                        // goodsTotal is the server's goods total, not a sum of the rows; it keeps
                        // its previous value when goodsOrder is absent.
                        goodsTotal = goodsSettleVo.getJSONObject("goodsOrder").getFloatValue("totalAmount");
                    }
                }
                // Count cards apply only to services, so their row is hidden when the order has no
                // service rows.
                secondCardLayout.setVisibility(TextFormatUtils.listIsNotEmpty(serviceItems) ? View.VISIBLE : View.GONE);
                detailText.setVisibility(View.VISIBLE);
                goodsLayout.setVisibility(TextFormatUtils.listIsNotEmpty(goodsItems) ? View.VISIBLE : View.GONE);
                serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
                serviceAdapter.setData(serviceItems);

                // payTotal keeps the server's service total as the base for refreshPayable and the
                // vip adapter, while payTotalAmount is later rebuilt by recalcTotals as discounts
                // change.
                payTotalAmount = orderDetail.getFloatValue("totalAmount");
                payTotal = payTotalAmount;
                newOldVersion = orderDetail.getInteger("isNewStore") == null ? 0 : orderDetail.getInteger("isNewStore");
                serviceAdapter.setNewOldVersionsType(newOldVersion);
                goodsAdapter.setNewOldVersionsType(newOldVersion);

                // Under the old scheme (0) the switch row and the button offering the new scheme
                // are shown; under the new scheme the button offers the old one and the switch row
                // keeps its current visibility.
                switchPlanText.setVisibility(newOldVersion == 0 ? View.VISIBLE : View.GONE);
                switchPlanText.setTextColor(getResources().getColor(R.color.primary_text));
                switchPlanText.setBackgroundResource(R.drawable.elegance_gray_layout_icon_selector);
                switchPlanText.setPadding(dipToPx(10), dipToPx(5.5f), dipToPx(10), dipToPx(5.5f));
                switchPlanText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (newOldVersion == 0) {
                    switchLayout.setVisibility(View.VISIBLE);
                    switchPlanText.setText("切换新提成方案");
                } else {
                    switchPlanText.setText("切换旧提成方案");
                }
                refreshSummary();
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Asks the server for the privilege cards usable on this order and resets privilege state so
     * the label shows how many are available.
     */
    private void loadPrivilegeCards() {
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.optimalPrivilegeCardlistForOrder(param, new HttpResultObserver<BaseModel<List<PrivilegeCardOrder>>>() {
            @Override
            protected void onSuccess(BaseModel<List<PrivilegeCardOrder>> data) {
                privilegeCards = data.getResult();
                resetPrivilegeCards();
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Splits the customer's count cards by unavailableStatus: 0 means usable, anything else,
     * including null, means unusable, so each card lands in exactly one list. Both lists are
     * created even when the response is empty.
     */
    private void loadSecondCards() {
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("orderId", orderId);
        params.put("storeId", PreferenceUtils.getString("storeId"));

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.queryCardList(params, new HttpResultObserver<BaseModel<List<CardInfoBean>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CardInfoBean>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                secondCardList = data.getResult();
                availableSecondCards = new ArrayList<>();
                unavailableSecondCards = new ArrayList<>();
                if (TextFormatUtils.listIsNotEmpty(secondCardList)) {
                    for (int i = 0; i < secondCardList.size(); i++) {
                        if (secondCardList.get(i).getUnavailableStatus() != null && secondCardList.get(i).getUnavailableStatus() == 0) {
                            availableSecondCards.add(secondCardList.get(i));
                        } else if ((secondCardList.get(i).getUnavailableStatus() != null ? secondCardList.get(i).getUnavailableStatus() : 1) != 0) {
                            unavailableSecondCards.add(secondCardList.get(i));
                        }
                    }

                    if (availableSecondCards.size() > 0) {
                        secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
                    } else {
                        secondCardText.setText("暂无次卡数据");
                    }
                    secondCardText.setTextColor(getResources().getColor(R.color.green_highlight));
                } else {
                    secondCardText.setText("暂无次卡数据");
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Fetches the customer's member cards. On success it closes any spinner still open from the
     * detail load. With cards, it primes the adapter with the current totals and selection;
     * without cards, commission recommendation starts at once, since no card choice will trigger
     * it.
     */
    private void loadVipCards() {
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("storeId", PreferenceUtils.getString("storeId"));

        orderService.queryVipCardList(params, new HttpResultObserver<BaseModel<List<CardPayment>>>() {
            @Override
            protected void onSuccess(BaseModel<List<CardPayment>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                vipCardList = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(vipCardList)) {
                    vipCardRecyclerView.setVisibility(View.VISIBLE);
                    vipAdapter.setItemList(vipCardList);
                    vipAdapter.setTotalAmount(payTotal, goodsTotal, memberByGoods);
                    vipAdapter.setUseVipCard(useMemberCard);
                    vipAdapter.setHaveVipPrice(vipPriceTotal);
                    // The adapter is given the member-price amount when member cards are allowed:
                    // with payTotal 200 and originalVipCut 40 it sees 160, otherwise 200.
                    if (useMemberCard) {
                        vipAdapter.setSelectVip(memberCardId, payTotal - originalVipCut);
                    } else {
                        vipAdapter.setSelectVip(memberCardId, payTotal);
                    }
                    vipAdapter.setOriCutVipPrice(originalVipCut);
                    vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
                } else {
                    recommendPercentPlans();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Pushes the current totals to the member-card adapter without preselecting a card. The amount
     * it sees is the service total after the coupon, e.g. 150 - 20 = 130.
     */
    private void refreshVipAdapter() {
        vipAdapter.setHaveVipPrice(vipPriceTotal);
        vipAdapter.setSelectVip("", payTotalAmount - couponDiscount);
        vipAdapter.setOriCutVipPrice(originalVipCut);
        vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        vipAdapter.setSelectCouponJson(selectedCouponJson);
    }

    /**
     * Refetches the order after its items changed and merges it with local state. Each fresh
     * service row is replaced by the local row with the same itemId, which keeps local keys, but
     * takes the fresh itemCount; rows no longer on the order disappear. Totals are rebuilt from
     * the merged rows, and refreshSummary reloads the discount data.
     */
    private void reloadOrderItems() {
        orderService.queryOrderDetail(orderId, 0, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                orderDetail = data.getJSONObject("result");
                JSONArray orderItems = orderDetail.getJSONArray("orderItems");
                if (TextFormatUtils.listIsNotEmpty(orderItems)) {
                    for (int i = 0; i < orderItems.size(); i++) {
                        JSONObject orderItem = orderItems.getJSONObject(i);
                        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                            for (int j = 0; j < serviceItems.size(); j++) {
                                JSONObject serviceItem = serviceItems.getJSONObject(j);
                                if (orderItem.getString("itemId").equals(serviceItem.getString("itemId"))) {
                                    serviceItem.put("itemCount", orderItem.getIntValue("itemCount"));
                                    orderItems.set(i, serviceItem);
                                }
                            }
                        }
                    }
                }
                serviceItems = orderItems;
                payTotalAmount = 0;
                if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                    for (int i = 0; i < serviceItems.size(); i++) {
                        JSONObject serviceItem = serviceItems.getJSONObject(i);
                        int quantity = serviceItem.getIntValue("itemCount");
                        serviceItem.put("name", serviceItem.getString("itemName"));
                        serviceItem.put("quantity", serviceItem.getIntValue("itemCount"));
                        serviceItem.put("price", serviceItem.getString("itemPrice"));
                        serviceItem.put("category", serviceItem.getString("categoryId"));
                        if (serviceItem.getFloat("vipPrice") > 0) {
                            originalVipCut += (serviceItem.getFloat("itemPrice") - serviceItem.getFloat("vipPrice")) * quantity;
                            vipPriceTotal += serviceItem.getFloat("vipPrice") * quantity;
                        }
                        // The service total is recomputed from unit price times count instead of
                        // the server total. For rows of 50 × 2 and 30 × 1 it becomes 130.
                        payTotalAmount += serviceItem.getFloat("itemPrice") * quantity;
                    }
                }

                JSONObject goodsSettleVo = orderDetail.getJSONObject("goodsSettleVo");
                // Defaults to an empty array so goodsItems is non-null when the detail has no
                // goods block.
                JSONArray goodsList = new JSONArray();
                if (goodsSettleVo != null) {
                    goodsList = goodsSettleVo.getJSONArray("goodsOrderItems");
                    if (TextFormatUtils.listIsNotEmpty(goodsList)) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            JSONObject goodsItem = goodsList.getJSONObject(i);
                            if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
                                for (int j = 0; j < goodsItems.size(); j++) {
                                    JSONObject oldGoodsItem = goodsItems.getJSONObject(j);
                                    if (goodsItem.getString("goodsId").equals(oldGoodsItem.getString("goodsId"))) {
                                        // A goods row that already existed locally is kept as it
                                        // was, including its goodsCount and any commission plan.
                                        goodsList.set(i, oldGoodsItem);
                                    }
                                }
                            }
                        }
                    }
                }
                goodsItems = goodsList;
                goodsTotal = 0;
                if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
                    for (int i = 0; i < goodsItems.size(); i++) {
                        JSONObject goodsItem = goodsItems.getJSONObject(i);
                        goodsItem.put("name", goodsItem.getString("goodsName"));
                        goodsItem.put("quantity", goodsItem.getIntValue("goodsCount"));
                        goodsItem.put("price", goodsItem.getString("sellPrice"));
                    }
                    goodsAdapter.setNewOldVersionsType(1);
                    goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
                    goodsAdapter.setData(goodsItems);
                }
                if (goodsSettleVo != null && goodsSettleVo.getJSONObject("goodsOrder") != null) {
                    goodsTotal = goodsSettleVo.getJSONObject("goodsOrder").getFloatValue("totalAmount");
                }
                secondCardLayout.setVisibility(TextFormatUtils.listIsNotEmpty(serviceItems) ? View.VISIBLE : View.GONE);
                detailText.setVisibility(View.VISIBLE);
                goodsLayout.setVisibility(TextFormatUtils.listIsNotEmpty(goodsItems) ? View.VISIBLE : View.GONE);
                serviceAdapter.setNewOldVersionsType(newOldVersion);
                serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
                serviceAdapter.setData(serviceItems);

                // payTotal follows the rebuilt service total, since refreshPayable starts from
                // payTotal.
                payTotal = payTotalAmount;
                refreshSummary();
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Applies the chosen count cards to the service rows. For each row it adds up the selectTotal
     * of matching card items: discountPrice is that count times the full itemPrice, useCount is
     * the count, and one cardItems entry per card and item records what is consumed. The
     * count-card, privilege and coupon steps are then rerun because they all depend on the
     * remaining quantity.
     */
    private void applySecondCards() {
        if (TextFormatUtils.listIsNotEmpty(selectedSecondCards)) {
            clearSecondCardDiscounts();
            if (cardItems != null) {
                cardItems.clear();
            }
            // serviceItems must be non-null here; the count-card row is only visible when there
            // are service rows.
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                int totalCount = 0;
                float discount = 0;
                for (int j = 0; j < selectedSecondCards.size(); j++) {
                    float price = item.getFloatValue("itemPrice");
                    if (TextFormatUtils.listIsNotEmpty(selectedSecondCards.get(j).getCardUserItems())) {
                        List<CardInfoBean.CardUserItem> userItems = selectedSecondCards.get(j).getCardUserItems();
                        boolean matched = false;
                        int count = 0;
                        for (int k = 0; k < userItems.size(); k++) {
                            int quantity = userItems.get(k).getSelectTotal() == null ? 0 : userItems.get(k).getSelectTotal();
                            if (quantity > 0 && item.getString("itemId").equals(userItems.get(k).getItemId())) {
                                // A card item covers a whole unit at full price: itemPrice 50 with
                                // card A using 2 and card B using 1 gives discountPrice 150 and
                                // useCount 3, plus two cardItems entries.
                                discount += quantity * price;
                                count += quantity;
                                totalCount += quantity;
                                matched = true;
                            }
                        }
                        if (matched) {
                            JSONObject cardItem = new JSONObject();
                            cardItem.put("cardId", selectedSecondCards.get(j).getId());
                            cardItem.put("itemId", item.getString("itemId"));
                            cardItem.put("useCount", count);
                            if (cardItems == null) {
                                cardItems = new JSONArray();
                            }
                            cardItems.add(cardItem);
                        }
                    }
                    // discount and totalCount accumulate over the cards, so after the last card
                    // the row holds the combined figures.
                    if (discount > 0) {
                        item.put("discountPrice", discount);
                        item.put("useCount", totalCount);
                        item.put("isUseScondCard", true);
                        serviceAdapter.setData(i, item);
                    }
                }
            }
            // recalcTotals charges only quantity - useCount for each row, so the units paid by
            // count cards drop out of payTotalAmount.
            recalcTotals();
            refreshVipPrice();
        } else {
            clearSecondCardDiscounts();
            if (cardItems != null) {
                cardItems.clear();
            }
            recalcTotals();
            refreshVipAdapter();
        }
        // Privilege cards and the coupon are recomputed after the count cards, because both price
        // only the units the count cards leave uncovered.
        applyPrivilegeDiscounts();
        applyCoupon(selectedCouponJson);
        refreshPayable();
    }

    /**
     * Opens the coupon selector, telling it whether a member card or privilege cards are in use
     * and which coupon is current. The choice comes back as resultCode 1, and "no coupon" as
     * RESULT_OK.
     */
    private void openCouponSelector() {
        if (isRepair) {
            ToastUtils.showToast(this, "重修单结算金额为0，不可选择优惠券", 3);
            return;
        }
        // couponAllowed is cleared by the revise-price dialog when the revised prices exclude
        // coupons.
        if (couponAllowed) {
            Intent intent = new Intent();
            intent.putExtra("orderId", orderId);
            intent.putExtra("uid", uid);
            intent.putExtra("selectVip", !TextUtils.isEmpty(memberCardId));
            intent.putExtra("selectPrivilege", privilegeCardUsed);
            if (!TextUtils.isEmpty(couponId)) {
                intent.putExtra("couponsId", couponId);
            }
            intent.setClass(BalanceActivity.this, SelectCouponsActivity.class);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.showToast(this, "该订单已享受门店优惠，不能与优惠券共用");
        }
    }

    /**
     * Sends the chosen assistants (id and nickname) to the server, which returns the craft fee
     * each may get. When any fee rows come back, the craft-fee row is shown and the dialog opens
     * for the operator to tick them.
     */
    private void checkEmployeePercent() {
        progressDialog.show();
        List<ServiceItemBean.EmployeeBean> employeeList = new ArrayList<>();
        for (int i = 0; i < orderEmployees.size(); i++) {
            JSONObject employee = orderEmployees.getJSONObject(i);
            ServiceItemBean.EmployeeBean bean = new ServiceItemBean.EmployeeBean();
            bean.setEmployeeId(employee.getString("id"));
            bean.setEmployeeName(employee.getString("nickname"));
            employeeList.add(bean);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("elist", employeeList);
        param.put("orderId", orderId);
        param.put("storeId", PreferenceUtils.getString("storeId"));

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.checkPercentAchievement(param, new HttpResultObserver<BaseModel<List<ServiceItemBean>>>() {
            @Override
            protected void onSuccess(BaseModel<List<ServiceItemBean>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                craftFeeList = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(craftFeeList)) {
                    craftFeeLayout.setVisibility(View.VISIBLE);
                    showCraftFeeDialog();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Opens group-buy selection for the rows collected in collectServiceItems: a single eligible
     * row opens the single-item screen and several open the list screen. Either returns resultCode
     * 2.
     */
    private void openGrouponSelector() {
        if (isRepair) {
            ToastUtils.showToast(this, "重修单结算金额为0，不可选择团购", 3);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("datasList", JSON.toJSONString(groupData));
        intent.setClass(BalanceActivity.this, groupCount == 1 ? SelectGrouponActivity.class : SelectGrouponListActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Clears every discount choice. Per-row keys are reset only when present so rows never gain
     * keys they lacked, count-card selections are emptied, and group, privilege, coupon and
     * member-card state are dropped. The three service totals are zeroed, so a caller must rebuild
     * them afterwards.
     */
    private void resetSelections() {
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                if (item.getBoolean("isUseScondCard") != null && item.getBoolean("isUseScondCard")) {
                    item.put("isUseScondCard", false);
                }
                if (item.getBoolean("isGroup") != null && item.getBoolean("isGroup")) {
                    item.put("isGroup", false);
                }
                if (item.getFloat("discountPrice") != null) {
                    item.put("discountPrice", (float) 0);
                }
                if (item.getInteger("useCount") != null) {
                    item.put("useCount", 0);
                }
                if (item.getInteger("groupType") != null) {
                    item.put("groupType", null);
                }
                if (item.getString("codes") != null) {
                    item.put("codes", null);
                }
                if (item.getFloat("privilegePrice") != null) {
                    item.put("privilegePrice", (float) 0);
                }
                if (item.getFloat("privilegeDiscount") != null) {
                    item.put("privilegeDiscount", (float) 0);
                }
                if (item.getInteger("privilegeDiscountType") != null) {
                    item.put("privilegeDiscountType", null);
                }
                serviceItems.set(i, item);
            }
        }
        // selectTotal is what the count-card dialog stores on each card item, so setting it to
        // null deselects the item.
        if (TextFormatUtils.listIsNotEmpty(availableSecondCards)) {
            for (int i = 0; i < availableSecondCards.size(); i++) {
                if (TextFormatUtils.listIsNotEmpty(availableSecondCards.get(i).getCardUserItems())) {
                    for (int j = 0; j < availableSecondCards.get(i).getCardUserItems().size(); j++) {
                        CardInfoBean.CardUserItem cardItem = availableSecondCards.get(i).getCardUserItems().get(j);
                        if (cardItem.getSelectTotal() != null) {
                            cardItem.setSelectTotal(null);
                        }
                        availableSecondCards.get(i).getCardUserItems().set(j, cardItem);
                    }
                }
            }
            secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
            secondCardText.setTextColor(getResources().getColor(R.color.green_highlight));
        } else {
            secondCardText.setText("暂无次卡数据");
        }
        if (TextFormatUtils.listIsNotEmpty(discountItems)) {
            discountItems.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(groupData)) {
            groupData.clear();
        }
        groupBuyText.setText("");
        resetPrivilegeCards();
        couponId = "";
        selectedCouponJson = "";
        couponDiscount = 0;
        couponApplied = false;
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            couponCount = countAvailableCoupons(couponList);
            if (couponCount > 0) {
                setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
            } else {
                setCouponText(getString(R.string.page_balance_coupon_null), R.color.third_colorPrimaryText);
            }
        } else {
            setCouponText(getString(R.string.page_balance_coupon_null), R.color.third_colorPrimaryText);
        }
        memberCardId = "";
        // Makes the member-card adapter treat the next data as a first load, matching the cleared
        // memberCardId.
        vipAdapter.setIsFirst();
        payTotalAmount = 0;
        originalVipCut = 0;
        vipPriceTotal = 0;
    }

    /**
     * Reads the group-buy selector's output. discountItems is what the settlement sends for the
     * chosen group codes, groupData carries the rows marked isGroup, and updateGroupDiscount
     * merges those rows back into serviceItems.
     */
    private void handleDiscountResult(Intent data) {
        discountItems = JSON.parseArray(data.getStringExtra("discountItems"));
        groupData = JSON.parseArray(data.getStringExtra("groupData"));
        updateGroupDiscount();
        recalcTotals();
        refreshVipPrice();
    }

    /**
     * Deselects all privilege cards and removes their effect. The label shows how many cards the
     * server returned, or the none-available text. The row keys are cleared and the service list
     * is refilled with privilege display off. serviceItems must be non-null, as
     * clearPrivilegeDiscounts iterates it.
     */
    private void resetPrivilegeCards() {
        privilegeCardUsed = false;
        if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
            selectedPrivilegeCards.clear();
        }
        privilegeDiscountTotal = 0;
        if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
            privilegeCardText.setText(MessageFormat.format("{0}张特权卡可用", privilegeCards.size()));
            privilegeCardText.setTextColor(getResources().getColor(R.color.green_highlight));
            for (int i = 0; i < privilegeCards.size(); i++) {
                if (privilegeCards.get(i).isSelected()) {
                    privilegeCards.get(i).setSelected(false);
                }
            }
        } else {
            privilegeCardText.setText("无可用特权卡");
        }
        clearPrivilegeDiscounts();
        serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
        serviceAdapter.usePrivilegeCard(privilegeCardUsed);
    }

    /**
     * Opens the privilege-card picker when the order allows privilege cards and the server
     * returned any. The dialog is shown first and then filled with the cards and the current use
     * flag; its confirm goes to onPrivilegeCardsConfirm.
     */
    private void openPrivilegeCardSelector() {
        if (isRepair) {
            ToastUtils.showToast(this, "重修单结算金额为0，不可选择特权卡", 3);
            return;
        }
        if (privilegeAllowed) {
            if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
                SelectPrivilegeCardBottomDialog dialog = new SelectPrivilegeCardBottomDialog(this);
                dialog.setOnConfimClickListener((clickedDialog, jsonStr, usePrivilege) -> onPrivilegeCardsConfirm(dialog, clickedDialog, jsonStr, usePrivilege));

                dialog.show();
                dialog.setListDatas(privilegeCards, privilegeCardUsed);
            }
        } else {
            ToastUtils.showToast(this, "该订单已享受门店优惠，不能与特权卡共用");
        }
    }

    /**
     * Neutralises the privilege keys on every service row. privilegeDiscountType is set to null
     * because a non-null type is what makes recalcTotals, applyCoupon and the privilege totals
     * apply a privilege price.
     */
    private void clearPrivilegeDiscounts() {
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject item = serviceItems.getJSONObject(i);
            if (item.getInteger("privilegeDiscountType") != null) {
                item.put("privilegeDiscountType", null);
            }
            if (item.getFloat("privilegeDiscount") != null) {
                item.put("privilegeDiscount", (float) 0);
            }
            if (item.getFloat("privilegePrice") != null) {
                item.put("privilegePrice", (float) 0);
            }
        }
    }

    /**
     * Opens the count-card picker with the service rows and all three card lists. Nothing opens
     * when there is no usable card; the picker's JSON result goes to onSecondCardsConfirm.
     */
    private void openSecondCardSelector() {
        if (isRepair) {
            ToastUtils.showToast(this, "重修单结算金额为0，不可选择次卡", 3);
            return;
        }
        if (TextFormatUtils.listIsNotEmpty(availableSecondCards)) {
            SelectScondCardBottomDialog dialog = new SelectScondCardBottomDialog(this);
            dialog.setOnConfimClickListener((clickedDialog, selectedJson) -> onSecondCardsConfirm(dialog, clickedDialog, selectedJson));

            dialog.show();
            dialog.setItemList(serviceItems, secondCardList, availableSecondCards, unavailableSecondCards);
        }
    }

    /**
     * Undoes count-card effects only on rows flagged isUseScondCard. useCount becomes null, which
     * getIntValue reads as 0, so the full quantity is charged again.
     */
    private void clearSecondCardDiscounts() {
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject item = serviceItems.getJSONObject(i);
            if (item.getBoolean("isUseScondCard") != null && item.getBoolean("isUseScondCard")) {
                item.put("discountPrice", (float) 0);
                item.put("useCount", null);
                item.put("isUseScondCard", false);
                serviceAdapter.setData(i, item);
            }
        }
    }

    /**
     * Re-syncs the member-card adapter after a discount change. A coupon is re-applied when one is
     * active, since it pushes its own values; otherwise the adapter gets the coupon-adjusted
     * total, through setSelectVip when a card is chosen and through setUseVip when none is.
     */
    private void refreshVipPrice() {
        if (couponApplied) {
            applyCoupon(selectedCouponJson);
        } else if (!TextUtils.isEmpty(memberCardId)) {
            vipAdapter.setHaveVipPrice(vipPriceTotal);
            vipAdapter.setSelectVip("", payTotalAmount - couponDiscount);
            vipAdapter.setOriCutVipPrice(originalVipCut);
            vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        } else {
            vipAdapter.setHaveVipPrice(vipPriceTotal);
            vipAdapter.setUseVip(payTotalAmount - couponDiscount);
            vipAdapter.setOriCutVipPrice(originalVipCut);
            vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        }
    }

    /**
     * Removes a row's commission plan by blanking its name, id and description, dropping its
     * processes and clearing the recommended flag.
     */
    private void clearPercent(JSONObject item) {
        item.put("percentName", "");
        item.put("percentId", "");
        item.put("percentProcessList", null);
        item.put("isRecommend", false);
        item.put("percentDesc", "");
    }

    private void setCouponText(String content, int colorResId) {
        couponText.setText(content);
        couponText.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * Posts the settlement. Nothing happens when the order has no service and no goods rows.
     * canSubmit stays false until the call returns, and onClick checks it, so a second tap cannot
     * post twice. Optional fields are sent only when set, and the four allow-flags are sent as 1
     * or 0.
     */
    private void submitOrder() {
        if (!TextFormatUtils.listIsNotEmpty(serviceItems) && !TextFormatUtils.listIsNotEmpty(goodsItems)) {
            return;
        }
        canSubmit = false;
        progressDialog.show();
        JSONObject params = new JSONObject();
        params.put("client", 0);
        params.put("orderId", orderId);
        params.put("percentType", newOldVersion);
        params.put("isEarmark", isEarmark);
        params.put("updateCraftsmanId", craftsmanId);
        // The operator's craftsman id is sent unless the stored roleType is -1.
        if (PreferenceUtils.getInt("roleType") != -1) {
            params.put("operatorCraftsmanId", PreferenceUtils.getString("craftsmanId"));
        }
        if (orderEmployees != null && orderEmployees.size() > 0) {
            params.put("orderEmployeeList", orderEmployees);
        }
        if (craftFeeList != null && craftFeeList.size() > 0) {
            params.put("itemEmployees", craftFeeList);
        }
        if (!TextUtils.isEmpty(memberCardId)) {
            params.put("memberCardId", memberCardId);
        }
        if (couponApplied) {
            params.put("couponId", couponId);
        }
        if (discountItems != null && discountItems.size() > 0) {
            params.put("discountItems", discountItems);
        }
        if (cardItems != null && cardItems.size() > 0) {
            params.put("cardItems", cardItems);
        }
        if (!TextUtils.isEmpty(actualAmount)) {
            params.put("actualAmount", actualAmount);
        }
        if (!TextUtils.isEmpty(settAmount)) {
            params.put("settAmount", settAmount);
        }
        params.put("isCoupon", couponAllowed ? 1 : 0);
        params.put("isMember", useMemberCard ? 1 : 0);
        params.put("isPrivilege", privilegeAllowed ? 1 : 0);
        params.put("isMemberByGoodsOrder", memberByGoods ? 1 : 0);
        if (TextFormatUtils.listIsNotEmpty(modifyPriceItems)) {
            params.put("modifyPriceItems", modifyPriceItems);
        }
        if (TextFormatUtils.listIsNotEmpty(modifyPriceGoodsItems)) {
            params.put("modifyPriceGoodsItems", modifyPriceGoodsItems);
        }
        if (privilegeCardUsed) {
            List<String> privilegeIdList = new ArrayList<>();
            if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
                for (int i = 0; i < selectedPrivilegeCards.size(); i++) {
                    privilegeIdList.add(selectedPrivilegeCards.get(i).getId());
                }
            }
            params.put("privilegeUserCardIds", privilegeIdList);
        }
        // Commission entries come from the adapters' own data, the parsed copies the operator sees
        // and edits.
        params.put("orderPercentList", buildPercentList(serviceAdapter.getData(), false));
        params.put("goodsOrderPercentList", buildPercentList(goodsAdapter.getData(), true));

        orderService.orderSettlement(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                canSubmit = true;
                progressDialog.dismiss();
                // The queued-order list is told to refresh, passing back the listType this screen
                // was opened with (default 1).
                sendBroadcast(new Intent("prilarex.xinmei.refresh.queued").putExtra("listType", getIntent().getIntExtra("listType", 1)));
                // After 500 ms: a repair order only shows a success toast; otherwise a positive
                // cash amount opens the payment check screen and anything else shows a success
                // toast. The screen finishes in every case.
                new Handler().postDelayed(() -> {
                    float cashAmount = 0;
                    // Cash is due only without a member card; with a card the balance covers the
                    // order, so cashAmount stays 0.
                    if (TextUtils.isEmpty(memberCardId)) {
                        if (!TextUtils.isEmpty(settAmount)) {
                            cashAmount = Float.parseFloat(settAmount);
                        }
                    }
                    Log.d("api---", "money:" + cashAmount);
                    if (isRepair) {
                        ToastUtils.showToast(BalanceActivity.this, !TextUtils.isEmpty(memberCardId) ? "会员扣卡成功" : "结算成功", 1);
                    } else {
                        if (cashAmount > 0) {
                            startActivity(new Intent(BalanceActivity.this, CommonSettleCheckActivity.class)
                                    .putExtra("type", 0).putExtra("qrcodeUrl", getIntent().getStringExtra("qrcodeUrl"))
                                    .putExtra("storeId", PreferenceUtils.getString("storeId"))
                                    .putExtra("storeName", PreferenceUtils.getString("storeName"))
                                    .putExtra("listType", getIntent().getIntExtra("listType", 1))
                                    .putExtra("orderId", orderId).putExtra("isShowCheck", showCheck));

                        } else {
                            ToastUtils.showToast(BalanceActivity.this, !TextUtils.isEmpty(memberCardId) ? "会员扣卡成功" : "结算成功", 1);
                        }
                    }
                    finish();
                }, 500L);
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                canSubmit = true;
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * 应用优惠券
     */
    private void applyCoupon(String couponStr) {
        if (TextUtils.isEmpty(couponStr)) {
            return;
        }
        // Coupon JSON as produced by the coupon selector, stored in selectedCouponJson so it can
        // be re-applied after every later discount change.
        JSONObject couponJson = JSON.parseObject(couponStr);
        CouponBean couponInfo = JSON.toJavaObject(couponJson, CouponBean.class);
        int discountType = couponInfo.getDiscountType();
        float discount = couponInfo.getDiscount();
        // Minimum spend for the coupon; null becomes 0, meaning no minimum.
        Float fullCutMoney = couponInfo.getFullCutMoney() == null ? 0 : couponInfo.getFullCutMoney();
        isShareCoupon = couponInfo.getIsShare() == 1;
        isSharePrivilege = couponInfo.getIsSharePrivilege() == 1;
        couponId = couponInfo.getId();
        // A coupon that cannot be combined with privilege cards removes them before the coupon is
        // priced.
        if (!isSharePrivilege && privilegeCardUsed) {
            resetPrivilegeCards();
        }
        // A coupon that cannot be combined with member cards turns member-card use off in the
        // adapter while a card is chosen.
        if (!isShareCoupon && !TextUtils.isEmpty(memberCardId)) {
            vipAdapter.setUseVipCard(false);
        }
        vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        // Totals are rebuilt after any privilege reset so the sums below start from current state.
        recalcTotals();

        float originalTotal = 0;
        float discountTotal = 0;
        List<String> couponItemIds = couponInfo.getItemIds();

        // Walks the service rows the coupon covers: itemType 0 covers every row, otherwise only
        // rows whose itemId is in getItemIds, which is read only in that case. originalTotal is
        // the pre-discount spend after count cards, checked against the minimum. discountTotal is
        // what the rows cost after the chosen card discounts, and the coupon is applied to it.
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject item = serviceItems.getJSONObject(i);
            float quantity = item.getFloat("itemCount") == null ? 0 : item.getFloat("itemCount");
            float useCount = item.getFloat("useCount") == null ? 0 : item.getFloat("useCount");
            float discountPrice = item.getFloat("discountPrice") == null ? 0 : item.getFloatValue("discountPrice");
            float price = item.getFloat("itemPrice") == null ? 0 : item.getFloat("itemPrice");
            float vipPrice = item.getFloat("vipPrice") == null ? 0 : item.getFloat("vipPrice");
            float privilegePrice = item.getFloat("privilegePrice") == null ? 0 : item.getFloat("privilegePrice");
            float privilegeDiscount = item.getFloat("privilegeDiscount") == null ? 0 : item.getFloat("privilegeDiscount");

            if (couponInfo.getItemType() == 0 || couponItemIds.contains(item.getString("itemId"))) {
                // Count-card units are subtracted as money: price 100, itemCount 2 and
                // discountPrice 100 add 100 to originalTotal.
                originalTotal += (price * quantity) - discountPrice;
                if (privilegeCardUsed) {
                    if (item.getInteger("privilegeDiscountType") != null) {
                        // A type-0 privilege price is price × discount / 10, so discount 8 on 100
                        // gives 80; type 1 uses the card's fixed privilegePrice instead, e.g. 70.
                        if (item.getInteger("privilegeDiscountType") == 0) {
                            price = (price * privilegeDiscount) / 10;
                        } else {
                            discountTotal += privilegePrice * (quantity - useCount);
                            continue;
                        }
                    }
                } else if (!TextUtils.isEmpty(memberCardId) && vipDiscount > 0) {
                    // With a member card and a positive vipDiscount, an item without a vipPrice is
                    // priced at itemPrice times vipDiscount.
                    price = vipPrice > 0 ? vipPrice : price * vipDiscount;
                    discountTotal += price * (quantity - useCount);
                    continue;
                } else if (!TextUtils.isEmpty(memberCardId)) {
                    price = vipPrice > 0 ? vipPrice : price;
                }
                // Every other row, including privilege rows the card does not cover, is priced per
                // unit times the units count cards left.
                discountTotal += price * (quantity - useCount);
            }
        }

        // The coupon fails when nothing eligible costs anything, or when a non-zero minimum is not
        // reached, e.g. spend 80 against a minimum of 100. Reason 2 means a zero spend; otherwise
        // the coupon's itemType picks between the whole-order and the eligible-items message.
        if (originalTotal <= 0 || (originalTotal < fullCutMoney && fullCutMoney != 0)) {
            int reasonType = originalTotal == 0 ? 2 : couponInfo.getItemType();
            onCouponUnavailable(reasonType, fullCutMoney);
            return;
        }

        // discountType 0 is a rate in tenths: a 9 coupon on a discountTotal of 200 saves 200 × (1
        // - 0.9) = 20. Any other type is a fixed amount capped at discountTotal: 30 off a total of
        // 20 saves 20.
        if (discountType == 0) {
            couponDiscount = discountTotal * (1 - discount / 10);
        } else {
            couponDiscount = discountTotal >= discount ? discount : discountTotal;
        }

        if (isShareCoupon && !TextUtils.isEmpty(memberCardId)) {
            //使用的是会员卡
        }
        if (isSharePrivilege && privilegeCardUsed) {
            //使用的是特权卡
        }
        setCouponText(MessageFormat.format("-¥ {0}", CommonUtils.getDecimal2PointValue(String.valueOf(couponDiscount))), R.color.green_highlight);
        // Member-card use stays on only when the coupon may be combined with cards and cards are
        // allowed at all.
        vipAdapter.setUseVipCard(isShareCoupon && useMemberCard);
        // With a card chosen the adapter recomputes from the coupon amount; without one it gets
        // the rows and the coupon JSON so it can price each card itself.
        if (!TextUtils.isEmpty(memberCardId)) {
            vipAdapter.setHaveVipPrice(vipPriceTotal);
            vipAdapter.setCouponPrice(couponDiscount);
            vipAdapter.setSelectVip("", payTotalAmount);
            vipAdapter.setOriCutVipPrice(originalVipCut);
            vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        } else {
            vipAdapter.setVipPriceDis(serviceItems, couponStr, privilegeCardUsed, vipPriceTotal, payTotalAmount, originalVipCut);
        }
        // Set last, so refreshVipPrice, selectVipListener and applyPrivilegeDiscounts know to
        // re-apply this coupon on later changes.
        couponApplied = true;
    }

    /**
     * Turns each row's commission processes into settlement entries, one per process that has an
     * employee. Rows without percentProcessList add nothing. A recommended plan gets the 智能推荐 tag
     * appended to its name; goods entries carry goodsId, service entries carry itemId with the
     * main and earmark flags.
     */
    private JSONArray buildPercentList(List<JSONObject> items, boolean isGoods) {
        JSONArray result = new JSONArray();
        for (JSONObject item : items) {
            Boolean isRecommended = item.getBoolean("isRecommend");
            String recommendTag = (isRecommended != null && isRecommended) ? "(智能推荐)" : "";
            JSONArray processList = item.getJSONArray("percentProcessList");
            if (processList != null) {
                List<ProcessItem.PercentProcess> processes = processList.toJavaList(ProcessItem.PercentProcess.class);
                for (ProcessItem.PercentProcess process : processes) {
                    if (!TextUtils.isEmpty(process.getEmployeeId())) {
                        JSONObject entry = new JSONObject();
                        entry.put("employeeId", process.getEmployeeId());
                        entry.put("percentProcessId", process.getProcessId());
                        entry.put("percentId", item.getString("percentId"));
                        entry.put("percentName", item.getString("percentName") + recommendTag);
                        entry.put("percentDesc", item.getString("percentDesc"));
                        if (isGoods) {
                            entry.put("goodsId", item.getString("goodsId"));
                        } else {
                            entry.put("isMain", process.getIsMain());
                            entry.put("isEarmark", process.getIsEarmark());
                            entry.put("itemId", item.getString("itemId"));
                        }
                        result.add(entry);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Gives each chosen assistant an employeeId copy of its id, which case 4 of onActivityResult
     * matches on, and lists their nicknames in the staff label separated by full-width commas. The
     * placeholder text is shown when none are chosen. Craft fees are then re-queried or cleared.
     */
    private void updateEmployees() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < orderEmployees.size(); i++) {
            JSONObject employee = orderEmployees.getJSONObject(i);
            employee.put("employeeId", employee.getString("id"));
            if (TextUtils.isEmpty(sb)) {
                sb.append(employee.getString("nickname"));
            } else {
                sb.append("，").append(employee.getString("nickname"));
            }
        }
        staffText.setText(TextUtils.isEmpty(sb) ? getString(R.string.page_balance_choice) : sb);
        staffText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(sb) ? R.color.third_colorPrimaryText : R.color.miv_count));
        refreshCheckedEmployees();
    }

    /**
     * Converts a row's processes into the processInfoList sent with requestPercentDesc, skipping
     * processes without an employee; each entry carries employeeId, isEarmark, isMain and
     * processId.
     */
    private JSONArray buildProcessInfoList(JSONArray processList) {
        JSONArray result = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(processList)) {
            List<ProcessItem.PercentProcess> processes = processList.toJavaList(ProcessItem.PercentProcess.class);
            for (ProcessItem.PercentProcess process : processes) {
                String employeeId = process.getEmployeeId();
                if (TextUtils.isEmpty(employeeId)) {
                    continue;
                }
                JSONObject entry = new JSONObject();
                entry.put("employeeId", employeeId);
                entry.put("isEarmark", process.getIsEarmark());
                entry.put("isMain", process.getIsMain());
                entry.put("processId", process.getProcessId());
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Recomputes the payable label and settAmount. With a member card the label shows 0 and
     * settAmount is left to selectedVipListener. Otherwise it is services plus goods minus
     * count-card, group, coupon and privilege savings: 200 + 50 - 50 - 0 - 20 - 30 = 150. A repair
     * order or a negative result gives 0.
     */
    private void refreshPayable() {
        actualAmount = "";
        if (!TextUtils.isEmpty(memberCardId)) {
            payableText.setText(Html.fromHtml(MessageFormat.format("应付价格：<font color=''#EE414E''>¥{0}</font>", 0)));
        } else {
            float payable = payTotal + goodsTotal - secondCardDiscount - groupDiscount - couponDiscount - privilegeDiscountTotal;
            settAmount = CommonUtils.getDecimal2PointValue(String.valueOf(isRepair || payable < 0 ? 0 : payable));
            payableText.setText(Html.fromHtml(MessageFormat.format("应付价格：<font color=''#EE414E''>¥{0}</font>", settAmount)));
        }
    }

    /**
     * Flips between commission schemes. Moving to the new scheme asks for recommended plans, which
     * happens at most once per screen; moving back only changes the labels and the adapters'
     * display mode.
     */
    private void toggleNewOldVersion() {
        if (newOldVersion == 0) {
            newOldVersion = 1;
            ToastUtils.showToast(this, "新提成方案按照服务项目配置提成");
            recommendPercentPlans();
        } else {
            newOldVersion = 0;
        }
        switchPlanText.setText(newOldVersion == 0 ? "切换新提成方案" : "切换旧提成方案");
        switchLayout.setVisibility(newOldVersion == 0 ? View.VISIBLE : View.GONE);
        serviceAdapter.setNewOldVersionsType(newOldVersion);
        goodsAdapter.setNewOldVersionsType(newOldVersion);
    }

    /**
     * Opens the dialog that finds a customer by mobile number and binds them to an order that has
     * no customer; its two actions go to handleSupplementConfirm.
     */
    private void showSupplementDialog() {
        supplementDialog = new SupplementUserInfoDialog(this);
        supplementDialog.setOnConfimClickListener((dialog, type, mobile) -> handleSupplementConfirm(dialog, type, mobile));
        supplementDialog.show();
    }

    /**
     * Opens the service editor with every row in one list: goods rows are converted to OrderItem
     * entries with type 1, their goodsId as itemId and sellPrice as itemPrice. The editor is
     * started without a result, so this screen learns of changes only through the broadcasts
     * registered in initData.
     */
    private void openModifyService() {
        if (isRepair) {
            ToastUtils.showToast(this, "重修单结算金额为0，不可修改服务项目", 3);
            return;
        }
        Intent intent = new Intent();
        List<QueuedOrder.OrderItem> serviceList = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceList.addAll(JSON.parseArray(serviceItems.toJSONString(), QueuedOrder.OrderItem.class));
        }
        List<QueuedOrder.GoodsOrderItem> goodsList = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            goodsList = JSON.parseArray(goodsItems.toJSONString(), QueuedOrder.GoodsOrderItem.class);
        }
        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            for (int i = 0; i < goodsList.size(); i++) {
                QueuedOrder.OrderItem item = new QueuedOrder.OrderItem();
                item.setCategoryId(goodsList.get(i).getCategoryId());
                item.setItemName(goodsList.get(i).getGoodsName());
                item.setItemCount(goodsList.get(i).getGoodsCount());
                item.setItemPrice(goodsList.get(i).getSellPrice());
                item.setItemId(goodsList.get(i).getGoodsId());
                item.setType(1);
                serviceList.add(item);
            }
        }
        intent.putExtra("pageType", 0);
        intent.putExtra("uid", orderDetail.getString("uid"));
        intent.putExtra("orderId", orderDetail.getString("id"));
        intent.putExtra("craftsmanId", orderDetail.getString("craftsmanId"));
        intent.putExtra("serviceList", JSON.toJSON(serviceList).toString());
        intent.putExtra("listType", 3);
        intent.setClass(this, ModifyServiceActivity.class);
        startActivity(intent);
    }

    /**
     * Craft fees need both a main craftsman and assistants. When either is missing, judged from
     * the craftsman name and the staff label still showing the placeholder, the fee list is
     * emptied and its row hidden; otherwise the fees are fetched again.
     */
    private void refreshCheckedEmployees() {
        String staffStr = staffText.getText().toString();
        if (TextUtils.isEmpty(craftsmanName) || staffStr.equals(getString(R.string.page_balance_choice))) {
            craftFeeList.clear();
            craftFeeLayout.setVisibility(View.GONE);
        } else {
            checkEmployeePercent();
        }
    }

    /**
     * Rows with itemType 1 can be paid by group-buy code. groupData holds the same row objects as
     * serviceItems, not copies. The group row and its divider show only when at least one row
     * qualifies.
     */
    private void collectServiceItems() {
        groupData = new JSONArray();
        groupCount = 0;
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                if (serviceItems.getJSONObject(i).getIntValue("itemType") == 1) {
                    groupCount++;
                    groupData.add(serviceItems.get(i));
                }
            }
            groupBuyText.setText("");
        }
        divider.setVisibility(groupCount == 0 ? View.GONE : View.VISIBLE);
        groupLayout.setVisibility(groupCount == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the craft-fee label as "name:amount元" for each checked row, joined by commas, or
     * shows the placeholder when nothing is checked.
     */
    private void refreshCraftFeeText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < craftFeeList.size(); i++) {
            if (craftFeeList.get(i).getCheck()) {
                if (TextUtils.isEmpty(sb)) {
                    sb = new StringBuilder(craftFeeList.get(i).getEmployeeName() + ":" + CommonUtils.getFloatValue(craftFeeList.get(i).getAmount()) + "元");
                } else {
                    sb.append(",");
                    sb.append(craftFeeList.get(i).getEmployeeName());
                    sb.append(":");
                    sb.append(CommonUtils.getFloatValue(craftFeeList.get(i).getAmount()));
                    sb.append("元");
                }
            }
        }
        craftFeeText.setText(TextUtils.isEmpty(sb) ? getString(R.string.page_balance_choice) : sb);
        craftFeeText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(sb) ? R.color.third_colorPrimaryText : R.color.miv_count));
    }

    private int dipToPx(float value) {
        return CommonUtils.dip2px(this, value);
    }

    /**
     * Shows the craft-fee picker with its title, hint and a list bound to craftFeeList itself, so
     * ticks made here change that list directly.
     */
    private void showCraftFeeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        CommonUtils.setWindow(dialog, CommonUtils.dip2px(this, 25), 0, CommonUtils.dip2px(this, 25), 0);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialog.setCancelText(getApplicationContext().getString(R.string.action_cancel))
                .setConfirmText(getApplicationContext().getString(R.string.action_confirm))
                .setOnConfimClickListener(clickedDialog -> onCraftFeeConfirm(dialog, clickedDialog));
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_grid);
        TextView tvTitle = dialog.findViewById(R.id.title_text);
        TextView contentView = dialog.findViewById(R.id.content_text);
        View divider = dialog.findViewById(R.id.divider_view);
        tvTitle.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        tvTitle.setText("服务订单手工费");
        contentView.setText("请选择该订单的服务项目对应的手工费");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        CraftFeeAdapter craftFeeAdapter = new CraftFeeAdapter(R.layout.page_balance_grid_item);
        recyclerView.setAdapter(craftFeeAdapter);
        craftFeeAdapter.setNewData(craftFeeList);
        craftFeeAdapter.setOnItemChildClickListener((adapter, view, position) -> toggleCraftFee(craftFeeAdapter, adapter, view, position));
    }

    /**
     * Asks the server to describe the commission each chosen plan pays under the current
     * member-card state. Rows without a plan are skipped, no request is made when none has one,
     * and the answer is written back by applyPercentDescs. Service rows also send isHelp; goods
     * rows are typed 4.
     */
    private void requestPercentDesc() {
        JSONArray percentInfoList = new JSONArray();
        List<JSONObject> serviceData = serviceAdapter.getData();
        for (JSONObject item : serviceData) {
            String percentId = item.getString("percentId");
            if (TextUtils.isEmpty(percentId)) {
                continue;
            }
            JSONObject params = new JSONObject();
            params.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
            params.put("itemId", item.getString("itemId"));
            params.put("isHelp", item.getIntValue("isHelp"));
            params.put("percentType", 0);
            params.put("percentPlanId", percentId);
            params.put("processInfoList", buildProcessInfoList(item.getJSONArray("percentProcessList")));
            percentInfoList.add(params);
        }
        List<JSONObject> goodsData = goodsAdapter.getData();
        for (JSONObject item : goodsData) {
            String percentId = item.getString("percentId");
            if (TextUtils.isEmpty(percentId)) {
                continue;
            }
            JSONObject params = new JSONObject();
            params.put("itemId", item.getString("goodsId"));
            params.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
            params.put("percentType", 4);
            params.put("percentPlanId", percentId);
            params.put("processInfoList", buildProcessInfoList(item.getJSONArray("percentProcessList")));
            percentInfoList.add(params);
        }
        if (percentInfoList.isEmpty()) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("percentProcessInfoDtos", percentInfoList);
        progressDialog.show();
        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.getPercentDesc(param, new HttpResultObserver<BaseModel<List<JSONObject>>>() {
            @Override
            protected void onSuccess(BaseModel<List<JSONObject>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                List<JSONObject> descs = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(descs)) {
                    applyPercentDescs(descs);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 3);
            }
        });
    }

    /**
     * Applies the selected privilege cards to the service rows. With no selection every privilege
     * effect is removed. Otherwise each covered row keeps whichever card saves the most per unit,
     * the total saving is summed over the units count cards leave, and totals, coupon and payable
     * are brought up to date.
     */
    private void applyPrivilegeDiscounts() {
        if (!TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
            resetPrivilegeCards();
        } else {
            clearPrivilegeDiscounts();
            for (int i = 0; i < selectedPrivilegeCards.size(); i++) {
                PrivilegeCardOrder cardOrder = selectedPrivilegeCards.get(i);
                privilegeCardUsed = true;
                int discountType = cardOrder.getDiscountType() == null ? 0 : cardOrder.getDiscountType();
                if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                    for (int j = 0; j < serviceItems.size(); j++) {
                        JSONObject item = serviceItems.getJSONObject(j);
                        if (TextFormatUtils.listIsNotEmpty(cardOrder.getCardItemList())) {
                            for (int k = 0; k < cardOrder.getCardItemList().size(); k++) {
                                PrivilegeCardOrder.CardItem cardItem = cardOrder.getCardItemList().get(k);
                                if (cardItem == null || !item.getString("itemId").equals(cardItem.getItemId())) {
                                    continue;
                                }
                                float price = item.getFloat("itemPrice");
                                float discount = cardOrder.getDiscount();
                                float privilegePrice = cardItem.getPrivilegePrice();
                                float oldDiscount = 0;
                                if (item.getInteger("privilegeDiscountType") != null) {
                                    // The saving already on the row decides whether a new card
                                    // wins. On the first card after clearPrivilegeDiscounts the
                                    // type is null, so the saving starts at 0.
                                    if (item.getInteger("privilegeDiscountType") == 0) {
                                        oldDiscount = (1 - item.getFloat("privilegeDiscount") / 10) * price;
                                    } else {
                                        oldDiscount = price - item.getFloat("privilegePrice");
                                    }
                                }
                                // For price 100, a rate-8 card saves 100 × (1 - 8/10) = 20 and a
                                // fixed-price-70 card saves 30, so whichever is processed second,
                                // the fixed-price card ends up on the row.
                                if (discountType == 0) {
                                    if (oldDiscount < price * (1 - discount / 10)) {
                                        item.put("privilegeDiscount", discount);
                                        item.put("privilegeDiscountType", discountType);
                                    }
                                } else if (oldDiscount < price - privilegePrice) {
                                    item.put("privilegePrice", privilegePrice);
                                    item.put("privilegeDiscountType", discountType);
                                }
                            }
                        }
                        serviceItems.set(j, item);
                    }
                }
            }
            serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
            serviceAdapter.usePrivilegeCard(privilegeCardUsed);
            privilegeDiscountTotal = 0;
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                float price = item.getFloat("itemPrice");
                int quantity = item.getIntValue("quantity");
                int useCount = item.getIntValue("useCount");
                Integer privilegeType = item.getInteger("privilegeDiscountType");
                float discount = item.getFloatValue("privilegeDiscount");
                float privilegePrice = item.getFloatValue("privilegePrice");
                if (privilegeType != null) {
                    if (privilegeType == 0) {
                        // Per-unit savings are multiplied by quantity - useCount: a 20 saving on a
                        // row of 3 with 1 count-card unit adds 40.
                        privilegeDiscountTotal += (price * (1 - discount / 10)) * (quantity - useCount);
                    } else {
                        privilegeDiscountTotal += (price - privilegePrice) * (quantity - useCount);
                    }
                }
            }
            if (privilegeDiscountTotal > 0) {
                privilegeCardText.setText(MessageFormat.format("-¥{0}", privilegeDiscountTotal));
            } else {
                // A zero saving means no selected card covered any payable unit, so the operator
                // is told that the order needs no further discount and the selection is undone.
                ToastUtils.showToast(this, "订单应付金额为0，无需再选择其他优惠方式");
                resetPrivilegeCards();
            }
        }
        recalcTotals();
        // An active coupon is re-priced when it may be combined with privilege cards; otherwise it
        // is dropped and the coupon count restored in the label.
        if (couponApplied) {
            if (isSharePrivilege) {
                applyCoupon(selectedCouponJson);
            } else {
                couponDiscount = 0;
                couponId = "";
                selectedCouponJson = "";
                couponApplied = false;
                if (couponCount > 0) {
                    setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
                }
                vipAdapter.setUseVipCard(useMemberCard);
                vipAdapter.setCouponPrice(0);
                refreshVipAdapter();
            }
        } else {
            refreshVipAdapter();
        }
        refreshPayable();
    }

    /**
     * Requests recommended commission plans for every service row (type 0) and goods row (type 4).
     * It runs only under the new scheme and until one response has been received; the main
     * craftsman and member-card state are sent with it.
     */
    private void recommendPercentPlans() {
        if (newOldVersion != 0 && !isPercentRecommended) {
            progressDialog.show();
            Map<String, Object> param = new HashMap<>();
            param.put("storeId", PreferenceUtils.getString("storeId"));
            param.put("employeeId", craftsmanId);
            param.put("orderId", orderId);
            param.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
            JSONArray percentTypeInfos = new JSONArray();
            List<JSONObject> serviceData = serviceAdapter.getData();
            for (JSONObject item : serviceData) {
                JSONObject typeInfo = new JSONObject();
                typeInfo.put("itemId", item.getString("itemId"));
                typeInfo.put("percentType", 0);
                percentTypeInfos.add(typeInfo);
            }
            List<JSONObject> goodsData = goodsAdapter.getData();
            for (JSONObject item : goodsData) {
                JSONObject typeInfo = new JSONObject();
                typeInfo.put("itemId", item.getString("goodsId"));
                typeInfo.put("percentType", 4);
                percentTypeInfos.add(typeInfo);
            }
            param.put("percentTypeInfos", percentTypeInfos);
            MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
            httpServiceApi.recommendPercentPlan(param, new HttpResultObserver<BaseModel<List<PercentInfo>>>() {
                @Override
                protected void onSuccess(BaseModel<List<PercentInfo>> data) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    isPercentRecommended = true;
                    progressDialog.dismiss();
                    List<PercentInfo> percentInfos = data.getResult();
                    if (TextFormatUtils.listIsNotEmpty(percentInfos)) {
                        applyPercentPlans(percentInfos);
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    progressDialog.dismiss();
                    ToastUtils.showToast(BalanceActivity.this, msg, 3);
                }
            });
        }
    }

    /**
     * Reads the current payable back from its label by stripping the prefix, so it must run after
     * refreshPayable has set the label. A repair order, a negative value or 0 stops here;
     * otherwise the revise dialog opens with the rows and current allow-flags.
     */
    private void openRevisePrice() {
        float total = Float.parseFloat(CommonUtils.getDecimal2PointValue(payableText.getText().toString().replace("应付价格：¥", "")));
        total = isRepair || total < 0 ? 0 : total;
        if (total == 0) {
            ToastUtils.showToast(this, "应付价格需大于0才能修改", 3);
            return;
        }
        if (TextFormatUtils.listIsNotEmpty(serviceItems) || TextFormatUtils.listIsNotEmpty(goodsItems)) {
            RevisePriceDialog dialog = new RevisePriceDialog(this);
            dialog.setOnConfimClickListener((clickedDialog, serviceData, goodsData, isMemberCard, isPrivilegeCard, isCoupon, isMember) -> applyRevisedPrices(dialog, clickedDialog, serviceData, goodsData, isMemberCard, isPrivilegeCard, isCoupon, isMember));

            dialog.show();
            dialog.setListDatas(serviceItems, goodsItems, useMemberCard, privilegeAllowed, couponAllowed, memberByGoods);
        }
    }

    /**
     * Returns the unit price of the service row with this itemId, or 0 for an empty id, an unknown
     * id or a missing price; if several rows share the id, the last one wins.
     */
    private Float getItemPrice(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return 0f;
        }
        Float price = 0f;
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                if (itemId.equals(serviceItems.getJSONObject(i).getString("itemId"))) {
                    price = serviceItems.getJSONObject(i).getFloat("itemPrice") == null ? 0 : serviceItems.getJSONObject(i).getFloat("itemPrice");
                }
            }
        }
        return price == null ? 0 : price;
    }

    /**
     * Rebuilds the service total from the rows, charging only units not covered by count cards.
     * With privilege cards active, a row uses its privilege price, or the full price when no card
     * covers it. Without a member card, or while a coupon that excludes member cards is applied,
     * full prices are charged. Otherwise member prices are charged and the two member-price sums
     * are refilled.
     */
    private void recalcTotals() {
        payTotalAmount = 0;
        originalVipCut = 0;
        vipPriceTotal = 0;

        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                float price = item.getFloatValue("itemPrice");
                float vipPrice = item.getFloatValue("vipPrice");
                Integer privilegeType = item.getInteger("privilegeDiscountType");
                float privilegePrice = item.getFloatValue("privilegePrice");
                float privilegeDiscount = item.getFloatValue("privilegeDiscount");
                int quantity = item.getIntValue("quantity");
                int useCount = item.getIntValue("useCount");
                if (privilegeCardUsed) {
                    if (privilegeType == null) {
                        payTotalAmount += price * (quantity - useCount);
                    } else if (privilegeType == 0) {
                        payTotalAmount += (price * privilegeDiscount / 10) * (quantity - useCount);
                    } else if (privilegeType == 1) {
                        payTotalAmount += privilegePrice * (quantity - useCount);
                    }
                } else if (!useMemberCard || (!TextUtils.isEmpty(couponId) && !"no_choice".equals(couponId) && !isShareCoupon)) {
                    payTotalAmount += price * (quantity - useCount);
                } else {
                    // Example with a member card: itemPrice 100, vipPrice 80, quantity 2, useCount
                    // 1 adds 80 to payTotalAmount, 20 to originalVipCut and 80 to vipPriceTotal.
                    payTotalAmount += (vipPrice > 0 ? vipPrice : price) * (quantity - useCount);
                    originalVipCut += (vipPrice > 0 ? price - vipPrice : 0) * (quantity - useCount);
                    vipPriceTotal += (vipPrice > 0 ? vipPrice : 0) * (quantity - useCount);
                }
            }
        }
    }

    /**
     * Looks up a customer by mobile for the supplement dialog. A missing result, mobile or uid
     * clears the dialog's info. A found customer is stored in memberUid and the mobile field and
     * shown as nickname plus bracketed real name and sex, along with their cards. A failed lookup
     * closes the dialog.
     */
    private void queryUserByMobile(String mobile) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("mobile", mobile);

        orderService.getUserOrderByMobile(param, new HttpResultObserver<BaseModel<CustomerInfo>>() {
            @Override
            protected void onSuccess(BaseModel<CustomerInfo> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                CustomerInfo wrapper = data.getResult();
                if (wrapper == null || TextUtils.isEmpty(wrapper.getMobile()) || TextUtils.isEmpty(wrapper.getUid())) {
                    supplementDialog.setInfo(null, null, null, 0, null);
                    return;
                }
                String nickName = TextUtils.isEmpty(wrapper.getNickname()) ? "--" : wrapper.getNickname();
                String realName = TextUtils.isEmpty(wrapper.getRealname()) ? "" : wrapper.getRealname();
                memberUid = wrapper.getUid();

                int sex = wrapper.getSex() == null ? 0 : wrapper.getSex();
                realName = !TextUtils.isEmpty(realName) ? MessageFormat.format("({0}{1})", realName, TextFormatUtils.getCusSexOrEmpty(sex)) : realName;
                BalanceActivity.this.mobile = !TextUtils.isEmpty(wrapper.getMobile()) ? wrapper.getMobile() : "";
                supplementDialog.setInfo(wrapper.getUid(), wrapper.getHeadImgUrl(),
                        nickName + realName, sex, wrapper.getCardList());
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                supplementDialog.dismissWithAnimation();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Merges group-buy choices into the service rows: a row whose itemId matches a groupData entry
     * marked isGroup is replaced by that entry. The saving is the full price of all its units, so
     * 2 × 30 adds 60. The label shows the total or is cleared.
     */
    private void updateGroupDiscount() {
        groupDiscount = 0;
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject item = serviceItems.getJSONObject(i);
            for (int j = 0; j < groupData.size(); j++) {
                JSONObject groupItem = groupData.getJSONObject(j);
                Boolean isGroup = groupItem.getBoolean("isGroup");
                if (item.getString("itemId").equals(groupItem.getString("itemId")) && isGroup != null && isGroup) {
                    serviceItems.set(i, groupItem);
                    groupDiscount += groupItem.getFloat("itemPrice") * groupItem.getIntValue("itemCount");
                }
            }
        }
        if (groupDiscount > 0) {
            groupBuyText.setText(Html.fromHtml(MessageFormat.format("<font color=''#999999''>团购券合计可优惠    </font><font color=''#F10E00''>{0}</font>", CommonUtils.getFloatValue(groupDiscount))));
        } else {
            groupBuyText.setText("");
        }
    }

    /**
     * Maps the generic binding fields onto their roles on this screen. The clickable views are
     * registered with this activity, and onClick translates each one to the id its case expects.
     */
    private void bindViews() {
        avatarView = binding.sectionBinding.avatarView;
        nicknameText = binding.sectionBinding.customerNicknameText;
        genderImage = binding.sectionBinding.imageView;
        realnameText = binding.sectionBinding.customerNameText;
        mobileText = binding.sectionBinding.customerMobileText;
        orderNoText = binding.sectionBinding.orderNumberText;
        orderTimeText = binding.sectionBinding.orderCreateTimeText;
        craftsmanText = binding.detailText;
        staffText = binding.addressText;
        checkBox = binding.nameText;
        goodsLayout = binding.rowFive;
        serviceRecyclerView = binding.recyclerTabs;
        goodsRecyclerView = binding.recyclerGrid;
        subtotalText = binding.badgeText;
        goodsSubtotalText = binding.hintText;
        TextView subtitle = binding.subtitleText;
        couponText = binding.titleText;
        vipCardRecyclerView = binding.recyclerFooter;
        payableText = binding.headerBinding.payAmountText;
        submitButton = binding.headerBinding.payButton;
        craftFeeLayout = binding.rowTwo;
        craftFeeText = binding.priceText;
        detailText = binding.headerBinding.revisePriceText;
        privilegeCardText = binding.noteText;
        secondCardText = binding.timeText;
        groupBuyText = binding.statusText;
        vipCardLayout = binding.sectionBinding.rlContainer;
        balanceText = binding.sectionBinding.clubCardBalanceText;
        discountText = binding.sectionBinding.clubCardDiscountText;
        privilegeCardNameText = binding.sectionBinding.privilegeCardText;
        switchPlanText = binding.titleBarBinding.switchPlanText;
        divider = binding.dividerView;
        groupLayout = binding.rowSix;
        secondCardLayout = binding.bottomRow;
        switchLayout = binding.footerRow;
        customerInfoLayout = binding.rowFour;
        memberInfoText = binding.sectionBinding.createMemberCardText;

        nicknameText.setOnClickListener(this);
        binding.rowSeven.setOnClickListener(this);
        binding.rowEight.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
        couponText.setOnClickListener(this);
        craftFeeLayout.setOnClickListener(this);
        switchPlanText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        detailText.setOnClickListener(this);
        binding.rowEleven.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        binding.rowNine.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        memberInfoText.setOnClickListener(this);
    }

    /**
     * 刷新小计并重新加载优惠数据
     */
    private void refreshSummary() {
        // Subtotals and payable are shown first; the coupon, privilege-card, count-card and
        // member-card queries then run asynchronously and update their own labels.
        // collectServiceItems runs synchronously in between.
        subtotalText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(payTotalAmount))));
        goodsSubtotalText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(goodsTotal))));
        refreshPayable();
        loadCouponList();
        loadPrivilegeCards();
        loadSecondCards();
        collectServiceItems();
        loadVipCards();
    }

    /**
     * 计算选中次卡的减免金额
     */
    private void updateSecondCardDiscount() {
        // Sums itemPrice × selectTotal over every selected card item, e.g. 2 units at 50 plus 1 at
        // 30 gives 130. The label is rewritten after each card, so it ends with the full sum; with
        // no selection it falls back to the usable-card count.
        secondCardDiscount = 0;
        if (TextFormatUtils.listIsNotEmpty(selectedSecondCards)) {
            for (int i = 0; i < selectedSecondCards.size(); i++) {
                if (TextFormatUtils.listIsNotEmpty(selectedSecondCards.get(i).getCardUserItems())) {
                    List<CardInfoBean.CardUserItem> userItems = selectedSecondCards.get(i).getCardUserItems();
                    for (int j = 0; j < userItems.size(); j++) {
                        if (userItems.get(j).getSelectTotal() != null && userItems.get(j).getSelectTotal() > 0) {
                            secondCardDiscount += getItemPrice(userItems.get(j).getItemId()) * userItems.get(j).getSelectTotal();
                        }
                    }
                }
                secondCardText.setText(Html.fromHtml(MessageFormat.format("<font color=''#999999''>次卡合计可优惠    </font><font color=''#F10E00''>{0}</font>", secondCardDiscount)));
            }
        } else {
            secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
        }
        // The row-level discounts are rebuilt from the same selection by applySecondCards, which
        // also reruns the later discount steps.
        applySecondCards();
    }

    /**
     * 调价后重新计算金额
     */
    private void recalcModifiedPrices() {
        // Collects the revised prices to send with the settlement: each service row's id,
        // itemPrice and vipPrice, and each goods row's id with sellPrice as itemPrice. The service
        // and goods totals are rebuilt from the revised prices.
        if (TextFormatUtils.listIsNotEmpty(modifyPriceItems)) {
            modifyPriceItems.clear();
        } else {
            modifyPriceItems = new JSONArray();
        }
        payTotalAmount = 0;
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                JSONObject priceItem = new JSONObject();
                priceItem.put("id", item.getString("id"));
                priceItem.put("itemPrice", item.getString("itemPrice"));
                priceItem.put("vipPrice", item.getString("vipPrice"));
                modifyPriceItems.add(priceItem);
                int quantity = item.getIntValue("itemCount");
                payTotalAmount += item.getFloat("itemPrice") * quantity;
                // Adds onto originalVipCut and vipPriceTotal as they stand; applyRevisedPrices
                // zeroes them through resetSelections before calling this.
                if (item.getFloat("vipPrice") > 0) {
                    originalVipCut += (item.getFloat("itemPrice") - item.getFloat("vipPrice")) * quantity;
                    vipPriceTotal += item.getFloat("vipPrice") * quantity;
                }
            }
        }
        goodsTotal = 0;
        if (TextFormatUtils.listIsNotEmpty(modifyPriceGoodsItems)) {
            modifyPriceGoodsItems.clear();
        } else {
            modifyPriceGoodsItems = new JSONArray();
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            for (int i = 0; i < goodsItems.size(); i++) {
                JSONObject item = goodsItems.getJSONObject(i);
                JSONObject priceItem = new JSONObject();
                priceItem.put("id", item.getString("id"));
                priceItem.put("itemPrice", item.getString("sellPrice"));
                modifyPriceGoodsItems.add(priceItem);
                int quantity = item.getIntValue("goodsCount");
                goodsTotal += item.getFloat("sellPrice") * quantity;
            }
        }
        // payTotal follows the revised total, so later payable and member-card amounts start from
        // the new prices.
        payTotal = payTotalAmount;
        subtotalText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(payTotal))));
        goodsSubtotalText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(goodsTotal))));
        refreshPayable();
        if (TextFormatUtils.listIsNotEmpty(vipCardList)) {
            vipCardRecyclerView.setVisibility(View.VISIBLE);
            vipAdapter.setItemList(vipCardList);
            vipAdapter.setTotalAmount(payTotal, goodsTotal, memberByGoods);
            vipAdapter.setUseVipCard(useMemberCard);
            vipAdapter.setHaveVipPrice(vipPriceTotal);
            if (useMemberCard) {
                vipAdapter.setSelectVip(memberCardId, payTotalAmount - originalVipCut);
            } else {
                vipAdapter.setSelectVip(memberCardId, payTotalAmount);
            }
            vipAdapter.setOriCutVipPrice(originalVipCut);
            vipAdapter.setUsePrivilegeCard(privilegeCardUsed);
        }
    }

    /**
     * Explains why a coupon could not be used. Type 2 means the eligible items already cost 0;
     * type 0 cites the service amount and other types the eligible-items amount, each with the
     * coupon's minimum spend.
     */
    private void showCouponToast(int unavailableType, float amount) {
        ToastUtils.showToast(this, 3000, unavailableType == 2 ? "所选项目价格已为0元，优惠券无法使用"
                : (unavailableType == 0 ? "服务项目金额不满" : "可使用项目金额不满") + amount + "元，优惠券无法使用", 2);
    }

    /**
     * Confirm handler of the privilege-card picker. When cards are in use, the selection is parsed
     * from the dialog's JSON; otherwise the current selection is emptied. applyPrivilegeDiscounts
     * then reprices everything.
     */
    private void onPrivilegeCardsConfirm(SelectPrivilegeCardBottomDialog dialog, SelectPrivilegeCardBottomDialog clickedDialog, String jsonStr, boolean usePrivilege) {
        privilegeCardUsed = usePrivilege;
        if (usePrivilege) {
            selectedPrivilegeCards = JSON.parseArray(jsonStr, PrivilegeCardOrder.class);
        } else if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
            selectedPrivilegeCards.clear();
        }
        applyPrivilegeDiscounts();
        dialog.dismissWithAnimation();
    }

    /**
     * Confirm handler of the count-card picker. The parsed cards carry selectTotal per item, which
     * updateSecondCardDiscount and applySecondCards turn into money and row changes.
     */
    private void onSecondCardsConfirm(SelectScondCardBottomDialog dialog, SelectScondCardBottomDialog clickedDialog, String selectedJson) {
        selectedSecondCards = JSON.parseArray(selectedJson, CardInfoBean.class);
        updateSecondCardDiscount();
        dialog.dismissWithAnimation();
    }

    /**
     * Sets up the screen. Views are bound before anything touches them, intent extras are read,
     * the three lists are configured, and the order detail load is started. serviceItems may be
     * seeded from the "serviceArray" extra, but the detail load replaces it.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, getString(R.string.page_balance_title));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("serviceArray"))) {
            serviceItems = JSON.parseArray(getIntent().getStringExtra("serviceArray"));
        }
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        isRepair = getIntent().getBooleanExtra("isRepair", false);
        showCheck = getIntent().getBooleanExtra("isShowCheck", false);
        orderService = new MerchantApi(ApiUrls.API_HOST);
        craftFeeList = new ArrayList<>();
        privilegeCards = new ArrayList<>();

        serviceRecyclerView.setNestedScrollingEnabled(false);
        serviceRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        serviceAdapter = new ServiceListItemAdapter(this, 0);
        serviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item comes from the adapter's own parsed copy. Clearing the plan changes that
            // copy, which is what buildPercentList and requestPercentDesc read, and the source row
            // in serviceItems.
            JSONObject item = serviceAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_del:
                    clearPercent(item);
                    // Clearing by position relies on the adapter copy and serviceItems keeping the
                    // same order, which holds because the adapter data is always parsed from
                    // serviceItems.
                    clearPercent(serviceItems.getJSONObject(position));
                    serviceAdapter.notifyItemChanged(position);
                    break;
                default:
                    // Remembered so the plan chosen on the amortization screen can be written back
                    // to this row; request code 100 marks it as a service row.
                    amortizationServiceIndex = position;
                    startActivityForResult(new Intent(BalanceActivity.this, SelectAmortizationActivity.class)
                                    .putExtra("itemId", item.getString("itemId"))
                                    .putExtra("type", 0)
                                    .putExtra("data", transferAmortizationData(item))
                                    .putExtra("craftsmanId", craftsmanId)
                                    .putExtra("orderId", orderId),
                            100);
                    break;
            }
        });
        serviceRecyclerView.setAdapter(serviceAdapter);
        serviceAdapter.setPageType(1);

        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        goodsAdapter = new ServiceListItemAdapter(this, 1);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject item = goodsAdapter.getData().get(position);

            switch (view.getId()) {
                case R.id.tv_del:
                    clearPercent(item);
                    // Same position-based clearing as for services, relying on the goods adapter
                    // copy matching goodsItems row for row.
                    clearPercent(goodsItems.getJSONObject(position));
                    goodsAdapter.notifyItemChanged(position);
                    break;
                default:
                    // Remembered for the goods branch; request code 101 makes onActivityResult
                    // write into goodsItems.
                    amortizationGoodsIndex = position;
                    startActivityForResult(new Intent(BalanceActivity.this, SelectAmortizationActivity.class)
                                    .putExtra("itemId", item.getString("goodsId"))
                                    .putExtra("type", 4)
                                    .putExtra("data", transferAmortizationData(item))
                                    .putExtra("orderId", orderId),
                            101);
                    break;
            }
        });
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setPageType(1);

        vipCardRecyclerView.setHasFixedSize(true);
        vipCardRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter knows about repair orders so it can treat their member-card deduction
        // differently.
        vipAdapter = new VipDeductionAdapter(this, isRepair);
        vipCardRecyclerView.setAdapter(vipAdapter);

        loadOrderDetail();
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.service.item");
        filter.addAction("prilarex.xinmei.reload.update.clubcard");
        filter.addAction("prilarex.xinmei.update.create.card");
        // The receiver is registered after the first load has been requested; its actions match
        // the ones handled in updateReceiver.
        registerReceiver(updateReceiver, filter);
    }

    /**
     * This dispatch keys on resultCode, not requestCode. RESULT_CANCELED is ignored. 1 is a chosen
     * coupon, 9527 a commission plan, 2 group-buy results, 4 the main craftsman, 5 the assistant
     * staff, and RESULT_OK means no coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (resultCode) {
            case 1:
                // A coupon was picked: it is remembered for later re-application, priced, and the
                // payable label refreshed.
                selectedCouponJson = data.getStringExtra("selectCoupon");
                applyCoupon(selectedCouponJson);
                refreshPayable();
                break;
            case 9527:
                //选择提成
                ProcessItem processItem = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
                if (processItem != null) {
                    // Request code 100 means a service row and anything else a goods row, with the
                    // row index saved when the screen was opened.
                    JSONArray targetArray = requestCode == 100 ? serviceItems : goodsItems;
                    int targetPosition = requestCode == 100 ? amortizationServiceIndex : amortizationGoodsIndex;
                    JSONObject targetItem = targetArray.getJSONObject(targetPosition);
                    // Storing the plan on serviceItems or goodsItems and then refilling the
                    // adapter is what makes the choice visible and part of the settlement.
                    targetItem.put("percentName", processItem.getName());
                    targetItem.put("percentId", processItem.getId());
                    targetItem.put("isHelp", processItem.getIsHelp());
                    targetItem.put("percentProcessList", processItem.getPercentProcessList());
                    targetItem.put("isRecommend", false);
                    targetItem.put("percentDesc", "");
                    if (requestCode == 100) {
                        serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
                    } else {
                        goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
                    }
                    // The description is cleared on the row above, and a new one is fetched for
                    // every row that has a plan.
                    requestPercentDesc();
                }
                break;
            case 2:
                // Group-buy results came back: rows are merged, then privilege cards, coupon and
                // payable are redone in the usual order.
                handleDiscountResult(data);
                applyPrivilegeDiscounts();
                applyCoupon(selectedCouponJson);
                refreshPayable();
                break;
            case 4:
                JSONObject employeeObj = JSON.parseObject(data.getStringExtra("tagObj"));
                craftsmanName = employeeObj.getString("realname");
                craftsmanId = employeeObj.getString("id");
                craftsmanText.setText(craftsmanName);
                craftsmanText.setTextColor(ContextCompat.getColor(this, R.color.miv_count));
                // The new main craftsman cannot also be an assistant: if they were one, they are
                // removed and the staff label and craft fees refreshed. The return stops after the
                // first match.
                if (orderEmployees != null && orderEmployees.size() > 0) {
                    for (int i = 0; i < orderEmployees.size(); i++) {
                        JSONObject tagEmployee = orderEmployees.getJSONObject(i);
                        if (craftsmanId.equals(tagEmployee.getString("employeeId"))) {
                            orderEmployees.remove(i);
                            updateEmployees();
                            return;
                        }
                    }
                }
                break;
            case 5:
                // The assistant list is replaced wholesale by the returned array, then labels and
                // craft fees follow.
                JSONArray tagArray = JSON.parseArray(data.getStringExtra("tagArray"));
                if (orderEmployees != null && orderEmployees.size() > 0) {
                    orderEmployees.clear();
                } else {
                    orderEmployees = new JSONArray();
                }
                if (tagArray != null) {
                    orderEmployees.addAll(tagArray);
                }
                updateEmployees();
                break;
            // RESULT_OK from the coupon selector means "no coupon". If one was applied, it is
            // removed and couponId is set to "no_choice", so recalcTotals treats member prices as
            // allowed again.
            case RESULT_OK:
                if (couponApplied) {
                    couponId = "no_choice";
                    selectedCouponJson = "";
                    couponDiscount = 0;
                    couponApplied = false;
                    recalcTotals();
                    setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
                    vipAdapter.setUseVipCard(useMemberCard);
                    vipAdapter.setCouponPrice(0);
                    refreshVipAdapter();
                }
                refreshPayable();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        // The clickable views are the bound fields of bindViews and carry other ids: each is
        // matched on the view and given the id its case expects.
        int id = v == binding.rowOne ? R.id.tv_factory : v == binding.rowSeven ? R.id.staff_text
                : v == binding.rowEight ? R.id.check_box : v == couponText ? R.id.tv_coupon
                : v == nicknameText ? R.id.nickname_text : v == craftFeeLayout ? R.id.rowTwo
                : v == submitButton ? R.id.submit_button : v == detailText ? R.id.pay_details_price_text
                : v == binding.rowEleven ? R.id.second_card_text : v == groupLayout ? R.id.group_layout
                : v == binding.rowNine ? R.id.tv_privilege_card : v == binding.amountText ? R.id.tv_service_edit
                : v == binding.labelText ? R.id.tv_service : v == memberInfoText ? R.id.detail_text
                : v == switchPlanText ? R.id.switch_plan_text : v.getId();
        // Each case opens the matching picker or action; child screens report back through
        // onActivityResult with the request code used here.
        switch (id) {
            case R.id.tv_factory:
                intent.putExtra("pageType", 1);
                intent.setClass(this, ChangeBarberActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.staff_text:
                intent.putExtra("pageType", 3);
                intent.putExtra("updateCraftsmanId", craftsmanId);
                intent.setClass(this, ChangeBarberActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.check_box:
                // Toggles the earmark flag between 0 and 1 and mirrors it in the selected state,
                // which is what submitOrder sends.
                isEarmark = checkBox.isSelected() ? 0 : 1;
                checkBox.setSelected(isEarmark == 1);
                break;
            case R.id.tv_coupon:
                openCouponSelector();
                break;
            case R.id.nickname_text:
                // The supplement dialog is offered only while the order has no bound customer.
                if (TextUtils.isEmpty(orderDetail.getString("uid"))
                        || "0".equals(orderDetail.getString("uid"))) {
                    showSupplementDialog();
                }
                break;
            case R.id.rowTwo:
                if (TextFormatUtils.listIsNotEmpty(craftFeeList)) {
                    showCraftFeeDialog();
                }
                break;
            case R.id.submit_button:
                // canSubmit is false while a settlement call is in flight.
                if (canSubmit) {
                    submitOrder();
                }
                break;
            case R.id.pay_details_price_text:
                openRevisePrice();
                break;
            case R.id.second_card_text:
                openSecondCardSelector();
                break;
            case R.id.group_layout:
                openGrouponSelector();
                break;
            case R.id.tv_privilege_card:
                openPrivilegeCardSelector();
                break;
            case R.id.tv_service_edit:
            case R.id.tv_service:
                openModifyService();
                break;
            case R.id.detail_text:
                // Opens member-card creation for this customer; a created card is reported through
                // the create.card broadcast handled by updateReceiver.
                Intent addCustomerIntent = new Intent(this, CreateCardActivity.class);
                addCustomerIntent.putExtra("typeFlag", 0);
                addCustomerIntent.putExtra("uid", uid);
                addCustomerIntent.putExtra("mobile", orderDetail.getString("mobile"));
                startActivity(addCustomerIntent);
                break;
            case R.id.switch_plan_text:
                toggleNewOldVersion();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }

    /**
     * Posts a member-card balance payment for this order's customer with payType 1 and the stored
     * operator and store. On success it closes the spinner and reads qrCodePayUrl from the result;
     * on failure it shows the error.
     */
    public void payMoney(String pass, String money) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("balance", money);
        param.put("cardId", pass);
        param.put("mobile", orderDetail.getString("mobile"));
        param.put("nickname", orderDetail.getString("nickname"));
        param.put("operator", PreferenceUtils.getString("craftsmanId"));
        param.put("operatorName", PreferenceUtils.getString("realname"));
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("payType", 1);

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.update(param, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                JSONObject result = data.getJSONObject("result");
                String qrCodePayUrl = result.getString("qrCodePayUrl");
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Called by the member-card adapter when a card is picked or cleared. A new card is tried
     * first and totals recomputed with member prices. The card is kept only if its balance covers
     * the member-price total; otherwise the previous selection is restored. Commission plans are
     * then recommended once or, after that, re-described, since the member-card state is part of
     * both requests.
     */
    @Override
    public void selectVipListener(boolean selected, String cardId, float discount, float money, float hCutFee) {
        String previousId = null;
        if (!cardId.equals(memberCardId) && !TextUtils.isEmpty(cardId)) {
            previousId = memberCardId;
            memberCardId = cardId;
            recalcTotals();
        }
        Log.d("api---", "选择会员卡-----payTotalAmount:" + payTotalAmount + "---goodsTotalAmount:" + goodsTotal + "---cutVipPriceTotal:" + vipPriceTotal + "---OriCutVipPrice:" + originalVipCut + "---vipDiscount:" + discount);
        // With privilege cards the raw balance plus hCutFee must reach the total; otherwise the
        // balance is divided by the discount first. With money 90 and discount 0.9 the card counts
        // as 100, so a 120 total with 20 member saving (100) is not covered, because the check is
        // strictly greater.
        boolean sufficientBalance = privilegeCardUsed ?
                (hCutFee + money >= payTotalAmount - originalVipCut) :
                (((discount != 0) ? (money / discount) : money) + hCutFee > payTotalAmount - originalVipCut);
        if (sufficientBalance) {
            memberCardId = cardId;
            serviceAdapter.setUseVipPrice(!TextUtils.isEmpty(cardId));
            if (TextUtils.isEmpty(cardId)) {
                // Clearing the card lets a coupon that was limited by it be priced again at full
                // member-free prices.
                if (couponApplied) {
                    applyCoupon(selectedCouponJson);
                }
            } else {
                vipDiscount = discount;
                if (couponApplied) {
                    // A coupon that may be combined with member cards is re-priced with the new
                    // card; otherwise the coupon is dropped and member prices offered again.
                    if (isShareCoupon) {
                        applyCoupon(selectedCouponJson);
                    } else {
                        couponDiscount = 0;
                        couponId = "";
                        selectedCouponJson = "";
                        couponApplied = false;
                        if (couponCount > 0) {
                            setCouponText(MessageFormat.format("{0}张优惠券可用", couponCount), R.color.green_highlight);
                        }
                        recalcTotals();
                        vipAdapter.setUseVipCard(useMemberCard);
                        vipAdapter.setCouponPrice(0);
                        refreshVipAdapter();
                    }
                }
            }
            refreshPayable();
        } else {
            // On failure the previous id is restored; when no switch was attempted above,
            // previousId is null, which the empty checks treat like no card.
            memberCardId = previousId;
            recalcTotals();
        }
        if (!isPercentRecommended) {
            recommendPercentPlans();
        } else {
            requestPercentDesc();
        }
    }

    @Override
    public void selectedVipListener(boolean selected, String money) {
        if (selected) {
            settAmount = money;
        }
    }

    @Override
    public void setPayMoney(String cardId, float value) {
        startRecharge(cardId, value);
    }

    /**
     * Asks the server what one row's chosen plan pays each employee, then stores the result on
     * that row as copyWriting so the list can show it. Request code 100 selects the service row at
     * amortizationServiceIndex; any other code selects the goods row at amortizationGoodsIndex.
     */
    public void getPercentAchievementAmount(int requestCode, JSONObject item, ProcessItem percentInfo) {
        boolean isGoods = requestCode != 100;
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("itemId", isGoods ? item.getString("goodsId") : item.getString("itemId"));
        param.put("percentType", isGoods ? 4 : 0);
        param.put("percentPlanId", percentInfo.getId());

        List<ProcessItem.PercentProcess> processList = percentInfo.getPercentProcessList();
        JSONArray processInfoList = new JSONArray();
        for (ProcessItem.PercentProcess process : processList) {
            String employeeId = process.getEmployeeId();
            if (!TextUtils.isEmpty(employeeId)) {
                JSONObject entry = new JSONObject();
                entry.put("employeeId", employeeId);
                entry.put("isEarmark", process.getIsEarmark());
                entry.put("isMain", process.getIsMain());
                entry.put("percentProcessId", process.getProcessId());
                processInfoList.add(entry);
            }
        }
        param.put("processInfoList", processInfoList);

        MerchantApi httpServiceApi = new MerchantApi(ApiUrls.API_HOST);
        httpServiceApi.getSingleItemPercentAmount(param, new HttpResultObserver<BaseModel<PercentInfo>>() {
            @Override
            protected void onSuccess(BaseModel<PercentInfo> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                PercentInfo percentInfo = data.getResult();
                List<PercentInfo.PercentAmountVo> amountList = percentInfo.getAmountVoList();
                if (!TextFormatUtils.listIsNotEmpty(amountList)) {
                    return;
                }
                // Joins the non-empty copy lines with newlines and drops the trailing one; nothing
                // is stored when no line has text.
                StringBuilder copyWritingBuilder = new StringBuilder();
                for (PercentInfo.PercentAmountVo amountVo : amountList) {
                    String copyWriting = amountVo.getCopyWriting();
                    if (!TextUtils.isEmpty(copyWriting)) {
                        copyWritingBuilder.append(copyWriting).append("\n");
                    }
                }
                if (copyWritingBuilder.length() <= 0) {
                    return;
                }
                copyWritingBuilder.deleteCharAt(copyWritingBuilder.length() - 1);
                JSONArray targetArray = isGoods ? goodsItems : serviceItems;
                int targetPosition = isGoods ? amortizationGoodsIndex : amortizationServiceIndex;
                JSONObject targetItem = targetArray.getJSONObject(targetPosition);
                targetItem.put("copyWriting", copyWritingBuilder.toString());
                if (isGoods) {
                    goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
                } else {
                    serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(BalanceActivity.this, msg, 2);
            }
        });
    }

    /**
     * Serialises a row's current commission plan (name, id, recommended flag, processes) for the
     * amortization screen so it opens with the current choice. A row with no processes sends an
     * empty string.
     */
    public String transferAmortizationData(JSONObject item) {
        JSONArray processList = item.getJSONArray("percentProcessList");
        if (processList == null) {
            return "";
        }
        ProcessItem info = new ProcessItem();
        info.setName(item.getString("percentName"));
        info.setId(item.getString("percentId"));
        Boolean isRecommended = item.getBoolean("isRecommend");
        info.setRecommend(isRecommended != null && isRecommended);
        info.setPercentProcessList(processList.toJavaList(ProcessItem.PercentProcess.class));
        return JSON.toJSONString(info);
    }
}
