/*
 * Lists version records with title and creation time. The first row is styled as the top of a
 * card, the last row as the bottom with no divider, and the rows between get a white background.
 */
package com.prilarex.xinmei.merchant.ui.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.VersionModel;

public class UpgradeRecordAdapter extends BaseCompatAdapter<VersionModel,BaseViewHolder> {

    public UpgradeRecordAdapter() {
        // The layout is fixed here, and null is passed as the initial data.
        super(R.layout.item_upgrade_record,null);
    }


    @Override
    protected void convert(BaseViewHolder helper, VersionModel item) {

        helper.setText(R.id.tv_content,item.getTitle())
                .setText(R.id.tv_create_time,item.getCreateTime());
        int position = helper.getLayoutPosition();
        // The last row is found by comparing the layout position with mData.size() - 1. A single
        // record matches position 0 first, so it gets the top style with a divider.
        if (position == 0){
            helper.setBackgroundRes(R.id.rl_upgrade,R.drawable.item_record_top)
                    .setVisible(R.id.divider,true);
        }else if (position == mData.size()-1){
            helper.setBackgroundRes(R.id.rl_upgrade,R.drawable.item_record_full)
                    .setVisible(R.id.divider,false);
        }else {
            helper.setBackgroundColor(R.id.rl_upgrade, Color.WHITE)
                    .setVisible(R.id.divider,true);
        }

    }
}
