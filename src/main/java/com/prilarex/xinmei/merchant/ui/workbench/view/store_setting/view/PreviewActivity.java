/*
 * Previews a store home banner template and saves it as the store's banner. The template arrives
 * as JSON in the "imgDatas" extra. When the template has a picture, that picture is shown together
 * with two fixed preview images. The bottom button sends the picture, the template id, and user
 * and store values read from preferences to StoreBannerPresenter, which answers through
 * saveStoreBannerSucc or saveStoreBannerFail. Success announces the change with a broadcast and
 * closes the screen after a delay.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.binding.MerchantPhotoBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.StoreBannerPresenter;

/**
 * Description: 顶部banner预览
 */
public class PreviewActivity extends BaseMvpActivity<MerchantPhotoBinding, StoreBannerPresenter> implements SaveStoreBannerView {

    @BindView(R.id.tv_btn_bottom)
    TextView tvBtnBottom;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_applet_img)
    ImageView ivAppletImg;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    private StoreTemplate banner;

    private void bindViews() {
        tvBtnBottom = binding.footerLayout.button;
        ivImg = binding.imageSecond;
        ivAppletImg = binding.imageFirst;
        ivStoreImg = binding.imageThird;
        tvBtnBottom.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "预览");
        tvBtnBottom.setText("立即设置");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("imgDatas"))) {//首页模板
            banner = JSON.parseObject(getIntent().getStringExtra("imgDatas"), StoreTemplate.class);
        }

        // banner stays null when the extra is empty, and then no image is loaded.
        if (banner != null) loadBannerImages();
    }

    private void loadBannerImages() {
        // All three images, including the fixed ones, load only when the template has a picture.
        if(!TextUtils.isEmpty(banner.getTemplPic())){//首页模板
            GlideApp.with(this).load(banner.getTemplPic()).into(ivImg);
            GlideApp.with(this).load("https://assets.example/app_workbench_icon/mp_button.png").into(ivAppletImg);
            GlideApp.with(this).load("https://assets.example/app_workbench_icon/mp_index_perview.png").into(ivStoreImg);
        }
    }

    @Override
    protected StoreBannerPresenter createPresenter() {
        return new StoreBannerPresenter();
    }

    @OnClick(R.id.tv_btn_bottom)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        // Only a view with id nav_bar_button starts the save. Clicks from any other view do
        // nothing here beyond the base class call.
        if (v.getId() == R.id.nav_bar_button) {
            String craftsmanId = PreferenceUtils.getString("craftsmanId");
            String username = PreferenceUtils.getString("username");
            String realname = PreferenceUtils.getString("realname");
            String storeId = PreferenceUtils.getString("storeId");
            String storeName = PreferenceUtils.getString("storeName");
            //记录首页模板
            String id = TextUtils.isEmpty(banner.getId()) ? "0" : banner.getId();
            // A template without an id is sent as "0". The dialog is dismissed in both presenter
            // callbacks.
            progressDialog.show();
            presenter.saveStoreBanner(banner.getTemplPic(), craftsmanId, username, realname, storeId, storeName,id);
        }
    }

    @Override
    public void saveStoreBannerFail(String msg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void saveStoreBannerSucc(Object object) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "设置成功", 1);
        sendBroadcast(new Intent("prilarex.xinmei.update.banner"));
        // Finishing is delayed by AppConfig.DELAY_MILLIS so the success toast is shown before the
        // screen closes.
        new Handler().postDelayed(this::finish, AppConfig.DELAY_MILLIS);
    }
}
