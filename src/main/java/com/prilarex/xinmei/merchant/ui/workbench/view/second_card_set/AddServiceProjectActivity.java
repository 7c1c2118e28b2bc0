/*
 * A form screen where the user picks one service project, enters a service count and a per-use
 * sale price, and returns them as a CardListModel.CardItemsBean to the calling screen. Tapping the
 * container opens SelectServeProjectActivity in single-select mode, and its reply with result code
 * 100 fills selectedItems and shows the first item's name and original price. Save validates the
 * form, checks the sale price against the displayed original price, then finishes with result code
 * 101 carrying the built item. The text in priceView is both the display and the value later
 * parsed for that comparison, so its "元" suffix format matters.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.FormEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AddServiceProjectActivity
 * @Description: 添加服务项目
 */
public class AddServiceProjectActivity extends BaseActivity<FormEditBinding> {
    /**
     * Items returned by the selector; sent back to it as the current selection and read at index 0
     * on save.
     */
    List<StoreBasicItemModel.ItemsBean> selectedItems = new ArrayList<>();
    TextView saveButton;
    TextView projectNameView;
    TextView priceView;
    EditText countInput;
    EditText salePriceInput;
    private String storeId;
    private CardListModel.CardItemsBean selectedCardItem;

    @Override
    public void initData() {
        super.initData();
        findViews();
        initToolbar(this, "添加服务项目");
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText("保存");
        // A missing storeId becomes an empty string so it can still be passed on to the selector.
        if (getIntent().getStringExtra("storeId") != null) {
            storeId = getIntent().getStringExtra("storeId");
        } else {
            storeId = "";
        }
        countInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(10000, 0, this, false));
        salePriceInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(10000000, 1, this, false));
    }

    private void findViews(){
        saveButton = binding.header.rightText;
        projectNameView = binding.label;
        priceView = binding.hint;
        countInput = binding.firstInput;
        salePriceInput = binding.secondInput;
        saveButton.setOnClickListener(this);
        binding.container.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with data is handled; any other reply leaves the previous selection
        // and labels in place.
        if (resultCode == 100 && data != null) {
            String itemsJson = data.getStringExtra("data");
            selectedItems = JSON.parseArray(itemsJson, StoreBasicItemModel.ItemsBean.class);
            if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
                projectNameView.setText(selectedItems.get(0).getName());
                // An empty price is shown as "0元", and a price of "88" as "88元"; the save check
                // later strips "元" from this text to get the original price.
                priceView.setText(MessageFormat.format("{0}元", !selectedItems.get(0).getPrice().equals("") ? selectedItems.get(0).getPrice() : "0"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Fast repeated taps are ignored before either branch runs.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.container://选择服务项目
                Intent intent = new Intent(this, SelectServeProjectActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("isSingleSelect", 1);
                intent.putExtra("isShowAllSelect", 1);
                intent.putExtra("storeId", storeId);
                intent.putExtra("types", "0");
                // The current selection goes along as JSON so the selector can show it as already
                // chosen.
                intent.putExtra("datas", JSON.toJSON(selectedItems).toString());//已选服务项目
                startActivityForResult(intent, 100);
                break;
            case R.id.save_button://保存
                // The name label is checked rather than selectedItems; it is only filled once a
                // selection has come back.
                if (projectNameView.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(this, "请先选择服务项目", 3);
                    return;
                }
                if (countInput.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(this, "请输入服务次数", 3);
                    return;
                }
                if (salePriceInput.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast(this, "请输入单次售卖价", 3);
                    return;
                }
                // With "88元" shown, a sale price of 90 is rejected while 88 or less passes.
                if (Double.parseDouble(salePriceInput.getText().toString().trim()) > Double.parseDouble(priceView.getText().toString().replace("元", ""))) {
                    ToastUtils.showToast(this, "单次售卖价不能比原价高", 3);
                    return;
                }
                // Built from the first selected item, with the sale price parsed as a float and
                // the service count as an int from the inputs.
                selectedCardItem = new CardListModel.CardItemsBean();
                selectedCardItem.setItemId(selectedItems.get(0).getId());
                selectedCardItem.setItemName(selectedItems.get(0).getName());
                selectedCardItem.setItemPrice(selectedItems.get(0).getPrice());
                selectedCardItem.setItemSalePrice(Float.parseFloat(salePriceInput.getText().toString().trim()));
                selectedCardItem.setTotal(Integer.parseInt(countInput.getText().toString().trim()));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", selectedCardItem);
                // Result code 101 tells the caller that the "data" extra holds the new card item.
                setResult(101, resultIntent);
                finish();
                break;
        }
    }
}
