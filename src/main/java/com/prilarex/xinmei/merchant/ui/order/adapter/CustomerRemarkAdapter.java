/*
 * Shows remark categories, each as a title over a two-column grid of tags. Before binding, a
 * category is swapped for the matching entry in the remarks list given to the constructor. A tag
 * tap is passed to the hosting CustomerRemarkActivity through addRemark with that entry and the
 * tag position.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerRemarkActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.List;

public class CustomerRemarkAdapter extends BaseCompatAdapter<CustomerBean, BaseViewHolder> {

    /**
     * Entries matched by id against each bound category; when null or empty, the category is shown
     * as given.
     */
    private List<CustomerBean> remarks;

    public CustomerRemarkAdapter(int layoutResId, List<CustomerBean> list) {
        super(layoutResId);
        this.remarks = list;
    }

    private void onRemarkItemClick(CustomerBean remarkBean, View view, int position, String remarkItem) {
        if (mContext == null) return;
        ((CustomerRemarkActivity) mContext).addRemark(remarkBean, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        RecyclerView rvTag = helper.getView(R.id.rvRemarkTag);
        helper.setText(R.id.labelView, item.getTitle());
        // prefer the already selected remark with the same id
        if (TextFormatUtils.listIsNotEmpty(remarks)) {
            // Every entry is checked, so if several share the id the last one wins.
            for (int i = 0; i < remarks.size(); i++) {
                if (remarks.get(i).getId().equals(item.getId())) {
                    item = remarks.get(i);
                }
            }
        }

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 2);
        rvTag.setLayoutManager(layoutManager);
        TagSelectAdapter tagAdapter = new TagSelectAdapter(mContext, false,true);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setViewItemPage(false);
        tagAdapter.setTagDatas(item.getTabContent());
        // The lambda needs an effectively final reference because item was reassigned above.
        CustomerBean finalItem = item;
        tagAdapter.setOnItemClickListener((view, position, remarkItem) -> onRemarkItemClick(finalItem, view, position, remarkItem));
    }
}
