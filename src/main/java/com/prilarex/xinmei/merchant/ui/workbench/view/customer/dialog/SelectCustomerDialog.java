/*
 * Shows a bottom-right panel of customer filter groups, each drawn as a row with a FlowLayout of
 * option chips. A chip tap repaints the chips, updates the shared FilterOption objects by single-
 * or multi-select rules and, for custom-range options, opens a RangeDialog. Every change is sent
 * back to this dialog as a JSON option list; the dialog parses it into the matching entry of
 * dataList and rebinds the whole adapter, which rebuilds all chips. Reset clears every selection,
 * and confirm hands the serialized dataList to the caller's listener. setDatasList uses the
 * adapter that initViews creates, so it relies on initViews having already run.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.customer.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.FlowLayout;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.listener.OnSelectedClickListener;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.FilterGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 手动筛选客户
 */
public class SelectCustomerDialog extends BaseAnimDialog implements OnSelectedClickListener {

    private Context context;
    private SelectCustomerAdapter adapter;
    private OnSelectedClickListener confirmListener;
    private RecyclerView mRecyclerview;
    /**
     * Shared by the dialog and its inner adapter. It is mutated in place by clicks, reset and
     * callbacks, then passed back to the adapter each time.
     */
    private List<FilterGroup> dataList;

    public SelectCustomerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

     /**
      * Fired by taps on a group header (rl_g). Only collapsible groups, those with isCanPackUp of
      * 1, toggle their expanded flag; the whole list is then rebound so convert can show or hide
      * the option area.
      */
     private void onFilterItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if(TextFormatUtils.listIsNotEmpty(dataList)&&dataList.get(i).getIsCanPackUp()==1){
            dataList.get(i).setShowList(!dataList.get(i).isShowList());
            adapter.setNewData(dataList);
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void initViews() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.f4_anim);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The panel is the screen size minus 75dp in width and 25dp in height, anchored to the
        // bottom-right by the gravity above.
        lp.width = CommonUtils.getWidthAndHeight(context) [0] - CommonUtils.dip2px(context, 75);// 宽度
        lp.height = CommonUtils.getWidthAndHeight(context) [1] - CommonUtils.dip2px(context, 25);// 高度
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        RelativeLayout btn_comfirm_selected = findViewById(R.id.btn_comfirm_selected);
        mRecyclerview = findViewById(R.id.recyclerview);
        findViewById(R.id.tv_btn_reset).setOnClickListener(this);

