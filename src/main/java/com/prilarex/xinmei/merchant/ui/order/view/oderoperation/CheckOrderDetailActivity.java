/*
 * Shows the detail of one paid order and lets staff change how commission (percent plans) on it is
 * split. initData reads the launch extras, and refreshOrderDetail picks one of two loaders by
 * orderType: loadOrderDetail for service orders, or loadCardOrderDetail for card, goods and
 * activity orders. Both loaders store the response in orderJson through bindOrderHeader, then fill
 * the screen sections from it. A plan chosen in SelectAmortizationActivity comes back through
 * onActivityResult and goes to one of the save requests. Those share percentCallback, which
 * reloads the detail, while selectedIndex and needRefresh carry state from the picker result into
 * the save and the reload.
 */
package com.prilarex.xinmei.merchant.ui.order.view.oderoperation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantPageBinding;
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
import com.prilarex.xinmei.merchant.customview.MyScrollView;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.ListItemAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.OrderDiscountsDetailAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.NamedDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.MemberMangmentDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.SelectAmortizationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.EmployeeAmount;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem.PercentProcess;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class CheckOrderDetailActivity extends BaseActivity<MerchantPageBinding> {

    /**
     * View fields are filled from the generated binding in bindViews, so they stay null until
     * initData has called it; every later method assumes they are set.
     */
    TextView storeNameText;
    TextView orderNoText;
    TextView createTimeText;
    TextView earmarkText;
    TextView staffText;
    RelativeLayout staffLayout;
    RecyclerView itemRecyclerView;
    TextView totalPriceText;
    RecyclerView infoRecyclerView;
    TextView payAmountText;
    RelativeLayout infoLayout;
    TextView setPercentButton;
    RelativeLayout repairLayout;
    RelativeLayout trimLayout;
    TextView itemTypeTitle;
    TextView goodsNameText;
    TextView cardNameText;
    TextView discountText;
    TextView giftText;
    TextView percentNameText;
    TextView percentDescText;
    TextView activityText;
    TextView giftItemText;
    TextView giftProductText;
    TextView giftServiceText;
    TextView giftCouponText;
    TextView giftCollectionText;
    TextView giftOtherText;
    RelativeLayout giftSectionLayout;
    RelativeLayout giftItemLayout;
    RelativeLayout giftProductLayout;
    RelativeLayout giftServiceLayout;
    RelativeLayout giftOtherLayout;
    RelativeLayout giftCouponLayout;
    RelativeLayout giftCollectionLayout;
    RelativeLayout giftCouponRow;
    RelativeLayout giftCardRow;
    View giftDivider1;
    View giftDivider2;
    View giftDivider3;
    MyScrollView scrollView;

    TextView remarkText;
    RelativeLayout remarkLayout;

    AvatarView avatarView;
    TextView nicknameText;
    ImageView sexIcon;
    TextView firstNameText;
    TextView mobileText;
    TextView statusText;
    LinearLayout craftsmanLayout;
    TextView repairHintText;
    TextView craftsmanNameText;

    /**
     * Launch mode from the "openType" extra, 0 when absent. Value 1 turns on repair-order editing
     * (edit title, footer, hint and the disabled-button reason in bindOrderHeader). Value 2 adds
     * the points row in addPaymentInfoRows. The value is also passed to queryOrderDetail.
     */
    private int openType;
    private String orderId;
    /**
     * -1 when the extra is absent, which sends refreshOrderDetail to loadOrderDetail. Values 0 and
     * above go to loadCardOrderDetail, where 2, 3 and 6 select a card block, 4 the gift block, and
     * the rest the goods list.
     */
    private int orderType;
    /**
     * Id of the card sold in a card order, set only by the 2, 3 and 6 branches of
     * loadCardOrderDetail. The set-percent button in onClick does nothing while it is empty, and
     * applyPercentPlan sends it as the item of the plan request.
     */
    private String itemId;
    /**
     * Current plan id of that card, passed to the picker so it can show the plan already in force.
     */
    private String percentId;
    private ListItemAdapter itemAdapter;
    private MerchantApi orderService;
    /**
     * Craftsman of the order, copied from orderJson in bindOrderHeader and handed to the picker in
     * openAmortizationEditor.
     */
    private String craftsmanId;
    /**
     * The "result" object of the latest detail response. It is null until the first successful
     * load, which is why onClick and applyPercentPlanForGoods check it before use.
     */
    private JSONObject orderJson;
    /**
     * Adapter position of the row whose commission editor was opened last. saveAssignPercent,
     * applyPercentPlanForGoods, updateGoodsOrderEmployeePercent and updateOrderPercent read the
     * row at this index, so it must still point at the same item when the picker returns.
     */
    private int selectedIndex;
    /**
     * Set by onActivityResult after a picker result with data. The next successful load clears it
     * and may send the refresh broadcast: loadCardOrderDetail checks isPercent, and
     * loadItemAssignPercents checks that every row has a plan name.
     */
    private boolean needRefresh;

    @Override
    public void initData() {
        // The base class runs first so that binding and progressDialog exist before bindViews and
        // refreshOrderDetail use them.
        super.initData();
        bindViews();
        orderService = new MerchantApi(ApiUrls.apiHost);
        openType = getIntent().getIntExtra("openType", 0);
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getIntExtra("orderType", -1);
        craftsmanNameText.setVisibility(View.VISIBLE);
        storeNameText.setVisibility(View.VISIBLE);
        // Repair-edit mode shows the footer with the set-percent button. It relabels that button
        // and reveals the hint; bindOrderHeader may disable the button later from the response.
        if (openType == 1) {
            initToolbar(this, getString(R.string.edit_repair_order));
            // Adds 60dp of bottom padding, converted to pixels, to the scroll view, matching the
            // footer that becomes visible on the next line.
            scrollView.setPaddingRelative(0, 0, 0, CommonUtils.dip2px(this, 60.0F));
            repairLayout.setVisibility(View.VISIBLE);
            setPercentButton.setText(getString(R.string.edit_percent_rule));
            repairHintText.setVisibility(View.VISIBLE);
        } else {
            initToolbar(this, getString(R.string.check_order_detail));
        }
        statusText.setVisibility(View.VISIBLE);
        craftsmanLayout.setVisibility(View.VISIBLE);
        // The item list sits inside MyScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls everything. Child clicks open the commission editor for the
        // tapped row.
        itemAdapter = new ListItemAdapter(this);
        itemRecyclerView.setNestedScrollingEnabled(false);
        itemRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> openAmortizationEditor(adapter, view, position));
        itemRecyclerView.setAdapter(itemAdapter);
        // Starts the first load. The adapter and views must be ready by now, because both loaders
        // write to them in their callbacks.
        refreshOrderDetail();
    }

    /**
     * Copies views out of the nested binding layouts into fields and wires clicks to this
     * activity's onClick. The names of the binding layouts do not match the sections the views
     * belong to, so the mapping here is the reference for which view is which.
     */
    private void bindViews() {
        scrollView = binding.scrollView;
        remarkText = binding.subtitleText;
        remarkLayout = binding.toolbarLayout;
        avatarView = binding.headerLayout.avatarView;
        nicknameText = binding.headerLayout.nicknameText;
        sexIcon = binding.headerLayout.sexIcon;
        firstNameText = binding.headerLayout.firstNameText;
        mobileText = binding.headerLayout.mobileText;
        statusText = binding.headerLayout.statusText;
        craftsmanLayout = binding.headerLayout.craftsmanLayout;
        repairHintText = binding.headerLayout.repairHintText;
        craftsmanNameText = binding.headerLayout.craftsmanNameText;
        storeNameText = binding.headerLayout.storeNameText;
        orderNoText = binding.headerLayout.orderNoText;
        createTimeText = binding.headerLayout.createTimeText;
        earmarkText = binding.headerLayout.earmarkText;
        staffText = binding.headerLayout.staffText;
        itemRecyclerView = binding.bannerLayout.itemRecyclerView;
        totalPriceText = binding.bannerLayout.totalPriceText;
        staffLayout = binding.bannerLayout.staffLayout;
        infoRecyclerView = binding.detailLayout.infoRecyclerView;
        payAmountText = binding.detailLayout.payAmountText;
        infoLayout = binding.detailLayout.infoLayout;
        setPercentButton = binding.footerLayout.setPercentButton;
        repairLayout = binding.footerLayout.repairLayout;
        trimLayout = binding.sideLayout.trimLayout;
        goodsNameText = binding.sideLayout.goodsNameText;
        cardNameText = binding.sideLayout.cardNameText;
        discountText = binding.sideLayout.discountText;
        giftText = binding.sideLayout.giftText;
        percentNameText = binding.sideLayout.percentNameText;
        percentDescText = binding.sideLayout.percentDescText;
        itemTypeTitle = binding.bannerLayout.itemTypeTitle;
        activityText = binding.headerLayout.activityText;
        giftSectionLayout = binding.titleLayout.giftSectionLayout;
        giftItemText = binding.titleLayout.giftItemText;
        giftProductText = binding.titleLayout.giftProductText;
        giftServiceText = binding.titleLayout.giftServiceText;
        giftCouponText = binding.titleLayout.giftCouponText;
        giftCollectionText = binding.titleLayout.giftCollectionText;
        giftOtherText = binding.titleLayout.giftOtherText;
        giftItemLayout = binding.titleLayout.giftItemLayout;
        giftProductLayout = binding.titleLayout.giftProductLayout;
        giftServiceLayout = binding.titleLayout.giftServiceLayout;
        giftOtherLayout = binding.titleLayout.giftOtherLayout;
        giftCouponLayout = binding.titleLayout.giftCouponLayout;
        giftDivider3 = binding.titleLayout.giftDivider3;
        giftDivider1 = binding.titleLayout.giftDivider1;
        giftDivider2 = binding.titleLayout.giftDivider2;
        giftCollectionLayout = binding.titleLayout.giftCollectionLayout;
        giftCouponRow = binding.titleLayout.giftCouponRow;
        giftCardRow = binding.titleLayout.giftCardRow;
        binding.sideLayout.editButton.setOnClickListener(this);
        // The trim-order edit button shows only when the stored roleType preference is not 0; that
        // role check is its whole gate before showTrimDialog.
        binding.sideLayout.editButton.setVisibility(PreferenceUtils.getInt("roleType") != 0 ?
                View.VISIBLE : View.GONE);
        avatarView.setOnClickListener(this);
        setPercentButton.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
    }

    /**
     * Opens SelectAmortizationActivity for one order row. A row with an itemType is treated as a
     * service item, sending its itemId, type 0 and request code 100. Otherwise it is a goods row,
     * sending goodsId, type 4 and code 101. onActivityResult and applyPercentPlanForGoods use
     * those codes and types again to decide which save call to make.
     */
    private void openAmortizationEditor(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        JSONObject itemBean = itemAdapter.getData().get(position);
        Integer itemType = itemBean.getInteger("itemType");
        boolean isSelf = itemType != null;
        int index = 0;
        JSONArray amortizationModelList = itemBean.getJSONArray("setAmortizationModelList");
        // index 1 tells the picker that this row already has a manual split, which
        // loadItemAssignPercents stores under setAmortizationModelList. The split is then sent as
        // manual_data JSON; with index 0 an empty string is sent instead.
        if (amortizationModelList != null) {
            index = 1;
        }
        startActivityForResult(new Intent(this, SelectAmortizationActivity.class).putExtra("itemId",
                        isSelf ? itemBean.getString("itemId") : itemBean.getString("goodsId"))
                        .putExtra("type", isSelf ? 0 : 4)
                        .putExtra("isManualSet", isSelf).putExtra("index", index)
                        .putExtra("manual_data", index != 0 ? amortizationModelList.toJSONString() : "")
                        .putExtra("craftsmanId", craftsmanId).putExtra("orderId", orderId)
                        .putExtra("percentId", itemBean.getString("percentId")),
                isSelf ? 100 : 101);
    }

    /**
     * Closes the confirm dialog with its animation before starting the trim request, so the
     * progress dialog shows on its own.
     */
    private void dismissAndTrimOrder(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        trimOrder();
    }

    /**
     * Asks for confirmation before trimming. Cancel only dismisses; confirm goes through
     * dismissAndTrimOrder to trimOrder.
     */
    private void showTrimDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.setTitleText(getString(R.string.trimming_order))
                .setCancelText(getString(R.string.cancel))
                .setContentText(getString(R.string.check_trim))
                .setConfirmText(getString(R.string.confirm_title))
                .showCancelButton(true).setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(this::dismissAndTrimOrder).show();
    }

    /**
     * Dismisses the progress dialog if it is showing, then shows the server message.
     */
    private void onTrimFailed(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, message, 2);
    }

    /**
     * After a successful trim, sends two broadcasts so other screens can reload their order lists
     * and close the order manager, then closes this screen 500 ms later. The Handler is bound to
     * the main thread's looper because this runs on it.
     */
    private void onTrimSuccess() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, "设置成功", 1);
        sendBroadcast(new Intent("prilarex.xinmei.refresh.main.list"));
        sendBroadcast(new Intent("prilarex.xinmei.closed.order.manager"));
        new Handler().postDelayed(this::finish, 500);
    }

    @SuppressLint("SetTextI18n")
    private void loadCardOrderDetail() {
        // Loads a card, goods or activity order. bindOrderHeader must run first, since every later
        // step reads the orderJson it sets. The orderType field then picks the body section, and
        // the payment-info list is built last for all types.
        orderService.queryCardOrderDetail(orderId, orderType, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                // Responses can arrive after the user has left the screen; returning here stops
                // the callback from touching views of a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                bindOrderHeader(data);
                // The trim-order section is hidden for types 0 and 4 and shown for the other card
                // types.
                trimLayout.setVisibility(((orderType != 0)
                        && (orderType != 4)) ? View.VISIBLE : View.GONE);
                statusText.setText("已完成");
                infoLayout.setVisibility(View.VISIBLE);
                if (orderType == 4) {
                    bindGiftSection(data);
                } else {
                    // Card branches fill percentName and percentDesc from the card object, while
                    // the goods branch leaves them empty. The shared code after the branches turns
                    // empty values into the placeholder text and a hidden description.
                    String percentName = "";
                    String percentDesc = "";
                    if (orderType == 3) {
                        JSONObject cardVo = orderJson.getJSONObject("memberCardVo");
                        goodsNameText.setText(cardVo.getString("goodsName"));
                        cardNameText.setText(cardVo.getString("memberCardNameFormat"));
                        // A discount of 0 or below hides the discount line. Otherwise the value
                        // goes through CommonUtils.getFloatValue into the discount sentence.
                        float discount = cardVo.getFloatValue("discount");
                        if (discount > 0) {
                            discountText.setText(String.format("享%s折", CommonUtils.getFloatValue(Float.valueOf(discount))));
                        } else {
                            discountText.setVisibility(View.GONE);
                        }
                        String itemName = cardVo.getString("itemNameFormat");
                        String couponName = cardVo.getString("couponNameFormat");
                        // Joins gift items and coupons, with ASCII commas turned into full-width
                        // ones and a newline between the two parts. For example, items "A,B" and
                        // coupon "C" give "A，B" then a newline then "C"; with no items the coupon
                        // alone is shown. The label stays hidden when both parts are empty.
                        StringBuilder giftBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(itemName)) {
                            giftBuilder.append(itemName.replaceAll(",", "，"));
                            giftBuilder.append(TextUtils.isEmpty(couponName) ? "" : "\n");
                        }
                        if (!TextUtils.isEmpty(couponName)) {
                            giftBuilder.append(couponName.replace(",", "，"));
                        }
                        giftText.setText("赠送  " + giftBuilder.toString());
                        giftText.setVisibility(TextUtils.isEmpty(giftBuilder) ? View.GONE : View.VISIBLE);
                        itemId = cardVo.getString("id");
                        percentName = cardVo.getString("percentName");
                        percentDesc = cardVo.getString("percentDesc");
                        percentId = cardVo.getString("percentId");
                    } else if (orderType == 2) {
                        JSONObject cardVo = orderJson.getJSONObject("cardVo");
                        goodsNameText.setText(cardVo.getString("goodsName"));
                        // Card names arrive comma-separated and are shown one per line in the gift
                        // label, so the card-name and discount lines are hidden for this type.
                        String cardName = cardVo.getString("cardNameFormat").replaceAll(",", "\n");
                        giftText.setText(cardName);
                        cardNameText.setVisibility(View.GONE);
                        discountText.setVisibility(View.GONE);
                        itemId = cardVo.getString("id");
                        percentName = cardVo.getString("percentName");
                        percentDesc = cardVo.getString("percentDesc");
                        percentId = cardVo.getString("percentId");
                    } else if (orderType == 6) {
                        JSONObject privilegeCardVo = orderJson.getJSONObject("privilegeCardVo");
                        int discountType = privilegeCardVo.getIntValue("discountType");
                        goodsNameText.setText(privilegeCardVo.getString("goodsName"));
                        // discountType 0 shows the percentage taken as a string straight from the
                        // response; any other value shows the privilege-price text instead.
                        discountText.setText(discountType == 0 ? String.format("享%s折",
                                privilegeCardVo.getString("discount")) : "享受特权价");
                        cardNameText.setVisibility(View.GONE);
                        giftText.setVisibility(View.GONE);
                        itemId = privilegeCardVo.getString("id");
                        percentName = privilegeCardVo.getString("percentName");
                        percentDesc = privilegeCardVo.getString("percentDesc");
                        percentId = privilegeCardVo.getString("percentId");
                    } else {
                        // The goods path hides the payment-info block and reuses the item list for
                        // the sold goods. It also builds per-goods discount lines for
                        // bindDiscountSection and the paid breakdown for bindActualPaySection.
                        infoLayout.setVisibility(View.GONE);
                        JSONArray outGoodsSettleVos = orderJson.getJSONArray("outGoodsSettleVos");
                        List<NamedDetail> detailList = new ArrayList<>();
                        if (TextFormatUtils.listIsNotEmpty(outGoodsSettleVos)) {
                            for (int i = 0; i < outGoodsSettleVos.size(); i++) {
                                JSONObject bean = outGoodsSettleVos.getJSONObject(i);
                                // Copies the goods fields into the generic name, quantity and
                                // price keys that ListItemAdapter reads, so goods rows and service
                                // rows share one row layout.
                                bean.put("name", bean.getString("goodsName"));
                                bean.put("quantity", bean.getIntValue("goodsCount"));
                                bean.put("price", bean.getString("sellPrice"));
                                bean.put("percentName", bean.getString("percentName"));
                                bean.put("percentId", bean.getString("percentId"));
                                JSONArray detailVOList = bean.getJSONArray("detailVOList");
                                if (TextFormatUtils.listIsNotEmpty(detailVOList)) {
                                    for (int j = 0; j < detailVOList.size(); j++) {
                                        JSONObject object = detailVOList.getJSONObject(j);
                                        NamedDetail namedDetail = new NamedDetail();
                                        namedDetail.setType(0);
                                        namedDetail.setName(bean.getString("goodsName"));
                                        StringBuilder builder = new StringBuilder();
                                        String discountName = object.getString("discountName");
                                        int discountType = object.getIntValue("discountType");
                                        float appReduceAmount = object.getFloatValue("appReduceAmount");
                                        // Each discount entry whose reduced amount
                                        // getDecimal2Value turns into a positive value becomes its
                                        // own detail row, named after the goods. An entry of 5 off
                                        // under name D gives the text "D优惠5元" with the amount
                                        // formatted by getFloatValue. Entries at zero add nothing.
                                        if (CommonUtils.getDecimal2Value(appReduceAmount) > 0) {
                                            if (TextUtils.isEmpty(builder)) {
                                                builder = new StringBuilder(discountName + "优惠" +
                                                        CommonUtils.getFloatValue(Float.valueOf(appReduceAmount)) + "元");
                                            } else {
                                                builder.append("\n").append(discountName).append("优惠")
                                                        .append(CommonUtils.getFloatValue(Float.valueOf(appReduceAmount))).append("元");
                                            }
                                        }
                                        String details = builder.toString();
                                        if (!TextUtils.isEmpty(details)) {
                                            namedDetail.setDetails(details);
                                            detailList.add(namedDetail);
                                        }
                                    }
                                }
                            }
                            // Re-parsing the serialized array gives the List<JSONObject> type that
                            // setNewData expects. When outGoodsSettleVos is empty the adapter
                            // keeps whatever it held before.
                            itemAdapter.setNewData(JSON.parseArray(outGoodsSettleVos.toJSONString(), JSONObject.class));
                        }
                        // The goods path passes true, so the paid total comes from shouldAmount
                        // rather than appActualTotal.
                        bindDiscountSection(detailList);
                        bindActualPaySection(true);
                    }
                    percentNameText.setText(TextUtils.isEmpty(percentName) ? "请选择" : percentName);
                    if (TextUtils.isEmpty(percentDesc)) {
                        percentDescText.setVisibility(View.GONE);
                    } else {
                        percentDescText.setText(percentDesc.replaceAll(",", "\n"));
                        percentDescText.setVisibility(View.VISIBLE);
                    }
                    // Runs once after a picker result. The no-allot refresh broadcast goes out
                    // only when the reloaded order reports isPercent 1.
                    if (needRefresh) {
                        needRefresh = false;
                        int isPercent = orderJson.getIntValue("isPercent");
                        if (isPercent == 1) {
                            sendBroadcast(new Intent("prilarex.xinmei.refresh.no.allot")
                                    .putExtra("orderId", orderId));
                        }
                    }
                }
                // The paid amount is shown for every card type, including type 4, because this
                // code sits outside the type branches.
                payAmountText.setText(MessageFormat.format("实付：¥{0}",
                        CommonUtils.getDecimal2PointValue(orderJson.getString("payMoney"))));
                infoRecyclerView.setNestedScrollingEnabled(false);
                infoRecyclerView.setLayoutManager(new MyLinearLayoutManager(CheckOrderDetailActivity.this));
                DiscountAdapter paymentAdapter = new DiscountAdapter(CheckOrderDetailActivity.this);
                infoRecyclerView.setAdapter(paymentAdapter);
                // Builds two rows flagged isLast, payment time and payment method name.
                // DiscountAdapter renders such rows as plain title and value pairs rather than
                // discount lines.
                JSONArray paymentInfo = new JSONArray();
                JSONObject payTimeRow = new JSONObject();
                payTimeRow.put("title", "成功支付时间：");
                payTimeRow.put("rightTitle", orderJson.getString("payTime"));
                payTimeRow.put("isLast", true);
                paymentInfo.add(payTimeRow);
                JSONObject payTypeRow = new JSONObject();
                payTypeRow.put("title", "支付方式：");
                payTypeRow.put("rightTitle", orderJson.getString("payTypeName"));
                payTypeRow.put("isLast", true);
                paymentInfo.add(payTypeRow);
                paymentAdapter.setNewData(JSON.parseArray(paymentInfo.toJSONString(), JSONObject.class));
            }

            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CheckOrderDetailActivity.this, message, 2);
                new Handler().postDelayed(() -> finishActivity(), 600);
            }

            private void finishActivity() {
                finish();
            }
        });
    }

    /**
     * Chooses the loader. Any orderType of 0 or more goes to the card loader: types above 0 hide
     * the staff layout, and type 0 gets the goods title. The default -1 goes to the service-order
     * loader. The progress dialog shown here is dismissed by whichever callback answers.
     */
    private void refreshOrderDetail() {
        progressDialog.show();
        if (orderType >= 0) {
            if (orderType > 0) {
                staffLayout.setVisibility(View.GONE);
            } else {
                itemTypeTitle.setText("外卖商品");
            }
            loadCardOrderDetail();
        } else {
            loadOrderDetail();
        }
    }

    private void loadOrderDetail() {
        // Loads a service order. After the header it starts the manual-split query, then fills
        // status, staff text, item rows and either the settled-item breakdown or the older
        // discount list.
        orderService.queryOrderDetail(orderId, openType, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                bindOrderHeader(data);
                // This second request merges manual splits into itemAdapter's rows, which this
                // callback fills further down through setNewData.
                loadItemAssignPercents();
                statusText.setText(TextFormatUtils.getOrderStatus(orderJson.getIntValue("orderStatus"),
                        orderJson.getIntValue("queuedStatus")));
                int percentType = orderJson.getIntValue("percentType");
                staffText.setVisibility(View.VISIBLE);
                // percentType 0 hides the plan column and lists collaborators and the earmark
                // flag. Other values list handling staff with role tags, and show the plan column
                // to roles other than 0.
                if (percentType == 0) {
                    itemAdapter.setShowPlan(false);
                    int isEarmark = orderJson.getIntValue("isEarmark");
                    earmarkText.setVisibility(View.VISIBLE);
                    // MessageFormat treats a single quote as a quoting character, so the doubled
                    // quotes here come out as single quotes around the colour. In the other
                    // patterns the lone quotes are consumed and the colour text is emitted without
                    // them.
                    earmarkText.setText(Html.fromHtml(MessageFormat.format("是否为指定客：<font color=''#999999''> {0}</font>", isEarmark == 1 ? "是" : "否")));
                    JSONArray orderEmployees = orderJson.getJSONArray("orderEmployees");
                    if (orderEmployees == null || orderEmployees.size() <= 0) {
                        staffText.setText(Html.fromHtml(MessageFormat.format("订单协作人：<font color='#999999'>{0}</font>",
                                "无")));
                    } else {
                        StringBuilder workers = new StringBuilder();
                        for (int i = 0; i < orderEmployees.size(); i++) {
                            JSONObject object = orderEmployees.getJSONObject(i);
                            // A name is added to the list only while it is empty, and later names
                            // get a full-width comma first. Names "", "A", "B" yield "A，B",
                            // because the blank first name leaves the builder empty.
                            if (TextUtils.isEmpty(workers)) {
                                workers.append(TextUtils.isEmpty(object.getString("craftsmanName"))
                                        ? "" : object.getString("craftsmanName"));
                            } else {
                                workers.append("，").append(object.getString("craftsmanName"));
                            }
                        }
                        staffText.setText(Html.fromHtml(MessageFormat.format("订单协作人：<font color='#999999'>{0}</font>",
                                workers)));
                    }
                } else {
                    int roleType = PreferenceUtils.getInt("roleType");
                    itemAdapter.setShowPlan(roleType != 0);
                    JSONArray percentEmployees = orderJson.getJSONArray("percentEmployeeVos");
                    if (TextFormatUtils.listIsNotEmpty(percentEmployees)) {
                        List<PercentProcess> percentEmployeeBeans = percentEmployees.toJavaList(PercentProcess.class);
                        StringBuilder priorities = new StringBuilder();
                        int count = 0;
                        // Names are joined with "、" and tagged by role. A with isMain 1 and B with
                        // isEarmark 1 give "A(主手艺人)、B(指定客)"; when both flags are 1 one combined
                        // tag is used.
                        for (PercentProcess entity : percentEmployeeBeans) {
                            String name = entity.getEmployeeName();
                            count++;
                            if (count > 1) priorities.append("、");
                            priorities.append(name);
                            int isMain = entity.getIsMain();
                            int appointType = entity.getIsEarmark();
                            if (isMain == 1 && appointType == 1) {
                                priorities.append("(主手艺人、指定客)");
                            } else if (isMain == 1) {
                                priorities.append("(主手艺人)");
                            } else if (appointType == 1) {
                                priorities.append("(指定客)");
                            }
                        }
                        staffText.setText(Html.fromHtml(MessageFormat.format("订单经手人：<font color='#999999'>{0}</font>",
                                priorities.toString())));
                    } else {
                        staffText.setText(Html.fromHtml(MessageFormat.format("订单经手人：<font color='#999999'>{0}</font>",
                                "无")));
                    }
                }
                // Maps itemName, itemCount, itemPrice and categoryId onto the generic keys
                // ListItemAdapter reads, the same scheme used for goods rows.
                JSONArray orderItems = orderJson.getJSONArray("orderItems");
                for (int i = 0; i < orderItems.size(); i++) {
                    JSONObject bean = orderItems.getJSONObject(i);
                    bean.put("name", bean.getString("itemName"));
                    bean.put("quantity", bean.getIntValue("itemCount"));
                    bean.put("price", bean.getString("itemPrice"));
                    bean.put("category", bean.getString("categoryId"));
                }
                itemAdapter.setNewData(JSON.parseArray(orderItems.toJSONString(), JSONObject.class));
                // settleVersionType 1 uses the per-item settlement breakdown and passes false so
                // the paid total comes from appActualTotal. Other versions show the discount list,
                // but only when orderStatus is above 3.
                int settleVersionType = orderJson.getIntValue("settleVersionType");
                if (settleVersionType == 1) {
                    bindSettledItems();
                    bindActualPaySection(false);
                } else {
                    if (orderJson.getIntValue("orderStatus") > 3) {
                        payAmountText.setText(MessageFormat.format("实付：¥{0}",
                                CommonUtils.getDecimal2PointValue(orderJson.getString("actualAmount"))));
                        infoRecyclerView.setHasFixedSize(true);
                        infoRecyclerView.setLayoutManager(new MyLinearLayoutManager(CheckOrderDetailActivity.this));
                        DiscountAdapter discountAdapter = new DiscountAdapter(CheckOrderDetailActivity.this);
                        infoRecyclerView.setAdapter(discountAdapter);
                        infoLayout.setVisibility(View.VISIBLE);
                        // setDiscount runs before setNewData so rows bound by the new data see the
                        // revised-price flag and store discount.
                        discountAdapter.setDiscount(orderJson.getIntValue("isRevisePrice"),
                                orderJson.getFloatValue("storeDiscount"));
                        JSONArray allDiscounts = orderJson.getJSONArray("orderDiscounts");
                        // A missing or empty discount array is replaced by a new one, so
                        // addPaymentInfoRows always has a list to append its rows to.
                        allDiscounts = allDiscounts != null && allDiscounts.size() > 0 ? allDiscounts
                                : new JSONArray();
                        addPaymentInfoRows(allDiscounts);
                        discountAdapter.setNewData(JSON.parseArray(allDiscounts.toJSONString(),
                                JSONObject.class));
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CheckOrderDetailActivity.this, message, 2);
                new Handler().postDelayed(() -> finishActivity(), 600);
            }

            private void finishActivity() {
                finish();
            }
        });
    }

    /**
     * Stores the response's "result" as orderJson and fills the customer and order header from it.
     * Both loaders call it first; every other binder reads orderJson, so they depend on this call.
     */
    private void bindOrderHeader(JSONObject data) {
        orderJson = data.getJSONObject("result");
        craftsmanId = orderJson.getString("craftsmanId");
        String headImgUrl = orderJson.getString("headImgUrl");
        avatarView.setAvatarUrl(headImgUrl);
        String nickname = orderJson.getString("nickname");
        nicknameText.setText(TextUtils.isEmpty(nickname) ? "--" : nickname);
        String firstName = orderJson.getString("firstName");
        int sex = orderJson.getIntValue("sex");
        if (!TextUtils.isEmpty(firstName)) {
            firstNameText.setText(MessageFormat.format("({0}{1})", firstName, TextFormatUtils.getCusSex(sex)));
        }
        // sex 2 selects the female icon; any other value, including a missing field read as 0,
        // shows the male icon.
        sexIcon.setImageResource(sex == 2 ? R.mipmap.ic_female_white : R.mipmap.ic_male_white);
        mobileText.setText(TextFormatUtils.userNumReplaceWithStar(orderJson.getString("mobile")));
        // In repair-edit mode a server refusal shows its reason and greys out the set-percent
        // button. setClickable(false) stops clicks on it, so onClick never sees them.
        if (openType == 1) {
            if (!orderJson.getBooleanValue("allowSetRepairOrder")) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkText.setText(MessageFormat.format("不可设置原因：{0}",
                        orderJson.getString("allowSetRepairOrderRemark")));
                setPercentButton.setClickable(false);
                setPercentButton.setBackgroundResource(R.drawable.shape_round_button_grey);
            }
        }
        String craftsmanName = orderJson.getString("craftsmanName");
        craftsmanNameText.setVisibility(TextUtils.isEmpty(craftsmanName) ? View.GONE : View.VISIBLE);
        craftsmanNameText.setText(Html.fromHtml(MessageFormat.format("手艺人：<font color='#999999'>{0}</font>", craftsmanName)));
        String storeName = orderJson.getString("storeName");
        storeNameText.setText(Html.fromHtml(MessageFormat.format("门店名称：<font color='#999999'>{0}</font>",
                TextUtils.isEmpty(storeName) ? "--" : storeName)));
        orderNoText.setText(Html.fromHtml(MessageFormat.format("订单编号：<font color='#999999'>{0}</font>",
                orderJson.getString("orderNo"))));
        String createTime = orderJson.getString("createTime");
        createTimeText.setVisibility(TextUtils.isEmpty(createTime) ? View.GONE : View.VISIBLE);
        // This reads orderType from the response, not the orderType field: 0 labels the time as a
        // reservation time, and any other value as a queue-ticket time.
        String orderTypeText = orderJson.getIntValue("orderType") == 0 ? "预约" : "取号";
        // Reformats createTime from a pattern with seconds to one without them, using
        // DateTimeUtils.
        createTimeText.setText(Html.fromHtml(MessageFormat.format("{0}时间：<font color='#999999'>{1}</font>", orderTypeText,
                DateTimeUtils.formatDate(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))));
        totalPriceText.setText(MessageFormat.format("售价合计：¥{0}",
                CommonUtils.getDecimal2PointValue(orderJson.getString("totalAmount"))));
        // Activity orders (type 4) show the activity name; the code expects the response to carry
        // an activity object for this type.
        if (orderType == 4) {
            JSONObject activity = orderJson.getJSONObject("activity");
            String activityName = activity.getString("name");
            activityText.setVisibility(View.VISIBLE);
            activityText.setText(Html.fromHtml(MessageFormat.format("活动名称：<font color='#999999'>{0}</font>", activityName)));
        }
    }

    /**
     * Appends payment time, payment-method name and, in openType 2, the points earned to the
     * caller's discount array. The rows are flagged isLast so DiscountAdapter shows them as plain
     * title and value rows after the discount rows.
     */
    private void addPaymentInfoRows(JSONArray allDiscounts) {
        JSONObject payTimeRow = new JSONObject();
        payTimeRow.put("title", "成功支付时间：");
        payTimeRow.put("rightTitle", orderJson.getString("payTime"));
        payTimeRow.put("isLast", true);
        allDiscounts.add(payTimeRow);
        JSONObject payTypeRow = new JSONObject();
        payTypeRow.put("title", "支付方式：");
        payTypeRow.put("rightTitle", TextFormatUtils.getPayType(orderJson.getInteger("payType")));
        payTypeRow.put("isLast", true);
        allDiscounts.add(payTypeRow);
        if (openType == 2) {
            JSONObject pointsRow = new JSONObject();
            pointsRow.put("title", "线上接单获得积分：");
            // The points value comes from the launch intent, not from the order response.
            String points = getIntent().getStringExtra("integral");
            pointsRow.put("rightTitle", points);
            pointsRow.put("isLast", true);
            allDiscounts.add(pointsRow);
        }
    }

    /**
     * Sends the trim request with the launching intent's uid. A failure leaves the screen open
     * with a message, and a success closes it through onTrimSuccess.
     */
    private void trimOrder() {
        progressDialog.show();
        String uid = getIntent().getStringExtra("uid");
        orderService.setTrimOrder(orderId, uid, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                onTrimSuccess();
            }

            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                onTrimFailed(message);
            }
        });
    }

    /**
     * Sorts the activity's gifts into groups by sourceType. Sources 0 (scene 0 only), 4 and 5 are
     * joined with "、", while sources 1, 2 and 3 keep the last name seen. Each group's row is then
     * hidden when empty, and one divider is removed after the last filled group.
     */
    private void bindGiftSection(JSONObject data) {
        if (data == null) return;
        giftSectionLayout.setVisibility(View.VISIBLE);
        staffLayout.setVisibility(View.GONE);
        JSONObject result = data.getJSONObject("result");
        String item = "";
        String product = "";
        String service = "";
        String gift = "";
        String collection = "";
        String shopCard = "";
        boolean isNotEmpty = TextFormatUtils.listIsNotEmpty(result.getJSONArray("giftList"));
        int itemVisibleType = 0;
        if (isNotEmpty) {
            for (int i = 0; i < result.getJSONArray("giftList").size(); i++) {
                // A missing sourceType or sceneType counts as 0, so an untyped gift is treated as
                // a scene-0 item gift.
                int giftSourceType = result.getJSONArray("giftList").getJSONObject(i).getInteger("sourceType") == null ? 0 : result.getJSONArray("giftList").getJSONObject(i).getInteger("sourceType");
                int giftSceneType = result.getJSONArray("giftList").getJSONObject(i).getInteger("sceneType") == null ? 0 : result.getJSONArray("giftList").getJSONObject(i).getInteger("sceneType");
                String giftName = result.getJSONArray("giftList").getJSONObject(i).getString("giftName");
                switch (giftSourceType) {
                    case 0:
                        if (!TextUtils.isEmpty(giftName) && giftSceneType == 0) {
                            item = item + (TextUtils.isEmpty(item) ? "" : "、") + giftName;
                        }
                        break;
                    case 1:
                        // Cases 1, 2 and 3 assign rather than append, so with several gifts of one
                        // of these sources only the last name shows.
                        product = giftName;
                        break;
                    case 2:
                        gift = giftName;
                        break;
                    case 3:
                        service = giftName;
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(giftName)) {
                            collection = collection + (TextUtils.isEmpty(collection) ? "" : "、") + giftName;
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(giftName)) {
                            shopCard = shopCard + (TextUtils.isEmpty(shopCard) ? "" : "、") + giftName;
                        }
                        break;
                }
            }
        } else {
            // With no gifts the coupon block is hidden here. The per-group checks below then hide
            // the rest, since every group string stays empty.
            giftCouponLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item)) {
            giftItemText.setText(item);
            itemVisibleType = 1;
        } else {
            giftItemLayout.setVisibility(View.GONE);
        }
        // Each of the three single-name sources has its own row: product uses giftCouponRow,
        // service uses giftCardRow, and gift uses giftCollectionLayout. The enclosing block shows
        // when any of them is set.
        if (!TextUtils.isEmpty(product) || !TextUtils.isEmpty(service) || !TextUtils.isEmpty(gift)) {
            giftProductText.setText(TextUtils.isEmpty(product) ? "" : product);
            giftCouponRow.setVisibility(TextUtils.isEmpty(product) ? View.GONE : View.VISIBLE);
            giftServiceText.setText(TextUtils.isEmpty(service) ? "" : service);
            giftCardRow.setVisibility(TextUtils.isEmpty(service) ? View.GONE : View.VISIBLE);
            giftCouponText.setText(TextUtils.isEmpty(gift) ? "" : gift);
            giftCollectionLayout.setVisibility(TextUtils.isEmpty(gift) ? View.GONE : View.VISIBLE);
            itemVisibleType = 2;
        } else {
            giftProductLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(collection)) {
            giftCollectionText.setText(collection);
            itemVisibleType = 3;
        } else {
            giftServiceLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopCard)) {
            giftOtherText.setText(shopCard);
            itemVisibleType = 4;
        } else {
            giftOtherLayout.setVisibility(View.GONE);
        }
        // itemVisibleType keeps the last filled group in the order item 1, single-name 2,
        // collection 3, shop card 4. With items and a product filled it ends at 2 and giftDivider2
        // is hidden; at 4 or 0 no divider changes.
        if (itemVisibleType == 3) {
            giftDivider3.setVisibility(View.GONE);
        } else if (itemVisibleType == 2) {
            giftDivider2.setVisibility(View.GONE);
        } else if (itemVisibleType == 1) {
            giftDivider1.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the goods discount rows in the bottom grid with the total taken from reduceAmount, or
     * hides the section when no row had a positive discount.
     */
    private void bindDiscountSection(List<NamedDetail> discountList) {
        RelativeLayout layout = binding.bottomLayout;
        if (TextFormatUtils.listIsNotEmpty(discountList)) {
            layout.setVisibility(View.VISIBLE);
            OrderDiscountsDetailAdapter discountsAdapter = new OrderDiscountsDetailAdapter(discountList);
            binding.gridView.setAdapter(discountsAdapter);
            binding.priceText.setText(MessageFormat.format("优惠合计：¥{0}", CommonUtils.getFloatValue(Float.valueOf(orderJson.getFloatValue(
                    "reduceAmount")))));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the payment channels with a positive paid amount and the paid total. isPayMoney
     * selects the total field: shouldAmount on the goods path, appActualTotal on the settled
     * service path. The section is hidden when actualInfoList is empty.
     */
    private void bindActualPaySection(boolean isPayMoney) {
        RelativeLayout layout = binding.contentLayout;
        JSONArray actualInfoList = orderJson.getJSONArray("actualInfoList");
        if (TextFormatUtils.listIsNotEmpty(actualInfoList)) {
            layout.setVisibility(View.VISIBLE);
            List<NamedDetail> paymentData = new ArrayList<>();
            for (int i = 0; i < actualInfoList.size(); i++) {
                JSONObject bean = actualInfoList.getJSONObject(i);
                if (bean != null) {
                    // Channels with a paid amount of 0 or below are skipped, although their
                    // entries still decide that the section is shown.
                    if (bean.getFloatValue("appActualAmount") > 0) {
                        // 只显示大于0的实付
                        NamedDetail namedDetail = new NamedDetail();
                        int payType = bean.getIntValue("discountType");
                        String name = bean.getString("discountName");
                        namedDetail.setType(1);
                        namedDetail.setName(name + "支付");
                        float giveBalance = bean.getFloatValue("giveBalance");
                        float selfBalance = bean.getFloatValue("selfBalance");
                        StringBuilder builder = new StringBuilder();
                        // With no split balance the row shows the whole paid amount. selfBalance
                        // 80 with giveBalance 20 instead gives a card-balance line of 80 and,
                        // below it, a gift-balance line of 20, each formatted by getFloatValue.
                        if (selfBalance == 0 && giveBalance == 0) {
                            builder.append("共支付").append(CommonUtils.getFloatValue(
                                    Float.valueOf(bean.getFloatValue("appActualAmount")))).append("元");
                        } else {
                            if (selfBalance > 0) {
                                builder.append("卡金支付").append(CommonUtils.getFloatValue(Float.valueOf(selfBalance))).append("元");
                            }
                            if (giveBalance > 0) {
                                if (builder.length() > 0) {
                                    builder.append("\n");
                                }
                                builder.append("赠金支付").append(CommonUtils.getFloatValue(Float.valueOf(giveBalance))).append("元");
                            }
                        }
                        namedDetail.setDetails(builder.toString());
                        paymentData.add(namedDetail);
                    }
                }
            }
            OrderDiscountsDetailAdapter discountsAdapter = new OrderDiscountsDetailAdapter(paymentData);
            binding.listView.setAdapter(discountsAdapter);
            float actualPayTotal = orderJson.getFloatValue(isPayMoney ? "shouldAmount" : "appActualTotal");
            String hintText = CommonUtils.getFloatValue(actualPayTotal);
            binding.titleText.setText(MessageFormat.format("实付合计：¥{0}", hintText));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one discount row per service item that has at least one positive reduction, one line
     * per reduction. The section total comes from appDiscountTotal, not from adding up the lines.
     */
    private void bindSettledItems() {
        List<NamedDetail> namedDetails = new ArrayList<>();
        JSONArray orderItems = orderJson.getJSONArray("orderItems");
        if (TextFormatUtils.listIsNotEmpty(orderItems)) {
            for (int j = 0; j < orderItems.size(); j++) {
                JSONObject orderItem = orderItems.getJSONObject(j);
                JSONArray detailVOList = orderItem.getJSONArray("detailVOList");
                NamedDetail namedDetail = new NamedDetail();
                namedDetail.setType(0);
                namedDetail.setName(orderItem.getString("itemName"));
                StringBuilder builder = new StringBuilder();
                if (TextFormatUtils.listIsNotEmpty(detailVOList)) {
                    for (int i = 0; i < detailVOList.size(); i++) {
                        JSONObject object = detailVOList.getJSONObject(i);
                        float appReduceAmount = object.getFloatValue("appReduceAmount");
                        if (CommonUtils.getDecimal2Value(appReduceAmount) > 0) {
                            int discountType = object.getIntValue("discountType");
                            String discountName = object.getString("discountName");
                            float giveBalance = object.getFloatValue("giveBalance");
                            // For discountType 3 the gift balance is added to the reduction: 10
                            // reduced plus 5 gift balance shows 15. For other types the gift
                            // balance is ignored.
                            giveBalance = discountType == 3 ? giveBalance : 0;
                            String amount = CommonUtils.getFloatValue(appReduceAmount + giveBalance);
                            if (TextUtils.isEmpty(builder)) {
                                builder = new StringBuilder(discountName + "优惠" + amount + "元");
                            } else {
                                builder.append("\n").append(discountName).append("优惠")
                                        .append(amount).append("元");
                            }
                        }
                    }
                }
                String details = builder.toString();
                if (!TextUtils.isEmpty(details)) {
                    namedDetail.setDetails(details);
                    namedDetails.add(namedDetail);
                }
            }
        }
        RelativeLayout layout = binding.bottomLayout;
        if (TextFormatUtils.listIsNotEmpty(namedDetails)) {
            layout.setVisibility(View.VISIBLE);
            OrderDiscountsDetailAdapter discountsAdapter = new OrderDiscountsDetailAdapter(namedDetails);
            binding.gridView.setAdapter(discountsAdapter);
            float discount = orderJson.getFloatValue("appDiscountTotal");
            binding.priceText.setText(MessageFormat.format("优惠合计：¥{0}", CommonUtils.getFloatValue(Float.valueOf(discount))));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 9527) {
                ProcessItem entity = JSON.parseObject(data.getStringExtra("data"), ProcessItem.class);
                if (entity != null) {
                    if (orderType > 0) {
                        applyPercentPlan(entity);
                    } else {
                        applyPercentPlanForGoods(requestCode, entity);
                    }
                }
            } else if (resultCode == 9528) {
                String jsonStr = data.getStringExtra("manual_data");
                JSONObject result = JSON.parseObject(jsonStr);
                // A missing or unparsable manual split returns before needRefresh is set, so no
                // refresh broadcast follows.
                if (result == null) return;
                JSONArray manualModels = result.getJSONArray("setAmortizationModelList");
                if (manualModels == null) return;
                List<EmployeeAmount> amountBeans = manualModels.toJavaList(EmployeeAmount.class);
                if (amountBeans != null) {
                    saveAssignPercent(amountBeans);
                }
            }
            // Marks the next successful load to decide whether to send the no-allot refresh
            // broadcast.
            needRefresh = true;
        }
    }

    /**
     * 保存指定提成
     */
    private void saveAssignPercent(List<EmployeeAmount> amountBeans) {
        // Saves a manual split for the row at selectedIndex. Each entry is stamped with that row's
        // itemId and with one description built from the whole list, and the reply goes to
        // percentCallback, which reloads the detail.
        progressDialog.show();
        JSONObject itemBean = itemAdapter.getData().get(selectedIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("sourceId", orderId);
        params.put("sourceType", 0);
        params.put("state", 0);
        String percentStr = EmployeeAmount.getPercentStr(amountBeans);
        for (EmployeeAmount setAmortizationModelBean : amountBeans) {
            setAmortizationModelBean.setItemId(itemBean.getString("itemId"));
            setAmortizationModelBean.setPercentDesc(percentStr);
        }
        params.put("assignPercentAchievementList", amountBeans);
        orderService.createPercentAchievement(params, percentCallback);
    }

    /**
     * 查询提成说明后更新商品订单提成
     */
    private void applyPercentPlan(ProcessItem entity) {
        // The plan name shows at once, while the description waits for the server reply. orderType
        // maps to percentType 2→3, 3→1, 6→2, the same mapping onClick sends to the picker.
        percentNameText.setText(entity.getName());
        int percentType = 0;
        if (orderType == 2) {
            percentType = 3;
        } else if (orderType == 3) {
            percentType = 1;
        } else if (orderType == 6) {
            percentType = 2;
        }
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONArray dtoJSONList = new JSONArray();
        JSONObject dtoJSON = new JSONObject();
        dtoJSON.put("isMemberCard", 0);
        dtoJSON.put("itemId", itemId);
        dtoJSON.put("isHelp", 0);
        dtoJSON.put("percentType", percentType);
        dtoJSON.put("percentPlanId", entity.getId());
        List<PercentProcess> percentProcessList = entity.getPercentProcessList();
        JSONArray array = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(percentProcessList)) {
            for (PercentProcess bean : percentProcessList) {
                String employeeId = bean.getEmployeeId();
                // Process entries without an employee are left out of the request;
                // updateGoodsOrderEmployeePercent skips the same entries.
                if (TextUtils.isEmpty(employeeId)) continue;
                JSONObject infoJSON = new JSONObject();
                infoJSON.put("employeeId", employeeId);
                infoJSON.put("isEarmark", bean.getIsEarmark());
                infoJSON.put("isMain", bean.getIsMain());
                infoJSON.put("processId", bean.getProcessId());
                array.add(infoJSON);
            }
        }
        dtoJSON.put("processInfoList", array);
        dtoJSONList.add(dtoJSON);
        params.put("percentProcessInfoDtos", dtoJSONList);
        orderService.getPercentDesc(params, new HttpResultObserver<BaseModel<List<JSONObject>>>() {
            @Override
            protected void onSuccess(BaseModel<List<JSONObject>> data) {
                if (isFinishing() || isDestroyed()) return;
                // Only the first result is used, because this request holds a single item. An
                // empty result list stops the chain, so nothing is saved.
                List<JSONObject> itemBeanList = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(itemBeanList)) {
                    JSONObject jsonObject = itemBeanList.get(0);
                    String percentDesc = jsonObject.getString("percentDesc");
                    entity.setPercentDesc(percentDesc);
                    percentDescText.setText(percentDesc);
                    percentDescText.setVisibility(View.VISIBLE);
                    updateGoodsOrderEmployeePercent(entity);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CheckOrderDetailActivity.this, message, 3);
            }
        });
    }

    /**
     * 查询提成说明后更新订单提成
     */
    private void applyPercentPlanForGoods(final int requestCode, final ProcessItem entity) {
        // Returns before any request when no detail has loaded, since the member-card check and
        // the row lookup need orderJson and the adapter rows.
        if (orderJson == null) return;
        progressDialog.show();
        JSONArray discounts = orderJson.getJSONArray("orderDiscounts");
        boolean isMemberCard = false;
        // The plan counts as a member-card plan when any order discount has discountType 3; the
        // first match ends the scan.
        if (TextFormatUtils.listIsNotEmpty(discounts)) {
            for (int j = 0; j < discounts.size(); j++) {
                int discountType = discounts.getJSONObject(j).getIntValue("discountType");
                if (discountType == 3) {
                    isMemberCard = true;
                    break;
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONArray dtoJSONList = new JSONArray();
        JSONObject itemBean = itemAdapter.getData().get(selectedIndex);
        // Uses the same rule as openAmortizationEditor: a row with itemType is a service item,
        // keyed by itemId with percentType 0; otherwise it is goods, keyed by goodsId with
        // percentType 4.
        boolean isService = itemBean.getInteger("itemType") != null;
        final String bizId = isService ? itemBean.getString("itemId") : itemBean.getString("goodsId");
        JSONObject dtoJSON = new JSONObject();
        dtoJSON.put("isMemberCard", isMemberCard ? 1 : 0);
        dtoJSON.put("itemId", bizId);
        dtoJSON.put("isHelp", entity.getIsHelp());
        dtoJSON.put("percentType", isService ? 0 : 4);
        dtoJSON.put("percentPlanId", entity.getId());
        List<PercentProcess> percentProcessList = entity.getPercentProcessList();
        JSONArray array = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(percentProcessList)) {
            for (PercentProcess bean : percentProcessList) {
                String employeeId = bean.getEmployeeId();
                if (TextUtils.isEmpty(employeeId)) continue;
                JSONObject infoJSON = new JSONObject();
                infoJSON.put("employeeId", employeeId);
                infoJSON.put("isEarmark", bean.getIsEarmark());
                infoJSON.put("isMain", bean.getIsMain());
                infoJSON.put("processId", bean.getProcessId());
                array.add(infoJSON);
            }
        }
        dtoJSON.put("processInfoList", array);
        dtoJSONList.add(dtoJSON);
        params.put("percentProcessInfoDtos", dtoJSONList);
        orderService.getPercentDesc(params, new HttpResultObserver<BaseModel<List<JSONObject>>>() {
            @Override
            protected void onSuccess(BaseModel<List<JSONObject>> data) {
                if (isFinishing() || isDestroyed()) return;
                List<JSONObject> itemBeanList = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(itemBeanList)) {
                    for (JSONObject bean : itemBeanList) {
                        // Picks the result whose itemId equals the id that was sent. Code 100
                        // (service rows) saves with updateOrderPercent, and any other code with
                        // updateGoodsOrderEmployeePercent.
                        if (!bean.get("itemId").equals(bizId)) continue;
                        String percentDesc = bean.getString("percentDesc");
                        entity.setPercentDesc(percentDesc);
                        if (requestCode == 100) {
                            updateOrderPercent(entity);
                        } else {
                            updateGoodsOrderEmployeePercent(entity);
                        }
                        break;
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CheckOrderDetailActivity.this, message, 3);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated taps are dropped before any branch runs, so the super call above still
        // sees them.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (v.getId() == R.id.merchant_page_side_layout_edit_button) {
            showTrimDialog();
        } else if (v.getId() == R.id.merchant_page_header_layout_avatar_view) {
            if (orderJson == null) return;
            String uid = orderJson.getString("uid");
            // A blank uid or "0" means there is no member record to open, so a message is shown
            // instead.
            if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
                ToastUtils.showToast(this, "暂无该顾客详情", 3);
                return;
            }
            Intent intent = new Intent(this, MemberMangmentDetailsActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("mobile", orderJson.getString("mobile"));
            intent.putExtra("storeId", orderJson.getString("storeId"));
            intent.putExtra("orderId", orderJson.getString("id"));
            intent.putExtra("craftsmanId", orderJson.getString("craftsmanId"));
            startActivity(intent);
        } else if (v.getId() == R.id.nav_bar_set_percent_button) {
            // Opens the picker for the card itself with request code 100. onActivityResult sends
            // its result to applyPercentPlan, because this button is reached on card orders.
            if (TextUtils.isEmpty(itemId)) return;
            int percentType = 0;
            if (orderType == 2) {
                percentType = 3;
            } else if (orderType == 3) {
                percentType = 1;
            } else if (orderType == 6) {
                percentType = 2;
            }
            startActivityForResult(new Intent(this, SelectAmortizationActivity.class).putExtra("itemId", itemId)
                    .putExtra("type", percentType).putExtra("orderId", orderId)
                    .putExtra("percentId", percentId), 100);
        }
    }

    /**
     * Shared reply handler for the three commission saves. On success it shows a message, sends
     * the web-refresh broadcast and reloads the detail; that reload shows the progress dialog
     * again, and the loader dismisses it. On failure it only dismisses and reports.
     */
    private final HttpResultObserver<BaseModel<String>> percentCallback =
            new HttpResultObserver<BaseModel<String>>() {
                @Override
                protected void onSuccess(BaseModel<String> data) {
                    if (isFinishing() || isDestroyed()) return;
                    ToastUtils.showToast(CheckOrderDetailActivity.this, "设置成功");
                    sendBroadcast(new Intent("prilarex.xinmei.refresh.web"));
                    refreshOrderDetail();
                }

                @Override
                protected void onFailure(String message) {
                    if (isFinishing() || isDestroyed()) return;
                    progressDialog.dismiss();
                    ToastUtils.showToast(CheckOrderDetailActivity.this, message, 2);
                }
            };

    /**
     * 订单商品设置提成方案
     */
    public void updateGoodsOrderEmployeePercent(ProcessItem entity) {
        // This type code uses a different mapping from percentType: 2→3, 3→2, 6→1, with 0
        // otherwise. Changing one mapping does not change the other.
        int modelType = 0;
        if (orderType == 2) {
            modelType = 3;
        } else if (orderType == 3) {
            modelType = 2;
        } else if (orderType == 6) {
            modelType = 1;
        }
        String itemCode = "";
        // The goodsId comes from the selected row when the adapter has rows. The card branches of
        // loadCardOrderDetail never fill the adapter, so for those orders goodsId is left out of
        // each entry.
        if (itemAdapter != null && TextFormatUtils.listIsNotEmpty(itemAdapter.getData())) {
            JSONObject itemBean = itemAdapter.getData().get(selectedIndex);
            itemCode = itemBean.getString("goodsId");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("goodsOrderId", orderId);
        params.put("type", modelType);
        JSONArray dtoList = new JSONArray();
        List<PercentProcess> percentProcessList = entity.getPercentProcessList();
        for (PercentProcess percentProcess : percentProcessList) {
            if (TextUtils.isEmpty(percentProcess.getEmployeeId())) continue;
            JSONObject object = new JSONObject();
            object.put("employeeId", percentProcess.getEmployeeId());
            object.put("percentId", entity.getId());
            object.put("percentName", entity.getName());
            object.put("percentDesc", entity.getPercentDesc());
            if (!TextUtils.isEmpty(itemCode)) object.put("goodsId", itemCode);
            object.put("percentProcessId", percentProcess.getProcessId());
            dtoList.add(object);
        }
        params.put("dtoList", dtoList);
        orderService.updateGoodsOrderEmployeePercent(params, percentCallback);
    }

    /**
     * 更新提成方案信息
     */
    private void updateOrderPercent(ProcessItem entity) {
        // The dialog may already be showing from applyPercentPlanForGoods, so it is shown only
        // when hidden.
        if (!progressDialog.isShowing()) progressDialog.show();
        // Every entry gets the itemId of the row at selectedIndex, together with the role flags
        // and the plan's description filled in by the preceding description request.
        JSONObject orderInfo = itemAdapter.getData().get(selectedIndex);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONArray dtoJSONList = new JSONArray();
        for (PercentProcess bean : entity.getPercentProcessList()) {
            String employeeId = bean.getEmployeeId();
            if (TextUtils.isEmpty(employeeId)) continue;
            JSONObject object = new JSONObject();
            object.put("employeeId", employeeId);
            object.put("percentId", entity.getId());
            object.put("percentName", entity.getName());
            object.put("percentDesc", entity.getPercentDesc());
            object.put("itemId", orderInfo.getString("itemId"));
            object.put("percentProcessId", bean.getProcessId());
            object.put("isMain", bean.getIsMain());
            object.put("isEarmark", bean.getIsEarmark());
            dtoJSONList.add(object);
        }
        params.put("dtoList", dtoJSONList);
        orderService.updateOrderPercent(params, percentCallback);
    }

    private void loadItemAssignPercents() {
        // Fetches manual splits keyed by itemId. Matching rows get the split, a description built
        // from it and the fixed manual-plan name, and rows without an entry keep their values.
        // needRefresh then decides whether to broadcast.
        progressDialog.show();
        orderService.queryItemAssignPercentList(orderId, new HttpResultObserver<BaseModel<Map<String, List<EmployeeAmount>>>>() {
            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CheckOrderDetailActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Map<String, List<EmployeeAmount>>> itemBean) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                Map<String, List<EmployeeAmount>> manualMap = itemBean.getResult();
                boolean packagePercent = true;
                // A null or empty map leaves the rows untouched and skips the list refresh, but
                // the needRefresh check below still runs.
                if (manualMap != null && !manualMap.isEmpty()) {
                    for (JSONObject itemObject : itemAdapter.getData()) {
                        String itemId = itemObject.getString("itemId");
                        List<EmployeeAmount> list = manualMap.get(itemId);
                        if (list != null) {
                            itemObject.put("setAmortizationModelList", list);
                            itemObject.put("percentDesc", EmployeeAmount.getPercentStr(list));
                            itemObject.put("percentName", "指定提成");
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                }
                // packagePercent stays true when no row has an empty plan name, including when the
                // adapter holds no rows, and in that case the no-allot broadcast is sent.
                if (needRefresh) {
                    needRefresh = false;
                    // 所有项目都已设置提成时才通知刷新
                    for (JSONObject object : itemAdapter.getData()) {
                        String percentName = object.getString("percentName");
                        if (TextUtils.isEmpty(percentName)) {
                            packagePercent = false;
                            break;
                        }
                    }
                    if (packagePercent) {
                        Intent intent = new Intent("prilarex.xinmei.refresh.no.allot");
                        intent.putExtra("orderId", orderId);
                        sendBroadcast(intent);
                    }
                }
            }
        });
    }

    /**
     * Renders two row kinds from one list. Rows flagged isLast show title and rightTitle as given.
     * Other rows are discounts labelled through the string array by discountType, so that value
     * must be a valid index into the array.
     */
    static class DiscountAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
        /**
         * Discount labels read once from resources when the adapter is built.
         */
        private final String[] discountNames;
        private int discountType;
        private float storeDiscount;

        DiscountAdapter(Context context) {
            super(R.layout.order_detail_item_discount);
            discountNames = context.getResources().getStringArray(R.array.discount_type_payment_total);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            if (item.getBooleanValue("isLast")) {
                helper.setText(R.id.discountType_text, item.getString("title"))
                        .setText(R.id.discount_text, item.getString("rightTitle"));
            } else {
                int type = item.getIntValue("discountType");
                // On a price-revised order (flag 1) the type-0 discount shows the store discount
                // passed to setDiscount rather than the row's own amount. MessageFormat formats
                // that float with the locale's number format, so 12.5 prints as 12.5.
                if ((discountType == 1) && (type == 0)) {
                    helper.setText(R.id.discountType_text, discountNames[type] + "抵扣")
                            .setText(R.id.discount_text, MessageFormat.format(
                                    "-¥{0}", storeDiscount));
                } else {
                    // Type 3 discounts show their actualAmount and other types their
                    // discountAmount, each formatted to two decimals by getDecimal2PointValue.
                    String discountKey = type == 3 ? "actualAmount" : "discountAmount";
                    helper.setText(R.id.discountType_text, discountNames[type] + "抵扣")
                            .setText(R.id.discount_text, MessageFormat.format(
                                    "-¥{0}", CommonUtils.getDecimal2PointValue(item.getString(discountKey))));

                }
            }
        }

        /**
         * Sets the revised-price flag and store discount used by convert. Rows already bound do
         * not rebind, so this must be called before setNewData, as loadOrderDetail does.
         */
        public void setDiscount(int discountType, float storeDiscount) {
            this.discountType = discountType;
            this.storeDiscount = storeDiscount;
        }
    }
}
