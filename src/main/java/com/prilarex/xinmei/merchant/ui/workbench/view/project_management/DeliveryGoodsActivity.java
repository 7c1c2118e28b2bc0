/*
 * Lists a store's takeaway goods, with one tab and one pager page per category fetched from the
 * server. initData binds the views, reads storeId and storeName from preferences, requests
 * categories through getItemCategory and registers a broadcast receiver. A successful fetch
 * replaces categories and then either builds tabs with setupTabs or shows the empty state. When a
 * goods change is broadcast, the receiver refreshes the current page and the matching page, or
 * refetches categories if the category is unknown; currentTab tells it which page is current.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class DeliveryGoodsActivity extends BaseActivity<PagerScreenBinding> {

    /**
     * These views are copied out of the binding by bindViews and stay null until initData calls
     * it.
     */
    TextView titleText;
    TabLayout tabLayout;
    TextView addButton;
    ViewPager viewPager;
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;

    private FragmentManager fragmentManager;
    private AppointmentPagerAdapter pagerAdapter;
    private String storeId;
    private String storeName;
    /**
     * Each successful fetch replaces this list; index i matches pager page i and tab i, which
     * getTabView and the receiver rely on.
     */
    private List<AllCategoryModel> categories = new ArrayList<>();
    /**
     * Position of the selected tab, written by the listener added in setupTabs and read by the
     * refresh receiver.
     */
    private int currentTab = 0;

    /**
     * Must run before anything touches the view fields; the click listeners route to onClick.
     */
    private void bindViews() {
        titleText = binding.summarySection.titleText;
        tabLayout = binding.summarySection.tabLayout;
        addButton = binding.headerSection.addButton;
        viewPager = binding.pager;
        emptyLayout = binding.bottomSection.emptyLayout;
        emptyImage = binding.bottomSection.emptyImage;
        emptyText = binding.bottomSection.emptyText;

        titleText.setOnClickListener(this);
        binding.summarySection.rightAction.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    /**
     * Used when a fetch yields no categories: clears tabs and pages left from an earlier fetch,
     * hides the tab strip and shows the message in the empty panel.
     */
    private void showEmpty(String message){
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();

        tabLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
    }

    /**
     * Builds a fresh adapter with one DeliveryGoodsListFragment per category, each given storeId,
     * storeName and that category's code, and titled with the category name. The offscreen limit
     * equals the category count, so every page stays alive for the receiver to refresh by index;
     * three categories give three pages and a limit of 3.
     */
    private void setupTabs(){
        pagerAdapter = new AppointmentPagerAdapter(fragmentManager, categories.size());
        viewPager.setOffscreenPageLimit(categories.size());
        String category;
        for (int i = 0; i < categories.size(); i++) {
            category = categories.get(i).getCategory();
            pagerAdapter.addAppointmentFragment(DeliveryGoodsListFragment.newInstance(storeId, storeName, category), categories.get(i).getCategoryName());
        }
        viewPager.setAdapter(pagerAdapter);

        //绑定viewpager
        tabLayout.setupWithViewPager(viewPager);
        //自定义tab
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }

        // Every rebuild adds another listener; each one only records the selected position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 获取外卖商品分类
     */
    public void getItemCategory() {
        // Requests categories with netType 1 for the current store. Both callbacks return early
        // once the activity is finishing or destroyed, so the UI is not touched after teardown.
        // Otherwise they dismiss progressDialog, which the receiver shows before a refetch.
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        params.put("netType", 1);
        new MerchantApi(ApiUrls.apiHost).getCategoryEmployee(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String msg) {
                if (DeliveryGoodsActivity.this.isFinishing() || DeliveryGoodsActivity.this.isDestroyed())
                    return;
                progressDialog.dismiss();
                ToastUtils.showToast(DeliveryGoodsActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(JSONObject result) {
                if (DeliveryGoodsActivity.this.isFinishing() || DeliveryGoodsActivity.this.isDestroyed())
                    return;
                progressDialog.dismiss();
                // A null result leaves the previous categories and tabs in place.
                if (result == null) return;
                // The result field is parsed as a JSON array of AllCategoryModel; an empty list
                // shows a message that no takeaway goods have been added yet.
                categories = JSON.parseArray(result.getString("result"), AllCategoryModel.class);
                if (TextFormatUtils.listIsNotEmpty(categories)) {
                    tabLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    setupTabs();
                } else {
                    showEmpty("还未添加外卖商品");
                }
            }
        });
    }

    /**
     * position must be a valid index into categories; the name at that index becomes the tab
     * title.
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_material_order, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(categories.get(position).getCategoryName());
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "外卖商品");
        ImageUtils.setIcon(this, "http://images.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.mipmap.icon_no_data, emptyImage);

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_warn);
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        titleText.setCompoundDrawables(null, null, drawable, null);
        titleText.setCompoundDrawablePadding(CommonUtils.dip2px(this, 5));
        addButton.setText("添加外卖商品");

        // When storeId is empty, a toast is shown and finish is posted after
        // AppConfig.delayMillis; setup carries on until then.
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.empty_store), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        fragmentManager = getSupportFragmentManager();

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(null);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(getTabView(i));
        }
        getItemCategory();

        // The receiver registered here is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.refresh.deliverygood");
        registerReceiver(refreshReceiver, filter);
    }

    /**
     * Scans every page for the category whose code equals the category extra; the last match wins.
     * If one is found, the current page is refreshed, and the matched page too when it differs:
     * with current tab 0 and a match at 2, pages 0 and 2 refresh. With no match or no categories,
     * it shows the progress dialog and refetches, which rebuilds the tabs.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("prilarex.xinmei.refresh.deliverygood".equals(action)) {
                int index = -1;
                boolean isHasCategory = false;
                if (TextFormatUtils.listIsNotEmpty(categories)) {
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        if (categories.get(i).getCategory().equals(intent.getStringExtra("category"))) {
                            index = i;
                            isHasCategory = true;
                        }
                    }
                    if (isHasCategory) {
                        if (currentTab == index) {
                            ((DeliveryGoodsListFragment) pagerAdapter.getItem(currentTab)).onRefresh();
                        } else {
                            ((DeliveryGoodsListFragment) pagerAdapter.getItem(currentTab)).onRefresh();
                            ((DeliveryGoodsListFragment) pagerAdapter.getItem(index)).onRefresh();
                        }
                    } else {
                        progressDialog.show();
                        getItemCategory();
                    }
                } else {
                    progressDialog.show();
                    getItemCategory();
                }
            }
        }
    };

    /**
     * The add-button case opens CreateDeliveryGoodsActivity with flag 0 and the store identity;
     * the tv_recent case shows an info dialog; the titleText case does nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_bar_inner_add_button:
                Intent intent = new Intent(this, CreateDeliveryGoodsActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                startActivity(intent);
                break;
            case R.id.tv_recent:
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 0)
                        .setTitleText("外卖商品")
                        .setConfirmText("我知道了")
                        .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.show();
                // The content view is looked up after show and made visible explicitly. Its text
                // says that physical goods the store sells can be added, and that customers can
                // pay for them at checkout together with services.
                TextView contentText = sweetAlertDialog.findViewById(R.id.tv_content);
                contentText.setText(Html.fromHtml("<font color='#333333'>1、门店向外出售的实物商品，可添加为外卖商品</font>" +
                        "<br><font color='#333333'>2、添加后，结算订单时可选择外卖商品，顾客可以和服务项目一起支付。</font>"));
                contentText.setVisibility(View.VISIBLE);
                break;
            case R.id.titleText:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching the registration in
        // initData.
        if(refreshReceiver != null){
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }
}
