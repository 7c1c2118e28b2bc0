/*
 * Renders each tool group as a titled section holding a nested five-column grid, with a new
 * CommonWorkableAdapter built for each bind. The group's JSON "content" array is copied into one
 * list, and both the inner adapter and the click handler use that list, so an inner position
 * indexes the same entry. setEdit stores the mode pair, and the full rebind it triggers pushes
 * that pair into every inner adapter. In select mode a tap adds the tool through MyToolActivity;
 * otherwise it opens the tool by id. mContext must be a MyToolActivity, or the cast in onItemClick
 * throws.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.MyToolActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用中心：更多应用
 */
public class AllWorkableAdapter extends BaseCompatAdapter<JSONObject, BaseViewHolder> {
    /**
     * Edit mode and select flag handed to each inner adapter on bind; setEdit is the only code
     * here that changes them.
     */
    private int editMode;
    private boolean selectMode;

    public AllWorkableAdapter() {
        super(R.layout.item_workable);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        RecyclerView rvList = helper.getView(R.id.rv_common_workable);
        RelativeLayout gridLayout = helper.getView(R.id.view_all_workable);
        TextView tvTitle = helper.getView(R.id.tv_work_title);
        tvTitle.setText(item.getString("title") == null ? "" : item.getString("title"));

        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);

        // A fresh layout manager and adapter on every bind keep a recycled row from carrying over
        // the previous group's grid state.
        rvList.setLayoutManager(new MyGridLayoutManager(mContext, 5));
        CommonWorkableAdapter commonAdapter = new CommonWorkableAdapter();
        rvList.setAdapter(commonAdapter);
        List<JSONObject> dataList = new ArrayList<>();
        // A missing or empty "content" array leaves dataList empty, and the container is then
        // hidden below.
        if (TextFormatUtils.listIsNotEmpty(item.getJSONArray("content"))) {
            for (int i = 0; i < item.getJSONArray("content").size(); i++) {
                dataList.add(item.getJSONArray("content").getJSONObject(i));
            }
        }
        commonAdapter.setNewData(dataList);
        // Runs after setNewData, and the inner setEdit notifies, so the tiles redraw with the
        // current mode.
        commonAdapter.setEdit(editMode, selectMode);
        gridLayout.setVisibility(TextFormatUtils.listIsNotEmpty(item.getJSONArray("content"))?View.VISIBLE:View.GONE);
        // The lambda captures this bind's dataList, so the reported position maps into exactly the
        // list the grid shows.
        commonAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(dataList, adapter, view, position));
    }

    private void onItemClick(List<JSONObject> dataList, BaseQuickAdapter adapter, View view, int position) {
        JSONObject item = dataList.get(position);
        if (selectMode) {
            // A missing isSelected flag reads as false, so only items explicitly flagged true are
            // skipped in select mode.
            if(!item.getBooleanValue("isSelected")){
                ((MyToolActivity)mContext).AddTool(item);
            }
        } else {
            ((MyToolActivity)mContext).toAppointActivity(item.getInteger("id"),mContext);
        }
    }

    /**
     * Triggers a full rebind, so every group's inner adapter is rebuilt with the new mode.
     */
    public void setEdit(int mode, boolean select) {
        editMode = mode;
        selectMode = select;
        notifyDataSetChanged();
    }

}
