/*
 * Lists employees (EmployeeItem) for a service item, each with a select toggle and three price
 * fields that write into price, originPrice and vipPrice. Tapping the toggle flips the selected
 * flag and shows or hides the edit block while enabling or disabling the fields. Each bind first
 * removes every watcher it earlier attached to the three fields and then fills them from the item.
 * Only after that does it attach a new input-check watcher and a new write-back watcher per field,
 * so a recycled row writes only into its current item. The attached watchers of each field are
 * kept in a list stored in the field's tag keyed by et_price.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.ServiceItemWithEmployees;

import java.util.ArrayList;

/**
 * 已选择的技师 适配器
 */
public class SelectedCraftsmanAdapter extends BaseCompatAdapter<ServiceItemWithEmployees.EmployeeItem, BaseViewHolder> {

    public SelectedCraftsmanAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * priceKind 0 writes price, 1 writes originPrice and 2 writes vipPrice, and any other value
     * writes nothing. An empty field writes 0; for example, clearing the member price field sets
     * vipPrice to 0. Non-numeric text makes Float.parseFloat throw.
     */
    private TextWatcher createPriceWatcher(final int priceKind, ServiceItemWithEmployees.EmployeeItem employeeItem) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (priceKind) {
                    case 0:
                        employeeItem.setPrice(!TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
                        break;
                    case 1:
                        employeeItem.setOriginPrice(!TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
                        break;
                    case 2:
                        employeeItem.setVipPrice(!TextUtils.isEmpty(s.toString()) ? Float.parseFloat(s.toString()) : 0);
                        break;
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private TextWatcher track(EditText et, TextWatcher watcher) {
        Object tag = et.getTag(R.id.et_price);
        ArrayList<TextWatcher> watchers = tag instanceof ArrayList ? (ArrayList<TextWatcher>) tag : new ArrayList<>();
        watchers.add(watcher);
        et.setTag(R.id.et_price, watchers);
        return watcher;
    }

    private void clearWatchers(EditText et) {
        // Detaches every tracked watcher and then empties the list. The list object stays in the
        // tag and is reused by later track calls.
        Object tag = et.getTag(R.id.et_price);
        if (tag instanceof ArrayList) {
            for (Object w : (ArrayList<?>) tag) {
                et.removeTextChangedListener((TextWatcher) w);
            }
            ((ArrayList<?>) tag).clear();
        }
    }

    /**
     * 点击 选择
     *
     * @param employeeItem 模型
     */
    private void onSelectToggle(ServiceItemWithEmployees.EmployeeItem employeeItem, TextView tvSelect,
                                LinearLayout llEdit,
                                EditText etPrice, EditText etFavorablePrice,
                                EditText etMemberPrice,
                                View v) {
        // The new state is the inverse of the toggle view's current state, not of the model, and
        // it is written to both. For example, an unselected view makes the item selected and shows
        // the edit block.
        employeeItem.setSelected(!tvSelect.isSelected());
        tvSelect.setSelected(employeeItem.isSelected());
        updateEditState(tvSelect, llEdit, etPrice, etFavorablePrice, etMemberPrice);
    }

    /**
     * 编辑状态更新
     */
    private void updateEditState(TextView tvSelect, LinearLayout llEdit, EditText etPrice, EditText etFavorablePrice, EditText etMemberPrice) {
        // The edit block's visibility and the three fields' enabled state all follow the toggle
        // view's selected state.
        llEdit.setVisibility(tvSelect.isSelected() ? View.VISIBLE : View.GONE);
        etPrice.setEnabled(tvSelect.isSelected());
        etFavorablePrice.setEnabled(tvSelect.isSelected());
        etMemberPrice.setEnabled(tvSelect.isSelected());
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceItemWithEmployees.EmployeeItem item) {
        TextView tvItemIntro = holder.getView(R.id.tv_item_intro);
        TextView tvAdd = holder.getView(R.id.tv_add);
        TextView tvName = holder.getView(R.id.tv_name);
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        EditText etPrice = holder.getView(R.id.et_price);
        EditText etFavorablePrice = holder.getView(R.id.et_favorable_price);
        EditText etMemberPrice = holder.getView(R.id.et_member_price);
        tvItemIntro.setVisibility(View.GONE);
        tvName.setText(item.getEmployeeName());
        // Watchers must be removed before setText. Otherwise the three setText calls below would
        // fire the previous item's write-back watchers and overwrite that item's prices with this
        // item's values.
        clearWatchers(etPrice);
        clearWatchers(etFavorablePrice);
        clearWatchers(etMemberPrice);
        // Each price is converted to a String and passed through getDecimal2PointValue before
        // being shown.
        etPrice.setText(CommonUtils.getDecimal2PointValue(String.valueOf(item.getPrice())));
        etFavorablePrice.setText(CommonUtils.getDecimal2PointValue(String.valueOf(item.getOriginPrice())));
        etMemberPrice.setText(CommonUtils.getDecimal2PointValue(String.valueOf(item.getVipPrice())));
        tvAdd.setSelected(item.isSelected());
        updateEditState(tvAdd, llEdit, etPrice, etFavorablePrice, etMemberPrice);
        // The click listener captures this bind's item and views and replaces the listener set by
        // any earlier bind.
        tvAdd.setOnClickListener(v -> onSelectToggle(item, tvAdd, llEdit, etPrice, etFavorablePrice, etMemberPrice, v));
        // The input-check watchers are added before the write-back watchers, so on each change
        // they run first. All of them are tracked so the next bind can remove them.
        etPrice.addTextChangedListener(track(etPrice, CommonUtils.setInputRegIntegerAndFloat(10000000f, 1, mContext, false)));
        etFavorablePrice.addTextChangedListener(track(etFavorablePrice, CommonUtils.setInputRegIntegerAndFloat(10000000f, 1, mContext, false)));
        etMemberPrice.addTextChangedListener(track(etMemberPrice, CommonUtils.setInputRegIntegerAndFloat(10000000f, 1, mContext, false)));
        // The write-back watchers are attached after the setText calls above, so filling the
        // fields does not write back into the item.
        etPrice.addTextChangedListener(track(etPrice, createPriceWatcher(0, item)));
        etFavorablePrice.addTextChangedListener(track(etFavorablePrice, createPriceWatcher(1, item)));
        etMemberPrice.addTextChangedListener(track(etMemberPrice, createPriceWatcher(2, item)));
    }
}
