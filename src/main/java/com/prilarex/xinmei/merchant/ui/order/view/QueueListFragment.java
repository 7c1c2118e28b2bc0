/*
 * Hosts a tabbed order screen whose pages are OrderListFragment instances chosen by the roleType
 * argument, and drives them with a shared search keyword and per-list filter selections. Each tab
 * maps to a listType from 1 to 4, and every filter choice is stored in a map keyed by that
 * listType, so switching tabs reads a different set of selections while the keyword carries over.
 * Searches from the search box, the filter dialog and page resets all end in applySearch, which
 * reads the current listType's filters and calls searchCondition on one page or on every page. For
 * roleType 0 and 2 it also shows and changes the craftsman's work status through MerchantApi,
 * caching the status fields in PreferenceUtils and drawing them in the header. initData must run
 * first: it binds views, creates the API client, builds the tabs and registers the broadcast
 * receiver that later rebuilds tabs or refreshes status.
 */
package com.prilarex.xinmei.merchant.ui.order.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.flutter_platform_mixin.FlutterPlatformActivity;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.PagerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.pay.PayPlugin;
import com.prilarex.xinmei.merchant.ui.order.dialog.SelectOrdersDialog;
import com.prilarex.xinmei.merchant.ui.order.dialog.WorkResumptionDialog;
import com.prilarex.xinmei.merchant.ui.order.model.Craftsman;
import com.prilarex.xinmei.merchant.ui.order.model.CraftsmanGroup;
import com.prilarex.xinmei.merchant.ui.order.model.ScheduleDay;
import com.prilarex.xinmei.merchant.ui.order.model.SelectionGroup;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.HelpTakeNumActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OrderTitleListener so child lists can push their counts into the tab titles through
 * setTitleCount.
 */
public class QueueListFragment extends BaseBindingFragment<PagerBinding> implements View.OnClickListener, OrderTitleListener {
    /**
     * The list type of the selected tab; initTabs resets it to the first page's value and the tab
     * listener updates it per role, e.g. roleType 1 with tab position 1 gives 4. Every filter map
     * and the date and seat maps are keyed by this value.
     */
    private int listType = 1;
    /**
     * Read from the arguments in initData with a default of 0. It picks the tab set (0: types 1
     * and 2, 1: types 3 and 4, any other value: 1, 3 and 4), whether status controls respond, and
     * which filter groups appear.
     */
    private int roleType;
    /**
     * Kept equal to the search box text by the watcher in setSearchLayout, so it changes on every
     * edit and on every setText call; applySearch sends it as the search word.
     */
    private String keyword;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Pager position of the selected tab; applySearch(false) uses it to pick the single page to
     * query, and initTabs resets it to 0.
     */
    private int currentTabIndex;
    /**
     * Created in initData before initTabs and loadFilterItems run; every network request here goes
     * through it.
     */
    private MerchantApi queueRepository;
    /**
     * 操作人员筛选结果
     */
    private Map<Integer, JSONObject> craftsmanFilters;
    /**
     * 服务内容筛选结果
     */
    private Map<Integer, JSONObject> serviceFilters;

    /**
     * 订单状态筛选结果
     */
    private Map<Integer, JSONObject> orderStatusFilters;

    /**
     * 订单类型筛选结果
     */
    private Map<Integer, JSONObject> orderTypeFilters;
    /**
     * 是否分配提成筛选结果
     */
    private Map<Integer, JSONObject> commissionFilters;

    /**
     * 操作人员集合
     */
    private List<Craftsman> craftsmanList;
    /**
     * 服务内容集合
     */
    private List<Object> itemList;
    /**
     * 弹出窗
     */
    private OptionPopupWindow dropdownMenu;
    /**
     * Assigned in setSearchLayout, which runs through initTabs, so it holds a view only after
     * initTabs has run once.
     */
    private EditText searchEdit;
    
    /**
     * 顶部按钮等
     */
    TextView cancelButton;
    /**
     * Opens the filter dialog; updateFilterColor swaps its text color and right icon depending on
     * whether any filter is active for the current listType.
     */
    TextView filterView;
    /**
     * Made visible in initTabs and routed to onClick through bindViews.
     */
    TextView resetButton;
    /**
     * 列表标签
     */
    TabLayout tabLayout;
    /**
     * viewpager
     */
    ViewPager viewPager;
    /**
     * 搜索框
     */
    RelativeLayout searchLayout;
    /**
     * 用户头像
     */
    AvatarView avatarView;
    /**
     * 员工工作状态
     */
    View barberStatusView;
    TextView nameText;
    /**
     * Shown by showUserInfo and by setSearchMode(false); hidden while search mode is on.
     */
    View statusRow;
    TextView statusText;
    ImageView statusIcon;
    RelativeLayout filterCraftsmanLayout;
    RelativeLayout filterStatusLayout;
    RelativeLayout filterTimeLayout;
    RelativeLayout filterOrderTypeLayout;
    /**
     * 搜索布局
     */
    RelativeLayout searchingLayout;
    /**
     * Tapping it opens the work-status menu or the clock-in prompt, and only for roleType 0 or 2.
     */
    ImageView addIcon;
    /**
     * Opens HelpTakeNumActivity with mode 1; the order layout below uses mode 0 and the walk-in
     * row uses mode 2.
     */
    RelativeLayout helpTakeNumLayout;
    RelativeLayout helpOrderLayout;

