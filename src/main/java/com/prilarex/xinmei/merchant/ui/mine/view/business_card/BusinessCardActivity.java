/*
 * Shows two business cards as pages of a ViewPager under custom tabs, and lets the user save or
 * share the card on the current page from a three-item menu. Saving and sharing to WeChat moments
 * both set shareType first and then ask the current fragment for its image. cardImageCallback is
 * registered on both fragments and acts on the returned bitmap according to that field. Sharing to
 * a WeChat friend instead renders cardPreview with the current page's skills and sends it as a
 * mini-program card after a delay. Save and share actions are reported as analytics events.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.CacheUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;

/**
 * 个人名片
 */
public class BusinessCardActivity extends BaseActivity<TabPagerBinding3> {
    /**
     * Set in initViewPager; its current item (0 or 1) decides which card fragment the save and
     * share actions use.
     */
    private ViewPager pager;
    /**
     * Pages 0 and 1 of the pager, created with newInstance(1) and newInstance(2), and both given
     * cardImageCallback.
     */
    private BusinessCardFragment cardOneFragment;
    private BusinessCardFragment cardTwoFragment;

    /**
     * Created in initData with AppConfig.WX_APP_ID and used by both WeChat share paths.
     */
    private IWXAPI wxApi;
    /**
     * 0 means save the next returned card image and 1 means share it to WeChat moments; it starts
     * at 0. onShareMenuSelected writes it before requestCardImage, so onImageGet reads the choice
     * that triggered the request.
     */
    private int shareType;
    /**
     * Off-screen view rendered to a bitmap for the WeChat friend share; it is created in
     * initShareView.
     */
    private BusinessCardPreview cardPreview;

    @SuppressLint("InflateParams")
    private View getTabView(String title) {
        // Inflated without a parent because the tab hosts it once it is set as the tab's custom
        // view.
        View tabHeadView = getLayoutInflater().inflate(R.layout.layout_business_card_tab_head_view, null);
        ((TextView) tabHeadView.findViewById(R.id.tabText)).setText(title);
        return tabHeadView;
    }

    private void requestCardImage() {
        // Page 0 asks card one for its image and any other page asks card two; onImageGet then
        // acts on the image according to shareType.
        if (pager.getCurrentItem() == 0) {
            cardOneFragment.getCardImage();
        } else {
            cardTwoFragment.getCardImage();
        }
    }

    /**
     * 展示分享按钮
     */
    private void initShareView() {
        // Made visible and routed to this activity's onClick.
        TextView shareView = binding.searchBar.shareText;
        shareView.setVisibility(View.VISIBLE);
        shareView.setText("分享");
        shareView.setOnClickListener(this);
        // The progress dialog text is set once here and reused by generateShareImage.
        progressDialog.setDialogText("正在生成...");

        cardPreview = new BusinessCardPreview(this);
    }

