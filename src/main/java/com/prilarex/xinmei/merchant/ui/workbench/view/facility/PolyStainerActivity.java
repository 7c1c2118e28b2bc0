/*
 * Two-tab screen: tab 0 hosts a FacilityTabFragment and tab 1 a WebViewFragment loading a dyeing
 * web page. initData binds the tab buttons and shows tab 0. Clicks go through onClick to
 * switchTab, which creates each fragment on first use, caches it in fragments, and shows it while
 * hiding the previous tab. The back key closes the activity instead of popping fragment
 * transactions.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.OrderItemBinding;
import com.prilarex.xinmei.merchant.common.base.BaseNoSwipeActivity;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.WebViewFragment;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.views.FacilityTabFragment;

/**
 * 染发剂
 */
public class PolyStainerActivity extends BaseNoSwipeActivity<OrderItemBinding> {
    LinearLayout firstTab;      //第一个按钮
    LinearLayout secondTab;     //第二个按钮

    private int currentTab = 0;
    private Fragment[] fragments;
    private int versionType;

    @Override
    public void initData() {
        super.initData();
        applyStatusBar(true, true, R.color.root_bg);
        // Read once here; createFragment builds the web tab's query string from it.
        versionType = PreferenceUtils.getInt("versionType");

        bindViews();
        // Must be allocated before switchTab indexes it; each slot stays null until its tab is
        // first opened.
        fragments = new Fragment[2];
        switchTab(currentTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the saved fragment state stops the fragment manager from recreating old
        // fragments that the fresh, empty fragments array would not know about and could never
        // hide.
        if (savedInstanceState != null) {
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.putParcelable(FRAGMENTS_TAG, null);
        }
        super.onCreate(savedInstanceState);
    }

    private void bindViews() {
        FrameLayout orderList = binding.frame;

        firstTab = binding.layoutLeft;
        secondTab = binding.layoutRight;

        ImageView firstTabImg = binding.imageLeft;
        TextView firstTabTxt = binding.titleText;
        ImageView secondTabImg = binding.imageRight;
        TextView secondTabTxt = binding.subtitleText;

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
    }

    private void switchTab(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first visit adds the fragment, which createFragment also stores; later visits only
        // show the kept instance, so each tab keeps its state.
        if (fragments[position] == null) {
            ft.add(R.id.fl_content, createFragment(position));
        } else {
            ft.show(fragments[position]);
        }
        // Skipped when the same tab is selected again, including the first call from initData,
        // where both values are 0.
        if (currentTab != position) {
            ft.hide(fragments[currentTab]);
        }
        updateTabState(position);
        // Transactions go on the back stack, but onKeyDown finishes the activity on back, so the
        // back key never pops them.
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        currentTab = position;
    }

    private Fragment createFragment(int position) {
        if (fragments[position] != null) {
            return fragments[position];
        } else {
            switch (position) {
                case 0:
                    fragments[position] = FacilityTabFragment.newInstance();
                    break;
                case 1:
                    String webViewUrl = ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index.html#/index";
                    // type is 0 when versionType is 2 and 1 otherwise, so versionType 2 gives
                    // "?type=0&versionType=2&timestemp=" followed by the current time stamp.
                    webViewUrl += "?type=" + (versionType == 2 ? 0 : 1);
                    webViewUrl += "&versionType=" + versionType;
                    webViewUrl += "&timestemp=" + DateTimeUtils.getCurrTimeStemp();
                    fragments[position] = WebViewFragment.newInstance(webViewUrl);
                    break;
            }
        }
        return fragments[position];
    }

    private void updateTabState(int position) {
        firstTab.setSelected(position == 0);
        secondTab.setSelected(position == 1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_left:
                switchTab(0);
                break;
            case R.id.layout_right:
                switchTab(1);
                break;
            // Any other clicked view falls back to the first tab.
            default:
                switchTab(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
