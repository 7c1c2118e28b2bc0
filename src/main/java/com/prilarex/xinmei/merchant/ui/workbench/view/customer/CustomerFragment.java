/*
 * Shows one paged list of customers for the store, with the customer type picked by the status
 * argument (0, 1 or 2), plus a total count, a keyword search and a filter dialog. onRefresh resets
 * to page 1 and fires the list and count requests together. Both requests build their query
 * through buildQueryParams, which reads the search text and the filter fields that applyFilters
 * fills from the selected options. Filter groups are fetched in onLazyLoad, or on the filter click
 * if still empty, and can be preselected from a JSON string passed in the arguments. Confirming
 * the dialog rebuilds the filter fields and refreshes, and a broadcast registered in initData and
 * unregistered in onDestroyView also triggers a refresh.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.FragmentCustomerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingFragment;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.CustomerAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog.SelectCustomerDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.FilterGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @functional：会员、散客、游客-fragment
 */
public class CustomerFragment extends BaseBindingFragment<FragmentCustomerBinding> {
    private int status; //当前视图类型 0 会员 1 散客 2 游客

    RelativeLayout container;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView emptyText;
    EditText searchEdit;
    TextView countText; //客户数量

    //筛选
    TextView filterButton;
    /**
     * Filter groups shown in the dialog, whose options' selected flags record a restored choice.
     * For status 0 the server's list replaces it; for other statuses only groups with isCanPackUp
     * equal to 0 are appended.
     */
    List<FilterGroup> filterGroups;
    SelectCustomerDialog filterDialog;
    /**
     * The fields from here to cardSurplusNumType are written only by applyFilters and read by
     * buildQueryParams; a null or empty value keeps that key out of the query.
     */
    List<String> filterIds; //筛选id
    Integer minDay, maxDay, minCount, maxCount; //最近消费天数、累计消费范围
    List<String> memberCardIds; //会员卡id
    Integer memberCardBalanceType; //会员卡余额比例
    List<String> privilegeIds; //项目次卡id
    Integer privilegeCardDayType; //项目次卡到期天数
    Integer privilegeMinCount, privilegeMaxCount; //项目次卡剩余次数
    List<String> cardIds; //储值卡id
    Integer cardSurplusNumType; //储值卡剩余余额

    /**
     * filtrateJson is a JSON array of FilterGroup from the arguments, used to preselect options
     * once the groups arrive. storeId and storeName come from preferences and go into queries and
     * into the detail screen.
     */
    private String filtrateJson, storeId, storeName;
    /**
     * When 0, every list and count query also carries the craftsmanId from preferences.
     */
    private int roleType;
    private int pageNum = 1;
    /**
     * Each flag is set by onRefresh and cleared by its own request's reply, so the loading dialog
     * closes only after both the list and the count have answered.
     */
    private boolean loadingList, loadingCount;
    private CustomerAdapter customerAdapter;
    /**
     * Backing list handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is how rows change on screen.
     */
    private final List<MemberDetail> customers = new ArrayList<>();
    private final MerchantApi customerApi = new MerchantApi(ApiUrls.apiHost);

