/*
 * Searches a store's members by mobile number and returns the member the user picks to the screen
 * that opened it. initData binds the footer views, reads the storeId extra from the launching
 * Intent, and then configures the inherited searchEditText and searchIcon, along with the result
 * list. A search can start from the keyboard's search action or from the icon. Both paths go
 * through searchMember, which checks the input, shows the progress dialog, and calls
 * MemberListPresenter. The presenter answers through getMemberInfoSucc or getMemberInfoFail, and
 * both dismiss the dialog. Tapping a result sets result code 101 with the member's "uid" and
 * "mobile", then finishes after 500 ms.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.adapter.QueryMerberListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.presenter.MemberListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.view.MemberView;

import java.util.List;

public class QueryMerberListActivity extends BaseMvpActivity<MerchantOrderBinding, MemberListPresenter> implements MemberView {
    /**
     * These view references stay null until bindViews runs in initData, so they cannot be used
     * before then.
     */
    RecyclerView recyclerView;
    ImageView emptyIcon;
    TextView emptyText;
    LinearLayout emptyLayout;
    private QueryMerberListAdapter adapter;
    private String storeId;

    @Override
    protected MemberListPresenter createPresenter() {
        return new MemberListPresenter();
    }

    @Override
    public void getMemberInfoSucc(List<UserInfo.UserInfoAlt> list) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A non-empty list replaces the adapter data and hides the empty footer.
        if (TextFormatUtils.listIsNotEmpty(list)) {
            adapter.setNewData(list);
            emptyLayout.setVisibility(View.GONE);
        } else {
            // Passing null clears any earlier results, so stale rows do not stay visible under the
            // empty message.
            adapter.setNewData(null);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
            // The message depends on the search box at response time, not at request time.
            // searchMember rejects empty input, so this is normally no_relevant_info. If the user
            // clears the box before the response arrives, not_fond_userinfo is shown instead.
            ToastUtils.showToast(this, getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.not_fond_userinfo : R.string.no_relevant_info), 3);
            emptyText.setText(getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.not_fond_userinfo : R.string.no_relevant_info));
        }
    }

    @Override
    public void getMemberInfoFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "查询会员");

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, storeId stays null and is passed to the presenter as is.
            storeId = intent.getStringExtra("storeId");
        }

        // This must run after bindViews, because it attaches the layout manager and adapter to
        // recyclerView.
        setupSearch();
    }

    private void searchMember() {
        String mobile = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "会员手机号不能为空", 3);
            return;
        }
        // Together with the 11-character filter, this accepts inputs of 4 to 11 characters. For
        // example, "1234" is searched, but "123" is rejected with a hint.
        if (mobile.length() < 4) {
            ToastUtils.showToast(this, "请输入手机后4位或完整手机号搜索", 3);
            return;
        }
        // The dialog is shown only when a request is actually sent, which keeps each show paired
        // with a dismiss in a callback.
        if (presenter != null) {
            progressDialog.show();
            presenter.getUserListKeyword(storeId, mobile);
        }
    }

    private void bindViews() {
        recyclerView = binding.recyclerView;
        emptyIcon = binding.footer.emptyIcon;
        emptyText = binding.footer.emptyText;
        emptyLayout = binding.footer.emptyLayout;
    }

    private void setupSearch() {
        setSearchLayout(true);
        searchEditText.setHint(getString(R.string.please_enter_your_mobile));
        searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Input is limited to 11 digits, the length of a full mobile number.
        searchEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new QueryMerberListAdapter(R.layout.item_search_result);
        recyclerView.setAdapter(adapter);

        this.searchEditText.setOnEditorActionListener(this::onEditorAction);
        this.searchIcon.setOnClickListener(this::onSearchClick);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box empties the list and hides the footer without sending a
                // request, so the old results and empty message disappear together.
                if(s.toString().length() == 0){
                    adapter.setNewData(null);
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search is handled whether or not a KeyEvent comes with the action, since the soft
        // keyboard delivers its action with a null event.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchMember();
            // The keyboard is hidden after the search is started. Returning true consumes the
            // action, so the editor does not also handle it by default.
            CommonUtils.hideForceIM(this);
            return true;
        }
        return false;
    }

    private void onSearchClick(View v) {
        searchMember();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows are read from this.adapter, because the parameter with the same name shadows the
        // field. The caller receives result code 101 with the tapped row's id and mobile.
        setResult(101, new Intent().putExtra("uid", this.adapter.getData().get(position).getId())
                .putExtra("mobile", this.adapter.getData().get(position).getMobile()));
        // The short delay lets the tap register visibly before the screen closes.
        new Handler().postDelayed(this::finish, 500L);
    }

}
