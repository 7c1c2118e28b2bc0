/*
 * Renders condition groups for choosing target users, one row per LabelGroup. Each row holds a
 * nested list of categories, and each category holds a four-column grid of selectable tags.
 * convert turns a group's content into CustomerBean categories with LabelsBean tags, all
 * unselected, and binds them through the inner RelevanceAdapter. The inner adapter swaps in the
 * category with the same id from the users list when one exists, so earlier selections reappear.
 * Tag clicks go to the hosting RelevanceUserActivity. The clear methods act only on the inner
 * adapter created most recently.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.RelevanceUserActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.CustomerBean;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.LabelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>优惠券创建使用条件 tab 选择 </p>
 */
public class NewRelevanceUserAdapter extends BaseCompatAdapter<LabelGroup, BaseViewHolder> {

    /**
     * Categories holding saved selections. The list is passed to each inner adapter created in
     * convert and replaced by setNewDataReloadPage.
     */
    private List<CustomerBean> users;
    /**
     * Overwritten on every convert call, so it refers to the inner adapter of the row bound last.
     */
    private RelevanceAdapter relevanceAdapter;

    /**
     * Instantiates a new Relevance user adapter.
     *
     * @param layoutResId the layout res id
     */
    public NewRelevanceUserAdapter(int layoutResId, List<CustomerBean> users) {
        super(layoutResId);
        this.users = users;
    }
    @Override
    protected void convert(BaseViewHolder helper, LabelGroup item) {
        int layoutPosition = helper.getLayoutPosition(); //下标
        RelativeLayout relLayout = helper.getView(R.id.rel_layout);
        RecyclerView recycleView = helper.getView(R.id.recycle_view);
        // The row at layout position 1 gets the colored background; every other row gets the
        // transparent one.
        relLayout.setBackgroundResource(layoutPosition == 1 ?  R.drawable.conditions_color_shape : R.drawable.conditions_trans_shape);
        recycleView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // A new inner adapter is created on every bind and holds the users list current at that
        // moment.
        relevanceAdapter = new RelevanceAdapter(R.layout.item_relevance_users_layout, users);
        recycleView.setAdapter(relevanceAdapter);
        // Categories are rebuilt from the group's content on every bind, so their tags start
        // unselected. Restored selections come from the users list inside the inner adapter.
        relevanceAdapter.setNewData(buildCategories(item.getContentList()));
    }

    private List<CustomerBean> buildCategories(List<LabelGroup.LabelItem> content){
        List<CustomerBean> tagCategories = new ArrayList<>();
        // Builds one category per LabelItem, using its id and its key as the title. For example,
        // an item with three values yields one category with three tags.
        for (int i = 0; i < content.size(); i++) {
            List<LabelsBean> tabContent = new ArrayList<>();
            for (int j = 0; j < content.get(i).getValueList().size(); j++) {
                tabContent.add(buildLabel(content.get(i).getValueList().get(j),content.get(i).getId()));
            }
            tagCategories.add(buildCategory(content.get(i).getId(), content.get(i).getKey(), tabContent));
        }
        return tagCategories;
    }

    private CustomerBean buildCategory(String id, String title, List<LabelsBean> tabContent){
        CustomerBean category = new CustomerBean();
        category.setId(id);
        category.setTitle(title);
        category.setTabContent(tabContent);
        return category;
    }

    /**
     * Copies the display text, range bounds, value and custom flag. The tag id is the owning
     * item's id rather than a per-value id, so all tags in one category share it.
     */
    private LabelsBean buildLabel(LabelGroup.LabelItem.LabelValue labels, String key){
        LabelsBean labelsBean = new LabelsBean();
        labelsBean.setLabelName(labels.getShowValue());
        labelsBean.setMaxValue(labels.getMaxValue());
        labelsBean.setMinValue(labels.getMinValue());
        labelsBean.setValue(labels.getValue());
        labelsBean.setCustom(labels.getCustom());
        labelsBean.setId(key);
        labelsBean.setIsSelected(false);
        return labelsBean;
    }

