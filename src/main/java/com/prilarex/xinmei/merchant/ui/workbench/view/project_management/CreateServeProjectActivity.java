/*
 * Lets a merchant create a service item for a store or edit an existing one, then submits it
 * through MerchantApi.savaOrUpdate. initData reads the launch extras, builds the type tags and
 * loads the category list; in edit mode it also fetches the item and fills the form from it. The
 * user then picks an item type (itemType), a take mode (takeType) and a category. Category "9"
 * switches the form to a combo, whose sub-items come back from SelectServeProjectActivity as JSON.
 * saveItem validates the fields, posts them and returns result code 10 with the category; it may
 * open SelectedCraftsmanActivity, and closes this screen after a delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ServeProjectBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ItemDetailModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.view.SelectedCraftsmanActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目操作
 */
public class CreateServeProjectActivity extends BaseActivity<ServeProjectBinding> {
    TextView submitButton;
    TextView tipText;
    TextView queueModeTab;
    TextView appointmentModeTab;
    TextView modeDescText;
    TextView originPriceLabel;
    EditText vipPriceEdit;
    RelativeLayout commonLayout;
    RelativeLayout groupBuyLayout;
    RelativeLayout valueAddLayout;
    RelativeLayout subItemsLayout;
    EditText costEdit;
    /**
     * 0 adds a new item and 1 edits the one named by itemId. The value comes from the "flag"
     * extra, and a missing extra is treated as 0.
     */
    private int mode;
    private MerchantApi projectService;
    /**
     * Take mode: -1 until chosen, 1 for queue (selectQueueMode), 0 for appointment
     * (selectAppointmentMode). Both saveItem and the category picker refuse to go on while it is
     * -1.
     */
    private int takeType = -1;
    /**
     * When true, only the common tag is built and it is preselected. Tag clicks are not wired, so
     * itemType stays at 0.
     */
    private boolean onlyShowCommon;
    RecyclerView tagRecyclerView;
    TextView storeNameText;
    private TagSelectAdapter tagAdapter;
    /**
     * storeId starts from the launch extra, and in edit mode loadItemDetail overwrites it with the
     * item's store. categoryId stays null until a category is picked or filled in, so saveItem
     * relies on its category text check running first.
     */
    private String storeName, categoryId, storeId;
    /**
     * Replaced only by a non-empty server result. While it is empty, showCategoryPicker opens
     * nothing.
     */
    private List<AllCategoryModel> categories = new ArrayList<>();
    TextView categoryText;
    RelativeLayout categoryLayout;
    TextView emptyHintText;
    TextView subItemsText;
    TextView nameLabel;
    EditText nameEdit;
    TextView priceLabel;
    EditText priceEdit;
    EditText originPriceEdit;
    RelativeLayout comboLayout;
    private String itemId;
    /**
     * Item type as passed to updateTypeUi: -1 until a tag is chosen, otherwise the tag position or
     * the stored type of the loaded item.
     */
    private int itemType = -1;
    /**
     * Set only by a successful loadItemDetail and read by fillForm.
     */
    private ItemDetailModel itemDetail;
    /**
     * Combo sub-items, sent as they are in the "subItems" parameter. They are filled from the
     * selection screen's result or from the loaded detail, and emptied whenever queue mode is
     * selected.
     */
    List<StoreBasicItemModel.ItemsBean> subItems = new ArrayList<>();
    //常规、团购、增值对应布局当前是否展开，点击时切换
    private boolean commonShown = false;
    private boolean groupBuyShown = false;
    private boolean valueAddShown = false;

