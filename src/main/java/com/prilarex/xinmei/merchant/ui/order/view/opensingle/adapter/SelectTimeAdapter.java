/*
 * Renders a list of time-period groups, each row a card with a period icon chosen from the group's
 * type and a nested four-column grid of that group's time labels. The card shape depends on the
 * row's position. The first row gets a top-rounded background and a top margin, the last gets a
 * bottom-rounded one and a bottom margin, and middle rows are plain white, so consecutive rows
 * read as one card. Every bind builds a fresh inner adapter over the group's own label list. A
 * tapped label's id is passed to the OnSelectTimeListener unless the label is flagged as
 * unclickable.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.model.LabelGroup;

import java.util.List;

public class SelectTimeAdapter extends BaseCompatAdapter<LabelGroup, BaseViewHolder> {


    /**
     * May be null; onItemClick checks it, so without a listener label taps do nothing.
     */
    private final OnSelectTimeListener listener;

    public SelectTimeAdapter(int layoutResId , OnSelectTimeListener listener) {
       super(layoutResId);
        this.listener = listener;
    }


    public interface OnSelectTimeListener {
        void onClickSelectTimeListener(String id);
    }



    @Override
    protected void convert(BaseViewHolder helper, LabelGroup labelGroup) {

        // The layout position drives the first/middle/last styling below. With a single item,
        // position 0 takes the first branch, so that card gets top corners and only a top margin;
        // the last-row branch is never reached.
        int position = helper.getLayoutPosition();
        ImageView ivTimePeriodsStatus = helper.getView(R.id.iv_time_periods_status);

        final RecyclerView rvLabels = helper.getView(R.id.rv_labels);

        RelativeLayout rlLabels = helper.getView(R.id.rl_labels);
        // The cast only holds while rl_labels is the row's root view placed directly in the
        // RecyclerView; any other parent type makes it throw ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)rlLabels.getLayoutParams();
        // dp values are converted to pixels: 15 dp for the side margins and 10 dp for the outer
        // top or bottom margin.
        int marginLeft = CommonUtils.dip2px(mContext, 15.0f);
        int marginTop = CommonUtils.dip2px(mContext, 10.0f);

        // Every branch sets all four margins and a background because view holders are recycled. A
        // holder that once showed the first row would otherwise keep its top margin and corners.
        if (position == 0) {
            rlLabels.setBackgroundResource(R.drawable.top_corner_white_item_bg);
            layoutParams.setMargins(marginLeft, marginTop, marginLeft, 0);
        } else if (position == getItemCount() - 1) {
            rlLabels.setBackgroundResource(R.drawable.bottom_corner_white_item_bg);
            layoutParams.setMargins(marginLeft, 0, marginLeft, marginTop);
        } else {
            rlLabels.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
        }

        // Registers these child views so taps on them reach this adapter's item-child click
        // listener, separate from the label taps handled below.
        helper.addOnClickListener(R.id.ll_select_service_time_tab);
        helper.addOnClickListener(R.id.rv_labels);

        int type = labelGroup.getType();
        // Only types 0, 1 and 2 set an image; any other type leaves the view showing whatever it
        // last displayed.
        if (type == 0) {
            ivTimePeriodsStatus.setImageResource(R.drawable.time_period_morning);
        }else if (type == 1) {
            ivTimePeriodsStatus.setImageResource(R.drawable.time_period_afternoon);
        }else if (type == 2) {
            ivTimePeriodsStatus.setImageResource(R.drawable.time_period_night);
        }
        // A new layout manager and adapter are created on every bind, so the nested grid is
        // rebuilt whenever the row rebinds.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mContext, 4);
        List<LabelsBean> labels = labelGroup.getList();
        rvLabels.setLayoutManager(gridLayoutManager);
        BaseCompatAdapter labelsAdapter = new BaseCompatAdapter<LabelsBean, BaseViewHolder>(R.layout.item_call_number_label, labels){
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists", "ResourceType"})
            @Override
            protected void convert(BaseViewHolder helper, LabelsBean item) {
                TextView tvItemLabels = helper.getView(R.id.tv_item_labels);
                // The unclickable flag is checked before the selected flag, so an unclickable
                // label gets the fixed style whatever its selection state.
                if (item.getCantClickBtn()) {
                    tvItemLabels.setText(item.getLabelName() + "\n" +"不可预约");

                    // A new rounded drawable with 3 dp corners is built for each unclickable label
                    // instead of using a drawable resource.
                    GradientDrawable background = new GradientDrawable();
                    background.setCornerRadius(CommonUtils.dip2px(mContext,3.0f));
                    background.setColor(Color.parseColor("#CCCCCC"));
                    tvItemLabels.setBackground(background);
                    tvItemLabels.setTextColor(Color.WHITE);
                } else {
                    boolean selected = item.isIsSelected();
                    if (selected) {
                        // Text colour, text and background are all set in both branches so a
                        // recycled label view carries nothing over from its previous state.
                        tvItemLabels.setTextColor(mContext.getResources().getColorStateList(R.color.white));
                        tvItemLabels.setText(item.getLabelName());
                        tvItemLabels.setBackgroundResource(R.drawable.iv_tag_list_select);
                    } else {
                        tvItemLabels.setTextColor(mContext.getResources().getColorStateList(R.drawable.text_color_label_normal));
                        tvItemLabels.setText(item.getLabelName());
                        tvItemLabels.setBackgroundResource(R.drawable.iv_tag_list_unselect);
                    }
                }

            }
        };
        // The click is resolved against this group's own list, so labelPosition indexes labels, not
        // the outer groups.
        labelsAdapter.setOnItemClickListener((adapter, view, labelPosition) -> onItemClick(labels,adapter, view, labelPosition));
        rvLabels.setAdapter(labelsAdapter);
    }

    /**
     * position indexes the group's labels list. Unclickable labels are filtered here as well as
     * styled, so they never reach the listener even though the inner adapter still reports the
     * tap.
     */
    private void onItemClick( List<LabelsBean> labels,  BaseQuickAdapter adapter, View view, int position) {
        LabelsBean labelsBean = labels.get(position);
        if (listener != null && !labelsBean.getCantClickBtn() ) {
            listener.onClickSelectTimeListener(labelsBean.getId());
        }
    }

}