    /**
     * Does nothing when no row has been bound yet.
     */
    public void cleanAppointDatas(boolean cleanDayPrice, boolean cleanCount) {
        if (null != relevanceAdapter) {
            relevanceAdapter.cleanAppointDatas(cleanDayPrice, cleanCount);
        }
    }

    public void cleanSelectDatas(boolean userSelect) {
        if (null != relevanceAdapter) {
            relevanceAdapter.cleanSelectDatas(userSelect);
        }
    }

    /**
     * Replaces the list and redraws. Each rebind then creates inner adapters over the new list.
     */
    public NewRelevanceUserAdapter setNewDataReloadPage(List<CustomerBean> dataList) {
        this.users = dataList;
        notifyDataSetChanged();
        return this;
    }

    /**
     * The type Relevance adapter.
     */
    public class RelevanceAdapter extends BaseCompatAdapter<CustomerBean, BaseViewHolder> {

        /**
         * Saved categories looked up by id in convert. A match replaces the freshly built item.
         */
        private List<CustomerBean> users;
        private boolean cleanDayPrice;
        private boolean cleanCount;
        /**
         * When true, saved categories are skipped, so rows show the freshly built tags without
         * prior selections.
         */
        private boolean cleanSelect;

        /**
         * Instantiates a new Relevance adapter.
         *
         * @param layoutResId the layout res id
         */
        public RelevanceAdapter(int layoutResId, List<CustomerBean> users) {
            super(layoutResId);
            this.users = users;
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerBean item) {
            RecyclerView labelListView = helper.getView(R.id.label_recycle_view);
            View viewLine = helper.getView(R.id.view_line);
            helper.setText(R.id.tv_title, item.getTitle());
            // The divider is hidden only under the last row.
            viewLine.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // Linear scan by id; if several saved categories share an id, the last one wins. The
            // swapped-in object is the saved one, so later selection changes modify it directly.
            if(TextFormatUtils.listIsNotEmpty(this.users) && !cleanSelect){
                for (int k = 0; k < this.users.size(); k++) {
                    if(this.users.get(k).getId().equals(item.getId())){
                        item = this.users.get(k);
                    }
                }
            }
            // Clearing affects only categories with the ids day, avgPrice or count, setting
            // isSelected to false on their tags. The flags stay set until changed, so every rebind
            // clears these tags again.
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
            // Turns off nested scrolling for the inner grid so the enclosing list handles
            // scrolling.
            labelListView.setNestedScrollingEnabled(false);
            TagSelectAdapter tagSelectAdapter = new TagSelectAdapter(mContext, true, false);
            labelListView.setAdapter(tagSelectAdapter);
            tagSelectAdapter.setViewItemPage(false);
            tagSelectAdapter.setTagDatas(item.getTabContent());
            // The lambda needs an effectively final copy because item may have been reassigned
            // above.
            CustomerBean finalItem = item;
            tagSelectAdapter.setOnItemClickListener((view, viewType, tagName) -> onItemClick(tagSelectAdapter, finalItem, view, viewType, tagName));
        }

        /**
         * The hosting context must be a RelevanceUserActivity, or the cast throws. The activity
         * receives the tag adapter, the category and the view type; view and tagName are not
         * passed on.
         */
        private void onItemClick(TagSelectAdapter tagSelectAdapter, CustomerBean tagCategory, View view, int viewType, String tagName) {
            if (null == mContext) {
                return;
            }
            ((RelevanceUserActivity) mContext).relevanceUser(tagSelectAdapter, tagCategory, viewType);
        }


        /**
         * Both flags persist, and they take effect on the redraw triggered here.
         */
        public void cleanAppointDatas(boolean cleanDayPrice, boolean cleanCount) {
            this.cleanDayPrice = cleanDayPrice;
            this.cleanCount = cleanCount;
            notifyDataSetChanged();
        }

        public void cleanSelectDatas(boolean userSelect) {
            this.cleanSelect = userSelect;
            notifyDataSetChanged();
        }
    }

}
