/*
 * Lists the marketing activities of one type, picked by the "flag" intent extra (0 to 3), as tabs
 * in a ViewPager linked to a TabLayout. initData registers a refresh receiver, binds the views,
 * reads "flag" and "index", sets the title and add-button text, then initPager builds the adapter
 * and setupFragments fills it with two tabs for types 1 and 2 or three tabs otherwise. onClick
 * shows a rules dialog for the type or opens the create screen, refusing for types 1 and 2 while
 * the first tab reports an underway activity. The receiver is registered in initData and
 * unregistered in onDestroy, and it only moves the pager between tabs.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.CreateActivitiesActivity;

/**
 * 活动列表
 */
public class CommonEventActivity extends BaseActivity<PagerScreenBinding> {

    ImageView ruleIcon;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView addButton;//添加按钮

    /**
     * 0：普通活动
     * 1：评价有礼
     * 2：生日有礼
     * 3: 平台活动
     */
    private int activityType;
    /**
     * Built in initPager; onClick casts its item 0 to ActivityListFragment, which holds because
     * setupFragments adds only ActivityListFragment pages.
     */
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * From the "index" extra, -1 when absent; setupFragments applies it only for type 3.
     */
    private int initialIndex;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in initData; Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered, so
        // initData must have run before the activity is destroyed.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Held in a final field so the same instance is registered in initData and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            if ("prilarex.xinmei.refresh.activity".equals(intent.getAction())) {
                // The check is on the broadcast's "actType" extra, not on this screen's
                // activityType; a missing "index" selects tab 0.
                if (intent.getIntExtra("actType", 0) == 3) {
                    viewPager.setCurrentItem(intent.getIntExtra("index", 0));
                }
            }
        }
    };

    private void initViews(){
        ruleIcon = binding.summarySection.ruleIconView;
        tabLayout = binding.summarySection.tabLayout;
        viewPager = binding.pager;
        addButton = binding.headerSection.headerButton;

        // The activity itself is the listener, and onClick tells the two views apart by id.
        ruleIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    /**
     * Tab order per flag: 0 gives 进行中, 未开始, 已结束; 1 and 2 give 进行中, 已结束; 3 gives 上线中, 未上线, 已结束. The
     * first argument to newInstance is 1 for tab 0 in every case, so tab 0 is the one onClick
     * queries.
     */
    private void setupFragments(int flag) {
        String underwayTab = "上线中";
        String newTab = "未上线";
        if (flag == 1 || flag == 2) {
            pagerAdapter.addAppointmentFragment(ActivityListFragment.newInstance(1, flag, 0), "进行中");
            pagerAdapter.addAppointmentFragment(ActivityListFragment.newInstance(2, flag, 0), "已结束");
        } else {
            pagerAdapter.addAppointmentFragment(ActivityListFragment.newInstance(1, flag, 0), flag == 0 ? "进行中" : underwayTab);
            pagerAdapter.addAppointmentFragment(ActivityListFragment.newInstance(0, flag, 0), flag == 0 ? "未开始" : newTab);
            pagerAdapter.addAppointmentFragment(ActivityListFragment.newInstance(2, flag, 0), "已结束");
        }


        // Set only after every fragment is added, so the pager sees the full page count.
        viewPager.setAdapter(pagerAdapter);
        // A saved -1 means no "index" extra, so the pager stays on its first tab.
        if (flag == 3) {
            if (initialIndex != -1) {
                viewPager.setCurrentItem(initialIndex);
            }
        }
    }

    private void initPager(int flag) {
        tabLayout.setVisibility(View.VISIBLE);
        // Matches the number of tabs setupFragments adds; as the offscreen limit it keeps every
        // tab's fragment alive while switching.
        int pageSize = (flag == 1 || flag == 2) ? 2 : 3;
        viewPager.setOffscreenPageLimit(pageSize);
        pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), pageSize);
        // Needs pagerAdapter and viewPager assigned first, which initViews and the line above do.
        setupFragments(flag);
    }

    @Override
    public void initData() {
        super.initData();
        //注册广播
        registerReceiver(refreshReceiver, new IntentFilter("prilarex.xinmei.refresh.activity"));
        // Must run before the switch below, which writes to addButton.
        initViews();
        activityType = getIntent().getIntExtra("flag", 0);
        initialIndex = getIntent().getIntExtra("index", -1);
        // An unlisted flag leaves the title and button text unset but still builds three tabs
        // labelled 上线中, 未上线 and 已结束, because flag is not 0.
        switch (activityType) {
            case 0:
                initToolbar(this, "普通活动");
                addButton.setText("添加普通活动");
                break;
            case 1:
                initToolbar(this, "评价有礼");
                addButton.setText("添加评价有礼");
                break;
            case 2:
                initToolbar(this, "生日有礼");
                addButton.setText("添加生日有礼");
                break;
            case 3:
                initToolbar(this, "平台活动");
                addButton.setText("添加平台活动");
                break;
        }


        // Must come before setupWithViewPager, which builds the tabs from the adapter's page
        // titles.
        initPager(activityType);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ruleIcon.setImageResource(R.mipmap.activity_rules_icon);
        ruleIcon.setVisibility(View.VISIBLE);
    }

    private void showRuleDialog(String content) {
        SweetAlertDialog ruleDialog = new SweetAlertDialog(this)
                .setTitleText("活动规则")
                .setContentText(content)
                .setConfirmText(getString(R.string.iknow_text));
        ruleDialog.show();
        // Set after show; back presses and outside touches then do not close the rules dialog.
        ruleDialog.setCancelable(false);
        ruleDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.nav_bar_rule_icon_view: //点击规则
                String content;
                switch (activityType) {
                    case 0:
                        content = "普通活动无任何场景限制，添加活动后，进入用户端小程序的用户都可参与（可选择参与用户），可有效拓展新用户并提升顾客复购率。";
                        break;
                    case 1:
                        content = "顾客完成订单评价后，才可以参加评价有礼活动，可有效提升门店的评价率并提升顾客留存率。";
                        break;
                    case 2:
                        content = "用户在生日当天才能参加生日有礼活动。";
                        break;
                    case 3:
                        content = "添加的平台活动，审核通过后将展示在云帆平台，可有效曝光店铺，获取更多用户到店消费。";
                        break;
                    default:
                        // An unlisted type shows no dialog.
                        return;
                }
                showRuleDialog(content);
                break;
            case R.id.search_bar_inner_header_button: //点击添加
                switch (activityType) {
                    case 0:
                        CreateActivitiesActivity.go(this, 0);
                        break;
                    case 1:
                        // 进行中的活动只能存在一个
                        if (((ActivityListFragment) pagerAdapter.getItem(0)).hasUnderwayActivity()) {
                            // The first tab's fragment decides; the toast and return keep the
                            // create screen from opening.
                            ToastUtils.showToast(this, "已有上架中的活动，请结束活动后再添加");
                            return;
                        }
                        CreateActivitiesActivity.go(this, 1);
                        break;
                    case 2:
                        // 生日有礼进行中只能存在一个
                        if (((ActivityListFragment) pagerAdapter.getItem(0)).hasUnderwayActivity()) {
                            ToastUtils.showToast(this, "已有上架中的活动，请结束活动后再添加");
                            return;
                        }
                        CreateActivitiesActivity.go(this, 2);
                        break;
                    case 3:
                        CreateActivitiesActivity.go(this, 3);
                        break;
                    // An unlisted type opens nothing.
                    default:
                        break;
                }
                break;
        }
    }

}
