/*
 * Shows the full consumption record list for one card holder, with pull-to-refresh and no paging.
 * initData reads cardUserId and uid from the intent, sets up the list with a styled header row,
 * then loads; the swipe gesture calls the same loadRecords. Each response replaces the whole list:
 * a non-empty result shows the header and the rows, while an empty or missing result clears the
 * rows and shows the empty view. The header stays hidden until the first non-empty result arrives.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListRefreshBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter.ConsumptionRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardUsageRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: ConsumptionRecordActivity
 * @Description: 消费记录
 */
public class ConsumptionRecordActivity extends BaseActivity<ListRefreshBinding> {
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView emptyIcon;
    TextView emptyText;

    /**
     * Card holder id and uid sent with every request; empty strings when absent from the intent.
     */
    private String cardUserId;
    private String uid;
    private ConsumptionRecordAdapter adapter;
    private List<CardUsageRecord> records;
    private MerchantApi cardApi;

    private void findViews(){
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.listView;
        emptyLayout = binding.header.emptyContainer;
        emptyIcon = binding.header.emptyImage;
        emptyText = binding.header.emptyMessage;
        // Pull-to-refresh reruns the same unpaged load, so it replaces the list rather than adding
        // to it.
        refreshLayout.setOnRefreshListener(this::loadRecords);
    }
    private void initRecyclerView() {
        // The API client is created here, so initRecyclerView must run before the first
        // loadRecords.
        cardApi = new MerchantApi(ApiUrls.apiHost);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new ConsumptionRecordAdapter(R.layout.consumption_record_item);
        // The header reuses the item layout with a rounded top background, so it sits as a top cap
        // above the rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.consumption_record_item, null);
        RelativeLayout rootLayout = headerView.findViewById(R.id.root);
        rootLayout.setBackgroundResource(R.drawable.corner_1ed8c0_topleft_topright_8);
        adapter.addHeaderView(headerView);
        CommonUtils.setMargins(adapter.getHeaderLayout(), CommonUtils.dip2px(this, 15), CommonUtils.dip2px(this, 10), CommonUtils.dip2px(this, 15), 0);
        // Hidden at first; onSuccess shows it when a non-empty list arrives.
        adapter.getHeaderLayout().setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
    }

    private void loadRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("cardUserId", cardUserId);
        map.put("uid", uid);
        cardApi.getCardUsedRecordList(map, new HttpResultObserver<BaseModel<List<CardUsageRecord>>>() {
            @Override
            protected void onFailure(String errorMsg) {
                // Responses for a finishing or destroyed screen are ignored so its views are not
                // touched.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Ends the swipe spinner as well as the dialog, since the load may have been
                // started by either initData or a pull.
                refreshLayout.setRefreshing(false);
                ToastUtils.showToast(ConsumptionRecordActivity.this, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CardUsageRecord>> response) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                refreshLayout.setRefreshing(false);
                // The empty view is hidden first and shown again by showEmptyState only when the
                // result is empty.
                emptyLayout.setVisibility(View.GONE);

                // records is replaced by the response list, not appended to.
                records = response.getResult();
                if (TextFormatUtils.listIsNotEmpty(records)) {
                    adapter.getHeaderLayout().setVisibility(View.VISIBLE);
                    adapter.setNewData(records);
                } else {
                    showEmptyState();
                }
            }
        });

    }

    private void showEmptyState() {
        // Passing null clears the rows shown by the adapter.
        adapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("暂无消费记录");
    }

    @Override
    public void initData() {
        super.initData();
        findViews();
        super.initToolbar(this, "消费记录");
        // The empty-state image is loaded from a remote address, with a placeholder resource shown
        // meanwhile.
        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.placeholder_2, emptyIcon);
        if (getIntent().getStringExtra("cardUserId") != null) {
            cardUserId = getIntent().getStringExtra("cardUserId");
        } else {
            cardUserId = "";
        }
        if (getIntent().getStringExtra("uid") != null) {
            uid = getIntent().getStringExtra("uid");
        } else {
            uid = "";
        }
        initRecyclerView();
        progressDialog.show();
        loadRecords();
    }

}
