/*
 * Lets the user pick service items from a store, grouped by category, with one tab and one
 * fragment page per category. It then hands the picked items back to the caller as JSON with
 * result code 100. initData reads the intent extras: the mode flag, the selection switches, the
 * store id and items chosen earlier. It then requests the item list in one of two ways, and both
 * responses go through handleStoreItems into setupViewPager, which marks items selected, builds
 * the pages and puts a count badge on each tab. The public methods getSelectProject,
 * getSingleSelectProject and setItem, the select-all toggle and the save button all update the
 * shared selectedItems, categories and selectAllState fields. submitSelection validates and
 * returns that selection.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择服务项目页面
 *
 * tablayout  + viewpager形式，支持同时多个页面选择item，一次性返回，
 * 上面tab右上角徽标展示已经选中的子项
 *
 */

public class SelectServeProjectActivity extends BaseActivity<PagerScreenBinding> {

    /**
     * Created in initData and used by both item requests.
     */
    private MerchantApi merchantApi;
    /**
     * Replaced by the server result in handleStoreItems; the isSelected flags on these item
     * objects drive the tab badge counts and the select-all state.
     */
    private List<StoreBasicItemModel> categories = new ArrayList<>();
    /**
     * Items chosen so far: seeded from the "datas" extra, rebuilt by select-all, replaced by a
     * single item in single-select mode, and serialized into the result.
     */
    private List<StoreBasicItemModel.ItemsBean> selectedItems;
    /**
     * Comma-joined ids of the incoming items with a trailing comma, e.g. ids 3 and 7 give "3,7,";
     * sent as itemIds in type requests.
     */
    private StringBuilder itemIdsBuilder;
    /**
     * 0 hides the save button; also passed to every fragment page.
     */
    private int isSingleSelect;
    private int isShowAllSelect; //是否全选显示
    /**
     * Falls back to "" when the extra is missing, so the requests never send a null store id.
     */
    private String storeId;

    TabLayout tabLayout;
    TextView saveText;
    TextView selectAllText;
    ViewPager viewPager;
    /**
     * Chooses the request (0 basic, 1 to 9 by type) and the role of the second button (1, 7 and 8
     * add a project). It also sets the submit rules: 4 checks prices, 6 and 8 accept an empty
     * selection.
     */
    private int flag;
    private String types;
    /**
     * Sent only when flag is 6, and then in place of itemIds.
     */
    private String includeItemIds;   //已包含的项目id
    private FragmentManager fragmentManager;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Read once in setupViewPager and reset to false there, so a later reload restores the chosen
     * items instead of selecting everything again.
     */
    private boolean isDefaultAllSelected;

    LinearLayout emptyHintLayout;
    ImageView iconImage;
    TextView emptyHintText;

    /**
     * 全选按钮点击事件 服务项目的所有子项点亮或者熄灭
     */
    private int selectAllState = 0;
    /**
     * Holds the name of the category being built, used as that page's tab title.
     */
    private String categoryName;
    /**
     * Set by the tab listener and 0 before any tab change; getSelectProject recounts the badge of
     * this tab only.
     */
    private int currentTabPosition;

    @Override
    public void initData() {
        super.initData();

        // Must run first, because the icon, tab and button calls below use the view fields it
        // assigns.
        bindViews();

        initToolbar(this, "选择服务项目");

        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.icon_integral, iconImage);

        merchantApi = new MerchantApi(ApiUrls.apiHost);
        // Starts as an empty list so later adds work when no "datas" extra is given.
        selectedItems = new ArrayList<>();
        itemIdsBuilder = new StringBuilder();
        fragmentManager = getSupportFragmentManager();

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The indicator is removed; tabs show state through the custom views from getTabView
        // instead.
        tabLayout.setSelectedTabIndicator(null);

