/*
 * Binds goods rows, each held as a JSON object, to the select-goods item layout, showing a
 * selection state, a name and a "¥"-prefixed price read from the keys "isSelected", "name" and
 * "price".
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;

public class SelectGoodsAdapter extends BaseCompatAdapter<JSONObject, BaseViewHolder> {

    public SelectGoodsAdapter() {
        super(R.layout.item_select_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        TextView cbSelect = helper.getView(R.id.cb_select);
        // In fastjson, getBooleanValue returns false for a missing "isSelected" key, so such rows
        // show as unselected.
        cbSelect.setSelected(item.getBooleanValue("isSelected"));
        helper.setText(R.id.tv_name, item.getString("name"))
                .setText(R.id.tv_price, String.format("¥%s", CommonUtils.getFloatValue(item.getFloatValue("price"))));
    }
}
