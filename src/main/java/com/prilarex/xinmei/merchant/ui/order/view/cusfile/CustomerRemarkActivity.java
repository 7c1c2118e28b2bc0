/*
 * Lets the user pick remark labels for a customer from a fixed local set and returns them to the
 * calling screen. initData builds three label groups in code and gives them to the adapter. When
 * the confirm button is tapped, submitRemarks collects the selected label names from those same
 * group objects. It joins them with commas, sets them as the "remark" result with RESULT_OK, and
 * finishes after a configured delay.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.CustomerRemarkAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerRemarkActivity extends BaseActivity<ListBinding> {


    TextView confirmButton;
    RecyclerView labelList;
    private List<CustomerBean> labelGroups;
    private CustomerRemarkAdapter remarkAdapter;


    /**
     * Each label starts unselected; every caller here passes an empty id.
     */
    private LabelsBean createLabel(String name, String id) {
        LabelsBean bean = new LabelsBean();
        bean.setLabelName(name);
        bean.setId(id);
        bean.setIsSelected(false);
        return bean;
    }

    /**
     * Walks the groups in order and, inside each group, the labels in order, so the result follows
     * display order; selecting "不喜欢说话" and "喜欢喝水" yields "不喜欢说话,喜欢喝水". With nothing selected, an
     * empty string is still returned with RESULT_OK.
     */
    private void submitRemarks() {
        StringBuilder tag = new StringBuilder();
        if (TextFormatUtils.listIsNotEmpty(labelGroups)) {
            for (int i = 0; i < labelGroups.size(); i++) {
                if (TextFormatUtils.listIsNotEmpty(labelGroups.get(i).getTabContent())) {
                    List<LabelsBean> labels = labelGroups.get(i).getTabContent();
                    for (int k = 0; k < labels.size(); k++) {
                        if (labels.get(k).getSelected()) {
                            // The first selected name starts the builder, so the joined string has
                            // no leading comma.
                            if (TextUtils.isEmpty(tag)) {
                                tag = new StringBuilder(labels.get(k).getLabelName());
                            } else {
                                tag.append(",").append(labels.get(k).getLabelName());
                            }
                        }
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("remark", tag.toString());
        setResult(RESULT_OK, intent);
        // The result is set at once, but finish runs only after AppConfig.delayMillis.
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);

    }

    private CustomerBean createGroup(String id, String title, List<LabelsBean> labels) {
        CustomerBean businessBean = new CustomerBean();
        businessBean.setId(id);
        businessBean.setTitle(title);
        businessBean.setTabContent(labels);
        return businessBean;
    }

    /**
     * Builds three groups with empty ids: 发型注意 with four labels, 服务注意 with four and 烫染注意 with two.
     */
    private List<CustomerBean> buildLabelGroups() {
        List<CustomerBean> models = new ArrayList<>();
        List<LabelsBean> labels;
        //发型
        labels = new ArrayList<>();
        labels.add(createLabel("刘海不过眉","" ));
        labels.add(createLabel("两边角不能太短","" ));
        labels.add(createLabel("不要用推剪","" ));
        labels.add(createLabel("头顶不能太薄","" ));
        models.add(createGroup("","发型注意",labels));
        //服务注意
        labels = new ArrayList<>();
        labels.add(createLabel("不喜欢说话", ""));
        labels.add(createLabel("及时清理脸上碎发","" ));
        labels.add(createLabel("喜欢被赞赏","" ));
        labels.add(createLabel("喜欢喝水","" ));
        models.add(createGroup("","服务注意",labels));

        //烫染注意
        labels = new ArrayList<>();
        labels.add(createLabel("注意药水品质", ""));
        labels.add(createLabel("烫染要求明确","" ));
        models.add(createGroup("","烫染注意",labels));

        return models;
    }

    private void bindViews() {
        confirmButton = binding.header.confirmButton;
        labelList = binding.list;
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "顾客备注");
        confirmButton.setText("确定");
        // The list created here is replaced a few lines below by the built groups.
        labelGroups = new ArrayList<>();
        MyLinearLayoutManager boxLayoutManager = new MyLinearLayoutManager(this);
        labelList.setLayoutManager(boxLayoutManager);
        // The adapter starts with no data and receives the groups through setNewData.
        remarkAdapter = new CustomerRemarkAdapter(R.layout.item_customer_remark, null);
        labelList.setAdapter(remarkAdapter);
        labelGroups =buildLabelGroups();
        // submitRemarks reads the selection flags from the list passed here.
        remarkAdapter.setNewData(labelGroups);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.confirmButton) {//提交
            submitRemarks();
        }
    }

    public void addRemark(CustomerBean group, int position) {}
}
