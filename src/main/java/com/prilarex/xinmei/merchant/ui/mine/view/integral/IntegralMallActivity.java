/*
 * Shows the current employee's points balance above a single points-mall page. initData binds
 * views, sets the toolbar and, for role types 0 and 2 only, asks the server for the score. A
 * successful reply stores the score in preferences under "score" and then builds the pager, whose
 * subtitle reads that stored value back, so other role types never get a pager. A receiver
 * registered in initData and released in onDestroy refreshes the score and reloads the page on one
 * broadcast, and dismisses the progress dialog on another.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.integral;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ColorUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:积分兑换
 */
public class IntegralMallActivity extends BaseActivity<TabPagerBinding2> {
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView scoreText;
    private List<String> tabTitles;
    RelativeLayout rootLayout;
    private IntegralMallFragment integralFragment;

    /**
     * Launcher used by other screens; the activity takes no intent extras.
     */
    public static void createIntegralMall(Context context) {
        Intent intent = new Intent(context, IntegralMallActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initData so broadcasts stop reaching a destroyed
        // screen.
        if (updateReceiver != null)
            unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    /**
     * 员工积分数据
     */
    private void loadEmployeeScore() {
        // The failure path and a null result dismiss this dialog. Otherwise it stays open until
        // updateReceiver gets the "prilarex.xinmei.close.dialog" broadcast.
        progressDialog.show();
        // Both ids come from preferences, so they must be stored before this screen opens.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("isShowDesc", true);
        new MerchantApi(ApiUrls.apiHost).getEmployeeScore(params, new HttpResultObserver<BaseModel<JSONObject>>() {
            @Override
            protected void onFailure(String msg) {
                // Skips the dialog and toast once the activity is finishing or destroyed, since
                // the reply can arrive after the user leaves.
                if (!isFinishing() && !isDestroyed()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(IntegralMallActivity.this, msg, 3);
                }
            }

            @Override
            protected void onSuccess(BaseModel<JSONObject> jsonObjectBaseModel) {
                if (!isFinishing() && !isDestroyed()) {
                    JSONObject scoreInfo = jsonObjectBaseModel.getResult();
                    if (scoreInfo != null) {
                        // A missing score is stored as "0", and setupTabs then reads it back from
                        // preferences for the subtitle.
                        PreferenceUtils.put("score", scoreInfo.getString("score") == null ? "0" : scoreInfo.getString("score"));
                        setupTabs();
                    } else {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    private void bindViews() {
        tabLayout = binding.tabLayout;
        viewPager = binding.pager;
        // The included header, recoloured in initData.
        rootLayout = binding.includedHeader.headerLayout;
        scoreText = binding.subtitleText;

        // Both views route to onClick, which dispatches on the view id.
        binding.titleText.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);

    }

    /**
     * 设置tabs、pager
     */
    private void setupTabs() {
        AppointmentPagerAdapter tabAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 5);
        viewPager.setOffscreenPageLimit(5);
        // The tab strip is hidden; with one page, the loop further down gives it a single tab
        // titled with tabTitles[0], "全部".
        tabLayout.setVisibility(View.GONE);
        scoreText.setText(PreferenceUtils.getString("score"));
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("1—100");
        tabTitles.add("101—300");
        tabTitles.add("301—5000");
        tabTitles.add("5000以上");
        // Runs exactly once, so integralFragment is the only page and the one the receiver
        // reloads.
        for (int i = 0; i < 1; i++) {
            integralFragment = IntegralMallFragment.newInstance();
            tabAdapter.addAppointmentFragment(integralFragment, "");
        }
        viewPager.setAdapter(tabAdapter);

        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }
        }
    }

    /**
     * 给tab设置自定义view
     */
    @SuppressLint("InflateParams")
    public View getTabView(int index) {
        // Inflated with no parent because the result becomes a tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_integral_mall_view, null);
        TextView textView = view.findViewById(R.id.tab);
        // index must be below tabTitles.size() (5), and tabTitles must be filled first, which
        // setupTabs does before calling this.
        textView.setText(tabTitles.get(index));
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "我的积分");
        // Header colour is set after bindViews, which assigns rootLayout.
        rootLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.login_button_text_0187));

        int mRoleType = PreferenceUtils.getInt("roleType");
        // Only these role types load the score and, through onSuccess, build the pager.
        if (mRoleType == 0 || mRoleType == 2) {
            loadEmployeeScore();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.integral_mine");
        intentFilter.addAction("prilarex.xinmei.close.dialog");
        // Matches the two actions handled in updateReceiver; it is unregistered in onDestroy.
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores a tap that follows the previous one too quickly.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.icon_image:
                startActivity(new Intent(this, IntegralRecordActivity.class));
                break;
            case R.id.title_text:
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("type", "data_integral");
                // The current time stamp is appended as a query value, so each open asks for a
                // different URL.
                intent.putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/explain-detail.html#/?type=2"
                        + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored.
            if (intent.getAction() == null) return;
            // 更新积分数
            if ("prilarex.xinmei.update.integral_mine".equals(intent.getAction())) {
                // Shows whatever is stored under "score", so a sender must save the new value
                // before broadcasting.
                if (scoreText != null) scoreText.setText(PreferenceUtils.getString("score"));
                if (integralFragment != null)
                    integralFragment.reloadFirstPage();
            } else if ("prilarex.xinmei.close.dialog".equals(intent.getAction())) {
                // This closes the dialog that loadEmployeeScore leaves open after a successful
                // reply.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }
    };

}
