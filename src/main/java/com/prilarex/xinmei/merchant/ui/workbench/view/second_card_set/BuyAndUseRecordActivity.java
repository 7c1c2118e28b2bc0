/*
 * Shows a paged, searchable list of purchase records for one card in one store, and opens the
 * consumption record screen for a tapped record. pageNum is the shared paging state: initData and
 * onRefresh reset it to 1 and load, the adapter's load-more callback increments it, and
 * loadRecords sends it with a page size of 8 along with the search text. Each response is checked
 * against the page it was requested for, so a late page answering after a refresh is dropped. Page
 * 1 replaces the records list, later pages append to it, and an empty first page shows the empty
 * state.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.content.Intent;
import android.text.TextUtils;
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
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter.BuyAndUseRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: BuyAndUseRecordActivity
 * @Description: 购买记录及使用记录
 */
public class BuyAndUseRecordActivity extends BaseActivity<MerchantOrderBinding> {
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView headerIcon;
    TextView emptyText;

    /**
     * Page currently requested or last loaded, starting at 1; stepped back when a later page fails
     * so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    private String cardId;
    /**
     * Backing list handed to the adapter; item taps index into this same list by position.
     */
    private List<CardHolder> records;
    private BuyAndUseRecordAdapter adapter;
    private String storeId;
    private MerchantApi cardApi;

    private void loadRecords() {
        // Captured so onSuccess can tell whether pageNum has moved since this request was sent.
        final int requestPage = pageNum;
        String keywords = searchEditText.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        map.put("pageNum", pageNum);
        // Page size 8 must match the check in onSuccess that ends load-more when fewer than 8
        // records come back.
        map.put("pageSize", 8);
        map.put("searchWord", keywords);
        map.put("storeId", storeId);
        cardApi.getCardSaleRecordList(map, new HttpResultObserver<BaseModel<List<CardHolder>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Only later pages roll back; a failed first page keeps pageNum at 1 and leaves
                // the shown list unchanged.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                ToastUtils.showToast(BuyAndUseRecordActivity.this, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CardHolder>> response) {
                if (isFinishing() || isDestroyed()) return;
                // A later page that answers after a refresh went back to page 1 is dropped.
                if (requestPage != pageNum) return;
                List<CardHolder> datas = response.getResult();
                if (TextFormatUtils.listIsNotEmpty(datas)) {
                    emptyLayout.setVisibility(View.GONE);
                    // Page 1 replaces what was shown; a refresh after three full pages (24
                    // records) clears them before the new first page is added.
                    if (pageNum == 1 && records.size() > 0) {
                        records.clear();
                    }
                    records.addAll(datas);
                    adapter.setNewData(records);
                    // A short page means no more data: 5 results end load-more, while exactly 8
                    // allow another request.
                    if (datas.size() < 8) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty later page only ends paging; an empty first page clears the list
                    // and shows the empty view.
                    emptyLayout.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                    if (pageNum == 1) {
                        showEmptyState();
                    }
                    adapter.loadMoreEnd();
                }
                if (progressDialog != null) progressDialog.dismiss();
            }
        });

    }

    private void showEmptyState() {
        if (TextFormatUtils.listIsNotEmpty(records)) {
            records.clear();
        }
        adapter.setNewData(records);
        emptyLayout.setVisibility(View.VISIBLE);

        // Both the toast and the empty text pick their message by whether the search box has text:
        // no term gives the list-empty hint, a term gives the search-empty message.
        ToastUtils.showToast(this, getString(TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.empty_mechanic_list_hint_left : R.string.status_search_empty), 3);
        emptyText.setText(getString(!TextUtils.isEmpty(searchEditText.getText().toString().trim()) ? R.string.status_search_empty : R.string.empty_mechanic_list_hint_left));
    }

    private void findViews(){
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footer.emptyContainer;
        headerIcon = binding.footer.emptyImage;
        emptyText = binding.footer.emptyMessage;
    }
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new BuyAndUseRecordAdapter(R.layout.buy_and_use_record_item);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        // Reaching the end of the list calls loadNextPage, which increments pageNum before
        // loading.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void initSearch() {
        setSearchLayout(false);
        searchEditText.setHint(getString(R.string.function_orders));
        searchEditText.setOnEditorActionListener(this::onEditorAction);
        searchIcon.setOnClickListener(this::onSearchClick);
    }

    private void loadNextPage() {
        pageNum += 1;
        loadRecords();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.record_view) {
            Intent intent = new Intent(this, ConsumptionRecordActivity.class);
            // position indexes records, the list the adapter was given in onSuccess.
            intent.putExtra("cardUserId", records.get(position).getId());
            intent.putExtra("uid", records.get(position).getUid());
            startActivity(intent);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // A search or unspecified action refreshes only when a KeyEvent comes with it;
            // otherwise false is returned and the editor handles the action itself.
            if (event != null) {
                onRefresh();
                return true;
            }
        }
        return false;
    }

    private void onSearchClick(View view) {
        onRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        findViews();
        super.initToolbar(this, "购买及使用记录");
        // The empty view shows only its message text, without the image.
        headerIcon.setVisibility(View.GONE);
        // Missing cardId or storeId become empty strings before they are sent with each request.
        if (getIntent().getStringExtra("cardId") != null) {
            cardId = getIntent().getStringExtra("cardId");
        } else {
            cardId = "";
        }
        if (getIntent().getStringExtra("storeId") != null) {
            storeId = getIntent().getStringExtra("storeId");
        } else {
            storeId = "";
        }
        // The API client and records list must exist before initRecyclerView and the first
        // loadRecords use them.
        cardApi = new MerchantApi(ApiUrls.apiHost);
        records = new ArrayList<>();
        initSearch();
        initRecyclerView();
        progressDialog.show();
        loadRecords();
    }

    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list and makes any later page still
        // in flight be discarded.
        pageNum = 1;
        progressDialog.show();
        loadRecords();
    }
}
