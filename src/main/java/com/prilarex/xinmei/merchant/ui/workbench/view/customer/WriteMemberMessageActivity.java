/*
 * Tops up a customer's offline member card, or, when typeFlag is 2, adds a member looked up by
 * mobile. initData reads the customer and store from the launching Intent, binds the views and the
 * card list, then loadMemberCards fetches the store's cards, narrowed to one preselected card when
 * an id was passed. Tapping a card runs selectCard, which fills the shared fields selectedCardId,
 * rechargeAmount and giftAmount. The confirm dialog and submitRecharge later read those fields. An
 * operator picked in ChangeBarberActivity comes back through onActivityResult, and a confirmed
 * recharge is posted, broadcast for reload and followed by closing the page.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantDetailBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.WriteMemberMessageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员卡充值页面
 */
public class WriteMemberMessageActivity extends BaseActivity<MerchantDetailBinding> {
    TextView confirmButton, storeNameHintView, mobileHintView, mobileText, orderNoText, orderTimeText, balanceView, giftHintView, operatorView;
    AvatarView avatarView;
    RelativeLayout cardSelectLayout;
    RecyclerView cardRecyclerView;
    /**
     * Page mode from the Intent extra of the same name. Value 2 switches the title and header
     * layout, queries cards by mobile instead of uid, and is passed to the adapter; only mode 0
     * closes the page when the store has no cards.
     */
    private int typeFlag = 0;
    private WriteMemberMessageAdapter memberAdapter;
    /**
     * Backs the adapter and is indexed by adapter click positions, so it must always be the same
     * list the adapter shows; it is replaced by the server result or by the filtered subset.
     */
    private List<MemberCardItem> memberCards;
    private String storeId;
    private String uid;
    /**
     * Card id from extra "id"; empty means every card is listed, otherwise the list is cut to the
     * matching card, which is preselected.
     */
    private String cardIdArg = "";
    private String storeName;
    private String mobile;
    private String avatarUrl;
    private String nickname;
    /**
     * Set by selectCard and reset when the selected card is tapped off; an empty id stops the
     * confirm flow.
     */
    private String selectedCardId = "", selectedCardName = "";
    /**
     * Filled from the picker result; the id is sent as employeeId and stays empty when no operator
     * was picked.
     */
    private String operatorId = "", operatorName = "";

    /**
     * Recharge amount of the selected card as returned by CommonUtils.getFloatValue; sent as
     * balance and parsed with Float.parseFloat for the receipt total.
     */
    private String rechargeAmount;
    /**
     * Gift amount of the selected card, added into the post-recharge balance shown in the confirm
     * dialog.
     */
    private Float giftAmount = 0F;

    /**
     * Copies the Intent values into the header; the view names do not match their content, for
     * example mobileText shows the nickname and orderTimeText the store name.
     */
    private void fillUserInfo() {
        avatarView.setAvatarUrl(avatarUrl);
        mobileText.setText(nickname);
        orderNoText.setText(mobile);
        orderTimeText.setText(storeName);
        storeNameHintView.setText(storeName);
        mobileHintView.setText(mobile);
    }

