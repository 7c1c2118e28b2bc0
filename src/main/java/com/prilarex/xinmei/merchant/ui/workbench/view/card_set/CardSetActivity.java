/*
 * Shows a pager of card-list pages whose title, pages and right-hand button depend on the integer
 * "type" extra. initData reads the intent extras, builds the pager through setupViews, moves to
 * the "index" page and then registers the broadcast receiver; this order matters because
 * setupViews is what assigns viewPager, which both the page jump and the receiver use. The
 * receiver moves to a fixed tab when a refresh broadcast arrives. The add button opens a dialog or
 * a creation screen chosen by type, and the preview button opens a WeChat mini program page for
 * the current tab.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.card_set;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.card_set.dialog.CardTypeDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.club_card.CreateClubCardActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.CreateSecondCardActivity;

public class CardSetActivity extends BaseActivity<TabPagerBinding3> {
    /**
     * Created in initData with AppConfig.appId and used only when the preview button opens the
     * mini program.
     */
    private IWXAPI wxApi;
    /**
     * Mode read from the "type" extra, defaulting to 0. It must be set before setupViews, which
     * builds the pages from it.
     */
    private int cardType = 0;
    /**
     * Passed to every page fragment's newInstance. It is null when the intent has no
     * "selectedCardId" extra.
     */
    private String selectedCardId;
    /**
     * Stays null until setupViews assigns it from the binding.
     */
    private ViewPager viewPager;

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The three fixed indexes below match the three-page layout, which only types 0 and 1
            // build. Larger types have a single page, so they ignore these broadcasts.
            if (cardType > 1) {
                return;
            }
            // Each action selects the page added at that position: club card at 0, privilege card
            // at 1, second card at 2.
            switch (intent.getAction()) {
                case "prilarex.xinmei.reload.refresh.clubcard":
                    viewPager.setCurrentItem(0);
                    break;
                case "prilarex.xinmei.update.privilege":
                    viewPager.setCurrentItem(1);
                    break;
                case "prilarex.xinmei.refresh.secondcardset":
                    viewPager.setCurrentItem(2);
                    break;
            }
        }
    };


    @SuppressLint("InflateParams")
    private View getTabView(String title) {

        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        // The view is attached later as the tab's custom view.
        View tabView = getLayoutInflater().inflate(R.layout.layout_text_tab_view, null);

        TextView textView = tabView.findViewById(R.id.tv_name);
        textView.setText(title);
        return tabView;
    }

    private void setupViews() {
        // Styled as a framed add button. The card-type switch below replaces its text for types 2
        // to 4.
        TextView tvRight = binding.titleBar.tvRight;
        tvRight.setText("添加");
        tvRight.setTextColor(getResources().getColor(R.color.navyBlue));
        tvRight.setBackgroundResource(R.drawable.shape_blue_frame);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Converts 10 dp and 5 dp to pixels so the padding scales with screen density.
        int horizontalPadding = CommonUtils.dip2px(this, 10);
        int verticalPadding = CommonUtils.dip2px(this, 5);
        tvRight.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // Clicks on both title-bar buttons are handled by this activity's onClick.
        tvRight.setOnClickListener(this);
        TextView tvPreview = binding.titleBar.tvPreview;
        tvPreview.setText("预览");
        tvPreview.setOnClickListener(this);
        TabLayout tabLayout = binding.titleBar.tabLayout;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Clearing the indicator removes the underline, so only the custom tab views built below
        // show the selection.
        tabLayout.setSelectedTabIndicator(null);
        viewPager = binding.viewPager;
        AppointmentPagerAdapter pagerAdapter = null;
        // type 0: card settings, 1: link card items, 2-4: pick a club, privilege or second card
        switch (cardType) {
            case 3:
                initToolbar(this, "选择特权卡");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("新建特权卡");
                pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.addAppointmentFragment(PrivilegeCardListFragment.newInstance(cardType, selectedCardId, 1), "特权卡");
                break;
            case 4:
                initToolbar(this, "选择次卡");
                tvRight.setText("新建次卡");
                tvRight.setVisibility(View.VISIBLE);
                pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.addAppointmentFragment(CardSetListFragment.newInstance(cardType, selectedCardId), "次卡");
                break;
            case 0:
                initToolbar(this, "卡项设置");
                // Only type 0 makes the tab strip, the add button and the preview button all
                // visible.
                tabLayout.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvPreview.setVisibility(View.VISIBLE);
                pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
                pagerAdapter.addAppointmentFragment(CardSetFragment.newInstance(cardType, selectedCardId), "会员卡");
                pagerAdapter.addAppointmentFragment(PrivilegeCardListFragment.newInstance(cardType, selectedCardId, 1), "特权卡");
                pagerAdapter.addAppointmentFragment(CardSetListFragment.newInstance(cardType, selectedCardId), "次卡");
                // A limit of 3 with three pages keeps every page alive, so switching tabs does not
                // rebuild the fragments.
                viewPager.setOffscreenPageLimit(3);
                break;
            case 1:
                // Shows the tabs but neither the add nor the preview button, so onAddCard has no
                // case for type 1.
                initToolbar(this, "关联卡项");
                tabLayout.setVisibility(View.VISIBLE);
                pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 3);
                pagerAdapter.addAppointmentFragment(CardSetFragment.newInstance(cardType, selectedCardId), "会员卡");
                pagerAdapter.addAppointmentFragment(PrivilegeCardListFragment.newInstance(cardType, selectedCardId, 1), "特权卡");
                pagerAdapter.addAppointmentFragment(CardSetListFragment.newInstance(cardType, selectedCardId), "次卡");
                viewPager.setOffscreenPageLimit(3);
                break;
            case 2:
                initToolbar(this, "选择会员卡");
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("新建会员卡");
                pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 1);
                pagerAdapter.addAppointmentFragment(CardSetFragment.newInstance(cardType, selectedCardId), "会员卡");
                break;
        }
        // pagerAdapter stays null when cardType is outside 0 to 4. In that case the pager is left
        // without pages.
        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // This must run after setupWithViewPager, which creates the tabs. Each tab is then
            // given an inflated view holding the adapter's page title.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    CharSequence pageTitle = pagerAdapter.getPageTitle(i);
                    if (pageTitle != null) {
                        View tabView = getTabView(pageTitle.toString());
                        tab.setCustomView(tabView);
                    }
                }
            }
        }
    }

    /**
     * Type 0 lets the user choose a card kind through a dialog. Types 2 and 4 open their creation
     * screens with flag 0 and the stored store id and name. Type 3 opens its screen with no
     * extras, and any other type does nothing.
     */
    private void onAddCard() {
        switch (cardType) {
            case 0:
                new CardTypeDialog(this).show();
                break;
            case 2:
                startActivity(new Intent(this, CreateClubCardActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("storeId", PreferenceUtils.getString("storeId"))
                        .putExtra("storeName", PreferenceUtils.getString("storeName")));
                break;
            case 3:
                startActivity(new Intent(this, CreatePrivilegeCardActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, CreateSecondCardActivity.class)
                        .putExtra("flag", 0)
                        .putExtra("storeId", PreferenceUtils.getString("storeId"))
                        .putExtra("storeName", PreferenceUtils.getString("storeName")));
                break;
        }
    }

    @Override
    public void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        // Read before setupViews because setupViews chooses the pages from cardType.
        cardType = getIntent().getIntExtra("type", 0);
        selectedCardId = getIntent().getStringExtra("selectedCardId");
        int index = getIntent().getIntExtra("index", 0);
        setupViews();
        // Only valid after setupViews, because viewPager is null until then.
        viewPager.setCurrentItem(index);
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.reload.refresh.clubcard");
        filter.addAction("prilarex.xinmei.update.privilege");
        filter.addAction("prilarex.xinmei.refresh.secondcardset");
        // Registered last so a broadcast can never reach the receiver while viewPager is still
        // null.
        registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before this guard, so the base class still handles a rapid second
        // tap; only the card actions below are skipped.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_right:
                onAddCard();
                break;
            case R.id.nav_bar_tv_preview:
                // map the current page to the mini program's card type code
                int type = 3;
                // For example, on the privilege tab (index 1) type becomes 6. Any other index
                // keeps the default of 3.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        type = 3;
                        break;
                    case 1:
                        type = 6;
                        break;
                    case 2:
                        type = 2;
                        break;
                }
                // The store id comes from preferences, so the preview opens the same store whose
                // cards are being edited.
                String path =
                        String.format("pagesSub/mine/welfare-center/index/index?own=0&cardTypes=2,3,6&currentCardType=%s&storeId=%s"
                                , type, PreferenceUtils.getString("storeId"));
                WeChatShareUtils.openMiniProgram(this, wxApi, path);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(updateReceiver);
    }
}