    public CustomerFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the view type and an optional saved filter JSON into the arguments that onLazyLoad
     * reads.
     */
    public static CustomerFragment newInstance(int status, String filtrate) {
        CustomerFragment fragment = new CustomerFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("filtrate", filtrate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments first because the adapter and every query depend on status, then sets up
     * search and list, starts page 1 and the count, and fetches filter groups with flag 0 so the
     * dialog does not open. If filtrateJson is set, the fetched groups are restored and applied,
     * which refreshes the list a second time with the filters in place. The filter button is
     * hidden for status 2.
     */
    @Override
    protected  void onLazyLoad() {
        super.onLazyLoad();
        if (getArguments() != null) {
            status = getArguments().getInt("status", 0);
            filtrateJson = getArguments().getString("filtrate");
        }
        roleType = PreferenceUtils.getInt("roleType");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // A fresh empty list, so groups appended for statuses other than 0 start from nothing.
        filterGroups = new ArrayList<>();
        initSearch();
        initRecyclerView(); //初始化列表
        onRefresh();
        loadCustomerFilter(0);
        filterButton.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
        filterButton.setText("筛选");
    }

    /**
     * Binds views, paints the filter button in its plain state and registers refreshReceiver on
     * the activity; the matching unregister is in onDestroyView.
     */
    @Override
    protected void initData() {
        bindViews();
        updateFilterButton(false);
        container.setBackgroundResource(R.drawable.container_bg_01af);

        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.reload.update.clubcard");
        activity.registerReceiver(refreshReceiver,filter);
    }

    private void bindViews() {
        container = binding.container;
        recyclerView = binding.recyclerView;
        emptyLayout = binding.emptyView.emptyLayout;
        iconView = binding.emptyView.emptyIcon;
        emptyText = binding.emptyView.emptyText;
        searchEdit = binding.searchView.searchEdit;
        countText = binding.countText;
        filterButton = binding.filterButton;

        // The empty view stays hidden until a first page comes back with no rows.
        emptyLayout.setVisibility(View.GONE);
        ImageUtils.setIcon(activity, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, iconView);
        // Both clicks are handled in onClick below.
        binding.searchView.cancelSearchTv.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    /**
     * Gives the list 15dp side and top margins and puts the bottom 15dp in as padding instead,
     * with clipToPadding off so rows scroll through that gap rather than being cut at it.
     */
    @SuppressLint("RtlHardcoded")
    private void initRecyclerView() {
        RelativeLayout.LayoutParams layoutParams = (((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()));
        int margin = CommonUtils.dip2px(activity, 15.0F);
        layoutParams.setMargins(margin, margin, margin, 0);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(0, 0, 0, margin);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        customerAdapter = new CustomerAdapter(customers, status);
        customerAdapter.setOnItemClickListener((adapter, view, position) -> openCustomerDetail(adapter,view,position));
        // Reaching the end calls loadNextPage, which can only happen while the setEnableLoadMore
        // call made after page 1 left it on.
        customerAdapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView); //加载更多
        recyclerView.setAdapter(customerAdapter);
    }

    private void initSearch() {
        TextFormatUtils.setEmojiFilter(searchEdit);
        searchEdit.setHint(getString(R.string.search_edit_hint_0405));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v,actionId,event));
    }

    /**
     * Uses position as an index into customers, which lines up with the adapter's rows because
     * both share the list. Passes status as flag, the store, and the customer's mobile and uid.
     */
    private void openCustomerDetail(BaseQuickAdapter adapter, View view, int position) {
        MemberDetail customer = customers.get(position);
        Intent intent = new Intent(activity,MemberMangmentDetailsActivity.class);
        intent.putExtra("flag", status);
        intent.putExtra("storeId",storeId);
        intent.putExtra("storeName",storeName);
        intent.putExtra("mobile",customer.getMobile());
        intent.putExtra("uid", customer.getUid());
        startActivity(intent);
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Advanced before the request so buildQueryParams sends the new page number; onFailure
        // steps it back so a retry asks for the same page.
        pageNum ++;
        loadCustomerList();
    }

    /**
     * 搜索框回车事件
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search action refreshes; an unspecified action refreshes only when a KeyEvent
            // comes with it, and otherwise returns false for the default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH || event!=null){
                onRefresh();
                CommonUtils.hideForceIM(activity);
                return true;
            }
        }
        return false;
    }

    /**
     * 会员卡更新广播，收到后刷新列表
     */
    private final BroadcastReceiver refreshReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes only once isDataLoaded is set, and only for the club card reload action
            // registered in initData.
            if (isDataLoaded && "prilarex.xinmei.reload.update.clubcard".equals(intent.getAction()))
                onRefresh();
        }
    };


    /**
     * 加载用户列表
     */
    private void loadCustomerList() {
        // The page this request asked for, captured so the reply can be compared with pageNum when
        // it arrives.
        final int requestPage = pageNum;
        customerApi.getCustomerList(buildQueryParams(0), new HttpResultObserver<BaseModel<List<MemberDetail>>>(){
            @Override
            protected void onFailure(String errorMsg) {
                // No view or flag is touched once the activity is finishing or destroyed.
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                loadingList = false;
                hideLoadingIfIdle();
                ToastUtils.showToast(activity, errorMsg, 2);
                // Example: a failed page 3 sets pageNum back to 2, so the next load-more asks for
                // 3 again; page 1 is never lowered to 0.
                if (pageNum > 1)
                    pageNum--;
                customerAdapter.loadMoreFail();
            }

            @Override
            protected void onSuccess(BaseModel<List<MemberDetail>> model) {
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                // A later page that answers after a refresh went back to page 1 is dropped.
                if (requestPage != pageNum) {
                    return;
                }
                loadingList = false;
                hideLoadingIfIdle();
                emptyLayout.setVisibility(View.GONE);
                List<MemberDetail> members = model.getResult();
                if (TextFormatUtils.listIsNotEmpty(members)) {
                    if (pageNum == 1) {
                        customers.clear();
                        customerAdapter.notifyDataSetChanged();
                        // The page size is 8, so a first page of 8 rows turns load-more on, while
                        // one of 5 turns it off because a short page is treated as the end.
                        customerAdapter.setEnableLoadMore(members.size()>=8);
                    }else {
                        // Later pages stop the load-more spinner and are appended below the rows
                        // already shown.
                        customerAdapter.loadMoreComplete();
                    }
                    customers.addAll(members);
                    customerAdapter.notifyDataSetChanged();
                }else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page tells the adapter there is nothing more to load.
                    if (pageNum == 1) {
                        customers.clear();
                        customerAdapter.notifyDataSetChanged();
                        emptyLayout.setVisibility(View.VISIBLE);
                        String text = status == 0 ? "暂无会员" : (status == 1 ? "暂无散客" : "暂无游客");
                        // With search text present the message says there are no search results
                        // instead of the per-type text chosen by status.
                        emptyText.setText(TextUtils.isEmpty(searchEdit.getText().toString().trim()) ? text : "暂无搜索结果");
                    }else {
                        customerAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * 加载统计总数
     */
    private void loadCustomerCount() {
        // Sends the same keyword and filters as the list but with type 1, so no paging keys go
        // out; the returned string is put straight into countText.
        customerApi.getCustomerCount(buildQueryParams(1), new HttpResultObserver<BaseModel<String>>(){
            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                loadingCount = false;
                hideLoadingIfIdle();
                ToastUtils.showToast(activity, errorMsg);
            }

            @Override
            protected void onSuccess(BaseModel<String> model) {
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                loadingCount = false;
                hideLoadingIfIdle();
                countText.setText(model.getResult());
            }
        });
    }

    /**
     * Dismisses the shared loading dialog only when neither the list nor the count request is
     * still pending.
     */
    private void hideLoadingIfIdle() {
        if (!loadingList && !loadingCount)
            loadingDialog.dismiss();
    }

    /**
     * 筛选数据
     */
    private void loadCustomerFilter(int flag) {
        // flag 1 opens the dialog as soon as groups arrive, as the filter click needs; flag 0,
        // from onLazyLoad, only stores them. After storing, any saved filtrateJson is restored,
        // which marks options and refreshes the list.
        Map<String, Object> params = new HashMap<>();
        params.put("viewType", status);
        params.put("storeId",storeId);
        customerApi.getCustomerFitter(params, new HttpResultObserver<BaseModel<List<FilterGroup>>>(){
            @Override
            protected void onFailure(String errorMsg) {
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(activity, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<FilterGroup>> model) {
                if (activity == null || activity.isFinishing()|| activity.isDestroyed()) {
                    return;
                }
                if (status == 0) {
                    filterGroups = model.getResult();
                }else {
                    List<FilterGroup> groups = model.getResult();
                    if (TextFormatUtils.listIsNotEmpty(groups)) {
                        for (int i = 0;i < groups.size();i++) {
                            if (groups.get(i).getIsCanPackUp() != null && groups.get(i).getIsCanPackUp() == 0) {
                                filterGroups.add(groups.get(i)); //只保留不可收起的筛选项
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(filtrateJson))
                    restoreFilterSelection();
                if (flag == 1)
                    showFilterDialog();
            }
        });
    }

    private void onFilterConfirmed(int type,String json) {
        // The dialog returns its groups as JSON; an empty string leaves the filters unchanged and
        // keeps the dialog open.
        if (!TextUtils.isEmpty(json)) {
            applyFilters(JSON.parseArray(json,FilterGroup.class));
            filterDialog.dismissWithAnimation();
        }
    }

    /**
     * 应用筛选条件
     */
    private void applyFilters(List<FilterGroup> filterGroupList) {
        // A null or empty list returns before anything is reset, so the previous filters and the
        // list stay as they were.
        if (TextFormatUtils.listIsNotEmpty(filterGroupList)) {
            // Becomes true when any option anywhere is selected, and decides the filter button's
            // highlight.
            boolean isModified = false;
            // Every filter field is reset first, so a choice that was deselected in the dialog
            // drops out of the next query.
            filterIds = new ArrayList<>();
            minDay = null;
            maxDay = null;
            minCount = null;
            maxCount = null;

            memberCardIds = new ArrayList<>();
            memberCardBalanceType = null;

            privilegeIds = new ArrayList<>();
            privilegeCardDayType = null;
            privilegeMinCount = null;
            privilegeMaxCount = null;

            cardIds = new ArrayList<>();
            cardSurplusNumType = null;

            for (int i = 0; i < filterGroupList.size(); i++) {
                List<FilterGroup.FilterOption> options  = filterGroupList.get(i).getFilterInfoList();
                if (!TextFormatUtils.listIsNotEmpty(options))
                    continue;
                for (int j = 0;j < options.size();j++) {
                    if (!options.get(j).isSelected())
                        continue;
                    isModified = true;
                    String filterId = options.get(j).getFilterId();
                    // Within one group each selected option overwrites the min, max or type set by
                    // an earlier one, while ids accumulate; filterIds records each filter kind
                    // only once.
                    switch (filterId) {
                        case "lastConsumptionDays":
                            if (!filterIds.contains("lastConsumptionDays"))
                                filterIds.add("lastConsumptionDays");
                            minDay = options.get(j).getMinValue();
                            maxDay = options.get(j).getMaxValue();
                            break;
                        case "totalConsumption":
                            if (!filterIds.contains("totalConsumption"))
                                filterIds.add("totalConsumption");
                            minCount = options.get(j).getMinValue();
                            maxCount = options.get(j).getMaxValue();
                            break;
                        case "memberCardId": //会员卡种类筛选
                            if (!filterIds.contains("memberCardId"))
                                filterIds.add("memberCardId");
                            // A selected option whose business id is empty or "0" adds the
                            // business ids of every option from index 1 onward instead of its own.
                            // Example: options with ids "0", "a", "b", only the first selected,
                            // give memberCardIds [a, b].
                            if (!TextUtils.isEmpty(options.get(j).getBusinessId()) && !"0".equals(options.get(j).getBusinessId())) {
                                memberCardIds.add(options.get(j).getBusinessId());
                            }else {
                                for (int k = 1; k < options.size(); k++) {
                                    memberCardIds.add(options.get(k).getBusinessId());
                                }
                            }
                            break;
                        case "memberCardBalanceProportion": //会员卡余额占比筛选
                            if (!filterIds.contains("memberCardBalanceProportion"))
                                filterIds.add("memberCardBalanceProportion");
                            memberCardBalanceType = options.get(j).getType();
                            break;
                        case "privilegeId": //项目种类筛选
                            if (!filterIds.contains("privilegeId"))
                                filterIds.add("privilegeId");
                            // Same business id rule as for member cards, filling privilegeIds.
                            if (!TextUtils.isEmpty(options.get(j).getBusinessId()) && !"0".equals(options.get(j).getBusinessId())) {
                                privilegeIds.add(options.get(j).getBusinessId());
                            }else {
                                for (int k = 1; k < options.size(); k++) {
                                    privilegeIds.add(options.get(k).getBusinessId());
                                }
                            }
                            break;
                        case "privilegeCardDays":
                            if (!filterIds.contains("privilegeCardDays"))
                                filterIds.add("privilegeCardDays");
                            privilegeCardDayType = options.get(j).getType();
                            privilegeMinCount = options.get(j).getMinValue();
                            privilegeMaxCount = options.get(j).getMaxValue();
                            break;
                        case "cardId": //储值卡种类筛选
                            if (!filterIds.contains("cardId"))
                                filterIds.add("cardId");
                            // Same business id rule again, filling cardIds.
                            if (!TextUtils.isEmpty(options.get(j).getBusinessId()) && !"0".equals(options.get(j).getBusinessId())) {
                                cardIds.add(options.get(j).getBusinessId());
                            }else {
                                for (int k = 1; k < options.size(); k++) {
                                    cardIds.add(options.get(k).getBusinessId());
                                }
                            }
                            break;
                        case "cardSurplusNum":
                            if (!filterIds.contains("cardSurplusNum"))
                                filterIds.add("cardSurplusNum");
                            cardSurplusNumType = options.get(j).getType();
                            break;
                    }
                }
            }

            // Highlights the button when anything is selected and reloads from page 1 with the new
            // fields.
            updateFilterButton(isModified);
            onRefresh();
        }
    }

    /**
     * hasMod picks the highlighted or plain text colour and right-hand icon; the label is reset to
     * the same text either way.
     */
    private void updateFilterButton(boolean hasMod) {
        filterButton.setText("筛选");
        filterButton.setTextColor(activity.getResources().getColor(hasMod ? R.color.order_status_text_002d : R.color.color_name_text_0047));
        filterButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                hasMod ? R.mipmap.filter_view_drawable_right_008c : R.mipmap.filter_view_drawable_right_008b,
                0);
        filterButton.setCompoundDrawablePadding(0);

    }

    /**
     * 查询参数
     * @param type 为 0 时带分页参数
     */
    private Map<String, Object> buildQueryParams(int type) {
        // Built fresh for each request, so the keyword and filters are read at send time; the
        // trimmed keyword is sent even when empty.
        String keyWord = searchEdit.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        if (type == 0) {
            params.put("pageNum", pageNum);
            params.put("pageSize", 8);
        }
        params.put("keyWord", keyWord);
        params.put("storeId",storeId);
        params.put("viewType", status);
        // roleType 0 narrows results with the craftsmanId, read from preferences on each call.
        if (roleType == 0) {
            params.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        }
        // Lists are sent only when non-empty and numbers only when non-null, so a cleared filter
        // leaves no key behind.
        if (TextFormatUtils.listIsNotEmpty(filterIds)) {
            params.put("filterIds", filterIds);
        }
        if (minDay != null) {
            params.put("minDay", minDay);
        }
        if (maxDay != null) {
            params.put("maxDay", maxDay);
        }
        if (minCount != null) {
            params.put("minCount", minCount);
        }
        if(maxCount != null) {
            params.put("maxCount", maxCount);
        }
        if (TextFormatUtils.listIsNotEmpty(memberCardIds)) {
            params.put("memberCardId", memberCardIds);
        }
        if (memberCardBalanceType != null) {
            params.put("memberCardBalanceType", memberCardBalanceType);
        }
        if (TextFormatUtils.listIsNotEmpty(privilegeIds)) {
            params.put("privilegeId", privilegeIds);
        }
        if (privilegeCardDayType != null) {
            params.put("privilegeCardDayType", privilegeCardDayType);
        }
        if (privilegeMinCount != null) {
            params.put("privilegeMinCount", privilegeMinCount);
        }
        if (privilegeMaxCount != null) {
            params.put("privilegeMaxCount", privilegeMaxCount);
        }
        if (TextFormatUtils.listIsNotEmpty(cardIds)) {
            params.put("cardId", cardIds);
        }
        if (cardSurplusNumType != null) {
            params.put("cardSurplusNumType", cardSurplusNumType);
        }
        return params;
    }

    /**
     * Refreshes only when there was text to clear, so an empty box costs no request; the keyboard
     * is closed either way.
     */
    private void clearSearch() {
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchEdit.setText("");
            onRefresh();
        }
        CommonUtils.closeKeybord(searchEdit, activity);
    }

    /**
     * A new dialog is created on each open and receives filterGroups after show(); its confirm
     * goes to onFilterConfirmed.
     */
    private void showFilterDialog() {
        filterDialog = new SelectCustomerDialog(activity);
        filterDialog.setOnConfimClickListener((type, list) -> onFilterConfirmed(type,list));
        filterDialog.show();
        filterDialog.setDatasList(filterGroups);
    }

    private void restoreFilterSelection() { //根据传入的筛选条件恢复选中状态
        // Marks options in filterGroups that match the saved JSON, pairing groups by filterId and
        // comparing options by the group's isStatus.
        List<FilterGroup> savedFilter = JSON.parseArray(filtrateJson, FilterGroup.class);
        if (TextFormatUtils.listIsNotEmpty(savedFilter)) {
            for (int i = 0;i < savedFilter.size();i++) {
                // A saved group without a filterId ends the method at once, before applyFilters
                // runs.
                if (TextUtils.isEmpty(savedFilter.get(i).getFilterId()))
                    return;
                for (int j = 0;j < filterGroups.size();j++) {
                    if (savedFilter.get(i).getFilterId().equals(filterGroups.get(j).getFilterId())) {
                       for (int k = 0;k < filterGroups.get(j).getFilterInfoList().size();k++) {
                           switch (filterGroups.get(j).getIsStatus()) {
                               case 1: //单选
                                   // Single choice (1): an option matches when its type equals the
                                   // type of the saved group's first option.
                                   if (savedFilter.get(i).getFilterInfoList().get(0).getType().equals(filterGroups.get(j).getFilterInfoList().get(k).getType()))
                                       filterGroups.get(j).getFilterInfoList().get(k).setSelected(true);
                                   break;
                               case 2: //自选
                                   // Custom range (2): both bounds must match, and Objects.equals
                                   // treats two nulls as equal, so a saved min of 30 with no max
                                   // matches an option with min 30 and no max.
                                   Integer savedMin = savedFilter.get(i).getFilterInfoList().get(0).getMinValue();
                                   Integer optionMin = filterGroups.get(j).getFilterInfoList().get(k).getMinValue();
                                   Integer savedMax = savedFilter.get(i).getFilterInfoList().get(0).getMaxValue();
                                   Integer optionMax = filterGroups.get(j).getFilterInfoList().get(k).getMaxValue();
                                   if (Objects.equals(savedMin, optionMin) && Objects.equals(savedMax, optionMax))
                                       filterGroups.get(j).getFilterInfoList().get(k).setSelected(true);
                                   break;
                               case 3: //多选
                                   // Multiple choice (3): the option is marked when its business
                                   // id equals that of any saved option.
                                   for (int s = 0;s < savedFilter.get(i).getFilterInfoList().size();s++) {
                                       if (savedFilter.get(i).getFilterInfoList().get(s).getBusinessId().equals(filterGroups.get(j).getFilterInfoList().get(k).getBusinessId())) {
                                           filterGroups.get(j).getFilterInfoList().get(k).setSelected(true); //选中
                                       }
                                   }
                                   break;
                           }

                       }
                    }
                }
            }

        }
        // Runs even when nothing was marked, rebuilding the filter fields from filterGroups and
        // refreshing the list.
        applyFilters(filterGroups);
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored by the shared double-click check.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (v.getId()) {
            // Cancel only refreshes from page 1; the search text is not cleared here.
            case R.id.cancelSearchTv:
                onRefresh();
                break;
            case R.id.filterButton:
                // Clearing the search first means the filtered list is no longer narrowed by a
                // keyword.
                clearSearch();
                if (TextFormatUtils.listIsNotEmpty(filterGroups)) {
                    showFilterDialog();
                }else {
                    // With no groups yet they are fetched with flag 1, so the dialog opens once
                    // they arrive.
                    loadCustomerFilter(1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initData.
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    /**
     * 重置请求参数，重新查询
     */
    public void onRefresh() {
        // Back to page 1 before anything is sent, which also makes any older page reply fail the
        // requestPage check in loadCustomerList.
        pageNum = 1;
        loadingDialog.show();
        // Both flags are raised before either request goes out, so a fast reply to one cannot
        // close the dialog while the other is pending.
        loadingList = true;
        loadingCount = true;
        loadCustomerList();
        loadCustomerCount();
    }
}
