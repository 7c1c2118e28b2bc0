/*
 * Paged list of app version records, loaded from MerchantApi eight at a time for clientType 0.
 * pageNum is the shared state: loadNextPage increments it before a request, a failure decrements
 * it back, and the success handler branches on it to either replace the list (page 1) or append to
 * it. Tapping an entry opens its remark HTML in a web view, with images scaled to the screen
 * width, titled with the version.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.WebViewHtmlActivity;
import com.prilarex.xinmei.merchant.ui.mine.adapter.UpgradeRecordAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.VersionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeRecordActivity extends BaseActivity<MerchantOrderBinding> {
    private UpgradeRecordAdapter adapter;
    /**
     * One-based page counter. Page 1 means a fresh load that replaces the list.
     */
    private int pageNum = 1;
    private LinearLayout emptyView;
    private final MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);

    @Override
    public void initData() {
        initToolbar(this, "更新记录");
        initRecyclerView();
        loadUpgradeRecords();
    }

    private void loadUpgradeRecords() {
        // Only the first page shows the blocking dialog; later pages rely on the adapter's
        // load-more footer.
        if (pageNum == 1) {
            progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 8);
        params.put("clientType", 0);
        merchantApi.getUpgradeRecord(params,
                new HttpResultObserver<BaseModel<List<VersionModel>>>() {
                    @Override
                    protected void onFailure(String msg) {
                        // Skips all UI work once the activity is finishing or destroyed, since the
                        // response can arrive after the user leaves.
                        if (UpgradeRecordActivity.this.isFinishing() || UpgradeRecordActivity.this.isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        ToastUtils.showToast(UpgradeRecordActivity.this, msg, 2);
                        // Rolls the counter back so that the next load-more asks for the same page
                        // again. For example, page 3 fails, so pageNum returns to 2, and the retry
                        // increments it to 3.
                        pageNum--;
                        adapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(BaseModel<List<VersionModel>> response) {
                        if (UpgradeRecordActivity.this.isFinishing() || UpgradeRecordActivity.this.isDestroyed()) {
                            return;
                        }
                        progressDialog.dismiss();
                        List<VersionModel> data = response.getResult();
                        if (TextFormatUtils.listIsNotEmpty(data)) {
                            if (pageNum == 1) {
                                emptyView.setVisibility(View.GONE);
                                adapter.setNewData(data);
                                // Load-more stays enabled only if the first page was full. For
                                // example, 5 records disable it and 8 enable it.
                                adapter.setEnableLoadMore(data.size() >= 8);
                            } else {
                                adapter.addData(data);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (pageNum == 1) {
                                // An empty first page clears the list and shows the empty view.
                                adapter.setNewData(null);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty later page means there is nothing more, so load-more is
                                // ended rather than failed.
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        int padding = CommonUtils.dip2px(this, 15f);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpgradeRecordAdapter();
        // Load-more is attached to this RecyclerView and calls loadNextPage.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        adapter.setOnItemClickListener(this::onUpgradeItemClick);
        recyclerView.setAdapter(adapter);

        binding.footer.emptyText.setText("暂无更新记录");
        emptyView = binding.footer.emptyView;
        ImageUtils.setIcons(this,
                "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                binding.footer.emptyImage);
        // Hidden until a first page comes back empty.
        emptyView.setVisibility(View.GONE);
    }

    private void loadNextPage() {
        pageNum++;
        loadUpgradeRecords();
    }

    /**
     * The adapter parameter shadows the field; the record is read from the field's data list by
     * position.
     */
    private void onUpgradeItemClick(BaseQuickAdapter adapter, View view, int position) {
        VersionModel version = this.adapter.getData().get(position);
        // Adds an inline style to every img tag so that images fit the web view width. For
        // example, "<img src=a>" becomes "<img style='max-width:100%;height:auto;' src=a>".
        startActivity(new Intent(this, WebViewHtmlActivity.class)
                .putExtra("contentHtml", version.getRemark().replaceAll("<img", "<img style='max-width:100%;height:auto;'"))
                .putExtra("title", version.getVersion()));
    }
}
