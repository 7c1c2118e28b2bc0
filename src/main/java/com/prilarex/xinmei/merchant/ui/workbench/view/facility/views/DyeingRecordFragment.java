/*
 * Shows a paged list of one customer's dye records, loaded the first time the fragment is lazily
 * loaded. onLazyLoad reads the uid argument and binds the views. It then installs an adapter over
 * the shared records list and calls onRefresh for page 1. Reaching the end of the list calls
 * loadNextPage, and the presenter's answer arrives in getCustomerDyeSucc or getCustomerDyeFail.
 * pageNo is the shared cursor: refresh resets it to 1, load-more raises it before the request, and
 * a failed load-more lowers it again.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListPageBinding2;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorExecuteActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.DyeingRecordListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.CustomerDyeRecordPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.util.ArrayList;
import java.util.List;

public class DyeingRecordFragment extends BasePresenterFragment<ListPageBinding2, CustomerDyeRecordPresenter>
        implements DyeingRecordView {

    RecyclerView recyclerView;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * The adapter is built over this exact list instance, so the list must exist before
     * initAdapter runs and is later changed in place with clear and addAll, never reassigned.
     */
    private List<DyeRecordPage.DyeRecord> records;
    private int pageNo = 1;

    private String uid;
    private DyeingRecordListAdapter.DyeingRecordAdapter dyeingRecordAdapter;

    /**
     * Stores the customer uid under "uid", which onLazyLoad reads back; a fragment made with the
     * bare constructor has no arguments, so uid stays null.
     */
    public static DyeingRecordFragment newInstance(String uid) {
        DyeingRecordFragment fragment = new DyeingRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DyeingRecordFragment() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Must run first, because the steps below use emptyImage, emptyText and recyclerView,
        // which are only assigned in initViews.
        initViews();

        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }

        // Created before initAdapter so that the adapter and this fragment share one list object.
        records = new ArrayList<>();
        ImageUtils.setIcon(activity,
                "http://static.example/images/empty_record.png",
                R.drawable.ic_shop_empty, emptyImage);
        emptyText.setText("无染发记录");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        initAdapter();
        onRefresh();
    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        emptyImage = binding.includeTitleBar.emptyImage;
        emptyText = binding.includeTitleBar.emptyText;
        emptyLayout = binding.includeTitleBar.emptyLayout;

        // Replaces the placeholder's layout params so it spans the full width, wraps its height
        // and sits 50dp below the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        int margin = CommonUtils.dip2px(activity, 50.0F);
        params.setMargins(0, margin, 0, 0);
        emptyLayout.setLayoutParams(params);
    }

    private void initAdapter() {
        dyeingRecordAdapter = new DyeingRecordListAdapter.DyeingRecordAdapter(records);
        // BaseQuickAdapter shows its loading footer once load-more fires, until the result
        // callbacks call loadMoreComplete, loadMoreEnd or loadMoreFail.
        dyeingRecordAdapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, recyclerView);
        dyeingRecordAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onItemClick(baseQuickAdapter, view, position);
        });

        recyclerView.setAdapter(dyeingRecordAdapter);
    }

    private void loadNextPage() {
        // Raised before the request so that the success callback sees a page above 1 and appends
        // rather than replaces; getCustomerDyeFail lowers it again on failure.
        pageNo += 1;
        presenter.getCustomerDyeRecord(pageNo, uid);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position indexes records directly, which holds because the adapter is backed by that
        // list. Only the first colour entry decides where a tap goes, and a record without colour
        // entries ignores the tap.
        List<DyeRecordPage.DyeRecord.DyeColorRecord> dyeColorRecords = records.get(position).getDyeColorRecordVOS();
        if (TextFormatUtils.listIsNotEmpty(dyeColorRecords)) {
            DyeRecordPage.DyeRecord.DyeColorRecord dyeColorRecord = dyeColorRecords.get(0);
            // An isSingle of 1 opens the screen with the colour's id, icon and name; any other
            // value passes the entry's uid instead.
            if (dyeColorRecord.getIsSingle().intValue() == 1) {
                MixColorExecuteActivity.go(activity, dyeColorRecord.getOrderId(),
                        dyeColorRecord.getColorId(), dyeColorRecord.getIcon(), dyeColorRecord.getColorName());
            } else {
                MixColorExecuteActivity.go(activity, dyeColorRecord.getOrderId(), dyeColorRecord.getUid());
            }
        }
    }

    @Override
    public void getCustomerDyeSucc(List<DyeRecordPage.DyeRecord> dyeRecords) {
        loadingDialog.dismiss();
        emptyLayout.setVisibility(View.GONE);
        // On a non-empty first page, old rows are cleared and load-more is enabled only for at
        // least 8 records; for example, 5 records means no further page is requested. On later
        // pages the loading footer is just closed. The new records are appended in both cases.
        if (TextFormatUtils.listIsNotEmpty(dyeRecords)) {
            if (pageNo == 1) {
                records.clear();
                dyeingRecordAdapter.notifyDataSetChanged();
                dyeingRecordAdapter.setEnableLoadMore(dyeRecords.size() >= 8 ? true : false);
            } else {
                dyeingRecordAdapter.loadMoreComplete();
            }

            records.addAll(dyeRecords);
            dyeingRecordAdapter.notifyDataSetChanged();
        } else {
            // An empty first page shows the placeholder, and an empty later page tells the adapter
            // there is no more data, so it stops asking.
            if (pageNo == 1) {
                records.clear();
                dyeingRecordAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                dyeingRecordAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getCustomerDyeFail(String msg) {
        loadingDialog.dismiss();
        // Only a failed load-more lowers pageNo, so a retry asks for the same page again; a failed
        // first page leaves pageNo at 1. The toast is shown in both cases.
        if (pageNo > 1) {
            pageNo -= 1;
            dyeingRecordAdapter.loadMoreFail();
        }
        ToastUtils.showToast(activity, msg, 2);
    }

    /**
     * The loading dialog shown here is dismissed by whichever result callback runs.
     */
    public void onRefresh() {
        pageNo = 1;
        loadingDialog.show();
        presenter.getCustomerDyeRecord(pageNo, uid);
    }

    @Override
    public CustomerDyeRecordPresenter initPresener() {
        return new CustomerDyeRecordPresenter();
    }
}
