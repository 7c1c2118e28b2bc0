/*
 * Hosts two RecordListFragment tabs for a device, dye records and colour records, with a keyword
 * box and a filter dialog above them. The filter choices live in three JSONObjects, each holding
 * one "id", together with startTime and endTime. showFilterDialog rebuilds the option groups from
 * that state each time it opens. A confirm stores the new choices, recolours the filter button and
 * calls search, which passes keyword, ids and times to the fragments. The staff list requested in
 * initData fills craftsmen, which feeds the craftsman group.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.FlowTabBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.ui.order.model.Craftsman;
import com.prilarex.xinmei.merchant.ui.order.model.SelectionGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dialog.SelectScreenDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.StaffManagementPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.util.ArrayList;
import java.util.List;

public class MachineRecordListActivity extends BaseMvpActivity<FlowTabBinding, StaffManagementPresenter> implements StaffManagementView {
    TabLayout tabLayout; // 记录tab
    ViewPager viewPager;  // viewPager

    private String startTime;//开始时间
    private String endTime;//结束时间

    /**
     * bottomBar is the content container, hidden in setupSearchBar.
     */
    RelativeLayout filterContainer,bottomBar;//输入框界面(输入框,清楚)
    EditText searchInput;//搜索框
    ImageView clearButton;//清除editext文字
    TextView filterButton, searchButton;//"筛选"，"搜索"
    private List<Craftsman> craftsmen;//手艺人列表
    /**
     * Changed only by the tab listener. It decides whether the status group is offered and which
     * fragment a single-tab search reaches.
     */
    private int currentTab;//当前tab
    private AppointmentPagerAdapter pagerAdapter;//适配器
    /**
     * The three filters stay null until the first confirm; null is treated the same as an empty
     * id, meaning no restriction.
     */
    private JSONObject craftsmanFilter;// 筛选手艺人条件
    private JSONObject statusFilter;//筛选状态条件
    private JSONObject deviceFilter;//筛选设备条件
    @Override
    protected StaffManagementPresenter createPresenter() {
        return new StaffManagementPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "记录");
        craftsmen = new ArrayList<>();
        setupTabs();
        setupSearchBar();
        // The staff list arrives asynchronously; if the dialog opens before it returns, the
        // craftsman group holds only "全部".
        presenter.getStaffMangmentList(PreferenceUtils.getString("storeId"));
    }

    /**
     * 默认"全部"选项
     */
    private SelectionGroup.SelectableOption createDefaultOption() {
        // An empty id stands for "all", which is why updateFilterButton and the selection checks
        // treat empty ids as no filter.
        SelectionGroup.SelectableOption info = new SelectionGroup.SelectableOption();
        info.setId("");
        info.setName("全部");
        return info;
    }

    /**
     * 清除editext
     */
    private void clearSearch() {
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            searchInput.setText("");
        }
        // Called before the filter dialog opens, so a typed keyword is dropped and the next
        // confirm searches without one.
        CommonUtils.closeKeybord(searchInput, this);
    }

    /**
     * 获得手艺人集合
     */
    private SelectionGroup buildCraftsmanFilter() {
        SelectionGroup craftsmanGroup = new SelectionGroup();
        List<SelectionGroup.SelectableOption> craftOptions = new ArrayList<>();
        // "全部" always comes first, followed by one option per craftsman.
        craftOptions.add(createDefaultOption());
        for (int i = 0; i < craftsmen.size(); i++) {
            SelectionGroup.SelectableOption selectInfo = new SelectionGroup.SelectableOption();
            selectInfo.setId(craftsmen.get(i).getCraftsmanId());
            selectInfo.setName(craftsmen.get(i).getCraftsmanName());
            String id = craftsmanFilter!=null?craftsmanFilter.getString("id"):"";
            // An option is marked selected only if a filter exists and its id equals the craftsman
            // id; e.g. a stored id "12" marks the craftsman whose id is "12".
            selectInfo.setSelected(craftsmanFilter != null && craftsmen.get(i).getCraftsmanId().equals(id));
            craftOptions.add(selectInfo);
        }
        craftsmanGroup.setTitle("手艺人");
        craftsmanGroup.setList(craftOptions);
        return craftsmanGroup;
    }
    /**
     * 获取设备集合
     */
    private SelectionGroup buildDeviceFilter() {
        SelectionGroup deviceGroup = new SelectionGroup();
        List<SelectionGroup.SelectableOption> deviceOptions = new ArrayList<>();
        // The device list is parsed again from the intent on every opening. Without it the group
        // has a title and no options, but it is still shown.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("datasList"))){
            List<DeviceInfo> deviceList = JSON.parseArray(getIntent().getStringExtra("datasList"), DeviceInfo.class);
            if (TextFormatUtils.listIsNotEmpty(deviceList)){
                deviceOptions.add(createDefaultOption());
                for (int i = 0; i < deviceList.size(); i++) {
                    SelectionGroup.SelectableOption selectInfo = new SelectionGroup.SelectableOption();
                    selectInfo.setId(deviceList.get(i).getDeviceCode());
                    selectInfo.setName(deviceList.get(i).getDeviceName());
                    String id = deviceFilter!=null?deviceFilter.getString("id"):"";
                    // Before any confirm, the device whose code equals the intent's "deviceCode"
                    // is preselected; once a confirm has stored a device id, that id decides
                    // instead.
                    selectInfo.setSelected( (deviceFilter != null  && deviceList.get(i).getDeviceCode().equals(id)) || (deviceFilter==null && getIntent().getStringExtra("deviceCode") .equals(deviceList.get(i).getDeviceCode())));
                    deviceOptions.add(selectInfo);
                }
            }
        }
        deviceGroup.setTitle("设备");
        deviceGroup.setList(deviceOptions);
        return deviceGroup;
    }
    /**
     * 获取状态集合
     */
    private SelectionGroup buildStatusFilter() {
        SelectionGroup group = new SelectionGroup();
        // texts and values are parallel arrays paired by index, so values needs at least as many
        // entries as texts.
        String[] texts = getResources().getStringArray(R.array.dye_status_text);
        String[] values = getResources().getStringArray(R.array.dye_status_value);
        List<SelectionGroup.SelectableOption> options = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            SelectionGroup.SelectableOption info = new SelectionGroup.SelectableOption();
            info.setId(values[i]);
            info.setName(texts[i]);
            String id = statusFilter!=null?statusFilter.getString("id"):"";
            // An empty stored id marks no status as selected.
            info.setSelected( statusFilter != null && !TextUtils.isEmpty(id) && values[i].equals(id));
            options.add(info);
        }
        group.setTitle("状态");
        group.setList(options);
        return group;
    }

    /**
     * findViewById
     */
    private void bindViews() {
        tabLayout = binding.headerBinding.tabLayout;
        viewPager = binding.viewPager;
        RelativeLayout searchLayout = binding.headerBinding.searchLayout;
        searchInput = binding.headerBinding.searchInput;
        clearButton = binding.headerBinding.clearButton;
        filterButton = binding.headerBinding.filterButton;
        searchButton = binding.headerBinding.searchButton;
        filterContainer = binding.headerBinding.filterContainer;
        bottomBar= binding.contentContainer;
        ImageView filterIcon = binding.headerBinding.filterIcon;
        FlowLayout flowLayout = binding.flowLayout;
        // Only the clear and filter buttons get click handling here; the search button is hidden
        // in setupSearchBar.
        clearButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    /**
     * tab
     */
    private void setupTabs() {
        // Reset to 0 to match the first page the pager shows.
        currentTab = 0;
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(null);
        pagerAdapter = new AppointmentPagerAdapter(this.getSupportFragmentManager(), 2);
        // A limit of 2 with two pages keeps both fragments alive, so a search can reach either tab
        // without it being recreated.
        viewPager.setOffscreenPageLimit(2);
        // Tab 0 lists dye records and tab 1 colour records, both for the device code passed in the
        // intent.
        pagerAdapter.addAppointmentFragment(RecordListFragment.newInstance(0,getIntent().getStringExtra("deviceCode")),"染发记录");
        pagerAdapter.addAppointmentFragment(RecordListFragment.newInstance(1,getIntent().getStringExtra("deviceCode")), "调色记录");
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set only after setupWithViewPager, because that call creates the
        // tabs from the adapter titles; before it the tab count is 0.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection updates currentTab; reselecting the same tab changes nothing.
                currentTab = tab.getPosition();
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
     * tab自定义view
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        // Each tab view is inflated without a parent and titled from the adapter's page title for
        // that position.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        TextView tv = view.findViewById(R.id.tab_title);
        tv.setText(pagerAdapter.getPageTitle(position));
        return view;
    }

    /**
     * 监听键盘搜索
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only a search action, or an unspecified action that carries a key event, is handled.
        // Otherwise false is returned and default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {

            // Searches every tab, and returning true marks the editor action as consumed.
            search(true);//直接调取搜索方法
            CommonUtils.hideForceIM(this);
            return true;
        }
        return false;
    }

    /**
     * 筛选项确定
     */
    private void onFilterConfirm(SelectScreenDialog dialog,
                                 int filterType,
                                 String craftId,
                                 String devId,
                                 String statusId,
                                 String start,
                                 String end) {
        // Every confirm overwrites the time range and all three filters with fresh objects holding
        // the dialog's values, including groups that were not shown.
        startTime = start;
        endTime = end;
        craftsmanFilter = new JSONObject();
        craftsmanFilter.put("id", craftId);
        deviceFilter = new JSONObject();
        deviceFilter.put("id", devId);
        statusFilter = new JSONObject();
        statusFilter.put("id", statusId);
        // The button is recoloured and all tabs are searched before the dialog is dismissed.
        updateFilterButton();
        search(true);
        dialog.dismissWithAnimation();
    }

    /**
     * 条件筛选搜索
     */
    private void search(boolean searchAll) {
        String key = searchInput.getText().toString();
        String startTime = this.startTime;
        String endTime = this.endTime;
        // Null filters and null ids become "", so the fragments always get non-null ids; the times
        // stay null until a confirm sets them.
        String craftId = craftsmanFilter!=null&&craftsmanFilter.getString("id")!=null?craftsmanFilter.getString("id"):"";
        String devId = deviceFilter!=null&&deviceFilter.getString("id")!=null?deviceFilter.getString("id"):"";
        String statusId = statusFilter!=null&&statusFilter.getString("id")!=null?statusFilter.getString("id"):"";
        // true sends the same conditions to every fragment; false reaches only the fragment at
        // currentTab.
        if (searchAll) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                RecordListFragment recordListFragment = (RecordListFragment) pagerAdapter.getItem(i);
                recordListFragment.searchCondition(key, craftId,devId,statusId, startTime, endTime);
            }
        } else {
            RecordListFragment recordListFragment = (RecordListFragment) pagerAdapter.getItem(currentTab);
            recordListFragment.searchCondition(key,craftId, devId,statusId,startTime, endTime);
        }
    }

    /**
     * 更新筛选按钮(是否全部,全部则是灰色)
     */
    private void updateFilterButton() {
        String craftId = craftsmanFilter==null?"":craftsmanFilter.getString("id");
        String devId = deviceFilter == null?"":deviceFilter.getString("id");
        String statusId = statusFilter==null?"":statusFilter.getString("id");
        // The button turns gray only when all three ids are empty or null; choosing just one
        // device, for example, turns it back to the primary style.
        if(TextUtils.isEmpty(craftId) && TextUtils.isEmpty(devId) && TextUtils.isEmpty(statusId)) {
            filterButton.setTextColor(getResources().getColor(R.color.common_text_gray));
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down_gray, 0);
        } else {
            filterButton.setTextColor(getResources().getColor(R.color.colorPrimary));
            filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down_primary, 0);
        }
        filterButton.setCompoundDrawablePadding(0);
    }

    /**
     * 初始化搜索栏
     */
    private void setupSearchBar() {
        searchButton.setVisibility(View.GONE);
        filterContainer.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setText("筛选");
        // The button starts in the primary style; only updateFilterButton, after a confirm, can
        // switch it to gray.
        filterButton.setTextColor(getResources().getColor(R.color.colorPrimary));
        filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_down_primary, 0);
        filterButton.setBackground(ContextCompat.getDrawable(this, R.drawable.round_1dp6_primary));
        filterButton.setCompoundDrawablePadding(0);
        // 搜索键回调
        searchInput.setOnEditorActionListener(this::onSearchAction);
        // 操作清除按钮是否显示
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                clearButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 筛选
     */
    private void showFilterDialog() {
        SelectScreenDialog filterDialog = new SelectScreenDialog(this);
        // The confirm handler is set before show and the groups are passed after it.
        filterDialog.setOnConfimClickListener((dialog, filterType, craftId, devId,statusId, start, end) -> {
            onFilterConfirm(dialog, filterType, craftId, devId,statusId, start, end);
        });
        filterDialog.show();
        List<SelectionGroup> groups = new ArrayList<>();
        // The craftsman group is offered only when the stored "roleType" is -1.
        if (PreferenceUtils.getInt("roleType") == -1) {
            groups.add(buildCraftsmanFilter());// 手艺人
        }
        groups.add(buildDeviceFilter());// 设备
        // The status group appears only when a tab other than 0 is selected.
        if (currentTab != 0 ) {
            groups.add(buildStatusFilter());// 状态列表
        }
        // The current time range is passed in so the dialog reopens with the last confirmed dates.
        filterDialog.setDatasList(startTime, endTime, groups);
    }

    //获取员工列表成功
    @Override
    public void getStaffMangmentListSucc(List<StaffSummary> result) {
        // 刷新手艺人筛选
        if (TextFormatUtils.listIsNotEmpty(craftsmen)) {
            // The earlier list is cleared so repeated loads do not duplicate craftsmen; each staff
            // entry then maps its employee id and real name onto a Craftsman.
            craftsmen.clear();
        }
        if (TextFormatUtils.listIsNotEmpty(result)) {
            for (int i = 0; i < result.size(); i++) {
                Craftsman craftsman = new Craftsman();
                craftsman.setCraftsmanId(result.get(i).getEmployeeId());
                craftsman.setCraftsmanName(result.get(i).getRealname());
                craftsmen.add(craftsman);
            }
        }

    }

    //获取员工列表失败
    @Override
    public void getStaffMangmentListFail(String msg) {
        // Guarded because the progress dialog may not exist when this failure arrives.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this,msg,2);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_button:// 清空条件后直接搜索
                // Clearing the keyword re-runs the search on all tabs with the filters that
                // remain.
                searchInput.setText("");
                search(true);
                CommonUtils.hideForceIM(this);
                break;
            case R.id.filter_button:
                clearSearch();
                //筛选
                showFilterDialog();
                break;

        }
    }
}
