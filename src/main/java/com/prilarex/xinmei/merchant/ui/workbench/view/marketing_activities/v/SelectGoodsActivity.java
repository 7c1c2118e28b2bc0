/*
 * Lets the merchant pick delivery goods grouped by category and returns the picks as a JSON
 * string. initData binds the views and parses the "selectedData" extra into selectedGoods, then
 * loadCategories asks the server for the store's categories. On success it adds one
 * SelectGoodsFragment per category as a tab, each given the entry JSON, and each tab shows a badge
 * counting the selected goods of its category. selectGoods, the public entry for picking, adds or
 * removes one goods object and refreshes the current tab's badge. The confirm button puts
 * selectedGoods in the "data" result extra, or "" if no list was ever created.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.CreateDeliveryGoodsActivity;

// 选择外卖商品
public class SelectGoodsActivity extends BaseActivity<PagerScreenBinding> {
    /**
     * One client per activity, built with ApiUrls.apiHost.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);

    private ViewPager viewPager;
    private TabLayout tabLayout;

    // 所有的外卖商品大类
    private JSONArray categories;
    // 已选择的商品
    private JSONArray selectedGoods;
    // 当前tab页
    private int selectedTab;
    // 传入的已选择商品数据
    private String selectedDataJson;

    @Override
    public void initData() {
        initToolbar(this,"选择外卖商品");
        init();

        // A null or empty extra leaves selectedGoods null.
        selectedDataJson = getIntent().getStringExtra("selectedData");
        if (!TextUtils.isEmpty(selectedDataJson)){
            // 解析已选择的商品
           selectedGoods= JSON.parseArray(selectedDataJson);
        }

       // Runs after init, because the success callback writes to viewPager and tabLayout.
       loadCategories();
    }

    // 加载所有商品大类
    private void loadCategories(){
        // Dismissed in both callbacks, but only while the activity is still alive.
        progressDialog.show();

        JSONObject params=new JSONObject();
        params.put("storeId",PreferenceUtils.getString("storeId"));
        params.put("netType",1);
        api.getCategoryEmployee(params, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onFailure(String errorMsg) {
                // The response can arrive after the activity has closed; the dialog and the toast
                // are then skipped.
                if (!isFinishing() && !isDestroyed()){
                    progressDialog.dismiss();
                    ToastUtils.showToast(SelectGoodsActivity.this,errorMsg,
                            2);
                }
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (!isFinishing() && !isDestroyed()){
                    progressDialog.dismiss();

                    categories=jsonObject.getJSONArray("result");
                    // With no categories no tabs are built, so selectGoods would have nothing to
                    // index.
                    if (categories==null || categories.size()==0){
                        ToastUtils.showToast(SelectGoodsActivity.this,"暂无外卖商品",
                                3);
                        return;
                    }

                    AppointmentPagerAdapter pagerAdapter=new AppointmentPagerAdapter(
                            getSupportFragmentManager(),categories.size());
                    // A limit equal to the category count keeps every category page alive.
                    viewPager.setOffscreenPageLimit(categories.size());

                    for (int i = 0; i < categories.size(); i++) {
                        JSONObject category=categories.getJSONObject(i);
                        // This code is compared against each selected goods' "categoryId" when
                        // counting badges.
                        String categoryCode=category.getString("category");

                        pagerAdapter.addAppointmentFragment(SelectGoodsFragment.
                                        newInstance(selectedDataJson,categoryCode),
                                category.getString("categoryName"));
                    }

                    viewPager.setAdapter(pagerAdapter);

                    tabLayout.setupWithViewPager(viewPager);
                    tabLayout.setVisibility(View.VISIBLE);
                    tabLayout.setSelectedTabIndicator(null);

                    // Scrollable because the number of categories depends on the server.
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // Tabs follow adapter order, so tab i matches categories index i, which
                    // getTabView relies on.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setCustomView(getTabView(i));
                        }
                    }
                }
            }
        });
    }

    private void init(){
        viewPager=binding.pager;
        tabLayout = binding.summarySection.tabLayout;

        TextView addGoods=binding.summarySection.addGoodsButton;
        addGoods.setTextColor(getResources().getColor(R.color.fifth_blue));
        addGoods.setBackgroundResource(R.drawable.green_item_empty_btn_bg);
        addGoods.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        int paddingH = CommonUtils.dip2px(this, 10);
        int paddingV = CommonUtils.dip2px(this, 3);
        addGoods.setPadding(paddingH,paddingV,paddingH,paddingV);
        addGoods.setText("添加商品");
        addGoods.setVisibility(View.VISIBLE);
        addGoods.setOnClickListener(this);

        TextView confirmButton=binding.headerSection.headerButton;
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        // position must be a valid index into categories, which holds when called with tab
        // positions after onSuccess.
        JSONObject category=categories.getJSONObject(position);

        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        TextView tv = v.findViewById(R.id.tab_title_text_view);
        tv.setText(category.getString("categoryName"));

        // Example: selected goods with categoryId "A", "A", "B" on the "A" tab give a badge of 2.
        if (TextFormatUtils.listIsNotEmpty(selectedGoods)){
            String categoryCode=category.getString("category");
            int count=0;
            for (int i = 0; i < selectedGoods.size(); i++) {
                if (selectedGoods.getJSONObject(i).getString("categoryId")
                        .equals(categoryCode)){
                    count++;
                }
            }

            // A count of 0 leaves the badge as the layout defines it.
            if (count>0){
                BadgeView badgeView=v.findViewById(R.id.tag_text_view);
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(count));
            }
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The confirm button returns RESULT_OK with the selection as a JSON string under "data".
        if (v.getId()==R.id.search_bar_inner_header_button){
            Intent intent = new Intent();
            setResult(RESULT_OK,
                    intent.putExtra("data", selectedGoods==null?"":selectedGoods.toJSONString()));

            finish();
        }else if (v.getId()==R.id.nav_bar_add_goods_button){
            // 去大类中加商品
            startActivity(new Intent(this, CreateDeliveryGoodsActivity.class)
                    .putExtra("flag",0)
                    .putExtra("storeId", PreferenceUtils.getString("storeId"))
                    .putExtra("storeName", PreferenceUtils.getString("storeName")));
        }
    }

    /**
     * Mutates selectedGoods in place. When "isSelected" is true the object is appended as is, even
     * if an entry with the same id is already in the list; otherwise the first entry with a
     * matching "id" is removed.
     */
    public void selectGoods(JSONObject goods){
        if (selectedGoods==null){
            selectedGoods=new JSONArray();
        }

        // fastjson's getBooleanValue returns false for a missing key, so goods without
        // "isSelected" are treated as a removal.
        if (!goods.getBooleanValue("isSelected")){
            // 已选择的，删除
            for (int i = 0; i < selectedGoods.size(); i++) {
                if (selectedGoods.getJSONObject(i).getString("id")
                        .equals(goods.getString("id"))){
                    selectedGoods.remove(i);
                    // Stops at the first match, so only one entry per call is removed.
                    break;
                }
            }
        }else {
            selectedGoods.add(goods);
        }

        // Only the current tab is recounted; the goods are assumed to belong to the selected tab's
        // category, and other tabs keep their badges. Example: removing the last "A" item on the
        // "A" tab gives count 0.
        String categoryCode=categories.getJSONObject(selectedTab).getString("category");
        int count=0;
        for (int i = 0; i < selectedGoods.size(); i++) {
            if (selectedGoods.getJSONObject(i).getString("categoryId")
                    .equals(categoryCode)){
                count++;
            }
        }

        // Tabs whose custom view was never set are skipped.
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        if (tab != null) {
            View tagView= tab.getCustomView();
            if (tagView!=null){
                BadgeView badgeView=tagView.findViewById(R.id.tag_text_view);

                if (count>0){
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setText(String.valueOf(count));
                }else {
                    // Hidden once the count drops to 0, unlike getTabView, which only ever shows a
                    // badge.
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
    }
}
