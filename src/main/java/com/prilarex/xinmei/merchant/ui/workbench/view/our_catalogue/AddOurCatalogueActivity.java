/*
 * Runs a bookkeeping screen for entering, viewing, editing and deleting offline service orders at
 * a store, either for walk-in customers or for members paying with a member card. The integer
 * orderType from the launch intent picks the mode. Modes 1 and 2 are editable walk-in and member
 * entry, and modes 3 and 4 are read-only walk-in and member views; checkOffLineOrderAllowEditSucc
 * reopens a read-only order in mode 1 or 2. Choosing services, craftsman, employees and commission
 * plans happens on other screens, and their results arrive in onActivityResult. Server calls go
 * through OurCataloguePresenter and come back through the OrderView callbacks here. Changing items
 * saves a queued order and requests a settlement preview that sets payAmount; confirming payment
 * saves again with createOrderPending set, then settles for real and closes the screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ProfileBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.RevisePriceDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.ListItemAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.MemberCard;
import com.prilarex.xinmei.merchant.ui.order.model.PercentInfo;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceActivity;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.RechargeCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.adapter.MerberCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.dialog.PaymentDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.EmployeeInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.presenter.OurCataloguePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view.OrderView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderView, so the presenter reports each request through the Succ/Fail and Success
 * callbacks below; the progress dialog shown before a request is dismissed in those callbacks.
 */
public class AddOurCatalogueActivity extends BaseMvpActivity<ProfileBinding, OurCataloguePresenter> implements OrderView {
    RelativeLayout userLayout;
    View userInfoView;
    AvatarView avatarView;
    RecyclerView cardListView;
    TextView userNameView;
    TextView phoneText;
    TextView cardLayout;
    RelativeLayout memberLayout;
    TextView craftsmanView;
    TextView itemCountView;
    RelativeLayout serviceLayout;
    RecyclerView itemListView;
    RelativeLayout discountLayout;
    RelativeLayout actualLayout;
    TextView totalText;
    TextView earmarkValue; //指定客
    RelativeLayout craftsmanLayout;
    TextView earmarkText; //指定客
    TextView employeeText; //服务员工
    TextView confirmButton;
    TextView nameView;
    LinearLayout groupLayout;
    TextView storeNameView;
    RelativeLayout planLayout;
    TextView deleteButton;
    TextView amountView;

    View itemsContainer;
    private RelativeLayout userInfoLayout;
    private RelativeLayout earmarkLayout;
    private RelativeLayout percentLayout;
    private TextView percentText;
    private FrameLayout planSwitchLayout;
    private TextView planText;

    private String storeName;
    private String orderId;
    private String cardName;
    private String userId;
    private String memberCardId;
    private String mobile;

    /**
     * Screen mode from the launch extra "type": 1 walk-in entry, 2 member entry, 3 read-only
     * walk-in view, 4 read-only member view. bindEditOrderData overwrites it with 3 or 4,
     * depending on the order's discounts.
     */
    private int orderType;
    private String storeId;
    private ListItemAdapter itemAdapter;
    /**
     * Selected service rows as JSON objects; stays null until items are chosen or an existing
     * order is bound, and the list is handed to itemAdapter through setNewData.
     */
    private List<JSONObject> orderItems;
    private MerberCardAdapter cardAdapter;
    /**
     * Rows confirmed in the revise-price dialog; kept so that choosing services again in
     * onActivityResult can carry a lower revised price over to the same itemId.
     */
    private JSONArray revisedItems;
    /**
     * 1 when the visit is marked as earmarked for this craftsman, 0 otherwise; toggled by the
     * earmark views and sent with every save and settlement call.
     */
    private int earmark = 0;
    /**
     * Page argument for queryOrderDetail; only assigned here, so it is always 0.
     */
    private int detailPage = 0;
    private List<MemberCard> memberCards;
    private String cardId;
    /**
     * Spendable balance of the chosen card, compared with payAmount in checkAndSettle; set only
     * when a card is tapped or restored from the member's card list.
     */
    private Float cardBalance;
    /**
     * Price multiplier derived from the card's discount: 8.5 becomes 0.85, and a non-positive
     * discount becomes 1; passed to the service picker as its discount extra.
     */
    private Float cardDiscount;
    /**
     * Raw employee objects returned by the employee picker; refilled on each result and read by
     * refreshEmployeeNames.
     */
    private JSONArray selectedEmployees;
    /**
     * Employee ids sent with save and settlement calls. Created empty in initData and appended to
     * by both bind methods and refreshEmployeeNames, so it is cleared before being rebuilt.
     */
    private List<EmployeeInfo> employeeEntries;
    private String headImgUrl;
    private String nickname;
    private JSONObject orderData;
    /**
     * Tells getIsNewStore whether the user-info request is still running, so the shared progress
     * dialog is dismissed only after both requests have finished.
     */
    private boolean userInfoLoaded;
    private String craftsmanName;
    private String craftsmanId;
    /**
     * Once true, refreshRecommendPlan stops requesting a recommendation and refreshPlanDesc may
     * request plan descriptions; set up front for existing orders and read-only modes.
     */
    private boolean recommendLoaded;
    /**
     * Row position opened in SelectAmortizationActivity; plan results in onActivityResult and
     * getRecordItemPercentAmount write back to this row.
     */
    private int itemIndex = 0;
    /**
     * Amount the customer pays, taken from the settlement preview's actualTotal or from a bound
     * order; 0 blocks price revision and opens the balance prompt at checkout.
     */
    private float payAmount = 0;
    /**
     * Set by saveQueuedOrder and read in addQueuedOrderSucc to tell the final save after payment
     * confirmation from an intermediate save after items change.
     */
    private boolean createOrderPending;
    /**
     * Registered in initData and unregistered in onDestroy. The finish action also reaches this
     * instance, so a read-only screen that opened an edit screen closes when that edit screen
     * saves or deletes.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.reload.update.clubcard".equals(intent.getAction())) {
                // Reloads the member and card list, so the displayed and checked card balance
                // reflects the change.
                presenter.getUserInfoAndList(userId, storeId);
            } else if ("prilarex.xinmei.catalogue.finish".equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * Confirm handler for the delete dialog; cancelOfflineOrderSucc or cancelOfflineOrderFail
     * closes the progress dialog afterwards.
     */
    private void cancelOrderConfirmed(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        progressDialog.show();
        presenter.cancelOfflineOrder(orderId);
    }

    private void rechargeConfirmed(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        progressDialog.show();
        // Passes the shortfall: payAmount 150 against a balance of 120 sends 30.
        // getCardDetailSuccess then opens the recharge screen with the amount the presenter
        // returns.
        presenter.getCardDetail(cardId, payAmount - cardBalance);
    }

    /**
     * Applies the confirmed prices: each order row whose itemId matches a revised row takes its
     * revisePrice. A settlement preview is then requested, so payAmount is recalculated by the
     * server. orderItems must be non-null, which showRevisePriceDialog ensures by checking that
     * the list is not empty.
     */
    private void onRevisePriceConfirm(RevisePriceDialog priceDialog, RevisePriceDialog dialog, JSONArray revisedArray, JSONArray sourceArray,
                                      boolean isTryDividePrice, boolean prepaidSetDiscount, boolean prepaidOrder, boolean setDiscount) {
        // Kept for later service selections, which reuse a lower revised price for the same
        // itemId.
        revisedItems = revisedArray;
        for (JSONObject orderItem : orderItems) {
            for (int i = 0; i < revisedItems.size(); i++) {
                JSONObject revisedItem = revisedItems.getJSONObject(i);
                // Each revised row's itemPrice is set to its own revisePrice; the outer loop
                // repeats this for every order row, with the same result each time.
                revisedItem.put("itemPrice", revisedItem.getString("revisePrice"));
                if (orderItem.getString("itemId").equals(revisedItem.getString("itemId"))) {
                    orderItem.put("revisePrice", revisedItem.getFloatValue("revisePrice"));
                }
            }
        }

        progressDialog.show();
        // putRecord true makes this a preview, so orderSettlementV2Success only updates payAmount
        // and the displayed amount.
        presenter.orderSettlementV2(orderId, memberCardId, true, orderItems, planSwitchLayout.isSelected(), employeeEntries, earmark);
        priceDialog.dismissWithAnimation();
    }

