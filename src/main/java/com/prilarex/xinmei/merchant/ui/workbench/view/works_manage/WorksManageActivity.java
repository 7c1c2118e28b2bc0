/*
 * Lists works page by page through the presenter. Two buttons open the editor for a new picture or
 * video work, and tapping an item opens its detail page. pageNum is the shared cursor:
 * loadNextPage advances it, onFail rolls a later page back, and a refresh broadcast resets it to
 * 1. Page 1 replaces the list and later pages append to it. The refresh receiver is registered in
 * initData and unregistered in onDestroy.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ActivityWorksManageBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter.WorksManageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter.OpusListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.OpusListView;

import java.util.List;

/**
 * 作品管理页面
 */
public class WorksManageActivity extends BaseMvpActivity<ActivityWorksManageBinding, OpusListPresenter> implements OpusListView {
    private LinearLayout emptyView;
    private WorksManageAdapter adapter;
    /**
     * Page to request next. A value of 1 means a fresh load that shows the progress dialog and
     * replaces the list.
     */
    private int pageNum = 1;
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The detail page sends this after a delete, and restarting at page 1 rebuilds the
            // whole list.
            pageNum = 1;
            loadWorks();
        }
    };

    @Override
    protected OpusListPresenter createPresenter() {
        return new OpusListPresenter();
    }

    @Override
    public void initData() {
        initViews();
        initToolbar(this, "作品管理");
        loadWorks();
        registerReceiver(refreshReceiver, new IntentFilter("prilarex.xinmei.refresh.works"));
    }

    private void loadWorks() {
        // Only a first-page load blocks with the dialog, while later pages rely on the adapter's
        // load-more footer.
        if (pageNum == 1) progressDialog.show();
        presenter.getWorksList(pageNum);
    }

    private void initViews() {
        emptyView = viewBinding.includeEmpty.emptyView;
        viewBinding.includeEmpty.emptyText.setText("暂无作品");
        ImageUtils.setIcon(this, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3,
                viewBinding.includeEmpty.emptyIcon);
        emptyView.setVisibility(View.GONE);
        viewBinding.firstButton.setOnClickListener(this);
        viewBinding.secondButton.setOnClickListener(this);
        RecyclerView recyclerView = viewBinding.recyclerView;
        adapter = new WorksManageAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        // Scrolling near the end of the list calls loadNextPage through the adapter.
        adapter.setOnLoadMoreListener(this::loadNextPage, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Opus item = this.adapter.getItem(position);
        if (item != null) {
            startActivity(new Intent(this, WorksDetailActivity.class).putExtra("id", item.getId()));
        }
    }

    private void loadNextPage() {
        pageNum++;
        loadWorks();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps in quick succession are dropped so the editor does not open twice.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (v.getId() == R.id.first_button) {//添加图片作品
            startActivity(new Intent(this, EditWorksActivity.class).putExtra("type", 0));
        } else {//添加视频作品
            startActivity(new Intent(this, EditWorksActivity.class).putExtra("type", 1));
        }
    }

    @Override
    public void onFail(String message) {
        progressDialog.dismiss();
        // A failed later page rolls pageNum back so the next load-more asks for the same page. For
        // example, if page 3 fails, pageNum returns to 2 and the retry requests 3 again.
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
        ToastUtils.showToast(this, message);
    }

    @Override
    public void getWorksListSuccess(int requestPage, List<Opus> data) {
        // A later page that answers after a refresh went back to page 1 is dropped.
        if (requestPage != pageNum) return;
        progressDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(data)) {
            if (pageNum == 1) {
                emptyView.setVisibility(View.GONE);
                // Clearing before adding makes page 1 replace the earlier list rather than extend
                // it.
                adapter.setNewData(null);
            }
            // A page with at least 8 items keeps load-more on. A page of 5 items turns it off, so
            // no further page is requested.
            adapter.setEnableLoadMore(data.size() >= 8);
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            if (pageNum == 1) {
                emptyView.setVisibility(View.VISIBLE);
                adapter.setNewData(null);
            } else {
                // An empty later page marks the end of the list.
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the receiver does not outlive the activity.
        unregisterReceiver(refreshReceiver);
    }
}
