/*
 * Shows a customer's reference hairstyle history as a paged list, six items per page, with an
 * empty placeholder. onCreate binds the views and indents the list, builds the adapter around the
 * activity's own hairstyles list, and requests page 1. Later pages are requested by the adapter's
 * load-more callback. Each response either replaces the list (first page) or appends to it, then
 * tells the adapter whether more pages may follow. onDestroy dismisses the progress dialog if it
 * is still showing.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.ui.order.adapter.ReferenceHairHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReferencePhotoHistoryActivity extends BaseActivity<MerchantOrderBinding> {



    ImageView avatar;
    LinearLayout emptyView;
    RecyclerView recyclerView;
    TextView titleText;

    private String customerId;
    private int pageNum = 0;
    /**
     * The adapter is built on this same instance, so it is only cleared or appended to and never
     * reassigned; notifyDataSetChanged then refreshes the view.
     */
    private final List<CustomerHairstylesBean> hairstyles = new ArrayList<>();
    private ReferenceHairHistoryAdapter historyAdapter;

    /** 加载发型历史 */
    private void loadHairHistory() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        object.put("uid", customerId);
        // Pre-incremented, so the first call sends page 1; failure rolls it back.
        object.put("pageNum", ++pageNum);
        object.put("pageSize", 6);
        MerchantApi walletApi = new MerchantApi(ApiUrls.API_HOST);
        walletApi.queryCusHairList(object, new HttpResultObserver<BaseModel<List<CustomerHairstylesBean>>>() {

            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // After the rollback, a value above 0 means an earlier page is loaded. A failed
                // page 3 leaves pageNum at 2 and marks load-more failed, while a failed first page
                // leaves 0 and only shows the toast.
                pageNum--;
                if (pageNum > 0) {
                    historyAdapter.loadMoreFail();
                }
                ToastUtils.showToast(ReferencePhotoHistoryActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CustomerHairstylesBean>> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                List<CustomerHairstylesBean> resultBean = baseModel.getResult();
                if (resultBean != null) {
                    if (pageNum == 1) {
                        hairstyles.clear();
                        // Load-more is enabled only when the first page is full, so 5 results
                        // disable it and 6 keep it on.
                        historyAdapter.setEnableLoadMore(resultBean.size()>=6);
                    } else {
                        // A non-empty later page always marks load-more complete; paging ends only
                        // when a later page comes back empty.
                        if (resultBean.size() == 0) {
                            historyAdapter.loadMoreEnd();
                        } else {
                            historyAdapter.loadMoreComplete();
                        }
                    }
                    hairstyles.addAll(resultBean);
                    historyAdapter.notifyDataSetChanged();
                    // The placeholder shows only for an empty first page.
                    emptyView.setVisibility(pageNum == 1 && resultBean.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A null result shows the placeholder on the first page and ends load-more on
                    // later pages.
                    emptyView.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                    if (pageNum > 1) {
                        historyAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    private void bindViewsAndLayout() {
        RecyclerView listView = recyclerView=binding.recyclerView;
        avatar=binding.footer.avatar;
        titleText= binding.footer.titleText;
        emptyView=binding.footer.emptyView;
        // The cast requires the list's parent to be a RelativeLayout; the list gets 15 dp of
        // margin on the left and right.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        int margin = CommonUtils.dip2px(this, 15.0F);
        layoutParams.setMargins(margin, 0, margin, 0);
        recyclerView.setLayoutParams(layoutParams);
    }

    private void setupViews() {
        customerId = getIntent().getStringExtra("uid");
        titleText.setText("暂无历史发型");
        ImageUtils.setIcon(this, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",R.drawable.placeholder_00d3,avatar);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        historyAdapter = new ReferenceHairHistoryAdapter(hairstyles);
        // Each load-more request from the adapter calls loadHairHistory, which advances pageNum.
        historyAdapter.setOnLoadMoreListener(() -> loadHairHistory(), recyclerView);
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * Binding must come before setupViews, which writes into titleText and avatar and attaches the
     * adapter to recyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(this, getString(R.string.toolbar_title_0096));
        bindViewsAndLayout();
        setupViews();
        loadHairHistory();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here, because a response arriving after this point returns early
        // without dismissing it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
