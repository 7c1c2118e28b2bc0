/*
 * Lists either club members or walk-in customers for the stored store in one RecyclerView, chosen
 * by the flag extra, and fetches eight records per request using the search box text as the
 * keyword. pageNum is the shared paging state: a refresh resets it to 1 and replaces the list,
 * load-more increments it and appends, and a response is dropped if pageNum has changed since its
 * request. memberList and customerList back their adapters and are cleared in place when a result
 * is empty or fails. The add button first asks the server for the store's cards with status 1; it
 * opens the add-member screen only if any exist and otherwise offers card creation. While the
 * activity lives, a broadcast receiver refreshes the list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.IndividualMangmentAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.MemberMangmentAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.CustomerSummary;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员管理
 */
public class MemberMangmentActivity extends BaseActivity<ListBinding> {

    RecyclerView recyclerView;

    private MemberMangmentAdapter memberAdapter;
    private IndividualMangmentAdapter individualAdapter;
    /**
     * Holds the members shown by memberAdapter. A non-empty first-page response replaces it, and
     * later pages are appended to it.
     */
    private List<MemberDetail> memberList;
    /**
     * The customer-mode counterpart of memberList, bound to individualAdapter and updated under
     * the same paging rules.
     */
    private List<CustomerSummary> customerList;
    private String storeId, storeName;

    /**
     * pageNum is the page the next request asks for and starts at 1. mode is 0 for members; any
     * other value selects the customer layout, but only 0 and 1 load data.
     */
    private int pageNum = 1, mode;
    TextView addButton;
    RelativeLayout memberHeader;
    LinearLayout emptyLayout;
    ImageView filterSearchIcon;
    TextView emptyText, headerName, headerConsume, headerLastConsume;
    RelativeLayout listLayout;

    private void bindViews() {
        recyclerView = binding.list;
        addButton = binding.header.addButton;
        memberHeader = binding.header.memberHeader;
        emptyLayout = binding.filter.emptyLayout;
        filterSearchIcon = binding.filter.searchIcon;
        emptyText = binding.filter.emptyText;
        listLayout = binding.toolbar.listLayout;
        headerName = binding.toolbar.headerName;
        headerConsume = binding.toolbar.headerConsume;
        headerLastConsume = binding.toolbar.headerLastConsume;

        addButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();

        // A flag of -1 and a missing flag both give mode 0; any other value is kept as it is, so
        // flag 1 gives mode 1.
        mode = getIntent().getIntExtra("flag", 0) != -1 ? getIntent().getIntExtra("flag", 0) : 0;
        filterSearchIcon.setVisibility(View.GONE);

        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // The finish is only scheduled, so list setup and the first load below still run.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this,getString(R.string.toast_without_stores), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        initSearch();
        // setupMode creates the adapter that the responses write into, so it must run before
        // loadData. The progress dialog shown next is dismissed by the response handlers.
        setupMode();
        registerReloadReceiver();
        progressDialog.show();
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        // Only a view with this id starts the card check; the list is left alone.
        if (v.getId() == R.id.search_bar_inner_add_button) {
            //判断是否有建卡
            checkCardAndAddMember();
        }
    }

    private void registerReloadReceiver() {
        // Stays registered until onDestroy, so a club-card update broadcast received while this
        // screen exists reloads the list from page 1.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.reload.update.clubcard");
        registerReceiver(reloadReceiver, intentFilter);
    }

