/*
 * Hosts the hair-management pages in a pager with swiping turned off and a custom tab bar,
 * choosing the set of pages from the intent extras and a stored admin flag. initData builds one of
 * three layouts: two admin pages, a lone customer-file page, or four pages. It then selects the
 * starting page and highlights the matching tab. onClick moves the pager and redraws highlights
 * through updateTwoTabs or updateFourTabs, using isAdmin to map each tab to a page index.
 * onActivityResult turns camera and gallery results into content Uris and hands them to the
 * customer-file page, which is created only when the two-page admin layout is not used.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.MainPagerBinding2;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.NoScrollViewPager;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.HairFragmentPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CusHairManagerActivity extends BaseActivity<MainPagerBinding2> {
    private NoScrollViewPager viewPager;
    private ImageView tab1Icon;
    private TextView tab1Text;
    private ImageView tab2Icon;
    private TextView tab2Text;
    private ImageView tab3Icon;
    private TextView tab3Text;
    private ImageView tab4Icon;
    private TextView tab4Text;
    private LinearLayout tabLayout;
    /**
     * Starting page from the launch intent. Only initData assigns it, so the tab_home check in
     * onClick always sees the starting page, not the current one.
     */
    private int pageIndex;
    private RelativeLayout tipLayout;
    private RelativeLayout bottomLayout;
    /**
     * Assigned only outside the two-page admin layout. It stays null there, so photo results are
     * dropped.
     */
    private CustomerFileFragment photoFragment;
    private boolean isAdmin;
    /**
     * Order parsed from the bean extra and passed to CustomerFileFragment as it is. It stays null
     * when that extra is empty.
     */
    private QueuedOrder orderBean;

    /**
     * Pairs the binding views with the tab fields by view, not by the number in the name: tab2
     * uses contactIcon and countText, and tab3 uses badgeIcon and hintText.
     */
    private void bindViews() {
        viewPager = binding.mainPager;
        tab1Icon = binding.homeIcon;
        tab1Text = binding.titleText;
        ImageView ivCenter = binding.settingsIcon;
        TextView tvCenter = binding.statusText;
        tab3Icon = binding.badgeIcon;
        tab3Text = binding.hintText;
        tab2Icon = binding.contactIcon;
        tab2Text = binding.countText;
        tab4Icon = binding.messageIcon;
        tab4Text = binding.subtitleText;
        tabLayout = binding.toolbarContainer;
        tipLayout = binding.tabHome;
        bottomLayout = binding.tabSettings;
        // Every tab container sends its clicks to onClick. tab_settings has no case there, so its
        // clicks fall to default.
        binding.tabSettings.setOnClickListener(this);
        binding.tabHome.setOnClickListener(this);
        binding.tabMine.setOnClickListener(this);
        binding.tabContacts.setOnClickListener(this);
        binding.tabMessage.setOnClickListener(this);
    }

    //只有2个tabs
    private void updateTwoTabs(int tab2Selected, int tab4Selected) {
        tipLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        tab2Icon.setImageResource(tab2Selected == 1 ? R.drawable.service_fahzi_selected : R.drawable.service_fahzi_normal);
        tab2Text.setTextColor(ContextCompat.getColor(this, tab2Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));

        tab4Icon.setImageResource(tab4Selected == 1 ? R.drawable.service_custom_selected : R.drawable.service_custom_normal);
        tab4Text.setTextColor(ContextCompat.getColor(this, tab4Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));
    }

    //有4个tab
    private void updateFourTabs(int tab1Selected, int tab3Selected, int tab2Selected, int tab4Selected) {
        tab1Icon.setImageResource(tab1Selected == 1 ? R.drawable.service_operations_selected : R.drawable.service_operations_normal);
        tab1Text.setTextColor(ContextCompat.getColor(this, tab1Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));

        tab2Icon.setImageResource(tab2Selected == 1 ? R.drawable.service_fahzi_selected : R.drawable.service_fahzi_normal);
        tab2Text.setTextColor(ContextCompat.getColor(this, tab2Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));

        tab3Icon.setImageResource(tab3Selected == 1 ? R.drawable.service_shoujia_selected : R.drawable.service_shoujia_normal);
        tab3Text.setTextColor(ContextCompat.getColor(this, tab3Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));

        tab4Icon.setImageResource(tab4Selected == 1 ? R.drawable.service_custom_selected : R.drawable.service_custom_normal);
        tab4Text.setTextColor(ContextCompat.getColor(this, tab4Selected == 1 ? R.color.tab_selected_color : R.color.white_gray_color));
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "头发管家");
        // isAdmin picks two-tab or four-tab highlighting and the admin page targets in
        // onClick; it is cleared when the four-page layout is built.
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        List<Fragment> fragments = new ArrayList<>();
        // toPageIndex is the start page, type selects the layout (0, 1 or any other value), and id
        // and bean go to CustomerFileFragment.
        pageIndex = getIntent().getIntExtra("toPageIndex", 0);
        int type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("id");
        String beanJson = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(beanJson)) {
            orderBean = JSON.parseObject(beanJson, QueuedOrder.class);
        }
        // Admin with type 0 gets two pages: history at index 0 and commission records at index 1.
        if (isAdmin && type == 0) {
            tabLayout.setVisibility(View.VISIBLE);
            fragments.add(HairHistoryFragment.newInstance());
            fragments.add(CommissionRecordFragment.newInstance());
            viewPager.setOffscreenPageLimit(2);
        } else {
            // The customer file is page 0 in this branch. Type 1 shows it alone with the tab bar
            // hidden, and isAdmin keeps its stored value in that case.
            fragments.add(photoFragment = CustomerFileFragment.newInstance(orderBean, type, id));
            if (type == 1) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                isAdmin = false;
                // Four-page order: 0 customer file, 1 history, 2 training-video web page, 3
                // commission records. These indexes match the tab targets in onClick.
                fragments.add(HairHistoryFragment.newInstance());
                fragments.add(WebViewFragment.newInstance(ApiUrls.wxHost + "/html5/root/common/page/trainingVideo/index.html"));
                fragments.add(CommissionRecordFragment.newInstance());
                viewPager.setOffscreenPageLimit(4);
            }
        }
        HairFragmentPagerAdapter pagerAdapter = new HairFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setNoScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // The page is selected before highlighting. A pageIndex outside the switch cases below
        // leaves the tab icons untouched.
        viewPager.setCurrentItem(pageIndex);
        // Example: an admin launched with toPageIndex 1 sees commission records with tab4
        // highlighted. A non-admin launched with 2 sees the video page with tab3 highlighted.
        if (isAdmin) {
            switch (pageIndex) {
                case 0:
                    updateTwoTabs(1, 0);
                    break;
                case 1:
                    updateTwoTabs(0, 1);
                    break;
            }
        } else {
            switch (pageIndex) {
                case 0:
                    updateFourTabs(1, 0, 0, 0);
                    break;
                case 1:
                    updateFourTabs(0, 0, 1, 0);
                    break;
                case 2:
                    updateFourTabs(0, 1, 0, 0);
                    break;
                case 3:
                    updateFourTabs(0, 0, 0, 1);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode == " + requestCode + "resultCode == " + resultCode);
        // Canceled or failed picks return here, so no Uri reaches the fragment.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri photoUri = null;
        switch (requestCode) {
            // Request 1 is a camera capture saved to PhotoUtils.cameraFile. That file is wrapped
            // as a Uri through getUriForFile before it goes to the fragment.
            case 1:
                if (photoFragment != null) {
                    photoUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                    photoFragment.unLoadPhotoCamera(photoUri);
                }
                break;
            // Request 2 is a gallery pick. The returned Uri is resolved to a file path, parsed
            // back into a Uri to extract that path, then rewrapped through getUriForFile. A null
            // at either step ends handling without a message.
            case 2:
                if (PhotoUtils.hasSdcard()) {
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null) return;
                    photoUri = Uri.parse(path);
                    if (photoUri.getPath() == null) return;
                    photoUri = PhotoUtils.getUriForFile(this, new File(photoUri.getPath()));
                    if (photoFragment != null)
                        photoFragment.unLoadPhotoFile(photoUri);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The block depends on the starting index, so a screen opened on page 3 can never
            // reach page 0 from this tab. Tapping it while already on page 0 does nothing.
            case R.id.tab_home:
                if (pageIndex == 3) {
                    ToastUtils.showToast(this, "此功能需从订单打开", 3);
                    return;
                }
                if (viewPager.getCurrentItem() == 0) {
                    return;
                }
                updateFourTabs(1, 0, 0, 0);
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tab_mine:
                if (isAdmin) {
                    updateTwoTabs(1, 0);
                } else {
                    updateFourTabs(0, 0, 1, 0);
                }
                // Example: an admin tapping tab_mine goes to page 0 (history), while a non-admin
                // goes to page 1.
                viewPager.setCurrentItem(isAdmin ? 0 : 1, false);
                break;
            case R.id.tab_contacts:
                // The refresh broadcast is sent before the same-page check, so tapping this tab
                // again while on page 2 still sends it.
                sendBroadcast(new Intent("prilarex.plus.refresh.webview.fragment"));
                if (viewPager.getCurrentItem() == 2) return;
                updateFourTabs(0, 1, 0, 0);
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.tab_message:
                if (viewPager.getCurrentItem() == 3) return;
                if (isAdmin) {
                    updateTwoTabs(0, 1);
                } else {
                    updateFourTabs(0, 0, 0, 1);
                }
                // Admin layouts map this tab to page 1, and all others to page 3.
                viewPager.setCurrentItem(isAdmin ? 1 : 3, false);
                break;
            default:
                break;
        }
    }
}
