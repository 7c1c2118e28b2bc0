/*
 * Renders a two-level selection list: each outer row is a category with a select-all box and a
 * nested list of its items, bound by the inner RelevanceStaffChildAdapter. Item selection and the
 * three editable prices are kept on the shared ItemsBean objects, so the beans themselves hold the
 * user's edits. An item toggle calls notifyDataSetChanged on the outer adapter, which rebinds the
 * category and recomputes its select-all state; a select-all toggle rewrites every item in that
 * category and refreshes the nested list. Price edits reach the beans only through watchers
 * attached when a price field changes focus.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.staff.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.RelevanceStaffModel;

import java.util.List;

public class RelevanceStaffAdapter extends BaseCompatAdapter<RelevanceStaffModel, BaseViewHolder> {

    /**
     * Used for the nested layout managers and for the label colors in the inner adapter; it stays
     * null unless the (layoutResId, Context) constructor is used.
     */
    private Context context;

    //带参构造函数,里面有就是recyclerView的数据
    public RelevanceStaffAdapter(int layoutResId, List<RelevanceStaffModel> data) {
        super(layoutResId, data);
    }

    public RelevanceStaffAdapter(List<RelevanceStaffModel> data) {
        super(0, data);
    }
    public RelevanceStaffAdapter(int layoutResId) {
        super(layoutResId);
    }



    public RelevanceStaffAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Each bind creates a fresh nested adapter for the category, so item rows are rebuilt from the
     * beans every time the outer row is rebound.
     */
    @Override
    protected void convert(BaseViewHolder holder, RelevanceStaffModel bean) {
        holder.setText(R.id.category_name_tv,bean.getCategoryName());
        RecyclerView child_recycler_view = holder.getView(R.id.child_recycler_view);
        TextView select_all_check_tv = holder.getView(R.id.select_all_check_tv);
        child_recycler_view.setNestedScrollingEnabled(false);
        child_recycler_view.setLayoutManager(new MyLinearLayoutManager(context));
        RelevanceStaffChildAdapter relevanceStaffChildAdapter = new RelevanceStaffChildAdapter(R.layout.relevance_staffgroup_item_layout,this);
        child_recycler_view.setAdapter(relevanceStaffChildAdapter);
        relevanceStaffChildAdapter.setNewData(bean.getItems());

        // Select-all starts checked and is cleared if any item is unselected, so it shows checked
        // only when every item is selected; an empty category shows checked.
        select_all_check_tv.setSelected(true);
        for (int i = 0; i <bean.getItems().size() ; i++) {
            if (!bean.getItems().get(i).isSelected()){
                select_all_check_tv.setSelected(false);
            }
        }

        // Flips select-all and copies the new state to every item, then reloads the nested list so
        // each item row rebinds its check box and price panel.
        select_all_check_tv.setOnClickListener(v->{
                    select_all_check_tv.setSelected(!select_all_check_tv.isSelected());
            for (int i = 0; i <bean.getItems().size() ; i++) {
                bean.getItems().get(i).setSelected(select_all_check_tv.isSelected());
            }
            relevanceStaffChildAdapter.setNewData(bean.getItems());
        });

    }

    /**
     * Non-static inner class so it can read the outer context; it keeps the outer adapter to
     * refresh the category row after an item is toggled.
     */
    public class RelevanceStaffChildAdapter extends BaseCompatAdapter<RelevanceStaffModel.ItemsBean,BaseViewHolder> {
        RelevanceStaffAdapter parentAdapter;
        public RelevanceStaffChildAdapter(int layoutResId,RelevanceStaffAdapter parentAdapter) {
            super(layoutResId);
            this.parentAdapter = parentAdapter;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, RelevanceStaffModel.ItemsBean bean) {
            TextView select_bottom_check_tv = holder.getView(R.id.select_bottom_check_tv);
            TextView service_name_tv = holder.getView(R.id.service_name_tv);
            LinearLayout bottom_parent_lay = holder.getView(R.id.bottom_parent_lay);
            EditText price_edittext = holder.getView(R.id.price_edittext);
            EditText origin_edittext = holder.getView(R.id.origin_edittext);
            EditText vip_edittext = holder.getView(R.id.vip_edittext);
            service_name_tv.setText(bean.getName());
            // The tag holds the last watcher added on focus, so a reused row drops it before this
            // item's values and listener are set.
            if (price_edittext.getTag()!=null){
                price_edittext.removeTextChangedListener((TextWatcher)price_edittext.getTag());
            }
            if (origin_edittext.getTag()!=null){
                origin_edittext.removeTextChangedListener((TextWatcher)origin_edittext.getTag());
            }
            if (vip_edittext.getTag()!=null){
                vip_edittext.removeTextChangedListener((TextWatcher)vip_edittext.getTag());
            }
            // The values are written before a new focus watcher exists, so loading them does not
            // write back into the bean.
            price_edittext.setText(CommonUtils.getDecimal2PointValue(String.valueOf(bean.getPrice())));
            origin_edittext.setText(CommonUtils.getDecimal2PointValue(String.valueOf(bean.getOriginPrice())));
            vip_edittext.setText(CommonUtils.getDecimal2PointValue(String.valueOf(bean.getVipPrice())));
            TextView service_type_tv = holder.getView(R.id.service_type_tv);
            // takeType 0 shows "预约" in red; any other value shows "排队" in blue.
            if (bean.getTakeType()==0){
                service_type_tv.setText("预约");
                service_type_tv.setTextColor(ColorUtils.getColor(context,R.color.red));
                service_type_tv.setBackgroundResource(R.drawable.red_round_bg_shape);
            }else {
                service_type_tv.setText("排队");
                service_type_tv.setTextColor(ColorUtils.getColor(context,R.color.blue));
                service_type_tv.setBackgroundResource(R.drawable.blue_round_bg_shape);
            }

            // The bean's selection decides whether the price panel is visible and whether its
            // three fields accept input.
            select_bottom_check_tv.setSelected(bean.isSelected());

            if (select_bottom_check_tv.isSelected()) {
                bottom_parent_lay.setVisibility(View.VISIBLE);
                price_edittext.setEnabled(true);
                origin_edittext.setEnabled(true);
                vip_edittext.setEnabled(true);
            } else {
                bottom_parent_lay.setVisibility(View.GONE);
                price_edittext.setEnabled(false);
                origin_edittext.setEnabled(false);
                vip_edittext.setEnabled(false);
            }

            // Toggles the bean and updates this row at once, then refreshes the outer adapter so
            // the category's select-all box reflects the change.
            select_bottom_check_tv.setOnClickListener(v -> {
                bean.setSelected(!select_bottom_check_tv.isSelected());
                select_bottom_check_tv.setSelected(bean.isSelected());
                if (select_bottom_check_tv.isSelected()){
                    bottom_parent_lay.setVisibility(View.VISIBLE);
                    price_edittext.setEnabled(true);
                    origin_edittext.setEnabled(true);
                    vip_edittext.setEnabled(true);
                }else {
                    bottom_parent_lay.setVisibility(View.GONE);
                    price_edittext.setEnabled(false);
                    origin_edittext.setEnabled(false);
                    vip_edittext.setEnabled(false);
                }
                parentAdapter.notifyDataSetChanged();
            });

            // one input filter shared by all three price fields, added once per row view
            if (price_edittext.getTag(R.id.price_edittext)==null){
                // One watcher instance is attached to all three fields, so any of them triggers
                // the same input handling.
                TextWatcher inputWatcher = CommonUtils.setInputRegIntegerAndFloat(10000000f, 1, context, false);
                price_edittext.addTextChangedListener(inputWatcher);
                origin_edittext.addTextChangedListener(inputWatcher);
                vip_edittext.addTextChangedListener(inputWatcher);
                price_edittext.setTag(R.id.price_edittext, inputWatcher);
            }

            // Runs on both gaining and losing focus: it builds a watcher bound to this bind's
            // bean, removes the previous one kept in the plain tag and stores the new one, so the
            // field carries at most one such watcher.
            price_edittext.setOnFocusChangeListener((v, hasFocus) -> {
                TextWatcher priceTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Empty text stores 0; otherwise the text is parsed as a float, e.g.
                        // typing "12.5" sets the price to 12.5f.
                        bean.setPrice(!TextUtils.isEmpty(editable.toString()) ?Float.parseFloat(editable.toString()):0);
                    }
                };

                if (price_edittext.getTag()!=null){
                    price_edittext.removeTextChangedListener((TextWatcher)price_edittext.getTag());
                }
                price_edittext.addTextChangedListener(priceTextWatcher);
                price_edittext.setTag(priceTextWatcher);

            });

            // Same replace-and-tag pattern as the price field, writing the original price;
            // clearing the field stores 0.
            origin_edittext.setOnFocusChangeListener((v, hasFocus) -> {
                TextWatcher priceTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bean.setOriginPrice(!TextUtils.isEmpty(editable.toString()) ?Float.parseFloat(editable.toString()):0);
                    }
                };

                if (origin_edittext.getTag()!=null){
                    origin_edittext.removeTextChangedListener((TextWatcher)origin_edittext.getTag());
                }
                origin_edittext.addTextChangedListener(priceTextWatcher);
                origin_edittext.setTag(priceTextWatcher);

            });

            // Same pattern again for the VIP price, writing to setVipPrice with 0 for empty text.
            vip_edittext.setOnFocusChangeListener((v, hasFocus) -> {
                TextWatcher priceTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bean.setVipPrice(!TextUtils.isEmpty(editable.toString()) ?Float.parseFloat(editable.toString()):0);
                    }
                };

                if (vip_edittext.getTag()!=null){
                    vip_edittext.removeTextChangedListener((TextWatcher)vip_edittext.getTag());
                }
                vip_edittext.addTextChangedListener(priceTextWatcher);
                vip_edittext.setTag(priceTextWatcher);

            });
        }
    }
}
