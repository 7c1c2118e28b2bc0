/*
 * Binds the poster cells on the activity detail page. An item with an empty category id acts as
 * the add cell and shows only the add label. Any other item shows its poster image, loaded from
 * the item's content. It also shows a delete icon, visible according to the editable flag fixed at
 * construction, whose clicks go to the adapter's child click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialItem;

/**
 * Description: 营销详情-海报页数据列表数据
 */
public class ActivitiesPosterAdapter extends BaseCompatAdapter<MaterialItem, BaseViewHolder> {

    private final boolean editable;

    public ActivitiesPosterAdapter(boolean editable) {
        super(R.layout.item_poster, null);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialItem item) {
        if (TextUtils.isEmpty(item.getCategoryId())) {
            helper.setVisible(R.id.iv_poster, false).setVisible(R.id.iv_delete, false).setVisible(R.id.tv_add, true);
        } else {
            helper.setVisible(R.id.iv_poster, true).setVisible(R.id.iv_delete, editable).setVisible(R.id.tv_add, false)
                    .addOnClickListener(R.id.iv_delete);
            ImageView ivPoster = helper.getView(R.id.iv_poster);
            ImageUtils.setImagePlaceHolder(mContext, ivPoster, item.getContent());
        }
    }

}