    /**
     * 会员卡充值提交
     */
    private void submitRecharge() {
        // The progress dialog is dismissed only in the callbacks, and only while the activity is
        // still alive.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("balance", rechargeAmount);
        params.put("cardId", selectedCardId);
        params.put("employeeId", operatorId);
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        // operator and operatorName come from stored preferences, separate from the employee
        // chosen on this page.
        params.put("operator", PreferenceUtils.getString("craftsmanId"));
        params.put("operatorName", PreferenceUtils.getString("realname"));
        params.put("storeId", storeId);
        new MerchantApi(ApiUrls.apiHost).update(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result) {
                // Skips UI work if the page closed while the request was in flight, since the
                // dialog and toasts need a live activity.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(WriteMemberMessageActivity.this, "充值成功", 1);
                // Tells pages listening for this action to reload their card data before this page
                // closes.
                sendBroadcast(new Intent("prilarex.xinmei.reload.update.clubcard"));
                // finish is delayed by AppConfig.delayMillis so the success toast can be seen
                // first.
                new Handler().postDelayed(() -> finish(), AppConfig.delayMillis);
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(WriteMemberMessageActivity.this, msg, 2);
            }
        });
    }

    /**
     * 获取线下卡类型列表
     */
    private void loadMemberCards() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        // 获取用户线下卡列表
        params.put("storeId", storeId);
        // Add-member mode identifies the customer by mobile; other modes use uid.
        if (this.typeFlag == 2) {
            params.put("mobile", mobile);
        } else {
            params.put("uid", uid);
        }
        new MerchantApi(ApiUrls.apiHost).getOfflineMemberCard(params, new HttpResultObserver<BaseModel<List<MemberCardItem>>>() {
            @Override
            protected void onSuccess(BaseModel<List<MemberCardItem>> data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                memberCards = data.getResult();
                if (TextFormatUtils.listIsNotEmpty(memberCards)) {
                    boolean isShowCard = false;
                    // With cardIdArg "c2" and results [c1, c2, c3], c2 is marked selected and
                    // selectCard(1) runs while memberCards is still the full list, so index 1 is
                    // right; the list then becomes [c2]. If nothing matches, the full list stays
                    // with no card selected.
                    if (cardIdArg.length() > 0) {
                        List<MemberCardItem> cardItems = new ArrayList<>();
                        for (int i = 0; i < memberCards.size(); i++) {
                            if (memberCards.get(i).getId().equals(cardIdArg)) {
                                memberCards.get(i).setSelected(true);
                                cardItems.add(memberCards.get(i));
                                selectCard(i);
                                isShowCard = true;
                            }
                        }
                        if (isShowCard) {
                            memberCards = cardItems;
                        }
                    }
                    memberAdapter.setNewData(memberCards);
                } else {
                    // An empty result closes the page only in mode 0; other modes keep the page
                    // open with an empty list.
                    if (typeFlag == 0) {
                        ToastUtils.showToast(WriteMemberMessageActivity.this, "该门店暂无会员卡，请联系管理员创建", 2);
                        new Handler().postDelayed(() -> finish(), AppConfig.delayMillis);
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(WriteMemberMessageActivity.this, msg, 2);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        confirmButton = binding.statusBar.confirmRechargeButton;
        storeNameHintView = binding.orderStatusText;
        mobileHintView = binding.dateText;
        avatarView = binding.avatar;
        mobileText = binding.addressText;
        orderNoText = binding.tagText;
        orderTimeText = binding.amountText;
        cardSelectLayout = binding.bannerLayout;
        cardRecyclerView = binding.recyclerView;

        TextView priceText = binding.priceText;
        View dividerTop = binding.dividerTop;
        TextView titleText = binding.titleText;
        balanceView = binding.subtitleText;
        View dividerBottom = binding.dividerBottom;
        TextView countText = binding.countText;
        giftHintView = binding.nameText;

        RelativeLayout titleBarLayout = binding.statusBar.barLayout;
        ImageView itemAvatar = binding.navBar.iconImage;
        TextView itemName = binding.navBar.labelText;
        LinearLayout itemLayout = binding.navBar.itemLayout;
        operatorView = binding.remarkText;
        // Both views route their taps into onClick below.
        confirmButton.setOnClickListener(this);
        operatorView.setOnClickListener(this);
    }

    /**
     * 初始化会员卡列表
     */
    private void initRecyclerView() {
        cardRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter receives typeFlag at construction, so initData must parse the Intent before
        // calling this method.
        memberAdapter = new WriteMemberMessageAdapter(R.layout.template_order_confirm_one_select, this.typeFlag);
        cardRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> onCardChildClick(adapter, view, position));
    }

    /**
     * 列表子项选择
     *
     * @param adapter : 列表适配器
     * @param view    : 视图
     * @param pos     : 点击位置
     */
    private void onCardChildClick(BaseQuickAdapter adapter, View view, int pos) {
        int id = view.getId();
        if (id == R.id.card_layout) {
            // Tapping an unselected card first clears every flag, so the new choice replaces the
            // old one; tapping the selected card only toggles it off.
            if (!memberCards.get(pos).isSelected()) {
                for (int j = 0; j < memberCards.size(); j++) {
                    memberCards.get(j).setSelected(false);
                }
            }
            memberCards.get(pos).setSelected(!memberCards.get(pos).isSelected());
            // The whole list is redrawn because clearing the flags can change rows other than the
            // tapped one.
            adapter.notifyDataSetChanged();
            if (memberCards.get(pos).isSelected()) {
                selectCard(pos);
            } else {
                // Deselecting resets everything selectCard set, so the confirm check sees no card
                // and the balance shows ¥0.
                selectedCardId = "";
                selectedCardName = "";
                balanceView.setText(MessageFormat.format("¥{0}", "0"));
                giftHintView.setText("");
                rechargeAmount = "";
                giftAmount = 0F;
            }
        }
    }

    /**
     * Called from the dialog's confirm button; the dialog closes before the request starts.
     */
    private void onRechargeConfirmed(SweetAlertDialog sweetDialog) {
        sweetDialog.dismissWithAnimation();
        submitRecharge();
    }

    /**
     * Takes the card at pos in memberCards and stores its id, name, recharge and gift amounts; the
     * balance view gets a ¥ prefix that onClick strips again. With a nonzero gift the hint reads
     * 充{recharge}送{gift}, with zero gift it shows the recharge amount alone.
     */
    private void selectCard(int pos) {
        selectedCardId = memberCards.get(pos).getId();
        selectedCardName = memberCards.get(pos).getCardName();
        balanceView.setText(MessageFormat.format("¥{0}", CommonUtils.getFloatValue(memberCards.get(pos).getBalance())));
        rechargeAmount = CommonUtils.getFloatValue(memberCards.get(pos).getRechargeAmount());
        if (memberCards.get(pos).getGiftAmount() == 0) {
            giftHintView.setText(rechargeAmount);
        } else {
            giftHintView.setText(MessageFormat.format("充{0}送{1}", rechargeAmount, CommonUtils.getFloatValue(memberCards.get(pos).getGiftAmount())));
        }
        giftAmount = memberCards.get(pos).getGiftAmount();
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        confirmButton.setText("确认充值");
        // 接收上一页数据
        if (getIntent().getIntExtra("typeFlag", -1) != -1) {
            typeFlag = getIntent().getIntExtra("typeFlag", 0);
        }
        // Missing string extras become empty strings, so later length and isEmpty checks never see
        // null.
        cardIdArg = getIntent().getStringExtra("id") != null ? getIntent().getStringExtra("id") : "";
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        uid = getIntent().getStringExtra("uid") != null ? getIntent().getStringExtra("uid") : "";
        storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : "";
        mobile = getIntent().getStringExtra("mobile") != null ? getIntent().getStringExtra("mobile") : "";
        avatarUrl = getIntent().getStringExtra("headImgUrl") != null ? getIntent().getStringExtra("headImgUrl") : "";
        nickname = getIntent().getStringExtra("nickname") != null ? getIntent().getStringExtra("nickname") : "";
        // 显示页面title
        initToolbar(this, typeFlag == 2 ? "添加会员" : "会员充值");
        storeNameHintView.setVisibility(typeFlag == 2 ? View.VISIBLE : View.GONE);
        mobileHintView.setVisibility(typeFlag == 2 ? View.VISIBLE : View.GONE);
        // Add-member mode shows the store and mobile hints and hides the card selection area.
        cardSelectLayout.setVisibility(typeFlag == 2 ? View.GONE : View.VISIBLE);
        memberCards = new ArrayList<>();
        fillUserInfo();
        initRecyclerView();
        // 获取用户线下卡列表
        loadMemberCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 4 and non-null data are read; requestCode is not checked.
        if (resultCode == 4 && data != null) {
            // tagObj is a JSON object whose nickname and id become operatorName and operatorId;
            // the label changes only when a name is present.
            JSONObject jsonObject = JSON.parseObject(data.getStringExtra("tagObj"));
            operatorName = jsonObject.getString("nickname");
            operatorId = jsonObject.getString("id");
            if (!TextUtils.isEmpty(operatorName)) {
                operatorView.setText(operatorName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated taps are dropped so the picker or the dialog does not open twice.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.remarkText) {
            Intent intent = new Intent();
            intent.putExtra("pageType", 1);
            intent.putExtra("storeId", storeId);
            intent.setClass(this, ChangeBarberActivity.class);
            // Opens the picker for this store in pageType 1; its result comes back through
            // onActivityResult.
            this.startActivityForResult(intent, 4);
        } else if (id == R.id.titleView8) {
            // The current balance is recovered from the displayed text by removing the ¥ prefix.
            String balance = (balanceView.getText().toString().replace("¥", ""));
            // A card must be chosen before the amount is checked; either failure shows a toast and
            // stops.
            if (selectedCardId.length() == 0) {
                ToastUtils.showToast(this, "请选择充值会员卡类型", 3);
                return;
            } else if (TextUtils.isEmpty(rechargeAmount)) {
                ToastUtils.showToast(this, "请输入需充值金额", 3);
                return;
            }
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, 0)
                    .setTitleText("提示")
                    .setContentText("你正在进行会员卡充值，充值后不可修改，请确认以下信息。")
                    .setCancelText(getApplicationContext().getString(R.string.base_cancel))
                    .setConfirmText(getApplicationContext().getString(R.string.base_confirm))
                    .showCancelButton(true)
                    .setConfirmClickListener(sweetAlertDialog -> onRechargeConfirmed(sweetAlertDialog));
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            // Balance text ¥100, recharge 200 and gift 50 give 100 + 200 + 50 = 350 as the card
            // balance after recharge.
            alertDialog.showReceiptInfo(
                    "卡类型：" + selectedCardName,
                    "充值金额：¥" + rechargeAmount,
                    "赠送金额：¥" + CommonUtils.getFloatValue(giftAmount),
                    "充值后卡余额：¥" + CommonUtils.getFloatValue(Float.parseFloat(balance) + Float.parseFloat(rechargeAmount) + giftAmount),
                    "会员手机号码：" + mobile);
        }
    }
}
