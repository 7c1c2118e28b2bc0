/*
 * Loads a customer's service records from the server one page at a time and shows them in a list,
 * with an empty placeholder when there are none. initData binds the views, wires the layout
 * manager, adapter and scroll listener, then requests the first page. When scrolling stops on the
 * adapter's last item while the footer is shown, the scroll listener asks for the next page. The
 * canLoad flag is false while a request is in flight; it gates further page loads and makes the
 * list swallow touches. pageNum is advanced before each request and rolled back on failure.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.CusHisOrderAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.DailyOrderInfo;

import java.util.List;

public class CusHisServiceActivity extends BaseActivity<MerchantOrderBinding> {


    ImageView avatar;
    LinearLayout emptyView;
    RecyclerView recyclerView;
    TextView titleText;

    private MyLinearLayoutManager layoutManager;
    private CusHisOrderAdapter orderAdapter;
    /**
     * Starts at 0 and is pre-incremented when a request is built, so the first request asks for
     * page 1.
     */
    private int pageNum = 0;
    private String customerId;
    /**
     * Shared by the scroll listener, the touch handler and the response callbacks; a failed or
     * successful response always sets it back to true.
     */
    private boolean canLoad=true;


    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll step and read only once the list goes idle.
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Fires only when the final adapter item is visible and the footer is on; for
                // example, with 9 items the last visible position must be 8.
                if (((lastVisiblePosition + 1) == orderAdapter.getItemCount()
                        && orderAdapter.isShowFooter())) {
                    // When the adapter reports no more data, reaching the end does not request
                    // another page.
                    if (!orderAdapter.isNodata()) {
                        Logger.e("加载更多 ...");
                        if (canLoad){
                            loadServiceRecords();
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    };


    private void loadServiceRecords() {
        canLoad = false;
        progressDialog.show();
        JSONObject object = new JSONObject();
        object.put("uid", customerId);
        // With pageNum at 0 this sends 1; the value is kept so the callbacks can tell the first
        // page from later ones.
        object.put("pageNum", ++pageNum);
        object.put("pageSize", 8);
        MerchantApi orderApi = new MerchantApi(ApiUrls.API_HOST);
        orderApi.queryCusServiceRecord(object,  new HttpResultObserver<BaseModel<List<DailyOrderInfo>>>() {
            @Override
            protected void onFailure(String msg) {
                // Drops the response if the activity is going away, so views and the dialog are
                // not touched after that.
                if (isFinishing() || isDestroyed()) return;
                canLoad=true;
                // Undoes the pre-increment, so the next scroll to the end asks for the same page
                // again.
                pageNum--;
                progressDialog.dismiss();
                ToastUtils.showToast(CusHisServiceActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<DailyOrderInfo>> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                canLoad=true;
                progressDialog.dismiss();
                List<DailyOrderInfo> resultBean = baseModel.getResult();
                if (resultBean != null) {
                    // The footer is first turned off, then re-enabled only in the cases below.
                    orderAdapter.setShowFooter(false, true);
                    if (pageNum == 1) {
                        orderAdapter.historyList.clear();
                        // A short first page shows the footer only when it has more than one
                        // record; 4 records give setShowFooter(true, true), and 1 record gives
                        // (false, false).
                        if (resultBean.size()<6){
                            orderAdapter.setShowFooter(resultBean.size()>1,
                                    resultBean.size()>1);
                        }
                    } else {
                        // An empty later page turns the footer back on.
                        if (resultBean.size() == 0) {
                            orderAdapter.setShowFooter(true, true);
                        }
                    }
                    // New records are appended to the adapter's own list, and that same list is
                    // handed back to refresh the adapter.
                    orderAdapter.historyList.addAll(resultBean);
                    orderAdapter.setFileHistoryList(orderAdapter.historyList);
                    // The placeholder shows only when the first page came back empty; later empty
                    // pages leave the list as it is.
                    emptyView.setVisibility(pageNum == 1 && resultBean.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    emptyView.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, getString(R.string.toolbar_title_041b));
        titleText.setText(R.string.title_text_text_0330);
        customerId = getIntent().getStringExtra("uid");
        ImageUtils.setIcon(this, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",R.drawable.placeholder_00d3,avatar);
        recyclerView.setHasFixedSize(true);
        layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        orderAdapter = new CusHisOrderAdapter(this, customerId);
        recyclerView.setAdapter(orderAdapter);
        recyclerView.addOnScrollListener(scrollListener);
        // While a page is loading, returning true consumes every touch on the list.
        recyclerView.setOnTouchListener((v, event) -> shouldBlockTouch(v,event));// 加载中时拦截触摸
        loadServiceRecords();

    }
    private boolean shouldBlockTouch(View v, MotionEvent event) {
        return !canLoad;
    }

/**
 * Maps the binding's list and footer widgets to the fields used by the rest of the activity; it
 * must run before any of them is used.
 */
private void bindViews() {
        recyclerView=((MerchantOrderBinding)binding).recyclerView;
        avatar=((MerchantOrderBinding)binding).footer.avatar;
        titleText=((MerchantOrderBinding)binding).footer.titleText;
        emptyView=((MerchantOrderBinding)binding).footer.emptyView;
}
}
