/*
 * Lists recharge records for one member of the current store, eight per request, with load-more
 * paging. initData reads the member id from the "id" extra, sets up the adapter and loads page 1.
 * Reaching the end of the list calls loadNextPage, which increments pageNum before running the
 * same request. pageNum and the records list are shared across requests: page 1 replaces the list,
 * later pages append to it, and a failed later page rolls pageNum back.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.adapter.PayRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.RechargeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class PayRecordActivity extends BaseActivity<MerchantOrderBinding> {
    /**
     * One-based page index sent to the server; it holds the page of the request in flight or the
     * last page loaded.
     */
    private int pageNum = 1;
    private String memberUserId;
    private List<RechargeRecord> records;

    RecyclerView recyclerView;
    LinearLayout layoutEmpty;
    ImageView ivEmpty;
    TextView tvEmpty;

    private PayRecordAdapter adapter;

    /**
     * Hides the empty footer until a first page comes back empty. The 15dp bottom padding together
     * with clipToPadding false lets the last row scroll clear of the bottom edge.
     */
    private void bindViews() {
        recyclerView = binding.recyclerView;
        layoutEmpty = binding.footer.llEmpty;
        ivEmpty = binding.footer.ivEmpty;
        tvEmpty = binding.footer.tvEmpty;
        layoutEmpty.setVisibility(View.GONE);
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.ic_default_bg, ivEmpty);
        tvEmpty.setText(getString(R.string.dyeingRecord));

        recyclerView.setPadding(0, 0, 0, CommonUtils.dip2px(this, 15));
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, "充值记录");
        memberUserId = getIntent().getStringExtra("id");
        records = new ArrayList<>();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new PayRecordAdapter(R.layout.item_pay_record);
        recyclerView.setAdapter(adapter);
        // Load-more is tied to recyclerView and calls loadNextPage when triggered.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        loadRecords();
    }

    private void loadNextPage() {
        pageNum++;
        loadRecords();
    }

    private void loadRecords() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size 8 has to match the size check in onSuccess that decides whether load-more
        // stays enabled.
        params.put("pageSize", 8);
        params.put("memberUserId", memberUserId);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        new MerchantApi(ApiUrls.apiHost)
                .getRechargeRecord(params, new HttpResultObserver<BaseModel<List<RechargeRecord>>>() {
                    @Override
                    protected void onFailure(String message) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        // A failed page 1 leaves pageNum at 1. A failed later page decrements it
                        // so the retry asks for the same page, e.g. a failed page 3 resets pageNum
                        // to 2 and the next load requests 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                        ToastUtils.showToast(PayRecordActivity.this, message, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<RechargeRecord>> resultModel) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        layoutEmpty.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        List<RechargeRecord> records = resultModel.getResult();
                        if (pageNum == 1) {
                            if (TextFormatUtils.listIsNotEmpty(records)) {
                                PayRecordActivity.this.records = records;
                                adapter.setNewData(PayRecordActivity.this.records);
                                // A first page shorter than 8 rows means there are no more pages,
                                // so load-more is disabled. Exactly 8 rows keeps it on, and an
                                // empty next page then ends paging through loadMoreEnd.
                                adapter.setEnableLoadMore(records.size() >= 8);
                            } else {
                                showEmptyState();
                            }
                        } else {
                            if (TextFormatUtils.listIsNotEmpty(records)) {
                                // Appends to the kept list and hands it back to the adapter. The
                                // local records variable hides the field, so the field is reached
                                // through the qualified name.
                                PayRecordActivity.this.records.addAll(records);
                                adapter.setNewData(PayRecordActivity.this.records);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    /**
     * Clears any rows already shown and reveals the empty footer; this runs only when page 1 comes
     * back null or empty.
     */
    private void showEmptyState() {
        if (TextFormatUtils.listIsNotEmpty(records)) {
            records.clear();
        }
        adapter.setNewData(records);
        layoutEmpty.setVisibility(View.VISIBLE);
    }
}
