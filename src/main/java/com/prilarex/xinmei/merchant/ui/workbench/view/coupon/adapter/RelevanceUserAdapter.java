/*
 * Lists CustomerBean categories, each as a title above a four-column grid of selectable tags. Each
 * category is replaced by the saved one with the same id from the users list, so earlier
 * selections show. cleanAppointDatas unselects the tags of the day, avgPrice and count categories.
 * cleanSelectDatas makes binding ignore saved categories. Tag clicks are forwarded to the hosting
 * RelevanceUserActivity.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.RelevanceUserActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;

import java.util.List;

/**
 * <p>优惠券创建使用条件 tab 选择 </p>
 */
public class RelevanceUserAdapter extends BaseCompatAdapter<CustomerBean, BaseViewHolder> {

    /**
     * Saved categories matched by id. The list is only read in convert.
     */
    private List<CustomerBean> users;
    private boolean cleanDayPrice;
    private boolean cleanCount;
    /**
     * Read in convert. Unlike cleanAppointDatas, setting it triggers no redraw, so it applies only
     * when rows are next bound.
     */
    private boolean cleanSelect;

    /**
     * Instantiates a new Relevance user adapter.
     *
     * @param layoutResId the layout res id
     */
    public RelevanceUserAdapter(int layoutResId, List<CustomerBean> users) {
        super(layoutResId);
        this.users = users;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean item) {
        RecyclerView labelListView = helper.getView(R.id.label_recycle_view);
        helper.setText(R.id.tv_title, item.getTitle());
        // Linear match by id; with duplicate ids, the last saved entry wins.
        if(TextFormatUtils.listIsNotEmpty(this.users) && !cleanSelect){
            for (int k = 0; k < this.users.size(); k++) {
                if(this.users.get(k).getId().equals(item.getId())){
                    item = this.users.get(k);
                }
            }
        }
        // Unselecting changes the tag objects in place, and these may be the saved ones, so the
        // cleared state remains after the flags are turned off.
        if (cleanDayPrice && (item.getId().equals("day") || item.getId().equals("avgPrice"))) {
            for (int j = 0; j < item.getTabContent().size(); j++) {
                item.getTabContent().get(j).setIsSelected(false);
            }
        }
        if (cleanCount && item.getId().equals("count")) {
            for (int j = 0; j < item.getTabContent().size(); j++) {
                item.getTabContent().get(j).setIsSelected(false);
            }
        }
        labelListView.setLayoutManager(new MyGridLayoutManager(mContext, 4));
        TagSelectAdapter tagSelectAdapter = new TagSelectAdapter(mContext, true, false);
        labelListView.setAdapter(tagSelectAdapter);
        tagSelectAdapter.setViewItemPage(false);
        tagSelectAdapter.setTagDatas(item.getTabContent());
        CustomerBean finalItem = item;
        // The lambda captures the final copy, which is the saved category when one matched, so the
        // activity receives the object whose tags are shown.
        tagSelectAdapter.setOnItemClickListener((view, viewType, tagName) -> onItemClick(tagSelectAdapter, finalItem, view, viewType, tagName));
    }


    /**
     * mContext must be a RelevanceUserActivity, or the cast throws. view and tagName are not
     * passed on.
     */
    private void onItemClick(TagSelectAdapter tagSelectAdapter, CustomerBean tagCategory, View view, int viewType, String tagName) {
        if (null == mContext) {
            return;
        }
        ((RelevanceUserActivity) mContext).relevanceUser(tagSelectAdapter, tagCategory, viewType);
    }

    public void cleanAppointDatas(boolean cleanDayPrice, boolean cleanCount) {
        this.cleanDayPrice = cleanDayPrice;
        this.cleanCount = cleanCount;
        notifyDataSetChanged();
    }

    public void cleanSelectDatas(boolean userSelect) {
        this.cleanSelect = userSelect;
    }
}