    @Override
    public void initData() {
        // initShareView must run before any share so that cardPreview exists; wxApi is created
        // last but is read only from shares the user starts.
        initToolbar(this, "个人名片");
        initShareView();
        initViewPager();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, false);
    }

    private void initViewPager() {
        pager = binding.viewPager;
        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 2);
        cardOneFragment = BusinessCardFragment.newInstance(1);
        cardTwoFragment = BusinessCardFragment.newInstance(2);

        cardOneFragment.setCardImageCallback(cardImageCallback);
        cardTwoFragment.setCardImageCallback(cardImageCallback);

        // Fragments are added in page order, so the pager index matches the fragment chosen by
        // requestCardImage and generateShareImage.
        adapter.addAppointmentFragment(cardOneFragment, "名片一");
        adapter.addAppointmentFragment(cardTwoFragment, "名片二");
        pager.setAdapter(adapter);

        TabLayout tabLayout = binding.searchBar.tabLayout;
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(null);
        // setupWithViewPager builds one tab per adapter page from the page titles; the loop below
        // then replaces each tab's view with the custom layout.
        tabLayout.setupWithViewPager(pager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // A missing tab is skipped, and a tab with no title keeps its default look.
            if (tab == null) {
                continue;
            }
            CharSequence pageTitle = adapter.getPageTitle(i);
            if (pageTitle != null) {
                tab.setCustomView(getTabView(pageTitle.toString()));
            }
        }
    }

    /**
     * The current page is read again here, so the file name follows the page showing when the
     * image arrives. An IOException while saving is printed and shown as a toast, and no save
     * event is reported.
     */
    private final BusinessCardFragment.CardImageCallback cardImageCallback = new BusinessCardFragment.CardImageCallback() {
        @Override
        public void onImageGet(Bitmap cardImage) {
            // shareType 0 saves under CacheUtils.ROOT_PATH + "/XinMei/Camera/qrCode/"; any other
            // value shares the bitmap to WeChat moments and reports it at once.
            if (shareType == 0) {
                String path = CacheUtils.ROOT_PATH + "/XinMei/Camera/qrCode/";
                try {
                    ImageUtils.saveImageToSD(BusinessCardActivity.this, path, pager.getCurrentItem() == 0 ? "business_card1" : "business_card2", cardImage, 90);
                    reportShare("保存");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(BusinessCardActivity.this, "保存失败", 2);
                }
            } else {
                WeChatShareUtils.shareImg(BusinessCardActivity.this, wxApi, cardImage, "wxq");
                reportShare("微信朋友圈");
            }
        }
    };

    private void onShareMenuSelected(int menuPosition) {
        // Position 0 sets shareType 0 so that onImageGet saves the image. Position 1 builds the
        // mini-program share and leaves shareType unchanged. Position 2 sets shareType 1 so that
        // onImageGet shares the image to moments.
        switch (menuPosition) {
            case 0:
                shareType = 0;
                requestCardImage();
                break;
            case 1:
                generateShareImage();
                break;
            case 2:
                shareType = 1;
                requestCardImage();
                break;
        }
    }

    private void shareMiniProgram(Bitmap base64Bitmap) {
        // pager is set in initData, so the delayed call normally passes this check; the progress
        // dialog shown by generateShareImage is closed here.
        if (pager == null) return;
        progressDialog.dismiss();

        String storeId = PreferenceUtils.getString("storeId");
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        // Example: with storeId "12" and craftsmanId "7" this gives "storeId=12&employeeId=7".
        // That yields the web page HOST_WX_URL +
        // "/html5/root/craftsmanDetail?type=1&storeId=12&employeeId=7" and the mini-program path
        // "pagesSub/craftsman/detail/index?storeId=12&employeeId=7".
        String path = "storeId=" + storeId + "&employeeId=" + craftsmanId;
        String webPage = ApiUrls.HOST_WX_URL + "/html5/root/craftsmanDetail?type=1&" + path;
        String miniProgramPath = "pagesSub/craftsman/detail/index?" + path;
        WeChatShareUtils.shareMiniProgram(this, wxApi, webPage, miniProgramPath, "好友推荐一位资深手艺人，快快体验一键取号", base64Bitmap);
        reportShare("微信好友");
    }

    private void showShareMenu() {
        // Each item carries an icon resource and a label, and they are added in the order save,
        // friend, moments; the chosen index goes to onShareMenuSelected.
        JSONArray dataArr = new JSONArray();
        JSONObject saveMenuItem = new JSONObject();
        saveMenuItem.put("menu_icon", R.mipmap.menu_icon_00bc);
        saveMenuItem.put("menu_name", "保存本地");

        JSONObject friendMenuItem = new JSONObject();
        friendMenuItem.put("menu_icon", R.mipmap.menu_icon_00b8);
        friendMenuItem.put("menu_name", "微信好友");

        JSONObject momentsMenuItem = new JSONObject();
        momentsMenuItem.put("menu_icon", R.mipmap.menu_icon_0073);
        momentsMenuItem.put("menu_name", "朋友圈");

        dataArr.add(saveMenuItem);
        dataArr.add(friendMenuItem);
        dataArr.add(momentsMenuItem);
        JsonMenuDialog dialog = new JsonMenuDialog(this, dataArr, 3, this::onShareMenuSelected);
        dialog.showDialog();
        dialog.setmTvTitle(getString(R.string.string_015d));
    }

    private void generateShareImage() {
        progressDialog.show();
        // Skills are read from the fragment on the current page so that the preview matches that
        // card.
        BusinessCardFragment fragment = pager.getCurrentItem() == 0 ? cardOneFragment : cardTwoFragment;
        String skills = fragment.getSkills();
        cardPreview.setSkills(skills);
        View cardView = cardPreview.getContentView();
        // The bitmap is captured at once; only the share waits 800 ms. View.postDelayed runs that
        // share on the main thread.
        Bitmap base64Bitmap = ImageUtils.getViewBitmap(cardView);
        pager.postDelayed(() -> shareMiniProgram(base64Bitmap), 800);
    }

    private void reportShare(String type) {
        // Sends an event named share_business_card with a single "type" attribute holding the
        // channel label.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEventObject(this, "share_business_card", map);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick still runs for a rejected fast repeat; only opening the share menu is
        // throttled.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        if (v.getId() == R.id.iv_search) {
            showShareMenu();
        }
    }
}
