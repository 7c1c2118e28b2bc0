/*
 * Drives a vertical list of service categories from a fastjson array, where each element is an
 * object with a "title" string and a "content" array. Each bound row shows an icon looked up from
 * its title, with a drawable chosen by position as the fallback. Each row also nests a five-column
 * grid backed by a new WorkItemAdapter over that row's content. The clickable flag and the array
 * live here and reach every row through a full rebind whenever either setter runs.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;

public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * Starts true and is handed to each nested WorkItemAdapter when its row is bound, so a change
     * only reaches rows once they are rebound.
     */
    private boolean itemClickable = true;
    private JSONArray items = new JSONArray();

    public ServiceCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rebinds every row because each nested adapter captures the flag when onBindViewHolder
     * creates it.
     */
    public void setItemClick(boolean flag) {
        this.itemClickable = flag;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's array by reference, so later edits to that array appear on the next bind.
     */
    public void setItemchanged(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        JSONObject jsonObject = items.getJSONObject(position);
        ImageUtils.setIcon(context, TextFormatUtils.getIconUrls(jsonObject.getString("title")), iconResId(position), holder.icon);

        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setLayoutManager(new MyGridLayoutManager(context, 5));

        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // category's items.
        WorkItemAdapter workAdapter = new WorkItemAdapter(context, jsonObject.getJSONArray("content"), itemClickable);
        holder.recyclerView.setAdapter(workAdapter);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.business_item_service_category, parent, false));
    }

    /**
     * Positions 0, 1 and 2 map to fixed drawables; any other position, e.g. 3, falls back to a
     * placeholder mipmap.
     */
    private int iconResId(int position) {

        switch (position) {
            case 0:
                return R.drawable.business_ic_today_operation;
            case 1:
                return R.drawable.business_ic_open_service;
            case 2:
                return R.drawable.business_ic_app_management;
        }

        return R.mipmap.placeholder_0007;
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private RecyclerView recyclerView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

}
