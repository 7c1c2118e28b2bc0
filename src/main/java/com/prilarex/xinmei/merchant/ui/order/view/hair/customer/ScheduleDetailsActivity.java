/*
 * Shows an order's progress as a vertical list of stages, built from a CustomerFileNewBean passed
 * in the data extra. initData copies each stage's time from that bean into new CustomerFileNewBean
 * rows and hands them to ScheduleDetailsAdapter. The user-confirmed stage is built and then
 * dropped, leaving three rows: registered, submitted to hospital, settled.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.RecyclerPageBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.ScheduleDetailsAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.hair.m.CustomerFileNewBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailsActivity extends BaseActivity<RecyclerPageBinding2> {

    @Override
    public void initData() {
        super.initData();
        RecyclerView recyclerView = binding.footerLayout;
        initToolbar(this, getString(R.string.label_hair_record));
        // The data extra must be present, because its getters are called below without a null
        // check.
        CustomerFileNewBean data = (CustomerFileNewBean) getIntent().getSerializableExtra("data");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.bottom_line));
        BaseQuickAdapter<CustomerFileNewBean, BaseViewHolder> mAdapter = new ScheduleDetailsAdapter(R.layout.recycler_layout_schedule_details);
        recyclerView.setAdapter(mAdapter);
        List<CustomerFileNewBean> newBeans = new ArrayList<>();
        // The index selects the stage: 0 registered, 1 user confirmed, 2 submitted to hospital
        // with its memo, and 3 settled with images and memo.
        for (int i = 0; i < 4; i++) {
            CustomerFileNewBean newBean = new CustomerFileNewBean();
            if (i == 0) {
                newBean.setCommonName("已登记");
                // An empty time gives an empty string instead of a label with nothing after it, so
                // a stage not yet reached has no time text.
                newBean.setCommonTime(TextUtils.isEmpty(data.getCreateTime()) ? "" :
                        "登记时间：" + data.getCreateTime());
            } else if (i == 1) {
                newBean.setCommonName("用户已确认");
                newBean.setCommonTime(TextUtils.isEmpty(data.getAffirmTime()) ? "" :
                        "确认时间：" + data.getAffirmTime());
            } else if (i == 2) {
                newBean.setCommonName("已提交医院跟进");
                newBean.setCommonTime(TextUtils.isEmpty(data.getSubmitTime()) ? "" :
                        "提交时间：" + data.getSubmitTime());
                newBean.setSubmitMemo(data.getSubmitMemo());
            } else {
                newBean.setCommonName("已结算");
                newBean.setCommonTime(TextUtils.isEmpty(data.getSettlementTime()) ? "" :
                        "结算时间：" + data.getSettlementTime());
                newBean.setImages(data.getSettlementPic());
                newBean.setSettlementMemo(data.getSettlementMemo());
            }
            // Filtering by display name drops the confirmation row, leaving three rows in the
            // order of stages 0, 2 and 3. Renaming that label would bring the row back.
            if (!newBean.getCommonName().equals("用户已确认")) {
                newBeans.add(newBean);
            }
        }
        mAdapter.setNewData(newBeans);
    }
}