        mRecyclerview.setLayoutManager(new MyLinearLayoutManager(context));
        // The dialog passes itself as the adapter's listener, so every chip change comes back
        // through onComfirSelectedClickListener below.
        adapter = new SelectCustomerAdapter(this);
        mRecyclerview.setAdapter(adapter);

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onFilterItemClick(baseQuickAdapter, view, i));
    }

    @Override
    protected void onConfirmClick() {
        // The group list is sent at position 0 as JSON. When a listener is set, dismissing the
        // dialog is left to it; without one, confirm only closes the dialog.
        if (confirmListener != null){
            confirmListener.onComfirSelectedClickListener(0, JSON.toJSONString(dataList));
        }else {
            dismissWithAnimation();
        }
    }
    @Override
    public void onClick(View v) {
        // super.onClick runs before the fast-double-click check, so the base class handles its own
        // clicks even when this one is dropped.
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) return;
        switch (v.getId()){
            case R.id.tv_btn_reset://重置条件
                for (int i = 0; i < dataList.size(); i++) {
                    if(TextFormatUtils.listIsNotEmpty(dataList.get(i).getFilterInfoList())){
                        for (int j = 0; j < dataList.get(i).getFilterInfoList().size(); j++) {
                            dataList.get(i).getFilterInfoList().get(j).setSelected(false);
                            // Custom-range options also get their label set back to 自定义 and their
                            // bounds cleared. Regular options only lose their selected flag.
                            if(dataList.get(i).getFilterInfoList().get(j).getCustom()!=null&&dataList.get(i).getFilterInfoList().get(j).getCustom()){
                                dataList.get(i).getFilterInfoList().get(j).setShowValue("自定义");
                                dataList.get(i).getFilterInfoList().get(j).setMinValue(null);
                                dataList.get(i).getFilterInfoList().get(j).setMaxValue(null);
                            }
                        }
                    }
                }
                adapter.setNewData(dataList);
                break;
        }
    }

    @Override
    public void onComfirSelectedClickListener(int position, String jsonParam) {
        // Receives a group index and that group's full option list as JSON. The group's option
        // list is replaced by freshly parsed objects and the whole adapter is rebound. Empty JSON
        // or an out-of-range index changes nothing.
        if(TextUtils.isEmpty(jsonParam))return;
        if(TextFormatUtils.listIsNotEmpty(dataList)){
            for (int i = 0; i < dataList.size(); i++) {
                if(dataList.get(i)!=null&&position==i){
                    List<FilterGroup.FilterOption> list= JSON.parseArray(jsonParam, FilterGroup.FilterOption.class);
                    dataList.get(i).setFilterInfoList(list);
                    adapter.setNewData(dataList);
                }
            }
        }
    }

    /**
     *  条件列表适配器
     */
    public class SelectCustomerAdapter extends BaseCompatAdapter<FilterGroup, BaseViewHolder> {
        /**
         * Receives every option change. In the shown code this is the enclosing dialog.
         */
        OnSelectedClickListener listener;
        /***
         * 每项筛选条件项原始视图
         */
        private Map<Integer, List<TextView>> titleViewsMap;
        /***
         * 每项筛选条件项（可选条件）原始数据
         */
        private Map<Integer, List<FilterGroup.FilterOption>> filterOptionsMap;

        public SelectCustomerAdapter(OnSelectedClickListener listener) {
            super(R.layout.adapter_normal_condition);
            this.listener = listener;
        }

        /***
         * 将之前选中选项置为未选中
         * @param views 未选中的选项视图集合
         * @param optionsShort 数据源已转为未选中状态
         */
        private void resetSelection(List<TextView> views, List<FilterGroup.FilterOption> optionsShort) {
            // Pairs chips and options by index, so both lists must be the same length and in the
            // same order.
            for (int i = 0; i < views.size(); i++) {
                views.get(i).setTextColor(context.getResources().getColor(R.color.black));
                views.get(i).setBackgroundResource(R.drawable.rect_un_select_shape);
                optionsShort.get(i).setSelected(false);
            }
        }

        /***
         * 自定义筛选确认点击
         * @param optionsShort 筛选集合（未选中）
         * @param position 条件索引
         * @param views 条件标签视图集合
         * @param view 确认按钮
         * @param tag 0 确认，1 重置
         * @param startNum 起始数字
         * @param endNum 结束数字
         */
        private void onCustomRangeConfirm(List<FilterGroup.FilterOption> optionsShort, int position,
                                          List<TextView> views, View view, int tag, int startNum, int endNum) {
            // Confirm writes the chosen range into every custom option and selects it; a range of
            // 10 to 50 is shown as "10~50". The result is then pushed for this group. With an
            // empty option list nothing is pushed.
            if (view.getId() == R.id.tv_confirm) {//确认
                if (TextFormatUtils.listIsNotEmpty(optionsShort)) {
                    for (int i = 0; i < optionsShort.size(); i++) {
                        if (optionsShort.get(i).getCustom() != null && optionsShort.get(i).getCustom()) {
                            optionsShort.get(i).setMinValue(startNum);
                            optionsShort.get(i).setMaxValue(endNum);
                            optionsShort.get(i).setShowValue(startNum + "~" + endNum);
                            optionsShort.get(i).setSelected(true);
                        }
                    }
                    listener.onComfirSelectedClickListener(position, JSON.toJSONString(optionsShort));
                }
            } else if (view.getId() == R.id.tv_all) {//重置
                // Reset deselects options in order but returns at the first custom option that
                // already holds a range. Options after that one keep their state, and nothing is
                // pushed in that case.
                for (int i = 0; i < views.size(); i++) {
                    if (optionsShort.get(i).getCustom() == null || !optionsShort.get(i).getCustom() ||
                            "自定义".equals(optionsShort.get(i).getShowValue())) {
                        views.get(i).setTextColor(context.getResources().getColor(R.color.black));
                        views.get(i).setBackgroundResource(R.drawable.rect_un_select_shape);
                        optionsShort.get(i).setSelected(false);
                    } else {
                        return;
                    }
                }
                listener.onComfirSelectedClickListener(position, JSON.toJSONString(optionsShort));
            }
        }

        /***
         * 自定义筛选弹框取消回调
         * @param views 外部取消标签视图集合
         * @param optionsShort 筛选集合（未选中）
         * @param position 条件索引
         * @param dialogInterface 筛选弹框
         */
        private void onRangeDialogDismiss(List<TextView> views, List<FilterGroup.FilterOption> optionsShort, int position, DialogInterface dialogInterface) {
            // Closing the dialog without a range leaves the custom option labelled 自定义, so it is
            // deselected here with every regular option. A custom option already holding a range
            // stops the loop and keeps its selection.
            for (int i = 0; i < views.size(); i++) {
                if (optionsShort.get(i).getCustom() == null || !optionsShort.get(i).getCustom() ||
                        "自定义".equals(optionsShort.get(i).getShowValue())) {
                    views.get(i).setTextColor(context.getResources().getColor(R.color.black));
                    views.get(i).setBackgroundResource(R.drawable.rect_un_select_shape);
                    optionsShort.get(i).setSelected(false);
                } else {
                    return;
                }
            }
            // Sent only when the loop reaches its end. The keyboard is then hidden using the
            // list's window token, since the range inputs may have opened it.
            listener.onComfirSelectedClickListener(
                    position, JSON.toJSONString(optionsShort));
            // Hide the keyboard, whether or not it is currently showing.
            InputMethodManager imm = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                imm.hideSoftInputFromWindow(mRecyclerview.getWindowToken(), 0);
            }
        }

        /***
         * 具体可选项点击回调
         * @param groupPosition 父条件索引
         * @param isMulSelect 父条件是否多选
         * @param titles 可选项标签
         * @param filterOptionsShort 可选项选中筛选集合
         * @param view 点击可选项
         */
        private void onFlowItemClick(int groupPosition, int isMulSelect,
                                     List<TextView> titles, List<FilterGroup.FilterOption> filterOptionsShort, View view) {
            // The tag is the chip's index, set in buildFlowItems. A view without a tag is ignored.
            if (view.getTag() == null) return;
            selectFlowItem(groupPosition, isMulSelect, titles, filterOptionsShort, Integer.parseInt(view.getTag().toString()));

        }

        /***
         * 打开自定义筛选弹框
         * @param position 条件索引
         * @param flowDataViews 条件标签
         * @param optionsShort 未选中筛选数据集合
         * @param tvTitle 条件标题
         * @param oldMinValue 最小（包含）
         * @param oldMaxValue 最大（包含）
         */
        private void showRangeDialog(int position, List<TextView> flowDataViews,
                                     List<FilterGroup.FilterOption> optionsShort, String tvTitle,
                                     String oldMinValue, String oldMaxValue) {
            // The position passed here is the group index, because selectFlowItem passes its
            // groupPosition argument.
            RangeDialog rangeDialog = new RangeDialog(context, (view, tag, startNum, endNum) ->
                    onCustomRangeConfirm(optionsShort, position, flowDataViews, view, tag, startNum, endNum));
            rangeDialog.setOnDismissListener(dialog -> onRangeDialogDismiss(flowDataViews, optionsShort,
                    position, dialog));
            rangeDialog.setTitle(tvTitle);
            // Range inputs are capped at 10000. Earlier bounds are filled in only when both are
            // present; the caller turns null bounds into empty strings, which skips this step.
            rangeDialog.setLimitMax(10000);
            if (!TextUtils.isEmpty(oldMinValue) && !TextUtils.isEmpty(oldMaxValue))
                rangeDialog.setContext(oldMinValue, oldMaxValue);
            rangeDialog.show();
        }

        /***
         * 动态创建新列表选项
         * @param groupPosition 父条件索引
         * @param isMulSelect 父条件是多选？
         * @param filterOptions 父条件下可选项集合
         * @param optionsFl 可选项父容器
         */
        private void buildFlowItems(int groupPosition, int isMulSelect, List<FilterGroup.FilterOption> filterOptions, FlowLayout optionsFl) {
            // The maps are created lazily on the first bind.
            if (titleViewsMap == null) titleViewsMap = new HashMap<>();
            if (filterOptionsMap == null) filterOptionsMap = new HashMap<>();

            List<TextView> titleViews = new ArrayList<>();
            List<FilterGroup.FilterOption> filterOptionsShort = new ArrayList<>();
            for (int i = 0; i < filterOptions.size(); i++) {
                //获取到子布局
                View childView = LayoutInflater.from(context).inflate(R.layout.item_group_filter_layout, null, false);
                TextView title = childView.findViewById(R.id.tv_title);
                title.setText(filterOptions.get(i).getShowValue());
                title.setTextColor(context.getResources().getColor(filterOptions.get(i).isSelected() ?
                        R.color.white : R.color.black));
                title.setBackgroundResource(filterOptions.get(i).isSelected() ?
                        R.drawable.rect_select_shape : R.drawable.rect_un_select_shape);
                optionsFl.addView(childView);
                titleViews.add(title);
                filterOptionsShort.add(filterOptions.get(i));
                titleViews.get(i).setTag(i);
                // The listener captures this call's chip and option lists. A later rebind builds
                // new lists and chips, so older listeners keep acting on the old objects.
                titleViews.get(i).setOnClickListener(view -> onFlowItemClick(groupPosition, isMulSelect, titleViews, filterOptionsShort, view));
            }
            titleViewsMap.put(groupPosition, titleViews);
            filterOptionsMap.put(groupPosition, filterOptionsShort);
        }

        /***
         * 选择可选项
         * @param groupPosition 父条件索引
         * @param optionTitles 可选项集合
         * @param filterOptionsShort 可选项选中集合
         * @param position 可选项索引
         */
        private void selectFlowItem(int groupPosition, int isMulSelect, List<TextView> optionTitles,
                                    List<FilterGroup.FilterOption> filterOptionsShort, int position) {
            // An index at or beyond the number of chips is ignored.
            if (optionTitles != null && optionTitles.size() > position) {
                // Tapping a selected chip always just deselects it, in both single- and
                // multi-select groups.
                if (filterOptionsShort.get(position).isSelected()) {//选中状态重复点击，未选中状态回退
                    optionTitles.get(position).setTextColor(context.getResources().getColor(R.color.black));
                    optionTitles.get(position).setBackgroundResource(R.drawable.rect_un_select_shape);
                    filterOptionsShort.get(position).setSelected(false);
                } else if (isMulSelect == 0) {//单选处理：先重置全部，再选中当前条目
                    resetSelection(optionTitles, filterOptionsShort);
                    //点击当前条目
                    optionTitles.get(position).setTextColor(context.getResources().getColor(R.color.white));
                    optionTitles.get(position).setBackgroundResource(R.drawable.rect_select_shape);
                    filterOptionsShort.get(position).setSelected(true);
                    // A custom option in a single-select group opens the range dialog after being
                    // selected. The push at the end of this method still happens right away, and
                    // the range callbacks later push their own serialized copy.
                    if (filterOptionsShort.get(position).getCustom() != null &&
                            filterOptionsShort.get(position).getCustom()) {//打开自定义筛选弹框
                        String oldMin = filterOptionsShort.get(position).getMinValue() == null ? "" :
                                String.valueOf(filterOptionsShort.get(position).getMinValue());
                        String oldMax = filterOptionsShort.get(position).getMaxValue() == null ? "" :
                                String.valueOf(filterOptionsShort.get(position).getMaxValue());
                        showRangeDialog(groupPosition, optionTitles, filterOptionsShort,
                                filterOptionsShort.get(position).getName(), oldMin, oldMax);
                    }
                } else {//所有多选处理（新增不限，点击不限刷新布局）
                    // 如果是不限直接就把其他的桶重置
                    if (filterOptionsShort.get(position).getType() != null
                            && filterOptionsShort.get(position).getType() == 0) {
                        resetSelection(optionTitles, filterOptionsShort);
                    } else {
                        //点击条目，先循环其余条目，把选中不限的去掉选中状态
                        for (int i = 0; i < optionTitles.size(); i++) {
                            if (filterOptionsShort.get(i).getType() != null) {
                                // 如果选中的是不限则清除
                                if (filterOptionsShort.get(i).getType() == 0) {
                                    optionTitles.get(i).setTextColor(context.getResources().getColor(R.color.black));
                                    optionTitles.get(i).setBackgroundResource(R.drawable.rect_un_select_shape);
                                    filterOptionsShort.get(i).setSelected(false);
                                }
                            }
                        }
                    }
                    //点击当前条目
                    optionTitles.get(position).setTextColor(context.getResources().getColor(R.color.white));
                    optionTitles.get(position).setBackgroundResource(R.drawable.rect_select_shape);
                    filterOptionsShort.get(position).setSelected(true);
                }
                // Every tap that passes the index check ends here. The rebind that follows
                // replaces the chips painted above with ones built from the new data.
                listener.onComfirSelectedClickListener(groupPosition, JSON.toJSONString(filterOptionsShort));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterGroup data) {
            // A null group is left unbound.
            if(data==null) return;
            final int position = helper.getLayoutPosition();
            // img_open is shown only for collapsible groups. The option area is shown for groups
            // that cannot collapse, or for collapsible groups that are expanded.
            helper.setText(R.id.tv_name,data.getName())
                    .setGone(R.id.img_open,data.getIsCanPackUp()==1)
                    .setGone(R.id.ll_data,data.getIsCanPackUp()==0||(data.getIsCanPackUp()==1&& data.isShowList()))
                    .addOnClickListener(R.id.rl_g);

            LinearLayout llData=   helper.getView(R.id.ll_data);
            TextView tv_value=helper.getView(R.id.tv_value);
            // The option area is cleared and given a fresh FlowLayout on each bind, so chips do
            // not pile up on recycled rows.
            llData.removeAllViews();
            FlowLayout optionsFl=new FlowLayout(context);
            llData.addView(optionsFl);
            buildFlowItems(position, data.getIsMultiSelect(), data.getFilterInfoList(), optionsFl);
            String conSelectTitle = "";
            // Only collapsible groups get a summary, built from selected labels joined with "、",
            // for example "A、B". Other groups get an empty string, which also clears text left on
            // a recycled view.
            if (data.getIsCanPackUp()==1 && TextFormatUtils.listIsNotEmpty(data.getFilterInfoList())){
                for (int i = 0; i < data.getFilterInfoList().size(); i++) {
                    if (data.getFilterInfoList().get(i).isSelected()) {
                        if (TextUtils.isEmpty(conSelectTitle))
                            conSelectTitle = data.getFilterInfoList().get(i).getShowValue();
                        else
                            conSelectTitle += "、" + data.getFilterInfoList().get(i).getShowValue();
                    }
                }
            }
            tv_value.setText(conSelectTitle);
        }
    }

    /***
     * 手动筛选客户 条件结果回调
     */
    public void setOnConfimClickListener(@NonNull OnSelectedClickListener listener) {this.confirmListener = listener;}

    /**
     * Returns the dialog so calls can be chained.
     */
    public  SelectCustomerDialog setDatasList(List<FilterGroup> datasList) {
        this.dataList=datasList;
        adapter.setNewData(dataList);
        return this;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_customer;
    }

}
