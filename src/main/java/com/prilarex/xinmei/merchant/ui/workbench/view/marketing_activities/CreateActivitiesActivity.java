/*
 * Drives a form that creates, edits, republishes or only displays a marketing activity of one of
 * four kinds, chosen by the "type" extra, then validates the input and hands a parameter map to
 * the presenter. initData reads any existing activity, binds and lays out views for the kind,
 * fills them, builds the customer and get-type tags, and then locks fields when the screen is
 * read-only or the activity already has participants. Gift choices come back through
 * onActivityResult into shared fields: two coupon lists, three card fields, and item and goods
 * lists. Each result refreshes its row and recalculates prices through the presenter, and the
 * presenter answers a submit through onCreateSuccess or onFail.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.InputFormBinding;
import com.prilarex.xinmei.merchant.binding.MerchantInfoBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonSelectCouponActivity;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter.ActivitiesPosterAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter.ActivityGiftAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.presenter.ActivityGiftPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.ActivitiesAuditActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CreateActivityCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.SelectGoodsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.SelectPosterActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CreateActivitiesActivity extends BaseMvpActivity<MerchantInfoBinding, ActivityGiftPresenter> implements CreateActivityCallback {
    private TextView startDateView, endDateView, seckillStartView, seckillEndView, giftTitleView, memberCardTitleView,
            privilegeCardTitleView, secondCardTitleView, limitTitleView, rebateTitleView, rebateStateView, rebateAmountTitleView, couponTagHint;
    private EditText nameEdit, limitEdit, originalPriceEdit, sellPriceEdit, rebateAmountEdit, remarksEdit,
            totalEdit, dailyLimitEdit, buyLimitEdit, validDayEdit;
    private RecyclerView normalGiftRecycler, itemGiftRecycler, goodsGiftRecycler, posterRecycler;
    private ConstraintLayout memberCardLayout, privilegeCardLayout, secondCardLayout, rebateLayout;
    private SwitchButton rebateSwitch;
    private InputFormBinding memberCardBinding, privilegeCardBinding, secondCardBinding;
    private ActivityGiftAdapter normalGiftAdapter, itemGiftAdapter, goodsGiftAdapter;
    private ActivitiesPosterAdapter posterAdapter;
    private LinearLayout giftRowLayout, limitRowLayout, buyLimitRowLayout;
    private Group rebateGroup;
    private FlexboxLayout couponTagsLayout;

    /**
     * Coupons used as invite-rebate rewards, kept apart from normalGifts. They are filled from
     * loaded gifts with sceneType 1 or from request 1235, shown only as tags, and merged into the
     * gift list at submit time.
     */
    private List<CouponInfo> couponGifts;
    /**
     * At most one card of each kind is held, and null means none is chosen. The matching refresh
     * method shows or hides the card's row from this value.
     */
    private MemberCardItem memberCard;
    private PrivilegeCardInfo privilegeCard;
    private CardListModel secondCard;
    /**
     * Created lazily, so null means no gift of that kind was loaded or chosen. fillData and
     * hideUnusedViews test for null rather than for an empty list.
     */
    private List<ActivityDetail.GiftItem> normalGifts, itemGifts, goodsGifts;
    /**
     * activityType (0 to 3) picks the layout and the validation path. cardRequestType remembers
     * which card picker is open, because all three card kinds share request code 1239. editMode 1
     * makes the screen view-only, and editMode 3 sends republish as true.
     */
    private int activityType, cardRequestType, editMode;
    private int userType = 0;//0全部，1新客，2老客
    private int getType = 0;//0免费，1有偿
    /**
     * Parsed from the "data" extra and left null for a new activity; when present, its id is sent
     * on submit so the existing activity is updated.
     */
    private ActivityDetail activityDetail;
    /**
     * Each watcher is built on the first refresh of its card row and then kept, so later refreshes
     * do not attach a second listener to the same input.
     */
    private SimpleTextWatcher memberCardWatcher, privilegeCardWatcher, secondCardWatcher;
    /**
     * True when the loaded activity's user count is above zero. Gift choices, tags, prices and
     * limits are then locked, while the name, dates and remarks stay editable.
     */
    private boolean hasParticipants;

    /**
     * Opens the screen for a new activity. Only "type" is passed, so editMode reads as 0 and
     * readIntent finds no "data", leaving activityDetail null.
     */
    public static void go(Context context, int type) {
        Intent intent = new Intent(context, CreateActivitiesActivity.class)
                .putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 初始化海报列表
     */
    private void initPosterList() {
        // The adapter flag is true only when the form is editable. The list starts with one empty
        // MaterialItem that acts as the add slot: its empty categoryId makes a click open the
        // poster picker.
        posterAdapter = new ActivitiesPosterAdapter(editMode != 1 && !hasParticipants);
        posterAdapter.addData(new MaterialItem());
        posterAdapter.setOnItemClickListener((adapter, view, position) -> onPosterItemClick(adapter, view, position));
        posterAdapter.setOnItemChildClickListener((adapter, view, position) -> onPosterChildClick(adapter, view, position));
        posterRecycler.setAdapter(posterAdapter);
    }

    /**
     * 刷新特权卡展示
     */
    private void refreshPrivilegeCard() {
        if (privilegeCard != null) {
            privilegeCardTitleView.setText("更换特权卡");
            privilegeCardLayout.setVisibility(View.VISIBLE);
            privilegeCardBinding.clearIcon.setImageResource(R.mipmap.ic_delete_small_tag);
            // The displayed name, sell price and activity price all come from the card's dto, not
            // from the outer PrivilegeCardInfo.
            PrivilegeCardInfo.PrivilegeCardDto card = privilegeCard.getPrivilegeCardDto();
            privilegeCardBinding.labelText.setText(card.getName());
            privilegeCardBinding.actionText.setText(CommonUtils.getFloatValue(card.getSellPrice()));

            // The discount hint is cached on the dto. It is computed only when empty and then
            // stored by setGiftDiscount, so later refreshes of the same card reuse it.
            String discountText = card.getGiftDiscount();
            if (TextUtils.isEmpty(discountText)) {
                List<PrivilegeCardInfo.PcItem> items = privilegeCard.getPcList();
                Integer discountType = card.getDiscountType();
                float value = 0;
                // For discountType 1 the hint shows the lowest privilege price across pcList, with
                // a null price counting as 0. For example, prices 30 and 25 give 25, shown in 元
                // via getFloatValue. For any other type, value stays 0.
                if (discountType == 1 && TextFormatUtils.listIsNotEmpty(items)) {
                    value = Float.MAX_VALUE;
                    for (PrivilegeCardInfo.PcItem item : items) {
                        float val = item.getPrivilegePrice() == null ? 0 : item.getPrivilegePrice();
                        if (val < value) {
                            value = val;
                        }
                    }
                }
                String ratio = CommonUtils.getFloatValue(card.getDiscount());
                // discountType 0 shows the card's discount ratio followed by 折; every other type
                // shows the computed value followed by 元.
                discountText = "指定项目低至" + (discountType == 0 ? (ratio + "折") : (CommonUtils.getFloatValue(value) + "元"));
                card.setGiftDiscount(discountText);
            }

            privilegeCardBinding.hintText.setText(discountText);

            EditText input = privilegeCardBinding.inputEdit;
            // On the first refresh the watcher is not yet attached, so this setText does not
            // recalculate prices. On later refreshes the attached watcher fires and runs
            // recalculatePrices. Input is disabled in view-only mode or when the activity has
            // participants.
            input.setText(CommonUtils.getFloatValue(card.getActivityPrice()));
            input.setEnabled(!hasParticipants && editMode != 1);

            if (privilegeCardWatcher == null) {
                privilegeCardWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Only text accepted by isCanInput (at most 9999.99, two decimals) is
                        // stored, and an empty field stores 0. The watcher reads privilegeCard
                        // when the text changes, so it always writes into whichever card is
                        // current.
                        if (CommonUtils.isCanInput(CreateActivitiesActivity.this, editable, 9999.99f, 2)) {
                            String s = editable.toString();
                            privilegeCard.getPrivilegeCardDto().setActivityPrice(TextUtils.isEmpty(s) ? 0 : Float.parseFloat(s));
                            recalculatePrices();
                        }
                    }
                };
                input.addTextChangedListener(privilegeCardWatcher);
            }
        } else {
            privilegeCardTitleView.setText("添加特权卡");
            privilegeCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新次卡展示
     */
    private void refreshSecondCard() {
        if (secondCard != null) {
            secondCardLayout.setVisibility(View.VISIBLE);
            secondCardTitleView.setText("更换次卡");
            secondCardBinding.clearIcon.setImageResource(R.mipmap.ic_small_delete);
            secondCardBinding.labelText.setText(secondCard.getName());
            // The second card shows its total sale price with two decimals. Its hint text is used
            // as given, unlike the privilege card, whose hint is computed.
            secondCardBinding.actionText.setText(CommonUtils.getDecimal2PointValue(secondCard.getTotalSalePrice()));
            secondCardBinding.hintText.setText(secondCard.getGiftDiscount());

            EditText input = secondCardBinding.inputEdit;
            input.setText(CommonUtils.getFloatValue(secondCard.getActivityPrice()));
            input.setEnabled(!hasParticipants && editMode != 1);

            if (secondCardWatcher == null) {
                secondCardWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (CommonUtils.isCanInput(CreateActivitiesActivity.this, editable, 9999.99f, 2)) {
                            String s = editable.toString();
                            secondCard.setActivityPrice(TextUtils.isEmpty(s) ? 0 : Float.parseFloat(s));
                            recalculatePrices();
                        }
                    }
                };
                input.addTextChangedListener(secondCardWatcher);
                // A second input watcher from CommonUtils, limited to 9999 and two decimals, is
                // attached once together with the price watcher.
                input.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(9999, 2, this, false));
            }
        } else {
            secondCardLayout.setVisibility(View.GONE);
            secondCardTitleView.setText("添加次卡");
        }
    }

    /**
     * 初始化顾客类型及领取方式标签
     */
    private void initGiftLists() {
        // Both tag rows use horizontal layout managers that refuse horizontal scrolling, so all
        // tags stay in place.
        RecyclerView userRecycler = binding.userRecycler, getTypeRecycler = binding.getTypeRecycler;
        userRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        getTypeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // One LayoutParams object is shared by both tag adapters, making every tag 80 by 24 dp
        // with an 8 dp end gap.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, 80),
                CommonUtils.dip2px(this, 24));
        layoutParam.setMarginEnd(CommonUtils.dip2px(this, 8));

        TagSelectAdapter userAdapter = new TagSelectAdapter(this, true, false);
        userAdapter.setViewLayoutParams(layoutParam);
        userAdapter.setViewItemPage(true, 0, 0);
        userAdapter.setBgRes(R.drawable.tag_bg_selector, R.drawable.tag_bg_selected);
        // The click listener is attached only when the form is editable; otherwise the tags just
        // show the stored selection.
        if (editMode != 1 && !hasParticipants) {
            userAdapter.setOnItemClickListener((view, pos, item) -> onUserTypeSelected(view, pos, item));
        }
        // Tags are ordered all, old, new, while userType codes are 0 all, 1 new, 2 old. Each
        // selected flag therefore compares against the code, and onUserTypeSelected maps a tapped
        // position back to its code.
        userAdapter.setTagDatas(Arrays.asList(
                new LabelsBean("所有顾客", userType == 0),
                new LabelsBean("老顾客", userType == 2),
                new LabelsBean("新顾客", userType == 1)));
        userRecycler.setAdapter(userAdapter);

        TagSelectAdapter getTypeAdapter = new TagSelectAdapter(this, true, false);
        getTypeAdapter.setViewLayoutParams(layoutParam);
        getTypeAdapter.setViewItemPage(true, 0, 0);
        if (editMode != 1 && !hasParticipants) {
            getTypeAdapter.setOnItemClickListener((view, pos, item) -> onGetTypeSelected(view, pos, item));
        }
        getTypeAdapter.setBgRes(R.drawable.tag_bg_selector, R.drawable.tag_bg_selected);
        // Here the tag position equals the getType code: position 0 is free (0) and position 1 is
        // paid (1).
        getTypeAdapter.setTagDatas(Arrays.asList(
                new LabelsBean("免费领取", getType == 0),
                new LabelsBean("付费购买", getType == 1)));
        getTypeRecycler.setAdapter(getTypeAdapter);
    }

    /**
     * 初始化控件
     */
    private void bindViews() {
        // Both extras default to 0 when absent, which is how go() starts a new activity.
        activityType = getIntent().getIntExtra("type", 0);
        editMode = getIntent().getIntExtra("editMode", 0);
        LinearLayout situationRow = binding.situationRow, periodRow = binding.periodRow,
                actionRow = binding.actionRow, couponRow = binding.couponRow, giftRow = binding.giftRow;
        nameEdit = binding.nameEdit;
        startDateView = binding.startDateView;
        endDateView = binding.endDateView;
        seckillStartView = binding.seckillStartView;
        seckillEndView = binding.seckillEndView;
        giftTitleView = binding.giftTitleView;
        memberCardTitleView = binding.memberCardTitleView;
        privilegeCardTitleView = binding.privilegeCardTitleView;
        secondCardTitleView = binding.secondCardTitleView;
        normalGiftRecycler = binding.normalGiftRecycler;
        memberCardBinding = binding.memberCardRow;
        memberCardLayout = memberCardBinding.contentLayout;
        privilegeCardBinding = binding.privilegeCardRow;
        privilegeCardLayout = privilegeCardBinding.contentLayout;
        secondCardBinding = binding.secondCardRow;
        secondCardLayout = secondCardBinding.contentLayout;
        itemGiftRecycler = binding.itemGiftRecycler;
        goodsGiftRecycler = binding.goodsGiftRecycler;
        LinearLayout productRow = binding.productRow;
        limitTitleView = binding.limitTitleView;
        limitEdit = binding.limitEdit;
        giftRowLayout = binding.giftRowLayout;
        limitRowLayout = binding.limitRowLayout;
        originalPriceEdit = binding.originalPriceEdit;
        buyLimitRowLayout = binding.buyLimitRowLayout;
        sellPriceEdit = binding.sellPriceEdit;
        rebateTitleView = binding.rebateTitleView;
        rebateStateView = binding.rebateStateView;
        rebateSwitch = binding.switchButton;
        rebateAmountTitleView = binding.rebateAmountTitleView;
        rebateLayout = binding.rebateLayout;
        couponTagsLayout = binding.flexTags;
        rebateGroup = binding.group;
        rebateAmountEdit = binding.rebateAmountEdit;
        remarksEdit = binding.remarksEdit;
        couponTagHint = binding.couponTagHint;

        totalEdit = binding.totalEdit;
        dailyLimitEdit = binding.dailyLimitEdit;
        buyLimitEdit = binding.buyLimitEdit;
        validDayEdit = binding.validDayEdit;

        posterRecycler = binding.posterRecycler;

        // One child-click listener is shared by all three gift adapters, and all three report
        // count changes through giftCountListener so prices stay in step.
        BaseQuickAdapter.OnItemChildClickListener giftClickListener =
                (adapter, view, position) -> onGiftChildClick(adapter, view, position);
        normalGiftAdapter = new ActivityGiftAdapter(giftCountListener);
        normalGiftRecycler.setAdapter(normalGiftAdapter);
        itemGiftAdapter = new ActivityGiftAdapter(giftCountListener);
        itemGiftRecycler.setAdapter(itemGiftAdapter);
        goodsGiftAdapter = new ActivityGiftAdapter(giftCountListener);
        goodsGiftRecycler.setAdapter(goodsGiftAdapter);
        // The status bar that holds the publish button is hidden in view-only mode, so
        // submitActivity cannot be reached there.
        binding.statusBar.contentLayout.setVisibility(editMode == 1 ? View.GONE : View.VISIBLE);
        TextView publishButton = binding.statusBar.titleText;
        // Type 3 labels the button 提交 instead of 发布. After a successful type 3 submit,
        // onCreateSuccess opens the audit screen instead of showing a toast.
        publishButton.setText(activityType == 3 ? "提交" : "发布");
        // The per-person limit field is restricted through CommonUtils to 100 with no decimals.
        limitEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(100, 0, this, false));

        // Click handlers are set only outside view-only mode, and the gift-editing handlers also
        // require that no one has joined. The switch listener below is always set; applyEditMode
        // blocks touches on the switch instead.
        if (editMode != 1) {
            publishButton.setOnClickListener(this);
            startDateView.setOnClickListener(this);
            endDateView.setOnClickListener(this);
            seckillStartView.setOnClickListener(this);
            seckillEndView.setOnClickListener(this);
            if (!hasParticipants) {
                normalGiftAdapter.setOnItemChildClickListener(giftClickListener);
                normalGiftAdapter.setEditEnable(true);
                itemGiftAdapter.setOnItemChildClickListener(giftClickListener);
                itemGiftAdapter.setEditEnable(true);
                goodsGiftAdapter.setOnItemChildClickListener(giftClickListener);
                goodsGiftAdapter.setEditEnable(true);
                binding.addButton.setOnClickListener(this);

                binding.addButton.setOnClickListener(this);
                binding.addItemView.setOnClickListener(this);
                binding.addGoodsView.setOnClickListener(this);
                binding.memberCardTitleView.setOnClickListener(this);
                binding.privilegeCardTitleView.setOnClickListener(this);
                binding.secondCardTitleView.setOnClickListener(this);
                rebateLayout.setOnClickListener(this);
                binding.rebateTitleView.setOnClickListener(this);
            }
        }
        rebateSwitch.setOnStateChangedListener(switchListener);
        // Only type 0 creates the poster adapter, so posterAdapter stays null for other types.
        // Code that touches it runs only for type 0, either through an explicit check or because
        // the poster list exists only then.
        switch (activityType) {
            case 0://普通活动
                initToolbar(this, editMode == 0 ? "添加普通活动" : "编辑普通活动");
                binding.relativeSection.setVisibility(View.VISIBLE);
                binding.normalActivityRow.setVisibility(View.VISIBLE);
                binding.frameContainer.setVisibility(View.VISIBLE);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_popularize, 0, 0, 0);
                initPosterList();
                break;
            case 1://评价有礼
                initToolbar(this, editMode == 0 ? "添加评价有礼" : "编辑评价有礼");
                // Types 1 and 2 hide the situation, period, coupon, product and gift rows. They
                // give the limit row a 16 dp top margin and the action row none, so spacing stays
                // consistent once the rows above are gone.
                situationRow.setVisibility(View.GONE);
                periodRow.setVisibility(View.GONE);
                couponRow.setVisibility(View.GONE);
                productRow.setVisibility(View.GONE);
                giftRowLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams reviewLimitParams = (LinearLayout.LayoutParams) limitRowLayout.getLayoutParams();
                reviewLimitParams.topMargin = CommonUtils.dip2px(this, 16);
                limitRowLayout.setLayoutParams(reviewLimitParams);

                LinearLayout.LayoutParams reviewActionParams = (LinearLayout.LayoutParams) actionRow.getLayoutParams();
                reviewActionParams.topMargin = 0;
                actionRow.setLayoutParams(reviewActionParams);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_evaluate_gift, 0, 0, 0);
                break;
            case 2://生日有礼
                initToolbar(this, editMode == 0 ? "添加生日有礼" : "编辑生日有礼");
                situationRow.setVisibility(View.GONE);
                periodRow.setVisibility(View.GONE);
                couponRow.setVisibility(View.GONE);
                productRow.setVisibility(View.GONE);
                giftRowLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams birthdayLimitParams = (LinearLayout.LayoutParams) limitRowLayout.getLayoutParams();
                birthdayLimitParams.topMargin = CommonUtils.dip2px(this, 16);
                limitRowLayout.setLayoutParams(birthdayLimitParams);

                LinearLayout.LayoutParams birthdayActionParams = (LinearLayout.LayoutParams) actionRow.getLayoutParams();
                birthdayActionParams.topMargin = 0;
                actionRow.setLayoutParams(birthdayActionParams);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_birthday_gift, 0, 0, 0);
                break;
            case 3://平台活动
                initToolbar(this, editMode == 0 ? "添加平台活动" : "编辑平台活动");
                // Type 3 shows item gifts, total, seckill, limit and buy-limit rows. It hides the
                // action row, the add-coupon button, the coupon gift label and the product row.
                giftRow.setVisibility(View.VISIBLE);
                binding.addItemView.setVisibility(View.VISIBLE);
                binding.itemGiftLabel.setVisibility(View.VISIBLE);
                binding.totalRow.setVisibility(View.VISIBLE);
                binding.seckillRow.setVisibility(View.VISIBLE);
                binding.textView15.setVisibility(View.VISIBLE);
                limitRowLayout.setVisibility(View.VISIBLE);
                buyLimitRowLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams platformLimitParams = (LinearLayout.LayoutParams) limitRowLayout.getLayoutParams();
                platformLimitParams.topMargin = CommonUtils.dip2px(this, 14);
                limitRowLayout.setLayoutParams(platformLimitParams);
                actionRow.setVisibility(View.GONE);
                binding.addButton.setVisibility(View.GONE);
                binding.normalGiftLabel.setVisibility(View.GONE);
                productRow.setVisibility(View.GONE);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_platform_gift, 0, 0, 0);
                break;
        }
        // View-only mode replaces the per-type toolbar title set above with a detail title.
        if (editMode == 1) {
            titleView.setText("活动详情");
        }
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8));
    }

    /**
     * 刷新会员卡展示
     */
    private void refreshMemberCard() {
        // The member card row shows the recharge amount as the price and uses the stored gift
        // discount as its hint. The input and watcher follow the same pattern as the privilege
        // card.
        if (memberCard != null) {
            memberCardTitleView.setText("更换会员卡");
            memberCardLayout.setVisibility(View.VISIBLE);
            memberCardBinding.clearIcon.setImageResource(R.mipmap.ic_delete_right);
            memberCardBinding.labelText.setText(memberCard.getCardName());
            memberCardBinding.actionText.setText(CommonUtils.getFloatValue(memberCard.getRechargeAmount()));
            memberCardBinding.hintText.setText(memberCard.getGiftDiscount());
            EditText input = memberCardBinding.inputEdit;
            input.setText(CommonUtils.getFloatValue(memberCard.getActivityPrice()));
            input.setEnabled(!hasParticipants && editMode != 1);

            if (memberCardWatcher == null) {
                memberCardWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (CommonUtils.isCanInput(CreateActivitiesActivity.this, editable, 9999.99f, 2)) {
                            String s = editable.toString();
                            memberCard.setActivityPrice(TextUtils.isEmpty(s) ? 0 : Float.parseFloat(s));
                            recalculatePrices();
                        }
                    }
                };
                input.addTextChangedListener(memberCardWatcher);
            }

        } else {
            memberCardTitleView.setText("添加会员卡");
            memberCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 海报列表点击事件
     */
    private void onPosterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The add slot (empty categoryId) opens SelectPosterActivity with the whole current list,
        // slot included, under request 1241. A filled poster opens the preview at its position.
        MaterialItem item = posterAdapter.getData().get(position);
        String categoryId = item.getCategoryId();
        if (TextUtils.isEmpty(categoryId)) {
            startActivityForResult(new Intent(this, SelectPosterActivity.class)
                    .putExtra("data", JSON.toJSONString(posterAdapter.getData())), 1241);
        } else {
            previewPoster(position);
        }
    }

    /**
     * 海报列表子项点击事件
     */
    private void onPosterChildClick(BaseQuickAdapter adapter, View view, int position) {
        // After removal, the new last entry is checked. If it is a real poster, the list had no
        // slot, and one is appended. For example, five posters minus one leaves four filled
        // entries plus a new slot. Removing a poster while the slot exists leaves the slot last,
        // so nothing is added.
        posterAdapter.remove(position);
        MaterialItem posterItem = posterAdapter.getData().get(adapter.getItemCount() - 1);
        String categoryId = posterItem.getCategoryId();
        if (!TextUtils.isEmpty(categoryId)) {
            posterAdapter.addData(new MaterialItem());
        }
    }

    /**
     * 新老顾客切换
     */
    private void onUserTypeSelected(View view, int pos, String item) {
        // Maps tag positions to userType codes; for example, tapping the second tag (old
        // customers, position 1) stores 2.
        switch (pos) {
            case 0:
                userType = 0;
                break;
            case 1:
                userType = 2;
                break;
            case 2:
                userType = 1;
                break;
        }
    }

    /**
     * 礼品获取方式切换
     */
    private void onGetTypeSelected(View view, int pos, String item) {
        // refreshVisibility switches between the free and paid layouts and also resets the remarks
        // to the default text for the new combination.
        getType = pos;
        refreshVisibility();
    }

    /**
     * 礼品数量加减
     */
    private void onGiftChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The subtract control lowers the count but never below 1; a tap at 1 returns before any
        // redraw or recalculation. Any other child click adds one with no upper bound here. The
        // row is then redrawn and prices recomputed.
        ActivityDetail.GiftItem item = ((ActivityGiftAdapter) adapter).getData().get(position);
        int val = item.getTotal();
        if (view.getId() == R.id.tv_amount_sub) {
            if (val == 1) {
                return;
            }
            item.setTotal(val - 1);
        } else {
            item.setTotal(val + 1);
        }
        adapter.notifyItemChanged(position);
        recalculatePrices();
    }

    /**
     * 提交新建(校验并整理参数)
     */
    private void submitActivity() {
        // Checks run in a fixed order, and the first failure shows a toast and returns, so nothing
        // is sent. Values are added to params only as each check passes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("storeName", PreferenceUtils.getString("storeName"));
        params.put("actType", activityType);
        // Type 3 is always sent as paid (1), whatever the get-type tags hold.
        params.put("getType", activityType == 3 ? 1 : getType);
        // The name, customer type and dates are checked and sent only for types 0 and 3; types 1
        // and 2 hide those rows.
        if (activityType == 0 || activityType == 3) {
            String name = nameEdit.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(this, "请填写活动名称");
                return;
            }
            String start = startDateView.getText().toString();
            String end = endDateView.getText().toString();
            if (TextUtils.isEmpty(start)) {
                ToastUtils.showToast(this, "请选择活动开始时间");
                return;
            }
            if (TextUtils.isEmpty(end)) {
                ToastUtils.showToast(this, "请选择活动结束时间");
                return;
            }
            // compareDate returns a positive value when the start is after the end, so an activity
            // may start and end on the same day.
            if (DateTimeUtils.compareDate(start, end, "yyyy-MM-dd") > 0) {
                ToastUtils.showToast(this, "活动结束时间需晚于活动开始时间");
                return;
            }
            if (activityType == 3) {
                String seckillStart = seckillStartView.getText().toString();
                String seckillEnd = seckillEndView.getText().toString();
                if (TextUtils.isEmpty(seckillStart)) {
                    ToastUtils.showToast(this, "请选择秒杀开始时间");
                    return;
                }
                if (TextUtils.isEmpty(seckillEnd)) {
                    ToastUtils.showToast(this, "请选择秒杀结束时间");
                    return;
                }
                // The seckill window is compared as HH:mm times within a day, and the times are
                // sent only for type 3.
                if (DateTimeUtils.compareDate(seckillStart, seckillEnd, "HH:mm") > 0) {
                    ToastUtils.showToast(this, "秒杀结束时间需晚于秒杀开始时间");
                    return;
                }
                params.put("seckillStartTime", seckillStart);
                params.put("seckillEndTime", seckillEnd);
            }
            params.put("name", name);
            params.put("userType", userType);
            params.put("startTime", start);
            params.put("endTime", end);
        }

        //礼品列表
        List<ActivityDetail.GiftItem> gifts = presenter.createGiftListParams(activityType, getType,
                normalGifts, memberCard, privilegeCard, secondCard, itemGifts, goodsGifts);
        // The presenter builds one gift list from every kind, given the type and get type. An
        // empty result means nothing was chosen.
        if (gifts.isEmpty()) {
            ToastUtils.showToast(this, "请选择活动礼品");
            return;
        }

        // No gift's activity price may exceed its sell price; the first offending gift is named in
        // the toast.
        for (ActivityDetail.GiftItem gift : gifts) {
            if (gift.getActivityPrice() > gift.getSellPrice()) {
                ToastUtils.showToast(this, String.format("[%s]活动价不能大于售价", gift.getGiftName()));
                return;
            }
        }
        params.put("activityGiftList", gifts);

        // Type 0 takes the per-person limit from limitEdit. Type 3 instead reads the total, the
        // daily limit, the per-person limit and the validity days from their own fields.
        if (activityType == 0) {
            String s = limitEdit.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showToast(this, getType == 0 ? "请输入每人限领次数" : "请输入每人限买次数");
                return;
            }
            params.put("limitGet", Integer.parseInt(s));
        } else if (activityType == 3) {
            String total = totalEdit.getText().toString();
            if (TextUtils.isEmpty(total)) {
                ToastUtils.showToast(this, "请输入活动数量");
                return;
            }
            // The total must be non-zero. The daily and per-person limits may equal the total but
            // not exceed it; with a total of 10, a limit of 10 passes and 11 is rejected.
            int count = Integer.parseInt(total);
            if (count == 0) {
                ToastUtils.showToast(this, "活动数量需大于0");
                return;
            }
            params.put("total", count);

            String limitSell = dailyLimitEdit.getText().toString();
            if (TextUtils.isEmpty(limitSell)) {
                ToastUtils.showToast(this, "请输入每日限售次数");
                return;
            }
            int limitSellCount = Integer.parseInt(limitSell);
            if (limitSellCount > count) {
                ToastUtils.showToast(this, "每日限售次数需小于活动数量");
                return;
            }
            params.put("limitSell", limitSellCount);

            String limitGet = buyLimitEdit.getText().toString();
            if (TextUtils.isEmpty(limitGet)) {
                ToastUtils.showToast(this, "请输入每人限购次数");
                return;
            }
            int limitGetCount = Integer.parseInt(limitGet);
            if (limitGetCount > count) {
                ToastUtils.showToast(this, "每人限购次数需小于活动数量");
                return;
            }
            params.put("limitGet", limitGetCount);

            String validDay = validDayEdit.getText().toString();
            if (TextUtils.isEmpty(validDay)) {
                ToastUtils.showToast(this, "请输入礼品核销期限");
                return;
            }
            params.put("validDay", Integer.parseInt(validDay));
        }

        // Paid activities and type 3 need both prices. The sell price must be above 0 and may
        // equal the struck-through price but not exceed it.
        if (getType == 1 || activityType == 3) {
            String original = originalPriceEdit.getText().toString();
            if (TextUtils.isEmpty(original)) {
                ToastUtils.showToast(this, "请输入划线价格");
                return;
            }
            String sell = sellPriceEdit.getText().toString();
            if (TextUtils.isEmpty(sell)) {
                ToastUtils.showToast(this, "请输入礼包售价");
                return;
            }
            float origin = Float.parseFloat(original);
            float sellVal = Float.parseFloat(sell);
            if (sellVal == 0) {
                ToastUtils.showToast(this, "礼包售价需大于0");
                return;
            }
            if (sellVal > origin) {
                ToastUtils.showToast(this, "礼包售价需要低于划线价格");
                return;
            }
            params.put("originalPrice", origin);
            params.put("sellPrice", sellVal);
        }

        // Rebates apply only to type 0 with the switch on. In free mode, the rebate coupons are
        // appended to the gift list by the presenter (flag true) and the list is stored again. In
        // paid mode, a cash amount is required.
        if (activityType == 0 && rebateSwitch.isOpened()) {
            if (getType == 0) {
                if (TextFormatUtils.listIsNotEmpty(couponGifts)) {
                    presenter.addCouponGiftBean(true, gifts, couponGifts);
                    params.put("activityGiftList", gifts);
                } else {
                    ToastUtils.showToast(this, "请选择邀请返还优惠券");
                    return;
                }
            } else {
                String amount = rebateAmountEdit.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToast(this, "请输入邀请返现金额");
                    return;
                }
                float val = Float.parseFloat(amount);
                if (val < 1) {
                    ToastUtils.showToast(this, "返现金额需要大于1元");
                    return;
                }
                // In the paid branch for type 0, the price block above has already stored
                // sellPrice, so it is read back here; the cap is 30%, so a sell price of 50 allows
                // up to 15, and 15.5 is rejected.
                Object sellPriceVal = params.get("sellPrice");
                float sellFloatVal = sellPriceVal != null ? (float) sellPriceVal : 0;
                if (val > sellFloatVal * 0.3) {
                    ToastUtils.showToast(this, "返现金额需要小于售价的30%");
                    return;
                }
                params.put("rebateAmount", val);
            }
        }
        // A list of size 1 holds only the add slot, because any list with fewer than five posters
        // carries the slot. Ids are taken only from entries with a non-empty materialId, which
        // skips the slot; for example, two posters plus the slot send two ids.
        if (activityType == 0) {
            List<MaterialItem> posters = posterAdapter.getData();
            if (posters.size() != 1) {
                List<String> ids = new ArrayList<>();
                for (MaterialItem item : posters) {
                    String id = item.getMaterialId();
                    if (!TextUtils.isEmpty(id)) {
                        ids.add(id);
                    }
                }
                params.put("materialIds", ids);
            } else {
                ToastUtils.showToast(this, "请选择分享海报");
                return;
            }
        }

        // Remarks start with default text from refreshRemark, so this check fails only when the
        // user clears the field.
        String rule = remarksEdit.getText().toString();
        if (TextUtils.isEmpty(rule)) {
            ToastUtils.showToast(this, "请输入活动说明");
            return;
        }
        params.put("remarks", rule);
        // isRebate comes from the switch for every type. The modifier id and name are read from
        // preferences, and republish is true only when editMode is 3.
        params.put("isRebate", rebateSwitch.isOpened() ? 1 : 0);
        params.put("appId", "YOUR_APP_ID");
        params.put("modifyId", PreferenceUtils.getString("craftsmanId"));
        params.put("modifyName", PreferenceUtils.getString("realname"));
        params.put("republish", editMode == 3);

        // An id is present only when an existing activity was loaded, which tells the presenter to
        // update rather than create.
        if (activityDetail != null) {
            params.put("id", activityDetail.getId());
        }

        // The progress dialog stays up until onCreateSuccess or onFail dismisses it.
        progressDialog.show();
        presenter.createOrUpdateActivity(params);
    }

    /**
     * 选择卡片公共
     */
    private void openCardSelect(int type) {
        // Type 2 is the member card, 3 the privilege card and 4 the second card. The type is
        // stored because all three results share request code 1239. The current card's id is sent
        // for preselection, or an empty string when none is chosen.
        cardRequestType = type;
        String id = "";
        switch (type) {
            case 2:
                if (memberCard != null) {
                    id = memberCard.getId();
                }
                break;
            case 3:
                if (privilegeCard != null) {
                    id = privilegeCard.getPrivilegeCardDto().getId();
                }
                break;
            case 4:
                if (secondCard != null) {
                    id = secondCard.getId();
                }
                break;
            default:
                break;
        }
        startActivityForResult(new Intent(this, CardSetActivity.class)
                .putExtra("type", type).putExtra("selectedCardId", id), 1239);
    }

    /**
     * 打开优惠券选择界面
     */
    private void openCouponSelect(int from) {
        // The selector's type code depends on activityType: 1 sends 5, 2 sends 2, and types 0 and
        // 3 fall through to 8.
        int type = 8;
        switch (activityType) {
            case 1:
                type = 5;
                break;
            case 2:
                type = 2;
                break;
            case 0:
            default:
                break;
        }

        int requestCode;
        String jsonStr;
        // from 0 edits the coupon gifts (request 1234), sending each as a CouponInfo of source id,
        // count and activity price so the selector can restore them. Any other value edits the
        // rebate coupons (request 1235), sending an empty string when there are none.
        if (from == 0) {
            requestCode = 1234;
            List<CouponInfo> couponList = new ArrayList<>();
            if (TextFormatUtils.listIsNotEmpty(normalGifts)) {
                for (ActivityDetail.GiftItem item : normalGifts) {
                    couponList.add(new CouponInfo(item.getSourceId(), item.getTotal(), item.getActivityPrice()));
                }
            }
            jsonStr = JSON.toJSONString(couponList);
        } else {
            requestCode = 1235;
            jsonStr = couponGifts == null ? "" : JSON.toJSONString(couponGifts);
        }
        startActivityForResult(new Intent(this, CommonSelectCouponActivity.class)
                .putExtra("type", type).putExtra("data", jsonStr), requestCode);
    }

    /**
     * 打开商品选择界面
     */
    private void openGoodsSelect() {
        // Each goods gift is turned back into a selector JSON object with both id and itemId set
        // to its source id and price set to its sell price. The result under 1240 is rebuilt into
        // gifts by presenter.createGoodsGifts.
        JSONArray goods = new JSONArray();
        if (TextFormatUtils.listIsNotEmpty(goodsGifts)) {
            for (ActivityDetail.GiftItem item : goodsGifts) {
                String id = item.getSourceId();
                goods.add(new JSONObject()
                        .fluentPut("id", id)
                        .fluentPut("itemId", id)
                        .fluentPut("originalPrice", item.getOriginalPrice())
                        .fluentPut("categoryId", item.getGiftCategory())
                        .fluentPut("imgUrl", item.getImgUrl())
                        .fluentPut("price", item.getSellPrice())
                        .fluentPut("name", item.getGiftName())
                        .fluentPut("total", item.getTotal())
                        .fluentPut("activityPrice", item.getActivityPrice()));
            }
        }
        startActivityForResult(new Intent(this, SelectGoodsActivity.class)
                .putExtra("selectedData", goods.toJSONString()), 1240);
    }

    /**
     * 打开单次项目选择界面
     */
    private void openItemSelect() {
        // Item gifts are turned back into ItemsBean entries, keeping id, name, category, prices
        // and count, so the picker (request 1238) opens with them selected.
        List<StoreBasicItemModel.ItemsBean> selected = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(itemGifts)) {
            for (ActivityDetail.GiftItem item : itemGifts) {
                selected.add(new StoreBasicItemModel.ItemsBean(item.getSourceId(), item.getGiftName(), item.getGiftCategory(),
                        item.getOriginalPrice(), item.getSellPrice(), item.getActivityPrice(), item.getTotal()));
            }
        }
        startActivityForResult(new Intent(this, SelectServeProjectActivity.class)
                .putExtra("flag", 8)
                .putExtra("isSingleSelect", 1)
                .putExtra("isShowAllSelect", 1)
                .putExtra("storeId", PreferenceUtils.getString("storeId"))
                .putExtra("types", "0")
                .putExtra("datas", JSON.toJSONString(selected)), 1238);
    }

    /**
     * Does nothing for a new activity. It sets userType and getType before initData calls
     * initGiftLists, which builds the tag selections from them.
     */
    private void fillData() {
        if (activityDetail == null) {
            return;
        }
        nameEdit.setText(activityDetail.getName());
        userType = activityDetail.getUserType();
        getType = activityDetail.getGetType();

        // Keeps only the text before the first space of each stored time, which is the date part
        // compared as yyyy-MM-dd at submit.
        startDateView.setText(activityDetail.getStartTime().split(" ")[0]);
        endDateView.setText(activityDetail.getEndTime().split(" ")[0]);
        seckillStartView.setText(activityDetail.getSeckillStartTime());
        seckillEndView.setText(activityDetail.getSeckillEndTime());

        // distributeGifts fills the gift fields, and only the kinds it created are then refreshed.
        distributeGifts(activityDetail.getActivityGiftList());
        if (normalGifts != null) {
            refreshCouponGifts();
        }
        if (couponGifts != null) {
            refreshCouponTags();
        }
        if (memberCard != null) {
            refreshMemberCard();
        }
        if (privilegeCard != null) {
            refreshPrivilegeCard();
        }
        if (secondCard != null) {
            refreshSecondCard();
        }
        if (itemGifts != null) {
            refreshItemGifts();
        }
        if (goodsGifts != null) {
            refreshGoodsGifts();
        }
        // The stored limitGet fills limitEdit and, for type 3, also buyLimitEdit, because type 3
        // submits limitGet from buyLimitEdit.
        limitEdit.setText(String.valueOf(activityDetail.getLimitGet()));
        if (activityType == 3) {
            totalEdit.setText(String.valueOf(activityDetail.getTotal()));
            dailyLimitEdit.setText(String.valueOf(activityDetail.getLimitSell()));
            buyLimitEdit.setText(String.valueOf(activityDetail.getLimitGet()));
            validDayEdit.setText(String.valueOf(activityDetail.getValidDay()));
        }
        originalPriceEdit.setText(CommonUtils.getFloatValue(activityDetail.getOriginalPrice()));
        sellPriceEdit.setText(CommonUtils.getFloatValue(activityDetail.getSellPrice()));
        // The saved rebate switch state and amount are restored; setRebateEnabled also shows or
        // hides the rebate layout.
        setRebateEnabled(activityDetail.getIsRebate() == 1);
        rebateAmountEdit.setText(CommonUtils.getFloatValue(activityDetail.getRebateAmount()));

        // Saved posters replace the list, and an add slot is appended only when the form is
        // editable and fewer than five posters exist.
        if (activityType == 0) {
            List<MaterialItem> materialList = activityDetail.getActivityMaterialList();
            posterAdapter.setNewData(materialList);
            if (editMode != 1 && !hasParticipants) {
                if (materialList != null && materialList.size() < 5) {
                    posterAdapter.addData(new MaterialItem());
                }
            }
        }
        // refreshVisibility applies the saved get type and resets the remarks to default text,
        // which is why the saved remarks are written after it.
        refreshVisibility();

        remarksEdit.setText(activityDetail.getRemarks());
    }

    /**
     * 设置默认活动规则
     */
    private void refreshRemark() {
        // Picks the default rule text from activityType and getType; type 3 has a single text. A
        // type outside 0 to 3 clears the field.
        String remark = "";
        switch (activityType) {
            case 0:
                remark = getType == 0 ? getString(R.string.create_activity_tips_0_free) : getString(R.string.create_activity_tips_0_paid);
                break;
            case 1:
                remark = getString(getType == 0 ? R.string.create_activity_tips_1_free : R.string.create_activity_tips_1_paid);
                break;
            case 2:
                remark = getType == 1 ? getString(R.string.create_activity_tips_2_paid) : getString(R.string.create_activity_tips_2_free);
                break;
            case 3:
                remark = getString(R.string.create_activity_tips_3);
                break;
        }
        remarksEdit.setText(remark);
    }

    /**
     * 刷新视图可见性及标题文字
     */
    private void refreshVisibility() {
        // Free mode hides the card and goods selectors and shows item gifts and the limit rows
        // only for type 3. It words the rebate option as coupons, hides the cash amount group, and
        // shows the coupon hint, with tags visible only when some exist.
        if (getType == 0) {
            binding.memberCardTitleView.setVisibility(View.GONE);
            binding.memberCardLabel.setVisibility(View.GONE);
            binding.privilegeCardTitleView.setVisibility(View.GONE);
            binding.privilegeCardLabel.setVisibility(View.GONE);
            binding.secondCardTitleView.setVisibility(View.GONE);
            binding.secondCardLabel.setVisibility(View.GONE);
            binding.addItemView.setVisibility(activityType == 3 ? View.VISIBLE : View.GONE);
            binding.itemGiftLabel.setVisibility(activityType == 3 ? View.VISIBLE : View.GONE);
            binding.addGoodsView.setVisibility(View.GONE);
            binding.goodsGiftLabel.setVisibility(View.GONE);

            giftTitleView.setText("活动礼品");
            memberCardLayout.setVisibility(View.GONE);
            privilegeCardLayout.setVisibility(View.GONE);
            secondCardLayout.setVisibility(View.GONE);
            itemGiftRecycler.setVisibility(activityType == 3 ? View.VISIBLE : View.GONE);
            goodsGiftRecycler.setVisibility(View.GONE);
            limitTitleView.setText("每人限领");
            limitEdit.setHint("0表示无领取次数限制");
            limitRowLayout.setVisibility(activityType == 3 ? View.VISIBLE : View.GONE);
            buyLimitRowLayout.setVisibility(activityType == 3 ? View.VISIBLE : View.GONE);
            rebateTitleView.setText("是否开启邀请返券");
            rebateAmountTitleView.setText("优惠券");
            rebateGroup.setVisibility(View.GONE);
            couponTagHint.setVisibility(View.VISIBLE);
            couponTagsLayout.setVisibility(couponTagsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);

            if (activityType == 1 || activityType == 2) {
                giftRowLayout.setVisibility(View.GONE);
            }
        } else {
            // Paid mode shows the card and goods selectors except for type 3 and shows the item
            // selector for every type. Card rows appear only for chosen cards, and gift lists only
            // when they have entries.
            if (activityType != 3) {
                binding.memberCardTitleView.setVisibility(View.VISIBLE);
                binding.memberCardLabel.setVisibility(View.VISIBLE);
                binding.privilegeCardTitleView.setVisibility(View.VISIBLE);
                binding.privilegeCardLabel.setVisibility(View.VISIBLE);
                binding.secondCardTitleView.setVisibility(View.VISIBLE);
                binding.secondCardLabel.setVisibility(View.VISIBLE);
                binding.addGoodsView.setVisibility(View.VISIBLE);
                binding.goodsGiftLabel.setVisibility(View.VISIBLE);
            }
            binding.addItemView.setVisibility(View.VISIBLE);
            binding.itemGiftLabel.setVisibility(View.VISIBLE);
            giftTitleView.setText("活动礼品（可多选，至少选择一项）");
            memberCardLayout.setVisibility(memberCard == null ? View.GONE : View.VISIBLE);
            privilegeCardLayout.setVisibility(privilegeCard == null ? View.GONE : View.VISIBLE);
            secondCardLayout.setVisibility(secondCard == null ? View.GONE : View.VISIBLE);
            itemGiftRecycler.setVisibility(itemGiftAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            goodsGiftRecycler.setVisibility(goodsGiftAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            limitTitleView.setText("每人限买");
            limitEdit.setHint("0表示无购买次数限制");
            limitRowLayout.setVisibility(View.VISIBLE);
            buyLimitRowLayout.setVisibility(View.VISIBLE);
            rebateTitleView.setText("是否开启邀请返现");
            rebateAmountTitleView.setText("返现金额");
            rebateGroup.setVisibility(View.VISIBLE);
            couponTagHint.setVisibility(View.GONE);
            couponTagsLayout.setVisibility(View.GONE);

            // For types 1 and 2 the gift row appears only in paid mode and is hidden again by the
            // free branch.
            if (activityType == 1 || activityType == 2) {
                giftRowLayout.setVisibility(View.VISIBLE);
            }
        }
        // Every visibility refresh also resets the remarks to the default text, discarding what
        // was typed.
        refreshRemark();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void applyEditMode() {
        // View-only mode disables every input. With participants, every input except the name and
        // remarks is disabled. A touch listener that returns true consumes all events, so the
        // switch cannot be toggled. hideUnusedViews checks the gift fields, so it must run after
        // fillData.
        if (editMode == 1) {
            nameEdit.setEnabled(false);
            limitEdit.setEnabled(false);
            originalPriceEdit.setEnabled(false);
            sellPriceEdit.setEnabled(false);
            totalEdit.setEnabled(false);
            dailyLimitEdit.setEnabled(false);
            buyLimitEdit.setEnabled(false);
            validDayEdit.setEnabled(false);
            rebateAmountEdit.setEnabled(false);
            remarksEdit.setEnabled(false);
            rebateSwitch.setOnTouchListener((view, event) -> true);
            hideUnusedViews();
        } else if (hasParticipants) {
            limitEdit.setEnabled(false);
            originalPriceEdit.setEnabled(false);
            sellPriceEdit.setEnabled(false);
            totalEdit.setEnabled(false);
            dailyLimitEdit.setEnabled(false);
            buyLimitEdit.setEnabled(false);
            validDayEdit.setEnabled(false);
            rebateAmountEdit.setEnabled(false);
            rebateSwitch.setOnTouchListener((view, event) -> true);
            hideUnusedViews();
        }
    }

    /**
     * 选择日期
     *
     * @param dateView    更新日期的view
     * @param defaultDate 默认显示的起始日期
     */
    private void pickDate(TextView dateView, String defaultDate) {
        // The lower bound is defaultDate, which is the start date when picking the end, or today,
        // each at 00:00; the upper bound is fixed. The picker shows dates only, and the chosen
        // text is written to dateView.
        String now = DateTimeUtils.getCurrentTime();
        String defaultFormatDate = TextUtils.isEmpty(defaultDate) ? now.split(" ")[0] : defaultDate;
        String startDate = defaultFormatDate + " 00:00";
        String endDate = 2028 + "-12-31 23:59";
        CustomDatePicker picker = new CustomDatePicker(this,
                date -> dateView.setText(date), startDate, endDate);
        picker.showYearAndMonth(true);
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.show(defaultFormatDate);
    }

    /**
     * 邀请返利说明弹窗
     */
    private void showRebateTip() {
        String tip;
        // The tip explains the coupon reward in free mode and the cash reward in paid mode,
        // matching the labels from refreshVisibility.
        if (getType == 0) {
            tip = "开启邀请返券，会激励用户分享活动" +
                    "\nA用户分享活动，B用户通过A用户分享的链接领取后，A用户将会获得配置的邀请返券优惠券。";
        } else {
            tip = "开启邀请返现，会激励用户分享活动" +
                    "\nA用户分享活动，B用户通过A用户分享的链接购买后，A用户将会按照返现金额获得现金奖励";
        }
        new SweetAlertDialog(this)
                .setTitleText("提示")
                .setContentText(tip)
                .setConfirmText("我知道了")
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    /**
     * 设置邀请返利开关
     */
    private void setRebateEnabled(boolean enabled) {
        // Used both by the switch listener on user toggles and by fillData to restore the saved
        // state.
        rebateSwitch.toggleSwitch(enabled);
        rebateLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        rebateStateView.setText(enabled ? "是" : "否");
    }

    /**
     * 选择时间
     *
     * @param timeView    更新时间的view
     * @param defaultTime 默认起始时间
     */
    private void pickTime(TextView timeView, String defaultTime) {
        // Without defaultTime, the picker starts at 00:00 today. With it, the lower bound is that
        // time plus one minute, so the end must be strictly later; a start of 09:30 gives 09:31.
        // If the text cannot be parsed, the unshifted time is used.
        String date = DateTimeUtils.getCurrentTime().split(" ")[0];
        String startTime = date + " 00:00";
        if (!TextUtils.isEmpty(defaultTime)) {
            startTime = date + " " + defaultTime;
            Date startDate = DateTimeUtils.textToDate(startTime, "yyyy-MM-dd HH:mm");
            if (startDate != null) {
                startTime = DateTimeUtils.format("yyyy-MM-dd HH:mm", startDate.getTime() + 60000);
            }
        }
        String endTime = "2028-12-31 23:59";
        CustomDatePicker picker = new CustomDatePicker(this,
                time -> timeView.setText(time), startTime, endTime);
        picker.showYearAndMonth(false);
        picker.showSpecificTime(true);
        picker.setIsLoop(false);
        picker.show(date);
    }

    /**
     * 重新计算价格
     */
    private void recalculatePrices() {
        // The presenter returns the struck-through price and the sell price as strings, which
        // overwrite both fields, so hand edits are replaced at the next gift change.
        String[] prices = presenter.calculatePrice(normalGifts, memberCard,
                privilegeCard, secondCard, itemGifts, goodsGifts);
        originalPriceEdit.setText(prices[0]);
        sellPriceEdit.setText(prices[1]);
    }

    /**
     * Sorts loaded gifts by sourceType: 0 coupons, 1 member card, 2 second card, 3 privilege card,
     * 4 items, 5 goods. Only the first card of each kind is kept, rebuilt from the gift's own
     * fields. items must be non-null, and an empty list leaves every field untouched.
     */
    private void distributeGifts(List<ActivityDetail.GiftItem> items) {
        for (ActivityDetail.GiftItem item : items) {//数据分配
            String sourceName = item.getGiftName();
            String sourceId = item.getSourceId();
            String giftType = item.getGiftCategory();
            Float originPrice = item.getOriginalPrice();
            Float sellPrice = item.getSellPrice();
            String discountText = item.getGiftDiscount();
            switch (item.getSourceType()) {
                case 0:
                    // sceneType 1 marks an invite-rebate coupon, kept only as a CouponInfo of id,
                    // name and original price. Every other coupon stays a full gift item.
                    if (item.getSceneType() == 1) {//邀请返券
                        if (couponGifts == null) {
                            couponGifts = new ArrayList<>();
                        }
                        couponGifts.add(new CouponInfo(sourceId, sourceName, originPrice));
                    } else {
                        if (normalGifts == null) {
                            normalGifts = new ArrayList<>();
                        }
                        normalGifts.add(item);
                    }
                    break;
                case 1:
                    if (memberCard == null) {
                        memberCard = new MemberCardItem(sourceId, sourceName, originPrice, discountText, item.getActivityPrice());
                    }
                    break;
                case 2:
                    if (secondCard == null) {
                        secondCard = new CardListModel(sourceId, sourceName,
                                CommonUtils.getFloatValue(originPrice), CommonUtils.getFloatValue(sellPrice),
                                discountText, item.getActivityPrice());
                    }
                    break;
                case 3:
                    if (privilegeCard == null) {
                        PrivilegeCardInfo.PrivilegeCardDto card =
                                new PrivilegeCardInfo.PrivilegeCardDto(sourceId, sourceName, originPrice, discountText, item.getActivityPrice());
                        privilegeCard = new PrivilegeCardInfo(card);
                    }
                    break;
                case 4:
                    if (itemGifts == null) {
                        itemGifts = new ArrayList<>();
                    }
                    itemGifts.add(item);
                    break;
                case 5:
                    if (goodsGifts == null) {
                        goodsGifts = new ArrayList<>();
                    }
                    goodsGifts.add(item);
                    break;
            }
        }
    }

    /**
     * 预览
     */
    private void previewPoster(int position) {
        // Entries with empty content, such as the add slot, are skipped, while position is passed
        // unchanged as image_index.
        List<CustomerHairstylesBean> urls = new ArrayList<>();
        List<MaterialItem> items = posterAdapter.getData();
        for (MaterialItem item : items) {
            String content = item.getContent();
            if (!TextUtils.isEmpty(content)) {
                CustomerHairstylesBean imageBean = new CustomerHairstylesBean();
                imageBean.setUrl(content);
                urls.add(imageBean);
            }
        }
        Intent intent = new Intent(this, ImagePagerActivity.class)
                .putExtra("list_tag", JSON.toJSONString(urls))
                .putExtra("type", 2)
                .putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * When the coupon-update action carries a coupon id, the first matching coupon gift and the
     * first matching rebate coupon are removed and both views refreshed. The receiver is
     * registered in initData and unregistered in onDestroy.
     */
    private BroadcastReceiver couponReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("prilarex.xinmei.update.coupon.list")) {
                String couponId = intent.getStringExtra("couponId");
                if (!TextUtils.isEmpty(couponId)) {
                    if (TextFormatUtils.listIsNotEmpty(normalGifts)) {
                        Iterator<ActivityDetail.GiftItem> iterator = normalGifts.iterator();
                        while (iterator.hasNext()) {
                            ActivityDetail.GiftItem gift = iterator.next();
                            if (gift.getSourceId().equals(couponId)) {
                                iterator.remove();
                                break;
                            }
                        }
                        refreshCouponGifts();
                    }

                    if (TextFormatUtils.listIsNotEmpty(couponGifts)) {
                        Iterator<CouponInfo> iterator = couponGifts.iterator();
                        while (iterator.hasNext()) {
                            CouponInfo coupon = iterator.next();
                            if (coupon.getCouponId().equals(couponId)) {
                                iterator.remove();
                                break;
                            }
                        }
                        refreshCouponTags();
                    }
                }
            }
        }
    };

    /**
     * 刷新优惠券礼品
     */
    private void refreshCouponGifts() {
        // The adapter receives the list itself, and the list is hidden when null or empty.
        normalGiftAdapter.setNewData(normalGifts);
        normalGiftRecycler.setVisibility(TextFormatUtils.listIsNotEmpty(normalGifts) ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新商品礼品
     */
    private void refreshGoodsGifts() {
        goodsGiftAdapter.setNewData(goodsGifts);
        goodsGiftRecycler.setVisibility(TextFormatUtils.listIsNotEmpty(goodsGifts) ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新邀请返券优惠券标签
     */
    private void refreshCouponTags() {
        // Tags are rebuilt from scratch each time, so repeated calls never duplicate them.
        couponTagsLayout.removeAllViews();
        if (couponGifts == null) {
            couponTagsLayout.setVisibility(View.GONE);
            return;
        }
        for (CouponInfo coupon : couponGifts) {
            couponTagsLayout.addView(createTagView(coupon.getCouponFormatName()));
        }
        couponTagsLayout.setVisibility(couponTagsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 单次项目礼物
     */
    private void refreshItemGifts() {
        itemGiftAdapter.setNewData(itemGifts);
        itemGiftRecycler.setVisibility(TextFormatUtils.listIsNotEmpty(itemGifts) ? View.VISIBLE : View.GONE);
    }

    /**
     * 优惠券小标签
     */
    private TextView createTagView(String text) {
        // Builds a red tag with 10 dp text, 10 by 5 dp padding, and 8 dp top and 4 dp right
        // margins.
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.shape_tag_red_bg);
        view.setTextColor(getResources().getColor(R.color.theme_red));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        int horizontalPadding = CommonUtils.dip2px(this, 10);
        int verticalPadding = CommonUtils.dip2px(this, 5);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CommonUtils.dip2px(this, 8);
        lp.rightMargin = CommonUtils.dip2px(this, 4);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 读取传入的活动数据
     */
    private void readIntent() {
        // Runs first in initData, so hasParticipants is known before bindViews decides which
        // listeners to attach.
        String dataStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataStr)) {
            activityDetail = JSON.parseObject(dataStr, ActivityDetail.class);
            hasParticipants = activityDetail != null && activityDetail.getActivityUserCount() > 0;
        }
    }

    /**
     * 隐藏无用的View
     */
    private void hideUnusedViews() {
        binding.addButton.setVisibility(View.GONE);
        if (normalGifts == null) {
            binding.normalGiftLabel.setVisibility(View.GONE);
        }
        binding.couponTagHint.setVisibility(View.GONE);
        binding.memberCardTitleView.setVisibility(View.GONE);
        if (memberCard == null) {
            binding.memberCardLabel.setVisibility(View.GONE);
        }
        binding.privilegeCardTitleView.setVisibility(View.GONE);
        if (privilegeCard == null) {
            binding.privilegeCardLabel.setVisibility(View.GONE);
        }
        binding.secondCardTitleView.setVisibility(View.GONE);
        if (secondCard == null) {
            binding.secondCardLabel.setVisibility(View.GONE);
        }
        binding.addItemView.setVisibility(View.GONE);
        if (itemGifts == null) {
            binding.itemGiftLabel.setVisibility(View.GONE);
        }
        binding.addGoodsView.setVisibility(View.GONE);
        if (goodsGifts == null) {
            binding.goodsGiftLabel.setVisibility(View.GONE);
        }
        binding.posterTitleView.setText("分享海报");
    }

    @Override
    protected ActivityGiftPresenter createPresenter() {
        return new ActivityGiftPresenter();
    }

    @Override
    public void initData() {
        // The order matters. bindViews needs hasParticipants, fillData needs the bound views and
        // overwrites the default remarks, initGiftLists needs the loaded userType and getType, and
        // applyEditMode checks the gift fields filled by fillData.
        readIntent();
        bindViews();
        refreshRemark();
        fillData();
        initGiftLists();
        applyEditMode();
        registerReceiver(couponReceiver, new IntentFilter("prilarex.xinmei.update.coupon.list"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data return early. Every other path ends in recalculatePrices, even for
        // request codes not handled here.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1234:
                List<CouponInfo> couponInfos = JSON.parseArray(data.getStringExtra("couponData"), CouponInfo.class);
                // Chosen coupons are turned into gift items by the presenter (flag false),
                // replacing the previous list entirely.
                normalGifts = presenter.createCouponGiftBean(false, couponInfos);
                refreshCouponGifts();
                break;
            case 1235:
                couponGifts = JSON.parseArray(data.getStringExtra("couponData"), CouponInfo.class);
                refreshCouponTags();
                break;
            case 1239:
                String cardJson = data.getStringExtra("data");
                // cardRequestType tells which card was being picked, and an empty result clears
                // that card and hides its row.
                switch (cardRequestType) {
                    case 2:
                        memberCard = !TextUtils.isEmpty(cardJson) ? JSON.parseObject(cardJson, MemberCardItem.class) : null;
                        refreshMemberCard();
                        break;
                    case 3:
                        privilegeCard = !TextUtils.isEmpty(cardJson) ? JSON.parseObject(cardJson, PrivilegeCardInfo.class) : null;
                        refreshPrivilegeCard();
                        break;
                    case 4:
                        secondCard = !TextUtils.isEmpty(cardJson) ? JSON.parseObject(cardJson, CardListModel.class) : null;
                        refreshSecondCard();
                        break;
                }
                break;
            case 1240:
                JSONArray goods = JSON.parseArray(data.getStringExtra("data"));
                goodsGifts = presenter.createGoodsGifts(goods);
                refreshGoodsGifts();
                break;
            case 1238:
                List<StoreBasicItemModel.ItemsBean> items = JSON.parseArray(data.getStringExtra("data"), StoreBasicItemModel.ItemsBean.class);
                itemGifts = presenter.createItemGifts(items);
                refreshItemGifts();
                break;
            case 1241:
                posterAdapter.setNewData(JSON.parseArray(data.getStringExtra("data"), MaterialItem.class));
                // The add slot is re-added after the picker returns whenever fewer than five
                // posters remain.
                if (posterAdapter.getData().size() < 5) {
                    posterAdapter.addData(new MaterialItem());
                }
                break;
        }
        recalculatePrices();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps arriving too fast in a row are dropped, which keeps one tap from opening a picker
        // twice or submitting twice.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.label_4) {
            pickDate(startDateView, "");
        } else if (id == R.id.label_1) {
            // The end-date picker requires a start date and uses it as its lower bound; the
            // seckill end time below works the same way.
            String startDate = startDateView.getText().toString();
            if (TextUtils.isEmpty(startDate)) {
                ToastUtils.showToast(this, "请选择活动开始时间");
            } else {
                pickDate(endDateView, startDate);
            }
        } else if (id == R.id.text_3_2) {
            pickTime(seckillStartView, "");
        } else if (id == R.id.text_3_1) {
            String startTime = seckillStartView.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                ToastUtils.showToast(this, "请选择秒杀开始时间");
            } else {
                pickTime(seckillEndView, startTime);
            }
        } else if (id == R.id.tv_select_coupon_2) {//选择优惠券
            openCouponSelect(0);
        } else if (id == R.id.row_thirdly_text) {//会员卡
            openCardSelect(2);
        } else if (id == R.id.row_firstly_text) {//特权卡
            openCardSelect(3);
        } else if (id == R.id.row_secondly_text) {//次卡
            openCardSelect(4);
        } else if (id == R.id.row_first_select_project) {
            openItemSelect();
        } else if (id == R.id.row_lastly_text) {
            openGoodsSelect();
        } else if (id == R.id.text_1_2) {
            showRebateTip();
        } else if (id == R.id.edit5) {
            // Rebate coupons can be picked only in free mode; in paid mode the rebate is a cash
            // amount instead.
            if (getType == 0) {
                openCouponSelect(1);
            }
        } else if (id == R.id.search_bar_inner_title_text) {
            submitActivity();
        }
    }

    @Override
    public void onCreateSuccess() {
        progressDialog.dismiss();
        // The refresh broadcast carries the activity type and index 1 for type 3 or 0 otherwise,
        // then the screen closes.
        int index = 0;
        if (activityType == 3) {
            index = 1;
            startActivity(new Intent(this, ActivitiesAuditActivity.class));
        } else {
            ToastUtils.showToast(this, "活动发布成功");
        }
        sendBroadcast(new Intent("prilarex.xinmei.refresh.activity")
                .putExtra("actType", activityType)
                .putExtra("index", index));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(couponReceiver);
    }

    @Override
    public void onFail(String msg) {
        // Dismisses the dialog shown by submitActivity and shows the presenter's message through
        // the toast variant that takes 2.
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    /**
     * The gift adapters call this whenever a count changes, so both price fields follow the gifts.
     */
    private ActivityGiftAdapter.PriceChangeListener giftCountListener = () -> recalculatePrices();
    /**
     * User toggles route through setRebateEnabled, keeping the rebate layout and the 是/否 label in
     * step with the switch.
     */
    private SwitchButton.OnStateChangedListener switchListener = new SwitchButton.OnStateChangedListener() {
        @Override
        public void toggleToOff(SwitchButton view) {
            setRebateEnabled(false);
        }

        @Override
        public void toggleToOn(SwitchButton view) {
            setRebateEnabled(true);
        }
    };
}
