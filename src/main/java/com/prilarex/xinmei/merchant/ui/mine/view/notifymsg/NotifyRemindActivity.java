/*
 * Paged detail list of notices for one notice type, which the caller passes in the "type" intent
 * extra. initData picks the toolbar title for types 0 to 6, sets up an adapter with load-more, and
 * fetches page 1. Each load-more raises pageNum and fetches the next page of 8. Results build up
 * in msgList, and that same list is handed to the adapter, so item positions index msgList
 * directly. Every successful load broadcasts the refresh action that makes NewsActivity reload its
 * summary, and tapping an item opens another screen chosen by the item's own type.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.notifymsg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.adapter.NotifyDetailsAdapter;
import com.prilarex.xinmei.merchant.ui.mine.view.MineClassesActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifyMessage;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类公告明细
 */

public class NotifyRemindActivity extends BaseActivity<MerchantOrderBinding> {

    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView emptyText;

    /**
     * Sent to the server as "type" and also used to choose the toolbar title; it stays 0 when no
     * type is given.
     */
    private int selectedType = 0;
    /**
     * One-based page counter. It is raised before each next-page request and lowered again if that
     * request fails.
     */
    private int pageNum = 1;

    private List<NotifyMessage> msgList;
    private NotifyDetailsAdapter detailAdapter;
    
    @Override
    public void initData() {
        super.initData();
        bindViews();
        emptyText.setText(getResources().getString(R.string.empty_text_text_0338));
        ImageUtils.setIcon(this,"http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3,iconView);
        // An extra of -1 becomes 0, and a missing extra already reads as 0. Any other value passes
        // through unchanged; for example 9 stays 9, which hits the default branch and sets no
        // title.
        selectedType = getIntent().getIntExtra("type",0) != -1 ?
                getIntent().getIntExtra("type",0) : 0;
        // Created before any load, so addAll and onItemClick never meet a null list.
        msgList = new ArrayList<>();
        // toolbar title by notice type
        switch (selectedType){
            case 0:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_0256));
                break;
            case 1:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_01df));
                break;
            case 2:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_0342));
                break;
            case 3:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_03f8));
                break;
            case 4:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_03a4));
                break;
            case 5:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_039d));
                break;
            case 6:
                super.initToolbar(this,getResources().getString(R.string.toolbar_title_0214));
                break;
            default:break;
        }
        initRecycler();
        // The dialog is shown only for the first load, yet the success and failure handlers
        // dismiss it after every page.
        progressDialog.show();
        loadMsgDetails();
    }

    private void bindViews() {
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.iconView;
        emptyText = binding.footer.emptyText;
    }

    /**
     * 列表
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        detailAdapter = new NotifyDetailsAdapter(R.layout.item_notify_details);
        recyclerView.setAdapter(detailAdapter);

        detailAdapter.setEnableLoadMore(true);
        detailAdapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter,view,position);
        });

    }

    /**
     * Raises the page before the request. onFailure lowers it again, so a retried load-more asks
     * for the same page.
     */
    private void loadNextPage() {
        pageNum++;
        loadMsgDetails();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getType returns a boxed value, and this check prevents an unboxing error. Types other
        // than 2, 3, 4 and 6, such as 0 or 5, do nothing when tapped.
        if (msgList.get(position).getType() != null){
            int type = msgList.get(position).getType();
            switch (type){
                case 2:
                    Intent workingIntent = new Intent(this, StaffSchedulingActivity.class);
                    workingIntent.putExtra("employeeId", msgList.get(position).getId());
                    workingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(workingIntent);
                    break;
                case 3:
                    MineClassesActivity.createMineClasses(this);
                    break;
                case 4:
                    // Only role types 0 and 2 open the mall; for any other role the tap is
                    // ignored.
                    int roleType = PreferenceUtils.getInt("roleType");
                    if (roleType == 0 || roleType == 2){
                        IntegralMallActivity.createIntegralMall(this);
                    }
                    break;
                case 6:
                    Intent couponIntent = new Intent(this, StoreCouponActivity.class);
                    couponIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(couponIntent);
                    break;
            }
        }
    }

    private void loadMsgDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        map.put("type", selectedType);
        map.put("pageNum", pageNum);
        // The page size must match the 8 in the end-of-data check below.
        map.put("pageSize", 8);
        new MerchantApi(ApiUrls.API_HOST).queryMsgDetailList(map, new HttpResultObserver<BaseModel<List<NotifyMessage>>>() {
            @Override
            protected void onSuccess(BaseModel<List<NotifyMessage>> result) {
                if (NotifyRemindActivity.this.isFinishing() || NotifyRemindActivity.this.isDestroyed()) {
                    return;
                }
                // Broadcast on every successful response, empty pages included.
                sendBroadcast(new Intent("prilarex.xinmei.reload.refresh.news"));

                List<NotifyMessage> response = result.getResult();
                if (TextFormatUtils.listIsNotEmpty(response)) {
                    emptyLayout.setVisibility(View.GONE);
                    // A page-1 response replaces what has been collected instead of adding to it,
                    // which prevents duplicate rows when page 1 is loaded again.
                    if (pageNum == 1 && msgList.size() > 0) {
                        msgList.clear();
                    }
                    msgList.addAll(response);
                    detailAdapter.setNewData(msgList);

                    // A short page ends paging. A page of 5 calls loadMoreEnd; a full page of 8
                    // calls loadMoreComplete, which allows another request. If there are exactly
                    // 16 items, page 3 comes back empty and ends paging in the else branch.
                    if (response.size() < 8) {
                        detailAdapter.loadMoreEnd();
                    } else {
                        detailAdapter.loadMoreComplete();
                    }
                } else {
                    // An empty first page shows the empty footer, while an empty later page keeps
                    // the rows already loaded and only stops paging.
                    emptyLayout.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                    detailAdapter.loadMoreEnd();
                }

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void onFailure(String error) {
                if (NotifyRemindActivity.this.isFinishing() || NotifyRemindActivity.this.isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // For a failed later page, the counter drops back; for example, a failure on page
                // 3 returns pageNum to 2, and loadMoreFail lets the user retry, which requests
                // page 3 again. A failed first page only shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    detailAdapter.loadMoreFail();
                }
                ToastUtils.showToast(NotifyRemindActivity.this, error, 2);
            }
        });
    }

}
