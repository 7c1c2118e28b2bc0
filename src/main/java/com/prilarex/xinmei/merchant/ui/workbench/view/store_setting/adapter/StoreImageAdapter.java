/*
 * Binds StoreTemplate items to a layout chosen by the caller. For each item it loads the template
 * picture through GlideApp into a rounded image and shows the tv_use_now label only for selected
 * templates. Taps on bt_delete are forwarded to the adapter's child-click listener.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;

/**
 * <b>类描述：门店图片adapter</b>
 */
public class StoreImageAdapter extends BaseCompatAdapter<StoreTemplate, BaseViewHolder> {

    public StoreImageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreTemplate item) {
        RoundCornerImageView imageView = helper.getView(R.id.picture);
        TextView tvUseNow = helper.getView(R.id.tv_use_now);
        helper.addOnClickListener(R.id.bt_delete);
        // The 4dp corner radius is converted to pixels for the screen density before the image
        // loads.
        imageView.cornerRadius = CommonUtils.dip2px(mContext,4f);
        GlideApp.with(mContext).load(item.getTemplPic()).into(imageView);
        // getSelected reads a null value as 0, so an unset template hides the label and any
        // non-zero value shows it.
        tvUseNow.setVisibility(item.getSelected() == 0 ? View.GONE : View.VISIBLE);
    }
}