    private void initSearch() {
        setSearchLayout(false);
        searchEditText.setHint(getString(R.string.searchEditText_hint_phone));
        // A keyboard search action and a tap on the search icon both go through onRefresh, and
        // loadData then reads the current search text.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        searchIcon.setOnClickListener(this::onSearchClick);

    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The search runs on a search action, or when a KeyEvent comes with IME_NULL. Returning
        // false otherwise leaves the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
            onRefresh();
            CommonUtils.hideForceIM(this);
            return true;
        }
        return false;
    }

    private void onSearchClick(View v) {
        onRefresh();
    }

    private void loadMoreCustomers() {
        // Increments pageNum before loading. loadData sends this value, and the response handler
        // compares its captured page against it.
        pageNum++;
        loadData();
    }

    /**
     * Only clicks on the cl_customer child open details. position indexes customerList, which is
     * the list last given to individualAdapter, so the two stay aligned.
     */
    private void onCustomerChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cl_customer) {
            Intent intent = new Intent(this, MemberMangmentDetailsActivity.class);
            intent.putExtra("flag", mode);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            intent.putExtra("mobile", customerList.get(position).getMobile());
            intent.putExtra("uid", customerList.get(position).getUid());
            startActivity(intent);
        }
    }

    /**
     * Used as the memberAdapter position callback. position indexes memberList, the list last
     * given to memberAdapter.
     */
    private void openMemberDetails(int position) {
        Intent intent = new Intent(this, MemberMangmentDetailsActivity.class);
        intent.putExtra("flag", mode);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("mobile", memberList.get(position).getMobile());
        intent.putExtra("uid", memberList.get(position).getUid());
        startActivity(intent);
    }

    private void loadMoreMembers() {
        pageNum++;
        loadData();
    }

    /**
     * Builds the same details intent as openMemberDetails, but from a whole-row click.
     */
    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MemberMangmentDetailsActivity.class);
        intent.putExtra("flag", mode);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("mobile", memberList.get(position).getMobile());
        intent.putExtra("uid", memberList.get(position).getUid());
        startActivity(intent);
    }

    private void onCreateCardConfirmed(SweetAlertDialog sweetAlertDialog) {
        // The dialog closes for every user. Only an admin login goes on to the club-card creation
        // screen, with flag 0 and the current store.
        sweetAlertDialog.dismissWithAnimation();
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            final Intent intent = new Intent(this, CreateClubCardActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            startActivity(intent);
        }
    }

    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("prilarex.xinmei.reload.update.clubcard".equals(action)) {
                onRefresh();
            }
        }
    };

    private void checkCardAndAddMember() {
        // Asks for the store's cards with status 1. A non-empty result opens the add-member
        // screen; an empty one shows the prompt from showDialog.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        map.put("storeId", storeId);
        map.put("appId", "YOUR_WECHAT_APP_ID");
        new MerchantApi(ApiUrls.apiHost)
                .storeCardList(map, new HttpResultObserver<BaseModel<List<MemberCardItem>>>() {
                    @Override
                    protected void onFailure(String error) {
                        // Both callbacks return early once the activity is finishing or destroyed,
                        // so no dialog or toast is touched after it is gone.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(MemberMangmentActivity.this,error, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<MemberCardItem>> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        if (TextFormatUtils.listIsNotEmpty(response.getResult())) {
                            final Intent intent = new Intent(MemberMangmentActivity.this, AddMemberActivity.class);
                            intent.putExtra("storeId", storeId);
                            intent.putExtra("storeName", storeName);
                            startActivity(intent);
                        } else {
                            showDialog();
                        }
                    }
                });
    }

    private void loadData() {
        // An empty search box sends an empty keyword. Example: pageNum 3 with pageSize 8 asks for
        // records 17 to 24.
        String keyWord = searchEditText.getText().toString().trim();
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 8);
        params.put("keyWord", keyWord);
        params.put("storeId", storeId);
        // Only modes 0 and 1 send a request; any other mode loads nothing.
        switch (mode) {
            case 0:
                requestMemberList(params);
                break;

            case 1:
                requestCustomerList(params);
                break;
        }

    }

    /**
     * Clears the lists in place and gives the same objects back to the adapters. The rows
     * disappear, but both lists stay usable for later appends.
     */
    private void showEmptyState(String text) {
        listLayout.setVisibility(View.GONE);
        if (memberAdapter != null) {
            if (TextFormatUtils.listIsNotEmpty(memberList)) {
                memberList.clear();
            }
            memberAdapter.setNewData(memberList);
        }
        if (individualAdapter != null) {
            if (TextFormatUtils.listIsNotEmpty(customerList)) {
                customerList.clear();
            }
            individualAdapter.setNewData(customerList);
        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(text);
    }

    private void requestCustomerList(Map<String, Object> params) {
        // Captures the page this request is for, because pageNum may change before the answer
        // arrives.
        final int requestPage = pageNum;
        new MerchantApi(ApiUrls.apiHost)
                .customerList(params, new HttpResultObserver<BaseModel<List<CustomerSummary>>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        onFail(error);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<CustomerSummary>> baseModel) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A later page that answers after a refresh went back to page 1 is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // Any answer for the current page hides the empty view and the progress
                        // dialog.
                        emptyLayout.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        List<CustomerSummary> pageData = baseModel.getResult();
                        // Page 1 replaces the whole list; later pages are appended to it.
                        if (pageNum == 1) {
                            if (TextFormatUtils.listIsNotEmpty(pageData)) {
                                listLayout.setVisibility(View.VISIBLE);
                                customerList = pageData;
                                individualAdapter.setNewData(customerList);
                            } else {
                                // The message depends on the keyword: with none, the store has no
                                // customers; with one, nothing matched the search.
                                ToastUtils.showToast(MemberMangmentActivity.this,getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.toast_without_customers : R.string.toast_without_search_customers), 3);
                                showEmptyState(getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.toast_without_customers : R.string.toast_without_search_customers));
                            }
                        } else {
                            if (TextFormatUtils.listIsNotEmpty(pageData)) {
                                // Appends the new page, gives the same list back to the adapter,
                                // and then ends this load-more cycle.
                                customerList.addAll(pageData);
                                individualAdapter.setNewData(customerList);
                                individualAdapter.loadMoreComplete();
                            } else {
                                // An empty later page ends paging, so the adapter stops asking for
                                // more.
                                individualAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }


    private void requestMemberList(Map<String, Object> params) {
        // Follows the same page capture and replace-or-append rules as requestCustomerList,
        // applied to members.
        final int requestPage = pageNum;
        new MerchantApi(ApiUrls.apiHost)
                .memberUserList(params, new HttpResultObserver<BaseModel<List<MemberDetail>>>() {
                    @Override
                    protected void onFailure(String error) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        onFail(error);

                    }

                    @Override
                    protected void onSuccess(BaseModel<List<MemberDetail>> baseModel) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A later page that answers after a refresh went back to page 1 is dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        emptyLayout.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        List<MemberDetail> pageData = baseModel.getResult();
                        if (pageNum == 1) {
                            if (TextFormatUtils.listIsNotEmpty(pageData)) {
                                listLayout.setVisibility(View.VISIBLE);
                                memberList = pageData;
                                memberAdapter.setNewData(memberList);
                            } else {
                                // With no keyword the member-specific message shows; with a
                                // keyword the customer search message is reused.
                                ToastUtils.showToast(MemberMangmentActivity.this,getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.toast_without_members : R.string.toast_without_search_customers), 3);
                                showEmptyState(getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.toast_without_members : R.string.toast_without_search_customers));
                            }
                        } else {
                            if (TextFormatUtils.listIsNotEmpty(pageData)) {
                                memberList.addAll(pageData);
                                memberAdapter.setNewData(memberList);
                                memberAdapter.loadMoreComplete();
                            } else {
                                memberAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    private void setupCustomerList() {
        // Starts as an empty list so that showEmptyState and onFail can clear and rebind it before
        // any data arrives.
        customerList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        individualAdapter = new IndividualMangmentAdapter(R.layout.layout_member_mangment, this);
        recyclerView.setAdapter(individualAdapter);
        // Load-more calls loadMoreCustomers, and the response handler closes each cycle with
        // loadMoreComplete or loadMoreEnd.
        individualAdapter.setEnableLoadMore(true);

        // 加载更多
        individualAdapter.setOnLoadMoreListener(this::loadMoreCustomers, recyclerView);
        individualAdapter.setOnItemChildClickListener(this::onCustomerChildClick);

    }

    private void setupMemberList() {
        memberList = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // A row reports its position through this callback and also through the item click
        // listener below; both open the same details screen.
        memberAdapter = new MemberMangmentAdapter(R.layout.layout_member_mangment, position -> {
            openMemberDetails(position);
        });
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setEnableLoadMore(true);

        // 加载更多
        memberAdapter.setOnLoadMoreListener(this::loadMoreMembers, recyclerView);
        memberAdapter.setOnItemClickListener(this::onMemberItemClick);

    }

    private void setupMode() {
        // Mode 0 keeps the member header and add button. Any other mode hides the member header
        // and relabels the columns for customers.
        if (mode == 0) {
            super.initToolbar(this, "会员管理");
            addButton.setText("添加会员");
            setupMemberList();
        } else {
            super.initToolbar(this, "散客管理");
            memberHeader.setVisibility(View.GONE);
            recyclerView.setPadding(0, 0, 0, 0);
            setupCustomerList();
            headerConsume.setText("消费次数");
            headerLastConsume.setText("最后一次消费时间");
            // Each width is zero, so the weights 2, 1, 2 alone split the header row into 40%, 20%
            // and 40% of its width.
            headerName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
            headerConsume.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            headerLastConsume.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));

            headerConsume.setGravity(Gravity.CENTER);
            headerLastConsume.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Clears the lists like showEmptyState does, but leaves the empty view as it was and shows the
     * server error as a toast.
     */
    private void onFail(String error) {
        listLayout.setVisibility(View.GONE);
        progressDialog.dismiss();
        ToastUtils.showToast(this,error, 2);
        if (memberAdapter != null) {
            if (TextFormatUtils.listIsNotEmpty(memberList)) {
                memberList.clear();
            }
            memberAdapter.setNewData(memberList);
        }
        if (individualAdapter != null) {
            if (TextFormatUtils.listIsNotEmpty(customerList)) {
                customerList.clear();
            }
            individualAdapter.setNewData(customerList);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReloadReceiver in initData and runs before super.onDestroy.
        if (reloadReceiver != null) {
            unregisterReceiver(reloadReceiver); // 注销广播接收者
        }
        super.onDestroy();
    }

    public void onRefresh() {
        // Resetting to 1 makes the next answer replace the list, and any pending later-page answer
        // is then dropped by its page check.
        pageNum = 1;
        progressDialog.show();
        loadData();
    }

    private void showDialog() {
        // An admin login gets the create-card text, a confirm label and a cancel button. Other
        // users get an informational text and an OK button, and confirming only closes the dialog.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0).setTitleText("提示")
                .setContentText(PreferenceUtils.getBoolean("isAdiminLogin") ? getResources().getString(R.string.jump_to_create_card_dialog) : getResources().getString(R.string.toast_add_member))
                .setConfirmText(PreferenceUtils.getBoolean("isAdiminLogin") ? getResources().getString(R.string.confirmText) : getResources().getString(R.string.ok))
                .setConfirmClickListener(this::onCreateCardConfirmed);
        // A tap outside the dialog also closes it without any navigation.
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
        sweetAlertDialog.setContentGravity(Gravity.CENTER);
        if (PreferenceUtils.getBoolean("isAdiminLogin")) {
            sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel)).showCancelButton(true);
        }
    }

}