    /**
     * Set to the same item list as itemList on each successful filter load.
     */
    private List<Object> filterItems;
    /**
     * Rebuilt by loadStatusLabels from the cached work status; showStatusMenu displays it as the
     * popup options.
     */
    private List<String> statusLabels;
    /**
     * Cached copy read from preferences in loadStatusLabels. When it is 1, pausing changes status
     * directly and the clock-in check in onClick applies.
     */
    private int settledType;
    /**
     * With settledType 1, a value of 0 makes onClick show the clock-in tip instead of the menu,
     * and a value of 1 adds the fifth status label.
     */
    private int onWorkStatus;

    /**
     * Registered on the host activity in initData for several actions and unregistered in
     * onDestroy; each branch reacts to one action string.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are dropped, which also keeps the equals calls below
            // from running on null.
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("prilarex.xinmei.open.jump.page")) { //跳到第一个tab
                // Role 1 ignores the jump request. Other roles move the pager to page 0, and the
                // TabLayout linked by setupWithViewPager follows the page change, so its listener
                // sets listType for that page.
                if (roleType != 1) {
                    viewPager.setCurrentItem(0);
                }
            } else if (intent.getAction().equals("prilarex.xinmei.reload.update.store")) { //店铺更新时重新加载tab和筛选项目数据
                // Rebuilding the tabs makes a new adapter and resets listType and currentTabIndex,
                // then the filter options are fetched again for the stored store.
                initTabs();
                loadFilterItems();
            } else if (intent.getAction().equals("action_clock_in_success")) { //打卡成功后刷新状态
                // A successful clock-in changes the cached status, so it is fetched again and the
                // header redrawn.
                refreshCraftsmanStatus();
            }
        }
    };

    /**构建全部选项*/
    private SelectionGroup.SelectableOption allOption() {
        // An empty id means no restriction on this filter; buildCraftsmanFilter puts this option
        // first and never marks it selected.
        SelectionGroup.SelectableOption allOption = new SelectionGroup.SelectableOption();
        allOption.setId("");
        allOption.setName("全部");
        return allOption;
    }

    /**
     * The search reruns only when the box had text, so clearing an already empty box just leaves
     * search mode and hides the keyboard. setText has already emptied keyword through the watcher,
     * so applySearch(true) sends an empty word to every page.
     */
    private void clearSearch(){
        if(!TextUtils.isEmpty(searchEdit.getText().toString())){
            searchEdit.setText("");
            applySearch(true);
        }
        setSearchMode(false);
        CommonUtils.closeKeybord(searchEdit, activity);
    }

