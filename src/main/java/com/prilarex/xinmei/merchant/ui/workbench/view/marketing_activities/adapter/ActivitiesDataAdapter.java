/*
 * Binds each marketing activity row in the data panel list: its status, price, a colored type tag
 * and two nested four-column grids of statistics, each grid backed by its own ItemDataAdapter
 * built from the activity's stat lists. convert sets the top-level texts and visibilities, then
 * calls the three bind helpers. Clicks on the row root and on the ad statistics view are
 * registered as child clicks on this adapter. Rows are recycled, so the helpers replace grid
 * decorations and adapters on each bind.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.GridSpacingItemDecoration;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.MarketingActivity;

import java.util.List;

/**
 * Description: 营销记录-数据面板列表数据
 */
public class ActivitiesDataAdapter extends BaseCompatAdapter<MarketingActivity, BaseViewHolder> {
    public ActivitiesDataAdapter() {
        super(R.layout.activity_my_statistics_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingActivity item) {
        // Status 2 reads as ended in gray, and any other status as ongoing in red. getType 1 is a
        // paid activity that shows its sell price, and any other getType shows the free label.
        // setGone with true makes a view visible. So the data block appears only for actType 0,
        // the share block only for actType 0 with share info, and the original price only for paid
        // activities.
        int type = item.getActType();
        int getType = item.getGetType();
        int status = item.getStatus();
        helper.setText(R.id.tv_item_name, item.getName())
                .setText(R.id.tv_act_status, status == 2 ? "已结束" : "进行中")
                .setTextColor(R.id.tv_act_status, status == 2 ? 0xFF999999 : 0xFFEE414E)
                .setText(R.id.tv_act_price, getType == 1 ? String.format("¥%s", CommonUtils.getFloatValue(item.getSellPrice())) : "免费领取")
                .setGone(R.id.ll_data, type == 0)
                .setGone(R.id.ll_share, type == 0 && item.getShareInfo() != null)
                .setGone(R.id.tv_original_price, getType == 1)
                .addOnClickListener(R.id.cl_root)
                .addOnClickListener(R.id.tv_ad_statistics);
        // The original price view is filled even when it is hidden. setFlags replaces the paint's
        // flags with strike-through plus anti-aliasing.
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        tvOriginalPrice.setText(String.format("¥%s", CommonUtils.getFloatValue(item.getOriginalPrice())));
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        bindActivityTypeTag(helper, item.getActType());
        bindOverallData(helper, item);
        bindShareData(helper, item);
    }

    private void bindOverallData(BaseViewHolder helper, MarketingActivity item) {
        // The row view is recycled, so decorations added by an earlier bind are removed before one
        // four-column, 14dp spacing decoration is added. A fresh ItemDataAdapter is made from the
        // overall stats on each bind.
        int itemSpace = CommonUtils.dip2px(mContext, 14); // 网格项间距
        RecyclerView rvOverallData = helper.getView(R.id.rv_overall_data);
        for (int i = 0; i < rvOverallData.getItemDecorationCount(); i++) {
            rvOverallData.removeItemDecorationAt(i);
        }
        rvOverallData.addItemDecoration(new GridSpacingItemDecoration(4, itemSpace, false, 0));
        rvOverallData.setAdapter(new ItemDataAdapter(item.getOverallData()));
    }

    private void bindShareData(BaseViewHolder helper, MarketingActivity item) {
        RecyclerView rvShareData = helper.getView(R.id.rv_share_data);
        // Follows the same rule as the share block in convert: only actType 0 with share info
        // shows the grid. Otherwise it is hidden and its adapter dropped, so stats from a
        // previously bound item do not linger.
        if (item.getActType() == 0 && item.getShareInfo() != null) {
            rvShareData.setVisibility(View.VISIBLE);
            int itemSpace = CommonUtils.dip2px(mContext, 14); // 网格项间距
            for (int i = 0; i < rvShareData.getItemDecorationCount(); i++) {
                rvShareData.removeItemDecorationAt(i);
            }
            rvShareData.addItemDecoration(new GridSpacingItemDecoration(4, itemSpace, false, 0));
            rvShareData.setAdapter(new ItemDataAdapter(item.getShareData()));
        } else {
            rvShareData.setVisibility(View.GONE);
            rvShareData.setAdapter(null);
        }
    }

    /**
     * Maps actType 0 to 3 to a label, a text color and a light fill on a 4dp rounded background.
     * For any other value only an unfilled rounded background is set, and the label text and color
     * are left as they were.
     */
    private void bindActivityTypeTag(BaseViewHolder helper, int type) {
        TextView tvTypeTag = helper.getView(R.id.tv_type);
        GradientDrawable typeBackground = new GradientDrawable();
        typeBackground.setCornerRadius(CommonUtils.dip2px(mContext, 4));
        switch (type) {
            case 0:
                tvTypeTag.setText("普通活动");
                tvTypeTag.setTextColor(0xFFEE414E);
                typeBackground.setColor(0xFFFDECED);
                break;
            case 1:
                tvTypeTag.setText("评价有礼");
                tvTypeTag.setTextColor(0xFF4F7FFF);
                typeBackground.setColor(0xFFEDF2FF);
                break;
            case 2:
                tvTypeTag.setText("生日有礼");
                tvTypeTag.setTextColor(0xFFFF9D23);
                typeBackground.setColor(0xFFFEF7EF);
                break;
            case 3:
                tvTypeTag.setText("秒杀活动");
                tvTypeTag.setTextColor(0xFFEE414E);
                typeBackground.setColor(0xFFFDECED);
                break;
        }
        tvTypeTag.setBackground(typeBackground);
    }

    /**
     * 数据项适配器
     */
    private static class ItemDataAdapter extends BaseCompatAdapter<MarketingActivity.StatItem, BaseViewHolder> {

        public ItemDataAdapter(List<MarketingActivity.StatItem> data) {
            super(R.layout.item_my_statistics, data);
        }

        /**
         * Type 0 stats show a plain number in dark gray, and any other type shows a ¥-prefixed
         * amount in red. An empty name makes both the number and the label INVISIBLE rather than
         * gone, so the cell keeps its grid slot.
         */
        @Override
        protected void convert(BaseViewHolder helper, MarketingActivity.StatItem item) {
            int type = item.getType();
            String txt = item.getName();
            helper.setText(R.id.tv_num, String.format("%s%s", type == 0 ? "" : "¥", CommonUtils.getFloatValue(item.getNumber())))
                    .setTextColor(R.id.tv_num, type == 0 ? 0xFF333333 : 0xFFEE414E)
                    .setText(R.id.tv_label, txt)
                    .setVisible(R.id.tv_num, !TextUtils.isEmpty(txt))
                    .setVisible(R.id.tv_label, !TextUtils.isEmpty(txt));

        }
    }
}
