/*
 * Lists a store's SMS recharge records page by page, eight per page. initData requests page 1 for
 * the stored store id. Each success appends rows and tells the adapter whether more pages may
 * follow. Scrolling to the end calls loadNextData for the next page, and a failed later page rolls
 * pageIndex back so the next load asks for that page again.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.adapter.SMSPayRecordAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.model.RechargeRecord;
import com.prilarex.xinmei.merchant.ui.workbench.view.presenter.RechargeRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class SMSPayRecordActivity extends BaseMvpActivity<MerchantOrderBinding,
    RechargeRecordPresenter> implements SmsPayRecordView {

    RecyclerView recyclerView;
    ImageView iconView;
    TextView emptyText;
    LinearLayout emptyLayout;
    //充值记录适配器
    private SMSPayRecordAdapter adapter;
    //充值记录集合
    private List<RechargeRecord> records;
    /**
     * Page number starting at 1. It is the only way getRecordSucc can tell whether a result
     * belongs to the first page.
     */
    private int pageIndex = 1;
    private String storeId;

    private void bindViews() {
        recyclerView = binding.recyclerView;
        iconView = binding.footer.iconView;
        emptyText = binding.footer.noRecordText;
        emptyLayout = binding.footer.emptyLayout;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // 设置适配器
        adapter = new SMSPayRecordAdapter(R.layout.adapter_sms_pay_record_item);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);//开启自动加载功能
        // 上拉加载回调
        adapter.setOnLoadMoreListener(() -> loadNextData(), recyclerView);

    }

    /**
     * 上拉加载下一页数据，当前每页显示8条数据
     * */
    private void loadNextData() {
        // Because the counter advances before the request, getRecordFail has to undo it. The page
        // size 8 here must match the below-8 check in getRecordSucc.
        pageIndex ++;
        presenter.getStoreMsgRechargeRecord(pageIndex,8,storeId);
    }

    @Override
    protected RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, "充值记录");
        emptyText.setText(getString(R.string.text_no_sms_record));
        ImageUtils.setIcon(this,"http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",R.drawable.ic_default_empty,iconView);

        initRecyclerView();
        records = new ArrayList<>();
        storeId = PreferenceUtils.getString("storeId");
        progressDialog.show();
        presenter.getStoreMsgRechargeRecord(pageIndex,8,storeId);
    }

    @Override
    public void getRecordSucc(List<RechargeRecord> rechargeRecords) {
        if(TextFormatUtils.listIsNotEmpty(rechargeRecords)){
            // Only the first page clears old rows and hides the empty view.
            if(pageIndex == 1){
                if(records.size()>0){
                    records.clear();
                }
                emptyLayout.setVisibility(View.GONE);
            }
            records.addAll(rechargeRecords);
            adapter.setNewData(records);
            // A short page marks the end. For example, 5 records stops load-more, while exactly 8
            // allows another request, which may come back empty and end there.
            if(rechargeRecords.size()<8){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
        }else{
            // An empty first page shows the empty view. An empty later page only ends loading and
            // keeps the current rows.
            emptyLayout.setVisibility(pageIndex==1?View.VISIBLE:View.GONE);
            adapter.loadMoreEnd();
        }
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void getRecordFail(String msg) {
        progressDialog.dismiss();
        // For example, if page 3 fails, pageIndex returns to 2 and loadMoreFail lets the user
        // retry, which asks for page 3 again. A failed first page has nothing to roll back.
        if(pageIndex > 1){
            pageIndex --;
            adapter.loadMoreFail();
        }
        ToastUtils.showToast(this,msg,2);
    }
}
