/*
 * Previews and commits the settlement of one queued order. initData binds the views, reads the
 * intent extras, sets up the service, goods, discount and member-card lists, and starts a preview
 * with loadOrderSettlement(true, false). Each choice the user makes changes fields of the activity
 * and then asks for a new preview. Those choices come from dialogs, child screens and broadcasts,
 * and cover the member card, coupon, privilege cards, count cards, group-buy items, revised
 * prices, commission plans and employees. A preview response replaces orderInfo, orderDetail,
 * orderSettDetail and the card and coupon lists, then redraws the screen in the order
 * fillOrderInfo, applyOrderSettDetail, syncCraftsmanPercents, showDiscountDetails. The pay button
 * sends the same request with isPreview false, then opens the checkout screen or finishes.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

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
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.mine.dialog.ConfirmDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.CraftFeeAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.MemberCardAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.OrderDiscountsDetailAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.ServiceListItemAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CardInfoBean;
import com.prilarex.xinmei.merchant.ui.order.model.CardPayment;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerInfo;
import com.prilarex.xinmei.merchant.ui.order.model.NamedDetail;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.order.model.PrivilegeCardOrder;
import com.prilarex.xinmei.merchant.ui.order.model.ServiceItemBean;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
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
 * 可堆叠、带优惠券的结算单
 */
public class NewBalanceActivity extends BaseActivity<ScrollListBinding> implements MemberCardAdapter.VipSelectListener {

    /**
     * Assigned from the view binding in bindViews; initData must call bindViews before it
     * configures these lists.
     */
    RecyclerView serviceRecycler, goodsRecycler, discountRecycler, discountDetailRecycler, privilegeRecycler;
    private ServiceListItemAdapter goodsAdapter;
    /**
     * The pay button only sends the committing settlement request while this flag is true.
     */
    private boolean canSubmit = true;
    /**
     * Craft-fee rows for the order's employees, each with a check flag that the craft-fee dialog
     * toggles in place. They are filled by checkPercentAchievement or read back from
     * orderSettDetail, and are sent as "itemEmployees" whenever the list is non-empty.
     */
    private List<ServiceItemBean> itemEmployees;
    /**
     * Service rows of the order. They start from the optional "serviceArray" extra, are merged
     * with the server's orderItems on every preview, and are edited in place by the discount,
     * price and commission code. The service adapter holds re-parsed copies of these rows, so a
     * change here shows only after setNewData is called again.
     */
    private JSONArray serviceItems;
    /**
     * Goods rows, merged from goodsSettleVo.goodsOrderItems on each preview and mirrored into the
     * goods adapter the same way as the service rows.
     */
    private JSONArray goodsItems;
    private ServiceListItemAdapter serviceAdapter;
    /**
     * orderDetail is the whole preview result, orderInfo its "order" object and orderSettDetail
     * its "orderSettDTO" object. All three are null until the first preview succeeds, and handlers
     * that read them depend on that response having arrived.
     */
    private JSONObject orderInfo, orderDetail, orderSettDetail;
    private MerchantApi orderApi;

    private String orderId;
    private String craftsmanId;
    private String craftsmanName;
    /**
     * Id of the chosen member card. An empty string means no card, and every request derives its
     * isMemberCard flag of 1 or 0 from this.
     */
    private String memberCardId;
    /**
     * Raw JSON of the coupon returned by the coupon screen; couponId holds the id that is actually
     * sent.
     */
    private String selectedCouponJson;
    private String uid;
    /**
     * Number of coupons whose availableType is 1, recounted whenever the coupon list or coupon
     * text is refreshed.
     */
    private int couponCount;
    /**
     * Whether privilege cards are applied. While true, the ids of selectedPrivilegeCards are sent
     * as "privilegeUserCardIds".
     */
    private boolean privilegeSelected;
    private List<PrivilegeCardOrder> privilegeCards; //特权卡List数据
    private List<PrivilegeCardOrder> selectedPrivilegeCards; //选择的特权卡List数据
    /**
     * Number of service rows with itemType 1, counted when groupData is rebuilt. A value of 0
     * hides the group-buy row, and 1 picks the single-package screen instead of the list screen.
     */
    private int groupCount;
    /**
     * secondCardList is the full count-card list from the server. It is split by unavailableStatus
     * into available and unavailable cards, and the count-card dialog returns selectedSecondCards.
     */
    private List<CardInfoBean> secondCardList, availableSecondCards, unavailableSecondCards, selectedSecondCards;
    /**
     * orderEmployees are the extra commission employees, and cardItems holds entries of card id,
     * item id and use count built from count-card choices. discountItems and groupData hold the
     * group-buy plan and rows exchanged with the group-buy screens.
     */
    private JSONArray orderEmployees, cardItems, discountItems, groupData;
    private OrderDiscountsDetailAdapter discountDetailAdapter, discountAdapter;
    /**
     * Set true after the first successful recommendation. recommendPercentPlan then does nothing,
     * and a member-card change resubmits the current plans through submitPercentPlan instead.
     */
    private boolean isPercentRecommended;
    private boolean shareWithPrivilege = false; //选中的优惠券是否可与特权卡共用
    /**
     * useMemberCard, memberByGoods, privilegeAllowed and couponAllowed are set by the revise-price
     * dialog and overwritten by the isMember, isMemberByGoodsOrder, isPrivilege and isCoupon
     * values of each preview.
     */
    private boolean useMemberCard = true;
    private boolean memberByGoods = true;
    private boolean privilegeAllowed = true; //是否可使用特权卡
    private boolean couponAllowed = true; //是否可使用优惠券
    /**
     * Row index of the last tapped commission cell. The result with code 9527 is written back to
     * the row at this index.
     */
    private int serviceClickPos = 0, goodsClickPos = 0;
    /**
     * Price override lists sent to the server. Service entries hold itemId, itemPrice (taken from
     * revisePrice) and vipPrice; goods entries hold goodsId and itemPrice. buildModifyPriceItems
     * rebuilds them.
     */
    private JSONArray modifyPriceItems, modifyPriceGoodsItems;
    private MemberCardAdapter privilegeAdapter;
    TextView craftsmanText, employeeText, shareCheckBox, payAmountText, itemDiscountText, itemEmployeeText, mobileText, switchPercentText, balanceText, discountText, privilegeCardNameText;
    TextView secondCardText, groupText, couponText, nicknameText, changeUserInfoText, orderNoText, orderTimeText;
    TextView subtotalText, subtotalGoodsText;
    AvatarView avatarView;
    ImageView sexImage;
    Button payButton;
    View divider;
    private String couponId;
    TextView privilegeCardText;
    /**
     * 0 or 1, toggled by the earmark row and sent with every settlement request. Each preview can
     * overwrite it from orderSettDetail.
     */
    private int isEarmark = 0;
    /**
     * Commission scheme: 0 for the old one and 1 for the new one. It comes from the order's
     * isNewStore value, is sent as "percentType", and only the new scheme asks for recommended
     * plans.
     */
    private int newOldVersion;
    RelativeLayout itemEmployeeLayout, privilegeLayout;
    RelativeLayout goodsLayout, groupLayout, secondCardLayout;
    RelativeLayout discountDetailLayout, balanceLayout;
    //店铺新老提成显示
    LinearLayout percentLayout;
    TextView realnameText;
    private SupplementUserInfoDialog supplementDialog;
    private List<CouponBean> couponList;
    private List<CardPayment> memberCardList; //会员卡列表数据
    /**
     * A repair order blocks every discount and service-change entry point, and a committed repair
     * order never opens the checkout screen.
     */
    private boolean isRepair;
    private boolean showCheck;
    /**
     * mobile and newUid are filled by queryMemberByMobile and used afterwards by
     * submitSupplementInfo to bind that customer to the order.
     */
    private String mobile;
    private String newUid;

