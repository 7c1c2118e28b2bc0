/*
 * Shows a commission plan's details in an animated dialog. setData fills the header texts from a
 * ProcessItem, gives its percent-process list to an outer adapter and resizes the window. Each
 * outer row binds a process name and builds an inner list of ratio items, each shown as a
 * percentage or a yuan amount. initViews has to run before setData, because setData feeds the
 * adapter that initViews creates. Confirm calls the registered listener, or dismisses the dialog
 * when no listener is set.
 */
package com.prilarex.xinmei.merchant.ui.workbench.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.ProcessItem;

import java.util.List;

public class CommissionPlanDialog extends BaseAnimDialog {

    /**
     * Used for layout managers and screen-size lookups, including by the inner adapters.
     */
    private Context context;
    private TextView titleText, moneyTypeText, costText, helpText;
    private RecyclerView recyclerView;
    private OnConfirmClickListener confirmListener;
    private CommissionPlanAdapter adapter;

    @Override
    protected void initViews() {
        titleText = findViewById(R.id.tvTitle);
        moneyTypeText = findViewById(R.id.tvMoneyType);
        costText = findViewById(R.id.tvCost);
        helpText = findViewById(R.id.tvHelp);
        recyclerView = findViewById(R.id.items);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this.context));
        adapter = new CommissionPlanAdapter(R.layout.store_setting_item_percentprocess);
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public CommissionPlanDialog setData(ProcessItem item) {
        if (null != titleText) {
            titleText.setText(item.getName() + " 详情");
        }
        if (null != moneyTypeText) {
            moneyTypeText.setText(item.getMoneyType() == 1 ? "按订单实付金额计算提成" : "按订单售价计算提成");
        }
        if (null != costText) {
            costText.setText(item.getIsCost() == 1 ? R.string.yes : R.string.no);
        }
        if (null != helpText) {
            helpText.setText(item.getIsHelp() == 1 ? R.string.yes : R.string.no);
        }
        List<ProcessItem.PercentProcess> data = item.getPercentProcessList();
        adapter.setNewData(data);
        // Width is the screen width minus 50dp converted to pixels. With more than two entries,
        // the height is five sixths of the screen height, divided in integers first, e.g. 1920 / 6
        // * 5 = 1600. Two or fewer entries wrap their content.
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = CommonUtils.getWidthAndHeight(this.context)[0] - CommonUtils.dip2px(this.context, 50.0F);
        if (data.size() > 2) {
            lp.height = CommonUtils.getWidthAndHeight(this.context)[1] / 6 * 5;
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        win.setAttributes(lp);
        return this;
    }

    @Override
    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.store_setting_commission_plan_dialog;
    }

    public void setOnConfimClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public CommissionPlanDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Outer adapter with one row per percent-process, each row nesting its own list of ratios.
     */
    public class CommissionPlanAdapter extends BaseCompatAdapter<ProcessItem.PercentProcess, BaseViewHolder> {
        public CommissionPlanAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProcessItem.PercentProcess item) {
            helper.setText(R.id.tvPlanName, item.getProcessName());
            // Each bind gives the inner list a new layout manager and adapter, so recycled rows
            // don't keep the previous item's ratios.
            RecyclerView commissionList = helper.getView(R.id.itmes);
            commissionList.setLayoutManager(new MyLinearLayoutManager(context));
            commissionList.setAdapter(new CommissionPlanListAdapter(R.layout.store_setting_item_commission_plan_settings, item.getRatioList()));
        }
    }

    public class CommissionPlanListAdapter extends BaseCompatAdapter<ProcessItem.RatioItem, BaseViewHolder> {
        public CommissionPlanListAdapter(int layoutId, List<ProcessItem.RatioItem> data) {
            super(layoutId, data);
        }


        /**
         * A null type is read as 0, the percentage case.
         */
        @Override
        protected void convert(BaseViewHolder helper, ProcessItem.RatioItem item) {
            // 类型（0-百分比，1-固定金额）
            int type = item.getType() == null ? 0 : item.getType();
            // For example, a ratio that CommonUtils.getFloatValue renders as 15 shows "15%" for
            // type 0 and "¥15" for any other type.
            helper.setText(R.id.tvRoleRatio, item.getName() + "：")
                    .setText(R.id.tvRatio, type == 0 ? CommonUtils.getFloatValue(item.getRatio()) + "%" :
                                    "¥" + CommonUtils.getFloatValue(item.getRatio())
                    );
        }
    }

    public interface OnConfirmClickListener {
        void onClick(CommissionPlanDialog dialog);
    }
}
