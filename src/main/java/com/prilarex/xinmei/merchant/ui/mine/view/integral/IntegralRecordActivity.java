/*
 * Lists points records eight per page, either for the current employee (intent flag 0) or for a
 * user given by the "uid" extra. initData reads the extras and stored ids, shows the balance,
 * builds the adapter and requests page 1. The adapter's load-more callback increments pageNum and
 * calls loadRecords again, and each successful page is appended to the shared records list before
 * it is handed to the adapter. Item child clicks either expand or collapse a record's details or,
 * in employee mode, open the matching order screen.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.RecyclerListBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.adapter.IntegralRecordAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.CheckOrderDetailActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.ScoreRecord;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 积分记录
 */
public class IntegralRecordActivity extends BaseActivity<RecyclerListBinding2> {

    TextView scoreText, hintText;

    LinearLayout emptyLayout;
    /**
     * pageNum is 1-based; loadNextPage raises it before a request and a failed request lowers it
     * again. queryType comes from the "flag" extra.
     */
    private int pageNum = 1, queryType;
    RecyclerView recyclerView;
    private List<ScoreRecord> records;
    ImageView iconImage;
    private IntegralRecordAdapter recordAdapter;
    private String userId, storeId;

    /**
     * 获取积分数据
     */
    private void loadRecords() {
        // Only the first page shows the blocking dialog; later pages use the adapter's load-more
        // footer.
        if (pageNum == 1)
            progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // Mode 0 queries by the stored craftsman id, any other mode by the uid extra.
        if (queryType == 0) {
            params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        } else {
            params.put("uid", userId);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", 8);
        // The filter key depends on the mode and is always sent empty.
        params.put(queryType == 0 ? "type" : "searchStatus", "");
        new MerchantApi(ApiUrls.apiHost).getScoreList(queryType, params, new HttpResultObserver<BaseModel<List<ScoreRecord>>>() {
            @Override
            protected void onFailure(String msg) {
                // Example: loading page 3 fails, so pageNum goes back to 2 and the next load-more
                // asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    recordAdapter.loadMoreFail();
                }
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(IntegralRecordActivity.this, msg, 2);
                }
            }

            @Override
            protected void onSuccess(BaseModel<List<ScoreRecord>> listBaseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    List<ScoreRecord> tempRecords = listBaseModel.getResult();
                    if (TextFormatUtils.listIsNotEmpty(tempRecords)) {
                        if (pageNum == 1) {
                            // A first page replaces earlier contents instead of appending to them.
                            if (records.size() > 0)
                                records.clear();
                            scoreText.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                        records.addAll(tempRecords);
                        recordAdapter.setNewData(records);
                        // A page shorter than pageSize 8 is the last one. For example, 5 rows
                        // calls loadMoreEnd and stops further requests, while exactly 8 rows
                        // allows one more request, which may come back empty and end in the else
                        // branch.
                        if (tempRecords.size() < 8)
                            recordAdapter.loadMoreEnd();
                        else recordAdapter.loadMoreComplete();
                    } else {
                        // An empty first page hides the count and shows the empty view; an empty
                        // later page only ends paging.
                        scoreText.setVisibility(pageNum == 1 ? View.GONE : View.VISIBLE);
                        emptyLayout.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                        recordAdapter.loadMoreEnd();
                    }
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            }
        });
    }

    private void bindViews() {
        recyclerView = binding.list;
        scoreText = binding.countText;
        emptyLayout = binding.includedBar.emptyLayout;
        iconImage = binding.includedBar.emptyImage;
        hintText = binding.includedBar.emptyText;
        // Stays hidden until a first page comes back empty.
        emptyLayout.setVisibility(View.GONE);

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setupRecycler() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter gets queryType as well, so rows can differ between the two modes.
        recordAdapter = new IntegralRecordAdapter(R.layout.item_integral_record, queryType);
        recyclerView.setAdapter(recordAdapter);
        recordAdapter.setEnableLoadMore(true);
        // Fires when the list is scrolled to its end, until loadMoreEnd is called.
        recordAdapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recordAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void loadNextPage() {
        pageNum++;
        loadRecords();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TextView tipText = view.findViewById(R.id.tip_text);
        // Views are looked up by adapter position and may be null, for example when the row is not
        // on screen; a null time view ends the handling.
        TextView moreText = (TextView) recordAdapter.getViewByPosition(recyclerView, position, R.id.more_text);
        TextView timeText = (TextView) recordAdapter.getViewByPosition(recyclerView, position, R.id.tv_time);
        if (timeText == null)
            return;
        switch (view.getId()) {
            case R.id.tip_text:
                if (moreText == null)
                    return;
                Drawable drawable;
                // Toggles the row. Visible details become hidden and the time is shown bare;
                // hidden details become visible and the time gets a prefix string. The arrow icon
                // changes with each state.
                if (moreText.getVisibility() == View.VISIBLE) {
                    timeText.setText(records.get(position).getCreateTime());
                    moreText.setVisibility(View.GONE);
                    drawable = getResources().getDrawable(R.mipmap.drawable_00a9);
                } else {
                    timeText.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.time_text_text_02ce), records.get(position).getCreateTime()));
                    moreText.setVisibility(View.VISIBLE);
                    drawable = getResources().getDrawable(R.mipmap.drawable_0070);
                }
                // setCompoundDrawables draws nothing without bounds: the width is fixed at 10dp
                // and the height is the drawable's minimum height.
                drawable.setBounds(0, 0, CommonUtils.dip2px(this, 10), drawable.getMinimumHeight());
                tipText.setCompoundDrawables(null, null, drawable, null);
                tipText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 10));
                break;
            case R.id.rl_record_entry:
                // Only employee records open an order; in the other mode the tap does nothing.
                if (queryType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("openType", 2);
                    intent.putExtra("type", records.get(position).getSource());
                    intent.putExtra("orderId", records.get(position).getSourceId());
                    intent.putExtra("integral", CommonUtils.getFloatValue(records.get(position).getScore()));
                    // Source 0 opens CheckOrderDetailActivity, and any other source opens
                    // MineOrderDetailsActivity, which reads the same "orderId" extra.
                    Class<?> clz = records.get(position).getSource() == 0 ? CheckOrderDetailActivity.class : MineOrderDetailsActivity.class;
                    intent.setClass(this, clz);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "积分");
        hintText.setText(getResources().getString(R.string.hint_text_text_0335));
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, iconImage);
        queryType = getIntent().getIntExtra("flag", 0);
        // Missing extras and preferences become "" so the request parameters hold no null.
        userId = getIntent().getStringExtra("uid") != null ? getIntent().getStringExtra("uid") : "";
        storeId = PreferenceUtils.getString("storeId") != null ? PreferenceUtils.getString("storeId") : "";
        // Employee mode shows the stored balance; otherwise the "score" extra is shown, or "" if
        // it is absent.
        String score = queryType == 0 ? PreferenceUtils.getString("score") : getIntent().getStringExtra("score") != null ? getIntent().getStringExtra("score") : "";
        scoreText.setText(String.format("积分：%s", score));
        // records must exist before setupRecycler and loadRecords, because the callbacks and click
        // handler index into it.
        records = new ArrayList<>();
        setupRecycler();

        //获取积分数据
        loadRecords();
    }

}
