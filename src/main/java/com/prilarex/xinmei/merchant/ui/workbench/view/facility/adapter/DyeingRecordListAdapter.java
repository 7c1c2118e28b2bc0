/*
 * Shows dye records grouped into pages, with each outer row giving a date, a run count and a
 * nested list of that page's records. The inner DyeingRecordAdapter draws one row per record, with
 * status, device, customer, end time and a strip of colour tags. Each outer bind creates a new
 * inner adapter from the page's records and routes its item clicks to openMixColorExecute. That
 * method opens MixColorExecuteActivity for the first colour record of the tapped entry.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.MixColorExecuteActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.text.MessageFormat;
import java.util.List;

/**
 * 调色记录Adapter
 */
public class DyeingRecordListAdapter extends BaseCompatAdapter<DyeRecordPage, BaseViewHolder> {
    public DyeingRecordListAdapter(List<DyeRecordPage> data) {
        super(R.layout.layout_out_item_page_record_list, data);
    }

    /**
     * The position i indexes the given inner adapter's data, so it must come from that adapter's
     * click. An empty or missing colour list opens nothing.
     */
    private void openMixColorExecute(DyeingRecordAdapter recordAdapter, BaseQuickAdapter adapter, View view, int i) {
        List<DyeRecordPage.DyeRecord.DyeColorRecord> list = recordAdapter.getData().get(i).getDyeColorRecordVOS();
        if (TextFormatUtils.listIsNotEmpty(list)) {
            DyeRecordPage.DyeRecord.DyeColorRecord model = list.get(0);
            // An isSingle of 1 passes colour id, icon and name along with the order id; any other
            // value passes the order id and uid.
            if (model.getIsSingle() == 1) {
                MixColorExecuteActivity.go(mContext, model.getOrderId(), model.getColorId(), model.getIcon(), model.getColorName());
            } else {
                MixColorExecuteActivity.go(mContext, model.getOrderId(), model.getUid());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DyeRecordPage item) {
        // A blank date becomes empty text instead of being formatted. The doubled quotes are
        // MessageFormat escapes that each yield one quote in the HTML. A null count is shown as 0
        // only for formatting, while setGone hides the count view when the count is null.
        helper.setText(R.id.tv_retail_date, TextUtils.isEmpty(item.getDate()) ? ""
                        : DateTimeUtils.getDateChineseNameNoHM(item.getDate(), "yyyy-MM-dd", "yyyy-MM-dd"))
                .setText(R.id.tv_retail_count, Html.fromHtml(MessageFormat.format("<font color=''#999999''>共</font><font color=''#333333''>{0}</font><font color=''#999999''>次</font>", item.getCount()==null?0:item.getCount())))
                .setGone(R.id.tv_retail_count,item.getCount()!=null);
        RecyclerView rvColourRecord = helper.getView(R.id.rv_colour_record);
        rvColourRecord.setHasFixedSize(true);
        rvColourRecord.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Recycled rows may show a different page, so a new adapter is built from this page's
        // records on every bind. The click lambda captures it so taps resolve against those
        // records.
        DyeingRecordAdapter recordAdapter = new DyeingRecordAdapter(item.getRecords());
        recordAdapter.setOnItemClickListener((adapter, view, i) -> openMixColorExecute(recordAdapter, adapter, view, i));
        rvColourRecord.setAdapter(recordAdapter);
    }

    public static class DyeingRecordAdapter extends BaseCompatAdapter<DyeRecordPage.DyeRecord, BaseViewHolder> {
        public DyeingRecordAdapter(List<DyeRecordPage.DyeRecord> data) {
            super(R.layout.row_out_item_dyeing_record, data);
        }

        @SuppressLint("InflateParams")
        @Override
        protected void convert(BaseViewHolder helper, DyeRecordPage.DyeRecord item) {
            // A null status is treated as 0, so it reads as failed. Labels are: 0 failed, 11
            // waiting, 12 running, 13 awaiting pickup, 20 cancelled, and any other value
            // completed. Statuses 0, 13 and 20 share write_text_color, 11 is yellow, 12 is orange,
            // and the rest are white_text_color.
            int status = item.getStatus() == null ? 0 : item.getStatus();
            // An empty employee name falls back to 管理员, and an empty customer nickname leaves the
            // field blank.
            helper.setText(R.id.tv_employee_name, TextUtils.isEmpty(item.getEmployeeName()) ? "管理员" : item.getEmployeeName())
                    .setText(R.id.tv_status, status == 0 ? "执行失败" :
                            (status == 11 ? "等待执行" :
                                    (status == 12 ? "执行中" :
                                            (status == 13 ? "待取走" :
                                                    (status == 20 ? "已取消" : "已完成")))))
                    .setTextColor(R.id.tv_status, mContext.getResources().getColor(status == 0 ? R.color.write_text_color :
                            (status == 11 ? R.color.yellow_text_color :
                                    (status == 12 ? R.color.orange_text_color :
                                            (status == 13 || status == 20 ? R.color.write_text_color : R.color.white_text_color)))))
                    .setText(R.id.tv_machine_code, item.getDeviceName())
                    .setText(R.id.tv_nickname, TextUtils.isEmpty(item.getNickName())?"":MessageFormat.format("顾客：{0}", item.getNickName()))
                    .setText(R.id.tv_end_time, TextUtils.isEmpty(item.getEndTime())
                            ? "" : DateTimeUtils.getDateChineseNameTwo(item.getEndTime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tv_color_name, item.getColorName());
            ((AvatarView) helper.getView(R.id.av_avatar)).setAvatarUrl(item.getSmallPic());
            LinearLayout llColorTags = helper.getView(R.id.ll_color_tags);
            // The row view is recycled, so tags from a previous bind are cleared first; without
            // this they would pile up.
            llColorTags.removeAllViews();
            if (TextFormatUtils.listIsNotEmpty(item.getDyeColorRecordVOS())) {
                for (int i = 0; i < item.getDyeColorRecordVOS().size(); i++) {
                    // Inflating with a null root gives the tag no parent layout params, so params
                    // are supplied when it is added below.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_color_tag_layout, null);
                    View tagView = view.findViewById(R.id.view_tag);
                    // Width 0 with weight 1 makes every tag share the strip equally at 4dp high.
                    // Three colour records each take a third of the width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, CommonUtils.dip2px(mContext, 4), 1);
                    // A showStatus of 21 gives a green bar, and any other value, including null,
                    // gives a red bar. Statuses 21, null and 5 give green, red and red.
                    tagView.setBackgroundResource((item.getDyeColorRecordVOS().get(i).getShowStatus() == null ? 0 : item.getDyeColorRecordVOS().get(i).getShowStatus()) == 21
                            ? R.drawable.shape_corner_green_bar : R.drawable.shape_corner_red_bar);
                    llColorTags.addView(view, params);
                }
            }
        }

        /**
         * Creates the adapter with null data, for callers that supply records later.
         */
        public DyeingRecordAdapter() {
            super(R.layout.row_out_item_dyeing_record, null);
        }
    }
}