        // Everything below runs only when a "flag" extra other than -1 is present; otherwise no
        // request is made and the buttons keep their layout defaults.
        if(getIntent().getIntExtra("flag",-1)!=-1) {
            flag = getIntent().getIntExtra("flag", 0);
            isSingleSelect = getIntent().getIntExtra("isSingleSelect", 0);
            isShowAllSelect = getIntent().getIntExtra("isShowAllSelect", 0);
            storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
            isDefaultAllSelected = getIntent().getBooleanExtra("isDefaultAllSelected",false);
            String strData = getIntent().getStringExtra("datas");
            includeItemIds = getIntent().getStringExtra("includeItemIds");
            if (!TextUtils.isEmpty(strData)) {
                selectedItems = JSON.parseArray(strData, StoreBasicItemModel.ItemsBean.class);
                if (selectedItems != null) {
                    for (StoreBasicItemModel.ItemsBean bean : selectedItems) {
                        // Builds the id list for requestItemsByType, e.g. items a and b give
                        // "a,b,".
                        itemIdsBuilder.append(bean.getId())
                                .append(",");
                    }
                }
            }
            // Flag 0 loads the store's basic items; 1 to 9 load by the "types" extra; any other
            // value makes no request.
            switch (flag) {
                case 0:
                    requestStoreBasicItem();
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    types = getIntent().getStringExtra("types");
                    requestItemsByType();
                    break;

                default:
                    break;
            }

            saveText.setText("保存");
            // Save is shown only in multi-select mode; single select returns through
            // getSingleSelectProject instead.
            saveText.setVisibility(isSingleSelect == 0 ? View.GONE : View.VISIBLE);
            selectAllText.setVisibility(isShowAllSelect == 0 ? View.GONE : View.VISIBLE);
            // For flags 1, 7 and 8 the select-all view becomes a red "add project" button that
            // opens the create page in onClick; otherwise it is a select-all toggle with an icon.
            if (flag == 1 || flag == 7 || flag == 8) {
                selectAllText.setTextColor(getResources().getColor(R.color.red));
                selectAllText.setBackgroundResource(R.drawable.selector_text_red_bg);
                selectAllText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                selectAllText.setPadding(CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 3),
                        CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 3));
                selectAllText.setText("添加项目");
            } else {
                selectAllText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_double_choice, 0);
                selectAllText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 5));
                selectAllText.setText("全选");
            }
        }
    }

    /**
     * Maps binding views onto the fields; both buttons route their clicks to this activity's
     * onClick.
     */
    private void bindViews(){
        selectAllText = binding.summarySection.tvSelectAll;
        tabLayout = binding.summarySection.tabLayout;
        saveText = binding.headerSection.tvSave;
        viewPager = binding.pager;

        emptyHintLayout = binding.bottomSection.llEmpty;

        iconImage = binding.bottomSection.ivEmpty;
        emptyHintText = binding.bottomSection.tvEmpty;

        saveText.setOnClickListener(this);
        selectAllText.setOnClickListener(this);

    }

    /**
     * Sends storeId with takeType "0,1". The progress dialog shown here is dismissed by either
     * callback, and callbacks are skipped once the activity is finishing or destroyed, so no views
     * are touched after teardown.
     */
    private void requestStoreBasicItem(){
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("takeType", "0,1");
        merchantApi.getStoreBasicItem(params, new HttpResultObserver<BaseModel<List<StoreBasicItemModel>>>() {
            @Override
            protected void onFailure(String msg) {
                if (!isFinishing() && !isDestroyed()) {
                    onFail(msg);
                }
            }
            @Override
            protected void onSuccess(BaseModel<List<StoreBasicItemModel>> data) {
                if (!isFinishing() && !isDestroyed()) {
                    handleStoreItems(data);
                }
            }
        });
    }

    /**
     * Also called from onActivityResult to reload after a custom item is created. Flag 6 sends
     * includeItemIds; other flags send itemIds only when items were passed in.
     */
    private void requestItemsByType(){
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("types", types);
        if (flag==6){
            params.put("includeItemIds", includeItemIds);
        }else {
            if (itemIdsBuilder.length() > 0) {
                params.put("itemIds", itemIdsBuilder.toString());
            }
        }
        merchantApi.getStoreItemByType(params, new HttpResultObserver<BaseModel<List<StoreBasicItemModel>>>() {
            @Override
            protected void onFailure(String msg) {

                if (!isFinishing() && !isDestroyed()) {
                    onFail(msg);
                }
            }
            @Override
            protected void onSuccess(BaseModel<List<StoreBasicItemModel>> data) {
                if (!isFinishing() && !isDestroyed()) {
                    handleStoreItems(data);
                }
            }
        });
    }

    /**
     * Shows the server message with duration argument 2, then closes the progress dialog opened by
     * the request.
     */
    private void onFail(String msg) {
        ToastUtils.showToast(this, msg, 2);
        progressDialog.dismiss();
    }

    /**
     * The response list replaces categories; a non-empty list hides the empty hint and rebuilds
     * the pager, otherwise the hint is shown.
     */
    private void handleStoreItems(BaseModel<List<StoreBasicItemModel>> data) {
        progressDialog.dismiss();
        categories = data.getResult();
        if (TextFormatUtils.listIsNotEmpty(categories)) {
            emptyHintLayout.setVisibility(View.GONE);
            setupViewPager();
        } else {
            showEmptyHint();
        }
    }

    private void showEmptyHint() {
        emptyHintLayout.setVisibility(View.VISIBLE);
        emptyHintText.setText(getString(R.string.text_no_project));
    }

    /**
     * Builds one page and one tab per category; the offscreen limit equals the category count so
     * every page stays loaded.
     */
    private void setupViewPager() {
        tabLayout.setVisibility(View.VISIBLE);

        pagerAdapter = new AppointmentPagerAdapter(fragmentManager, categories.size());
        viewPager.setOffscreenPageLimit(categories.size());
        List<StoreBasicItemModel.ItemsBean> items;
        // Select-all starts as on and is switched off by the scan below once any item is
        // unselected.
        selectAllState = 1;
        for (int i = 0; i < categories.size(); i++) {
            items = categories.get(i).getItems();
            categoryName = categories.get(i).getCategoryName();
            // Every item gets its vip price reset to 0 and its parent's category fields; the vip
            // price comes back below only for items matched to an earlier selection.
            for(StoreBasicItemModel.ItemsBean item:items){
                item.setVipPrice(0f);
                item.setCategory(categories.get(i).getCategory());
                item.setCategoryName(categories.get(i).getCategoryName());
            }

            // 编辑状态的多选时，组件选择器中 之前选择的变为选中状态
            // 默认全选的时候，选择所有的项目
            if (isDefaultAllSelected) {
                for (StoreBasicItemModel.ItemsBean item : items) {
                    item.setSelected(true);
                    // In default-all mode every item is appended to selectedItems, after any
                    // entries already parsed from "datas".
                    selectedItems.add(item);
                }
            }  else{
                // 自定义编辑的时候，选择之前已选择的
                if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
                    // Matches by id; a matched item becomes selected and takes the earlier
                    // privilege price, vip price, total, gift type and activity price, so values
                    // edited before survive a reload.
                    for (int m = 0; m < items.size(); m++) {
                        for (int n = 0; n < selectedItems.size(); n++) {
                            if (items.get(m).getId().equals(selectedItems.get(n).getId())) {
                                items.get(m).setSelected(true);
                                items.get(m).setPrivilegePrice(selectedItems.get(n).getPrivilegePrice());
                                items.get(m).setVipPrice(selectedItems.get(n).getVipPrice());
                                items.get(m).setTotal(selectedItems.get(n).getTotal());
                                items.get(m).setRechargeGiftType(selectedItems.get(n).getRechargeGiftType());
                                items.get(m).setActivityPrice(selectedItems.get(n).getActivityPrice());
                            }
                        }
                    }
                }
            }

            SelectServeProjectFragment fragment = SelectServeProjectFragment.newInstance(isSingleSelect, flag, items);
            pagerAdapter.addAppointmentFragment(fragment, categoryName);
        }



        // 判断选择状态，改变全选选择状态
        isDefaultAllSelected = false;

        // The break leaves only the inner loop, but selectAllState stays 0 once set; e.g. 5 of 6
        // items selected gives 0, and all selected keeps 1.
        for (StoreBasicItemModel model : categories) {
            for (StoreBasicItemModel.ItemsBean item : model.getItems()) {
                // 只要存在一个子项没有被选择，那么全部全选就置为未选择状态
                if (!item.isSelected()) {
                    selectAllState = 0;
                    break;
                }
            }
        }
        selectAllText.setSelected(selectAllState == 1);

        // The adapter must be set before setupWithViewPager so the tabs are created from its
        // pages; custom views can only be applied after that.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each rebuild adds another listener; every one only records the selected position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Replaces each tab with a view showing the category name and its selected count.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
    }


    /**
     * Result code 10, returned by the create page, triggers a full reload and rebuild of the tabs;
     * the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 在自定义项目添加成功后，重置选择器中项目列表
        if (resultCode == 10) {
            requestItemsByType();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are ignored so save cannot submit twice.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.search_bar_inner_tv_save) {//保存按钮
            submitSelection();

        } else if (id == R.id.nav_bar_tv_select_all) {//全选按钮
            // Flags 1, 7 and 8 use this button to open the create page with request code 10,
            // handled in onActivityResult.
            if (flag == 1 || flag == 7 || flag == 8) {
                // 打开自定义项目页面
                Intent intent = new Intent(this, CreateServeProjectActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("storeName", PreferenceUtils.getString("storeName"));
                intent.putExtra("storeId", storeId);
                intent.putExtra("isOnlyShowCommon", true);
                startActivityForResult(intent, 10);
            } else {
                // Toggles the clicked view's selected state and mirrors it into selectAllState
                // before applying it to every item.
                v.setSelected(!v.isSelected());
                selectAllState = selectAllText.isSelected()?1:0;
                applySelectAll();
            }

        }
    }

    /**
     * Clears selectedItems and applies selectAllState to every item. E.g. two categories of 3 and
     * 4 items give 7 selected entries and badges 3 and 4 when turned on, or an empty list and
     * hidden badges when turned off.
     */
    private void applySelectAll() {
        if (TextFormatUtils.listIsNotEmpty(categories)){
            if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
                selectedItems.clear();
            }

            for (int i = 0; i < categories.size(); i++) {
                List<StoreBasicItemModel.ItemsBean> items = categories.get(i).getItems();
                int currentCount = 0;
                for (int j = 0; j < items.size(); j++) {
                    StoreBasicItemModel.ItemsBean item = items.get(j);
                    item.setSelected(selectAllState == 1);
                    if (item.isSelected()) {
                        currentCount++;
                        selectedItems.add(item);
                    }
                }
                changeServiceItem(i, currentCount);
            }
        }
        for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
            // The cast holds because setupViewPager adds only SelectServeProjectFragment pages to
            // the adapter.
            SelectServeProjectFragment fragment = (SelectServeProjectFragment) pagerAdapter.getItem(i);
            fragment.notifyDataSetChanged();
        }
    }

    /**
     * With select-all on it reports allData 1 and replaces the selection with every item of every
     * category; otherwise it reports allData 0 and keeps the current list.
     */
    private void submitSelection() {
        Intent intent = new Intent();
        if (selectAllState ==1){
            intent.putExtra("allData", 1);
            if (TextFormatUtils.listIsNotEmpty(categories)){
                if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
                    selectedItems.clear();
                }
                for (int i = 0; i < categories.size(); i++) {
                    List<StoreBasicItemModel.ItemsBean> items = categories.get(i).getItems();
                    selectedItems.addAll(items);
                }
            }
        }else{
            intent.putExtra("allData", 0);
        }

        if (TextFormatUtils.listIsNotEmpty(selectedItems)) {
            // Flag 4 requires each item's privilege price to be nonzero and below its price; e.g.
            // price 100 rejects 100 and accepts 99. The first failure shows a toast and returns
            // with no result.
            if (flag == 4) {
                for (StoreBasicItemModel.ItemsBean item : selectedItems) {
                    if (item.getPrivilegePrice() == 0) {
                        ToastUtils.showToast(this, "请输入特权价");
                        return;
                    }
                    if (item.getPrivilegePrice() >= item.getPrice()) {
                        ToastUtils.showToast(this, "特权价需小于项目售价");
                        return;
                    }
                }
            }
            // Returns code 100 with the items as a JSON array under "data", then finishes after
            // AppConfig.delayMillis.
            intent.putExtra("data", JSON.toJSON(selectedItems).toString());
            setResult(100, intent);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        } else {
            // An empty selection is accepted only for flags 6 and 8, which return an empty JSON
            // array; other flags ask the user to choose.
            if (flag == 6 || flag == 8) {
                intent.putExtra("data", JSON.toJSON(selectedItems).toString());
                setResult(100, intent);
                new Handler().postDelayed(this::finish, AppConfig.delayMillis);
            } else {
                ToastUtils.showToast(this, "请选择项目");
            }
        }
    }



    /**
     * Inflated without a parent; the badge shows the number of selected items in category i and is
     * changed only when that number is above 0.
     */
    @SuppressLint("InflateParams")
    public View getTabView(int i) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab_view, null);
        TextView tv = v.findViewById(R.id.tv);
        tv.setText(categories.get(i).getCategoryName());
        List<StoreBasicItemModel.ItemsBean> items = categories.get(i).getItems();
        int count = 0;
        for (int m = 0; m < items.size(); m++) {
           if (items.get(m).isSelected()) {
               count++;
           }
        }
        if (count > 0) {
            BadgeView tvData = v.findViewById(R.id.tv_data);
            tvData.setVisibility(View.VISIBLE);
            tvData.setText(String.valueOf(count));
        }

        return v;
    }

    /**
     * Copies privilege price, total and gift type from an edited item into its matching entry in
     * selectedItems. Nothing happens if the item is unselected, and only the first id match is
     * updated.
     */
    public void setItem(StoreBasicItemModel.ItemsBean item) {
        for (StoreBasicItemModel.ItemsBean selectedItem : selectedItems) {
            // 修改服务项目列表 修改时 要同步变更已选项目中的值
            if (item.isSelected() && selectedItem.getId().equals(item.getId())) {
                selectedItem.setPrivilegePrice(item.getPrivilegePrice());
                selectedItem.setTotal(item.getTotal());
                selectedItem.setRechargeGiftType(item.getRechargeGiftType());
                break;
            }
        }
    }

    //刷新tab徽标数量
    public void changeServiceItem(int currentIndex, int count) {

        // Returns silently when the tab or its custom view is missing, e.g. before setupViewPager
        // has run; the cast expects a RelativeLayout as the root of the tab layout.
        if (tabLayout != null) {
            if (tabLayout.getTabAt(currentIndex) == null || tabLayout.getTabAt(currentIndex).getCustomView() == null) {
                return;
            }
            RelativeLayout tabView = (RelativeLayout) tabLayout.getTabAt(currentIndex).getCustomView();
            if (tabView == null) {
                return;
            }
            BadgeView badge = tabView.findViewById(R.id.tv_data);
            if (count > 0) {
                badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(count));
            } else {
                badge.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Replaces the whole selection with this one item and submits at once.
     */
    public void getSingleSelectProject(StoreBasicItemModel.ItemsBean item) {
        selectedItems = new ArrayList<>();
        selectedItems.add(item);
        submitSelection();
    }



    /**
     * Drops entries with the item's id and appends the item again only if it is now selected, then
     * refreshes the current tab's badge and the select-all state.
     */
    public void getSelectProject(StoreBasicItemModel.ItemsBean item) {
        // 统计所有被点中的项目项，任何一项未被选中，全选置为未选中
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getId().equals(item.getId())) {
                selectedItems.remove(i);
            }
        }

        if (item.isSelected()) {
            selectedItems.add(item);
        }

        // 判断选择状态，改变全选选择状态
        selectAllState = 1;
        // The badge count comes from the tab recorded by the listener, so the changed item is
        // taken to belong to the visible tab.
        List<StoreBasicItemModel.ItemsBean> items = categories.get(currentTabPosition).getItems();
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                count++;
            }
        }

        // Same scan as in setupViewPager: any unselected item in any category turns select-all
        // off.
        for (StoreBasicItemModel model : categories) {
            for (StoreBasicItemModel.ItemsBean child : model.getItems()) {
                // 只要存在一个子项没有被选择，那么全部全选就置为未选择状态
                if (!child.isSelected()) {
                    selectAllState = 0;
                    break;
                }
            }
        }
        changeServiceItem(currentTabPosition, count);
        selectAllText.setSelected(selectAllState == 1);
    }
}
