/*
 * Binds one tool tile: icon, label, and either a selection indicator in select mode or an optional
 * badge text. setEdit changes the mode and redraws every tile. The whole tile is registered as a
 * child click target, so taps reach the item-child listener that AllWorkableAdapter sets. The
 * adapter starts with no data, and its draggable base allows tiles to be reordered.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;

/**
 * 应用中心： 常用应用
 */
public class CommonWorkableAdapter extends BaseItemDraggableAdapter<JSONObject, BaseViewHolder> {
    private int editMode;
    /**
     * Public, but only setEdit also triggers the redraw.
     */
    public boolean selectMode;

    public CommonWorkableAdapter() {
        super(R.layout.item_workable_callback, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        ImageView ivIcon = helper.getView(R.id.iv_workbench_menu_icon);
        ImageView ivSelect = helper.getView(R.id.iv_workbench_select);
        RelativeLayout rlContainer = helper.getView(R.id.rl_workbench_menu);
        TextView tvMenu = helper.getView(R.id.tv_workbench_menu);
        BadgeView badgeView = helper.getView(R.id.badgeView);
        // Clears any background left on a recycled tile.
        rlContainer.setBackgroundResource(0);
        // A missing id counts as 0; only id 999 gets the fixed add icon and the "添加" label instead
        // of the item's url and name.
        if ((item.getInteger("id") == null ? 0 : item.getInteger("id")) == 999) {
            GlideApp.with(mContext).load(R.mipmap.icon_menu_add).error(R.mipmap.max_ic_ware_default).into(ivIcon);
            tvMenu.setText("添加");
        } else {
            GlideApp.with(mContext).load(TextFormatUtils.getIconUrls(item.getString("url"))).error(R.mipmap.max_ic_ware_default).into(ivIcon);
            tvMenu.setText(item.getString("name"));
        }

        //选择状态
        if(selectMode && !item.getBooleanValue("isSelected")){
            // Reached only in select mode for items not flagged isSelected; editMode 0 shows the
            // gray circle, any other value shows the chosen mark, and the badge is hidden so the
            // two never overlap.
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(editMode == 0 ? R.mipmap.ic_circle_gray : R.mipmap.ic_chooes);
            badgeView.setVisibility(View.GONE);
        }else {
            ivSelect.setVisibility(View.GONE);
            // Otherwise the badge appears only when cornerMark is a non-empty string.
            if (TextUtils.isEmpty(item.getString("cornerMark"))) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(item.getString("cornerMark"));
            }
        }
        helper.addOnClickListener(R.id.rl_workbench_menu);
    }

    public void setEdit(int mode, boolean select) {
        editMode = mode;
        selectMode = select;
        notifyDataSetChanged();
    }
}
