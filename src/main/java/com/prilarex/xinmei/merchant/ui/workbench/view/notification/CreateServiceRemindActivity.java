/*
 * Form screen that creates a new service reminder rule, or edits one passed in as JSON under the
 * "data" extra. initData picks the mode and sets up the views, then fillForm copies an edited rule
 * into the inputs and rebuilds selectedItems from its comma-separated item ids. Item and coupon
 * choices come back through onActivityResult with request codes 100 and 101, and they update
 * selectedItems and couponId. submit validates through buildRule and hands the rule to the
 * presenter, whose callbacks dismiss the progress dialog and then either toast the error or finish
 * with result 102.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.FormLayoutBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.NotificationRule;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter.CreateOrEditRemindPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.CreateOrEditRemindView;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateServiceRemindActivity extends BaseMvpActivity<FormLayoutBinding, CreateOrEditRemindPresenter>
        implements CreateOrEditRemindView {

    private EditText reminderNameInput;
    private TextView itemsLabel;
    private EditText manTipDayInput;
    private EditText womanTipDayInput;
    private TextView couponLabel;
    private String storeId;
    /**
     * Null means create mode; buildRule, fillForm and createOrEditSuccess all branch on it.
     */
    private NotificationRule editingRule;
    /**
     * Taken from the edited rule or from the coupon picker's "ids" extra, and sent unchanged, so
     * it may be null or empty.
     */
    private String couponId;
    /**
     * Beans from fillForm carry only an id, while the item picker replaces the whole list; an
     * empty list is sent as an empty itemId.
     */
    private final List<StoreBasicItemModel.ItemsBean> selectedItems = new ArrayList<>();

    /**
     * buildRule returns null after it has already toasted the reason, so the progress dialog is
     * only shown for a rule that passed validation.
     */
    private void submit() {
        NotificationRule newRule = buildRule();
        if (newRule != null) {
            progressDialog.show();
            presenter.createOrEditRemind(newRule);
        }
    }

    /**
     * id, isDefault and state are carried over from the rule being edited; in create mode they
     * default to "", 0 and 1.
     */
    private NotificationRule buildRule() {
        NotificationRule base = editingRule;
        String ruleId = base == null ? "" : base.getId();
        int isDefault = base == null ? 0 : base.getIsDefault();
        int state = base == null ? 1 : base.getState();
        String name = reminderNameInput.getText().toString();
        String manTipDay = manTipDayInput.getText().toString();
        String womanTipDay = womanTipDayInput.getText().toString();
        // Checks run in order name, male cycle, female cycle, and the first failure stops the
        // build. A cycle of "0" gets the same message as an empty one.
        if (TextUtils.isEmpty(name)) {
            createOrEditFail("请填写提醒名称");
            return null;
        } else if (TextUtils.isEmpty(manTipDay) || Integer.parseInt(manTipDay) == 0) {
            createOrEditFail("请填写提醒周期");
            return null;
        } else if (TextUtils.isEmpty(womanTipDay) || Integer.parseInt(womanTipDay) == 0) {
            createOrEditFail("请填写提醒周期");
            return null;
        } else {
            NotificationRule newRule = new NotificationRule();
            newRule.setId(ruleId);
            newRule.setState(state);
            newRule.setCouponId(couponId);
            newRule.setIsDefault(isDefault);
            // The store id is read from preferences again at build time rather than taken from the
            // storeId field.
            newRule.setStoreId(PreferenceUtils.getString("storeId"));
            newRule.setName(name);
            if (!selectedItems.isEmpty()) {
                StringBuilder itemIds = new StringBuilder();
                for (StoreBasicItemModel.ItemsBean item : selectedItems) {
                    itemIds.append(item.getId()).append(",");
                }
                // Drops the trailing comma, so ids 5 and 9 become "5,9," and then "5,9"; this
                // branch only runs for a non-empty list, so there is always a comma to remove.
                itemIds.deleteCharAt(itemIds.length() - 1);
                newRule.setItemId(itemIds.toString());
            } else {
                newRule.setItemId("");
            }
            newRule.setManTipDay(manTipDay);
            newRule.setWomanTipDay(womanTipDay);
            return newRule;
        }
    }

    /**
     * Four fixed names are offered as quick picks; tapping one copies it into the name input
     * through selectTemplate.
     */
    private void initTemplateList() {
        RecyclerView templateList = binding.list;
        List<String> templates = Arrays.asList("染发服务提醒", "护理服务提醒", "按摩服务提醒", "皮肤护理提醒");
        BaseQuickAdapter<String, BaseViewHolder> templateAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_wechat_apply_template, templates) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
            }
        };
        templateAdapter.setOnItemClickListener((adapter, view, position) -> selectTemplate(templates, adapter, view, position));
        templateList.setAdapter(templateAdapter);
    }

    /**
     * The binding's generic views are reused: codeInput holds the name, nameInput the male cycle,
     * phoneInput the female cycle, submitButton the items label and titleText the coupon label.
     */
    private void setupViews() {
        TextView saveText = binding.header.rightButton;
        saveText.setOnClickListener(this);
        saveText.setText(R.string.save);
        reminderNameInput = binding.codeInput;
        itemsLabel = binding.submitButton;
        manTipDayInput = binding.nameInput;
        womanTipDayInput = binding.phoneInput;
        couponLabel = binding.titleText;
        // In onClick, a click on emptyState opens the coupon picker and a click on formContainer
        // opens the item picker.
        binding.emptyState.setOnClickListener(this);
        binding.formContainer.setOnClickListener(this);
        initTemplateList();
    }

    private void selectTemplate(List<String> templates, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        reminderNameInput.setText(templates.get(position));
        // Moves the caret to the end of the inserted text.
        reminderNameInput.setSelection(reminderNameInput.getText().length());
    }

    /**
     * Runs only in edit mode. For example, itemId "3,7" yields two id-only beans and a label
     * showing the count 2; the coupon label is set only when the rule has a coupon id.
     */
    private void fillForm() {
        if (editingRule != null) {
            reminderNameInput.setText(editingRule.getName());
            reminderNameInput.setSelection(reminderNameInput.getText().length());
            String itemId = editingRule.getItemId();
            if (!TextUtils.isEmpty(itemId)) {
                for (String id : itemId.split(",")) {
                    StoreBasicItemModel.ItemsBean itemsBean = new StoreBasicItemModel.ItemsBean();
                    itemsBean.setId(id);
                    selectedItems.add(itemsBean);
                }
                itemsLabel.setText(String.format("已选择%s个", selectedItems.size()));
            }
            manTipDayInput.setText(editingRule.getManTipDay());
            womanTipDayInput.setText(editingRule.getWomanTipDay());
            couponId = editingRule.getCouponId();
            if (!TextUtils.isEmpty(couponId)) {
                couponLabel.setText("已关联");
            }
        }
    }

    /**
     * Used both for local validation errors and for presenter failures, so it dismisses the dialog
     * even if the dialog was never shown.
     */
    @Override
    public void createOrEditFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void createOrEditSuccess() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, editingRule != null ? "修改成功" : "新建成功");
        // Result code 102 tells the calling screen that a rule was saved.
        setResult(102);
        finish();
    }

    @Override
    public void initData() {
        storeId = PreferenceUtils.getString("storeId");
        Intent intent = getIntent();
        // The presence of the "data" extra alone selects edit mode.
        if (intent.hasExtra("data")) {
            editingRule = JSON.parseObject(intent.getStringExtra("data"), NotificationRule.class);
            initToolbar(this, getString(R.string.service_reminder_edit));
        } else {
            initToolbar(this, getString(R.string.add_service_reminder));
        }
        // setupViews must run before fillForm, because fillForm writes into the view fields that
        // setupViews assigns.
        setupViews();
        fillForm();
    }

    @Override
    protected CreateOrEditRemindPresenter createPresenter() {
        return new CreateOrEditRemindPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent are ignored for both pickers.
        if (data != null) {
            if (requestCode == 100) {
                // The old selection is cleared before the picker's result is read.
                selectedItems.clear();
                String itemJson = data.getStringExtra("data");
                int isAll = data.getIntExtra("allData", 0);
                if (itemJson != null) {
                    selectedItems.addAll(JSON.parseArray(itemJson, StoreBasicItemModel.ItemsBean.class));
                    // A non-zero "allData" flag or an empty list shows the all-available label;
                    // otherwise the label shows how many items were picked.
                    if (isAll != 0 || selectedItems.isEmpty()) {
                        itemsLabel.setText("全部可用");
                    } else {
                        itemsLabel.setText(String.format("已选择%s个", selectedItems.size()));
                    }
                }
            } else if (requestCode == 101) {
                couponId = data.getStringExtra("ids");
                // An empty id string clears the label; any other value marks a coupon as linked.
                couponLabel.setText(TextUtils.isEmpty(couponId) ? "" : "已关联");
            }

        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        super.onClick(view);
        // A second tap within the fast double-click window is dropped.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.form_container:
                // isDefaultAllSelected is true only when nothing is selected and the label reads
                // all-available.
                Intent intent = new Intent(this, SelectServeProjectActivity.class).putExtra("flag", 2)
                        .putExtra("isSingleSelect", 1)
                        .putExtra("isShowAllSelect", 1)
                        .putExtra("storeId", storeId)
                        .putExtra("isDefaultAllSelected", !TextFormatUtils.listIsNotEmpty(selectedItems) && itemsLabel.getText().equals("全部可用"))
                        .putExtra("types", "0,1,2,3");
                if (!selectedItems.isEmpty()) {
                    // The current selection is sent as a JSON array under "datas" only when it is
                    // non-empty.
                    intent.putExtra("datas", JSON.toJSON(selectedItems).toString());
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.empty_state:
                startActivityForResult(new Intent(this, RelevanceCouponActivity.class)
                        .putExtra("ids", couponId), 101);
                break;
            case R.id.search_bar_inner_right_button:
                submit();
                break;
            default:
                break;
        }
    }
}
