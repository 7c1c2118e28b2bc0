/*
 * Binds ServiceOrderStats.Detail rows into a card-style list, using the mode field (set through
 * setNewView) to choose between two layouts of the same row view. Mode 1 shows the user nickname,
 * an optional rework label, paid and list prices, the date and the joined service item names. Mode
 * 2 shows the remark, the amount and a date whose width and alignment depend on the percent type.
 * In every mode the status text, tag icon and position-based background, margins and divider are
 * applied afterwards. Because mode starts at 0, rows bound before setNewView skip both mode
 * branches and get only that shared styling.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.mine_performance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;

import java.text.MessageFormat;
import java.util.List;

/**
 * 描述：《我的业绩》 Adapter
 */
public class MinePerformanceAdapter extends BaseCompatAdapter<ServiceOrderStats.Detail, BaseViewHolder> {

    private Context context;
    /**
     * 1 selects the performance layout and 2 the detail layout; any other value, including the
     * default 0, skips the mode-specific binding.
     */
    private int mode;

    public MinePerformanceAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void convert(BaseViewHolder holder, ServiceOrderStats.Detail item) {
        // The layout position is compared against the data size at the end of convert to pick
        // first, last or middle card styling.
        int position = holder.getLayoutPosition();
        RelativeLayout layout = holder.getView(R.id.layout);
        View line = holder.getView(R.id.line);
        TextView tvNames = holder.getView(R.id.tv_names);
        FrameLayout layoutServiceItem = holder.getView(R.id.layout_service_item);
        TextView tvSourceType = holder.getView(R.id.tv_source_type);
        ImageView ivTag = holder.getView(R.id.iv_tag);
        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // The price view is hidden on every bind, in both modes.
        tvPrice.setVisibility(View.GONE);
        // 1、业绩 2、明细
        if (mode == 1) {
            if (!TextUtils.isEmpty(item.getUserNickname())) {
                holder.setText(R.id.tv_title, item.getUserNickname());
            } else {
                holder.setText(R.id.tv_title, "--");
            }
            // 来源类型 1：重修单
            if ("1".equals(item.getSourceType())) {
                tvSourceType.setVisibility(View.VISIBLE);
                tvSourceType.setText("重修单");
            } else {
                tvSourceType.setVisibility(View.GONE);
            }
            // 业绩金额
            holder.setText(R.id.tv_num, MessageFormat.format("实付：¥{0}", CommonUtils.getFloatValue(item.getAchAmount()))).setVisible(R.id.tv_num, true);
            // price
            TextView tvRemark = holder.getView(R.id.tv_remark);
            // Mode 1 shrinks the remark view to 12dp and reuses it to show the list price rather
            // than a remark.
            tvRemark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            tvRemark.setText(MessageFormat.format("售价：¥{0}", CommonUtils.getFloatValue(item.getOriginAmount())));
            // 日期
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                // Every hyphen in the create time is replaced with a dot; a null or empty time
                // clears the date text.
                holder.setText(R.id.tv_date, item.getCreateTime().replace("-", "."));
            } else {
                holder.setText(R.id.tv_date, "");
            }
            // 服务项目
            List<String> listItemNames = item.getItemNames();
            // A null or empty item-name list hides both the name text and its surrounding
            // container.
            if (TextFormatUtils.listIsNotEmpty(listItemNames)) {
                // Names are joined with "、" and no trailing separator, so ["A","B","C"] becomes
                // "A、B、C", and a single name is shown unchanged.
                String names = "";
                for (int i = 0; i < listItemNames.size(); i++) {
                    if (i == listItemNames.size() - 1) {
                        names += listItemNames.get(i);
                    } else {
                        names += listItemNames.get(i) + "、";
                    }
                }
                tvNames.setText(names);
                tvNames.setVisibility(View.VISIBLE);
                layoutServiceItem.setVisibility(View.VISIBLE);
            } else {
                tvNames.setVisibility(View.GONE);
                layoutServiceItem.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            holder.setText(R.id.tv_title, item.getRemark());
            tvSourceType.setVisibility(View.GONE);
            // The amount is turned into a string with String.valueOf, passed to
            // CommonUtils.getDecimal2PointValue for formatting, and prefixed with ¥.
            holder.setText(R.id.tv_remark, MessageFormat.format("¥{0}", CommonUtils.getDecimal2PointValue(String.valueOf(item.getAmount()))));
            tvNames.setVisibility(View.GONE);
            layoutServiceItem.setVisibility(View.GONE);
            // 日期
            TextView tvDate = holder.getView(R.id.tv_date);
            ViewGroup.LayoutParams layoutParams = tvDate.getLayoutParams();
            // Percent type 3 makes the date wrap its content; every other type makes it fill the
            // parent width. The params are written back so the change takes effect.
            layoutParams.width = item.getPercentType() == 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            tvDate.setLayoutParams(layoutParams);
            // Percent type 3 pairs right alignment with the wrapped width; other types align left
            // across the full width.
            tvDate.setGravity(item.getPercentType() == 3 ? Gravity.RIGHT : Gravity.LEFT);
            if (!TextUtils.isEmpty(item.getCreateTime())) {
                tvDate.setText(item.getCreateTime().replace("-", "."));
            } else {
                tvDate.setText("");
            }
        }
        // 状态
        if (!TextUtils.isEmpty(item.getStateName())) {
            // A non-empty status name shows the status view; an empty or null name hides it.
            tvState.setText(item.getStateName());
            tvState.setVisibility(View.VISIBLE);
        } else {
            tvState.setVisibility(View.GONE);
        }
        // tag
        if (item.getTag() != null) {
            // Any non-null tag other than 0 or 1 keeps the cash icon; 0 selects gain and 1 selects
            // consume.
            int drawable = R.mipmap.ic_cash;
            if (item.getTag() == 0) {
                drawable = R.mipmap.ic_gain;
            } else if (item.getTag() == 1) {
                drawable = R.mipmap.ic_consume;
            }
            ivTag.setImageResource(drawable);
        } else {
            // A null tag clears the image, so a recycled row does not keep the previous row's
            // icon.
            ivTag.setImageDrawable(null);
        }
        // The cast requires the row's layout view to carry RecyclerView.LayoutParams, meaning it
        // is the item's root view inside the RecyclerView.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // 按位置设置背景和外边距
        int marginLr = CommonUtils.dip2px(context, 15f);
        int marginTopBottom = CommonUtils.dip2px(context, 10f);
        // The first row gets the top background and top margin. In a one-item list, position 0
        // takes this branch, so that row never receives the bottom styling.
        if (position == 0) {
            layout.setBackgroundResource(R.drawable.ic_item_top);
            lp.setMargins(marginLr, marginTopBottom, marginLr, 0);
            line.setVisibility(View.VISIBLE);
        } else if (position == this.getData().size() - 1) {
            layout.setBackgroundResource(R.drawable.ic_item_bottom);
            lp.setMargins(marginLr, 0, marginLr, marginTopBottom);
            // INVISIBLE hides the last row's divider while keeping its space in the layout.
            line.setVisibility(View.INVISIBLE);
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            lp.setMargins(marginLr, 0, marginLr, 0);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates straight to the base adapter; convert uses it to find the last position.
     */
    @Override
    public List<ServiceOrderStats.Detail> getData() {
        return super.getData();
    }

    // 1、业绩 2、明细
    public void setNewView(int mode) {
        // This only stores the mode; rows reflect the new value when they are next bound.
        this.mode = mode;
    }
}
