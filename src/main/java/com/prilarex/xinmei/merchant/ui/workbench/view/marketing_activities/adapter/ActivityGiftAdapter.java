/*
 * Binds the gift rows of an activity. Each row's price field writes the typed price straight back
 * into its GiftItem and then notifies the PriceChangeListener. A text watcher is attached only
 * while the field has focus. The last watcher is kept as a view tag, so a recycled field does not
 * keep writing into the item it showed before. setEditEnable affects only rows bound after the
 * call, since convert reads the flag at bind time.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;

public class ActivityGiftAdapter extends BaseCompatAdapter<ActivityDetail.GiftItem, BaseViewHolder> {

    private final PriceChangeListener priceChangeListener;
    public ActivityGiftAdapter(PriceChangeListener priceChangeListener) {
        super(R.layout.item_station_to_bind, null);
        this.priceChangeListener = priceChangeListener;
    }

    private boolean editEnabled = false; // 是否启用价格编辑

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetail.GiftItem item) {
        EditText etPrice = helper.getView(R.id.et_price);
        etPrice.setEnabled(editEnabled);
        // The tag keyed by R.id.et_price holds the watcher from this view's previous bind.
        // Removing it first stops edits from reaching the item that view showed earlier.
        Object oldWatcher = etPrice.getTag(R.id.et_price);
        if (oldWatcher instanceof SimpleTextWatcher) {
            etPrice.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
        }
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Edits apply only when CommonUtils.isCanInput accepts the text, called with
                // 9999.99 and 2. An empty field stores 0. Typing 12.5 stores 12.5 in the item and
                // then fires onPriceChange.
                if (CommonUtils.isCanInput(mContext, s, 9999.99f, 2)) {
                    String txt = s.toString();
                    float value = TextUtils.isEmpty(txt) ? 0 : Float.parseFloat(txt);
                    item.setActivityPrice(value);
                    if (priceChangeListener != null) {
                        priceChangeListener.onPriceChange();
                    }
                }
            }
        };
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etPrice.addTextChangedListener(priceWatcher);
            } else {
                etPrice.removeTextChangedListener(priceWatcher);
            }
        });
        // This programmatic setText runs while no priceWatcher is attached, so it does not echo
        // back into the item. The watcher is re-added below only if the field already has focus.
        etPrice.setText(CommonUtils.getFloatValue(item.getActivityPrice()));
        etPrice.setSelection(etPrice.getText().length());
        etPrice.setTag(R.id.et_price, priceWatcher);
        if (etPrice.hasFocus()) {
            etPrice.addTextChangedListener(priceWatcher);
        }
        helper.setText(R.id.tv_num, String.valueOf(item.getTotal()))
                .setText(R.id.tv_name, item.getGiftName())
                .addOnClickListener(R.id.tv_amount_sub)
                .addOnClickListener(R.id.iv_edit);
        // Source type 0 shows only the plain name. Other source types show the item name and its
        // sell price line instead, and the hidden views become INVISIBLE, so they keep their
        // space.
        if (item.getSourceType() == 0) {
            helper.setVisible(R.id.tv_item_value, false)
                    .setVisible(R.id.tv_item_name, false)
                    .setVisible(R.id.tv_name, true);
        } else {
            helper.setText(R.id.tv_item_value, String.format("项目售价  ¥%s", CommonUtils.getFloatValue(item.getSellPrice())))
                    .setText(R.id.tv_item_name, item.getGiftName())
                    .setVisible(R.id.tv_item_value, true)
                    .setVisible(R.id.tv_item_name, true)
                    .setVisible(R.id.tv_name, false);
        }
    }

    /**
     * 启用编辑模式
     */
    public void setEditEnable(boolean enable) {
        this.editEnabled = enable;
    }

    /**
     * <价格变更监听>
     */
    public interface PriceChangeListener {
        void onPriceChange();
    }

}
