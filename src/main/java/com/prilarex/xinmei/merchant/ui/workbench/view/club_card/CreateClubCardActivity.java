/*
 * Builds the screen that creates or edits a member club card. On start it reads the mode, store
 * and an optional card (as JSON) from the intent. It then fires two server requests, preset
 * amounts and card themes, behind one loading dialog, and in edit mode prefills every field from
 * the card. The user picks service items and coupons in other activities, whose results replace
 * the shared selection lists. saveCard validates the form, turns those lists and the switch states
 * into one parameter map, and submits it. A broadcast receiver drops a coupon from the current
 * selection when another screen reports it changed.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.databinding.ActivityCreateClubCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.ui.common.CommonSelectCouponActivity;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter.ItemAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter.MemberCardThemesAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CreateClubCardActivity extends BaseActivity<ActivityCreateClubCardBinding> {
    /**
     * Both tag adapters show preset amounts in a four-column grid; tapping a tag copies its amount
     * into the matching input field.
     */
    private TagSelectAdapter rechargeTagAdapter,giftTagAdapter;
    private List<ClubCardTheme> themeList;
    private MemberCardThemesAdapter themeAdapter;
    /**
     * selectedThemeId is set by a theme tap or by the edit prefill, and saveCard refuses to submit
     * while it is empty; storeId comes from the intent and falls back to an empty string.
     */
    private String selectedThemeId,storeId;
    /**
     * Taken from the "flag" extra: 0 means create, 1 means edit. It picks the title, header text
     * and success message, adds the card id to the request, and is passed straight to addCard.
     */
    private int mode = 0;
    RelativeLayout rlHeader;
    EditText etCardName;
    EditText etRechargeAmount;
    EditText etGiftAmount;
    TextView tvGoodsName;
    TextView tvHeader;
    TextView tvSave;
    TextView tvAgreementLink;
    EditText etDiscount;
    TextView tvAgree;
    RecyclerView rvRechargeTagList;
    RecyclerView rvGiftTagList;
    RecyclerView rvItemList;
    View rlItem;
    RecyclerView rvCouponList;
    RecyclerView rvThemeList;
    SwitchButton sbGiftDiscount;
    TextView tvGiftDiscount;
    SwitchButton sbBalanceBuyGoods;
    TextView tvBalanceBuyGoods;
    SwitchButton sbGiftGoods;
    TextView tvGiftGoods;
    TextView tvAddProject;
    TextView tvAddCoupon;
    /**
     * Replaced as a whole by the item picker result, or filled by the edit prefill; the minus and
     * plus buttons change each item's total in place.
     */
    private List<StoreBasicItemModel.ItemsBean> selectedItems;
    /**
     * Stays null until the prefill or the coupon picker sets it, so each reader checks it before
     * use.
     */
    private List<CouponInfo> selectedCoupons;
    private ItemAdapter serveItemAdapter;
    private BaseQuickAdapter<CouponInfo, BaseViewHolder> couponAdapter;
    /**
     * Filled from the amount config response and handed to the tag adapters as their data.
     */
    private List<LabelsBean> rechargeLabels, giftLabels;
    private MemberCardItem clubCard;
    private MerchantApi merchantApi;
    /**
     * configLoading and themesLoading are each cleared by their own request callback, and the
     * dialog closes only once both are false.
     */
    private boolean agreed = false, configLoading, themesLoading;

    /**
     * Puts the currency prefix from resources in front of the raw amount, so "100" becomes prefix
     * plus "100"; the tag click handlers strip the same prefix back off.
     */
    private LabelsBean makeLabel(String name) {
        LabelsBean label = new LabelsBean();
        label.setLabelName(getString(R.string.rmb_format) + name);
        label.setIsSelected(false);
        return label;
    }

    /**
     * Opens the data agreement page in the in-app web view, with the current timestamp added as a
     * query value so each open builds a different URL.
     */
    private void openDataAgreement() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", "data_agreement");
        intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html#/?type=3&timestemp=" + DateTimeUtils.getCurrTimeStemp());
        startActivity(intent);
    }

    // The loading dialog stays until both the config and the themes requests have finished.
    private void dismissLoadingIfDone() {
        if (!configLoading && !themesLoading) {
            progressDialog.dismiss();
        }
    }

    /**
     * Gives the gift grid an empty list to show until the amount config response fills giftLabels.
     */
    private List<LabelsBean> createEmptyLabelList() {
        return new ArrayList<>();
    }

    /**
     * Either outcome clears themesLoading before trying to close the shared dialog. If the
     * activity is already finishing, the callback returns at once and leaves the state alone.
     */
    private void loadMemberCardThemes() {
        merchantApi.getMemberCardThemes(new HttpResultObserver<BaseModel<List<ClubCardTheme>>>() {
            @Override
            protected void onFailure(String message) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                themesLoading = false;
                dismissLoadingIfDone();
                ToastUtils.showToast(CreateClubCardActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(final BaseModel<List<ClubCardTheme>> model) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                themesLoading = false;
                dismissLoadingIfDone();
                // The server list replaces themeList. When it is null or empty the adapter is left
                // untouched, so the theme grid shows nothing to tap and onThemeClick never indexes
                // into it.
                themeList = model.getResult();
                if (TextFormatUtils.listIsNotEmpty(themeList)) {
                    themeAdapter.setNewData(themeList);
                    // In edit mode selectedThemeId was already set by fillCardData, so the saved
                    // theme can only be highlighted here, once the list exists.
                    selectCurrentTheme();
                }
            }
        });
    }

    /**
     * Copies the binding's views into fields, turns the three option switches on by default, and
     * sends every clickable view to onClick.
     */
    private void bindViews() {
        rlHeader = binding.rlHeader;
        tvSave = binding.tvSave;
        tvAgreementLink = binding.tvAgreementLink;
        tvAgree = binding.tvAgree;
        rvRechargeTagList = binding.rvRechargeTagList;
        rvGiftTagList = binding.rvGiftTagList;
        rvItemList = binding.rvItemList;
        rvCouponList = binding.rvCouponList;
        rvThemeList = binding.rvThemeList;
        etDiscount = binding.etDiscount;
        tvHeader = binding.includeHeader.tvHeader;
        // This second assignment replaces the one above, so rlHeader refers to the included
        // header's layout, which initData then colours.
        rlHeader = binding.includeHeader.rlHeader;
        etCardName = binding.etCardName;
        etRechargeAmount = binding.etRechargeAmount;
        etGiftAmount = binding.etGiftAmount;
        tvGoodsName = binding.tvGoodsName;
        TextView tvItemName = binding.tvItemName;
        rlItem = binding.rlItem;
        tvAddCoupon = binding.tvAddCoupon;
        tvAddProject = binding.tvAddProject;
        sbGiftDiscount = binding.sbGiftDiscount;
        tvGiftDiscount = binding.tvGiftDiscount;
        // Each switch starts on; in edit mode fillCardData later sets it from the card's 1/0 flag,
        // and saveCard reads isOpened() to send 1 or 0.
        sbGiftDiscount.setOpened(true);
        // The listener moves the switch to its new state itself and updates the text beside it to
        // match, so the label always mirrors isOpened().
        sbGiftDiscount.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton sb) {
                sbGiftDiscount.toggleSwitch(false);
                tvGiftDiscount.setText("否");
            }

            @Override
            public void toggleToOn(SwitchButton sb) {
                sbGiftDiscount.toggleSwitch(true);
                tvGiftDiscount.setText("是");
            }
        });
        sbBalanceBuyGoods = binding.sbBalanceBuyGoods;
        tvBalanceBuyGoods = binding.tvBalanceBuyGoods;
        sbBalanceBuyGoods.setOpened(true);
        sbBalanceBuyGoods.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton sb) {
                sbBalanceBuyGoods.toggleSwitch(false);
                tvBalanceBuyGoods.setText("否");
            }

            @Override
            public void toggleToOn(SwitchButton sb) {
                sbBalanceBuyGoods.toggleSwitch(true);
                tvBalanceBuyGoods.setText("是");
            }
        });
        sbGiftGoods = binding.sbGiftGoods;
        tvGiftGoods = binding.tvGiftGoods;
        sbGiftGoods.setOpened(true);
        sbGiftGoods.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton sb) {
                sbGiftGoods.toggleSwitch(false);
                tvGiftGoods.setText("否");
            }

            @Override
            public void toggleToOn(SwitchButton sb) {
                sbGiftGoods.toggleSwitch(true);
                tvGiftGoods.setText("是");
            }
        });
        // Every view registered here, including binding.s and binding.q, goes to the shared
        // onClick, which switches on the view id.
        tvSave.setOnClickListener(this);
        tvAgreementLink.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        binding.s.setOnClickListener(this);
        tvHeader.setOnClickListener(this);
        binding.q.setOnClickListener(this);
        tvAddCoupon.setOnClickListener(this);
        tvAddProject.setOnClickListener(this);
    }

    private void initRecyclerViews() {
        // Recharge presets use a four-column grid; the theme list further down uses three.
        rvRechargeTagList.setLayoutManager(new MyGridLayoutManager(this, 4));
        rechargeTagAdapter = new TagSelectAdapter(this, true, true);
        rvRechargeTagList.setAdapter(rechargeTagAdapter);
        rechargeTagAdapter.setViewItemPage(true);
        rechargeTagAdapter.setOnItemClickListener((view, i, labelName) -> onRechargeTagSelected(view, i, labelName));
        rvGiftTagList.setLayoutManager(new MyGridLayoutManager(this, 4));
        giftTagAdapter = new TagSelectAdapter(this, true, true);
        rvGiftTagList.setAdapter(giftTagAdapter);
        giftTagAdapter.setOnItemClickListener((view, i, labelName) -> onGiftTagSelected(view, i, labelName));
        giftTagAdapter.setViewItemPage(true);
        // The gift grid gets an empty list at once, while the recharge grid gets its data only
        // when the config arrives.
        giftTagAdapter.setTagDatas(createEmptyLabelList());
        // Coupon rows reuse the service item layout but hide the code, minus, count and plus
        // views, so each row shows only the coupon name.
        couponAdapter = new BaseCompatAdapter<CouponInfo, BaseViewHolder>(R.layout.item_create_card_item_view) {
            @Override
            protected void convert(BaseViewHolder helper, final CouponInfo item) {
                helper.setText(R.id.tv_name, item.getCouponName())
                        .setGone(R.id.fl_er_code, false)
                        .setGone(R.id.iv_back, false)
                        .setGone(R.id.tv_num, false)
                        .setGone(R.id.iv_next, false);
            }
        };
        rvCouponList.setAdapter(couponAdapter);
        // Must exist before initData calls fillCardData, which clears this list and refills it.
        selectedItems = new ArrayList<>();
        rvItemList.setHasFixedSize(true);
        rvItemList.setNestedScrollingEnabled(false);
        rvItemList.setLayoutManager(new MyLinearLayoutManager(this));
        serveItemAdapter = new ItemAdapter(R.layout.item_create_card_item_view);
        rvItemList.setAdapter(serveItemAdapter);
        // Only the minus and plus buttons inside a row do something; onItemChildClick ignores
        // other child views.
        serveItemAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        rvThemeList.setLayoutManager(new MyGridLayoutManager(this, 3));
        themeAdapter = new MemberCardThemesAdapter(R.layout.item_club_card_theme_list);
        rvThemeList.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener((adapter, view, position) -> onThemeClick(adapter, view, position));
        etDiscount.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(9.9F, 1, this, false));
    }

    /**
     * Removes the currency prefix from the tapped label and moves the cursor to the end. For
     * example, prefix plus "200" writes "200" with the caret after the last digit.
     */
    private void onRechargeTagSelected(View view, int i, String labelName) {
        etRechargeAmount.setText(labelName.replace(getResources().getString(R.string.rmb_format), ""));
        etRechargeAmount.setSelection(etRechargeAmount.length());
    }

    private void onGiftTagSelected(View view, int i, String labelName) {
        etGiftAmount.setText(labelName.replace(getResources().getString(R.string.rmb_format), ""));
        etGiftAmount.setSelection(etGiftAmount.length());
    }

    /**
     * Reads the current count from the row's tv_num view rather than from the model, so it does
     * nothing if that row's view cannot be found. Integer.parseInt throws if the text is not a
     * whole number.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TextView tvNum = (TextView) adapter.getViewByPosition(rvItemList, position, R.id.tv_num);
        if (tvNum == null) {
            return;
        }
        String num = tvNum.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                // Pressing minus at count 1 deletes the item instead of going to 0. When the last
                // item goes, the list and its header section are hidden.
                if (Integer.parseInt(num) == 1) {
                    selectedItems.remove(position);
                    adapter.notifyDataSetChanged();
                    if (selectedItems.size() == 0) {
                        rvItemList.setVisibility(View.GONE);
                        rlItem.setVisibility(View.GONE);
                    }
                } else {
                    // Above 1, the model total and the shown count drop together: "3" becomes
                    // total 2 and text "2". saveCard later sends that total.
                    selectedItems.get(position).setTotal(Integer.parseInt(num) - 1);
                    tvNum.setText(String.valueOf(Integer.parseInt(num) - 1));
                }
                break;
            case R.id.iv_next:
                // Plus has no upper bound; "3" becomes total 4 and text "4".
                selectedItems.get(position).setTotal(Integer.parseInt(num) + 1);
                tvNum.setText(String.valueOf(Integer.parseInt(num) + 1));
                break;
            default:
                break;
        }
    }

    /**
     * Clears focus from all four inputs, then unmarks every theme and marks only the tapped one,
     * so at most one theme is ever selected. Its id is then stored for saveCard.
     */
    private void onThemeClick(BaseQuickAdapter adapter, View view, int position) {
        etCardName.clearFocus();
        etDiscount.clearFocus();
        etGiftAmount.clearFocus();
        etRechargeAmount.clearFocus();
        for (int i = 0; i < themeList.size(); i++) {
            themeList.get(i).setSeclect(false);
        }
        themeList.get(position).setSeclect(true);
        themeAdapter.notifyDataSetChanged();
        selectedThemeId = themeList.get(position).getThemeId();
    }

    /**
     * Asks the config endpoint for the "memberMoney" key. The result's value is a JSON array
     * string whose entries carry a type (0 for recharge, 1 for gift), a comma-separated listMoney
     * and a maxMoney cap.
     */
    private void loadRechargeConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", "memberMoney");
        merchantApi.queryConfigConst(params, new HttpResultObserver<BaseModel<ClubCardItem>>() {
            @Override
            protected void onFailure(String message) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // Clears this request's loading flag before any parsing, so a null or empty result
                // still lets the dialog close.
                configLoading = false;
                dismissLoadingIfDone();
                ToastUtils.showToast(CreateClubCardActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(BaseModel<ClubCardItem> model) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                configLoading = false;
                dismissLoadingIfDone();
                if (model == null) {
                    return;
                }
                ClubCardItem item = model.getResult();
                if (item == null || TextUtils.isEmpty(item.getValue())) {
                    return;
                }
                JSONArray valueArr = JSON.parseArray(item.getValue());
                // The recharge list is emptied before it is refilled, so running this again does
                // not repeat the tags.
                if (TextFormatUtils.listIsNotEmpty(rechargeLabels)) {
                    rechargeLabels.clear();
                }
                for (int i = 0; i < valueArr.size(); i++) {
                    // Each array entry is written back to JSON and parsed again as a JSONObject,
                    // which gives typed getters whatever class the element came back as.
                    JSONObject amountConfig = JSON.parseObject(JSON.toJSONString(valueArr.get(i)));
                    if (amountConfig.getInteger("type") == 0) {
                        if (!TextUtils.isEmpty(amountConfig.getString("listMoney"))) {
                            // listMoney "100,200,500" yields three tags, one per comma-separated
                            // piece, kept in server order.
                            for (int j = 0; j < amountConfig.getString("listMoney").split(",").length; j++) {
                                rechargeLabels.add(makeLabel(amountConfig.getString("listMoney").split(",")[j]));
                            }
                        }
                        rechargeTagAdapter.setTagDatas(rechargeLabels);
                        // maxMoney must parse as a float; it becomes the input cap, and the same
                        // figure is placed in the over-limit message.
                        etRechargeAmount.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(etRechargeAmount,
                                Float.parseFloat(amountConfig.getString("maxMoney")), 1, CreateClubCardActivity.this, "最大可充值金额为" + amountConfig.getString("maxMoney") + "元"));
                    } else if (amountConfig.getInteger("type") == 1) {
                        if (!TextUtils.isEmpty(amountConfig.getString("listMoney"))) {
                            for (int j = 0; j < amountConfig.getString("listMoney").split(",").length; j++) {
                                giftLabels.add(makeLabel(amountConfig.getString("listMoney").split(",")[j]));
                            }
                        }
                        giftTagAdapter.setTagDatas(giftLabels);
                        etGiftAmount.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(etGiftAmount,
                                Float.parseFloat(amountConfig.getString("maxMoney")), 1, CreateClubCardActivity.this, "最大可赠送金额为" + amountConfig.getString("maxMoney") + "元"));
                    }
                }
            }
        });
    }

    /**
     * Copies an existing card into the form for edit mode, marks the agreement as accepted, and
     * rebuilds the item and coupon lists. Numbers are formatted by CommonUtils.getFloatValue
     * before they are shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void fillCardData() {
        etCardName.setText(clubCard.getCardName());
        etRechargeAmount.setText(CommonUtils.getFloatValue(clubCard.getRechargeAmount()));
        etGiftAmount.setText(CommonUtils.getFloatValue(clubCard.getGiftAmount()));
        etDiscount.setText(CommonUtils.getFloatValue(clubCard.getDiscount()));
        // Only the id is stored here; the theme is highlighted later, when the themes response
        // calls selectCurrentTheme.
        selectedThemeId = clubCard.getThemeId();
        agreed = true;
        tvAgree.setSelected(true);
        if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
            selectedItems.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(clubCard.getMciList())) {
            // Each saved card item becomes an ItemsBean carrying the same category, id, name,
            // price, VIP price and total fields that saveCard sends back as mciList.
            for (int i = 0; i < clubCard.getMciList().size(); i++) {
                StoreBasicItemModel.ItemsBean data = new StoreBasicItemModel.ItemsBean();
                data.setCategory(clubCard.getMciList().get(i).getCategoryId());
                data.setCategoryName(clubCard.getMciList().get(i).getCategoryName());
                data.setId(clubCard.getMciList().get(i).getItemId());
                data.setName(clubCard.getMciList().get(i).getItemName());
                data.setPrice(clubCard.getMciList().get(i).getItemPrice());
                data.setVipPrice(clubCard.getMciList().get(i).getVipPrice());
                data.setTotal(clubCard.getMciList().get(i).getTotal());
                data.setRechargeGiftType(clubCard.getMciList().get(i).getRechargeGiftType());
                selectedItems.add(data);
            }
            serveItemAdapter.setNewData(selectedItems);
            rvItemList.setVisibility(View.VISIBLE);
            rlItem.setVisibility(View.VISIBLE);
        }
        // selectedCoupons takes the card's own list object, so later removals by the broadcast
        // receiver change that list.
        selectedCoupons = clubCard.getGiftCouponList();
        if (TextFormatUtils.listIsNotEmpty(selectedCoupons)) {
            rvCouponList.setVisibility(View.VISIBLE);
            couponAdapter.setNewData(selectedCoupons);
            tvAddCoupon.setText("继续添加");
        }
        // When isBuy is 1, the four inputs are disabled, the switches swallow every touch, and the
        // tag and theme click listeners are removed. The item and coupon buttons stay active.
        if (clubCard.getIsBuy() == 1) {
            etCardName.setEnabled(false);
            etRechargeAmount.setEnabled(false);
            etGiftAmount.setEnabled(false);
            etDiscount.setEnabled(false);
            // Returning true consumes the touch event, so the switch cannot be toggled by hand.
            sbGiftDiscount.setOnTouchListener((v, event) -> true);
            sbBalanceBuyGoods.setOnTouchListener((v, event) -> true);
            sbGiftGoods.setOnTouchListener((v, event) -> true);
            giftTagAdapter.setOnItemClickListener(null);
            rechargeTagAdapter.setOnItemClickListener(null);
            themeAdapter.setOnItemClickListener(null);
        }
        Integer isGiftDiscount = clubCard.getIsGiftDiscount();
        // Each switch and its label follow the card's flag: 1 means on, and any other value means
        // off.
        sbGiftDiscount.setOpened(isGiftDiscount == 1);
        tvGiftDiscount.setText(isGiftDiscount == 1 ? "是" : "否");
        Integer isBalanceBuyGoods = clubCard.getIsBalanceBuyGoods();
        sbBalanceBuyGoods.setOpened(isBalanceBuyGoods == 1);
        tvBalanceBuyGoods.setText(isBalanceBuyGoods == 1 ? "是" : "否");
        Integer isGiftGoods = clubCard.getIsGiftGoods();
        sbGiftGoods.setOpened(isGiftGoods == 1);
        tvGiftGoods.setText(isGiftGoods == 1 ? "是" : "否");
    }

    /**
     * Marks every theme whose id equals selectedThemeId. It does nothing when no id is set, and
     * skips themes that have no id.
     */
    private void selectCurrentTheme() {
        if (!TextUtils.isEmpty(selectedThemeId)) {
            for (int j = 0; j < themeList.size(); j++) {
                if (!TextUtils.isEmpty(themeList.get(j).getThemeId())) {
                    if (selectedThemeId.equals(themeList.get(j).getThemeId())) {
                        themeList.get(j).setSeclect(true);
                        themeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Checks, in this order, a non-blank name, a recharge amount, at least one of gift amount or
     * discount, a chosen theme and the agreement. It stops at the first failure with a toast, so
     * later checks and the request are skipped.
     */
    private void saveCard() {
        String name = etCardName.getText().toString();
        String rechargeAmount = etRechargeAmount.getText().toString();
        String giftAmount = etGiftAmount.getText().toString();
        String discount = etDiscount.getText().toString();
        if (name.trim().length() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.club_card_name_empty), 3);
            return;
        }
        if (rechargeAmount.length() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.club_card_recharge_amount_empty), 3);
            return;
        }
        // Gift amount and discount are alternatives: discount "8" with an empty gift amount
        // passes, and the gift amount is then sent as "0".
        if (giftAmount.length() == 0 && discount.length() == 0) {
            ToastUtils.showToast(this, getResources().getString(R.string.club_card_recharge_gift_empty), 3);
            return;
        }
        JSONArray mciList = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
            for (int j = 0; j < selectedItems.size(); j++) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("categoryId", selectedItems.get(j).getCategory());
                itemJson.put("categoryName", selectedItems.get(j).getCategoryName());
                itemJson.put("itemId", selectedItems.get(j).getId());
                itemJson.put("itemName", selectedItems.get(j).getName());
                itemJson.put("itemPrice", selectedItems.get(j).getPrice());
                itemJson.put("vipPrice", selectedItems.get(j).getVipPrice());
                itemJson.put("total", selectedItems.get(j).getTotal());
                mciList.add(itemJson);
            }
        }
        if (TextUtils.isEmpty(selectedThemeId)) {
            ToastUtils.showToast(this, getResources().getString(R.string.please_select_club_card_theme), 3);
            return;
        }
        if (!agreed) {
            ToastUtils.showToast(this, getResources().getString(R.string.club_card_agreement_explain), 3);
            return;
        }
        // An empty discount is sent as "0", which is possible here only when a gift amount was
        // entered.
        if (discount.length() == 0) {
            discount = "0";
        }
        JSONArray giftCouponList = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(selectedCoupons)) {
            for (CouponInfo couponInfo : selectedCoupons) {
                JSONObject couponJson = new JSONObject();
                couponJson.put("couponId", couponInfo.getCouponId());
                couponJson.put("couponName", couponInfo.getName());
                couponJson.put("rechargeGiftType", couponInfo.getRechargeGiftType());
                giftCouponList.add(couponJson);
            }
        }
        Map<String, Object> params = new HashMap<>();
        // The name is trimmed before sending; the amount strings go as typed.
        params.put("cardName", name.trim());
        params.put("discount", discount);
        params.put("giftAmount", TextUtils.isEmpty(giftAmount) ? "0" : giftAmount);
        // The operator id and name come from values saved in preferences.
        params.put("operator", PreferenceUtils.getString("craftsmanId"));
        params.put("operatorName", PreferenceUtils.getString("realname"));
        params.put("rechargeAmount", rechargeAmount);
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("themeId", selectedThemeId);
        // The item and coupon arrays are added only when they are non-empty, so an empty selection
        // leaves the key out of the request.
        if (TextFormatUtils.listIsNotEmpty(mciList)) {
            params.put("mciList", mciList);
        }
        if (TextFormatUtils.listIsNotEmpty(giftCouponList)) {
            params.put("giftCouponList", giftCouponList);
        }
        params.put("isGiftDiscount", sbGiftDiscount.isOpened() ? 1 : 0);
        params.put("isBalanceBuyGoods", sbBalanceBuyGoods.isOpened() ? 1 : 0);
        params.put("isGiftGoods", sbGiftGoods.isOpened() ? 1 : 0);
        // In edit mode the card id is added so the request targets the existing card.
        if (mode == 1) {
            params.put("id", clubCard.getId());
        }
        // The dialog closes in both callbacks, unless the activity is already finishing.
        progressDialog.show();
        merchantApi.addCard(
                mode,
                params,
                new HttpResultObserver<BaseModel<Object>>() {

                    private void finishActivity() {
                        finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(CreateClubCardActivity.this, message, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<Object> result) {
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(CreateClubCardActivity.this, mode == 0 ? "添加成功" : "编辑成功", 1);
                        // Tells other screens listening for this action to reload their club card
                        // data.
                        sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.clubcard"));
                        // The finish is delayed by AppConfig.delayMillis instead of happening at
                        // once, so the success toast appears while this screen is still showing.
                        new Handler().postDelayed(() -> finishActivity(), AppConfig.delayMillis);
                    }
                }
        );
    }


    /**
     * Order matters here. Views are bound before use, the label lists exist before the config
     * callback can fill them, and the adapters and selectedItems are built before the requests and
     * the prefill. Both loading flags are set before either request starts.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        rechargeLabels = new ArrayList<>();
        giftLabels = new ArrayList<>();
        merchantApi = new MerchantApi(ApiUrls.apiHost);
        mode = getIntent().getIntExtra("flag", 0);
        // Missing store name or id extras become empty strings; the card in "datas" is parsed only
        // when that extra is present.
        String storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : "";
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        if (getIntent().getStringExtra("datas") != null) {
            clubCard = JSON.parseObject(getIntent().getStringExtra("datas"), MemberCardItem.class);
        }
        super.initToolbar(CreateClubCardActivity.this, getResources().getString(mode == 0 ? R.string.open_club_card : R.string.edit_club_card));
        rlHeader.setBackgroundResource(R.color.gradient_start);
        tvHeader.setText(mode == 0 ? getResources().getString(R.string.create_control) : getResources().getString(R.string.save));
        tvGoodsName.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.store_name_def), storeName));
        initRecyclerViews();
        configLoading = true;
        themesLoading = true;
        progressDialog.show();
        loadRechargeConfig();
        loadMemberCardThemes();
        // The prefill runs only in edit mode and only when a card was passed in the intent.
        if (mode == 1 && clubCard != null) {
            fillCardData();
        }
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(couponUpdateReceiver, new IntentFilter("prilarex.xinmei.update.coupon.list"));
    }

    /**
     * Both pickers are started with request code 100, so the result is told apart by resultCode.
     * 100 means the service item picker's "data" list; RESULT_OK means the coupon picker's
     * "couponData" list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data != null) {
                String items = data.getStringExtra("data");
                // The returned list replaces the current selection entirely, and the items section
                // is shown only if the new list has entries.
                selectedItems = JSON.parseArray(items, StoreBasicItemModel.ItemsBean.class);
                serveItemAdapter.setNewData(selectedItems);
                int itemVisibility = TextFormatUtils.listIsNotEmpty(selectedItems) ? View.VISIBLE : View.GONE;
                rvItemList.setVisibility(itemVisibility);
                rlItem.setVisibility(itemVisibility);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String couponData = data.getStringExtra("couponData");
                selectedCoupons = JSON.parseArray(couponData, CouponInfo.class);
                // A null result hides the coupon list. An empty one keeps it visible but switches
                // the button text back to the add wording.
                if (selectedCoupons != null) {
                    tvAddCoupon.setText(selectedCoupons.isEmpty() ? "添加优惠券" : "继续添加");
                    rvCouponList.setVisibility(View.VISIBLE);
                } else {
                    rvCouponList.setVisibility(View.GONE);
                }
                couponAdapter.setNewData(selectedCoupons);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A second tap arriving too soon after the first is dropped, which prevents double submits
        // and double launches.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_agree:
                agreed = !agreed;
                tvAgree.setSelected(agreed);
                break;
            case R.id.tv_save:
                saveCard();
                break;
            case R.id.tv_add_coupon:
                Intent couponIntent = new Intent(this, CommonSelectCouponActivity.class);
                // Sends the current coupon selection as JSON, or an empty string when there is
                // none, so the picker can start from it.
                startActivityForResult(couponIntent.putExtra("data", selectedCoupons == null ? "" : JSON.toJSONString(selectedCoupons)), 100);
                break;
            case R.id.tv_agree_explain:
                openDataAgreement();
                break;
            // Both the add and select project views open the same item picker.
            case R.id.tv_add_project:
            case R.id.tv_select_project:
                String discount = etDiscount.getText().toString().trim();
                Intent intent = new Intent(this, SelectServeProjectActivity.class);
                intent.putExtra("flag", 9);
                intent.putExtra("isSingleSelect", 1);
                intent.putExtra("isShowAllSelect", 1);
                // The picker is told to select everything by default only when nothing has been
                // picked yet; the current picks go along as JSON in "datas".
                intent.putExtra("isDefaultAllSelected", !TextFormatUtils.listIsNotEmpty(selectedItems));
                intent.putExtra("storeId", storeId);
                intent.putExtra("types", "0");
                intent.putExtra("datas", JSON.toJSON(selectedItems).toString());
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(couponUpdateReceiver);
    }

    /**
     * On the coupon update action, removes the first selected coupon whose id matches the
     * broadcast couponId, then refreshes the list. For example, a selection of A and B with id B
     * leaves A, and the list stays visible. Nothing happens when the id is empty or no coupons are
     * selected.
     */
    private final BroadcastReceiver couponUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("prilarex.xinmei.update.coupon.list")) {
                String couponId = intent.getStringExtra("couponId");
                if (!TextUtils.isEmpty(couponId) && TextFormatUtils.listIsNotEmpty(selectedCoupons)) {
                    Iterator<CouponInfo> iterator = selectedCoupons.iterator();
                    while (iterator.hasNext()) {
                        CouponInfo coupon = iterator.next();
                        if (coupon.getCouponId().equals(couponId)) {
                            iterator.remove();
                            break;
                        }
                    }
                    couponAdapter.setNewData(selectedCoupons);
                    // The coupon list is hidden once the removal leaves the selection empty.
                    rvCouponList.setVisibility(selectedCoupons.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }
    };
}