    /**
     * Fetches every category for the picker and dismisses the progress dialog on both outcomes. An
     * empty or null result leaves the previous list in place and only shows a toast.
     */
    private void loadCategories(){
        progressDialog.show();
        /// 获取所有类目
        projectService.getAllCategory(new HttpResultObserver<BaseModel<List<AllCategoryModel>>>() {
            @Override
            protected void onFailure(String errorMessage) {
                // Responses can arrive after the screen is closing, so the dialog and toast are
                // touched only while the activity is still alive; every callback below uses the
                // same guard.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(CreateServeProjectActivity.this, errorMessage, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<AllCategoryModel>> model) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    if (model.getResult() != null && model.getResult().size() > 0) {
                        categories = model.getResult();
                    } else {
                        ToastUtils.showToast(CreateServeProjectActivity.this, "暂无所属类目的数据", 3);
                    }
                }
            }
        });
    }

    /**
     * Tags are added in the order common, group-buy, value-add, so a tag's position equals its
     * type number and onTagClick can pass the position straight to updateTypeUi. Example:
     * selectedType 1 marks only the second tag, and -1 marks none.
     */
    private List<LabelsBean> buildTags(int selectedType) {
        List<LabelsBean> tags = new ArrayList<>();
        tags.add(createLabel("常规项目", selectedType, 0));

        if (onlyShowCommon) {
            return tags;
        }

        tags.add(createLabel("团购项目", selectedType, 1));
        tags.add(createLabel("增值项目", selectedType, 2));
        return tags;
    }
    /// 初始化ViewBinding里的控件
    private void bindViews() {
        // Caches the binding's views in fields and routes every clickable view to onClick. It must
        // run before anything else in initData touches these fields.
        tagRecyclerView = binding.tagRecyclerView;
        storeNameText = binding.storeNameText;
        categoryText = binding.categoryText;
        categoryLayout = binding.categoryLayout;
        emptyHintText = binding.emptyHintText;
        subItemsText = binding.subItemsText;
        nameLabel = binding.nameLabel;
        nameEdit = binding.nameEdit;
        priceLabel = binding.priceLabel;
        priceEdit = binding.priceEdit;
        originPriceEdit = binding.originPriceEdit;
        comboLayout = binding.comboLayout;
        submitButton = binding.submitBar.submitButton;

        tipText = binding.tipText;
        queueModeTab = binding.queueModeTab;
        appointmentModeTab = binding.appointmentModeTab;
        modeDescText = binding.modeDescText;

        originPriceLabel = binding.originPriceLabel;
        vipPriceEdit = binding.vipPriceEdit;
        commonLayout = binding.commonLayout;
        groupBuyLayout = binding.groupBuyLayout;
        valueAddLayout = binding.valueAddLayout;
        subItemsLayout = binding.subItemsLayout;
        costEdit = binding.costEdit;
        binding.categoryPickerLayout.setOnClickListener(this);
        binding.typeHelpIcon.setOnClickListener(this);
        binding.costHelpIcon.setOnClickListener(this);
        comboLayout.setOnClickListener(this);
        queueModeTab.setOnClickListener(this);
        appointmentModeTab.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        binding.commonTypeLayout.setOnClickListener(this);
        binding.groupBuyTypeLayout.setOnClickListener(this);
        binding.valueAddTypeLayout.setOnClickListener(this);
    }

    /**
     * Asks the server whether the store has basic items for the current takeType before the combo
     * form is shown. It does not show the progress dialog itself, yet dismisses it on both
     * outcomes. On failure the combo form stays hidden and no message appears.
     */
    private void checkBasicItem(){
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("takeType", takeType);
        projectService.isExistBasicItem(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> object) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    showComboForm();
                }
            }
        });
    }

    /**
     * The adapter position doubles as the item type because buildTags adds the tags in type order.
     */
    private void onTagClick(View v, int position, String data) {
        updateTypeUi(position);
    }

    /**
     * Callback of the category picker: pickerText is the category name and pickedVal its category
     * number as text. The category row and the sub-items row are both shown before the form is
     * chosen.
     */
    private void onCategorySelected(String pickerText, String pickedVal) {
        categoryId = pickedVal;
        categoryText.setText(pickerText);
        categoryLayout.setVisibility(View.VISIBLE);
        subItemsLayout.setVisibility(View.VISIBLE);

        // Category "9" is treated as a combo, and its form appears only after checkBasicItem
        // succeeds. Any other value shows the single item form at once.
        if (!pickedVal.equals("9")) {
            showItemForm();
        } else {
            checkBasicItem();
        }
    }

    /**
     * Used in edit mode only. It loads the item by itemId, keeps it in itemDetail, adopts its
     * store id and then fills the form. A null result leaves the form empty without a message.
     */
    private void loadItemDetail() {
        progressDialog.show();

        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);

        projectService.getItemDetail(params, new HttpResultObserver<BaseModel<ItemDetailModel>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(CreateServeProjectActivity.this, errorMessage, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ItemDetailModel> base) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    if (base.getResult() != null) {
                        itemDetail = base.getResult();
                        storeId = itemDetail.getStoreId();
                        fillForm();
                    }
                }
            }
        });
    }

    /**
     * Marks queue mode as selected by swapping the two tabs' colours and backgrounds. Unlike
     * selectAppointmentMode, it also drops any chosen combo sub-items.
     */
    private void selectQueueMode() {
        takeType = 1;
        queueModeTab.setTextColor(getResources().getColor(R.color.color_btn_3));
        queueModeTab.setBackgroundResource(R.drawable.bg_tag_selected);
        appointmentModeTab.setTextColor(getResources().getColor(R.color.black_333));
        appointmentModeTab.setBackgroundResource(R.drawable.bg_shape_f5f8fc_4dp);
        modeDescText.setText("服务时长较短，订单量占比较大的项目建议设置为排队模式，如：剪发类、引流类项目");
        modeDescText.setVisibility(View.VISIBLE);
        clearSubItems();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: type, take mode,
     * category, name, price, then the original and member/group-buy prices. The category text is
     * checked before categoryId is used, since both are always set together.
     */
    private void saveItem() {
        String pickerText = categoryText.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        String price = priceEdit.getText().toString().trim();
        String vipPrice = vipPriceEdit.getText().toString().trim();
        String originPrice = originPriceEdit.getText().toString().trim();

        if (itemType == -1) {
            ToastUtils.showToast(this, "请选择项目类型", 3);
            return;
        }

        if (takeType == -1) {
            ToastUtils.showToast(this, "请选择取号模式", 3);
            return;
        }

        if (TextUtils.isEmpty(pickerText)) {
            ToastUtils.showToast(this, "请选择所属类目", 3);
            return;
        }

        if (TextUtils.isEmpty(name)) {
            String placeholder = categoryId.equals("9") ? "请输入套餐名称" : "请输入项目名称";
            ToastUtils.showToast(this, placeholder, 3);
            return;
        }

        if (TextUtils.isEmpty(price)) {
            String placeholder = categoryId.equals("9") ? "请输入套餐价格" : "请输入项目价格";
            ToastUtils.showToast(this, placeholder, 3);
            return;
        }

        // An empty or "0" original price skips the comparison; otherwise it must exceed the sale
        // price. Example: price 100 with original 100 is rejected, and with original 120 it
        // passes.
        if (TextUtils.isEmpty(originPrice) || originPrice.equals("0")) {
            originPriceEdit.setText("0");
        } else if (Float.parseFloat(originPrice) <= Float.parseFloat(price)) {
            ToastUtils.showToast(this, "项目售价需小于项目原价");
            return;
        }

        // A non-zero vip price may equal but not exceed the sale price: with price 100, 100 passes
        // and 101 is rejected. When it is empty or "0", group-buy items (type 1) are stopped
        // because their group-buy price is required, and other types get the field set to "0".
        if (!TextUtils.isEmpty(vipPrice) && !vipPrice.equals("0")) {
            if (Float.parseFloat(vipPrice) > Float.parseFloat(price)) {
                ToastUtils.showToast(this, itemType == 1 ? "团购价需小于项目售价" : "会员价需小于项目售价");
                return;
            }
        } else {
            if (itemType == 1) {
                ToastUtils.showToast(this, "请输入项目团购价", 3);
                return;
            }
            vipPriceEdit.setText("0");
        }

        // Amounts are sent as the trimmed strings read above, and the cost as its raw text. The id
        // is added only in edit mode, so the request carries an id only when an existing item is
        // being saved.
        Map<String, Object> params = new HashMap<>();

        params.put("category", categoryId);
        if (mode == 1) {
            params.put("id", itemId);
        }
        params.put("name", name);
        // The operator id and name come from stored preferences.
        params.put("operator", PreferenceUtils.getString("craftsmanId"));
        params.put("operatorName", PreferenceUtils.getString("realname"));
        params.put("price", price);
        params.put("originPrice", originPrice);
        params.put("vipPrice", vipPrice);
        params.put("costMoney", costEdit.getText().toString());
        params.put("storeId", storeId);
        params.put("subItems", subItems);
        params.put("takeType", takeType);
        params.put("type", itemType);

        progressDialog.setDialogText("正在保存...");
        progressDialog.show();

        projectService.savaOrUpdate(params, new HttpResultObserver<BaseModel<ServiceItemWithEmployees>>() {
            @Override
            protected void onFailure(String errorMessage) {
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(CreateServeProjectActivity.this, errorMessage, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<ServiceItemWithEmployees> base) {
                // Result code 10 carries the category id and the displayed category name back to
                // the caller. The name captured before the request is used, not the current text.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(CreateServeProjectActivity.this, mode == 0 ? "添加成功" : "保存成功", 1);
                    Intent intent = new Intent();
                    intent.putExtra("category", categoryId);
                    intent.putExtra("categoryName", pickerText);
                    setResult(10, intent);

                    ServiceItemWithEmployees serviceItem = base.getResult();
                    // If the server links employees to the saved item, their list goes as JSON to
                    // SelectedCraftsmanActivity along with the item name. Either way, this screen
                    // closes after AppConfig.delayMillis.
                    if (TextFormatUtils.listIsNotEmpty(serviceItem.getEmployeeItems())) {
                        intent.putExtra("itemName", name);
                        intent.putExtra("datas", JSON.toJSONString(serviceItem.getEmployeeItems()));
                        intent.setClass(CreateServeProjectActivity.this, SelectedCraftsmanActivity.class);
                        startActivity(intent);
                    }
                    /// 延时关闭该页面
                    new Handler().postDelayed(() -> finish(),
                            AppConfig.delayMillis);
                }
            }
        });
    }

    /**
     * Each category becomes a picker item named by its category name and valued by its category
     * number as text, which onCategorySelected later receives. Nothing opens while the list is
     * empty.
     */
    private void showCategoryPicker() {
        if (TextFormatUtils.listIsNotEmpty(categories)) {
            List<PickerItem> pickerItems = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                PickerItem pickerItem = new PickerItem();
                pickerItem.setName(categories.get(i).getCategoryName());
                pickerItem.setVal(categories.get(i).getCategory() + "");
                pickerItems.add(pickerItem);
            }
            /// 选择所属类目
            SinglePickerDialog singlePicker = new SinglePickerDialog(CreateServeProjectActivity.this,
                    "选择所属类目", pickerItems, this::onCategorySelected
            );
            singlePicker.setIsLoop(false);
            singlePicker.show();
        }
    }

    /**
     * Shows the sub-item names joined by commas, so names A, B and C become "A,B,C". An empty list
     * clears the text.
     */
    private void showSubItemNames(List<StoreBasicItemModel.ItemsBean> subItems) {
        //套餐子项目
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < subItems.size(); i++) {
            if (i == 0) {
                names = new StringBuilder(subItems.get(i).getName());
            } else {
                names.append(",");
                names.append(subItems.get(i).getName());
            }
        }
        subItemsText.setText(names);
    }

    /**
     * Shows the combo row and relabels the name and price fields for a combo. It does not touch
     * subItems.
     */
    private void showComboForm() {
        comboLayout.setVisibility(View.VISIBLE);
        emptyHintText.setVisibility(View.GONE);

        nameLabel.setText("套餐名称");
        nameEdit.setHint("套餐名称2-10字");
        priceLabel.setText("套餐售价");
        priceEdit.setHint("输入套餐项目对外售价");
        originPriceLabel.setText("套餐原价");
        originPriceEdit.setHint("输入套餐项目原价");
    }

    /**
     * Order matters here: the take mode is applied before the category block because
     * selectQueueMode clears subItems, and the combo's stored sub-items are assigned after that.
     */
    private void fillForm() {
        storeNameText.setText(String.format("当前门店：%s", itemDetail.getStoreName()));

        /// 填充项目类型
        if (itemDetail.getType() != null) {
            // The tags are rebuilt so that the stored type is the selected one, and then the
            // type-dependent labels follow.
            tagAdapter.setTagDatas(buildTags(itemDetail.getType()));
            updateTypeUi(itemDetail.getType());
        }
        if (itemDetail.getTakeType() != null) {
            /// 取号方式
            switch (itemDetail.getTakeType()) {
                // Take types other than 0 and 1 leave the mode unselected, so saveItem will ask
                // for one.
                case 0:
                    selectAppointmentMode();
                    break;
                case 1:
                    selectQueueMode();
                    break;
            }
        }

        if (itemDetail.getCategory() != null) {
            //已选项目
            categoryId = itemDetail.getCategory() + "";
            // The category id and its text are set together, which keeps saveItem's text check
            // valid for categoryId.
            categoryText.setText(itemDetail.getCategoryName());
            categoryLayout.setVisibility(View.VISIBLE);
            subItemsLayout.setVisibility(View.VISIBLE);

            // Unlike onCategorySelected, a combo here skips checkBasicItem. The stored sub-items
            // decide whether the combo form or the empty hint appears.
            if (!this.categoryId.equals("9")) {
                showItemForm();
            } else {
                if (TextFormatUtils.listIsNotEmpty(itemDetail.getSubItems())) {
                    showSubItemNames(itemDetail.getSubItems());
                    subItems = itemDetail.getSubItems();
                    showComboForm();
                } else {
                    showNoSubItemsHint();
                }
            }

            // Field values are filled only when the item has a category. The cost field is left
            // blank when the cost is zero or less.
            nameEdit.setText(itemDetail.getName());
            priceEdit.setText(CommonUtils.getFloatValue(itemDetail.getPrice()));
            originPriceEdit.setText(CommonUtils.getFloatValue(itemDetail.getOriginPrice()));
            vipPriceEdit.setText(CommonUtils.getFloatValue(itemDetail.getVipPrice()));
            if (itemDetail.getCostMoney() > 0) {
                /// 项目成本费用
                costEdit.setText(CommonUtils.getFloatValue(itemDetail.getCostMoney()));
            }
        }
    }

    //1团购项目 2增值项目 3活动项目 ,动态设置提示和会员价标签
    @SuppressLint("SetTextI18n")
    private void updateTypeUi(int type) {
        // Type 1 hides the value-added section, relabels the vip price row and shows the group-buy hint.
        // All other handled types show them. Unknown types still set itemType and show the tip
        // with its previous text.
        switch (type) {
            // Cases 0, 2 and 3 share the member price label and hint and differ only in the tip
            // text.
            case 0:
                tipText.setText("用户在小程序端可以取号的服务项目");
                binding.vipPriceLabel.setText(R.string.activity_set_member_price);
                vipPriceEdit.setHint(R.string.activity_please_input_member_price);
                binding.vipPriceRow.setVisibility(View.VISIBLE);
                binding.valueAddTypeLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                tipText.setText("门店在第三方平台上架的服务项目，仅APP可见");
                binding.vipPriceLabel.setText("团购价");
                vipPriceEdit.setHint("请输入服务项目团购价");
                binding.vipPriceRow.setVisibility(View.VISIBLE);
                binding.valueAddTypeLayout.setVisibility(View.GONE);
                break;
            case 2:
                tipText.setText("门店内部项目，仅APP可见");
                binding.vipPriceLabel.setText(R.string.activity_set_member_price);
                vipPriceEdit.setHint(R.string.activity_please_input_member_price);
                binding.vipPriceRow.setVisibility(View.VISIBLE);
                binding.valueAddTypeLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                tipText.setText("在示例平台上架的活动项目，仅APP可见");
                binding.vipPriceLabel.setText(R.string.activity_set_member_price);
                vipPriceEdit.setHint(R.string.activity_please_input_member_price);
                binding.vipPriceRow.setVisibility(View.VISIBLE);
                binding.valueAddTypeLayout.setVisibility(View.VISIBLE);
                break;
        }
        itemType = type;
        tipText.setVisibility(View.VISIBLE);
        binding.groupBuyHintLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The new state of each panel is its request flag AND NOT its previous state. Tapping the open
     * panel therefore closes it, and tapping another opens that one and hides the rest. Example:
     * with common open, tapping group-buy leaves common hidden and group-buy shown.
     */
    private void toggleLayouts(boolean showCommon, boolean showGroupBuy, boolean showValueAdd) {
        commonShown = showCommon && !commonShown;
        commonLayout.setVisibility(commonShown ? View.VISIBLE : View.GONE);

        groupBuyShown = showGroupBuy && !groupBuyShown;
        groupBuyLayout.setVisibility(groupBuyShown ? View.VISIBLE : View.GONE);

        valueAddShown = showValueAdd && !valueAddShown;
        valueAddLayout.setVisibility(valueAddShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Used for a combo that has no sub-items. It hides the combo, category and sub-items rows and
     * shows a two-line hint.
     */
    private void showNoSubItemsHint() {
        comboLayout.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.GONE);
        subItemsLayout.setVisibility(View.GONE);
        emptyHintText.setVisibility(View.VISIBLE);
        emptyHintText.setText(Html.fromHtml("<font color='#333333'>暂无可选子项目，请先添加非套餐项目</font><br><br><font color='#999999'>如：先在剪发、烫发、染发、直发、洗吹、护发类目下添加项目</font>"));
    }

    /**
     * Hides the combo row and the empty hint and relabels the name and price fields for a single
     * item.
     */
    private void showItemForm() {
        comboLayout.setVisibility(View.GONE);
        emptyHintText.setVisibility(View.GONE);
        nameLabel.setText("项目名称");
        nameEdit.setHint("项目名称2-10字");
        priceLabel.setText("项目售价");
        priceEdit.setHint("输入服务项目对外售价");
        originPriceLabel.setText("项目原价");
        originPriceEdit.setHint("输入服务项目原价");
    }

    /**
     * Selects appointment mode. Unlike selectQueueMode, it keeps the existing sub-items.
     */
    private void selectAppointmentMode() {
        takeType = 0;
        appointmentModeTab.setTextColor(getResources().getColor(R.color.color_btn_3));
        appointmentModeTab.setBackgroundResource(R.drawable.bg_tag_selected);
        queueModeTab.setTextColor(getResources().getColor(R.color.black_333));
        queueModeTab.setBackgroundResource(R.drawable.bg_shape_f5f8fc_4dp);
        modeDescText.setText("服务时间较长，高业绩高价值的项目建议设置为预约模式，如：烫发类、染发类、直发类、美容类项目");
        modeDescText.setVisibility(View.VISIBLE);
    }

    /**
     * A tag is selected only when its type equals selectedType.
     */
    private LabelsBean createLabel(String name, int selectedType, int targetType) {
        LabelsBean tag = new LabelsBean();
        tag.setLabelName(name);
        tag.setIsSelected(selectedType == targetType);
        return tag;
    }

    /**
     * Clears both the shown names and the list in place.
     */
    private void clearSubItems() {
        subItemsText.setText("");
        subItems.clear();
    }

    @Override
    public void initData() {
        // Views must be bound before the extras are read, because the mode branch below writes to
        // them.
        super.initData();
        bindViews();
        projectService = new MerchantApi(ApiUrls.API_HOST);
        // A missing flag gives -1 and becomes 0 (add). Only mode 1 sends the id and loads the
        // item. Missing string extras become empty strings.
        mode = getIntent().getIntExtra("flag", -1) != -1 ? getIntent().getIntExtra("flag", -1) : 0; //0新增， 1编辑
        storeName = getIntent().getStringExtra("storeName") != null ? getIntent().getStringExtra("storeName") : "";
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        itemId = getIntent().getStringExtra("id") != null ? getIntent().getStringExtra("id") : "";
        onlyShowCommon = getIntent().getBooleanExtra("isOnlyShowCommon", false);

        // In edit mode the store name line is filled in later by fillForm.
        if (mode == 0) {
            initToolbar(this, "添加项目");
            submitButton.setText("提交");
            storeNameText.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.activity_please_input_store), storeName));
        } else {
            initToolbar(this, "编辑项目");
            submitButton.setText("保存");
        }

        tagRecyclerView.setLayoutManager(new MyGridLayoutManager(this, 4));
        tagAdapter = new TagSelectAdapter(this, true, false);
        tagRecyclerView.setAdapter(tagAdapter);
        // No tag is preselected unless only the common type is allowed. In that case the common
        // tag is selected and its labels are applied at once.
        tagAdapter.setTagDatas(buildTags(onlyShowCommon ? 0 : -1));
        if (onlyShowCommon) {
            updateTypeUi(0);
        } else {
            tagAdapter.setOnItemClickListener(this::onTagClick);
        }
        // Categories load in both modes. The item detail is a separate request, and both requests
        // use the same progress dialog.
        loadCategories();
        if (mode == 1) {
            loadItemDetail();
        }
        // The four amount fields each get a watcher from the same helper with the same arguments.
        priceEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1e7f, 1, this, false));
        originPriceEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1e7f, 1, this, false));
        vipPriceEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1e7f, 1, this, false));
        costEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1e7f, 1, this, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request whose result code is 100 and that has data is accepted. Its "data" extra is
        // a JSON array of sub-items that replaces subItems, and the names are shown only when
        // parsing yields a list.
        if (resultCode == 100 && data != null) {
            subItems = JSON.parseArray(data.getStringExtra("data"), StoreBasicItemModel.ItemsBean.class);
            if (subItems != null) {
                showSubItemNames(subItems);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Type help dialog: the HTML description of the three types is written into the dialog's
        // content_text view, which is looked up after show().
        if (id == R.id.type_help_icon) {
            SweetAlertDialog typeHelpDialog = new SweetAlertDialog(CreateServeProjectActivity.this, 0)
                    .setTitleText("服务项目类型")
                    .setConfirmText(getString(R.string.button_know))
                    .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
            typeHelpDialog.setCanceledOnTouchOutside(true);
            typeHelpDialog.show();
            TextView textView = typeHelpDialog.findViewById(R.id.content_text);
            textView.setText(Html.fromHtml("<font color='#333333'>常规项目：</font><font color='#666666'>可在小程序前端展示，用户可以取号的服务项目。</font><br><br>" +
                    "<font color='#333333'>团购项目：</font><font color='#666666'>用于核销在第三方平台购买的服务项目，不在小程序前端展示，仅APP可见</font><br><br>" +
                    "<font color='#333333'>增值项目：</font><font color='#666666'>门店内部项目，不在小程序前端展示，仅APP可见</font>"));
            textView.setVisibility(View.VISIBLE);
        } else if (id == R.id.category_picker_layout) {
            // A category can be picked only after the take mode is chosen, because checkBasicItem
            // sends takeType.
            if (takeType == -1) {
                ToastUtils.showToast(this, "请选择取号模式", 3);
                return;
            }
            ///选择所属类目
            showCategoryPicker();
        } else if (id == R.id.combo_layout) {
            // Opens the item selector with the store id and the current sub-items as JSON. Its
            // answer is handled in onActivityResult, which checks for result code 100.
            Intent intent = new Intent(this, SelectServeProjectActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("isSingleSelect", 1);
            intent.putExtra("isShowAllSelect", 0);
            intent.putExtra("storeId", storeId);
            intent.putExtra("types", "0");
            intent.putExtra("datas", JSON.toJSON(subItems).toString());
            startActivityForResult(intent, 100);
        } else if (id == R.id.queue_mode_tab) {
            selectQueueMode();
        } else if (id == R.id.appointment_mode_tab) {
            selectAppointmentMode();
        } else if (id == R.id.nav_bar_submit_button) {
            saveItem();
        } else if (id == R.id.common_type_layout) {
            // Each type layout toggles its own description panel and hides the other two.
            toggleLayouts(true, false, false);
        } else if (id == R.id.group_buy_type_layout) {
            toggleLayouts(false, true, false);
        } else if (id == R.id.value_add_type_layout) {
            toggleLayouts(false, false, true);
        } else if (id == R.id.cost_help_icon) {
            // Cost help dialog with fixed explanatory text and a single confirm button.
            new SweetAlertDialog(CreateServeProjectActivity.this, 0)
                    .setTitleText("项目成本费说明")
                    .setContentText("填写项目成本费是用于手艺人计算项目提成的时候会先扣除成本费，再来计算提成比例\n\n例：订单是烫染项目价格为388元，染膏成本费88元，给手艺人计算提成的时候需要扣除成本费88元，在此处输入项目成本费后，手艺人项目提成是按照300元计算")
                    .setConfirmText("我知道了")
           .show();
        }
    }
}
