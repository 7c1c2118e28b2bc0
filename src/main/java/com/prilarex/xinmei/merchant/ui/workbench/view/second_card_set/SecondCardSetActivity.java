/*
 * Shows the card list for the store saved in preferences as two tabs of SecondCardSetFragment:
 * argument 1 under "已上架" and argument 0 under "未上架". The header text opens
 * CreateSecondCardActivity in create mode for the same store. If no store id is stored, a toast is
 * shown and the screen finishes after AppConfig.delayMillis.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MainPagerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.ScrollViewPager;

// 次卡设置
public class SecondCardSetActivity extends BaseActivity<MainPagerBinding> {

    TabLayout tabLayout;
    ScrollViewPager viewPager;

    private AppointmentPagerAdapter pagerAdapter;
    TextView addCardText;
    RelativeLayout addCardLayout;

    /**
     * Read from preferences in initData and passed unchanged to both fragments and to the create
     * screen.
     */
    private String storeId, storeName;


    private void bindViews() {
        tabLayout = binding.content.tabLayout;
        viewPager = binding.pager;
        addCardText = binding.headerBar.rightText;
        addCardLayout = binding.headerBar.rightLayout;
        binding.content.actionLayout.setOnClickListener(this);
        addCardText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, "次卡设置");
        MerchantApi api = new MerchantApi(ApiUrls.apiHost);

        addCardLayout.setVisibility(View.VISIBLE);
        addCardText.setText("添加次卡");

        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");

        // There is no return here, so the pager is still built with the empty store id until the
        // delayed finish runs.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.store_no_found), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        viewPager.setIsScroll(false,false);

        setupViewPager();
    }

    private void setupViewPager() {
        tabLayout.setVisibility(View.VISIBLE);

        // With an offscreen limit of 2, both tab fragments are kept alive when the user switches
        // tabs.
        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(),2);
        viewPager.setOffscreenPageLimit(2);

        pagerAdapter.addAppointmentFragment(SecondCardSetFragment.newInstance(1, storeId, storeName), "已上架");
        pagerAdapter.addAppointmentFragment(SecondCardSetFragment.newInstance(0, storeId, storeName), "未上架");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // The nav bar action is bound in bindViews but does nothing here beyond the base onClick.
        if (id == R.id.nav_bar_action_layout) {

        } else if (id == R.id.search_bar_inner_right_text) {
            // Flag 0 makes CreateSecondCardActivity take its create branch, with the store id and
            // name it shows and submits.
            Intent intent = new Intent(this, CreateSecondCardActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            startActivity(intent);
        }
    }
}