    /**
     * Single-button notice: both the confirm and the hidden cancel handlers just dismiss it, and
     * tapping outside also closes it.
     */
    private void showErrorDialog(String content) {
        SweetAlertDialog waringDialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.warm_tips))
                .setContentText(content)
                .setConfirmText(getString(R.string.str_confirm));
        waringDialog.setCancelClickListener(SweetAlertDialog::dismissWithAnimation).setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        waringDialog.setCanceledOnTouchOutside(true);
        waringDialog.setCancelText(null).showCancelButton(false);
        waringDialog.show();
    }

    /**
     * Rebuilds the employee label and employeeEntries from selectedEmployees; onActivityResult
     * clears employeeEntries first, otherwise ids would pile up. Names are joined with a
     * full-width comma. An empty nickname adds nothing while the label is still empty, so names ""
     * and "B" give "B". With no names the label shows the none string in the hint color.
     */
    private void refreshEmployeeNames() {
        StringBuilder employNames = new StringBuilder();

        for (int i = 0; i < selectedEmployees.size(); i++) {
            JSONObject employee = selectedEmployees.getJSONObject(i);
            // Copies id into employeeId on each selected employee object.
            selectedEmployees.getJSONObject(i).put("employeeId", employee.getString("id"));
            String name = "";
            if (TextUtils.isEmpty(employee.getString("nickname"))) {
                name = "";
            } else {
                name = selectedEmployees.getJSONObject(i).getString("nickname");
            }
            if (TextUtils.isEmpty(employNames)) {
                employNames.append(name);
            } else {
                employNames.append("，").append(name);
            }
            EmployeeInfo entry = new EmployeeInfo();
            entry.setEmployeeId(employee.getString("id"));
            employeeEntries.add(entry);
        }
        employeeText.setText(TextUtils.isEmpty(employNames) ? getString(R.string.none) : employNames);
        employeeText.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(employNames) ? R.color.hint_color : R.color.color_333));
    }


    /**
     * 展示提成信息
     */
    private void showPercentEmployees(List<ProcessItem.PercentProcess> percentProcessMain) {
        // Builds labels such as "A(主手艺人)、B(指定客)": each employee gets a suffix for main craftsman,
        // earmark or both, followed by the 、 separator, and the trailing separator is removed
        // afterwards.
        StringBuilder percentBuilder = new StringBuilder();
        for (ProcessItem.PercentProcess sub : percentProcessMain) {
            percentBuilder.append(sub.getEmployeeName());

            int isMain = sub.getIsMain();
            int isEarmark = sub.getIsEarmark();
            if (isMain == 1 && isEarmark == 1) {
                percentBuilder.append("(主手艺人、指定客)");
            } else if (isMain == 1) {
                percentBuilder.append("(主手艺人)");
            } else if (isEarmark == 1) {
                percentBuilder.append("(指定客)");
            }
            percentBuilder.append("、");
        }

        // An empty list hides the percent row instead of showing an empty label.
        if (percentBuilder.length() > 0) {
            percentBuilder = percentBuilder.deleteCharAt(percentBuilder.length() - 1);
            percentLayout.setVisibility(View.VISIBLE);
            percentText.setText(percentBuilder.toString());
        } else {
            percentLayout.setVisibility(View.GONE);
            percentText.setText("");
        }
    }

    private void updateMemberLayoutVisibility() {
        // Walk-in entry (orderType 1) hides the member card section; every other mode shows it.
        memberLayout.setVisibility(orderType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * settleType is 1 when a member card is used and 0 for a walk-in, as passed by checkAndSettle.
     * It is not the screen's orderType.
     */
    private void showSettlementDialog(int settleType) {
        // Reads the employee label as displayed, so after refreshEmployeeNames it may be the
        // placeholder text for no employees.
        String employeeNames = employeeText.getText().toString();
        final PaymentDialog paymentDialog = new PaymentDialog(this);
        paymentDialog.setOnConfimClickListener(this::onSettlementConfirm);
        paymentDialog.setNewPlan(planSwitchLayout.isSelected());
        paymentDialog.show();
        paymentDialog.setUserInfo(orderId, settleType, headImgUrl, nickname, mobile, craftsmanName, orderItems, cardName, cardBalance, CommonUtils.getFloatValue(payAmount), employeeNames, earmark);
    }

    /**
     * Asks before cancelling the offline order; only the confirm button leads to
     * cancelOrderConfirmed.
     */
    private void showDeleteConfirm() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.str_delete_order))
                .setContentText(getString(R.string.sure_delete_order))
                .setConfirmText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener(this::cancelOrderConfirmed);
        alertDialog.show();
    }

    /**
     * 填充订单数据，用于查看订单详情
     */
    private void bindEditOrderData() {
        // Read-only binding, run after queryOrderDetail; editable rows are made non-clickable and
        // lose their arrow drawables. The uid and member card id come from the order itself. A
        // discount entry with discountType 3 marks the card used, and the last such entry wins.
        userId = orderData.getString("uid");
        String orderDiscounts = orderData.getString("orderDiscounts");
        if (!TextUtils.isEmpty(orderDiscounts)) {
            List<JSONObject> jsonArray = JSON.parseArray(orderDiscounts, JSONObject.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                Integer discountType = jsonArray.get(i).getInteger("discountType");
                if (discountType != null && discountType == 3) { //3 会员卡优惠
                    memberCardId = jsonArray.get(i).getString("discountId");
                }
            }
        }
        // No card discount means a walk-in order, shown as mode 3; otherwise member mode 4, which
        // also loads the member's cards below.
        orderType = TextUtils.isEmpty(memberCardId) ? 3 : 4;

        initToolbar(this, orderType == 3 ? "散客记账" : "会员记账");
        // The top-right button becomes the edit button; onClick tells edit from delete by this
        // exact text, so the literals there and here must match.
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setText("编辑");

        // Only member orders with both ids fetch the card list; getUserInfoAndListSucc then shows
        // just the card used and locks selection.
        if (orderType == 4 && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(memberCardId)) {
            presenter.getUserInfoAndList(userId, storeId); //获取用户信息、会员卡列表
        }

        if (orderType == 3) {
            userLayout.setVisibility(View.GONE);
        } else {
            userLayout.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.VISIBLE);
            headImgUrl = orderData.getString("headImgUrl");
            nickname = orderData.getString("nickname");
            mobile = orderData.getString("mobile");
            avatarView.setAvatarUrl(headImgUrl);
            userNameView.setText(nickname);
            phoneText.setText(TextFormatUtils.userNumReplaceWithStar(mobile));
        }

        craftsmanName = orderData.getString("craftsmanName");
        craftsmanId = orderData.getString("craftsmanId");
        craftsmanLayout.setClickable(false);
        craftsmanView.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(craftsmanName)) {
            craftsmanView.setText(craftsmanName);
        }

        // The plan switch follows the order's stored isNewStore and percentType values.
        int isNewStore = orderData.getIntValue("isNewStore");
        int percentType = orderData.getIntValue("percentType");
        updateNewStoreUi(isNewStore, percentType);

        JSONArray percentProcessList = orderData.getJSONArray("percentEmployeeVos");
        // Commission employees are listed only for orders on the new plan (percentType 1) that
        // carry percentEmployeeVos.
        if (percentType == 1 && percentProcessList != null) {
            showPercentEmployees(percentProcessList.toJavaList(ProcessItem.PercentProcess.class));
        }

        String orderItemsStr = orderData.getString("orderItems");
        if (!TextUtils.isEmpty(orderItemsStr)) {
            itemCountView.setText(MessageFormat.format("已选择{0}个", JSON.parseArray(orderItemsStr, JSONObject.class).size()));
            itemsContainer.setVisibility(View.VISIBLE);
            itemListView.setVisibility(View.VISIBLE);
            orderItems = JSON.parseArray(orderItemsStr, JSONObject.class);
            // Maps server field names onto the names the adapter and pickers read, and swaps
            // itemType with type using copy_itemType as a temporary: itemType 2 and type 5 end as
            // itemType 5 and type 2.
            for (int i = 0; i < orderItems.size(); i++) {
                orderItems.get(i).put("name", orderItems.get(i).getString("itemName"));
                orderItems.get(i).put("quantity", orderItems.get(i).getString("itemCount"));
                orderItems.get(i).put("price", orderItems.get(i).getString("itemPrice"));
                orderItems.get(i).put("category", orderItems.get(i).getString("categoryId"));
                orderItems.get(i).put("copy_itemType", orderItems.get(i).getIntValue("itemType"));
                orderItems.get(i).put("itemType", orderItems.get(i).getIntValue("type"));
                orderItems.get(i).put("type", orderItems.get(i).getIntValue("copy_itemType"));
            }
            itemAdapter.setNewData(orderItems);
        } else {
            itemCountView.setText("");
            itemsContainer.setVisibility(View.GONE);
            itemListView.setVisibility(View.GONE);
        }
        itemCountView.setCompoundDrawables(null, null, null, null);
        serviceLayout.setClickable(false);


        actualLayout.setVisibility(View.VISIBLE);
        discountLayout.setVisibility(View.GONE);

        // Walk-in orders show actualAmount and member orders show memberCardActualAmount, each
        // formatted to two decimals, with 0 when missing.
        String actualAmount = orderData.getString("actualAmount");
        String memberCardActualAmount = orderData.getString("memberCardActualAmount");
        if (orderType == 3) {
            totalText.setText(MessageFormat.format("¥{0}", (!TextUtils.isEmpty(actualAmount)) ? CommonUtils.getDecimal2PointValue(actualAmount) : "0"));
        } else if (orderType == 4) {
            totalText.setText(MessageFormat.format("¥{0}", (!TextUtils.isEmpty(memberCardActualAmount)) ? CommonUtils.getDecimal2PointValue(memberCardActualAmount) : "0"));
        }

        // Names come from each orderEmployees entry's craftsmanName; the ids are appended to
        // employeeEntries for later calls.
        String orderEmployees = orderData.getString("orderEmployees");
        StringBuilder employeeNames = new StringBuilder();
        if (!TextUtils.isEmpty(orderEmployees)) {
            List<JSONObject> jsonArray = JSON.parseArray(orderEmployees, JSONObject.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                String empName = jsonArray.get(i).getString("craftsmanName");
                empName = TextUtils.isEmpty(empName) ? "" : empName;
                if (i == 0) {
                    employeeNames = new StringBuilder(empName);
                } else {
                    employeeNames.append(",").append(empName);
                }
                EmployeeInfo entry = new EmployeeInfo();
                entry.setEmployeeId(jsonArray.get(i).getString("employeeId"));
                employeeEntries.add(entry);
            }
        }
        employeeText.setText(TextUtils.isEmpty(employeeNames) ? "无" : employeeNames.toString());
        employeeText.setCompoundDrawables(null, null, null, null);
        earmarkLayout.setClickable(false);
        // In this view the earmark shows as 是 or 否 text instead of the toggle used in editable
        // modes.
        earmark = orderData.getIntValue("isEarmark");
        earmarkText.setVisibility(View.GONE);
        earmarkValue.setVisibility(View.VISIBLE);
        if (earmark == 1) {
            earmarkValue.setText("是");
        } else {
            earmarkValue.setText("否");
        }
    }

    /**
     * 填充订单数据，用于更新订单
     */
    private void bindOrderData() {
        // Editable binding for an existing order passed in through the data extra (modes 1 and 2).
        // Unlike bindEditOrderData, it leaves rows clickable and writes the amount into
        // amountView, from which payAmount is parsed.
        if (orderType == 3) {
            userLayout.setVisibility(View.GONE);
        } else {
            userLayout.setVisibility(View.GONE);
            userInfoView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.VISIBLE);
            headImgUrl = orderData.getString("headImgUrl");
            nickname = orderData.getString("nickname");
            mobile = orderData.getString("mobile");
            avatarView.setAvatarUrl(headImgUrl);
            userNameView.setText(nickname);
            // The mobile number is shown as stored, while the read-only view masks it with stars.
            phoneText.setText(mobile);
        }

        userId = orderData.getString("uid");
        String orderDiscounts = orderData.getString("orderDiscounts");
        if (!TextUtils.isEmpty(orderDiscounts)) {
            List<JSONObject> jsonArray = JSON.parseArray(orderDiscounts, JSONObject.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                Integer discountType = jsonArray.get(i).getInteger("discountType");
                if (discountType != null && discountType == 3) { //3 会员卡优惠
                    memberCardId = jsonArray.get(i).getString("discountId");
                }
            }
        }

        // Member entry with a known user and card reloads the card list; getUserInfoAndListSucc
        // then reselects this card and restores its discount and balance.
        if (orderType == 2 && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(memberCardId)) {
            presenter.getUserInfoAndList(userId, storeId); //获取用户信息、会员卡列表
        }

        craftsmanName = orderData.getString("craftsmanName");
        craftsmanId = orderData.getString("craftsmanId");

        if (!TextUtils.isEmpty(craftsmanName)) {
            craftsmanView.setText(craftsmanName);
        }

        int isNewStore = orderData.getIntValue("isNewStore");
        int percentType = orderData.getIntValue("percentType");
        updateNewStoreUi(isNewStore, percentType);

        String orderItemsStr = orderData.getString("orderItems");
        if (!TextUtils.isEmpty(orderItemsStr)) {
            itemCountView.setText(MessageFormat.format("已选择{0}个", JSON.parseArray(orderItemsStr, JSONObject.class).size()));
            itemsContainer.setVisibility(View.VISIBLE);
            itemListView.setVisibility(View.VISIBLE);
            orderItems = JSON.parseArray(orderItemsStr, JSONObject.class);
            for (int i = 0; i < orderItems.size(); i++) {
                orderItems.get(i).put("name", orderItems.get(i).getString("itemName"));
                orderItems.get(i).put("quantity", orderItems.get(i).getString("itemCount"));
                orderItems.get(i).put("price", orderItems.get(i).getString("itemPrice"));
                orderItems.get(i).put("category", orderItems.get(i).getString("categoryId"));
                orderItems.get(i).put("copy_itemType", orderItems.get(i).getIntValue("itemType"));
                orderItems.get(i).put("itemType", orderItems.get(i).getIntValue("type"));
                orderItems.get(i).put("type", orderItems.get(i).getIntValue("copy_itemType"));
            }
            itemAdapter.setNewData(orderItems);
        } else {
            itemCountView.setText("");
            itemsContainer.setVisibility(View.GONE);
            itemListView.setVisibility(View.GONE);
        }

        String actualAmount = orderData.getString("actualAmount");
        String memberCardActualAmount = orderData.getString("memberCardActualAmount");
        // Mode 1 uses actualAmount and mode 2 uses memberCardActualAmount; a missing value shows
        // 0.
        if (orderType == 1) {
            amountView.setText((!TextUtils.isEmpty(actualAmount)) ? CommonUtils.getDecimal2PointValue(actualAmount) : "0");
        } else if (orderType == 2) {
            amountView.setText((!TextUtils.isEmpty(memberCardActualAmount)) ? CommonUtils.getDecimal2PointValue(memberCardActualAmount) : "0");
        }
        // payAmount is parsed back from the displayed text, so the formatted value must be a plain
        // number.
        payAmount = Float.parseFloat(amountView.getText().toString());

        String orderEmployees = orderData.getString("orderEmployees");
        StringBuilder employeeNames = new StringBuilder();
        if (!TextUtils.isEmpty(orderEmployees)) {
            List<JSONObject> jsonArray = JSON.parseArray(orderEmployees, JSONObject.class);
            for (int i = 0; i < jsonArray.size(); i++) {
                String empName = jsonArray.get(i).getString("craftsmanName");
                empName = TextUtils.isEmpty(empName) ? "" : empName;
                if (i == 0) {
                    employeeNames = new StringBuilder(empName);
                } else {
                    employeeNames.append(",").append(empName);
                }

                EmployeeInfo entry = new EmployeeInfo();
                entry.setEmployeeId(jsonArray.get(i).getString("employeeId"));
                employeeEntries.add(entry);
            }
        }
        employeeText.setText(TextUtils.isEmpty(employeeNames) ? "" : employeeNames.toString());
        earmark = orderData.getIntValue("isEarmark");
        // The earmark toggle starts selected when the stored order has isEarmark 1.
        earmarkText.setSelected(earmark == 1);
    }

    /**
     * Shown both when the card balance is below payAmount and when payAmount is 0; confirming
     * leads to rechargeConfirmed, which fetches card details before the recharge screen opens.
     */
    private void showBalanceInsufficient() {
        final SweetAlertDialog hintDialog = new SweetAlertDialog(this, 0)
                .setTitleText("操作提示")
                .setContentText("顾客当前会员卡余额小于订单实付金额，暂时无法录入订单，请修改订单实付金额或给该顾客充值会员卡")
                .setConfirmText("会员充值")
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(this::rechargeConfirmed);
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setCancelText("取消");
        hintDialog.show();
    }


    /**
     * 更新界面
     */
    private void updateNewStoreUi(int isNewStore, int percentType) {
        //是否是新店
        if (isNewStore == 0) {
            // For a store that is not new (isNewStore 0), the switch is shown and starts on the
            // new plan when percentType is 1, and the old-plan row and the adapter's plan column
            // show the opposite states. For any other isNewStore, only the switch is hidden and
            // its selection is left unchanged.
            planLayout.setVisibility(percentType == 0 ? View.VISIBLE : View.GONE);
            planSwitchLayout.setVisibility(View.VISIBLE);
            planSwitchLayout.setSelected(percentType == 1);
            planText.setText(planSwitchLayout.isSelected() ? R.string.new_plan : R.string.old_plan);
            itemAdapter.setShowPlan(percentType == 1);
        } else {
            planSwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改服务价格
     */
    private void showRevisePriceDialog() {
        // A zero amount cannot be revised, and an empty item list does nothing.
        if (payAmount == 0) {
            ToastUtils.showToast(this, "实付价格需大于0才能修改", 3);
            return;
        }
        if (TextFormatUtils.listIsNotEmpty(orderItems)) {
            final RevisePriceDialog revisePriceDialog = new RevisePriceDialog(this);
            revisePriceDialog.setOnConfimClickListener((dialog, revisedArray, sourceArray, isTryDividePrice, prepaidSetDiscount, prepaidOrder, setDiscount) ->
                    onRevisePriceConfirm(revisePriceDialog, dialog, revisedArray, sourceArray, isTryDividePrice, prepaidSetDiscount, prepaidOrder, setDiscount));
            revisePriceDialog.show();
            // The dialog gets a JSON round-trip copy of the rows, so edits inside it reach
            // orderItems only when onRevisePriceConfirm writes the prices back.
            revisePriceDialog.setListDatas(JSON.parseArray(JSON.toJSONString(orderItems)), null, false, false, false, false);
        }
    }

    /**
     * Short launcher that passes empty strings for the customer mobile and uid.
     */
    public static void createAddOurCatalogue(Context ctx, int orderType, String storeId, String storeName, String orderId, String data) {
        createAddOurCatalogue(ctx, orderType, storeId, storeName, orderId, data, "", "");
    }

    /**
     * 记账录入成功
     */
    private void onOrderSaved() {
        // Called after the final settlement. The service-order update broadcast goes out only when
        // an order id exists. The finish broadcast closes every open instance of this screen,
        // including this one through its own receiver, and the delayed finish follows.
        progressDialog.dismiss();
        ToastUtils.showToast(AddOurCatalogueActivity.this, "录入成功", 1);
        if (!TextUtils.isEmpty(orderId)) {
            sendBroadcast(new Intent("prilarex.xinmei.update.service.order"));
        }
        sendBroadcast(new Intent("prilarex.xinmei.catalogue.finish"));
        /**延迟关闭*/
        new Handler().postDelayed(AddOurCatalogueActivity.this::finish, AppConfig.delayMillis);
    }

    /**
     * Saves the current state as a queued order, and an empty id asks for a new one. isCreateOrder
     * true is the final save after payment confirmation, false the save after items change;
     * addQueuedOrderSucc branches on the stored flag.
     */
    private void saveQueuedOrder(boolean isCreateOrder) {
        createOrderPending = isCreateOrder;
        progressDialog.show();
        presenter.addQueuedOrder(TextUtils.isEmpty(orderId) ? "" : orderId,
                CommonUtils.getFloatValue(payAmount),
                craftsmanId,
                orderItems,
                memberCardId,
                storeId,
                userId,
                employeeEntries,
                earmark,
                planSwitchLayout.isSelected());
    }

    /**
     * Checks run in order: craftsman chosen, items chosen, amount nonzero, then the card balance
     * for members. A balance of 120 against payAmount 150 opens the recharge prompt; 200 against
     * 150 opens the payment dialog with settleType 1, and walk-ins that pass the first checks get
     * settleType 0.
     */
    private void checkAndSettle() {
        if (!TextUtils.isEmpty(craftsmanId) && !TextUtils.isEmpty(craftsmanView.getText())) {
            if (orderItems == null) {
                ToastUtils.showToast(this, "请先选择服务项目", 3);
                return;
            }
            if (payAmount == 0) {
                showBalanceInsufficient();
                return;
            }
            //是否是散客
            if (!TextUtils.isEmpty(memberCardId)) {
                // cardBalance is unboxed here, so a card must have been tapped or restored before
                // a member can check out.
                if (payAmount > cardBalance) {
                    showBalanceInsufficient();
                } else {
                    showSettlementDialog(1);
                }
            } else {
                showSettlementDialog(0);
            }
        } else {
            ToastUtils.showToast(this, "请先选择手艺人", 3);
        }
    }

    //查询提成项目下的提成方案
    private void queryItemPercents() {
        // Requests the commission amounts already assigned to the order's items; needs orderData
        // with an id, and getItemPercentListSuccess applies the result by itemId.
        progressDialog.show();
        presenter.queryItemAssignPercentList(orderData.getString("id"));
    }

    //获取提成推荐-描述
    private void refreshPlanDesc() {
        // Runs only once the recommendation step is done and there are items; results arrive in
        // getItemPlanDesc.
        if (recommendLoaded && TextFormatUtils.listIsNotEmpty(orderItems)) {
            progressDialog.show();
            presenter.getPlanDesc(!TextUtils.isEmpty(memberCardId), orderItems);

        }
    }

    //获取提成推荐
    private void refreshRecommendPlan() {
        // Keeps requesting only until a recommendation arrives, because getRecommendPlanSuccess
        // sets recommendLoaded; it also needs a craftsman and at least one item.
        if (!recommendLoaded && !TextUtils.isEmpty(craftsmanId) && TextFormatUtils.listIsNotEmpty(orderItems)) {
            progressDialog.show();
            presenter.getRecommendPlan(craftsmanId, !TextUtils.isEmpty(memberCardId), orderItems);

        }
    }

    /**
     * Maps the generic binding names onto the role-named fields the rest of the class uses;
     * initData calls this first because every later step touches these fields.
     */
    private void bindViews() {
        nameView = binding.statusText;
        cardLayout = binding.subtitleText;
        userInfoView = binding.dividerTop;
        avatarView = binding.avatar;
        userInfoLayout = binding.sectionTen;
        userNameView = binding.timeText;
        craftsmanView = binding.phoneText;
        itemCountView = binding.tagText;
        itemListView = binding.listBottom;
        cardListView = binding.listTop;
        itemsContainer = binding.dividerBottom;
        amountView = binding.nameText;
        confirmButton = binding.titleText;
        storeNameView = binding.noteText;
        memberLayout = binding.sectionFour;
        userLayout = binding.sectionOne;
        LinearLayout leftPanel = binding.leftPanel;
        planLayout = binding.sectionTwo;
        employeeText = binding.countText;
        earmarkText = binding.shopText;
        discountLayout = binding.sectionFive;
        actualLayout = binding.sectionSix;
        totalText = binding.amountText;
        earmarkValue = binding.dateText;
        earmarkLayout = binding.sectionEight;
        phoneText = binding.remarkText;
        serviceLayout = binding.sectionNine;
        craftsmanLayout = binding.sectionSeven;
        groupLayout = binding.rightPanel;
        deleteButton = binding.rowInclude.rightText;
        percentLayout = binding.sectionThree;
        percentText = binding.descriptionText;
        planSwitchLayout = binding.frame;
        planText = binding.priceText;

        // 绑定点击事件
        planSwitchLayout.setOnClickListener(this);
        // Every listener is this activity, so onClick dispatches on the view id.
        cardLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        craftsmanLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        nameView.setOnClickListener(this);
        earmarkLayout.setOnClickListener(this);
        earmarkText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        employeeText.setOnClickListener(this);
        binding.addressText.setOnClickListener(this);
    }

    /**
     * Listens for the card-reload and screen-finish actions; onDestroy unregisters it.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.reload.update.clubcard");
        intentFilter.addAction("prilarex.xinmei.catalogue.finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Returns true when the caller must stop. Outside walk-in entry, a missing card list or no
     * chosen card shows an error dialog, while walk-in entry (orderType 1) always passes.
     */
    private boolean checkMemberCardValid() {
        if (!TextFormatUtils.listIsNotEmpty(memberCards) && orderType != 1) {
            showErrorDialog("暂无可用会员卡，请重新查询");
            return true;
        }
        if (TextUtils.isEmpty(memberCardId) && orderType != 1) {
            showErrorDialog("请先选择会员卡后录入");
            return true;
        }
        return false;
    }

    /**
     * Tapping the view_line child clears the row's commission settings in place. Any other child
     * opens SelectAmortizationActivity for that row and remembers its position in itemIndex.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        JSONObject data = itemAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.view_line) {
            data.put("percentName", "");
            data.put("percentId", "");
            data.put("percentProcessList", null);
            data.put("setAmortizationModelList", null);
            data.put("isRecommend", false);
            data.put("percentDesc", "");
            itemAdapter.notifyItemChanged(position);
            return;
        }

        itemIndex = position;
        JSON manualData = data.getJSONArray("setAmortizationModelList");
        // A row that already has a manual amortization list opens the picker at index 1 and passes
        // that list along as manual_data.
        boolean isManualSetAmortization = (manualData != null);
        Intent intent = new Intent(this, SelectAmortizationActivity.class)
                .putExtra("itemId", data.getString("itemId"))
                .putExtra("type", 0)
                .putExtra("isManualSet", true)
                .putExtra("data", presenter.transferAmortizationData(data))
                .putExtra("index", isManualSetAmortization ? 1 : 0)
                .putExtra("manual_data", isManualSetAmortization ? manualData.toJSONString() : "")
                .putExtra("craftsmanId", craftsmanId)
                .putExtra("orderId", orderId)
                .putExtra("percentId", data.getString("percentId"));
        startActivityForResult(intent, 100);
    }

    /**
     * Read-only member mode ignores taps. Otherwise the tapped card becomes the only selected one,
     * and its id, card id, name, discount and balance are stored.
     */
    private void onMemberCardClick(BaseQuickAdapter adapter, View v, int position) {
        if (orderType == 4) return;
        for (int i = 0; i < cardAdapter.getData().size(); i++) {
            cardAdapter.getData().get(i).setSelected(false);
        }
        cardAdapter.getData().get(position).setSelected(true);
        adapter.notifyDataSetChanged();
        memberCardId = cardAdapter.getData().get(position).getId();
        cardId = cardAdapter.getData().get(position).getCardId();
        cardName = cardAdapter.getData().get(position).getName();
        // A discount of 9 gives 0.9, and 0 or less gives 1, meaning full price.
        cardDiscount = (cardAdapter.getData().get(position).getDiscount() > 0) ?
                cardAdapter.getData().get(position).getDiscount() / 10 :
                1; //折扣率
        boolean isGiftDiscount = cardAdapter.getData().get(position).getIsGiftDiscount() != null && cardAdapter.getData().get(position).getIsGiftDiscount() == 1;
        // When a card has gift balance and is not a gift-discount card, the spendable balance is
        // own plus gift balance, e.g. 100 + 20 = 120; otherwise the card's balance field is used.
        if (cardAdapter.getData().get(position).getGiveBalance() > 0 && !isGiftDiscount) {
            cardBalance = (cardAdapter.getData().get(position)).getSelfBalance() + cardAdapter.getData().get(position).getGiveBalance();  //充总余额
        } else {
            cardBalance = (cardAdapter.getData().get(position)).getBalance();
        }

        //选择后，重新调用结算接口
        if (!TextUtils.isEmpty(orderId)) {
            // Before the first save there is no order id, so the preview waits until
            // addQueuedOrderSucc supplies one.
            progressDialog.show();
            presenter.orderSettlementV2(
                    orderId,
                    memberCardId,
                    true,
                    orderItems,
                    planSwitchLayout.isSelected(),
                    employeeEntries,
                    earmark);
        }
    }

    /**
     * Final save; the rest of the chain runs from addQueuedOrderSucc.
     */
    private void onSettlementConfirm(PaymentDialog paymentDialog) {
        paymentDialog.dismissWithAnimation();
        saveQueuedOrder(true);
    }

    @Override
    public void addQueuedOrderFail(String err) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, err, 2);
    }

    @Override
    public void addQueuedOrderSucc(QueueInfo data) {
        // On the final save, manual commission splits are recorded first through
        // createPercentAchievement when any row has them, and createPercentSuccess then settles;
        // otherwise settlement starts at once. Both paths call orderSettlementV2 with putRecord
        // false, which ends in onOrderSaved. Intermediate saves keep the returned order id and
        // request a preview instead.
        if (createOrderPending) {
            if (presenter.isManualSetAmortization(orderItems)) {
                presenter.createPercentAchievement(data.getOrderId(), orderItems);
            } else {
                presenter.orderSettlementV2(orderId, memberCardId, false, orderItems, planSwitchLayout.isSelected(), employeeEntries, earmark);
            }
        } else {
            orderId = data.getOrderId();
            presenter.orderSettlementV2(
                    orderId,
                    memberCardId,
                    true,
                    orderItems,
                    planSwitchLayout.isSelected(),
                    employeeEntries,
                    earmark);
        }
    }

    @Override
    public void cancelOfflineOrderFail(String err) {
        ToastUtils.showToast(this, err, 2);
        progressDialog.dismiss();
    }

    @Override
    public void cancelOfflineOrderSucc(Object data) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "删除成功", 1);
        sendBroadcast(new Intent("prilarex.xinmei.catalogue.finish"));
        sendBroadcast(new Intent("prilarex.xinmei.update.service.order"));
        /**延迟关闭*/
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);

    }

    @Override
    public void checkOffLineOrderAllowEditFail(String err) {
        ToastUtils.showToast(this, err, 2);
        progressDialog.dismiss();
    }

    @Override
    public void checkOffLineOrderAllowEditSucc(Object data) {
        progressDialog.dismiss();
        // A result that is not a Boolean fails the cast, is caught, and counts as not allowed.
        boolean isAllow = false;
        try {
            isAllow = data != null && (boolean) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isAllow) {
            // Opens a new editable instance, mapping mode 3 to 1 and 4 to 2 and passing the full
            // order JSON as data; this read-only instance closes on the finish broadcast the new
            // one sends after saving or deleting.
            createAddOurCatalogue(this, (orderType == 3 ? 1 : 2), storeId, storeName, orderId, orderData.toJSONString());
        } else {
            ToastUtils.showToast(this, "只能编辑最近7天的订单", 3);
        }
    }

    @Override
    public void createPercentSuccess() {
        // Reached only from the final-save path; settles for real with putRecord false.
        presenter.orderSettlementV2(orderId, memberCardId, false, orderItems, planSwitchLayout.isSelected(), employeeEntries, earmark);
    }

    @Override
    public void getCardDetailSuccess(float realAmount) {
        progressDialog.dismiss();
        // realAmount comes from getCardDetail, which was given the shortfall between payAmount and
        // the card balance.
        RechargeCardActivity.go(this, 0, userId, cardId, this.mobile, headImgUrl, nickname, realAmount);
    }


    @Override
    public void getIsNewStore(int isNewStore) {
        // Requested only for new entries without order data; a non-new store hides both plan views
        // and marks the switch selected.
        planLayout.setVisibility(isNewStore == 0 ? View.VISIBLE : View.GONE);
        planSwitchLayout.setVisibility(isNewStore == 0 ? View.VISIBLE : View.GONE);
        planSwitchLayout.setSelected(isNewStore == 1);
        itemAdapter.setShowPlan(isNewStore == 1);
        // 只有两个请求都完成才隐藏
        if (userInfoLoaded) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void getItemPercentListSuccess(Map<String, List<EmployeeAmount>> map) {
        // Rows whose itemId appears in the map get its amounts as their manual amortization list
        // and the 指定提成 label; rows missing from the map keep their settings.
        progressDialog.dismiss();
        if (map == null || map.isEmpty()) return;

        if (orderItems != null) {
            for (JSONObject orderItem : orderItems) {
                List<EmployeeAmount> amounts = map.get(orderItem.getString("itemId"));
                if (amounts != null) {
                    orderItem.put("setAmortizationModelList", amounts);
                    orderItem.put("percentName", "指定提成");
                }
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getItemPlanDesc(List<JSONObject> list) {
        // Each description goes only to the first row with a matching itemId.
        progressDialog.dismiss();
        if (!TextFormatUtils.listIsNotEmpty(list)) return;
        List<JSONObject> data = itemAdapter.getData();
        for (JSONObject item : list) {
            String itemId = item.getString("itemId");
            String percentDesc = item.getString("percentDesc");
            for (JSONObject datum : data) {
                if (datum.getString("itemId").equals(itemId)) {
                    datum.put("percentDesc", percentDesc);
                    break;
                }
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendPlanSuccess(List<PercentInfo> list) {
        // Set even for an empty list, so no further recommendation is requested.
        recommendLoaded = true;
        progressDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(list)) {
            List<JSONObject> data = itemAdapter.getData();
            for (PercentInfo item : list) {
                for (JSONObject datum : data) {
                    if (datum.getString("itemId").equals(item.getItemId())) {
                        datum.put("percentName", item.getName());
                        datum.put("percentId", item.getId());
                        datum.put("isRecommend", true);
                        datum.put("percentDesc", item.getPercentDesc());
                        List<ProcessItem.PercentProcess> percentProcessList = item.getPercentProcessList();
                        // The first process of each recommended plan becomes the main one and is
                        // assigned the recommending employee, so each plan must carry at least one
                        // process.
                        ProcessItem.PercentProcess percentProcess = percentProcessList.get(0);
                        percentProcess.setIsMain(1);
                        percentProcess.setEmployeeId(item.getEmployeeId());
                        percentProcess.setEmpIdList(Collections.singletonList(percentProcess.getEmployeeId()));
                        datum.put("percentProcessList", percentProcessList);
                    }
                }
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新指定提成设置
     */
    @Override
    public void getRecordItemPercentAmount(PercentInfo percentInfo) {
        // Joins the non-empty copy-writing lines with newlines, drops the final newline and stores
        // the text on the row at itemIndex; with no text the row is left unchanged.
        progressDialog.dismiss();
        List<PercentInfo.PercentAmountVo> amountVoList = percentInfo.getAmountVoList();
        if (TextFormatUtils.listIsNotEmpty(amountVoList)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PercentInfo.PercentAmountVo item : amountVoList) {
                String copyWriting = item.getCopyWriting();
                if (!TextUtils.isEmpty(copyWriting)) {
                    stringBuilder.append(copyWriting).append("\n");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder = stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                itemAdapter.getData().get(itemIndex).put("copyWriting", stringBuilder.toString());
                itemAdapter.notifyItemChanged(itemIndex);
            }
        }
    }

    @Override
    public void getUserInfoAndListFail(String err) {
        ToastUtils.showToast(this, err, 2);
        progressDialog.dismiss();
    }

    @Override
    public void getUserInfoAndListSucc(MemberDetail memberDetail) {
        // Marks the user-info request as done for the dismissal check in getIsNewStore.
        userInfoLoaded = true;
        if (memberDetail != null) {
            userInfoView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            headImgUrl = memberDetail.getHeadImgUrl();
            nickname = memberDetail.getNickname();
            avatarView.setAvatarUrl(headImgUrl);
            userNameView.setText(nickname);

            List<MemberCard> cardlist = memberDetail.getMemberCardUserVOList();
            if (TextFormatUtils.listIsNotEmpty(cardlist)) {
                cardListView.setVisibility(View.VISIBLE);

                // In member entry, the card matching memberCardId is marked selected, and its
                // discount, name, id and balance are restored using the same balance rule as
                // onMemberCardClick.
                if (orderType == 2) {
                    memberCards = cardlist;
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (!TextUtils.isEmpty(memberCardId)) {
                            if (cardlist.get(i).getId().equals(memberCardId)) {
                                memberCards.get(i).setSelected(true);
                                cardDiscount = (cardlist.get(i).getDiscount() > 0) ?
                                        cardlist.get(i).getDiscount() / 10 :
                                        1; //折扣率
                                cardName = cardlist.get(i).getName();
                                cardId = cardlist.get(i).getCardId();
                                boolean isGiftDiscount = (cardlist.get(i).getIsGiftDiscount() == null) ?
                                        false :
                                        cardlist.get(i).getIsGiftDiscount() == 1;
                                if (cardlist.get(i).getGiveBalance() > 0 && !isGiftDiscount) {
                                    cardBalance = cardlist.get(i).getSelfBalance() + cardlist.get(i).getGiveBalance();
                                } else {
                                    cardBalance = cardlist.get(i).getBalance();
                                }
                            }
                        }
                    }
                }
                // Read-only member mode shows only the card the order used and disables selection;
                // other modes show every card.
                if (orderType == 4) {
                    cardAdapter.isNoCanSelect(true);
                    memberCards = new ArrayList<>();
                    for (int i = 0; i < cardlist.size(); i++) {
                        if (!TextUtils.isEmpty(memberCardId)) {
                            if (cardlist.get(i).getId().equals(memberCardId)) {
                                memberCards.add(cardlist.get(i));
                            }
                        }
                    }
                } else {
                    memberCards = cardlist;
                }
                cardAdapter.setNewData(memberCards);
            } else {
                cardListView.setVisibility(View.GONE);
                // A customer without cards gets an error saying they are not a member.
                showErrorDialog("该用户非会员，请重新查询");
            }
        }
        progressDialog.dismiss();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        bindViews();
        Intent intent = getIntent();
        if (intent != null) {
            // Extras follow createAddOurCatalogue. A missing type gives 0, which takes the
            // read-only branch below.
            orderType = intent.getIntExtra("type", 0);
            storeId = intent.getStringExtra("storeId");
            storeName = intent.getStringExtra("storeName");
            orderId = intent.getStringExtra("orderId");
            mobile = intent.getStringExtra("mobile");
            userId = intent.getStringExtra("uid");
            String orderDataStr = intent.getStringExtra("data");
            // orderData is checked for null below to tell new entries from existing orders.
            orderData = JSON.parseObject(orderDataStr, JSONObject.class);
        }

        // A read-only order replaces this title with a walk-in or member title when it is bound.
        initToolbar(this, "记账");
        if (!TextUtils.isEmpty(storeName)) {
            storeNameView.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.current_store), storeName));
        }
        itemListView.setLayoutManager(new MyLinearLayoutManager(this));
        itemListView.setNestedScrollingEnabled(false);
        itemAdapter = new ListItemAdapter(this);
        itemAdapter.setPageType(5);
        // Row selection controls show only when orderType is below 3.
        itemAdapter.setShowSelect(orderType < 3);
        itemAdapter.setOnItemChildClickListener(this::onItemChildClick);

        itemListView.setAdapter(itemAdapter);

        cardListView.setLayoutManager(new MyLinearLayoutManager(this));
        cardListView.setNestedScrollingEnabled(false);
        cardAdapter = new MerberCardAdapter(R.layout.layout_merber_card_item_type1);
        cardListView.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(this::onMemberCardClick);
        employeeEntries = new ArrayList<>();
        registerBroadcastReceiver();

        // Editable modes with order data bind the order and load its stored commissions; without
        // order data only the store's new-store flag is fetched. Other modes are read-only and
        // load the order by id.
        if (orderType == 2 || orderType == 1) {
            updateMemberLayoutVisibility();
            confirmButton.setText("确定录入");
            if (orderData != null) {
                // Existing orders skip the commission recommendation.
                recommendLoaded = true;
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setText("删除");
                bindOrderData();
                queryItemPercents();
            } else {
                // No user-info request is running yet, so getIsNewStore may dismiss the dialog;
                // the member block below resets this flag when it starts one.
                userInfoLoaded = true;
                progressDialog.show();
                presenter.getIsNewStore();
            }
        } else {
            groupLayout.setVisibility(View.GONE);
            recommendLoaded = true;
            if (!TextUtils.isEmpty(orderId)) {
                progressDialog.show();
                presenter.queryOrderDetail(orderId, detailPage); //查询订单信息
            }
        }

        // Member entry with a known customer locks the customer picker and loads the cards;
        // userInfoLoaded false keeps the progress dialog up until this request finishes.
        if (orderType == 2 && !TextUtils.isEmpty(userId)) {
            userInfoLoaded = false;
            nameView.setText(mobile);
            cardLayout.setVisibility(View.GONE);
            nameView.setEnabled(false);
            progressDialog.show();
            presenter.getUserInfoAndList(userId, storeId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode; a null Intent is ignored.
        if (data == null) return;
        // 修改手艺人
        if (resultCode == 4) {
            // Result 4 carries the chosen craftsman as JSON with nickname and id.
            JSONObject resJson = JSON.parseObject(data.getStringExtra("tagObj"));
            craftsmanName = resJson.getString("nickname");
            craftsmanId = resJson.getString("id");
            if (!TextUtils.isEmpty(craftsmanName)) {
                craftsmanView.setText(craftsmanName);
            }
        } else if (resultCode == 20) {
            //接收订单项
            orderItems = JSON.parseArray(data.getStringExtra("result"), JSONObject.class);
            // Each new row starts with its list price as first, revised and item price. A lower
            // price cached by an earlier revise dialog for the same itemId replaces it: price 100
            // with a cached 80 becomes 80, and with a cached 120 stays 100.
            if (orderItems != null) {
                for (JSONObject object : orderItems) {
                    float price = object.getFloatValue("price");
                    object.put("firstPrices", price);
                    object.put("revisePrice", price);
                    object.put("itemPrice", price);
                    object.put("itemName", object.getString("name"));
                    float revisePrice = object.getFloatValue("revisePrice");
                    if (TextFormatUtils.listIsNotEmpty(revisedItems)) {
                        for (int i = 0; i < revisedItems.size(); i++) {
                            JSONObject revisedItem = revisedItems.getJSONObject(i);
                            float revisedPrice = revisedItem.getFloatValue("revisePrice");
                            if (revisedItem.getString("itemId").equals(object.getString("itemId"))) {
                                if (revisePrice > revisedPrice) {  //缓存中记录的最低价，低于原来的直接+上
                                    object.put("firstPrices", revisedPrice);
                                    object.put("revisePrice", revisedPrice);
                                }
                                break;
                            }
                        }
                    }
                }
                itemCountView.setText(MessageFormat.format("已选择{0}个", orderItems.size()));
                itemsContainer.setVisibility(View.VISIBLE);
                itemListView.setVisibility(View.VISIBLE);
                itemAdapter.setNewData(orderItems);

                //获取提成推荐
                if (planSwitchLayout.isSelected()) {
                    // On the new plan, new items trigger the recommendation request, which happens
                    // only until one arrives.
                    refreshRecommendPlan();
                }
            } else {
                itemCountView.setText("");
                amountView.setText("0");
                itemsContainer.setVisibility(View.GONE);
                itemListView.setVisibility(View.GONE);
            }
            // Saved as a queued order whether or not items came back; addQueuedOrderSucc then
            // requests a settlement preview.
            saveQueuedOrder(false);
        } else if (resultCode == 101) {
            //调用查询用户或会员信息接口,填充会员卡列表
            userId = data.getStringExtra("uid");
            // Result 101 carries the chosen customer's uid and mobile, and their cards are loaded
            // next.
            mobile = data.getStringExtra("mobile");
            nameView.setText(mobile);
            progressDialog.show();
            presenter.getUserInfoAndList(userId, storeId);
        } else if (resultCode == 5) {
            JSONArray multiItemArray = JSON.parseArray(data.getStringExtra("tagArray"));
            // The employee array is reused when non-empty, and employeeEntries is cleared so
            // refreshEmployeeNames rebuilds it without old ids.
            if (selectedEmployees != null && selectedEmployees.size() > 0) {
                selectedEmployees.clear();
            } else {
                selectedEmployees = new JSONArray();
            }
            if (TextFormatUtils.listIsNotEmpty(employeeEntries)) {
                employeeEntries.clear();
            }
            if (multiItemArray != null) {
                selectedEmployees.addAll(multiItemArray);
            }
            refreshEmployeeNames();
        } else if (resultCode == 9527) {
            //修改指定提成
            ProcessItem processItem = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
            // Result 9527 applies a chosen plan to the row at itemIndex and drops any manual
            // split; the plan description is requested afterwards.
            if (processItem != null) {
                JSONObject jsonObject = itemAdapter.getData().get(itemIndex);
                jsonObject.put("percentName", processItem.getName());
                jsonObject.put("percentId", processItem.getId());
                jsonObject.put("percentProcessList", processItem.getPercentProcessList());
                jsonObject.put("isHelp", processItem.getIsHelp());
                jsonObject.put("setAmortizationModelList", null);
                jsonObject.put("isRecommend", false);
                jsonObject.put("percentDesc", "");
                itemAdapter.notifyItemChanged(itemIndex);

                //获取提成描述
                refreshPlanDesc();
            }
        } else if (resultCode == 9528) {
            //修改指定提成
            JSONObject jsonObject = JSON.parseObject(data.getStringExtra("manual_data"));
            // Result 9528 applies a manual split; a missing payload or list leaves the row
            // unchanged.
            if (jsonObject == null) return;
            JSONArray setAmortizationModelList = jsonObject.getJSONArray("setAmortizationModelList");
            if (setAmortizationModelList == null) return;
            List<EmployeeAmount> employeeAmounts = setAmortizationModelList.toJavaList(EmployeeAmount.class);
            if (employeeAmounts != null) {
                JSONObject itemData = itemAdapter.getData().get(itemIndex);
                itemData.put("percentName", "指定提成");
                itemData.put("setAmortizationModelList", employeeAmounts);
                itemData.put("percentId", "");
                itemData.put("percentDesc", jsonObject.getString("percentDesc"));
                itemData.put("percentProcessList", null);
                itemData.put("isRecommend", false);
                itemAdapter.notifyItemChanged(itemIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        Intent intent = new Intent();
        if (id == R.id.subtitle_text || id == R.id.status_text) {
            startActivityForResult(new Intent(this, QueryMerberListActivity.class).putExtra("storeId", storeId), 101);
        } else if (id == R.id.section_seven) { //修改手艺人
            // Craftsman, services, checkout and employee actions are blocked until a member card
            // is chosen, except in walk-in entry.
            if (checkMemberCardValid()) return;
            intent.putExtra("pageType", 1); //跳到选择手艺人界面
            intent.putExtra("storeId", storeId);
            intent.setClass(this, ChangeBarberActivity.class);
            startActivityForResult(intent, 4);
        } else if (id == R.id.section_nine) {
            if (checkMemberCardValid()) return;
            if (TextUtils.isEmpty(craftsmanId) || TextUtils.isEmpty(craftsmanView.getText())) {
                ToastUtils.showToast(this, "请先选择手艺人", 3);
                return;
            }
            intent.putExtra("pageType", 2);
            intent.putExtra("craftsmanId", craftsmanId); //手艺人id
            intent.putExtra("storeId", storeId); //门店id
            intent.putExtra("type", orderType); //类型
            String price = amountView.getText().toString().trim();
            // An empty amount sends -1 as editPrice.
            intent.putExtra("editPrice", !TextUtils.isEmpty(price) ? Float.parseFloat(price) : -1); //总价
            intent.putExtra("discount", cardDiscount); //折扣
            intent.putExtra("serviceList", orderItems != null ? JSON.toJSONString(orderItems) : ""); //订单项
            intent.setClass(this, ModifyServiceActivity.class);
            startActivityForResult(intent, 10);
        } else if (id == R.id.title_text) { //充值或结账
            if (checkMemberCardValid()) return;
            checkAndSettle();
        } else if (id == R.id.shm_server) { //选择员工
            if (checkMemberCardValid()) return;
            if (TextUtils.isEmpty(craftsmanId) || TextUtils.isEmpty(craftsmanView.getText())) {
                ToastUtils.showToast(this, "请先选择手艺人", 3);
                return;
            }
            intent.putExtra("pageType", 3);
            intent.putExtra("updateCraftsmanId", craftsmanId); //手艺人id
            intent.putExtra("storeId", storeId); //门店id
            intent.setClass(this, ChangeBarberActivity.class);
            startActivityForResult(intent, 5);
        } else if (id == R.id.section_eight) { //是否指定客
            // Flips earmark; the selected state is set from the old value, so 0 becomes selected
            // with earmark 1.
            earmarkText.setSelected(earmark == 0);
            earmark = (earmark == 0 ? 1 : 0);
        } else if (id == R.id.shop_text) { //是否指定客
            earmarkText.setSelected(earmark == 0);
            earmark = (earmark == 0 ? 1 : 0);
        } else if (id == R.id.search_bar_inner_right_text) {
            // Read-only screens label this button 编辑 and ask the server whether editing is
            // allowed; any other label leads to the delete confirmation.
            if (deleteButton.getText().toString().equals("编辑")) {
                if (!TextUtils.isEmpty(orderId)) {
                    progressDialog.show();
                    presenter.checkOffLineOrderAllowEdit(orderId);
                }
            } else {
                showDeleteConfirm();
            }
        } else if (id == R.id.frame) { //新旧版切换
            // Switching to the new plan hides the old-plan row, shows the adapter's plan column
            // and requests a recommendation if none has arrived yet.
            planSwitchLayout.setSelected(!planSwitchLayout.isSelected());

            boolean isSelect = planSwitchLayout.isSelected();
            planText.setText(isSelect ? R.string.new_plan : R.string.old_plan);
            planLayout.setVisibility(isSelect ? View.GONE : View.VISIBLE);
            itemAdapter.setShowPlan(isSelect);
            itemAdapter.notifyDataSetChanged();

            if (isSelect) {
                refreshRecommendPlan();
            }
        } else if (id == R.id.shm_amout) { //修改
            showRevisePriceDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerBroadcastReceiver in initData.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void orderSettlementV2Fail(String err) {
        ToastUtils.showToast(this, err, 2);
        progressDialog.dismiss();
    }

    @Override
    public void orderSettlementV2Success(JSONObject data, boolean putRecord) {
        progressDialog.dismiss();
        // putRecord false marks a final settlement, which closes the screen through onOrderSaved;
        // true is a preview that updates payAmount, and a zero total opens the balance prompt.
        if (!putRecord) { //结账
            onOrderSaved();
        } else {
            if (data != null) {
                payAmount = data.getFloatValue("actualTotal");
                amountView.setText(CommonUtils.getFloatValue(payAmount));
                if (payAmount == 0) {
                    showBalanceInsufficient();
                }
            }
        }
    }


    @Override
    public void queryOrderDetailFail(String error) {
        ToastUtils.showToast(this, error, 2);
        progressDialog.dismiss();
    }


    @Override
    public void queryOrderDetailSucc(JSONObject data) {
        progressDialog.dismiss();
        // orderData is replaced even when the result is null, but binding and the commission query
        // run only for a non-null detail.
        this.orderData = data;
        if (data != null) {
            bindEditOrderData();
            queryItemPercents();
        }
    }

    @Override
    protected OurCataloguePresenter createPresenter() {
        return new OurCataloguePresenter();
    }

    /**
     * Full launcher; the extra keys must match the ones initData reads.
     */
    public static void createAddOurCatalogue(Context ctx, int orderType, String storeId, String storeName, String orderId, String data, String mobile, String uid) {
        Intent intent = new Intent(ctx, AddOurCatalogueActivity.class);
        intent.putExtra("type", orderType);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("data", data);
        intent.putExtra("uid", uid);
        intent.putExtra("mobile", mobile);
        ctx.startActivity(intent);
    }

}
