/*
 * Shows staff members from a JSONArray with avatar, name and joined job titles. Selection is
 * tracked by writing an isSelected flag into the array's own objects. Depending on selectMode, a
 * tap either moves a single selection or toggles one entry. It then hands the position, item and
 * whole array to the registered listener and redraws every row.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;

import java.text.MessageFormat;

public class StaffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private JSONArray itemList;
    /**
     * Values below 2 mean single selection; 2 or more lets each row toggle on its own.
     */
    private int selectMode = 0;
    private OnItemClickListener2 listener;

    public StaffListAdapter(Context context, int selectMode) {
        this.selectMode = selectMode;
        this.context = context;
        itemList = new JSONArray();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StaffViewHolder) {
            StaffViewHolder staffViewHolder = (StaffViewHolder) holder;
            JSONObject staffItem = itemList.getJSONObject(position);
            // Shown as the nickname followed by the real name in full-width parentheses.
            String staffName = MessageFormat.format("{0}（{1}）", staffItem.getString("nickname"), staffItem.getString("realname"));
            staffViewHolder.nameView.setText(staffName);
            staffViewHolder.selectView.setSelected(staffItem.getBooleanValue("isSelected"));
            staffViewHolder.avatar.setAvatarUrl(staffItem.getString("smallPic"));
            JSONArray jobTypeDesc = staffItem.getJSONArray("jobTypeDesc");
            if (jobTypeDesc != null){
                // Titles are joined with "、", so ["A", "B"] becomes "A、B". An empty array leaves
                // the text blank but visible; only a missing array hides the view.
                StringBuilder jobs = new StringBuilder();
                for (int i = 0; i < jobTypeDesc.size(); i++){
                    if (i == 0) {
                        jobs = new StringBuilder(jobTypeDesc.get(i).toString());
                    } else {
                        jobs.append("、").append(jobTypeDesc.get(i).toString());
                    }
                }
                staffViewHolder.jobView.setText(jobs);
                staffViewHolder.jobView.setVisibility(View.VISIBLE);
            } else {
                staffViewHolder.jobView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_user_data, parent, false);
        return new StaffViewHolder(itemView);
    }

    public void setItemList(JSONArray itemList) {
        // The array is held, not copied, so selection flags set on tap land in the caller's
        // objects.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    private class StaffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView, jobView;
        private TextView selectView;
        private AvatarView avatar;

        StaffViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.staff_name);
            selectView = itemView.findViewById(R.id.select_check);
            jobView = itemView.findViewById(R.id.job);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that come too soon after the last one are ignored.
            if (CommonUtils.isButtonFastDoubleClick()) {
                // 禁止重复点击
                return;
            }
            int adapterPosition = getAdapterPosition();
            // A tap whose position is gone, or lies beyond the current array, only shows a toast.
            // This happens, for example, after setItemList swaps in a shorter array.
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= itemList.size()) {
                ToastUtils.showToast(context,context.getString(R.string.tips_of_none_data),3);
                return;
            }
            JSONObject item = itemList.getJSONObject(adapterPosition);
            // Single mode clears every flag first, so tapping the row already chosen keeps it
            // chosen rather than toggling it off.
            if (selectMode < 2) {
                for (int count = 0; count < itemList.size(); count++) {
                    JSONObject innerItem = itemList.getJSONObject(count);
                    innerItem.put("isSelected", false);
                }
                item.put("isSelected", true);
            } else {
                boolean isSelected = item.getBooleanValue("isSelected");
                item.put("isSelected", !isSelected);
            }
            // A listener must be registered before any tap, since it is called without a null
            // check.
            listener.onItemClick(adapterPosition, item, itemList);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, JSONObject item, JSONArray itemList);
    }

}
