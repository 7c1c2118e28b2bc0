/*
 * Shows dye records grouped into pages. Each outer row shows the page's date and run count and
 * holds a nested list of that page's records, bound by DyeingRecordAdapter. Every outer bind
 * builds a fresh inner adapter, gives it the page's records and routes its item clicks to
 * openMixColorExecute. That method reads the first colour record of the tapped entry and opens
 * MixColorExecuteActivity.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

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
 * 调色记录-调色执行Adapter
 */
public class ColourRecordListAdapter extends BaseCompatAdapter<DyeRecordPage, BaseViewHolder> {
    public ColourRecordListAdapter(List<DyeRecordPage> data) {
        super(R.layout.layout_out_item_page_record_list, data);
    }

    /**
     * Reads the tapped record at position i from the given inner adapter, so i must come from that
     * same adapter. A missing or empty colour list opens nothing.
     */
    private void openMixColorExecute(DyeingRecordAdapter recordAdapter, BaseQuickAdapter adapter, View view, int i) {
        List<DyeRecordPage.DyeRecord.DyeColorRecord> list = recordAdapter.getData().get(i).getDyeColorRecordVOS();
        if (TextFormatUtils.listIsNotEmpty(list)) {
            DyeRecordPage.DyeRecord.DyeColorRecord model = list.get(0);
            // An isSingle of 1 opens the screen with order id, colour id, icon and colour name;
            // any other value opens it with order id and uid.
            if (model.getIsSingle() == 1) {
                MixColorExecuteActivity.go(mContext, model.getOrderId(), model.getColorId(), model.getIcon(), model.getColorName());
            } else {
                MixColorExecuteActivity.go(mContext, model.getOrderId(), model.getUid());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DyeRecordPage item) {
        // A blank date shows as empty text rather than reaching the date formatter. The doubled
        // quotes are MessageFormat escapes that each become one quote, giving color='#999999' in
        // the HTML. A null count is replaced by 0 only so formatting succeeds, and setGone then
        // hides the count view. A count of 1234 is printed with grouping as 1,234.
        helper.setText(R.id.tv_retail_date, TextUtils.isEmpty(item.getDate()) ? ""
                        : DateTimeUtils.getDateChineseNameNoHM(item.getDate(), "yyyy-MM-dd", "yyyy-MM-dd"))
                .setText(R.id.tv_retail_count, Html.fromHtml(MessageFormat.format("<font color=''#999999''>共</font><font color=''#333333''>{0}</font><font color=''#999999''>次</font>", item.getCount()==null?0:item.getCount())))
                .setGone(R.id.tv_retail_count,item.getCount()!=null);
        RecyclerView rvColourRecord = helper.getView(R.id.rv_colour_record);
        rvColourRecord.setHasFixedSize(true);
        rvColourRecord.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Row views are recycled across pages, so each bind makes a new inner adapter and layout
        // manager. The lambda captures this instance, so clicks resolve against this page's
        // records.
        DyeingRecordAdapter recordAdapter = new DyeingRecordAdapter();
        recordAdapter.setOnItemClickListener((adapter, view, i) -> openMixColorExecute(recordAdapter, adapter, view, i));
        rvColourRecord.setAdapter(recordAdapter);
        // The page's records are handed over after the adapter is attached to the nested list.
        recordAdapter.setNewData(item.getRecords());
    }

    public static class DyeingRecordAdapter extends BaseCompatAdapter<DyeRecordPage.DyeRecord, BaseViewHolder> {
        public DyeingRecordAdapter() {
            super(R.layout.row_out_item_colour_record);
        }

        @SuppressLint("InflateParams")
        @Override
        protected void convert(BaseViewHolder helper, DyeRecordPage.DyeRecord item) {
            // A null status is treated as 0, so it reads as failed. Labels are: 0 failed, 11
            // waiting, 12 running, 13 awaiting pickup, 20 cancelled, and any other value
            // completed. Statuses 0, 13 and 20 share write_text_color, 11 is yellow, 12 is orange,
            // and the rest use white_text_color; for example, status 15 reads 已完成.
            int status = item.getStatus() == null ? 0 : item.getStatus();
            // An empty employee name falls back to 管理员, and the weight text always ends in g.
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
                    .setText(R.id.tv_color_name, item.getColorName())
                    .setText(R.id.tv_weight, CommonUtils.getFloatValue(item.getWeight()) + "g");
            ((AvatarView) helper.getView(R.id.av_avatar)).setAvatarUrl(item.getSmallPic());
        }
    }
}
