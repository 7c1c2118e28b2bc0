/*
 * Lets the user search customers by keyword, page through the results and tick any number of them,
 * then returns the ticked users' uids to the caller as a JSON array string. Paging state lives in
 * pageIndex: a new search resets it to 1, load-more increments it, and a failed load-more steps it
 * back. Results arrive through the UserListView callbacks from UserSearchPresenter and are
 * appended to the users list that the adapter displays. Selection is kept on each CustomerBean
 * itself.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SearchListBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter.SearchUserAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.UserSearchPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseMvpActivity<SearchListBinding2, UserSearchPresenter> implements UserListView {

	/**
	 * Pages are counted from 1, and page 1 means a fresh search whose results replace the list.
	 */
	private int pageIndex = 1;
	private SearchUserAdapter userAdapter;
    /**
     * The adapter is built on this list, so it is changed in place and each change is followed by
     * a notify call.
     */
    private final List<CustomerBean> users = new ArrayList<>();
    private EditText searchInput;
    private ImageView clearButton;
    private LinearLayout emptyView;

    /**
     * Keyword of the current search, captured when page 1 is requested.
     */
    private String keyword = "";

    private void loadUsers(){
        // The box is read only for page 1, so load-more pages keep the keyword of their search.
        if (pageIndex == 1) {
            keyword = searchInput.getText().toString();
        }
        presenter.getUserListInfoByKeyWord(pageIndex, keyword);
    }

    private void initViews(){
        emptyView = binding.includeToolbar.layout;
        searchInput = binding.searchEdit;
        clearButton = binding.clearButton;
        ImageView logoImage = binding.includeToolbar.icon;
        TextView tipText = binding.includeToolbar.text;
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.pic_nopro, logoImage);
        tipText.setText("暂无用户");
        TextView confirmButton = binding.includeTitle.action;
        confirmButton.setText(R.string.determine);
        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Stays hidden until a search returns no users at all.
        emptyView.setVisibility(View.GONE);
        userAdapter = new SearchUserAdapter(users);
        // Reaching the end of the list calls loadNextPage, which requests the following page with
        // the same keyword.
        userAdapter.setOnLoadMoreListener(this::loadNextPage, binding.recyclerView);
        binding.recyclerView.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this::onItemClicked);
        searchInput.setOnEditorActionListener(this::onSearchAction);
        // Shows the clear button only while the box holds text.
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                }
            });
    }

    private void loadNextPage(){
        // Incremented before loading. fail() undoes this so the same page is asked for again: if
        // page 3 fails, the index goes back to 2 and the next load-more requests 3 again.
        pageIndex++;
        loadUsers();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position){
        // Selection is toggled on the bean, so it survives further pages but is lost when a new
        // search clears the list.
        CustomerBean user = users.get(position);
        user.setSelected(!user.isSelected());
        userAdapter.notifyItemChanged(position);
    }

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event){
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
        }
        // Returning false leaves the editor action unconsumed.
        return false;
    }

    private void startSearch(){
        CommonUtils.hideForceIM(this);
        // Resetting to 1 makes loadUsers reread the box and makes the success callback clear the
        // old results.
        pageIndex = 1;
        progressDialog.show();
        loadUsers();
    }

    @Override
    public void fail(String msg) {
        progressDialog.dismiss();
        // Only a load-more failure rolls back the page and tells the adapter; a failed first page
        // just shows the message.
        if (pageIndex > 1) {
            pageIndex--;
            userAdapter.loadMoreFail();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getUserListSuccess(List<CustomerBean> data) {
        progressDialog.dismiss();
        // A first page replaces whatever was shown before.
        if (this.pageIndex == 1) {
            this.users.clear();
            this.userAdapter.notifyDataSetChanged();
        }
        if (TextFormatUtils.listIsNotEmpty(data)) {
            emptyView.setVisibility(View.GONE);
            this.users.addAll(data);
            userAdapter.notifyDataSetChanged();
            // A page shorter than 8 items is taken as the last one. With 5 items loading ends,
            // while exactly 8 lets the adapter ask for another page.
            if (data.size() < 8) {
                userAdapter.loadMoreEnd();
            } else {
                userAdapter.loadMoreComplete();
            }
        } else if (!this.users.isEmpty()) {
            userAdapter.loadMoreEnd();
        } else {
            // Page 1 came back empty as well, so the empty placeholder is shown.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        initToolbar(this, "关联用户");
        initViews();
        progressDialog.show();
        loadUsers();
    }

    @Override
    protected UserSearchPresenter createPresenter() {
        return new UserSearchPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped.
        if(CommonUtils.isButtonFastDoubleClick()){
            return;
        }
        if(v.getId() == R.id.nav_bar_action){
            List<String> selectedIds = new ArrayList<>();
            // Uids are gathered in list order from every page loaded so far.
            for (CustomerBean user : users){
                if (user.isSelected()){
                    selectedIds.add(user.getUid());
                }
            }
            if (selectedIds.isEmpty()){
                ToastUtils.showToast(this, "请至少选择一位用户");
                return;
            }
            Intent resultIntent = new Intent();
            // The caller reads the selection back from the "data" extra as a JSON array of uid
            // strings.
            resultIntent.putExtra("data", JSON.toJSONString(selectedIds));
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else if(v.getId() == R.id.clear_button){
            // Clearing the box reruns the search from page 1 with an empty keyword.
            searchInput.setText("");
            startSearch();
        }
    }
}
