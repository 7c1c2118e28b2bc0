package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;

import java.text.MessageFormat;

public class CreateSecondCardAdapter extends BaseCompatAdapter<StoreBasicItemModel.ItemsBean, BaseViewHolder> {
    public CreateSecondCardAdapter(int layoutResourceId) {
        super(layoutResourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBasicItemModel.ItemsBean item) {
        EditText saleEdit = helper.getView(R.id.sale_edit);
        // A reused row drops the watcher of the item it showed before, so the price set below
        // is not written into that item.
        saleEdit.removeTextChangedListener((TextWatcher) saleEdit.getTag());
        helper.setText(R.id.item_name, item.getName())
                .setText(R.id.item_times, String.valueOf(item.getTotal()))
                .setText(R.id.item_price, MessageFormat.format("项目售价  ¥{0}",CommonUtils.getFloatValue(item.getPrice())))
                .setText(R.id.sale_edit, CommonUtils.getFloatValue(item.getItemSalePrice()))
                .addOnClickListener(R.id.add_view)
                .addOnClickListener(R.id.minus_view);
        // Each edit writes the parsed price back into the item. Empty text counts as 0. The
        // broadcast lets a listener react to the changed sale prices. The row keeps this one
        // watcher (in its tag) until it shows another item.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                float salePrice = 0.0f;
                if (!TextUtils.isEmpty(editable.toString())){
                    try {
                        salePrice = Float.parseFloat(editable.toString());
                    } catch (NumberFormatException e) {
                        salePrice = 0.0f;
                    }
                }
                item.setItemSalePrice(salePrice);
                mContext.sendBroadcast(new Intent("prilarex.xinmei.monitor.selling"));
            }
        };
        saleEdit.setTag(watcher);
        saleEdit.addTextChangedListener(watcher);
    }
}
