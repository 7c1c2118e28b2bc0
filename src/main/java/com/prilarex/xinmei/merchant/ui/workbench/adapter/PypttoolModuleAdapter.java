/*
 * Lists tool modules as groups, each a titled card with a type icon and a nested list of
 * sub-entries. convert binds the group, gives the nested RecyclerView a fresh inner list adapter,
 * and wires its row clicks to onModuleChildClick together with the bound group. onModuleChildClick
 * maps the group type, and for some types the sub-entry id, to a target screen and starts it; a
 * click that maps to no screen does nothing.
 */
package com.prilarex.xinmei.merchant.ui.workbench.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.model.CommissionPlanGroup;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.CardSetActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.BuySMSPackageActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.note_marketing.activity.NoteMarketingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.ServiceRemindActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.ServeProjectActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffMangmentActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;

/**
 * 工具模块列表
 */
public class PypttoolModuleAdapter extends BaseCompatAdapter<CommissionPlanGroup, BaseViewHolder> {
    public PypttoolModuleAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called with the group captured when the card was bound and the clicked sub-entry's position,
     * which indexes that group's item list.
     */
    private void onModuleChildClick(CommissionPlanGroup parent, BaseQuickAdapter adapter, View view, int childPosition) {
        // A null type, null item list or null sub-entry ends the click with no navigation.
        if(parent.getType() == null || parent.getItems() == null || parent.getItems().get(childPosition) == null){
            return;
        }
        Intent intent = new Intent();
        switch (parent.getType()){
            case 1: // 门店设置
                intent.setClass(mContext, StoreSettingActivity.class);
                break;
            case 2:
                // Type 2 opens a screen only for id 3 or 4; any other or empty id leaves the
                // intent without a target.
                if (!TextUtils.isEmpty(parent.getItems().get(childPosition).getId())) {
                    if ("3".equals(parent.getItems().get(childPosition).getId())) { // 服务项目
                        intent.setClass(mContext, ServeProjectActivity.class);
                    }else if ("4".equals(parent.getItems().get(childPosition).getId())){ // 员工管理
                        intent.setClass(mContext, StaffMangmentActivity.class);
                    }
                }
                break;
            case 3: // 员工设置
                intent.setClass(mContext, StaffMangmentActivity.class);
                break;
            case 4: // 排班设置
                intent.setClass(mContext, StaffSchedulingActivity.class);
                break;
            case 5: // 提醒通知
                intent.setClass(mContext, ServiceRemindActivity.class);
                break;
            case 6: // 次卡设置
                // Type 6 always opens the card settings screen; ids 11, 12 and 13 pass index 0, 2
                // and 1, and any other id passes no index.
                if (!TextUtils.isEmpty(parent.getItems().get(childPosition).getId())) {
                    if ("11".equals(parent.getItems().get(childPosition).getId())) {
                        intent.putExtra("index",0);
                    }else if ("12".equals(parent.getItems().get(childPosition).getId())){
                        intent.putExtra("index",2);
                    }else if ("13".equals(parent.getItems().get(childPosition).getId())){
                        intent.putExtra("index",1);
                    }
                }
                intent.setClass(mContext, CardSetActivity.class);
                break;
            case 7: // 优惠券
                intent.setClass(mContext, StoreCouponActivity.class);
                intent.putExtra("flag",0);
                break;
            case 8: // 短信营销
                // Only id 15 opens the package purchase screen; any other id, null included, opens
                // SMS marketing.
                if ("15".equals(parent.getItems().get(childPosition).getId())){ // 购买短信套餐
                    intent.setClass(mContext, BuySMSPackageActivity.class);
                }else { // 短信营销
                    intent.setClass(mContext, NoteMarketingActivity.class);
                }
                break;
        }
        // No target class means no case set one, such as an unknown type or an unmatched type-2
        // id, so nothing is started.
        if (intent.getComponent() == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommissionPlanGroup data) {
        helper.setText(R.id.craftsman_no_tv,data.getTitle());
        RecyclerView pypRVG = helper.getView(R.id.pyp_rv_g);
        ImageView pypIcon = helper.getView(R.id.item_image_v);
        // Each bind creates a new layout manager and inner adapter, so the nested list does not
        // carry over a previous group's rows or click handler.
        pypRVG.setHasFixedSize(true);
        pypRVG.setLayoutManager(new MyLinearLayoutManager(mContext));
        // This name resolves to the inner PypttoolListAdapter declared below, which binds
        // PlanGroupItem rows, not to the top-level class of the same name.
        BaseQuickAdapter quickAdapter = new PypttoolListAdapter(R.layout.craftsman_no_view);
        pypRVG.setAdapter(quickAdapter);
        quickAdapter.setNewData(data.getItems());
        // The lambda captures this bind's group, so a click routes with the group the card
        // currently shows; clicks arrive from the root_lo child listener that the inner adapter
        // registers.
        quickAdapter.setOnItemChildClickListener((adapter, view, position) ->onModuleChildClick(data,adapter,view, position));
        // A null type, or a type outside 1 to 8, sets no icon.
        if (data.getType() != null) {
            switch (data.getType()){
                case 1: // 门店设置
                    pypIcon.setImageResource(R.mipmap.pyp_store_setting_icon);
                    break;
                case 2:
                    pypIcon.setImageResource(R.mipmap.pyp_prodrct_manage_icon);
                    break;
                case 3: // 员工设置
                    pypIcon.setImageResource(R.mipmap.yuangong_manage_icon);
                    break;
                case 4: // 排班设置
                    pypIcon.setImageResource(R.mipmap.pyp_schecul_setting_icon);
                    break;
                case 5: // 提醒通知
                    pypIcon.setImageResource(R.mipmap.pyp_mession_notice_icon);
                    break;
                case 6: // 次卡设置
                    pypIcon.setImageResource(R.mipmap.pyp_times_card_setting_icon);
                    break;
                case 7: // 优惠券
                    pypIcon.setImageResource(R.mipmap.pyp_coupons_icon);
                    break;
                case 8: // 短信营销
                    pypIcon.setImageResource(R.mipmap.pyp_sms_marketing_icon);
                    break;
            }
        }

    }

    /**
     * Binds one sub-entry: its subtitle, a clickable root, a divider hidden on the last row, and a
     * status badge styled by status.
     */
    public class PypttoolListAdapter extends BaseCompatAdapter<CommissionPlanGroup.PlanGroupItem, BaseViewHolder> {
        public PypttoolListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CommissionPlanGroup.PlanGroupItem data) {
            int position = helper.getLayoutPosition();
            helper.setText(R.id.craftsman_no_tv,data.getSubTitle()).addOnClickListener(R.id.root_lo);
            View itemDividerView = helper.getView(R.id.item_divider_view);
            TextView pyptoolStatusText = helper.getView(R.id.pyptool_status_text);
            itemDividerView.setVisibility(position == (getData().size()-1) ? View.INVISIBLE : View.VISIBLE);
            pyptoolStatusText.setText(data.getStatusStr());
            // Status 1 gives a green badge with green text; any other status gives a gray border
            // with gray text.
            pyptoolStatusText.setBackgroundResource(data.getStatus() == 1 ? R.drawable.shape_r5_green : R.drawable.gray_border_shape_bg);
            // Padding is set after the background because setBackgroundResource can replace the
            // view's padding with the drawable's; here it is 10dp across and 8dp down.
            pyptoolStatusText.setPadding(CommonUtils.dip2px(mContext, 10),CommonUtils.dip2px(mContext, 8),CommonUtils.dip2px(mContext, 10),CommonUtils.dip2px(mContext, 8));
            pyptoolStatusText.setTextColor(mContext.getResources().getColor(data.getStatus() == 1 ? R.color.color_text_green_2 : R.color.color_text_3));
        }
    }
}
