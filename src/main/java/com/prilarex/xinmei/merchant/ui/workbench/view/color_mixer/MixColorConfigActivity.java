/*
 * Screen for setting up a hair-dye colour mix: a list of ColorMixTask rows, each holding a colour
 * and an optional recipe, plus the device that will run the mix. Rows come either from the order's
 * saved records, which the presenter fetches on resume, or, in single mode without an order, from
 * one row seeded with the colour passed in the intent. Colour and device choices return through
 * one shared ActivityResultLauncher, told apart by result code, and recipe lists load per row
 * through the presenter. Submitting stamps device, store, employee and order onto every row before
 * the presenter saves them.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ProductCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter.MixColorProcessAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.RecipeChoice;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.presenter.ColorRecipePresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view.ColorRecipeView;

import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer
 * @description: 调色
 */
public class MixColorConfigActivity extends BaseMvpActivity<ProductCardBinding, ColorRecipePresenter>
        implements ColorRecipeView {
    /**
     * 跳转到调色配置页
     */
    public static void go(Context activity, String orderId, String uid, String empId, String colorId, String colorIcon, String colorName, int modeVal) {
        // Does not set isSingle, so initData reads it as 0 and the rows are loaded from the saved
        // records of orderId.
        activity.startActivity(new Intent(activity, MixColorConfigActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("uid", uid)
                .putExtra("empId", empId)
                .putExtra("colorId", colorId)
                .putExtra("colorIcon", colorIcon)
                .putExtra("colorName", colorName)
                .putExtra("colorModeVal", modeVal)
        );
    }
    /**
     * Identifiers and starting colour come from the intent; in single mode orderId is replaced by
     * the id that save() receives.
     */
    private String orderId;
    private String uid;
    private String empId;
    private String colorId;
    private String colorName;
    private String colorIcon;
    private int colorModeVal;

    private MixColorProcessAdapter adapter;

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Row whose colour the palette is editing; it is set before launchColorPalette so that the
     * RESULT_OK branch updates that row.
     */
    private int selectedIndex;

    /**
     * Device the mix is sent to. It stays null until it is picked, read from saved records or
     * chosen in getDeviceInfo, and submitRecords refuses to save while it is null.
     */
    private DeviceInfo deviceInfo;

    /**
     * Equals 1 when the screen is opened through the six-argument go, otherwise 0. It decides the
     * employee id, whether orderId is replaced after a save, and which execute screen is opened.
     */
    private int isSingle;

    @Override
    public void initData() {
        initToolbar(this, "调色");
        isSingle = getIntent().getIntExtra("isSingle", 0);
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        empId = getIntent().getStringExtra("empId");

        colorId = getIntent().getStringExtra("colorId");
        colorName = getIntent().getStringExtra("colorName");
        colorIcon = getIntent().getStringExtra("colorIcon");
        // A missing mode falls back to FIXED_RECIPE_FOR_ONE_COLOR, the mode for which recipes are
        // loaded.
        colorModeVal = getIntent().getIntExtra("colorModeVal", FIXED_RECIPE_FOR_ONE_COLOR);

        initViews();


        // Device info is requested for multi-row screens and whenever there is no order id; single
        // mode with an existing order skips it and takes the device from the saved records in
        // getRecord.
        if (isSingle == 0 || TextUtils.isEmpty(orderId)) {
            presenter.getDeviceInfo(orderId);
        }

    }

    private void initViews() {
        binding.title.setText(String.format("染发颜色：%s", colorName));
        RecyclerView recycler = binding.items;
        adapter = new MixColorProcessAdapter();

        // btn_choice_recipe opens recipes, v_dy_select and tag_select_tv open the palette, and any other
        // child click removes the row.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.btn_choice_recipe) {
                showRecipePicker(position);
            } else if (viewId == R.id.v_dy_select || viewId == R.id.tag_select_tv) {
                selectedIndex = position;
                launchColorPalette();
            } else {
                adapter.remove(position);
                refreshFirstItem();
            }
        });
        recycler.setAdapter(adapter);

        binding.price.setOnClickListener(this);
        binding.count.setOnClickListener(this);
        binding.cover.setOnClickListener(this);
        binding.subtitle.setOnClickListener(this);

        // One launcher serves both the colour palette and the device picker; the result code tells
        // which screen answered, and other codes are ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            switch (result.getResultCode()) {
                case RESULT_OK:
                    Intent data = result.getData();
                    if (data == null) return;
                    String color = data.getStringExtra("color");
                    if (!TextUtils.isEmpty(color)) {
                        // The palette answers with a JSON string carrying colorId, modeVal,
                        // colorName and colorImg.
                        JSONObject object = JSON.parseObject(color);
                        ColorMixTask task = adapter.getData().get(selectedIndex);
                        // The old recipe belonged to the previous colour, so it is cleared before
                        // the new colour is stored.
                        task.setRecipeName("");
                        task.setRecipeColorId("");
                        String selectedColorId = object.getString("colorId");
                        Integer modeVal = object.getInteger("modeVal");
                        if (modeVal == null) modeVal = FIXED_RECIPE_FOR_ONE_COLOR;
                        task.setColorId(selectedColorId);
                        task.setModeVal(modeVal);
                        task.setColorName(object.getString("colorName"));
                        task.setIcon(object.getString("colorImg"));
                        adapter.notifyItemChanged(selectedIndex);

                        // Only fixed-recipe colours get a recipe list; with showDialog false, the
                        // first recipe is preselected without opening the picker.
                        if (modeVal == FIXED_RECIPE_FOR_ONE_COLOR) {
                            loadRecipes(selectedIndex, selectedColorId, false);
                        }
                    }
                    break;
                // Result code 9998 is handled as a device choice carrying a DeviceInfo JSON, and
                // it replaces any device chosen before.
                case 9998:
                    data = result.getData();
                    if (data == null) return;
                    String device = data.getStringExtra("device");
                    if (!TextUtils.isEmpty(device)) {
                        deviceInfo = JSON.parseObject(device, DeviceInfo.class);
                        if (deviceInfo != null) {
                            binding.subtitle.setText(deviceInfo.getDeviceName());
                        }
                    }
                    break;
            }

        });
        // Single mode without an order has no saved records to fetch, because refreshRecords
        // returns early, so the one row is seeded here and its recipes are loaded at once.
        if (isSingle == 1 && TextUtils.isEmpty(orderId)) {
            binding.cover.setVisibility(View.VISIBLE);
            adapter.addData(new ColorMixTask(colorId, colorName, colorIcon, colorModeVal));
            adapter.setFooterView(createAddFooter());
            loadRecipes(0, colorId, false);
        }
    }

    private void launchColorPalette() {
        ColorMixTask item = adapter.getData().get(selectedIndex);
        String colorId = item.getColorId();
        launcher.launch(new Intent(MixColorConfigActivity.this, CommonWebViewActivity.class)
                .putExtra("type", "dye_color_palette")
                .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index.html#/index?type=0&colorId=" + colorId)
        );
        // Stops onResume from reloading records when the palette closes; a reload would replace
        // the rows and lose the unsaved colour just picked.
        refreshOnResume = false;
    }
    private void showRecipePicker(int position) {
        ColorMixTask task = adapter.getData().get(position);
        String colorId = task.getColorId();
        if (TextUtils.isEmpty(colorId)) {
            ToastUtils.showToast(MixColorConfigActivity.this,"请先选择颜色");
            return;
        }
        List<RecipeChoice> recipeChoiceList = task.getRecipeChoiceList();
        // With no cached recipes yet, the list is fetched with showDialog true. getRecipeList then
        // calls back into this method once the list is filled, so the picker opens after loading.
        if (!TextFormatUtils.listIsNotEmpty(recipeChoiceList)) {
            loadRecipes(position, colorId, true);
        } else {
            List<PickerItem> list = new ArrayList<>();
            for (RecipeChoice choiceInfo : recipeChoiceList) {
                PickerItem item = new PickerItem();
                item.setName(choiceInfo.getRecipeName());
                item.setVal(choiceInfo.getRecipeColorId());
                list.add(item);
            }
            // Picker items carry the recipe name as text and recipeColorId as value, and choosing
            // one stores both on the row through applyRecipe.
            SinglePickerDialog dialog = new SinglePickerDialog(MixColorConfigActivity.this, "", list, (text, recipeColorId) -> applyRecipe(task, position, text, recipeColorId));
            dialog.setIsLoop(false);
            dialog.show();
        }
    }

    private void applyRecipe(ColorMixTask task, int position, String text, String recipeColorId) {
        task.setRecipeName(text);
        task.setRecipeColorId(recipeColorId);
        adapter.notifyItemChanged(position);
    }

    /**
     * Confirm action of the missing-device dialog: it closes the dialog, then starts a call to the
     * service line.
     */
    private void dialServiceLine(SweetAlertDialog sd) {
        sd.dismissWithAnimation();
        CommonUtils.callPhone("19900000000", this);
    }

    private void refreshFirstItem() {
        adapter.notifyItemChanged(0);
    }

    /**
     * The row index travels to the presenter and comes back in getRecipeList, so the result is
     * written to the row that asked.
     */
    private void loadRecipes(int i, String colorId, boolean showDialog) {
        progressDialog.show();
        presenter.getRecipeList(colorId, i, showDialog);
    }

    /**
     * False for one resume after another screen is launched for a result, so returning does not
     * reload records over unsaved edits; onResume always sets it back to true.
     */
    private boolean refreshOnResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshRecords();
        }
        refreshOnResume = true;
    }

    private void refreshRecords() {
        // Single mode without an order has nothing saved yet, so it keeps the locally seeded row
        // instead of fetching.
        if (isSingle == 1 && TextUtils.isEmpty(orderId)) {
            return;
        }
        progressDialog.show();
        presenter.getRecord(orderId);
    }

    @Override
    protected ColorRecipePresenter createPresenter() {
        return new ColorRecipePresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // Type 1 saves and then opens the execute screen, while SUBSCRIBE_AFTER_SAVE saves and
        // stays (see save).
        if (vId == R.id.doing) {
            submitRecords(1);
        } else if (vId == R.id.shop_text) {
            submitRecords(SUBSCRIBE_AFTER_SAVE);
        } else if (vId == R.id.add) {
            // the item count includes the footer view
            if (adapter.getItemCount() == MAX_COLOR_FORMULA + 1) {
                ToastUtils.showToast(this, "最多添加10个调色模块");
                return;
            }
            adapter.addData(new ColorMixTask());
            refreshFirstItem();
        } else if (vId == R.id.ranking) {
            launcher.launch(new Intent(MixColorConfigActivity.this, SelectColorMixerActivity.class)
                    .putExtra("orderId", orderId));
            // Skips the record reload on return, which would otherwise replace the rows and, from
            // the first record, the device just picked.
            refreshOnResume =  false;
        } else if (vId == R.id.subtitle) {
            // Details are shown only once a device is known; before that a tap does nothing.
            if (deviceInfo != null) {
                CommonUtils.showFacilityDialog(this, deviceInfo.getDeviceName(), deviceInfo.getDeviceCode());
            }
        }
    }

    /**
     * The footer's id is R.id.add and the activity is its click listener, so tapping it runs the
     * add branch of onClick.
     */
    private View createAddFooter() {
        RelativeLayout layout = new RelativeLayout(this);
        layout.setId(R.id.add);
        TextView textView = new TextView(this);
        textView.setTextColor(0xFF6938FF);
        textView.setText("增加");
        textView.setCompoundDrawablePadding(CommonUtils.dip2px(this, 8f));
        textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.profession_add_gray, 0, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 0, CommonUtils.dip2px(this, 15f));
        textView.setLayoutParams(layoutParams);
        layout.addView(textView);
        layout.setOnClickListener(this);
        return layout;
    }

    /**
     * Presenter callback with the recipes for the row at position. A non-empty list is cached on
     * the row and its first recipe is preselected. An empty list clears the cache and the recipe,
     * so a later picker tap fetches again. When showDialog is true, the picker is reopened; it now
     * finds the cached list and shows it instead of fetching.
     */
    @Override
    public void getRecipeList(List<RecipeChoice> recipes, int position, boolean showDialog) {
        progressDialog.dismiss();
        ColorMixTask mixColorTaskInfo = adapter.getData().get(position);
        if (TextFormatUtils.listIsNotEmpty(recipes)) {
            mixColorTaskInfo.setRecipeChoiceList(recipes);
            RecipeChoice selected = recipes.get(0);
            mixColorTaskInfo.setRecipeName(selected.getRecipeName());
            mixColorTaskInfo.setRecipeColorId(selected.getRecipeColorId());
            if (showDialog) showRecipePicker(position);
        } else {
            mixColorTaskInfo.setRecipeChoiceList(null);
            mixColorTaskInfo.setRecipeName("");
            mixColorTaskInfo.setRecipeColorId("");
            if (showDialog) ToastUtils.showToast(this,"该颜色暂无配方");
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Presenter callback with the order's saved rows. Saved rows replace the list, and the device
     * comes from the first row. No rows means a fresh mix, so the cover is shown and one row is
     * seeded from the intent colour, with its recipes preloaded. The add footer is set in both
     * cases.
     */
    @Override
    public void getRecord(List<ColorMixTask> data) {
        progressDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(data)) {
            binding.cover.setVisibility(View.GONE);
            ColorMixTask item = data.get(0);
            deviceInfo = new DeviceInfo(item.getDeviceCode(), item.getDeviceName());
            binding.subtitle.setText(deviceInfo.getDeviceName());
            adapter.setNewData(data);
        } else {
            binding.cover.setVisibility(View.VISIBLE);
            List<ColorMixTask> rows = new ArrayList<>();
            rows.add(new ColorMixTask(colorId, colorName, colorIcon, colorModeVal));
            adapter.setNewData(rows);
            loadRecipes(0, colorId, false);
        }
        adapter.setFooterView(createAddFooter());
    }

    /**
     * At most 10 colour rows per mix.
     */
    private static final int MAX_COLOR_FORMULA = 10;
    /**
     * The submitType that saves and stays on this screen; any other value opens the execute
     * screen.
     */
    private static final int SUBSCRIBE_AFTER_SAVE = 0;
    /**
     * The modeVal of colours with fixed recipes, the only mode that loads recipes after a palette
     * pick; it is also the default when no mode is given.
     */
    private static final int FIXED_RECIPE_FOR_ONE_COLOR = 1;

    /**
     * Picks a default device only when none is set, choosing the highest queueNum. On ties the
     * earliest device wins, because the comparison is strict. Example: queue numbers 2, 5, 5
     * select the second device.
     */
    @Override
    public void getDeviceInfo(List<DeviceInfo> deviceInfoList) {
        if (deviceInfo == null && TextFormatUtils.listIsNotEmpty(deviceInfoList)) {
            deviceInfo = deviceInfoList.get(0);
            for (int i = 0; i < deviceInfoList.size(); i++) {
                DeviceInfo item = deviceInfoList.get(i);
                if (deviceInfo.getQueueNum() < item.getQueueNum()) {
                    deviceInfo = item;
                }
            }
            binding.subtitle.setText(deviceInfo.getDeviceName());
        }
    }

    /**
     * Refuses to save without a device and instead shows a dialog that offers a call.
     */
    private void submitRecords(int submitType) {
        if (deviceInfo == null) {
            SweetAlertDialog sd = new SweetAlertDialog(this, 0)
                    .setTitleText("提示")
                    .setContentText("您的门店还未绑定设备，如需了解使用AI智能染发调色仪请联系19900000000")
                    .setCancelText("知道了")
                    .setConfirmText("拨打电话")
                    .setConfirmClickListener(this::dialServiceLine);
            sd.show();
            sd.setContentGravity(Gravity.CENTER);
            return;
        }
        List<ColorMixTask> prescriptions = adapter.getData();
        // Rows are checked and stamped in one pass, so the rows before the first one without a
        // colour are already stamped when the loop stops; nothing is sent in that case.
        for (ColorMixTask item : prescriptions) {
            if (TextUtils.isEmpty(item.getColorId())) {
                ToastUtils.showToast(this, String.format("%s还没有选择颜色", item.getName()));
                return;
            }
            item.setDeviceCode(deviceInfo.getDeviceCode());
            item.setDeviceName(deviceInfo.getDeviceName());
            item.setStoreId(PreferenceUtils.getString("storeId"));
            // Single mode uses the stored craftsman id, otherwise the employee id from the intent.
            item.setEmployeeId(isSingle == 1? PreferenceUtils.getString("craftsmanId"): empId);
            item.setOrderId(orderId);
            item.setUid(uid);
            item.setIsSingle(isSingle);
        }
        progressDialog.show();
        presenter.savaOrUpdateColorRecords(submitType, prescriptions);
    }

    @Override
    public void fail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this,msg, 2);
    }

    /**
     * Save succeeded. In single mode, the returned orderId becomes this screen's order, so later
     * reloads and saves target it. SUBSCRIBE_AFTER_SAVE stays on screen, while any other type
     * opens the execute screen and closes this one; records for the order are reloaded after
     * either branch.
     */
    @Override
    public void save(int submitType, String orderId) {
        if (isSingle == 1) {
            this.orderId = orderId;
        }
        if (submitType == SUBSCRIBE_AFTER_SAVE) {
            ToastUtils.showToast(this, "保存成功");
        } else {
            if (isSingle == 1) MixColorExecuteActivity.go(this, orderId, colorId, colorIcon, colorName);
            else MixColorExecuteActivity.go(this, orderId, "");
            finish();
        }
        presenter.getRecord(orderId);
    }

    /**
     * 跳转到调色配置页（isSingle = 1）
     */
    public static void go(Context activity, String orderId, String colorId, String colorIcon, String colorName, int modeVal) {
        activity.startActivity(new Intent(activity, MixColorConfigActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("colorId", colorId)
                .putExtra("colorIcon", colorIcon)
                .putExtra("colorName", colorName)
                .putExtra("colorModeVal", modeVal)
                .putExtra("isSingle", 1)
        );
    }
}
