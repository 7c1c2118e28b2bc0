/*
 * Shows customer-file information groups, each as a title over a four-column grid of tags from
 * TagSelectAdapter. A tag tap is passed back to the hosting CustomerFilesActivity through setInfo
 * with the tapped group and tag position.
 */
package com.prilarex.xinmei.merchant.ui.order.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.InfoGroup;
import com.prilarex.xinmei.merchant.ui.order.view.cusfile.CustomerFilesActivity;

public class CustomerInfoAdapter extends BaseCompatAdapter<InfoGroup, BaseViewHolder> {
    public CustomerInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    private void onInfoItemClick(InfoGroup infoGroup, View view, int position, String infoItem) {
        // The context must be a CustomerFilesActivity, since it is cast to one; with no context
        // the tap is ignored.
        if (mContext == null) return;
        ((CustomerFilesActivity) mContext).setInfo(infoGroup, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoGroup item) {
        RecyclerView rvTag = helper.getView(R.id.rvTag);
        helper.setText(R.id.tvGroupName, item.getTitle());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext, 4);
        rvTag.setLayoutManager(layoutManager);
        // A new tag adapter is made on each bind so each group's grid holds only its own tags.
        TagSelectAdapter tagAdapter = new TagSelectAdapter(mContext, true,false);
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setViewItemPage(false);
        tagAdapter.setTagDatas(item.getInfoData());
        tagAdapter.setOnItemClickListener((view, position, infoItem) -> onInfoItemClick(item, view, position, infoItem));
    }
}