    /**
     * Reacts to the three actions registered in initData. A service-item update or club-card
     * reload clears every discount and previews with reset true, so no price overrides are sent. A
     * new card clears only the member card before the preview.
     */
    private final BroadcastReceiver orderChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.update.service.item".equals(intent.getAction())
                    || "prilarex.xinmei.reload.update.clubcard".equals(intent.getAction())) {
                progressDialog.show();
                resetOrderDiscounts();
                loadOrderSettlement(true, true);
            } else if ("prilarex.xinmei.update.create.card".equals(intent.getAction())) {
                memberCardId = "";
                loadOrderSettlement(true, false);
            }
        }
    };

    /**
     * Fetches the card detail first, showing the progress dialog, and on success opens the
     * recharge screen. The screen receives the uid, the card id, the customer's mobile, avatar and
     * nickname from orderInfo, and the price from the adapter.
     */
    private void startRechargeActivity(String cardId, float price) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", cardId);
        params.put("source", 1);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        new MerchantApi(ApiUrls.apiHost)
                .memberCardDetail(params, new HttpResultObserver<BaseModel<MemberCardItem>>() {
                    @Override
                    protected void onFailure(String failure) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<MemberCardItem> response) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        MemberCardItem itemDetail = response.getResult();
                        progressDialog.dismiss();
                        RechargeCardActivity.go(NewBalanceActivity.this, 0, uid, cardId,
                                orderInfo.getString("mobile"),
                                orderInfo.getString("headImgUrl"),
                                orderInfo.getString("nickname"), price
                        );
                    }
                });
    }

    /**
     * Picking a member card changes the isMemberCard flag of every commission request. So before
     * any recommendation exists a new one is requested, and afterwards the chosen plans are
     * resubmitted for fresh descriptions. The settlement preview is then sent as a separate
     * request.
     */
    @Override
    public void selectVipListener(String itemId) {
        memberCardId = itemId;
        if (!isPercentRecommended) {
            recommendPercentPlan();
        } else {
            submitPercentPlan();
        }
        loadOrderSettlement(true, false);
    }

    /**
     * The same flow as selecting a card, with memberCardId cleared so that isMemberCard becomes 0.
     */
    @Override
    public void cancelSelectVipListener() {
        memberCardId = "";
        if (!isPercentRecommended) {
            recommendPercentPlan();
        } else {
            submitPercentPlan();
        }
        loadOrderSettlement(true, false);
    }

    /**
     * Called by the member-card adapter to top up a card; the recharge flow starts with a
     * card-detail lookup.
     */
    @Override
    public void setPayMoney(String cardId, float price) {
        startRechargeActivity(cardId, price);
    }

    /**
     * Reads the intent extras, builds the service, goods, discount and member-card lists, starts
     * the first preview, and registers the order-change receiver.
     */
    @Override
    public void initData() {
        super.initData();
        //绑定订单详情界面控件
        bindViews();
        //标题栏设置
        initToolbar(this, getString(R.string.label_orders_detail));

        // The "serviceArray" extra is optional. Without it serviceItems stays null until the first
        // preview adopts the server's orderItems.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("serviceArray")))
            serviceItems = JSON.parseArray(getIntent().getStringExtra("serviceArray"));
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        isRepair = getIntent().getBooleanExtra("isRepair", false);
        showCheck = getIntent().getBooleanExtra("isShowCheck", false);
        orderApi = new MerchantApi(ApiUrls.apiHost);
        itemEmployees = new ArrayList<>();
        privilegeCards = new ArrayList<>();

        serviceRecycler.setNestedScrollingEnabled(false);
        serviceRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        serviceAdapter = new ServiceListItemAdapter(this, 0);
        // The delete icon clears the commission plan on both the adapter row and the serviceItems
        // row at the same index, because the adapter holds copies. Any other child view opens the
        // plan picker with request code 100 and type 0, the percentType of services.
        serviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject percentObj = serviceAdapter.getData().get(position);
            if (view.getId() == R.id.iv_del) {
                clearServiceDiscount(percentObj);
                clearServiceDiscount(serviceItems.getJSONObject(position));
                serviceAdapter.notifyItemChanged(position);
            } else {
                serviceClickPos = position;
                // The result comes back with result code 9527, and request code 100 routes it to
                // serviceItems at serviceClickPos.
                startActivityForResult(
                        new Intent(this, SelectAmortizationActivity.class)
                                .putExtra("itemId", percentObj.getString("itemId"))
                                .putExtra("type", 0)
                                .putExtra("data", transferAmortizationData(percentObj))
                                .putExtra("craftsmanId", craftsmanId)
                                .putExtra("orderId", orderId)
                        , 100);
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);
        serviceAdapter.setPageType(1);

        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        goodsAdapter = new ServiceListItemAdapter(this, 1);
        // Same as the service list, but for goods: plans use percentType 4, rows match on goodsId,
        // and the request code is 101.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            JSONObject percentObj = goodsAdapter.getData().get(position);
            String id = view.getId() + "";
            if (view.getId() == R.id.iv_del) {
                clearServiceDiscount(percentObj);
                clearServiceDiscount(goodsItems.getJSONObject(position));
                goodsAdapter.notifyItemChanged(position);
            } else {
                goodsClickPos = position;
                startActivityForResult(
                        new Intent(this, SelectAmortizationActivity.class)
                                .putExtra("itemId", percentObj.getString("goodsId"))
                                .putExtra("type", 4)
                                .putExtra("data", transferAmortizationData(percentObj))
                                .putExtra("orderId", orderId)
                        , 101);
            }
        });
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.setPageType(1);

        //优惠明细
        discountAdapter = new OrderDiscountsDetailAdapter();
        discountRecycler.setNestedScrollingEnabled(false);
        discountRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        discountRecycler.setAdapter(discountAdapter);

        discountDetailAdapter = new OrderDiscountsDetailAdapter();
        discountDetailRecycler.setNestedScrollingEnabled(false);
        discountDetailRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        discountDetailRecycler.setAdapter(discountDetailAdapter);
        //会员卡
        privilegeRecycler.setHasFixedSize(true);
        privilegeRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        // The member-card adapter also receives the repair flag, and it reports selection and
        // top-up back through the VipSelectListener methods.
        privilegeAdapter = new MemberCardAdapter(this, isRepair);
        privilegeRecycler.setAdapter(privilegeAdapter);
        //加载订单的预览信息
        loadOrderSettlement(true, false);
        //监听订单修改的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.service.item");
        intentFilter.addAction("prilarex.xinmei.reload.update.clubcard");
        intentFilter.addAction("prilarex.xinmei.update.create.card");
        // The receiver is registered here and unregistered in onDestroy.
        this.registerReceiver(orderChangeReceiver, intentFilter);
    }

    /**
     * Matches the clicked view by identity against the fields bound in bindViews; a view that
     * matches none does nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        // The clickable views are the bound fields of bindViews, so the click is matched on the view.
        if (v == binding.rowOne) { //修改技师
            intent.putExtra("pageType", 1);
            intent.setClass(this, ChangeBarberActivity.class);
            startActivityForResult(intent, 4);
        } else if (v == itemEmployeeLayout) { //手工费
            // The craft-fee dialog opens only when craft-fee rows have already been loaded.
            if (TextFormatUtils.listIsNotEmpty(itemEmployees))
                showCraftFeeDialog();
        } else if (v == payButton) { //确认保存
            if (canSubmit) {
                // Commits the settlement (isPreview false) using the current selections.
                loadOrderSettlement(false, false);
            }
        } else if (v == itemDiscountText) { //改价
            openRevisePriceDialog();
        } else if (v == binding.rowEleven) {
            goSelectSecondCard();
        } else if (v == groupLayout) { //团购套餐
            goSelectGroupon();
        } else if (v == binding.rowNine) { //特权卡
            goSelectPrivilegeCard();
        } else if (v == couponText) { //优惠券
            goSelectCoupon();
        } else if (v == binding.rowEight) { //推荐技师是否维护
            // Flips between 0 and 1 and mirrors the value in the row's selected state. No request
            // is sent; the value travels with the next settlement request.
            isEarmark = shareCheckBox.isSelected() ? 0 : 1;
            shareCheckBox.setSelected(isEarmark == 1);
        } else if (v == binding.rowSeven) { //选择提成
            startActivityForResult(
                    new Intent(this, ChangeBarberActivity.class)
                            .putExtra("pageType", 3)
                            .putExtra("updateCraftsmanId", craftsmanId)
                    , 5);
        } else if (v == switchPercentText) { //切换新旧提成
            toggleNewOldPercent();
        } else if (v == binding.amountText || v == binding.labelText) { //修改服务项目
            goModifyService();
        } else if (v == nicknameText) { //补充用户信息
            // The supplement dialog is offered only when the order has no customer, meaning uid is
            // empty or "0".
            if (!TextUtils.isEmpty(orderInfo.getString("uid")) && !"0".equals(orderInfo.getString("uid"))) return; //存在用户信息时不弹窗
            showSupplementDialog();
        } else if (v == changeUserInfoText) {//创建会员卡
            // Opens card creation for the current customer. When the card is created, the
            // "create.card" broadcast clears the member card and refreshes the preview.
            Intent cardIntent = new Intent(NewBalanceActivity.this, CreateCardActivity.class);
            cardIntent.putExtra("typeFlag", 0);
            cardIntent.putExtra("uid", uid);
            cardIntent.putExtra("mobile", orderInfo.getString("mobile"));
            startActivity(cardIntent);
        }
    }

    @Override
    public void onDestroy() {
        // The order-change receiver registered in initData is released here, before the base class
        // tears down.
        EventBus.getDefault().unregister(this);
        if (orderChangeReceiver != null) {
            unregisterReceiver(orderChangeReceiver);
        }
        super.onDestroy();
    }

    /**
     * Sends a card balance top-up with payType 1, the card id, the customer's mobile and nickname,
     * and the operator, name and store read from preferences. On success it reads qrCodePayUrl
     * from the response's result object.
     */
    public void payMoney(String id, String amount) {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("balance", amount);
        params.put("cardId", id);
        params.put("mobile", orderInfo.getString("mobile"));
        params.put("nickname", orderInfo.getString("nickname"));
        params.put("operator", PreferenceUtils.getString("craftsmanId"));
        params.put("operatorName", PreferenceUtils.getString("realname"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("payType", 1);
        new MerchantApi(ApiUrls.apiHost)
                .update(params, new HttpResultObserver<JSONObject>() {
                    @Override
                    protected void onFailure(String failure) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
                    }

                    @Override
                    protected void onSuccess(JSONObject response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        JSONObject result = response.getJSONObject("result");
                        String payUrl = result.getString("qrCodePayUrl");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves all state untouched.
        if (resultCode == RESULT_CANCELED) return;
        // Results are dispatched on resultCode, not requestCode; the child screens set these
        // codes. RESULT_CANCELED is ignored, and RESULT_OK here clears the coupon before
        // previewing.
        switch (resultCode) {
            // RESULT_OK also drops selectedCouponJson, so the next coupon screen opens with
            // nothing preselected.
            case RESULT_OK://返回上个界面
                couponId = "";
                selectedCouponJson = "";
                loadOrderSettlement(true, false);
                break;
            case 1: //选择优惠券
                // An empty "selectCoupon" extra keeps the previous couponId, and the preview still
                // runs. A coupon that cannot be combined with privilege cards turns off
                // privilegeSelected, so the privilege ids are left out while the chosen list is
                // kept.
                if (!TextUtils.isEmpty(selectedCouponJson = data.getStringExtra("selectCoupon"))) {
                    CouponBean selectedCoupon = JSON.toJavaObject(JSON.parseObject(selectedCouponJson), CouponBean.class);
                    couponId = selectedCoupon.getId();
                    selectedCoupon.getIsShare().intValue();
                    shareWithPrivilege = selectedCoupon.getIsSharePrivilege() == 1;
                    if (!shareWithPrivilege) {
                        privilegeSelected = false;
                    }
                }
                loadOrderSettlement(true, false);
                break;
            case 4: //选择技师
                // A new craftsman updates only the display and craftsmanId; the change is sent as
                // "updateCraftsmanId" with the next request. If the same person is a commission
                // employee, the first matching entry is removed so that one person is not listed
                // twice.
                JSONObject itemJson = JSON.parseObject(data.getStringExtra("tagObj"));
                craftsmanName = itemJson.getString("realname");
                craftsmanId = itemJson.getString("id");
                craftsmanText.setText(craftsmanName);
                craftsmanText.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                //判断与提成人员是否为同一人
                if (orderEmployees != null && orderEmployees.size() > 0) {
                    for (int i = 0; i < orderEmployees.size(); i++) {
                        JSONObject itemInfo = orderEmployees.getJSONObject(i);
                        if (craftsmanId.equals(itemInfo.getString("employeeId"))) {
                            orderEmployees.remove(i);
                            refreshEmployeeText();
                            break;
                        }
                    }
                }
                break;
            case 5: //提成人员返回
                // The returned employees replace orderEmployees. A null array leaves an empty
                // list, and refreshEmployeeText then shows the placeholder and hides the craft-fee
                // row.
                JSONArray empArray = JSON.parseArray(data.getStringExtra("tagArray"));
                if (orderEmployees != null && orderEmployees.size() > 0)
                    orderEmployees.clear();
                else orderEmployees = new JSONArray();
                if (empArray != null) orderEmployees.addAll(empArray);
                refreshEmployeeText();
                break;
            case 2: //团购
                //优惠方案
                discountItems = JSON.parseArray(data.getStringExtra("discountItems"));
                groupData = JSON.parseArray(data.getStringExtra("groupData"));
                loadOrderSettlement(true, false);
                break;
            case 9527: //选择服务项目分成
                // Request code 100 writes to the service row at serviceClickPos, and any other
                // request code writes to the goods row at goodsClickPos. A manual pick marks the
                // plan as not recommended and blanks its description until submitPercentPlan
                // returns new descriptions.
                ProcessItem item = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
                if (item != null) {
                    JSONObject itemObj = requestCode == 100 ? serviceItems.getJSONObject(serviceClickPos) : goodsItems.getJSONObject(goodsClickPos);
                    itemObj.put("percentName", item.getName());
                    itemObj.put("percentId", item.getId());
                    itemObj.put("isHelp", item.getIsHelp());
                    itemObj.put("percentProcessList", item.getPercentProcessList());
                    itemObj.put("isRecommend", false);
                    itemObj.put("percentDesc", "");
                    if (requestCode == 100)
                        serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
                    else
                        goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));

                    submitPercentPlan();
                }
                break;
        }
    }

    /**
     * Removes every discount from the service rows (count-card use, group-buy, discount price,
     * privilege price) and clears each count card's selectTotal. It then empties the count-card,
     * group-buy, privilege, coupon and member-card selections. The receiver and the revise-price
     * dialog call it before previewing again.
     */
    private void resetOrderDiscounts() {
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject serviceItem = serviceItems.getJSONObject(i);
                if (serviceItem.getBoolean("isUseScondCard") != null && serviceItem.getBoolean("isUseScondCard")) {
                    serviceItem.put("isUseScondCard", false);
                }
                if (serviceItem.getBoolean("isGroup") != null && serviceItem.getBoolean("isGroup")) {
                    serviceItem.put("isGroup", false);
                }
                if (serviceItem.getFloat("discountPrice") != null) {
                    serviceItem.put("discountPrice", 0F);
                }
                if (serviceItem.getInteger("useCount") != null) {
                    serviceItem.put("useCount", 0);
                }
                if (serviceItem.getInteger("groupType") != null) {
                    serviceItem.put("groupType", null);
                }
                if (serviceItem.getString("codes") != null) {
                    serviceItem.put("codes", null);
                }
                if (serviceItem.getFloat("privilegePrice") != null) {
                    serviceItem.put("privilegePrice", 0F);
                }
                if (serviceItem.getFloat("privilegeDiscount") != null) {
                    serviceItem.put("privilegeDiscount", 0F);
                }
                if (serviceItem.getInteger("privilegeDiscountType") != null) {
                    serviceItem.put("privilegeDiscountType", null);
                }
                serviceItems.set(i, serviceItem);
            }
        }
        if (TextFormatUtils.listIsNotEmpty(availableSecondCards)) {
            for (int i = 0; i < availableSecondCards.size(); i++) {
                if (TextFormatUtils.listIsNotEmpty(availableSecondCards.get(i).getCardUserItems())) {
                    for (int j = 0; j < availableSecondCards.get(i).getCardUserItems().size(); j++) {
                        CardInfoBean.CardUserItem cardUserItem = availableSecondCards.get(i).getCardUserItems().get(j);
                        if (cardUserItem.getSelectTotal() != null) {
                            cardUserItem.setSelectTotal(null);
                        }
                        availableSecondCards.get(i).getCardUserItems().set(j, cardUserItem);
                    }
                }
            }
            // After counts are reset, the text offers the available count cards again.
            secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
            secondCardText.setTextColor(getResources().getColor(R.color.color_3192db));
        }
        if (TextFormatUtils.listIsNotEmpty(secondCardList)) {
            // The preview response re-parses secondCardList only while it is empty, so clearing it
            // here loads fresh counts on the next preview.
            secondCardList.clear();
        }
        clearSecondCardSelection();
        if (TextFormatUtils.listIsNotEmpty(discountItems)) {
            discountItems.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(groupData)) {
            groupData.clear();
        }
        groupText.setText("");
        resetPrivilegeCards();
        resetCouponState();
        memberCardId = "";
    }

    private void clearSecondCardSelection() {
        // Expects serviceItems to be non-null. Only rows marked isUseScondCard are reset and
        // pushed into the adapter at the same index; cardItems is emptied so the server gets no
        // count-card use.
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject serviceItem = serviceItems.getJSONObject(i);
            if (serviceItem.getBoolean("isUseScondCard") != null && serviceItem.getBoolean("isUseScondCard")) {
                serviceItem.put("discountPrice", 0F);
                serviceItem.put("useCount", null);
                serviceItem.put("isUseScondCard", false);
                serviceAdapter.setData(i, serviceItem);
            }
        }
        if (cardItems != null) cardItems.clear();
    }

    private void clearPrivilegeDiscounts() {
        // Removes the privilege discount type, amount and price from every service row without
        // refreshing the adapter; resetPrivilegeCards does that afterwards.
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject serviceItem = serviceItems.getJSONObject(i);
            if (serviceItem.getInteger("privilegeDiscountType") != null) {
                serviceItem.put("privilegeDiscountType", null);
            }
            if (serviceItem.getFloat("privilegeDiscount") != null) {
                serviceItem.put("privilegeDiscount", 0F);
            }
            if (serviceItem.getFloat("privilegePrice") != null) {
                serviceItem.put("privilegePrice", 0F);
            }
        }
    }

    private void clearServiceDiscount(JSONObject item) {
        // Blanks the chosen commission plan on one row; isHelp is left as it was.
        item.put("percentName", "");
        item.put("percentId", "");
        item.put("percentProcessList", null);
        item.put("isRecommend", false);
        item.put("percentDesc", "");
    }

    private void resetPrivilegeCards() {
        // Deselects every privilege card and restores the "N cards available" text, or the "none
        // available" text when the list is empty. The service adapter is then rebuilt from
        // serviceItems with privilege display turned off.
        privilegeSelected = false;
        if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
            selectedPrivilegeCards.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
            privilegeCardText.setText(MessageFormat.format("{0}张特权卡可用", privilegeCards.size()));
            privilegeCardText.setTextColor(getResources().getColor(R.color.color_3192db));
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
        serviceAdapter.usePrivilegeCard(privilegeSelected);
    }

    private void resetCouponState() {
        // Drops the chosen coupon and shows the count of coupons with availableType 1. With no
        // coupons, or none available, it shows the grey default label.
        couponId = "";
        selectedCouponJson = "";
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            int availableCount = countAvailableCoupons(couponList);
            couponCount = availableCount;
            if (availableCount > 0) {
                setCouponText(MessageFormat.format("{0}张优惠券可用", availableCount), R.color.color_3192db);
            } else {
                setCouponText(getString(R.string.label_select_coupon), R.color.color_999999);
            }
        } else {
            setCouponText(getString(R.string.label_select_coupon), R.color.color_999999);
        }
    }

    private void goSelectCoupon() {
        // Repair orders and orders whose last preview set couponAllowed to false cannot choose a
        // coupon. The coupon screen receives the member-card and privilege state so it can judge
        // compatibility, and the current couponId so it can preselect it. The result arrives with
        // code 1.
        if (isRepair) {
            ToastUtils.showToast(NewBalanceActivity.this, "重修单结算金额为0，不可选择优惠券", 3);
            return;
        }
        if (!couponAllowed) {
            ToastUtils.showToast(NewBalanceActivity.this, "该订单已享受门店优惠，不能与优惠券共用");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("orderId", orderId);
        intent.putExtra("uid", uid);
        intent.putExtra("selectVip", !TextUtils.isEmpty(memberCardId));
        intent.putExtra("selectPrivilege", privilegeSelected);
        if (!TextUtils.isEmpty(couponId)) {
            intent.putExtra("couponsId", couponId);
        }
        intent.setClass(this, SelectCouponsActivity.class);
        startActivityForResult(intent, 1);
    }

    private void goSelectSecondCard() {
        if (isRepair) {
            ToastUtils.showToast(NewBalanceActivity.this, "重修单结算金额为0，不可选择次卡", 3);
            return;
        }
        // The dialog opens only when at least one count card is available. It gets the service
        // rows and all three card lists after show(). On confirm the selection is parsed and
        // turned into per-row discounts by applySecondCards.
        if (TextFormatUtils.listIsNotEmpty(availableSecondCards)) {
            SelectScondCardBottomDialog dialog;
            dialog = new SelectScondCardBottomDialog(NewBalanceActivity.this);
            dialog.setOnConfimClickListener((clickedDialog, cardsJson) -> {
                selectedSecondCards = JSON.parseArray(cardsJson, CardInfoBean.class);
                applySecondCards();
                dialog.dismissWithAnimation();
            });
            dialog.show();
            dialog.setItemList(serviceItems, secondCardList, availableSecondCards, unavailableSecondCards);
        }
    }

    private void goSelectGroupon() {
        if (isRepair) {
            ToastUtils.showToast(NewBalanceActivity.this, "重修单结算金额为0，不可选择团购", 3);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("datasList", JSON.toJSONString(groupData));
        // With exactly one group-buy service row the single-package screen opens, otherwise the
        // list screen. The current groupData is passed in, and the result returns with code 2.
        intent.setClass(this, groupCount == 1 ? SelectGrouponActivity.class : SelectGrouponListActivity.class);
        startActivityForResult(intent, 2);
    }

    private void goSelectPrivilegeCard() {
        if (isRepair) {
            ToastUtils.showToast(NewBalanceActivity.this, "重修单结算金额为0，不可选择特权卡", 3);
            return;
        }
        if (!privilegeAllowed) {
            ToastUtils.showToast(NewBalanceActivity.this, "该订单已享受门店优惠，不能与特权卡共用");
            return;
        }
        // The dialog opens only when privilege cards exist. Confirming with cards while a coupon
        // that cannot share is active asks whether to drop the coupon and skips the preview. If
        // the user declines, privilegeSelected stays true with the new cards stored, and they are
        // sent with the next request.
        if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
            SelectPrivilegeCardBottomDialog dialog;
            dialog = new SelectPrivilegeCardBottomDialog(this);
            dialog.setOnConfimClickListener((clickedDialog, cardsJson, selected) -> {
                privilegeSelected = selected;
                if (privilegeSelected) {
                    selectedPrivilegeCards = JSON.parseArray(cardsJson, PrivilegeCardOrder.class);

                    if (!TextUtils.isEmpty(couponId) && !shareWithPrivilege) {
                        showCouponCancelDialog("当前特权卡与选中的优惠券不可共用，是否取消当前选中的优惠券？");
                        dialog.dismissWithAnimation();
                        return;
                    }
                } else if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
                    selectedPrivilegeCards.clear();
                }
                loadOrderSettlement(true, false);
                dialog.dismissWithAnimation();
            });
            dialog.show();
            dialog.setListDatas(privilegeCards, privilegeSelected);
        }
    }

    private void openRevisePriceDialog() {
        // The payable amount counts as 0 for repair orders and when it is negative, and prices can
        // be revised only above 0. For example, an orderExpectedAmount of -5 becomes 0 and only
        // shows the toast.
        float payAmount = orderDetail.getFloatValue("orderExpectedAmount");
        if ((isRepair || payAmount < 0 ? 0 : payAmount) == 0) {
            ToastUtils.showToast(NewBalanceActivity.this, "支付价格需大于0才能修改", 3);
            return;
        }
        if (TextFormatUtils.listIsNotEmpty(serviceItems) || TextFormatUtils.listIsNotEmpty(goodsItems)) {
            RevisePriceDialog dialog = new RevisePriceDialog(this);
            // The dialog returns edited service and goods arrays plus the four permission flags.
            // Discounts are cleared before the price lists are rebuilt from the rows' revisePrice,
            // and then a preview is sent with those overrides.
            dialog.setOnConfimClickListener((clickedDialog, services, goods, memberAllowed, privilege, coupon, memberGoods) -> {
                serviceItems = services;
                goodsItems = goods;
                useMemberCard = memberAllowed;
                privilegeAllowed = privilege;
                couponAllowed = coupon;
                memberByGoods = memberGoods;
                resetOrderDiscounts();
                buildModifyPriceItems();
                loadOrderSettlement(true, false);
                dialog.dismissWithAnimation();
            });
            dialog.show();
            dialog.setListDatas(serviceItems, goodsItems, useMemberCard, privilegeAllowed, couponAllowed, memberByGoods);
        }
    }

    private void goModifyService() {
        if (isRepair) {
            ToastUtils.showToast(NewBalanceActivity.this, "重修单结算金额为0，不可修改服务项目", 3);
            return;
        }
        Intent intent = new Intent();
        // The editor takes a single list, so each goods row is converted into a service-style item
        // marked type 1 and appended after the services. It is started without a result callback.
        List<QueuedOrder.OrderItem> serviceList = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            serviceList.addAll(JSON.parseArray(serviceItems.toJSONString(), QueuedOrder.OrderItem.class));
        }
        List<QueuedOrder.GoodsOrderItem> goodsList = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            goodsList = JSON.parseArray(goodsItems.toJSONString(), QueuedOrder.GoodsOrderItem.class);
        }
        //商品按服务项目格式一并传递
        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            for (int i = 0; i < goodsList.size(); i++) {
                QueuedOrder.OrderItem itemBean = new QueuedOrder.OrderItem();
                itemBean.setCategoryId(goodsList.get(i).getCategoryId());
                itemBean.setItemName(goodsList.get(i).getGoodsName());
                itemBean.setItemCount(goodsList.get(i).getGoodsCount());
                itemBean.setItemPrice(goodsList.get(i).getSellPrice());
                itemBean.setItemId(goodsList.get(i).getGoodsId());
                itemBean.setType(1);
                serviceList.add(itemBean);
            }
        }
        intent.putExtra("pageType", 0);
        intent.putExtra("uid", orderInfo.getString("uid"));
        intent.putExtra("orderId", orderInfo.getString("id"));
        intent.putExtra("craftsmanId", orderInfo.getString("craftsmanId"));
        intent.putExtra("serviceList", JSON.toJSON(serviceList).toString());
        intent.putExtra("listType", 3);
        intent.setClass(this, ModifyServiceActivity.class);
        startActivity(intent);
    }

    private void refreshItemEmployees() {
        // With no craftsman, or with the employee text still showing the placeholder, the
        // craft-fee rows are dropped and hidden. Otherwise they are fetched again from the server.
        String employeeNames = employeeText.getText().toString();
        if (TextUtils.isEmpty(craftsmanName) || employeeNames.equals(getString(R.string.text_select))) {
            itemEmployees.clear();
            itemEmployeeLayout.setVisibility(View.GONE);
            return;
        }
        loadEmployeeAchievement();
    }

    private void refreshPrivilegeList() {
        // Fills the member-card list with the current selection. A one-shot layout listener
        // removes itself on its first call and then scrolls to the bottom when a member card is
        // chosen.
        if (TextFormatUtils.listIsNotEmpty(memberCardList)) {
            privilegeRecycler.setVisibility(View.VISIBLE);
            privilegeAdapter.setItemList(memberCardList, memberCardId);
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollToBottomIfNeeded();
                }
            });
        }
    }

    private void refreshSecondCardText() {
        // Status 0 means usable, and a missing status counts as unavailable. For example, statuses
        // 0, null and 2 give one available and two unavailable cards and the text "1张次卡可用".
        availableSecondCards = new ArrayList<>();
        unavailableSecondCards = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(secondCardList)) {
            for (int i = 0; i < secondCardList.size(); i++) {
                int status = secondCardList.get(i).getUnavailableStatus() == null ? 1 : secondCardList.get(i).getUnavailableStatus();
                if (status == 0) {
                    availableSecondCards.add(secondCardList.get(i));
                } else {
                    unavailableSecondCards.add(secondCardList.get(i));
                }
            }
            if (availableSecondCards.size() > 0) {
                secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
            } else {
                secondCardText.setText("暂无次卡数据");
            }
            secondCardText.setTextColor(getResources().getColor(R.color.color_3192db));
        } else {
            secondCardText.setText("暂无次卡数据");
        }
    }

    private void refreshPrivilegeCardText() {
        // Shows a red "selected" label while privilege cards are applied, otherwise the number of
        // cards.
        if (TextFormatUtils.listIsNotEmpty(privilegeCards)) {
            if (privilegeSelected) {
                privilegeCardText.setText(Html.fromHtml(MessageFormat.format("<font color=''#F10E00''>{0}</font>", "已选择")));
            } else {
                privilegeCardText.setText(MessageFormat.format("{0}张特权卡可用", privilegeCards.size()));
            }
            privilegeCardText.setTextColor(getResources().getColor(R.color.color_3192db));
        } else {
            privilegeCardText.setText("无可用特权卡");
        }
    }

    private void initGroupData() {
        // groupData is rebuilt from the service rows with itemType 1 only when it is empty. When
        // it already has rows, groupCount keeps its earlier value, and that value alone decides
        // whether the divider and the group-buy row show.
        if (!TextFormatUtils.listIsNotEmpty(groupData)) {
            groupData = new JSONArray();
            groupCount = 0;
            if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    if (serviceItems.getJSONObject(i).getIntValue("itemType") == 1) {
                        groupCount++;
                        groupData.add(serviceItems.get(i));
                    }
                }
                groupText.setText("");
            }
        }
        divider.setVisibility(groupCount == 0 ? View.GONE : View.VISIBLE);
        groupLayout.setVisibility(groupCount == 0 ? View.GONE : View.VISIBLE);
    }

    private void refreshGroupCountText() {
        // Counts matching pairs of service row and group row by itemId where the group row has
        // isGroup true. For example, three service rows with one matching group row flagged true
        // show "已抵扣 1个服务项目", and no match clears the text.
        int groupItemCount = 0;
        for (int i = 0; i < serviceItems.size(); i++) {
            JSONObject item = serviceItems.getJSONObject(i);
            for (int j = 0; j < groupData.size(); j++) {
                JSONObject groupItem = groupData.getJSONObject(j);
                Boolean isGroup = groupItem.getBoolean("isGroup");
                if (item.getString("itemId").equals(groupItem.getString("itemId")) && isGroup != null && isGroup) {
                    groupItemCount++;
                }
            }
        }
        if (groupItemCount > 0) {
            groupText.setText(Html.fromHtml(MessageFormat.format("<font color=''#999999''>已抵扣 </font><font color=''#F10E00''>{0}</font>", groupItemCount + "个服务项目")));
        } else {
            groupText.setText("");
        }
    }

    private void applyPercentDesc(List<JSONObject> jsonObjects) {
        // Each returned entry's itemId is matched against the service rows' itemId and the goods
        // rows' goodsId. The description goes to the first match in each list, and both adapters
        // are rebuilt from the arrays.
        for (JSONObject jsonObject : jsonObjects) {
            String itemId = jsonObject.getString("itemId");
            String percentDesc = jsonObject.getString("percentDesc");
            if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    JSONObject data = serviceItems.getJSONObject(i);
                    if (data.getString("itemId").equals(itemId)) {
                        data.put("percentDesc", percentDesc);
                        break;
                    }
                }
            }
            if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
                for (int i = 0; i < goodsItems.size(); i++) {
                    JSONObject data = goodsItems.getJSONObject(i);
                    if (data.getString("goodsId").equals(itemId)) {
                        data.put("percentDesc", percentDesc);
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

    private void applyRecommendedPercent(List<PercentInfo> percentInfos) {
        // percentType 0 entries go to service rows and 4 to goods rows; other types are ignored.
        // Unlike applyPercentDesc, every row with a matching id receives the plan.
        for (PercentInfo percentInfo : percentInfos) {
            String itemId = percentInfo.getItemId();
            if (percentInfo.getPercentType() == 0) {
                if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                    for (int i = 0; i < serviceItems.size(); i++) {
                        JSONObject data = serviceItems.getJSONObject(i);
                        if (data.getString("itemId").equals(itemId)) {
                            fillPercentProcess(data, percentInfo);
                        }
                    }
                }
            } else if (percentInfo.getPercentType() == 4) {
                if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
                    for (int i = 0; i < goodsItems.size(); i++) {
                        JSONObject data = goodsItems.getJSONObject(i);
                        if (data.getString("goodsId").equals(itemId)) {
                            fillPercentProcess(data, percentInfo);
                        }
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

    private void fillPercentProcess(JSONObject data, PercentInfo percentInfo) {
        // Marks the plan as recommended and makes its first process entry the main one, assigned
        // to the recommended employee. The process list must have at least one entry.
        data.put("percentName", percentInfo.getName());
        data.put("percentId", percentInfo.getId());
        data.put("isRecommend", true);
        data.put("percentDesc", percentInfo.getPercentDesc());
        List<ProcessItem.PercentProcess> percentProcesses = percentInfo.getPercentProcessList();
        ProcessItem.PercentProcess mainPercent = percentProcesses.get(0);
        mainPercent.setIsMain(1);
        mainPercent.setEmployeeId(percentInfo.getEmployeeId());
        mainPercent.setEmpIdList(Collections.singletonList(mainPercent.getEmployeeId()));
        data.put("percentProcessList", percentProcesses);
    }

    private void refreshCouponCount() {
        // The same counting and text as resetCouponState, without clearing the chosen coupon;
        // refreshTotals calls it after every preview.
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            int availableCount = countAvailableCoupons(couponList);
            couponCount = availableCount;
            if (availableCount > 0) {
                setCouponText(MessageFormat.format("{0}张优惠券可用", availableCount), R.color.color_3192db);
            } else {
                setCouponText(getString(R.string.label_select_coupon), R.color.color_999999);
            }
        } else {
            setCouponText(getString(R.string.label_select_coupon), R.color.color_999999);
        }
    }

    private int countAvailableCoupons(List<CouponBean> coupons) {
        // Counts coupons whose availableType equals 1; a coupon with any other value does not
        // count.
        int availableCount = 0;
        for (CouponBean coupon : coupons) {
            if (coupon.getAvailableType() == 1) {
                availableCount++;
            }
        }
        return availableCount;
    }

    private void refreshPayAmount() {
        // Shows the order's expected amount from the latest preview result.
        payAmountText.setText(Html.fromHtml(MessageFormat.format("支付：<font color=''#EE414E''>¥{0}</font>", orderDetail.getFloatValue("orderExpectedAmount"))));
    }

    private void setCouponText(String text, int colorResId) {
        couponText.setText(text);
        couponText.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    private void applySecondCards() {
        // Clears old count-card use, then for each service row sums the chosen counts of every
        // selected card that lists its itemId. For example, with an itemPrice of 30, card A using
        // 2 and card B using 1 give a discountPrice of 90 and a useCount of 3, with two cardItems
        // entries. The row is written after every card that has added to it, so the last write
        // holds the totals.
        clearSecondCardSelection();
        if (TextFormatUtils.listIsNotEmpty(selectedSecondCards)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject itemObj = serviceItems.getJSONObject(i);
                int selectedTotalCount = 0;
                float discount = 0;
                for (int j = 0; j < selectedSecondCards.size(); j++) {
                    float itemPrice = itemObj.getFloatValue("itemPrice");
                    boolean useCard = false;
                    if (TextFormatUtils.listIsNotEmpty(selectedSecondCards.get(j).getCardUserItems())) {
                        int itemCount = 0;
                        List<CardInfoBean.CardUserItem> cardUserItemList = selectedSecondCards.get(j).getCardUserItems();
                        for (int k = 0; k < cardUserItemList.size(); k++) {
                            int selectTotalCount = cardUserItemList.get(k).getSelectTotal() == null ? 0 : cardUserItemList.get(k).getSelectTotal();
                            if (selectTotalCount > 0 && itemObj.getString("itemId").equals(cardUserItemList.get(k).getItemId())) {
                                discount += selectTotalCount * itemPrice;
                                itemCount += selectTotalCount;
                                selectedTotalCount += selectTotalCount;
                                useCard = true;
                            }
                        }
                        if (useCard) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cardId", selectedSecondCards.get(j).getId());
                            jsonObject.put("itemId", itemObj.getString("itemId"));
                            jsonObject.put("useCount", itemCount);
                            if (cardItems == null) cardItems = new JSONArray();
                            cardItems.add(jsonObject);
                        }
                    }

                    if (discount > 0) {
                        itemObj.put("discountPrice", discount);
                        itemObj.put("useCount", selectedTotalCount);
                        itemObj.put("isUseScondCard", true);
                        serviceAdapter.setData(i, itemObj);
                    }
                }
            }
        }
        //到结算接口结算
        loadOrderSettlement(true, false);
    }

    private void refreshEmployeeText() {
        // Copies each entry's id into employeeId, so that the craftsman check and the settlement
        // request can match it. The nicknames are joined with a full-width comma, and an empty
        // list shows the grey placeholder. refreshItemEmployees may then fetch craft fees.
        StringBuilder employeesStr = new StringBuilder();
        for (int i = 0; i < orderEmployees.size(); i++) {
            JSONObject employeeJson = orderEmployees.getJSONObject(i);
            employeeJson.put("employeeId", employeeJson.getString("id"));
            if (TextUtils.isEmpty(employeesStr))
                employeesStr.append(orderEmployees.getJSONObject(i).getString("nickname"));
            else
                employeesStr.append("，").append(orderEmployees.getJSONObject(i).getString("nickname"));
        }
        employeeText.setText(TextUtils.isEmpty(employeesStr) ? getString(R.string.text_select) : employeesStr);
        employeeText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(employeesStr) ? R.color.color_999999 : R.color.color_333333));
        //判断技师是否存在于提成人员
        refreshItemEmployees();
    }

    private void toggleNewOldPercent() {
        // Switching to the new scheme asks for recommendations, which do nothing once a
        // recommendation has succeeded. Switching back only changes the value. The old-scheme
        // employee row shows only while the value is 0, and both adapters are told which scheme to
        // render.
        if (newOldVersion == 0) {
            newOldVersion = 1;
            ToastUtils.showToast(NewBalanceActivity.this, "新提成方案按照服务项目配置提成");
            recommendPercentPlan();
        } else {
            newOldVersion = 0;
        }
        switchPercentText.setText(newOldVersion == 0 ? "切换新提成方案" : "切换旧提成方案");
        percentLayout.setVisibility(newOldVersion == 0 ? View.VISIBLE : View.GONE);
        serviceAdapter.setNewOldVersionsType(newOldVersion);
        goodsAdapter.setNewOldVersionsType(newOldVersion);
    }

    private void loadEmployeeAchievement() {
        // Sends each order employee's id and nickname as "elist". On success the returned rows
        // replace itemEmployees, and the fee dialog opens when there are any. An empty result
        // leaves the row's visibility as it was.
        progressDialog.show();
        List<ServiceItemBean.EmployeeBean> empList = new ArrayList<>();
        for (int i = 0; i < orderEmployees.size(); i++) {
            JSONObject employeeJson = orderEmployees.getJSONObject(i);
            ServiceItemBean.EmployeeBean employee = new ServiceItemBean.EmployeeBean();
            employee.setEmployeeId(employeeJson.getString("id"));
            employee.setEmployeeName(employeeJson.getString("nickname"));
            empList.add(employee);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("elist", empList);
        params.put("orderId", orderId);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        new MerchantApi(ApiUrls.apiHost)
                .checkPercentAchievement(params, new HttpResultObserver<BaseModel<List<ServiceItemBean>>>() {
                    @Override
                    protected void onFailure(String failure) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<ServiceItemBean>> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        itemEmployees = response.getResult();
                        if (TextFormatUtils.listIsNotEmpty(itemEmployees)) {
                            itemEmployeeLayout.setVisibility(View.VISIBLE);
                            showCraftFeeDialog();
                        }
                    }
                });
    }

    /**
     * 更新已选手工费的显示
     */
    private void refreshCraftFeeText() {
        // Lists the checked rows as "name:amount元" joined by ",". With none checked it shows the
        // grey placeholder.
        StringBuilder craftFees = new StringBuilder();
        for (int j = 0; j < itemEmployees.size(); j++) {
            if (itemEmployees.get(j).getCheck()) {
                if (TextUtils.isEmpty(craftFees)) {
                    craftFees = new StringBuilder(itemEmployees.get(j).getEmployeeName() + ":" + CommonUtils.getFloatValue(itemEmployees.get(j).getAmount()) + "元");
                } else {
                    craftFees.append(",").append(itemEmployees.get(j).getEmployeeName()).append(":").append(CommonUtils.getFloatValue(itemEmployees.get(j).getAmount())).append("元");
                }
            }
        }
        itemEmployeeText.setText(TextUtils.isEmpty(craftFees) ? getString(R.string.text_select) : craftFees);
        itemEmployeeText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(craftFees) ? R.color.color_999999 : R.color.color_333333));
    }

    private int dpToPx(float dp) {
        return CommonUtils.dip2px(this, dp);
    }

    /**
     * 显示订单及用户信息
     */
    private void fillOrderInfo() {
        // Redraws the customer header, order header, craftsman and lists from the new orderInfo.
        // The service and goods rows are merged before refreshTotals, because the totals, adapters
        // and recommendation read the merged rows.
        privilegeLayout.setVisibility(View.VISIBLE);

        CommonUtils.setMargins(switchPercentText, 0, 0, CommonUtils.dip2px(this, 15), 0);
        avatarView.setAvatarUrl(orderInfo.getString("headImgUrl"));
        String userName = orderInfo.getString("nickname");
        nicknameText.setText(TextUtils.isEmpty(userName) ? "--" : userName);
        // A missing uid or a uid of "0" means no customer is attached. The nickname then becomes
        // an underlined link to the supplement dialog, and card creation is hidden.
        if (TextUtils.isEmpty(orderInfo.getString("uid")) || "0".equals(orderInfo.getString("uid"))) {//显示补充用户信息
            SpannableString spannableString = new SpannableString("补充用户信息");
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            nicknameText.setText(spannableString);
            nicknameText.setTextColor(getResources().getColor(R.color.color_32a0ff));
            changeUserInfoText.setVisibility(View.GONE);
        } else {//隐藏补充用户信息
            nicknameText.setTextColor(getResources().getColor((R.color.color_326ddb)));
            changeUserInfoText.setVisibility(View.VISIBLE);
        }
        String realname = orderInfo.getString("realname");
        int sex = orderInfo.getIntValue("sex");
        if (!TextUtils.isEmpty(realname)) {
            realnameText.setText(MessageFormat.format("({0}{1})", realname, TextFormatUtils.getCusSex(sex)));
        }
        // A sex value of 2 shows the female icon; any other value shows the male one.
        sexImage.setImageResource(sex == 2 ? R.mipmap.ic_female : R.mipmap.ic_male);
        // Balance and discount show only when the order carries a member card name.
        if (!TextUtils.isEmpty(orderInfo.getString("memberCardName"))) {
            balanceText.setText(MessageFormat.format("¥{0}", orderInfo.getFloatValue("balance")));
            discountText.setText(MessageFormat.format("{0}折", orderInfo.getFloatValue("discount")));
            balanceLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(orderInfo.getString("privilegeCardName"))) {
            privilegeCardNameText.setText(orderInfo.getString("privilegeCardName"));
            privilegeCardNameText.setVisibility(View.VISIBLE);
        }

        // With no mobile a prompt replaces the number, because card discounts need one; otherwise
        // the number is masked.
        mobileText.setText(TextUtils.isEmpty(orderInfo.getString("mobile")) ?
                "使用卡优惠须先补充手机号" :
                TextFormatUtils.userNumReplaceWithStar(orderInfo.getString("mobile")));
        mobileText.setTextColor(getResources().getColor(TextUtils.isEmpty(orderInfo.getString("mobile")) ? R.color.color_3192db : R.color.color_333333));
        orderNoText.setText(Html.fromHtml(MessageFormat.format("订单编号：<font color=''#999999''>{0}</font>", orderInfo.getString("orderNo"))));
        orderTimeText.setText(Html.fromHtml(MessageFormat.format("{0}时间：<font color=''#999999''>{1}</font>", orderInfo.getIntValue("orderType") == 0 ? "预约" : "取号", DateTimeUtils.formatDate(orderInfo.getString("createTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))));
        // The craftsman is reset from the order here. applyOrderSettDetail runs after this method
        // and can replace craftsmanId with the server's updateCraftsmanId.
        craftsmanName = orderInfo.getString("craftsmanName");
        craftsmanId = orderInfo.getString("craftsmanId");
        craftsmanText.setText(TextUtils.isEmpty(craftsmanName) ? "选择" : craftsmanName);
        craftsmanText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(craftsmanName) ? R.color.color_999999 : R.color.color_333333));
        resetPrivilegeCardsFromOrder();
        bindGoodsPercent();
        secondCardLayout.setVisibility(TextFormatUtils.listIsNotEmpty(serviceItems) ? View.VISIBLE : View.GONE);
        itemDiscountText.setVisibility(View.VISIBLE);
        goodsLayout.setVisibility(TextFormatUtils.listIsNotEmpty(goodsItems) ? View.VISIBLE : View.GONE);
        // The adapter is rebuilt from the merged service rows, so edits to serviceItems show from
        // here on.
        serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
        serviceAdapter.setData(serviceItems);
        float totalAmount = orderInfo.getFloatValue("totalAmount");
        // The value must be set before refreshTotals runs, because recommendPercentPlan returns
        // early while it is 0. A missing isNewStore counts as 0.
        newOldVersion = orderInfo.getInteger("isNewStore") == null ? 0 : orderInfo.getInteger("isNewStore");
        serviceAdapter.setNewOldVersionsType(newOldVersion);
        goodsAdapter.setNewOldVersionsType(newOldVersion);
        switchPercentText.setVisibility(newOldVersion == 0 ? View.VISIBLE : View.GONE);

        switchPercentText.setTextColor(getResources().getColor(R.color.color_326ddb));
        switchPercentText.setBackgroundResource(R.drawable.shape_round_conner_blue_stroke);
        switchPercentText.setPadding(dpToPx(10), dpToPx(5.5f), dpToPx(10), dpToPx(5.5f));
        switchPercentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        if (newOldVersion == 0) {
            percentLayout.setVisibility(View.VISIBLE);
            switchPercentText.setText("切换新提成方案");
        } else {
            switchPercentText.setText("切换旧提成方案");
        }
        refreshTotals();
    }

    /**
     * A missing goods settlement object counts as a goods subtotal of 0. recommendPercentPlan
     * runs last, after the adapters have the new rows.
     */
    private void refreshTotals() {
        float goodsTotalAmount = orderInfo.getJSONObject("goodsSettleVo") != null
                ? orderInfo.getJSONObject("goodsSettleVo").getFloatValue("totalAmount") : 0F;
        // The service subtotal comes from the order's totalAmount and the goods subtotal from
        // goodsSettleVo, each formatted to two decimals.
        subtotalText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(orderInfo.getFloatValue("totalAmount")))));
        subtotalGoodsText.setText(MessageFormat.format("小计：¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(goodsTotalAmount))));
        refreshPayAmount();
        refreshCouponCount();
        refreshPrivilegeCardText();
        refreshSecondCardText();
        initGroupData();
        refreshPrivilegeList();
        recommendPercentPlan();
    }

    private void bindGoodsPercent() {
        // With goods rows already present, fresh server rows inherit the plan fields of the old
        // rows with the same goodsId when those rows have a process list. The fresh rows then
        // replace the contents of goodsItems. Without goods rows, the server array is adopted with
        // blank plans and pushed into the goods adapter.
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            JSONObject goodsSettleVoJSON = orderInfo.getJSONObject("goodsSettleVo");
            if (goodsSettleVoJSON != null) {
                JSONArray goodsOrderItems = goodsSettleVoJSON.getJSONArray("goodsOrderItems");
                if (TextFormatUtils.listIsNotEmpty(goodsOrderItems)) {
                    for (int i = 0; i < goodsOrderItems.size(); i++) {
                        JSONObject orderItem = goodsOrderItems.getJSONObject(i);
                        for (int j = 0; j < goodsItems.size(); j++) {
                            JSONObject item = goodsItems.getJSONObject(j);
                            if (orderItem.getString("goodsId").equals(item.getString("goodsId"))) {
                                if (TextFormatUtils.listIsNotEmpty(item.getJSONArray("percentProcessList"))) {
                                    orderItem.put("percentName", item.getString("percentName"));
                                    orderItem.put("percentId", item.getString("percentId"));
                                    orderItem.put("isHelp", item.getIntValue("isHelp"));
                                    orderItem.put("isRecommend", false);
                                    orderItem.put("percentDesc", item.getString("percentDesc"));
                                    orderItem.put("percentProcessList", item.getJSONArray("percentProcessList"));
                                }
                            }
                            // Display fields are derived from the server's goodsName, goodsCount
                            // and sellPrice, whether or not a match was found.
                            orderItem.put("name", orderItem.getString("goodsName"));
                            orderItem.put("quantity", orderItem.getIntValue("goodsCount"));
                            orderItem.put("price", orderItem.getString("sellPrice"));
                        }
                    }
                    goodsItems.clear();
                    goodsItems.addAll(goodsOrderItems);
                }
            }
        } else {
            JSONObject goodsSettleVoJSON = orderInfo.getJSONObject("goodsSettleVo");
            if (goodsSettleVoJSON != null) {
                goodsItems = goodsSettleVoJSON.getJSONArray("goodsOrderItems");
                if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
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
            }
        }
    }

    private JSONArray buildPercentList(List<JSONObject> percentList, boolean isGoods) {
        // Builds one entry per process that has an employee. Recommended plans get "(智能推荐)"
        // appended to their name. Goods entries carry goodsId, and service entries carry itemId
        // with the main and earmark flags. For example, a plan with three processes, one of them
        // without an employee, gives two entries.
        JSONArray array = new JSONArray();
        for (JSONObject percentObj : percentList) {
            String nameSuffix = "";
            Boolean isRecommend = percentObj.getBoolean("isRecommend");
            if (isRecommend != null && isRecommend) {
                nameSuffix = "(智能推荐)";
            }
            JSONArray percentProcessList = percentObj.getJSONArray("percentProcessList");
            if (percentProcessList != null) {
                for (ProcessItem.PercentProcess percentProcess : percentProcessList.toJavaList(ProcessItem.PercentProcess.class)) {
                    if (TextUtils.isEmpty(percentProcess.getEmployeeId())) continue;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("employeeId", percentProcess.getEmployeeId());
                    jsonObject.put("percentProcessId", percentProcess.getProcessId());
                    jsonObject.put("percentId", percentObj.getString("percentId"));
                    jsonObject.put("percentName", percentObj.getString("percentName") + nameSuffix);
                    jsonObject.put("percentDesc", percentObj.getString("percentDesc"));
                    if (isGoods) {
                        jsonObject.put("goodsId", percentObj.getString("goodsId"));
                    } else {
                        jsonObject.put("isMain", percentProcess.getIsMain());
                        jsonObject.put("isEarmark", percentProcess.getIsEarmark());
                        jsonObject.put("itemId", percentObj.getString("itemId"));
                    }
                    array.add(jsonObject);
                }
            }
        }
        return array;
    }

    private JSONArray buildEmployeeList(JSONArray percentProcessList) {
        // Converts a process list into entries with employeeId, isEarmark, isMain and processId,
        // skipping processes without an employee; a null or empty list gives an empty array.
        JSONArray array = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(percentProcessList)) {
            for (ProcessItem.PercentProcess percentProcess : percentProcessList.toJavaList(ProcessItem.PercentProcess.class)) {
                String employeeId = percentProcess.getEmployeeId();
                if (TextUtils.isEmpty(employeeId)) continue;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("employeeId", employeeId);
                jsonObject.put("isEarmark", percentProcess.getIsEarmark());
                jsonObject.put("isMain", percentProcess.getIsMain());
                jsonObject.put("processId", percentProcess.getProcessId());
                array.add(jsonObject);
            }
        }
        return array;
    }

    private void submitPercentPlan() {
        // Sends only rows that have a plan id, services with type 0 and goods with type 4, each
        // with its member-card flag and employee processes. With no plan anywhere, no request is
        // made. The returned descriptions are merged into the rows through applyPercentDesc.
        JSONArray percentArray = new JSONArray();
        List<JSONObject> itemList = serviceAdapter.getData();
        for (JSONObject item : itemList) {
            String percentId = item.getString("percentId");
            if (TextUtils.isEmpty(percentId)) {
                continue;
            }
            JSONObject percentJson = new JSONObject();
            percentJson.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
            percentJson.put("itemId", item.getString("itemId"));
            percentJson.put("isHelp", item.getIntValue("isHelp"));
            percentJson.put("percentType", 0);
            percentJson.put("percentPlanId", percentId);
            percentJson.put("processInfoList", buildEmployeeList(item.getJSONArray("percentProcessList")));
            percentArray.add(percentJson);
        }

        List<JSONObject> goodsList = goodsAdapter.getData();
        for (JSONObject item : goodsList) {
            String percentId = item.getString("percentId");
            if (TextUtils.isEmpty(percentId)) {
                continue;
            }
            JSONObject percentJson = new JSONObject();
            percentJson.put("itemId", item.getString("goodsId"));
            percentJson.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
            percentJson.put("percentType", 4);
            percentJson.put("percentPlanId", percentId);
            percentJson.put("processInfoList", buildEmployeeList(item.getJSONArray("percentProcessList")));
            percentArray.add(percentJson);
        }
        if (percentArray.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("percentProcessInfoDtos", percentArray);
        progressDialog.show();
        new MerchantApi(ApiUrls.apiHost)
                .getPercentDesc(params, new HttpResultObserver<BaseModel<List<JSONObject>>>() {
                    @Override
                    protected void onFailure(String failure) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NewBalanceActivity.this, failure, 3);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<JSONObject>> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        List<JSONObject> jsonObjects = response.getResult();
                        if (TextFormatUtils.listIsNotEmpty(jsonObjects)) {
                            applyPercentDesc(jsonObjects);
                        }
                    }
                });
    }

    private void recommendPercentPlan() {
        // Runs only under the new scheme and only until one recommendation succeeds. The flag is
        // set on success, so a failure lets the next trigger retry. It sends the craftsman as the
        // employee and every adapter row, services with type 0 and goods with type 4.
        if (newOldVersion == 0 || isPercentRecommended) return;
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("employeeId", craftsmanId);
        params.put("orderId", orderId);
        params.put("isMemberCard", !TextUtils.isEmpty(memberCardId) ? 1 : 0);
        JSONArray array = new JSONArray();
        List<JSONObject> serviceItems = serviceAdapter.getData();
        for (JSONObject item : serviceItems) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemId", item.getString("itemId"));
            jsonObject.put("percentType", 0);
            array.add(jsonObject);
        }
        List<JSONObject> goodsList = goodsAdapter.getData();
        for (JSONObject item : goodsList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itemId", item.getString("goodsId"));
            jsonObject.put("percentType", 4);
            array.add(jsonObject);
        }
        params.put("percentTypeInfos", array);
        new MerchantApi(ApiUrls.apiHost)
                .recommendPercentPlan(params, new HttpResultObserver<BaseModel<List<PercentInfo>>>() {
                    @Override
                    protected void onFailure(String failure) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(NewBalanceActivity.this, failure, 3);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<PercentInfo>> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        isPercentRecommended = true;
                        progressDialog.dismiss();
                        List<PercentInfo> percentInfos = response.getResult();
                        if (TextFormatUtils.listIsNotEmpty(percentInfos)) {
                            applyRecommendedPercent(percentInfos);
                        }
                    }
                });
    }

    private void showDiscountDetails() {
        // Builds one detail row per service and goods line that has reductions. Each detail with
        // appReduceAmount above 0 adds a line "name优惠amount元". For example, details of 5 and 0
        // give one line. With no rows the section is hidden; otherwise the total comes from
        // orderDetail.discountTotal.
        List<NamedDetail> detailInfos = new ArrayList<>();
        JSONArray orderItems = orderInfo.getJSONArray("orderItems");
        if (TextFormatUtils.listIsNotEmpty(orderItems)) {
            for (int i = 0; i < orderItems.size(); i++) {
                JSONObject orderItem = orderItems.getJSONObject(i);
                JSONArray detailVOList = orderItem.getJSONArray("detailVOList");
                StringBuilder discountInfo = new StringBuilder();
                if (TextFormatUtils.listIsNotEmpty(detailVOList)) {
                    for (int j = 0; j < detailVOList.size(); j++) {
                        JSONObject detailVO = detailVOList.getJSONObject(j);
                        double actualAmount = detailVO.getIntValue("actualAmount");
                        double selfBalance = detailVO.getFloatValue("selfBalance");
                        double giveBalance = detailVO.getFloatValue("giveBalance");
                        String discountName = detailVO.getString("discountName");
                        float amount = detailVO.getFloatValue("appReduceAmount");
                        if (amount > 0) {
                            if (TextUtils.isEmpty(discountInfo)) {
                                discountInfo = new StringBuilder(discountName + "优惠" + CommonUtils.getFloatValue(amount) + "元");
                            } else {
                                discountInfo.append("\n").append(discountName).append("优惠").append(CommonUtils.getFloatValue(amount)).append("元");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(discountInfo.toString())) {
                    NamedDetail namedDetail = new NamedDetail();
                    namedDetail.setType(0);
                    namedDetail.setName(orderItem.getString("itemName"));
                    namedDetail.setDetails(discountInfo.toString());
                    detailInfos.add(namedDetail);
                }
            }
        }
        JSONObject goodsSettleVo = orderInfo.getJSONObject("goodsSettleVo");
        if (goodsSettleVo != null) {
            JSONArray goodsOrderItems = goodsSettleVo.getJSONArray("goodsOrderItems");
            if (TextFormatUtils.listIsNotEmpty(goodsOrderItems)) {
                for (int i = 0; i < goodsOrderItems.size(); i++) {
                    JSONObject goodsItem = goodsOrderItems.getJSONObject(i);
                    JSONArray detailVOList = goodsItem.getJSONArray("detailVOList");
                    StringBuilder discountInfo = new StringBuilder();
                    if (TextFormatUtils.listIsNotEmpty(detailVOList)) {
                        for (int j = 0; j < detailVOList.size(); j++) {
                            JSONObject detailVO = detailVOList.getJSONObject(j);
                            if (detailVO != null) {
                                Integer discountType = detailVO.getIntValue("discountType");
                                String discountName = detailVO.getString("discountName");
                                Float total = detailVO.getFloatValue("giveBalance");
                                float amount = detailVO.getFloatValue("appReduceAmount");
                                if (amount > 0) {
                                    if (TextUtils.isEmpty(discountInfo)) {
                                        discountInfo = new StringBuilder(discountName + "优惠" + CommonUtils.getFloatValue(amount) + "元");
                                    } else {
                                        discountInfo.append("\n").append(discountName).append("优惠").append(CommonUtils.getFloatValue(amount)).append("元");
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(discountInfo.toString())) {
                        NamedDetail namedDetail = new NamedDetail();
                        namedDetail.setType(0);
                        namedDetail.setName(goodsItem.getString("goodsName"));
                        namedDetail.setDetails(discountInfo.toString());
                        detailInfos.add(namedDetail);
                    }
                }
            }
        }
        if (TextFormatUtils.listIsNotEmpty(detailInfos)) {
            discountDetailLayout.setVisibility(View.VISIBLE);
            discountAdapter.setNewData(detailInfos);
            binding.countText.setText(MessageFormat.format("优惠合计：¥{0}", CommonUtils.getFloatValue(orderDetail.getFloatValue("discountTotal"))));
        } else {
            discountDetailLayout.setVisibility(View.GONE);
        }
    }

    private void resetPrivilegeCardsFromOrder() {
        // Despite its name, merges the server's orderItems into the service rows. A row that
        // already has a process list passes its plan to the fresh item with the same itemId, and
        // the fresh items then replace the contents of serviceItems. Without existing rows,
        // orderItems is adopted with blank plans.
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            JSONArray orderItems = orderInfo.getJSONArray("orderItems");
            for (int i = 0; i < orderItems.size(); i++) {
                JSONObject orderItem = orderItems.getJSONObject(i);
                for (int j = 0; j < serviceItems.size(); j++) {
                    JSONObject data = serviceItems.getJSONObject(j);
                    if (orderItem.getString("itemId").equals(data.getString("itemId"))) {
                        if (TextFormatUtils.listIsNotEmpty(data.getJSONArray("percentProcessList"))) {
                            orderItem.put("percentName", data.getString("percentName"));
                            orderItem.put("percentId", data.getString("percentId"));
                            orderItem.put("isHelp", data.getIntValue("isHelp"));
                            orderItem.put("isRecommend", false);
                            orderItem.put("percentDesc", data.getString("percentDesc"));
                            orderItem.put("percentProcessList", data.getJSONArray("percentProcessList"));
                        }
                    }
                    // Display fields name, quantity, price and category are derived from the
                    // server's own item fields.
                    orderItem.put("name", orderItem.getString("itemName"));
                    orderItem.put("quantity", orderItem.getIntValue("itemCount"));
                    orderItem.put("price", orderItem.getString("itemPrice"));
                    orderItem.put("category", orderItem.getString("categoryId"));
                }
            }
            serviceItems.clear();
            serviceItems.addAll(orderItems);
        } else {
            serviceItems = orderInfo.getJSONArray("orderItems");
            if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    JSONObject item = serviceItems.getJSONObject(i);
                    item.put("percentName", "");
                    item.put("percentId", "");
                    // 数量
                    item.getIntValue("itemCount");
                    item.put("name", item.getString("itemName"));
                    item.put("quantity", item.getIntValue("itemCount"));
                    item.put("price", item.getString("itemPrice"));
                    item.put("category", item.getString("categoryId"));
                }
            }
        }
    }

    /**
     * 以改价结果刷新项目与商品的原价和改后价
     */
    private void syncCraftsmanPercents() {
        // For each service row, firstPrices and revisePrice take the itemPrice of a matching
        // override. When there is no override, a value of 0 falls back to the row's itemPrice. For
        // example, a 50 item overridden to 40 gets 40 for both, and one without an override gets
        // 50. Values already set stay until an override matches, and goods fall back to sellPrice.
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            if (TextFormatUtils.listIsNotEmpty(modifyPriceItems)) {
                for (int i = 0; i < serviceItems.size(); i++) {
                    JSONObject item = serviceItems.getJSONObject(i);
                    for (int j = 0; j < modifyPriceItems.size(); j++) {
                        JSONObject priceItem = modifyPriceItems.getJSONObject(j);
                        if (item.getString("itemId").equals(priceItem.getString("itemId"))) {
                            item.put("firstPrices", priceItem.getFloatValue("itemPrice"));
                            item.put("revisePrice", priceItem.getFloatValue("itemPrice"));
                        }
                    }
                    if (item.getFloatValue("firstPrices") == 0) {
                        item.put("firstPrices", item.getFloatValue("itemPrice"));
                    }
                    if (item.getFloatValue("revisePrice") == 0) {
                        item.put("revisePrice", item.getFloatValue("itemPrice"));
                    }
                }
            } else {
                for (int i = 0; i < serviceItems.size(); i++) {
                    JSONObject item = serviceItems.getJSONObject(i);
                    item.put("firstPrices", item.getFloatValue("itemPrice"));
                    item.put("revisePrice", item.getFloatValue("itemPrice"));
                }
            }
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            if (TextFormatUtils.listIsNotEmpty(modifyPriceGoodsItems)) {
                for (int i = 0; i < goodsItems.size(); i++) {
                    JSONObject item = goodsItems.getJSONObject(i);
                    for (int j = 0; j < modifyPriceGoodsItems.size(); j++) {
                        JSONObject priceItem = modifyPriceGoodsItems.getJSONObject(j);
                        if (item.getString("goodsId").equals(priceItem.getString("goodsId"))) {
                            item.put("firstPrices", priceItem.getFloatValue("itemPrice"));
                            item.put("revisePrice", priceItem.getFloatValue("itemPrice"));
                        }
                    }
                    if (item.getFloatValue("firstPrices") == 0) {
                        item.put("firstPrices", item.getFloatValue("sellPrice"));
                    }
                    if (item.getFloatValue("revisePrice") == 0) {
                        item.put("revisePrice", item.getFloatValue("sellPrice"));
                    }
                }
            } else {
                for (int i = 0; i < goodsItems.size(); i++) {
                    JSONObject item = goodsItems.getJSONObject(i);
                    item.put("firstPrices", item.getFloatValue("sellPrice"));
                    item.put("revisePrice", item.getFloatValue("sellPrice"));
                }
            }
        }
        // Regenerates the override lists from the rows' revisePrice, so that they match the rows
        // before each request.
        buildModifyPriceItems();
    }

    /**
     * 由项目和商品的改后价生成改价参数
     */
    private void buildModifyPriceItems() {
        // Reuses or creates each list, then adds one entry per row. Whenever there are service
        // rows, modifyPriceItems is non-empty, and unless reset is set the settlement request then
        // sends it.
        if (TextFormatUtils.listIsNotEmpty(modifyPriceItems)) {
            modifyPriceItems.clear();
        } else {
            modifyPriceItems = new JSONArray();
        }
        if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
            for (int i = 0; i < serviceItems.size(); i++) {
                JSONObject item = serviceItems.getJSONObject(i);
                JSONObject priceItem = new JSONObject();
                priceItem.put("itemId", item.getString("itemId"));
                priceItem.put("itemPrice", item.getString("revisePrice"));
                priceItem.put("vipPrice", item.getString("vipPrice"));
                modifyPriceItems.add(priceItem);
            }
        }
        if (TextFormatUtils.listIsNotEmpty(modifyPriceGoodsItems)) {
            modifyPriceGoodsItems.clear();
        } else {
            modifyPriceGoodsItems = new JSONArray();
        }
        if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
            for (int i = 0; i < goodsItems.size(); i++) {
                JSONObject item = goodsItems.getJSONObject(i);
                JSONObject priceItem = new JSONObject();
                priceItem.put("goodsId", item.getString("goodsId"));
                priceItem.put("itemPrice", item.getString("revisePrice"));
                modifyPriceGoodsItems.add(priceItem);
            }
        }
    }

    private void showSupplementDialog() {
        // Choice type 0 looks the customer up by the entered mobile; any other type binds the
        // customer found by that lookup.
        supplementDialog = new SupplementUserInfoDialog(this);
        supplementDialog.setOnConfimClickListener((clickedDialog, type, mobile) -> {
            if (type == 0) {
                queryMemberByMobile(mobile);
            } else {
                submitSupplementInfo();
            }
        });
        supplementDialog.show();
    }

    private void submitSupplementInfo() {
        // Binds the customer found by queryMemberByMobile using the stored mobile. On success the
        // main list is refreshed by broadcast, the uid switches to that customer, and the preview
        // is reloaded. On failure the dialog stays open.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("craftsmanId", craftsmanId);
        params.put("mobile", mobile);
        orderApi.orderSupplementInfo(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String failure) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(NewBalanceActivity.this, "绑定成功", 1);
                sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
                supplementDialog.dismissWithAnimation();

                uid = newUid;
                loadOrderSettlement(true, false);
            }
        });
    }

    private void queryMemberByMobile(String mobile) {
        // Looks up the store customer by mobile. A missing result, mobile or uid clears the
        // dialog's info. Otherwise it stores the uid and mobile for binding and shows the avatar,
        // nickname ("--" when empty), real name with sex, and cards. A failure closes the dialog.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("mobile", mobile);
        orderApi.getUserOrderByMobile(params, new HttpResultObserver<BaseModel<CustomerInfo>>() {
            @Override
            protected void onFailure(String failure) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                supplementDialog.dismissWithAnimation();
                ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
            }

            @Override
            protected void onSuccess(BaseModel<CustomerInfo> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                CustomerInfo customerInfo = response.getResult();
                if (customerInfo == null || TextUtils.isEmpty(customerInfo.getMobile()) ||
                        TextUtils.isEmpty(customerInfo.getUid())) {
                    supplementDialog.setInfo(null, null, null, 0, null);
                } else {
                    String nickname = TextUtils.isEmpty(customerInfo.getNickname())
                            ? "--"
                            : customerInfo.getNickname();
                    String realname = TextUtils.isEmpty(customerInfo.getRealname())
                            ? "" : customerInfo.getRealname();
                    newUid = customerInfo.getUid();
                    int sex = customerInfo.getSex() == null ? 0 : customerInfo.getSex();
                    if (!TextUtils.isEmpty(realname)) {
                        realname = MessageFormat.format("({0}{1})", realname, TextFormatUtils.getCusSexOrEmpty(sex));
                    }
                    NewBalanceActivity.this.mobile =
                            TextUtils.isEmpty(customerInfo.getMobile()) ? "" : customerInfo.getMobile();
                    supplementDialog.setInfo(customerInfo.getUid(), customerInfo.getHeadImgUrl(),
                            nickname + realname, sex, customerInfo.getCardList());
                }
            }
        });
    }


    private void loadOrderSettlement(boolean preview, boolean reset) {
        // With preview true the response redraws the screen, and with preview false it commits.
        // reset true leaves out the price overrides. Optional values are sent only when non-empty.
        // The override lists are synced from the rows first, and commission lists are built from
        // the adapter rows.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("client", 0);
        params.put("isPreview", preview);
        params.put("orderId", orderId);
        params.put("percentType", newOldVersion);
        params.put("isEarmark", isEarmark);
        params.put("updateCraftsmanId", craftsmanId);
        // Operator craftsman is sent only when a role type is stored, that is when roleType is not
        // -1.
        if (PreferenceUtils.getInt("roleType") != -1)
            params.put("operatorCraftsmanId", PreferenceUtils.getString("craftsmanId"));
        if (orderEmployees != null && orderEmployees.size() > 0)
            params.put("orderEmployeeList", orderEmployees);
        if (itemEmployees != null && itemEmployees.size() > 0)
            params.put("itemEmployees", itemEmployees);
        if (!TextUtils.isEmpty(memberCardId)) {
            params.put("memberCardId", memberCardId);
        }
        if (!TextUtils.isEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        if (discountItems != null && discountItems.size() > 0)
            params.put("discountItems", discountItems);
        if (cardItems != null && cardItems.size() > 0)
            params.put("cardItems", cardItems);
        syncCraftsmanPercents();
        if (!reset) {
            if (TextFormatUtils.listIsNotEmpty(modifyPriceItems)) {
                params.put("modifyPriceItems", modifyPriceItems);
            }
            if (TextFormatUtils.listIsNotEmpty(modifyPriceGoodsItems)) {
                params.put("modifyPriceGoodsItems", modifyPriceGoodsItems);
            }
        }
        // Once privilege cards are selected their id list is sent, even when empty.
        if (privilegeSelected) {
            List<String> privilegeUserCardIds = new ArrayList<>();
            if (TextFormatUtils.listIsNotEmpty(selectedPrivilegeCards)) {
                for (int i = 0; i < selectedPrivilegeCards.size(); i++) {
                    privilegeUserCardIds.add(selectedPrivilegeCards.get(i).getId());
                }
            }
            params.put("privilegeUserCardIds", privilegeUserCardIds);
        }
        List<JSONObject> percentList = serviceAdapter.getData();
        if (TextFormatUtils.listIsNotEmpty(percentList)) {
            params.put("orderPercentList", buildPercentList(percentList, false));
        }
        List<JSONObject> goodsList = goodsAdapter.getData();
        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            params.put("goodsOrderPercentList", buildPercentList(goodsList, true));
        }
        orderApi.orderSettlementV2(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String failure) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(NewBalanceActivity.this, failure, 2);
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // secondCardList is parsed only while empty, so the counts chosen in the dialog
                // survive later previews. The redraw steps run in order: fillOrderInfo resets the
                // craftsman, applyOrderSettDetail reads back the server's choices, and the rows
                // are then synced to the overrides.
                if (preview) {
                    if (response != null) {
                        orderDetail = response.getResult();
                        if (orderDetail != null) {
                            orderInfo = orderDetail.getJSONObject("order");
                            orderSettDetail = orderDetail.getJSONObject("orderSettDTO");
                            //优惠券
                            couponList = JSON.parseArray(orderDetail.getString("couponUserVoList"), CouponBean.class);
                            //特权卡
                            privilegeCards = JSON.parseArray(orderDetail.getString("privilegeCardOptimalVoList"), PrivilegeCardOrder.class);
                            //次卡
                            if (!TextFormatUtils.listIsNotEmpty(secondCardList)) {
                                secondCardList = JSON.parseArray(orderDetail.getString("cardUserOptimalVOList"), CardInfoBean.class);
                            }
                            //会员卡
                            memberCardList = JSON.parseArray(orderDetail.getString("memberCardUserVOList"), CardPayment.class);
                            fillOrderInfo();
                            applyOrderSettDetail();
                            syncCraftsmanPercents();
                            showDiscountDetails();
                        }
                    }
                } else {
                    // After the commit the queued list is refreshed, and after 500 ms the amount
                    // from the last preview is checked. Non-repair orders with an amount above 0
                    // open the checkout screen; otherwise a toast shows. The activity finishes in
                    // both cases.
                    sendBroadcast(new Intent("prilarex.xinmei.refresh.queued").putExtra("listType", getIntent().getIntExtra("listType", 1)));
                    new Handler().postDelayed(() -> {
                        float payAmount = orderDetail.getFloatValue("orderExpectedAmount");
                        Log.d("api---", "money:" + payAmount);
                        if (!isRepair && payAmount > 0) {
                            startActivity(new Intent(NewBalanceActivity.this, CommonSettleCheckActivity.class)
                                    .putExtra("type", 0)
                                    .putExtra("qrcodeUrl", getIntent().getStringExtra("qrcodeUrl"))
                                    .putExtra("storeId", PreferenceUtils.getString("storeId"))
                                    .putExtra("storeName", PreferenceUtils.getString("storeName"))
                                    .putExtra("listType", getIntent().getIntExtra("listType", 1))
                                    .putExtra("orderId", orderId).putExtra("isShowCheck", showCheck));
                        } else {
                            ToastUtils.showToast(NewBalanceActivity.this, !TextUtils.isEmpty(memberCardId) ? "会员扣卡成功" : "结算成功", 1);
                        }
                        finish();
                    }, 500);
                }
            }
        });
    }

    private void applyOrderSettDetail() {
        // Reads back the choices the server actually applied. A non-empty value replaces the local
        // one, and a missing flag keeps the current value. If the applied coupon is unavailable,
        // with a null availableType counting as 0, the cancel prompt opens and the method returns.
        // The group-buy, flags, member card, overrides, employees and craftsman are then not read
        // from this response.
        if (orderSettDetail != null) {
            JSONArray cardItemArray = orderSettDetail.getJSONArray("cardItems");
            if (TextFormatUtils.listIsNotEmpty(cardItemArray)) {
                // The server's cardItems replace the local ones, and the text shows how many
                // services the count cards cover.
                if (TextFormatUtils.listIsNotEmpty(cardItems = orderSettDetail.getJSONArray("cardItems"))) {
                    secondCardText.setText(Html.fromHtml(MessageFormat.format("<font color=''#999999''>已抵扣 </font><font color=''#F10E00''>{0}</font>", cardItems.size() + "个服务项目")));
                } else {
                    secondCardText.setText(MessageFormat.format("{0}张次卡可用", availableSecondCards.size()));
                }
            }
            if (!TextUtils.isEmpty(orderSettDetail.getString("couponId"))) {
                couponId = orderSettDetail.getString("couponId");
                if (TextFormatUtils.listIsNotEmpty(couponList)) {
                    for (int j = 0; j < couponList.size(); j++) {
                        if (couponId.equals(couponList.get(j).getId())) {
                            int status = couponList.get(j).getAvailableType() == null ? 0 : couponList.get(j).getAvailableType();
                            String reason = couponList.get(j).getAvailableContent();
                            if (status == 0) {
                                showCouponCancelDialog("优惠券已取消，原因：" + (TextUtils.isEmpty(reason) ? "未知" : reason));
                                return;
                            }
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(couponId)) {
                    // An applied coupon shows as "已使用1张优惠券".
                    couponText.setText(Html.fromHtml(MessageFormat.format("<font color=''#999999''>已使用</font><font color=''#F10E00''>{0}</font>", "1张优惠券")));
                }
            }
            //团购套餐
            if (TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("discountItems"))) {
                discountItems = orderSettDetail.getJSONArray("discountItems");
                refreshGroupCountText();
            }
            //项目提成
            TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("orderPercentList"));
            //商品提成
            TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("goodsOrderPercentList"));
            if (orderSettDetail.getInteger("isCoupon") != null) {
                couponAllowed = orderSettDetail.getInteger("isCoupon") == 1;
            }
            if (orderSettDetail.getInteger("isEarmark") != null) {
                isEarmark = orderSettDetail.getInteger("isEarmark");
            }
            if (orderSettDetail.getInteger("isMember") != null) {
                useMemberCard = orderSettDetail.getInteger("isMember") == 1;
            }
            if (orderSettDetail.getInteger("isMemberByGoodsOrder") != null) {
                memberByGoods = orderSettDetail.getInteger("isMemberByGoodsOrder") == 1;
            }
            if (orderSettDetail.getInteger("isPrivilege") != null) {
                privilegeAllowed = orderSettDetail.getInteger("isPrivilege") == 1;
            }
            // The craft-fee rows are re-parsed from the server's JSON, so their check flags come
            // from the server.
            if (TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("itemEmployees"))) {
                itemEmployees = JSON.parseArray(orderSettDetail.getString("itemEmployees"), ServiceItemBean.class);
            }
            // An empty server memberCardId keeps the local one.
            if (!TextUtils.isEmpty(orderSettDetail.getString("memberCardId"))) {
                memberCardId = orderSettDetail.getString("memberCardId");
            }
            if (TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("modifyPriceGoodsItems"))) {
                modifyPriceGoodsItems = orderSettDetail.getJSONArray("modifyPriceGoodsItems");
            }
            if (TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("modifyPriceItems"))) {
                modifyPriceItems = orderSettDetail.getJSONArray("modifyPriceItems");
            }
            if (TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("orderEmployeeList"))) {
                orderEmployees = orderSettDetail.getJSONArray("orderEmployeeList");
            }
            TextFormatUtils.listIsNotEmpty(orderSettDetail.getJSONArray("privilegeUserCardIds"));
            // This overrides the craftsman id that fillOrderInfo took from the order.
            if (!TextUtils.isEmpty(orderSettDetail.getString("updateCraftsmanId"))) {
                craftsmanId = orderSettDetail.getString("updateCraftsmanId");
            }
        }
    }

    private void showCraftFeeDialog() {
        // Lists itemEmployees in a dialog. Tapping a row flips its check flag directly on the
        // list, so the change remains even when the dialog is cancelled. Confirm only refreshes
        // the text, and the flags are sent with the next settlement request.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        CommonUtils.setWindow(confirmDialog, CommonUtils.dip2px(this, 25),
                0, CommonUtils.dip2px(this, 25), 0);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
        confirmDialog.setCancelText(getApplicationContext().getString(R.string.text_cancel))
                .setConfirmText(getApplicationContext().getString(R.string.text_confirm))
                .setOnConfimClickListener(dialog -> {
                    confirmDialog.dismissWithAnimation();
                    refreshCraftFeeText();
                });
        RecyclerView recyclerView = confirmDialog.findViewById(R.id.constact_recylerview);
        TextView dialogTitle = confirmDialog.findViewById(R.id.dialog_title_text);
        TextView dialogSubtitle = confirmDialog.findViewById(R.id.dialog_title_text1);
        View line = confirmDialog.findViewById(R.id.divider);
        dialogTitle.setVisibility(View.VISIBLE);
        dialogSubtitle.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        dialogTitle.setText("服务订单手工费");
        dialogSubtitle.setText("请选择该订单的服务项目对应的手工费");

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        CraftFeeAdapter craftFeeAdapter = new CraftFeeAdapter(R.layout.item_man_aplication);
        recyclerView.setAdapter(craftFeeAdapter);
        craftFeeAdapter.setNewData(itemEmployees);
        craftFeeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemEmployees.get(position).setCheck(!itemEmployees.get(position).getCheck());
            craftFeeAdapter.notifyDataSetChanged();
        });
    }

    private void bindViews() {
        // Maps the generic binding names onto the fields this class uses, then registers this
        // activity as the click listener for every view that onClick matches.
        avatarView = binding.sectionBinding.avatarView;
        nicknameText = binding.sectionBinding.customerNicknameText;
        sexImage = binding.sectionBinding.imageView;
        realnameText = binding.sectionBinding.customerNameText;
        mobileText = binding.sectionBinding.customerMobileText;
        orderNoText = binding.sectionBinding.orderNumberText;
        orderTimeText = binding.sectionBinding.orderCreateTimeText;
        craftsmanText = binding.detailText;
        employeeText = binding.addressText;
        shareCheckBox = binding.nameText;
        goodsLayout = binding.rowFive;
        serviceRecycler = binding.recyclerTabs;
        goodsRecycler = binding.recyclerGrid;
        discountRecycler = binding.recyclerBanner;
        discountDetailRecycler = binding.recyclerList;
        subtotalText = binding.badgeText;
        subtotalGoodsText = binding.hintText;
        TextView couponTotal = binding.subtitleText;
        couponText = binding.titleText;
        privilegeRecycler = binding.recyclerFooter;
        payAmountText = binding.headerBinding.payAmountText;
        TextView shareCheckText = binding.headerBinding.labelA;
        payButton = binding.headerBinding.payButton;
        itemEmployeeLayout = binding.rowTwo;
        itemEmployeeText = binding.priceText;
        itemDiscountText = binding.headerBinding.revisePriceText;
        privilegeCardText = binding.noteText;
        secondCardText = binding.timeText;
        groupText = binding.statusText;
        balanceLayout = binding.sectionBinding.rlContainer;
        balanceText = binding.sectionBinding.clubCardBalanceText;
        discountText = binding.sectionBinding.clubCardDiscountText;
        privilegeCardNameText = binding.sectionBinding.privilegeCardText;
        switchPercentText = binding.titleBarBinding.switchPlanText;
        divider = binding.dividerView;
        groupLayout = binding.rowSix;
        secondCardLayout = binding.bottomRow;
        percentLayout = binding.footerRow;
        privilegeLayout = binding.rowFour;
        discountDetailLayout = binding.rowThree;
        RelativeLayout rlPayment = binding.rowTen;
        changeUserInfoText = binding.sectionBinding.createMemberCardText;

        nicknameText.setOnClickListener(this);
        binding.rowSeven.setOnClickListener(this);
        binding.rowEight.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
        couponText.setOnClickListener(this);
        itemEmployeeLayout.setOnClickListener(this);
        switchPercentText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        itemDiscountText.setOnClickListener(this);
        binding.rowEleven.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        binding.rowNine.setOnClickListener(this);
        binding.amountText.setOnClickListener(this);
        binding.labelText.setOnClickListener(this);
        changeUserInfoText.setOnClickListener(this);
    }

    /**
     * 最外层的scrollview
     */
    private void scrollToBottomIfNeeded() {
        // Scrolls only when a member card is chosen. It is posted so that it runs after the
        // pending layout.
        if (!TextUtils.isEmpty(memberCardId)) {
            binding.scrollView.post(this::scrollToBottom);
        }
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }


    public String transferAmortizationData(JSONObject data) {
        // Serializes the row's plan for the plan picker. A row without a process list gives an
        // empty string, which tells the picker that no plan is chosen.
        JSONArray processListArray = data.getJSONArray("percentProcessList");
        if (processListArray == null) {
            return "";
        }
        ProcessItem processItem = new ProcessItem();
        processItem.setName(data.getString("percentName"));
        processItem.setId(data.getString("percentId"));
        Boolean isRecommend = data.getBoolean("isRecommend");
        processItem.setRecommend(isRecommend != null && isRecommend);
        processItem.setPercentProcessList(processListArray.toJavaList(ProcessItem.PercentProcess.class));
        return JSON.toJSONString(processItem);
    }

    private void showCouponCancelDialog(String tips) {
        // Confirm clears couponId and previews again; cancel keeps the coupon and changes nothing.
        new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.label_prompt))
                .setContentText(tips)
                .setConfirmText(getString(R.string.text_ok))
                .setCancelText(getString(R.string.text_cancel))
                .setConfirmClickListener(sweetAlertDialog -> {
                    couponId = "";
                    loadOrderSettlement(true, false);
                    sweetAlertDialog.dismissWithAnimation();
                }).show();
    }

}
