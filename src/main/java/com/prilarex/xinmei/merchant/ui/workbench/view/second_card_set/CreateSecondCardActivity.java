/*
 * Screen for creating a card (mode 0) or editing one (other modes) that bundles chosen service
 * items, each with a use count and a per-use sale price. initData binds the views, reads the
 * intent extras and registers a broadcast receiver, then builds the list through
 * setupRecyclerView. In edit mode it fills the form from the passed CardListModel. Items are
 * picked in SelectServeProjectActivity and come back through onActivityResult. Plus and minus row
 * clicks change the counts in selectedItems, and updateTotalPrice recomputes the subtotal after
 * each change. Submit validates the items and fields, then posts them through saveCard, which
 * broadcasts a refresh and finishes the screen on success.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.FormScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.SelectServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel.ItemsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter.CreateSecondCardAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateSecondCardActivity extends BaseActivity<FormScreenBinding> implements SwitchButton
        .OnStateChangedListener {

    private MerchantApi api;
    private String cardId;
    RecyclerView goodsRecyclerView;
    TextView submitButton, storeLabelText;
    EditText cardNameInput, limitBuyInput, remarkInput, validDayInput;
    TextView goodsSubtotalText, remarkCountText;
    SwitchButton appletSwitch;


    private CardListModel cardModel;
    private String storeId;
    private String storeName;
    private CreateSecondCardAdapter cardAdapter;
    /**
     * Backs the adapter rows and holds each item's count and sale price. Created empty in
     * setupRecyclerView, filled by fillCardData in edit mode, and replaced as a whole in
     * onActivityResult.
     */
    private List<ItemsBean> selectedItems;
    /**
     * 0 means create, and any other value takes the edit branches in initData. Only the value 1
     * makes saveCard send the card id and modifier fields.
     */
    private int mode = 0;

    /**
     * Maps the generic binding fields onto their roles in this form, so it must run before any
     * other method touches these fields. The remark counter starts at "0/200" and the switch
     * starts opened.
     */
    private void bindViews() {
        goodsRecyclerView = binding.itemList;
        submitButton = binding.headerSection.rightText;
        storeLabelText = binding.actionText;
        cardNameInput = binding.phoneInput;
        goodsSubtotalText = binding.valueText;
        validDayInput = binding.remarkInput;
        limitBuyInput = binding.nameInput;
        remarkInput = binding.emailInput;
        remarkCountText = binding.subtitleText;
        appletSwitch = binding.enableSwitch;
        remarkCountText.setText(String.format("%s/200", 0));
        appletSwitch.setOpened(true);

        submitButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        appletSwitch.setOnStateChangedListener(this);

        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current remark length against 200; this watcher does not cut longer
                // text.
                remarkCountText.setText(String.format("%s/200", s.length()));
            }
        });
    }

    /**
     * Creates the api client and the empty selectedItems list, so it must run before fillCardData
     * adds to that list and before onClick reads it.
     */
    private void setupRecyclerView() {
        api = new MerchantApi(ApiUrls.apiHost);
        selectedItems = new ArrayList<>();
        goodsRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        cardAdapter = new CreateSecondCardAdapter(R.layout.item_choose_goods);
        goodsRecyclerView.setAdapter(cardAdapter);

        // The count is read from the row's item_times view, not from the model. If the row has no
        // bound view, the click is ignored.
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView numText = (TextView) adapter.getViewByPosition(goodsRecyclerView, position,
                    R.id.item_times);
            if (numText == null) {
               return;
            }
            String numString = numText.getText().toString();
            int id = view.getId();
             if (id == R.id.minus_view) {
                // A count of 1 removes the row instead of reaching 0; for example, minus on a
                // count of 3 writes 2.
                if (Integer.parseInt(numString) == 1)
                {
                    // Removing shifts the positions of later items, so all rows are redrawn rather
                    // than just one.
                    selectedItems.remove(position);
                    adapter.notifyDataSetChanged();

                    // Hides the list once the last item is gone, matching the empty state set up
                    // in create mode.
                    if(selectedItems.size()==0)
                        goodsRecyclerView.setVisibility(View.GONE);
                }
                else{
                    // The count is written to the model as well as the view, because the subtotal
                    // and the submitted payload both read getTotal.
                    selectedItems.get(position).setTotal(Integer.parseInt(numString) - 1);
                    numText.setText(String.valueOf(Integer.parseInt(numString) - 1));
                }

            } else if (id == R.id.add_view) {

                // Counts have no upper bound here.
                selectedItems.get(position).setTotal(Integer.parseInt(numString) + 1);
                numText.setText(String.valueOf(Integer.parseInt(numString) + 1));
            }
            // Runs after any child click, including clicks on views other than plus and minus.
            updateTotalPrice();
        });
    }

    /**
     * Cancel passes the current opened state back to toggleSwitch and closes the dialog. Only
     * confirm flips the state, through setOpened.
     */
    private void onSwitchCancelled(SweetAlertDialog sweetAlertDialog) {
        appletSwitch.toggleSwitch(appletSwitch.isOpened());
        sweetAlertDialog.dismissWithAnimation();
    }

    private void onSwitchConfirmed(SweetAlertDialog sweetAlertDialog) {
        appletSwitch.setOpened(!appletSwitch.isOpened());
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * Builds the request body from the trimmed form fields; the remark is sent untrimmed. The
     * switch is sent as 1 or 0. When mode is 1, the card id and the modifier's id and name from
     * preferences are added so the server updates the card rather than creating one.
     */
    private void saveCard(JSONArray cardItems) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("cardItems", cardItems);
        map.put("name", cardNameInput.getText().toString().trim());
        map.put("storeId", storeId);
        map.put("validDay", validDayInput.getText().toString().trim());
        map.put("limitBuy", limitBuyInput.getText().toString().trim());
        map.put("remark", remarkInput.getText().toString());
        map.put("isAppletBuy", appletSwitch.isOpened() ? 1 : 0);
        map.put("appId","YOUR_WECHAT_APP_ID");
        map.put("ValidType","1");
        if (mode == 1) {
            map.put("id", cardId);
            map.put("modifyId", PreferenceUtils.getString("craftsmanId"));
            map.put("modifyName", PreferenceUtils.getString("realname"));
        }
        api.saveOrUpdateCard(map,
                new HttpResultObserver<BaseModel<Object>>() {

                    @Override
                    protected void onSuccess(BaseModel<Object> data) {
                        // The callback can arrive after the screen has closed; the guard avoids
                        // dismissing the dialog or showing a toast on a finishing activity.
                        if (!isFinishing() && !isDestroyed()){
                            progressDialog.dismiss();
                            // Announces the saved card under this action for any registered
                            // listeners, then delays finish by AppConfig.delayMillis instead of
                            // finishing at once.
                            sendBroadcast(new Intent("prilarex.xinmei.refresh.secondcardset"));
                            ToastUtils.showToast(CreateSecondCardActivity.this, mode == 0 ? "新建成功" : "编辑成功", 1);
                            new Handler().postDelayed(this::finishActivity, AppConfig.delayMillis);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (!isFinishing() && !isDestroyed()){
                            progressDialog.dismiss();
                            ToastUtils.showToast(CreateSecondCardActivity.this, msg, 2);
                        }
                    }

                    private void finishActivity() {
                        finish();
                    }
                });
    }

    /**
     * Confirmation shown by both switch callbacks; its cancel and confirm buttons lead to
     * onSwitchCancelled and onSwitchConfirmed.
     */
    private void showSwitchDialog(String contentText, String confirmText) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0)
                .setTitleText("提示")
                .setContentText(contentText)
                .setCancelText(getApplicationContext().getString(R.string.cancel))
                .setConfirmText(confirmText)
                .setCancelClickListener(this::onSwitchCancelled)
                .setConfirmClickListener(this::onSwitchConfirmed);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }

    /**
     * Edit mode only: fills the fields from cardModel. A null isAppletBuy counts as 0, which turns
     * the switch off. The remark is set only when non-empty, so the counter otherwise stays at
     * 0/200.
     */
    private void fillCardData() {
        storeLabelText.setText(MessageFormat.format("当前门店：{0}", storeName));
        cardNameInput.setText(cardModel.getName());
        validDayInput.setText(cardModel.getValidDay());
        limitBuyInput.setText(cardModel.getLimitBuy());
        int isAppletBuy = cardModel.getIsAppletBuy() == null ? 0 : cardModel.getIsAppletBuy();
        appletSwitch.setOpened(isAppletBuy == 1);
        if (!TextUtils.isEmpty(cardModel.getRemark())) {
            remarkInput.setText(cardModel.getRemark());
        }

        // Each card item becomes an ItemsBean: itemId maps to id, itemPrice to price and itemName
        // to name, while itemSalePrice and total are copied as they are.
        List<CardListModel.CardItemsBean> list = cardModel.getCardItems();
        if (TextFormatUtils.listIsNotEmpty(list)){
            for (int i = 0; i < cardModel.getCardItems().size(); i++) {
                ItemsBean itemsBean = new ItemsBean();
                itemsBean.setId(list.get(i).getItemId());
                itemsBean.setPrice(list.get(i).getItemPrice());
                itemsBean.setItemSalePrice(list.get(i).getItemSalePrice());
                itemsBean.setTotal(list.get(i).getTotal());
                itemsBean.setName(list.get(i).getItemName());
                selectedItems.add(itemsBean);
            }
            cardAdapter.setNewData(selectedItems);
            updateTotalPrice();
        }else {
            goodsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Sums total times itemSalePrice over all items, for example 3 × 20 + 1 × 15.5 = 75.5, shown
     * through CommonUtils.getFloatValue followed by "元". An empty list gives 0.
     */
    private void updateTotalPrice() {
        float totalPrices = 0;

        if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
            for (int i = 0; i < selectedItems.size(); i++) {
                totalPrices += (float) selectedItems.get(i).getTotal() * selectedItems.get(i).getItemSalePrice();
                Log.d("api---", "totalPrices:" + totalPrices);
            }
        }
        goodsSubtotalText.setText(MessageFormat.format("{0}元", CommonUtils.getFloatValue(totalPrices)));
    }

    /**
     * The order matters: bindViews runs before any field use, and setupRecyclerView runs before
     * fillCardData so that selectedItems exists.
     */
    @Override
    public void initData() {
        super.initData();
        bindViews();
        // A missing flag gives 0, and -1 is also mapped to 0 (create).
        mode = getIntent().getIntExtra("flag", 0) == -1 ? 0 : getIntent().getIntExtra("flag", 0);
        // Null extras become empty strings so the store label and the request never carry null.
        storeName = getIntent().getStringExtra("storeName") == null ? "" : getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("storeId") == null ? "" : getIntent().getStringExtra("storeId");

        initToolbar(this, mode == 0 ? "新建次卡" : "编辑次卡");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.monitor.selling");
        registerReceiver(sellingReceiver, intentFilter);
        setupRecyclerView();

        if (mode == 0) {
            submitButton.setText("确定");
            storeLabelText.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.store_between), storeName));
            goodsRecyclerView.setVisibility(View.GONE);
        } else {
            submitButton.setText("保存");
            // In edit mode, storeId from the card replaces the one from the intent. If no card was
            // passed, cardId stays null and the form stays empty.
            cardModel = (CardListModel) getIntent().getSerializableExtra("data");
            if (cardModel != null) {
                cardId = cardModel.getId();
                storeId = cardModel.getStoreId();
                fillCardData();
            }

        }

        limitBuyInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(10000, 0, this, false));
        validDayInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(10000, 0, this, false));
    }

    /**
     * Registered in initData and unregistered in onDestroy. On the selling action it only
     * recomputes the subtotal from the current counts and sale prices.
     */
    BroadcastReceiver sellingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.monitor.selling".equals(intent.getAction())) {
                updateTotalPrice();
            }
        }
    };

    /**
     * Reacts to result code 100 whatever the request code was. The returned JSON replaces
     * selectedItems, and every count is reset to 1, including for items that were chosen before
     * with higher counts. An empty result leaves the list visibility unchanged but still
     * recomputes the subtotal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            selectedItems = JSON.parseArray(data.getStringExtra("data"), ItemsBean.class);
            if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
                goodsRecyclerView.setVisibility(View.VISIBLE);
                cardAdapter.setNewData(selectedItems);
                for (int i = 0; i < selectedItems.size(); i++) {
                    selectedItems.get(i).setTotal(1);
                }
            }
            updateTotalPrice();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Submit checks each item in order and stops at the first failure: a sale price of 0, or a
        // sale price above the item price (for example 120 against a price of 100). Only after
        // that does it check for an empty item list, then the name, the valid days and the
        // purchase limit.
        if (id == R.id.search_bar_inner_right_text) {
            JSONArray cardItems = new JSONArray();
            for (int m = 0; m < selectedItems.size(); m++) {
                if (selectedItems.get(m).getItemSalePrice() == 0) {
                    ToastUtils.showToast(CreateSecondCardActivity.this, "请输入" + selectedItems.get(m).getName() + "项目的单次售价", 3);
                    return;
                }

                if(selectedItems.get(m).getItemSalePrice() > selectedItems.get(m).getPrice())
                {
                    ToastUtils.showToast(CreateSecondCardActivity.this, selectedItems.get(m).getName() + "项目的单次售价不可大于项目售价", 3);
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("itemId", selectedItems.get(m).getId());
                jsonObject.put("itemName", selectedItems.get(m).getName());
                jsonObject.put("itemPrice", selectedItems.get(m).getPrice());
                jsonObject.put("itemSalePrice", selectedItems.get(m).getItemSalePrice());
                jsonObject.put("total", selectedItems.get(m).getTotal());
                cardItems.add(jsonObject);
            }
            if (!TextFormatUtils.listIsNotEmpty(cardItems)) {
                ToastUtils.showToast(CreateSecondCardActivity.this, "请添加服务项目", 3);
                return;
            }
            else if (cardNameInput.getText().toString().trim().length() == 0) {
                ToastUtils.showToast(CreateSecondCardActivity.this, "请输入次卡名称", 3);
                return;
            }
            else if (validDayInput.getText().toString().trim().length() == 0) {
                ToastUtils.showToast(CreateSecondCardActivity.this, "请输入使用日期", 3);
                return;
            }
            else if (limitBuyInput.getText().toString().trim().length() == 0) {
                ToastUtils.showToast(CreateSecondCardActivity.this, "请输入购买次数", 3);
                return;
            }
            saveCard(cardItems);
        } else if (id == R.id.add_tv) {
            Intent intent = new Intent(this, SelectServeProjectActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("isSingleSelect", 1);
            intent.putExtra("isShowAllSelect", 1);
            intent.putExtra("storeId", storeId);
            intent.putExtra("types", "0");
            intent.putExtra("datas", JSON.toJSON(selectedItems).toString());
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Removes the receiver that initData registered before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        if (sellingReceiver != null) {
            unregisterReceiver(sellingReceiver);
        }
        super.onDestroy();
    }

    /**
     * Turning the switch either way only opens a confirmation dialog; what happens to the switch
     * after that is decided in onSwitchCancelled or onSwitchConfirmed.
     */
    @Override
    public void toggleToOff(SwitchButton view) {
        showSwitchDialog("关闭开关后，门店添加的次卡将不会在小程序端显示，仅限活动页面展示", "确认关闭");
    }

    @Override
    public void toggleToOn(SwitchButton view) {
        showSwitchDialog("打开开关后，门店添加的次卡将会在小程序端显示，顾客可自由下单购买", "确认开启");
    }
}
