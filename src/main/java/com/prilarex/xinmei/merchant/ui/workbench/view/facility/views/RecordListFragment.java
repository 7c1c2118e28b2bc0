/*
 * Shows a paged, filterable list of record pages: dye records when the flag is 0, colour records
 * for any other flag, each kind with its own adapter over one shared list. initData reads the flag
 * and device code, picks the adapter and starts page 1 through onRefresh. searchCondition replaces
 * the filters and refreshes. Every request goes through loadRecords, which builds the device and
 * craftsman lists and fills in default dates. Results arrive in dyeOrderRecordsSucc or
 * dyeOrderRecordsFail, which route each call to the adapter that recordType selected.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListPageBinding2;
import com.prilarex.xinmei.merchant.common.base.BasePresenterFragment;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.ColourRecordListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.DyeingRecordListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.dye.DyeOrderRecordsPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.util.ArrayList;
import java.util.List;

public class RecordListFragment extends BasePresenterFragment<ListPageBinding2, DyeOrderRecordsPresenter>
        implements DyeOrderRecordsView {

    RecyclerView recyclerView;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Each element is a page object holding its own records. Both adapters are built over this
     * instance, so after initData it is only cleared and appended, never reassigned.
     */
    private List<DyeRecordPage> records;
    /**
     * recordType picks dye records (0) or colour records (any other value) and stays fixed after
     * initData; pageNo is the 1-based page cursor.
     */
    private int recordType, pageNo = 1;

    /**
     * Filters set by searchCondition. loadRecords drops an empty deviceCode or craftsmanFilter and
     * replaces empty dates with defaults; keyword and colourName are passed as they are.
     */
    private String keyword, craftsmanFilter, deviceCode, colourName, startDate, endDate;
    private DyeingRecordListAdapter dyeingAdapter;
    private ColourRecordListAdapter colourAdapter;

    /**
     * Stores the record kind under "flag" and the device code under "deviceCode"; initData reads
     * both, and a missing flag counts as 0.
     */
    public static RecordListFragment newInstance(int flag, String deviceCode) {
        RecordListFragment fragment = new RecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("deviceCode", deviceCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecordListFragment() {
    }

    @Override
    protected void initData() {
        // Views are bound first because the placeholder and recycler setup below use them.
        initViews();
        if (getArguments() != null) {
            recordType = getArguments().getInt("flag", 0);
            deviceCode = getArguments().getString("deviceCode");
        }
        records = new ArrayList<>();
        ImageUtils.setIcon(activity,
                "http://static.example/images/empty_record.png",
                R.drawable.ic_shop_empty, emptyImage);
        // The placeholder text depends on recordType, so the flag has to be read before this line.
        emptyText.setText(recordType == 0 ? "无染发记录" : "无调色记录");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
        // Only one adapter is ever created and the other field stays null, which is why every
        // later adapter call sits behind the same recordType test.
        if (recordType == 0)
            initDyeingAdapter();
        else
            initColourAdapter();
        onRefresh();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();

    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        emptyImage = binding.includeTitleBar.emptyImage;
        emptyText = binding.includeTitleBar.emptyText;
        emptyLayout = binding.includeTitleBar.emptyLayout;
    }

    private void initColourAdapter() {
        colourAdapter = new ColourRecordListAdapter(records);
        colourAdapter.setOnLoadMoreListener(() -> {
            loadMoreColour();
        }, recyclerView);
        recyclerView.setAdapter(colourAdapter);
    }

    private void initDyeingAdapter() {
        dyeingAdapter = new DyeingRecordListAdapter(records);
        dyeingAdapter.setOnLoadMoreListener(() -> {
            loadMoreDyeing();
        }, recyclerView);
        recyclerView.setAdapter(dyeingAdapter);
    }

    /**
     * Both load-more paths raise the cursor before requesting, so the success handler treats the
     * answer as a later page; a failed request lowers it again.
     */
    private void loadMoreColour() {
        pageNo += 1;
        loadRecords();
    }

    private void loadMoreDyeing() {
        pageNo += 1;
        loadRecords();
    }

    private void loadRecords() {
        // With no device code the list stays empty, and the request is not limited to one device.
        List<String> deviceCodes = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceCode))
            deviceCodes.add(deviceCode);

        // An explicit craftsmanFilter wins; otherwise the stored craftsmanId is used when the
        // stored roleType is not -1; with neither, the list stays empty.
        List<String> uids = new ArrayList<>();
        if (!TextUtils.isEmpty(craftsmanFilter))
            uids.add(craftsmanFilter);
        else if (PreferenceUtils.getInt("roleType") != -1)
            uids.add(PreferenceUtils.getString("craftsmanId"));

        // 默认查询最近30天
        if (TextUtils.isEmpty(startDate))
            startDate = DateTimeUtils.plusDay(-30, DateTimeUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd");
        // Defaults are written back into the fields, so later pages and refreshes reuse the same
        // range until searchCondition supplies new dates.
        if (TextUtils.isEmpty(endDate))
            endDate = DateTimeUtils.getCurrentTime("yyyy-MM-dd");

        // recordType + 1 sends 1 for dye records and, for example, 2 for flag 1. The colour-name
        // filter is sent only for colour records and is an empty string for dye records.
        presenter.dyeOrderRecords(deviceCodes, pageNo, recordType + 1, keyword, uids,
                recordType == 0 ? "" : colourName, startDate, endDate);
    }

    @Override
    public void dyeOrderRecordsSucc(List<DyeRecordPage> dyeRecordPages) {
        loadingDialog.dismiss();
        emptyLayout.setVisibility(View.GONE);
        if (TextFormatUtils.listIsNotEmpty(dyeRecordPages)) {
            if (pageNo == 1) {
                records.clear();
                // Load-more depends on the individual records summed across all returned page
                // objects, not on how many page objects arrived. Two pages of 6 and 5 records give
                // 11 and enable load-more; a single page of 9 does not.
                int recordCount = 0;
                for (int i = 0; i < dyeRecordPages.size(); i++) {
                    if (TextFormatUtils.listIsNotEmpty(dyeRecordPages.get(i).getRecords())) {
                        recordCount += dyeRecordPages.get(i).getRecords().size();
                    }
                }

                if (recordType == 0) {
                    dyeingAdapter.notifyDataSetChanged();
                    Log.d("api---", "num:" + recordCount);
                    dyeingAdapter.setEnableLoadMore(recordCount >= 10 ? true : false);
                } else {
                    colourAdapter.notifyDataSetChanged();
                    colourAdapter.setEnableLoadMore(recordCount >= 10 ? true : false);
                }
            } else {
                // A later page only closes the loading footer here; its pages are appended below.
                if (recordType == 0)
                    dyeingAdapter.loadMoreComplete();
                else
                    colourAdapter.loadMoreComplete();
            }

            // Appended after the branch, so after page 1 the list holds only the new pages, and
            // after later pages they follow the existing ones.
            records.addAll(dyeRecordPages);
            if (recordType == 0)
                dyeingAdapter.notifyDataSetChanged();
            else
                colourAdapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the list and shows the placeholder, while an empty later
            // page tells the active adapter there is no more data.
            if (pageNo == 1) {
                records.clear();
                if (recordType == 0)
                    dyeingAdapter.notifyDataSetChanged();
                else
                    colourAdapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                if (recordType == 0)
                    dyeingAdapter.loadMoreEnd();
                else
                    colourAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void dyeOrderRecordsFail(String msg) {
        loadingDialog.dismiss();
        // Only a failed load-more lowers pageNo and marks the footer failed, so a retry asks for
        // the same page; the message is shown in both cases.
        if (pageNo > 1) {
            pageNo -= 1;
            if (recordType == 0)
                dyeingAdapter.loadMoreFail();
            else
                colourAdapter.loadMoreFail();
        }
        ToastUtils.showToast(activity, msg, 2);
    }

    /**
     * The loading dialog shown here is dismissed by whichever result callback runs.
     */
    public void onRefresh() {
        pageNo = 1;
        loadingDialog.show();
        loadRecords();
    }

    /**
     * Replaces every filter at once, even with null or empty values, and reloads from page 1.
     * Passing empty dates makes loadRecords fall back to the default range again.
     */
    public void searchCondition(String keyword, String craftsmanFilter, String deviceCode,
                                String colourName, String startDate, String endDate) {
        this.keyword = keyword;
        this.craftsmanFilter = craftsmanFilter;
        this.deviceCode = deviceCode;
        this.colourName = colourName;
        this.startDate = startDate;
        this.endDate = endDate;
        onRefresh();
    }

    @Override
    public DyeOrderRecordsPresenter initPresener() {
        return new DyeOrderRecordsPresenter();
    }
}
