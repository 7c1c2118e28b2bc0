/*
 * A form screen for creating, viewing or editing a privilege card, which loads card themes from
 * the presenter, optionally pre-fills from a JSON card passed in the intent, validates the inputs
 * and sends a PrivilegeCardInfo back through the presenter. The presenter answers through the
 * CardSetCoverView callbacks getCover, fail and saveSuccess. Two tabs pick the card type: a
 * specified-price card or a discount card. Each tab keeps its own project list, filled by a
 * project picker activity. A read-only view mode becomes editable when the title-bar edit button
 * is tapped.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantProfileBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.dialog.ValidDateDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.presenter.PrivilegeCardEditPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.view.CardSetCoverView;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.adapter.MemberCardThemesAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model.ClubCardTheme;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.util.ArrayList;
import java.util.List;

public class CreatePrivilegeCardActivity extends BaseMvpActivity<MerchantProfileBinding3, PrivilegeCardEditPresenter> implements CardSetCoverView {

    private EditText nameInput;
    private EditText priceInput;
    private TextView specifiedTab;
    private TextView discountTab;
    private RelativeLayout discountLayout;
    private View discountDivider;
    private EditText discountInput;
    private TextView usageCountText;
    private RecyclerView projectList;
    private View projectDivider;
    private TextView validityLabel;
    private EditText rulesInput;
    private SwitchButton shareSwitch;
    private TextView shareStatusText;
    private RecyclerView themeList;
    private RelativeLayout bottomBar;
    private TextView editButton;

    /**
     * Separate lists per tab, so switching between specified price and discount keeps each tab's
     * chosen projects; saveCard sends only the list of the selected tab.
     */
    private final List<StoreBasicItemModel.ItemsBean> specifiedItems = new ArrayList<>();
    private final List<StoreBasicItemModel.ItemsBean> discountItems = new ArrayList<>();

    private BaseQuickAdapter<StoreBasicItemModel.ItemsBean, BaseViewHolder> projectAdapter;
    private MemberCardThemesAdapter themeAdapter;

    private ValidDateDialog validityDialog;
    private RelativeLayout validityLayout;
    private RelativeLayout projectLayout;

    /**
     * 1 means valid for validDay days after purchase; the default 0 is saved as a permanent card
     * unless the validity dialog changes it.
     */
    private int validType = 0;
    private int validDay;
    /**
     * Stays null until getCover or a theme click picks a theme, and is sent as-is by saveCard.
     */
    private String themeId;
    /**
     * Non-null only when the intent carried a parsable card; saveCard then reuses its id and
     * status, and getCover preselects its theme.
     */
    private PrivilegeCardInfo originalCard;
    private boolean isEdit;

    /**
     * The progress dialog shown here is dismissed in getCover or fail when the presenter answers.
     */
    private void loadThemes() {
        progressDialog.show();
        presenter.getPrivilegeCardTheme();
    }

    /**
     * Must run after initViews, because it reads themeList and projectList, which initViews
     * assigns; before that, both fields are still null.
     */
    private void setupAdapters() {
        themeAdapter = new MemberCardThemesAdapter(R.layout.item_member_card_theme);
        themeList.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener(themeClickListener);

        projectAdapter = new BaseCompatAdapter<StoreBasicItemModel.ItemsBean, BaseViewHolder>(R.layout.listview_project_common_item) {
            @Override
            protected void convert(BaseViewHolder holder, StoreBasicItemModel.ItemsBean item) {
                holder.setText(R.id.text_name, item.getName());
            }
        };
        projectList.setAdapter(projectAdapter);
    }

    private void initViews() {
        // The dialog hands back type, display text and day count, which updateValidity stores for
        // saveCard.
        validityDialog = new ValidDateDialog(this, (type, text, days) -> updateValidity(type, text, days));

        TextView saveText = binding.searchBar.actionText;
        saveText.setText(com.prilarex.xinmei.merchant.R.string.save);

        nameInput = binding.emailEdit;
        priceInput = binding.addressEdit;
        specifiedTab = binding.specifiedTab;
        discountTab = binding.discountTab;
        discountLayout = binding.discountLayout;
        discountDivider = binding.divider;
        discountInput = binding.phoneEdit;
        usageCountText = binding.usageCountText;
        projectList = binding.listView;
        projectDivider = binding.footer;
        validityLabel = binding.validityLabel;
        rulesInput = binding.nameEdit;
        shareSwitch = binding.switchButton;
        shareStatusText = binding.shareStatusText;
        themeList = binding.recyclerView;
        bottomBar = binding.searchBar.bottomBar;
        editButton = binding.titleBar.editButton;
        validityLayout = binding.validityLayout;
        projectLayout = binding.projectLayout;

        // Edit button styling
        editButton.setText("编辑");
        editButton.setTextColor(getResources().getColor(R.color.textColorBtn02));
        editButton.setBackgroundResource(R.drawable.orange_normal_bg);
        editButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int horizontalPadding = CommonUtils.dip2px(this, 10);
        int verticalPadding = CommonUtils.dip2px(this, 3);
        editButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // A new card therefore starts as a specified-price card, which saveCard sends as
        // discountType 1.
        specifiedTab.setSelected(true);
        // The price ceiling is 99999.9 and the discount ceiling is 9.9, both with 1 passed as the
        // second argument, enforced by watchers from CommonUtils.
        priceInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(99999.9f, 1, this, false));
        discountInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(9.9f, 1, this, false));
        // Default usage rules that the user may edit; they are saved as the card remark.
        rulesInput.setText("1，购买后一经使用不支持退款\n2，节假日通用\n3，特权卡仅限于本人使用\n\n注：不可以和会员卡折扣共同使用");

        // Keeps the yes/no label beside the switch in step with its state; saveCard later reads
        // isOpened for isShare.
        shareSwitch.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOff(SwitchButton button) {
                shareStatusText.setText("否");
                shareSwitch.setOpened(false);
            }

            @Override
            public void toggleToOn(SwitchButton button) {
                shareStatusText.setText("是");
                shareSwitch.setOpened(true);
            }
        });

        specifiedTab.setOnClickListener(this);
        discountTab.setOnClickListener(this);
        validityLayout.setOnClickListener(this);
        binding.shareHelpText.setOnClickListener(this);
        binding.cardTypeHelpText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        projectLayout.setOnClickListener(this);
    }

    /**
     * Called only from the validity dialog callback; days matters only when type is 1.
     */
    private void updateValidity(int type, String label, int days) {
        validType = type;
        validDay = days;
        validityLabel.setText(label);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, non-zero price, a
     * discount when the discount tab is selected, then at least one project for the selected tab.
     */
    private void saveCard() {
        String name = nameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "你还有特权卡名称信息未填写");
            return;
        }

        String priceText = priceInput.getText().toString();
        // A price such as "0" or "0.0" parses to 0 and is rejected the same way as an empty field.
        if (TextUtils.isEmpty(priceText) || Float.parseFloat(priceText) == 0) {
            ToastUtils.showToast(this, "你还有特权卡售价信息未填写");
            return;
        }

        String discount = discountInput.getText().toString();
        if (discountTab.isSelected() && TextUtils.isEmpty(discount)) {
            ToastUtils.showToast(this, "你还有特权卡享受的折扣信息未填写");
            return;
        }

        boolean specifiedEmpty = specifiedTab.isSelected() && specifiedItems.isEmpty();
        boolean discountEmpty = discountTab.isSelected() && discountItems.isEmpty();
        if (specifiedEmpty || discountEmpty) {
            ToastUtils.showToast(this, "你还有关联项目未设置");
            return;
        }

        PrivilegeCardInfo cardInfo = new PrivilegeCardInfo();
        // Only the selected tab's projects go to the presenter; the other tab's list is ignored.
        List<StoreBasicItemModel.ItemsBean> selectedItems = specifiedTab.isSelected() ? specifiedItems : discountItems;
        cardInfo.setPcList(presenter.transferProjectData(selectedItems));

        PrivilegeCardInfo.PrivilegeCardDto dto = new PrivilegeCardInfo.PrivilegeCardDto();
        dto.setAppId("YOUR_WECHAT_APP_ID");
        dto.setItemType(1);
        dto.setStoreId(PreferenceUtils.getString("storeId"));
        dto.setName(name);
        dto.setSellPrice(Float.parseFloat(priceText));

        // discountType 0 is a discount card carrying the discount value, and 1 is a
        // specified-price card without one, which is the same coding fillFromIntent reads back.
        if (discountTab.isSelected()) {
            dto.setDiscount(Float.parseFloat(discount));
            dto.setDiscountType(0);
        } else {
            dto.setDiscountType(1);
        }

        dto.setValidType(validType);
        // validDay is set only for day-limited cards, which is why a loaded permanent card can
        // have a null validDay.
        if (validType == 1) {
            dto.setValidDay(validDay);
        }

        dto.setRemark(rulesInput.getText().toString());
        dto.setIsShare(shareSwitch.isOpened() ? 1 : 0);
        dto.setThemeId(themeId);
        dto.setModifyId(PreferenceUtils.getString("craftsmanId"));
        dto.setModifyName(PreferenceUtils.getString("realname"));

        // An existing card keeps its id and current status, while a new card is sent with status
        // 1.
        if (originalCard != null) {
            PrivilegeCardInfo.PrivilegeCardDto original = originalCard.getPrivilegeCardDto();
            dto.setId(original.getId());
            dto.setStatus(original.getStatus());
        } else {
            dto.setStatus(1);
        }

        cardInfo.setPrivilegeCardDto(dto);
        progressDialog.setDialogText("正在保存...");
        progressDialog.show();
        // isEdit is passed through, and saveSuccess receives it back to choose the toast text.
        presenter.addPrivilegeCard(isEdit, cardInfo);
    }

    /**
     * With no "data" extra the screen stays a blank create form. With data, isEdit picks an
     * editable form or a read-only details view. This method must run after setupAdapters, because
     * it uses projectAdapter and, through setFormEnabled, themeAdapter.
     */
    private void fillFromIntent() {
        String json = getIntent().getStringExtra("data");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Overrides the title set in initData; only the read-only view gets the details title.
        String title = isEdit ? "特权卡设置" : "特权卡详情";
        initToolbar(this, title);

        originalCard = JSON.parseObject(json, PrivilegeCardInfo.class);
        if (originalCard == null) {
            return;
        }

        List<PrivilegeCardInfo.PcItem> pcList = originalCard.getPcList();
        PrivilegeCardInfo.PrivilegeCardDto dto = originalCard.getPrivilegeCardDto();

        // The edit button shows only in the read-only view, and only when the card's status is not
        // 1.
        editButton.setVisibility((!isEdit && dto.getStatus() != 1) ? View.VISIBLE : View.GONE);
        editButton.setText("编辑");
        editButton.setOnClickListener(this);
        setFormEnabled(isEdit);

        Integer discountType = dto.getDiscountType();
        if (TextFormatUtils.listIsNotEmpty(pcList)) {
            List<StoreBasicItemModel.ItemsBean> items = presenter.transferPrivilegeProjectData(pcList);
            // The chosen project list is shown in the read-only view and hidden while editing.
            projectList.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            projectDivider.setVisibility(isEdit ? View.GONE : View.VISIBLE);

            // discountType 1 restores the specified-price tab; any other value restores the
            // discount tab with its discount value.
            if (discountType == 1) {
                specifiedTab.setSelected(true);
                discountTab.setSelected(false);
                discountLayout.setVisibility(View.GONE);
                discountDivider.setVisibility(View.GONE);
                specifiedItems.addAll(items);
                projectAdapter.setNewData(specifiedItems);
            } else {
                discountItems.addAll(items);
                projectAdapter.setNewData(discountItems);
                discountTab.setSelected(true);
                specifiedTab.setSelected(false);
                discountLayout.setVisibility(View.VISIBLE);
                discountDivider.setVisibility(View.VISIBLE);
                discountInput.setText(CommonUtils.getFloatValue(dto.getDiscount()));
            }

            // Counts the list just given to the adapter, for example 3 loaded projects give the
            // text "部分可用 3".
            int count = projectAdapter.getData().size();
            usageCountText.setText(String.format("部分可用 %s", count));
        }

        nameInput.setText(dto.getName());
        nameInput.setSelection(nameInput.getText().length());
        priceInput.setText(CommonUtils.getFloatValue(dto.getSellPrice()));

        // validType 1 means valid for validDay days after purchase. Any other value shows as
        // permanent. A permanent card is saved without validDay, so it may come back null.
        validType = dto.getValidType();
        validDay = dto.getValidDay() == null ? 0 : dto.getValidDay();
        validityLabel.setText(validType == 1 ? String.format("购买后%s天内有效", validDay) : "永久有效");
        validityDialog.setData(validType, validDay);
        rulesInput.setText(dto.getRemark());
        shareSwitch.setOpened(dto.getIsShare() != null && dto.getIsShare() == 1);
        shareStatusText.setText(shareSwitch.isOpened() ? "是" : "否");
    }

    /**
     * Toggles every input together; when disabled, theme clicks are detached and the bottom bar
     * holding save is hidden, so the card cannot be changed or saved.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setFormEnabled(boolean enabled) {
        nameInput.setEnabled(enabled);
        priceInput.setEnabled(enabled);
        specifiedTab.setEnabled(enabled);
        discountTab.setEnabled(enabled);
        rulesInput.setEnabled(enabled);
        discountInput.setEnabled(enabled);
        validityLayout.setEnabled(enabled);
        projectLayout.setEnabled(enabled);
        shareSwitch.setEnabled(enabled);
        // The switch gets both setEnabled and setTouchable, so that touches are turned off as well
        // as the enabled state.
        shareSwitch.setTouchable(enabled);
        themeAdapter.setOnItemClickListener(enabled ? themeClickListener : null);
        bottomBar.setVisibility(enabled ? View.VISIBLE : View.GONE);

        if (enabled) {
            nameInput.requestFocus();
            nameInput.setSelection(nameInput.getText().length());
        }
    }

    private void showInfoDialog(String title, String content) {
        new SweetAlertDialog(this)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText("我知道了")
                .show();
    }

    @Override
    public void fail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    /**
     * Reads originalCard, which fillFromIntent sets during initData. If an existing card's theme
     * id matches none of the returned themes, nothing is selected and themeId keeps its previous
     * value. A new card defaults to the first theme.
     */
    @Override
    public void getCover(List<ClubCardTheme> themes) {
        progressDialog.dismiss();
        // An empty or missing list leaves the theme adapter untouched.
        if (!TextFormatUtils.listIsNotEmpty(themes)) {
            return;
        }

        if (originalCard != null) {
            String currentThemeId = originalCard.getPrivilegeCardDto().getThemeId();
            for (ClubCardTheme theme : themes) {
                if (theme.getThemeId().equals(currentThemeId)) {
                    theme.setSeclect(true);
                    themeId = theme.getThemeId();
                    break;
                }
            }
        } else {
            ClubCardTheme defaultTheme = themes.get(0);
            defaultTheme.setSeclect(true);
            themeId = defaultTheme.getThemeId();
        }

        themeAdapter.setNewData(themes);
    }

    /**
     * Keeps exactly one theme selected by clearing every flag before marking the tapped one, then
     * redraws the whole list.
     */
    private final BaseQuickAdapter.OnItemClickListener themeClickListener = (adapter, view, position) -> {
        List<ClubCardTheme> themes = themeAdapter.getData();
        for (ClubCardTheme theme : themes) {
            theme.setSeclect(false);
        }
        ClubCardTheme selected = themes.get(position);
        selected.setSeclect(true);
        themeId = selected.getThemeId();
        themeAdapter.notifyDataSetChanged();
    };

    /**
     * Order matters: views are bound before adapters are built, and both exist before the theme
     * request starts and before intent data fills the form.
     */
    @Override
    public void initData() {
        initToolbar(this, "特权卡设置");
        initViews();
        setupAdapters();
        loadThemes();
        fillFromIntent();
    }

    @Override
    protected PrivilegeCardEditPresenter createPresenter() {
        return new PrivilegeCardEditPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode 100 and data are used; the request code is not checked.
        if (resultCode != 100 || data == null) {
            return;
        }

        List<StoreBasicItemModel.ItemsBean> result = JSON.parseArray(data.getStringExtra("data"), StoreBasicItemModel.ItemsBean.class);
        if (!TextFormatUtils.listIsNotEmpty(result)) {
            return;
        }

        // The picker's list replaces the selected tab's list. Only the count label is refreshed
        // here; the adapter data is not reset.
        int count;
        if (specifiedTab.isSelected()) {
            specifiedItems.clear();
            specifiedItems.addAll(result);
            count = specifiedItems.size();
        } else {
            discountItems.clear();
            discountItems.addAll(result);
            count = discountItems.size();
        }

        usageCountText.setText(String.format("部分可用 %s", count));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any action runs, so save cannot be sent twice by a
        // double tap.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        super.onClick(view);

        switch (view.getId()) {
            case R.id.layout_A:
                // flag 4 opens the picker for the specified tab and 5 for the discount tab. The
                // current list goes along as JSON, and the result returns to onActivityResult.
                startActivityForResult(new Intent(this, SelectServeProjectActivity.class)
                        .putExtra("flag", specifiedTab.isSelected() ? 4 : 5)
                        .putExtra("isSingleSelect", 1)
                        .putExtra("isShowAllSelect", 1)
                        .putExtra("storeId", PreferenceUtils.getString("storeId"))
                        .putExtra("types", "0,1,2,3")
                        .putExtra("datas", JSON.toJSON(specifiedTab.isSelected() ? specifiedItems : discountItems).toString()), 100);
                break;

            case R.id.label_B:
                discountTab.setSelected(true);
                specifiedTab.setSelected(false);
                discountLayout.setVisibility(View.VISIBLE);
                discountDivider.setVisibility(View.VISIBLE);
                // Shows the count for the tab being entered, or clears the label when that tab has
                // no projects yet.
                usageCountText.setText(discountItems.isEmpty() ? "" : String.format("部分可用 %s", discountItems.size()));
                break;

            case R.id.label_D:
                specifiedTab.setSelected(true);
                discountTab.setSelected(false);
                discountLayout.setVisibility(View.GONE);
                discountDivider.setVisibility(View.GONE);
                usageCountText.setText(specifiedItems.isEmpty() ? "" : String.format("部分可用 %s", specifiedItems.size()));
                break;

            case R.id.layout_C:
                validityDialog.show();
                break;

            case R.id.label_G:
                showInfoDialog("特权卡类型", "享受特权价：用户结算的时候享受指定项目的特权价，添加项目的时候需要填写特权价才有效\n享受折扣价：用户结算的时候享受项目原价的一定折扣（需要关联项目才有效）");
                break;

            case R.id.label_C:
                showInfoDialog("说明", "是否与会员卡共用优惠说明：仅限制会员折扣，不限制使用会员卡余额支付\n\n例：用户购买了特权卡（特权卡享受9折）的同时也购买了会员卡（会员卡8折）剪发订单需要100元，选择“是”，用户结算的时候订单金额会乘以特权卡9折后，再乘以会员卡8折，用户实际支付72元");
                break;

            case R.id.search_bar_inner_action_text:
                saveCard();
                break;

            // Switches the read-only view into edit mode on the same card, so a later save sends
            // isEdit true with the original id.
            case R.id.nav_bar_edit_button:
                isEdit = true;
                editButton.setVisibility(View.GONE);
                projectList.setVisibility(View.GONE);
                projectDivider.setVisibility(View.GONE);
                initToolbar(this, "特权卡设置");
                setFormEnabled(true);
                break;
        }
    }

    /**
     * Broadcasts the update action before closing the screen.
     */
    @Override
    public void saveSuccess(boolean isEdit) {
        ToastUtils.showToast(this, isEdit ? "编辑成功" : "添加成功");
        progressDialog.dismiss();
        sendBroadcast(new Intent("prilarex.xinmei.update.privilege"));
        finish();
    }
}
