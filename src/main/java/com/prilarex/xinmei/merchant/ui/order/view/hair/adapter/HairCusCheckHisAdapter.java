/*
 * Lists registration history records, held as a fastjson JSONArray, with an optional footer row
 * after the records for load-more state. getItemCount adds one slot for the footer, and
 * getItemViewType marks that last slot as type 1. onCreateViewHolder turns type 1 into a
 * FooterViewHolder and type 0 into a record row. Record rows show the title, registration number,
 * report time, masked name and phone, and a status label mapped from the numeric dealState. A
 * record row's view button opens CusHairManagerActivity with that record's id.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.CusHairManagerActivity;

import java.text.MessageFormat;

/**
 * 描述:  客户查询历史--登记记录
 */
public class HairCusCheckHisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Public, and replaced wholesale by setHairCusCheckHisList; getItemCount treats null as zero
     * records.
     */
    public JSONArray data;

    /**
     * When true, the list gets one extra final row after all records.
     */
    private boolean showFooter = false;
    /**
     * Read only when binding the footer: true turns it into a grey no-data message with the
     * progress bar hidden.
     */
    private boolean noData = false;

    public HairCusCheckHisAdapter(Context context) {
        super();
        this.context = context;
        data = new JSONArray();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 records and the footer on, getItemCount is 4, so position 3 gets type 1
        // and positions 0 to 2 get type 0.
        if (showFooter && position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Changes both flags without notifying the RecyclerView, so the new footer state shows only
     * after a notify call such as the one in setHairCusCheckHisList.
     */
    public void setShowFooter(boolean noData, boolean showFooter) {
        this.showFooter = showFooter;
        this.noData = noData;
    }

    @Override
    public int getItemCount() {
        return  (showFooter?1:0) + (data == null ? 0 : data.size());
    }

    public boolean isNodata() {
        return noData;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            // Record rows occupy positions below data.size(), because the footer is always last,
            // so the adapter position indexes data directly.
            JSONObject item = data.getJSONObject(position);
            viewHolder.titleView.setText(item.getString("title"));
            viewHolder.registerNoView.setText(String.format("登记编号：%s", item.getString("registerNo")));
            viewHolder.createTimeView.setText(String.format("报告时间：%s", item.getString("createTime")));
            viewHolder.nameView.setText(MessageFormat.format("{0}  {1}", TextFormatUtils.userNameReplaceWithStar(item.getString("nickname")), TextFormatUtils.userNumReplaceWithStar(item.getString("mobile"))));
            // fastjson's getIntValue yields 0 when the key is missing, which shows as 已登记; codes
            // outside -1 to 3 set no text.
            int state = item.getIntValue("dealState");
            switch (state) {
                case -1:
                    viewHolder.stateView.setText("提交医院失败");
                    break;
                case 0:
                    viewHolder.stateView.setText("已登记");
                    break;
                case 1:
                    viewHolder.stateView.setText("已提交医院跟进");
                    break;
                case 2:
                    viewHolder.stateView.setText("已结算");
                    break;
                case 3:
                    viewHolder.stateView.setText("已对账");
                    break;
                    default:
                        break;
            }
        } else if (holder instanceof FooterViewHolder) {
            // Only the no-data case changes the footer; otherwise it keeps the item_load_more
            // layout as inflated.
            if (noData) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.footerText.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                footerHolder.footerText.setText(R.string.string_no_data);
                footerHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        if (i == 0) {
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_hair_customer_his, parent, false);
            return new HistoryViewHolder(itemView);
        } else {
            // The footer is inflated without a parent, so full-width layout params are set by hand
            // on the next line.
            final View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, null);
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footerView);
        }
    }

    /**
     * Swaps in the new array by reference and redraws every row; the footer flags stay as they
     * were.
     */
    public void setHairCusCheckHisList(JSONArray data) {
        this.data = data;
        notifyDataSetChanged();

    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;
        private final TextView registerNoView;
        private final TextView createTimeView;
        private final TextView nameView;
        private final TextView stateView;

        HistoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvDesc);
            registerNoView = itemView.findViewById(R.id.registerNoView);
            createTimeView = itemView.findViewById(R.id.tvTime);
            nameView = itemView.findViewById(R.id.tvCustomer);
            TextView checkBtn = itemView.findViewById(R.id.checkBtn);
            stateView = itemView.findViewById(R.id.tvState);
            checkBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that the shared fast-double-click check rejects.
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            // The position is checked against data because the footer or a just-replaced list can
            // put it out of range; in that case a toast asks the user to refresh.
            int position = getLayoutPosition();
            if (position == RecyclerView.NO_POSITION || position >= data.size()) {
                ToastUtils.showToast(context, context.getString(R.string.tips_string_error_please_refresh));
                return;
            }
            final JSONObject item = data.getJSONObject(position);
            if (v.getId() == R.id.checkBtn) {
                // Sends the record id together with toPageIndex 0 and type 1.
                Intent intent = new Intent();//点击查看
                intent.putExtra("id", item.getString("id"));
                intent.putExtra("toPageIndex", 0);
                intent.putExtra("type", 1);
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, CusHairManagerActivity.class); //跳转颜值管理首页
                context.startActivity(intent);
            }
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ProgressBar progressBar;
        private final TextView footerText;

        FooterViewHolder(View view) {
            super(view);
            progressBar = itemView.findViewById(R.id.loadingProgress);
            footerText = itemView.findViewById(R.id.footerText);
        }
    }
}
