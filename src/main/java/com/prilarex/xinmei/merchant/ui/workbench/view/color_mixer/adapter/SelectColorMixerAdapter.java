/*
 * Lists devices as tags. Tapping the name opens a facility dialog with the device's name and code,
 * while the delete icon is left to the host as a child click.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;

public class SelectColorMixerAdapter extends BaseCompatAdapter<DeviceInfo, BaseViewHolder> {
    public SelectColorMixerAdapter() {
        super(R.layout.view_item_tag, null);
    }

    private void onDeviceClicked(DeviceInfo item, View view) {
        CommonUtils.showFacilityDialog(mContext, item.getDeviceName(), item.getDeviceCode());
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceInfo item) {
        holder.setText(R.id.tag_select_tv, item.getDeviceName()).addOnClickListener(R.id.tag_del_iv);
        // The click listener is set again on each bind so it captures the item now shown in this
        // recycled holder.
        holder.getView(R.id.tag_select_tv).setOnClickListener(view -> onDeviceClicked(item, view));
    }
}
