/*
 * Shows a photo stored in preferences as bytes under photoBytes, with the title and subtitle texts
 * both closing the screen.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.view.View;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ShopItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;

public class CustomerHairPreviewActivity extends BaseActivity<ShopItemBinding> {

    @Override
    public void initData() {
        binding.titleText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        applyStatusBar(false, false, R.color.black);
        // The bytes come from preferences rather than the intent. When none are stored, the image
        // view is left as laid out.
        byte[] photoBytes = PreferenceUtils.getBytes("photoBytes");
        if (photoBytes == null) return;
        ImageUtils.setImagePlaceHolder(this, binding.iconView, photoBytes);
    }

    @Override
    public void onClick(View view) {
        // Any click closes the screen. Only the save text returns RESULT_OK; other clicks leave the
        // default RESULT_CANCELED.
        if (view == binding.subtitleText) setResult(RESULT_OK);
        finish();
    }
}