    /**构建是否分配提成*/
    private SelectionGroup buildCommissionFilter(){
        // Pairs each label with the value at the same index in the second array, so the value
        // array must be at least as long as the label array. An option is selected only when its
        // value equals the non-empty id stored for the current listType; with nothing stored no
        // option is selected.
        SelectionGroup group = new SelectionGroup();
        String[] items = getResources().getStringArray(R.array.items_0003);
        String[] values = getResources().getStringArray(R.array.values_items_0004);
        List<SelectionGroup.SelectableOption> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            SelectionGroup.SelectableOption option = new SelectionGroup.SelectableOption();
            option.setId(values[i]);
            option.setName(items[i]);
            String val = commissionFilters != null && commissionFilters.get(listType) != null ? commissionFilters.get(listType).getString("id") : "";
            boolean selected = commissionFilters != null && !TextUtils.isEmpty(val) && values[i].equals(val);
            option.setSelected(selected);
            list.add(option);
        }
        group.setTitle("是否分配提成");
        group.setList(list);
        return group;
    }

    /**
     * Starts with the all option, then adds one option per craftsman from the latest successful
     * filter load; initData sets craftsmanList to an empty list, so before a load completes only
     * the all option appears. A craftsman is selected when its id equals the id stored for the
     * current listType.
     */
    private SelectionGroup buildCraftsmanFilter(){
        SelectionGroup group = new SelectionGroup();
        List<SelectionGroup.SelectableOption> list = new ArrayList<>();
        list.add(allOption());
        for (int i = 0; i < craftsmanList.size(); i++) {
            SelectionGroup.SelectableOption option = new SelectionGroup.SelectableOption();
            option.setId(craftsmanList.get(i).getCraftsmanId());
            option.setName(craftsmanList.get(i).getCraftsmanName());
            String val = craftsmanFilters != null && craftsmanFilters.get(listType) != null ? craftsmanFilters.get(listType).getString("id") : "";
            option.setSelected(craftsmanFilters != null && craftsmanList.get(i).getCraftsmanId().equals(val));
            list.add(option);
        }
        group.setTitle("手艺人");
        group.setList(list);
        return group;
    }

    /**
     * Requests filter data of type 6 for the stored store, adding the stored craftsman id unless
     * roleType is -1. A response with a result replaces itemList, craftsmanList and filterItems; a
     * failure only shows a toast and keeps the previous lists.
     */
    private void loadFilterItems() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 6);
        param.put("storeId", PreferenceUtils.getString("storeId"));
        if (roleType != -1) {
            param.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        }

        queueRepository.getFilterItemCraftsmanList(param, new HttpResultObserver<BaseModel<CraftsmanGroup>>() {
            @Override
            protected void onFailure(String error) {
                // The response can arrive after the host activity has started finishing, so UI
                // work is skipped once it is gone.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(activity, error, 2);
            }

            @Override
            protected void onSuccess(BaseModel<CraftsmanGroup> data) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                CraftsmanGroup result = data.getResult();
                // A null result leaves all three lists as they were.
                if (result != null) {
                    //项目列表
                    itemList = result.getItemVoList();
                    //操作人员列表
                    craftsmanList = result.getCraftsmanVoList();
                    //筛选器选项
                    filterItems = result.getItemVoList();
                }
            }
        });
    }

    /**重置到首页并刷新*/
    private void resetToFirstPage(){
        // Switching to page 0 lets the tab listener set listType and currentTabIndex for that
        // page; the refresh is posted 300 ms later so it runs after the switch with the values the
        // selected tab holds. Before views exist it does nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            viewPager.postDelayed(() -> refreshList(), 300L);
        }
    }

    /**构建订单类型*/
    private SelectionGroup buildOrderTypeFilter(){
        // listType 4 uses its own label and value arrays, all other list types share one pair.
        // With nothing stored for listType the first option is preselected; otherwise only the
        // option whose value matches the non-empty stored id is, e.g. after filterOrder stores id
        // "0" for list 1, the option whose value is "0" is marked.
        SelectionGroup group = new SelectionGroup();
        String[] items = getResources().getStringArray(listType == 4 ? R.array.items_0016 : R.array.items_0015);
        String[] values = getResources().getStringArray(listType == 4 ? R.array.values_items_0017 : R.array.values_items_0018);
        List<SelectionGroup.SelectableOption> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            SelectionGroup.SelectableOption option = new SelectionGroup.SelectableOption();
            option.setId(values[i]);
            option.setName(items[i]);
            if (orderTypeFilters != null && orderTypeFilters.get(listType) != null) { //已选中
                String val = orderTypeFilters.get(listType).getString("id");
                boolean selected = orderTypeFilters != null && !TextUtils.isEmpty(val) && values[i].equals(val);
                option.setSelected(selected);
            } else { //默认选择全部
                option.setSelected(i == 0);
            }
            list.add(option);
        }
        group.setTitle("订单类型");
        group.setList(list);
        return group;
    }

    /**构建订单状态*/
    private SelectionGroup buildOrderStatusFilter(){
        // Labels depend on listType alone (2, 3 or any other), while the values for the fallback
        // case also depend on roleType: -1 or 1 picks one array, any other role the other.
        // Selection follows the same rule as the commission filter: only a value equal to the
        // non-empty stored id is marked.
        SelectionGroup group = new SelectionGroup();
        String[] items = getResources().getStringArray(listType == 2 ? R.array.items_0011 : (listType == 3 ? R.array.items_0013 : R.array.items_000c));
        String[] values = getResources().getStringArray(listType == 2 ? R.array.values_items_0012 : (listType == 3 ? R.array.values_items_0014 :
                (roleType == -1 || roleType == 1) ? R.array.values_items_000e : R.array.values_items_000d));
        List<SelectionGroup.SelectableOption> list = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            SelectionGroup.SelectableOption option = new SelectionGroup.SelectableOption();
            option.setId(values[i]);
            option.setName(items[i]);
            String val = orderStatusFilters != null && orderStatusFilters.get(listType) != null ? orderStatusFilters.get(listType).getString("id") : "";
            boolean selected = orderStatusFilters != null && !TextUtils.isEmpty(val) && values[i].equals(val);
            option.setSelected(selected);
            list.add(option);
        }
        group.setTitle("订单状态");
        group.setList(list);
        return group;
    }

    /**
     * Copies the bound views into fields and attaches this fragment as their click listener;
     * initData calls it before anything that reads these fields.
     */
    private void bindViews() {
        cancelButton = binding.includeTabBar.cancelButton;
        filterView = binding.includeTabBar.filterView;
        resetButton = binding.includeTabBar.resetButton;
        tabLayout = binding.includeTabBar.tabLayout;
        viewPager = binding.viewPager;
        searchLayout = binding.includeTabBar.searchLayout;
        avatarView = binding.includeTabBar.avatarView;
        barberStatusView = binding.includeTabBar.barberStatusView;
        nameText = binding.includeTabBar.nameText;
        statusRow = binding.includeTabBar.statusRow;
        statusText = binding.includeTabBar.statusText;
        statusIcon = binding.includeTabBar.statusIcon;
        filterCraftsmanLayout = binding.includeTabBar.filterCraftsmanLayout;
        filterStatusLayout = binding.includeTabBar.filterStatusLayout;
        filterTimeLayout = binding.includeTabBar.filterTimeLayout;
        filterOrderTypeLayout = binding.includeTabBar.filterOrderTypeLayout;
        searchingLayout = binding.includeTabBar.searchingLayout;
        addIcon = binding.includeTabBar.addIcon;
        helpTakeNumLayout = binding.includeTabBar.helpTakeNumLayout;
        helpOrderLayout = binding.includeTabBar.helpOrderLayout;

        // Converts 10dp horizontal and 4dp vertical spacing to pixels for the cancel button's
        // padding.
        int hSpace = CommonUtils.dip2px(activity, 10f);
        CommonUtils.dip2px(activity, 15f);
        int vSpace = CommonUtils.dip2px(activity, 4f);

        cancelButton.setText(R.string.cancel_005e);
        cancelButton.setTextColor(getResources().getColor(R.color.cancel_button_text_0081));
        cancelButton.setBackgroundResource(R.drawable.cancel_button_bg_01fe);
        cancelButton.setPadding(hSpace, vSpace, hSpace, vSpace);
        cancelButton.setOnClickListener(this);

        resetButton.setOnClickListener(this);
        filterView.setOnClickListener(this);
        filterCraftsmanLayout.setOnClickListener(this);
        filterStatusLayout.setOnClickListener(this);
        filterTimeLayout.setOnClickListener(this);
        filterOrderTypeLayout.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        helpTakeNumLayout.setOnClickListener(this);
        helpOrderLayout.setOnClickListener(this);
        // The walk-in row is looked up by id on the root view and shares the same onClick handler.
        binding.getRoot().findViewById(R.id.rl_help_walk_in).setOnClickListener(this);
    }

    /**
     * Fetches schedule days with day "6" for the stored store and employee. A non-empty list opens
     * WorkResumptionDialog, whose chosen resume time and auto-switch flag set status 1 through
     * changeCraftsmanStatus; an empty list only dismisses the loading dialog. Both callbacks skip
     * all UI work once the activity is gone.
     */
    private void showResumeTimeDialog(){
        loadingDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("day", "6");
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        queueRepository.getResumeTimeShowData(param, new HttpResultObserver<BaseModel<List<ScheduleDay>>>() {
            @Override
            protected void onFailure(String error) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, error, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<ScheduleDay>> data) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loadingDialog.dismiss();
                List<ScheduleDay> list = data.getResult();
                if(TextFormatUtils.listIsNotEmpty(list)){
                    WorkResumptionDialog workResumptionDialog = new WorkResumptionDialog(activity, list, (resumeTime, autoSwitch) -> {
                        changeStatusWithResume(resumeTime, autoSwitch);
                    });
                    workResumptionDialog.show();
                }
            }

            /**暂停服务并设置恢复时间*/
            private void changeStatusWithResume(String resumeTime, int autoSwitch){
                changeCraftsmanStatus(1, resumeTime, autoSwitch);
            }
        });
    }

    /**获取员工状态*/
    private void refreshCraftsmanStatus(){
        // Fetches the live status and caches activeStatus as workStatus, plus settledType and
        // onWorkStatus, then redraws the header from the cache. activeStatus is stored only when
        // present, the other two are stored as returned.
        loadingDialog.show();
        queueRepository.queryCraftsmanStatus(PreferenceUtils.getString("storeId"), PreferenceUtils.getString("craftsmanId"), new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String error) {
                // On failure the header is still redrawn, from whatever workStatus was cached
                // before.
                loadingDialog.dismiss();
                updateBarberStatusView();
            }

            @Override
            protected void onSuccess(JSONObject data) {
                loadingDialog.dismiss();
                JSONObject result = data.getJSONObject("result");
                // A response without a result object dismisses the loading dialog and leaves the
                // header unchanged.
                if(result != null){
                    Integer status = result.getInteger("activeStatus");
                    if(status != null) {
                        PreferenceUtils.put("workStatus", status);
                    }
                    PreferenceUtils.put("settledType", result.getInteger("settledType"));
                    PreferenceUtils.put("onWorkStatus", result.getInteger("onWorkStatus"));
                    updateBarberStatusView();
                }
            }
        });
    }

    /** 初始化SearchView */
    private void setupSearch() {
        // Runs inside initTabs, so the search views are looked up and wired again whenever the
        // tabs are rebuilt.
        setSearchLayout(false);
        searchEdit.setHint(getString(R.string.search_edit_hint_03fb));
        // Keyboard actions are handled by onSearchAction, which decides whether they count as a
        // search.
        searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));
    }

    @SuppressLint({"RestrictedApi", "UseCompatLoadingForDrawables"})
    private void initTabs() {
        filterView.setVisibility(View.VISIBLE);
        filterView.setText("筛选");
        filterView.setTextColor(activity.getResources().getColor(R.color.color_name_text_0047));
        filterView.setBackground(ContextCompat.getDrawable(activity, R.drawable.filter_view_bg_01ab));
        filterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_view_drawable_right_008b, 0);
        filterView.setCompoundDrawablePadding(0);

        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.height = CommonUtils.dip2px(activity, 40f);
        tabLayout.setLayoutParams(layoutParams);
        CommonUtils.setMargins(tabLayout, 0, 0, CommonUtils.dip2px(activity, 70f), 0);
        setupSearch();
        if (roleType == 0 || roleType == 2) { //获取员工状态
            loadStatusLabels();
            refreshCraftsmanStatus();
        }
        resetButton.setVisibility(View.VISIBLE);

        FragmentManager fm = this.getChildFragmentManager();
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // host activity.
        pagerAdapter = new AppointmentPagerAdapter(fm, 3);

        if (roleType == 0) {
            listType = 1;
            // With two pages an offscreen limit of 2 keeps both pages alive; the three-page layout
            // below uses 3 for the same effect.
            viewPager.setOffscreenPageLimit(2);
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(1), "当前订单");
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(2), "历史订单");
        } else if (roleType == 1) {
            listType = 3;
            viewPager.setOffscreenPageLimit(2);
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(3), "收银中");
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(4), "历史订单");
        } else {
            listType = 1;
            viewPager.setOffscreenPageLimit(3);
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(1), "当前订单");
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(3), "收银中");
            pagerAdapter.addAppointmentFragment(OrderListFragment.newInstance(4), "历史订单");
        }

        // Reset together with listType so applySearch(false) queries page 0 of the new adapter.
        currentTabIndex = 0;
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.code_login_tab_text_005f), ContextCompat.getColor(activity, R.color.color_name_text_0047));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(null);

        // Each tab gets a custom title view without a count; setTitleCount later rewrites the text
        // inside that view.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(TextUtils.isEmpty(pagerAdapter.getPageTitle(i)) ? "" : String.valueOf(pagerAdapter.getPageTitle(i)), ""));
            }
        }

        // Maps the tab position back to listType per role, e.g. roleType 2 at position 2 gives 4.
        // It restores the search box from the shared keyword, reloads the filter options, and
        // recolors the filter button for the new list's stored filters.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (roleType == 0) {
                    listType = tab.getPosition()+1;
                } else if (roleType == 1) {
                    listType = tab.getPosition() == 0 ? 3 : 4;
                } else {
                    if (tab.getPosition() == 0) {
                        listType = 1;
                    } else if (tab.getPosition() == 1) {
                        listType = 3;
                    } else if (tab.getPosition() == 2) {
                        listType = 4;
                    }
                }
                currentTabIndex = tab.getPosition();
                // A non-empty keyword keeps search mode on in the new tab, with the cursor at the
                // end; the setText call passes the same text back through the watcher.
                if(!TextUtils.isEmpty(keyword)){
                    searchEdit.setText(keyword);
                    searchEdit.setSelection(searchEdit.getText().length());
                    setSearchMode(true);
                }else {
                    searchEdit.setText("");
                    setSearchMode(false);
                }
                // Filter options are fetched again on every tab switch, not only when the store
                // changes.
                loadFilterItems();
                updateFilterColor();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 刷新当前列表
     */
    private void refreshList() {
        // Queries only the page at currentTabIndex and recolors the filter button; it returns
        // early before the pager exists.
        if (viewPager == null) {
            return;
        }
        applySearch(false);
        updateFilterColor();
    }

    /**
     * 监听软键盘搜索事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent keyEvent) {
        // The search action triggers a search with or without a key event. An unspecified action
        // triggers it only when backed by a key event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null)) {
            applySearch(true);
            // The keyboard is closed after the search so the refreshed list is visible.
            CommonUtils.closeKeybord(searchEdit, activity);
            return true;
        }
        return false;
    }

    /**
     * Maps the chosen label to an activeStatus code: "接排队单" gives 3, "接预约单" gives 2, and "暂停服务"
     * gives 1 when settledType is 1. For any other settledType the pause choice opens the
     * resume-time dialog instead and returns without a direct change. A label outside the switch
     * keeps 0, and the "下班打卡" case opens the clock-in page and then also sends status 0.
     */
    private void onStatusSelected(int position, String status){
        int workStatus = 0;
        switch (status){
            case "接排队单":
                workStatus = 3;
                break;
            case "接预约单":
                workStatus = 2;
                break;
            case "暂停服务":
                if(settledType == 1) {
                    workStatus = 1;
                } else {
                    showResumeTimeDialog();
                    if (dropdownMenu != null) {
                        dropdownMenu.dismiss();
                    }
                    return;
                }
                break;
            case "下班打卡":
                FlutterPlatformActivity.openClockInPage(requireContext(), new PayPlugin());
                break;
        }
        if (dropdownMenu != null) {
            dropdownMenu.dismiss();
        }
        changeCraftsmanStatus(workStatus, "", 0);
    }

    /**
     * roleType travels in the arguments bundle so it is present when initData reads it.
     */
    public static QueueListFragment newInstance(int type) {
        QueueListFragment queueListFragment = new QueueListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roleType", type);
        queueListFragment.setArguments(bundle);
        return queueListFragment;
    }

    /**
     * Keyed by listType like the filter maps; they hold the date and seat strings returned by the
     * filter dialog.
     */
    private Map<Integer, String> extraNames;
    private Map<Integer, String> extraValues;
    /**
     * Stores every dialog value under the current listType only, creating each map on first use
     * and wrapping ids in a JSONObject so all readers use getString("id"). It then recolors the
     * filter button, queries only the current page and closes the dialog.
     */
    private void saveFilterSelection(SelectOrdersDialog selectOrdersDialog, int select, String artisan, String service, String status, String type, String commission, String date, String seat){
        if(extraNames == null){
            extraNames = new HashMap<>();
        }
        extraNames.put(listType, date);
        if(extraValues == null){
            extraValues = new HashMap<>();
        }
        extraValues.put(listType, seat);
        JSONObject artisanObj = new JSONObject();
        artisanObj.put("id", artisan);
        if(craftsmanFilters == null){
            craftsmanFilters = new HashMap<>();
        }
        craftsmanFilters.put(listType, artisanObj);
        JSONObject serviceObj = new JSONObject();
        serviceObj.put("id", service);
        if(serviceFilters == null){
            serviceFilters = new HashMap<>();
        }
        serviceFilters.put(listType, serviceObj);
        JSONObject statusObj = new JSONObject();
        statusObj.put("id", status);
        if(orderStatusFilters == null){
            orderStatusFilters = new HashMap<>();
        }
        orderStatusFilters.put(listType, statusObj);
        JSONObject typeObj = new JSONObject();
        typeObj.put("id", type);
        if(orderTypeFilters == null){
            orderTypeFilters = new HashMap<>();
        }
        orderTypeFilters.put(listType, typeObj);
        JSONObject commissionObj = new JSONObject();
        commissionObj.put("id", commission);
        if(commissionFilters == null){
            commissionFilters = new HashMap<>();
        }
        commissionFilters.put(listType, commissionObj);

        updateFilterColor();
        applySearch(false);
        selectOrdersDialog.dismissWithAnimation();
    }

    // 搜索
    private void applySearch(boolean allPages) {
        // Filters are read for the current listType only. With allPages true, the same values are
        // pushed to every page; otherwise only the page at currentTabIndex is queried. dateStr and
        // seatStr are null, not "", when the map exists but holds nothing for this listType.
        String searchWord = keyword;
        String dateStr = extraNames != null ? extraNames.get(listType) : "";
        String seatStr = extraValues != null ? extraValues.get(listType) : "";
        // Each filter falls back to an empty string when its map, its entry for this listType or
        // its id is missing.
        String artisan = craftsmanFilters != null && craftsmanFilters.get(listType) != null && craftsmanFilters.get(listType).getString("id") != null ? craftsmanFilters.get(listType).getString("id") : "";
        String service = serviceFilters != null && serviceFilters.get(listType) != null && serviceFilters.get(listType).getString("id") != null ? serviceFilters.get(listType).getString("id") : "";
        String status = orderStatusFilters != null && orderStatusFilters.get(listType) != null && orderStatusFilters.get(listType).getString("id") != null ? orderStatusFilters.get(listType).getString("id") : "";
        String type = orderTypeFilters != null && orderTypeFilters.get(listType) != null && orderTypeFilters.get(listType).getString("id") != null ? orderTypeFilters.get(listType).getString("id") : "";
        String commission = commissionFilters != null && commissionFilters.get(listType) != null && commissionFilters.get(listType).getString("id") != null ? commissionFilters.get(listType).getString("id") : "";
        if(allPages){
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // The cast relies on initTabs adding only OrderListFragment pages to the adapter.
                OrderListFragment fragment = (OrderListFragment) pagerAdapter.getItem(i);
                fragment.searchCondition(searchWord, artisan, service, status, type, commission, dateStr, seatStr);
            }
        }else {
            ((OrderListFragment) pagerAdapter.getItem(currentTabIndex)).searchCondition(searchWord, artisan, service, status, type, commission, dateStr, seatStr);
        }
    }

    /**
     * Rebuilds the menu from the status array, dropping the entry that matches the cached
     * workStatus: index 0 for status 0, index 1 for 3, index 2 for 2, index 3 for 1. Index 4 is
     * added only when settledType and onWorkStatus are both 1. E.g. workStatus 2 yields entries 0,
     * 1 and 3. The array needs at least four entries, five when index 4 is used.
     */
    private void loadStatusLabels() {
        String[] barberStatus = getResources().getStringArray(R.array.barber_status_items_000b);
        if(statusLabels == null){
            statusLabels = new ArrayList<>();
        } else {
            statusLabels.clear();
        }
        int workStatus = PreferenceUtils.getInt("workStatus");
        // Also refreshes the settledType and onWorkStatus fields that the clock-in check in
        // onClick reads right after this call.
        settledType = PreferenceUtils.getInt("settledType");
        onWorkStatus = PreferenceUtils.getInt("onWorkStatus");

        if(workStatus != 0){
            statusLabels.add(barberStatus[0]);
        }
        if(workStatus != 3){
            statusLabels.add(barberStatus[1]);
        }
        if(workStatus != 2){
            statusLabels.add(barberStatus[2]);
        }
        if(workStatus != 1){
            statusLabels.add(barberStatus[3]);
        }
        if(settledType == 1 && onWorkStatus == 1){
            statusLabels.add(barberStatus[4]);
        }
    }

    /**
     * 更新筛选项文字颜色
     */
    private void updateFilterColor(){
        // The button shows as active when any stored id for the current listType is non-empty. For
        // lists 2 and 4 an order type id of "0" counts as empty, so that choice alone leaves the
        // button inactive; date and seat values do not affect the color.
        String artisan = craftsmanFilters != null && craftsmanFilters.get(listType) != null ? craftsmanFilters.get(listType).getString("id") : "";
        String service = serviceFilters != null && serviceFilters.get(listType) != null ? serviceFilters.get(listType).getString("id") : "";
        String status = orderStatusFilters != null && orderStatusFilters.get(listType) != null ? orderStatusFilters.get(listType).getString("id") : "";
        String type = orderTypeFilters != null && orderTypeFilters.get(listType) != null ? ((listType == 2 || listType == 4) && orderTypeFilters.get(listType).getString("id").equals("0") ? "" : orderTypeFilters.get(listType).getString("id")) : "";
        String commission = commissionFilters != null && commissionFilters.get(listType) != null ? commissionFilters.get(listType).getString("id") : "";

        if(TextUtils.isEmpty(craftsmanFilters == null ? "" : artisan) && TextUtils.isEmpty(service) &&
                TextUtils.isEmpty(status) && TextUtils.isEmpty(type) && TextUtils.isEmpty(commission)){
            filterView.setTextColor(activity.getResources().getColor(R.color.color_name_text_0047));
            filterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_view_drawable_right_008b, 0);
        }else {
            filterView.setTextColor(activity.getResources().getColor(R.color.order_status_text_002d));
            filterView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_view_drawable_right_008c, 0);
        }
        filterView.setCompoundDrawablePadding(0);
    }

    /**
     * The header name comes from the stored "realname" when the isAdiminLogin flag is set,
     * otherwise from "nickname"; the status row and filter shortcuts start visible.
     */
    private void showUserInfo() {
        String smallPic = PreferenceUtils.getString("smallPic");
        avatarView.setAvatarUrl(smallPic);
        nameText.setText(PreferenceUtils.getString(PreferenceUtils.getBoolean("isAdiminLogin") ? "realname" : "nickname"));
        statusRow.setVisibility(View.VISIBLE);
        filterCraftsmanLayout.setVisibility(View.VISIBLE);
        filterStatusLayout.setVisibility(View.VISIBLE);
        filterOrderTypeLayout.setVisibility(View.VISIBLE);
    }

    /**刷新状态显示*/
    private void updateBarberStatusView(){
        // Draws from the cached workStatus through TextFormatUtils.getBarberStatus. An empty label
        // hides all three status views; a label outside the four compared below leaves them
        // visible with their previous text and background.
        String status = TextFormatUtils.getBarberStatus(PreferenceUtils.getInt("workStatus"));
        if(!TextUtils.isEmpty(status)){
            barberStatusView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            if("接所有单".equals(status)){
                barberStatusView.setBackgroundResource(R.drawable.barber_status_view_bg_01de);
                statusText.setText("接所有单");
            }else if("暂停服务".equals(status)){
                barberStatusView.setBackgroundResource(R.drawable.barber_status_view_bg_01da);
                statusText.setText("暂停服务");
            }else if("接预约单".equals(status)){
                barberStatusView.setBackgroundResource(R.drawable.view_items_bg_01c5);
                statusText.setText("接预约单");
            }else if("接排队单".equals(status)){
                barberStatusView.setBackgroundResource(R.drawable.barber_status_view_bg_01fb);
                statusText.setText("接排队单");
            }
        }else {
            barberStatusView.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new activeStatus for the stored employee and store; resumeTime and autoSwitch are
     * added only when resumeTime is non-empty, which only the resume-time dialog supplies.
     */
    private void changeCraftsmanStatus(int status, String resumeTime, int autoSwitch){
        Map<String, Object> param = new HashMap<>();
        param.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        param.put("storeId", PreferenceUtils.getString("storeId"));
        param.put("activeStatus", status);
        if(!TextUtils.isEmpty(resumeTime)){
            param.put("resumeTime", resumeTime);
            param.put("autoSwitch", autoSwitch);
        }
        loadingDialog.show();
        queueRepository.modifyCraftsmanStatus(param, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtils.showToast(activity, error, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> data) {
                loadingDialog.dismiss();
                // The status is cached before the redraw so updateBarberStatusView shows the new
                // value; a code outside 0 to 3 leaves the toast message empty.
                PreferenceUtils.put("workStatus", status);
                updateBarberStatusView();
                //0:可以接排队跟预约单  1:不接排队单也不接当日预约单  2:只接预约单，不接排队单  3:可以接排队单，不接今日预约单
                String message = "";
                if(status == 0){
                    message = "可接所有排队单跟预约单";
                } else if(status == 1){
                    message = "不接排队单，不接当日预约单";
                } else if(status == 2){
                    message = "只接预约单，不接排队单";
                } else if(status == 3){
                    message = "可接排队单，不接今日预约单";
                }
                ToastUtils.showToast(activity, message);
            }
        });
    }

    /**
     * Builds a new popup from statusLabels on each call, so loadStatusLabels must have run first,
     * as onClick ensures; the popup is kept in dropdownMenu so onStatusSelected can dismiss it.
     */
    private void showStatusMenu(View view){
        dropdownMenu = new OptionPopupWindow(activity, statusLabels);
        dropdownMenu.setItemClickListener((position, status) -> {
            onStatusSelected(position, status);
        });
        // Places the popup 5dp below its anchor on the vertical axis.
        dropdownMenu.setOff(0, CommonUtils.dip2px(activity, 5f));
        dropdownMenu.show(4, view);
    }

    /**
     * Shown instead of the status menu when settledType is 1 and onWorkStatus is 0; confirming
     * goes to the clock-in page and tapping outside just closes it.
     */
    private void showClockInTip(){
        SweetAlertDialog dialog = new SweetAlertDialog(activity, 0)
                .setTitleText("请先打卡")
                .setContentText("您还未打上班卡，不可以切换状态")
                .setConfirmText("去打卡")
                .setConfirmClickListener(sweetAlertDialog -> {
                    onClockInConfirm(sweetAlertDialog);
                });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onClockInConfirm(SweetAlertDialog sweetAlertDialog){
        sweetAlertDialog.dismissWithAnimation();
        FlutterPlatformActivity.openClockInPage(requireContext(), new PayPlugin());
    }

    /**
     * true hides the status row and filter shortcuts and shows the searching layout; false
     * reverses each of these views.
     */
    private void setSearchMode(boolean isSearch){
        statusRow.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        filterCraftsmanLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        filterStatusLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        filterOrderTypeLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        searchingLayout.setVisibility(isSearch ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the dialog first and then fills it. The groups depend on listType: list 4 gets
     * commission, order type, status and craftsman; list 3 gets order type, status and craftsman;
     * list 2 gets order type and status; list 1 gets order type plus craftsman only for roleType
     * -1. Confirm routes all values to saveFilterSelection.
     */
    private void showFilterDialog(){
        SelectOrdersDialog orderDialog = new SelectOrdersDialog(activity);
        orderDialog.setOnConfimClickListener((dialog, select, artisan, service, status, type, commission, date, seat) -> {
            saveFilterSelection(dialog, select, artisan, service, status, type, commission, date, seat);
        });
        orderDialog.show();

        List<SelectionGroup> groupList = new ArrayList<>();
        switch (listType){
            case 1:
                groupList.add(buildOrderTypeFilter());
                if(roleType == -1) {
                    groupList.add(buildCraftsmanFilter());
                }
                break;
            case 3:
                groupList.add(buildOrderTypeFilter());
                groupList.add(buildOrderStatusFilter());
                groupList.add(buildCraftsmanFilter());
                break;
            case 2:
                groupList.add(buildOrderTypeFilter());
                groupList.add(buildOrderStatusFilter());
                break;
            case 4:
                groupList.add(buildCommissionFilter());
                groupList.add(buildOrderTypeFilter());
                groupList.add(buildOrderStatusFilter());
                groupList.add(buildCraftsmanFilter());
                break;
        }
        // Stored date and seat for this listType are passed as empty strings when absent.
        String dateStr = extraNames != null && extraNames.get(listType) != null ? extraNames.get(listType) : "";
        String seatStr = extraValues != null && extraValues.get(listType) != null ? extraValues.get(listType) : "";
        orderDialog.setDatasList(listType, dateStr, seatStr, groupList);
    }

    /**
     * Forces order type "0" for list 1 only, leaving other lists' filters untouched, then jumps to
     * the first page and refreshes it after the delay.
     */
    public void filterOrder() {
        if(orderTypeFilters == null) {
            orderTypeFilters = new HashMap<>();
        }
        orderTypeFilters.put(1, new JSONObject().fluentPut("id", "0"));
        resetToFirstPage();
    }

    /**
     * Asks the page at the pager's current position for its own list type, so it needs the adapter
     * that initTabs sets.
     */
    public int getCurrentOrderListType() {
        OrderListFragment orderListFragment = (OrderListFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
        return orderListFragment.getListType();
    }

    @SuppressLint("InflateParams")
    public View getTabView(String name, String count) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_integral_mall_view, null);
        TextView titleText = view.findViewById(R.id.tv_tab_title);
        titleText.setText(String.format("%1$s%2$s", name, TextUtils.isEmpty(count) || "0".equals(count) ? "" : MessageFormat.format(" {0}", count)));
        return view;
    }

    @Override
    public void initData() {
        bindViews();
        showUserInfo();
        queueRepository = new MerchantApi(ApiUrls.apiHost);
        // Top padding equal to the status bar height keeps the search header below the status bar.
        searchLayout.setPadding(0, ViewUtils.getStatusHeight(activity), 0 ,0);
        if (getArguments() != null) {
            roleType = getArguments().getInt("roleType", 0);
        }
        PreferenceUtils.getInt("isFixCashier");
        tabLayout.setVisibility(View.VISIBLE);
        craftsmanList = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        initTabs();
        loadFilterItems();

        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.slide.state");
        filter.addAction("prilarex.xinmei.open.jump.page");
        filter.addAction("prilarex.xinmei.reload.update.store");
        filter.addAction("action_clock_in_success");
        // Registered on the activity, matching the unregister call in onDestroy.
        activity.registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.pager_include_tab_bar_add_icon) { //切换员工状态
            // Only roleType 0 or 2 can change status; the labels and cached flags are reloaded
            // first so the clock-in check reads current preferences.
            if(roleType == 0 || roleType == 2){
                loadStatusLabels();
                if(settledType == 1 && onWorkStatus == 0){ //未打上班卡时提示先打卡
                    showClockInTip();
                } else {
                    showStatusMenu(v);
                }
            }
        } else if (id == R.id.tv_search) {
            applySearch(true);
        } else if (id == R.id.pager_include_tab_bar_filter_view) { //筛选
            // Any active search is cleared before the filter dialog opens, so a filter query does
            // not carry an old keyword.
            clearSearch();
            showFilterDialog();
        } else if (id == R.id.pager_include_tab_bar_cancel_button) {
            showCancelBtn(false);
            // Hides the list selector on the page at index 0 when roleType is 1 and at index 2
            // otherwise.
            OrderListFragment orderListFragment = (OrderListFragment) pagerAdapter.getItem(roleType == 1 ? 0 : 2);
            orderListFragment.hideListSelector();
        } else if (id == R.id.rl_search) { //搜索
            setSearchMode(true);
            searchEdit.requestFocus();
            CommonUtils.openKeybord(searchEdit, activity);
        } else if (id == R.id.iv_clear) { //清除搜索
            clearSearch();
        } else if (id == R.id.pager_include_tab_bar_help_take_num_layout) {
            HelpTakeNumActivity.go(activity, 1);
        } else if (id == R.id.pager_include_tab_bar_help_order_layout) {
            HelpTakeNumActivity.go(activity, 0);
        } else if (id == R.id.rl_help_walk_in) {
            HelpTakeNumActivity.go(activity, 2);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in initData from the same activity before the fragment
        // is destroyed.
        activity.unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name includes roleType, so analytics times each role's screen separately;
        // onResume starts the matching page.
        MobclickAgent.onPageEnd("QueueListFragment_" + roleType);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("QueueListFragment_" + roleType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets to the first page only when order type filters already exist, such as one stored
        // by filterOrder or by the filter dialog.
        if (orderTypeFilters != null) {
            resetToFirstPage();
        }
    }

    @SuppressLint("RestrictedApi")
    public void setSearchLayout(boolean isScan) {
        if (isScan) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        searchEdit = searchLayout.findViewById(R.id.et_search);
        ImageView searchTv = searchLayout.findViewById(R.id.tv_search);
        ImageView clearIv = searchLayout.findViewById(R.id.iv_clear);
        searchTv.setOnClickListener(this);
        clearIv.setOnClickListener(this);
        TextFormatUtils.setEmojiFilter(searchEdit);
        CommonUtils.closeKeybord(searchEdit, activity);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
            }
        });
    }

    @Override
    public void setTitleCount(int type, String count) {
        String titleString = "";
        int position = 0;
        switch (type) {
            case 1:
                titleString = "当前订单";
                position = 0;
                break;
            case 2:
                titleString = "历史订单";
                position = 1;
                break;
            case 3:
                titleString = "收银中";
                position = roleType == 2 || roleType == -1 ? 1 : 0;
                break;
            case 4:
                titleString = "历史订单";
                position = roleType == 2 || roleType == -1 ? 2 : 1;
                break;
        }
        if (tabLayout == null || tabLayout.getTabAt(position) == null) {
            return;
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        if (tabAt == null || tabAt.getCustomView() == null) {
            return;
        }
        View titleView = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
        if (titleView == null) {
            return;
        }
        TextView titleText = (TextView) titleView;
        // Uses the same title format as getTabView, so a count of "0" or empty shows the bare
        // title.
        titleText.setText(String.format("%1$s%2$s", titleString, TextUtils.isEmpty(count) || "0".equals(count) ? "" : MessageFormat.format(" {0}", count)));
    }

    /**
     * 显示/隐藏取消按钮
     * @param show true显示，false隐藏
     */
    public void showCancelBtn(boolean show){
        cancelButton.setVisibility(show ? View.VISIBLE:View.GONE);
    }

}
