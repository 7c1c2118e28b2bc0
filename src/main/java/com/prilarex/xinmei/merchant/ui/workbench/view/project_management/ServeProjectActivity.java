/*
 * Shows a store's service projects as one tab per category, filtered by a listed or delisted state
 * picked from a popup. initData takes storeId and storeName from preferences, registers
 * closeReceiver and calls getItemCategory. That method fetches the categories for the current
 * status and either builds the tabs through setupTabs or shows the empty state. Each tab holds a
 * ServiceProjectFragment made from the category, storeId and status. Returning from
 * CreateServeProjectActivity with result code 10 refreshes the affected tab's fragment or reloads
 * the whole list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务项目
 */
public class ServeProjectActivity extends BaseActivity<PagerScreenBinding> {
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Holds the two labels of the status menu. onStatusSelected matches on these same texts, so
     * changing one means changing the switch too.
     */
    private List<String> statusList;//状态
    private FragmentManager fragmentManager;
    private String storeId;
    private String storeName;
    TextView statusText;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView addButton;
    RelativeLayout addBar;
    RelativeLayout tipLayout;
    ImageView tipCloseIcon;
    TextView tipLine1;
    TextView tipLine2;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;
    /**
     * Replaced by each successful getItemCategory. Tab positions, getTabView and onActivityResult
     * all index into it.
     */
    private List<AllCategoryModel> categories = new ArrayList<>();
    /**
     * Server state sent with each category request: 1 for the listed menu entry and 0 for the
     * delisted one. It starts at 1 to match the first label shown.
     */
    private int status = 1;

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "服务项目");
        ImageUtils.setIcon(this, "http://static.example/empty_content.png", R.drawable.empty_content_icon,
                emptyImage);
        showTips();
        statusList = new ArrayList<>();
        statusList.add("已上架");
        statusList.add("已下架");
        // The first label is shown so the text agrees with the initial status of 1.
        statusText.setText(statusList.get(0));
        statusText.setVisibility(View.VISIBLE);
        addButton.setText("添加项目");
        fragmentManager = this.getSupportFragmentManager();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Removes the tab indicator; custom tab views are attached later, in setupTabs.
        tabLayout.setSelectedTabIndicator(null);
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // Without a saved store the screen toasts and closes after AppConfig.delayMillis. The code
        // below still runs, so getItemCategory is sent with that storeId.
        if(TextUtils.isEmpty(storeId)){
            ToastUtils.showToast(this,getString(R.string.str_hint_select_shop),3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.close.dialog");
        // Registered here and unregistered in onDestroy. The receiver dismisses the progress
        // dialog when the close broadcast arrives.
        registerReceiver(closeReceiver, intentFilter);

        getItemCategory();
    }

    private void bindViews() {
        statusText = binding.summarySection.statusText;
        tabLayout = binding.summarySection.tabLayout;
        viewPager = binding.pager;
        addButton = binding.headerSection.addButton;
        addBar = binding.headerSection.addBar;
        tipLayout = binding.contentSection.tipLayout;
        tipCloseIcon = binding.contentSection.tipCloseIcon;
        tipLine1 = binding.contentSection.tipLine1;
        tipLine2 = binding.contentSection.tipLine2;
        emptyLayout = binding.bottomSection.emptyLayout;
        emptyImage = binding.bottomSection.emptyImage;
        emptyText = binding.bottomSection.emptyText;
        // Clicks from these four views are told apart by view id in onClick.
        statusText.setOnClickListener(this);
        binding.summarySection.statusIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        tipCloseIcon.setOnClickListener(this);
    }

    private void showTips() {
        tipLayout.setVisibility(View.VISIBLE);
        tipLayout.setBackgroundResource(R.color.drawable_fill_00ae);
        tipLine2.setVisibility(View.VISIBLE);
        tipLine1.setText("1、新增或修改服务项目价格后，需在“工作台-提成方案”中修改相应的提成配置。");
        tipLine2.setText("2、服务项目长按拖拽可改变排序。");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.nav_bar_status_text) {
            showStatusMenu(v);
        } else if (id == R.id.tip_close_icon) {
            // Hiding the tip lasts only for this screen instance, because showTips shows it again
            // on every initData.
            tipLayout.setVisibility(View.GONE);
        } else if (id == R.id.search_bar_inner_add_button) {
            //添加项目
            Intent intent = new Intent(ServeProjectActivity.this, CreateServeProjectActivity.class);
            // Passes flag 0 together with the store name and id. A return with result code 10 is
            // handled in onActivityResult whatever the request code was.
            intent.putExtra("flag", 0);
            intent.putExtra("storeName", storeName);
            intent.putExtra("storeId", storeId);
            startActivityForResult(intent, 10);
        }
    }

    private void showStatusMenu(View v) {
        OptionPopupWindow optionPopupWindow = new OptionPopupWindow(this, statusList);
        optionPopupWindow.setItemClickListener((position, text) -> onStatusSelected(optionPopupWindow, position, text));
        // The x offset is half the screen width in pixels and the y offset is 5 dp in pixels; on a
        // 1080 px wide screen, x is 540.
        optionPopupWindow.setOff(CommonUtils.getWidthAndHeight(this)[0] / 2, CommonUtils.dip2px(this, 5));
        optionPopupWindow.show(3, v);
    }

    /**
     * Matching uses the label text, not the position. Any other text only updates the label and
     * closes the popup.
     */
    private void onStatusSelected(OptionPopupWindow optionPopupWindow, int position, String text) {
        statusText.setText(text);
        switch (text) {
            case "已上架":
                status = 1;
                addBar.setVisibility(View.VISIBLE);
                // The 60 dp bottom padding goes together with showing the add bar, and it is
                // removed when the bar is hidden for delisted items.
                viewPager.setPaddingRelative(0, 0, 0, CommonUtils.dip2px(this, 60));
                getItemCategory();
                break;
            case "已下架":
                status = 0;
                addBar.setVisibility(View.GONE);
                viewPager.setPaddingRelative(0, 0, 0, 0);
                getItemCategory();
                break;
            default:
                break;
        }
        optionPopupWindow.dismiss();
    }

    public void getItemCategory() {
        // Each call shows the dialog. A failure or an empty result closes it in the callbacks
        // below.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Uses the status current at request time, so the tabs match the state last chosen in the
        // menu.
        params.put("state", status);
        new MerchantApi(ApiUrls.apiHost).getItemCategoryList(params,
                new HttpResultObserver<BaseModel<List<AllCategoryModel>>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(ServeProjectActivity.this, error, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<AllCategoryModel>> baseModel) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // On a non-empty result the progress dialog is not dismissed here;
                        // closeReceiver dismisses it when "prilarex.xinmei.close.dialog" is
                        // broadcast.
                        categories = baseModel.getResult();
                        if (TextFormatUtils.listIsNotEmpty(categories)) {
                            tabLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            setupTabs();
                        } else {
                            progressDialog.dismiss();
                            showEmptyState();
                        }
                    }
                });
    }


    private void showEmptyState() {
        // Clears the old tabs and pages so no earlier category stays reachable behind the empty
        // layout.
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();
        tabLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("还未添加服务项目");
    }

    private void setupTabs() {
        // A new adapter is built on each load, with one fragment per category in list order, so
        // tab i maps to categories.get(i).
        pagerAdapter = new AppointmentPagerAdapter(fragmentManager, categories.size());
        // The limit equals the category count, so every page stays loaded from any position; with
        // 4 categories a limit of 4 covers all of them.
        viewPager.setOffscreenPageLimit(categories.size());
        for (int i = 0; i < categories.size(); i++) {
            pagerAdapter.addAppointmentFragment(
                    ServiceProjectFragment.newInstance(
                            categories.get(i).getCategory(), storeId,
                            status),
                    categories.get(i).getCategoryName());
        }
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views must be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered so that onActivityResult knows which page is on screen.
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @SuppressLint("InflateParams")
    public View getTabView(int i) {
        // Inflated without a parent, hence the lint suppression. The layout must contain
        // tv_tab_title.
        View view = LayoutInflater.from(this).inflate(R.layout.item_category_tab, null);
        TextView tabText = view.findViewById(R.id.tv_tab_title);
        tabText.setText(categories.get(i).getCategoryName());
        return view;
    }

    /**
     * Starts at 0, the first tab, and only the tab listener in setupTabs updates it.
     */
    private int selectedTab = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on the result code, not the request code; any other result code leaves the list as
        // it is.
        if (resultCode == 10) {//返回后刷新对应类目的列表
            if (pagerAdapter != null && data != null) {
                int tabIndex = -1;
                if (TextFormatUtils.listIsNotEmpty(categories)) {
                    boolean isExist = false;
                    // The loop runs over the adapter's page count while indexing categories;
                    // setupTabs made the two sizes equal. If several entries match, the last index
                    // wins.
                    for (int j = 0; j < pagerAdapter.getCount(); j++) {
                        // If the "category" extra is missing, equals(null) is false for every
                        // entry, so no tab matches and the whole list reloads.
                        if (categories.get(j).getCategory().equals(data.getStringExtra("category"))) {
                            isExist = true;
                            tabIndex = j;
                        }
                    }
                    if (isExist) {
                        // Example: with the second tab showing and a project saved into the fourth
                        // category, tabIndex is 3 and selectedTab is 1, so pages 1 and 3 both
                        // refresh.
                        if (selectedTab == tabIndex) {
                            ((ServiceProjectFragment)
                                    pagerAdapter.getItem(selectedTab)).onRefresh();
                        } else {
                            ((ServiceProjectFragment)
                                    pagerAdapter.getItem(selectedTab)).onRefresh();
                            ((ServiceProjectFragment)
                                    pagerAdapter.getItem(tabIndex)).onRefresh();
                        }
                    } else {
                        // When no tab has the returned category, the whole list is reloaded so the
                        // tabs are rebuilt.
                        getItemCategory();
                    }
                } else {
                    getItemCategory();
                }
            } else {
                getItemCategory();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the fragment state saved under the support library's key before super.onCreate
        // stops the fragment manager from restoring old pages. The tabs are rebuilt from a fresh
        // load instead.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled, and the dialog is null-checked before it is dismissed.
            if ("prilarex.xinmei.close.dialog".equals(intent.getAction())) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        if (closeReceiver != null) {
            // Pairs with the registerReceiver call in initData.
            unregisterReceiver(closeReceiver);
        }
        super.onDestroy();
    }

}
