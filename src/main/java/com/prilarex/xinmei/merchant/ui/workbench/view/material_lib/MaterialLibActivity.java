/*
 * Screen that fetches the material categories for the current store and employee, then shows one
 * MaterialFragment tab per category in a ViewPager with custom tab views. The intent's type is
 * read first; it sets the title, decides whether the "my materials" button is shown, and is passed
 * to every tab's fragment. The button opens another instance of this activity with type 1.
 * Categories must arrive before any fragment exists, so each fragment's own list loads only after
 * showCategories builds the pager.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.material_lib;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.TabPagerBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.ui.workbench.view.material_lib.model.MaterialCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialLibActivity extends BaseActivity<TabPagerBinding3> {
    private TabLayout tabLayout;
    private LinearLayout emptyLayout;
    private int type = 0; // 0:素材库 ，1:我的素材

    private void loadCategories() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        params.put("storeId", PreferenceUtils.getString("storeId"));
        MerchantApi api = new MerchantApi(ApiUrls.apiHost);
        api.getMaterialCategory(params, new HttpResultObserver<BaseModel<List<MaterialCategory>>>() {
            @Override
            protected void onFailure(String msg) {
                // The callback may arrive after the activity is gone, so it returns before
                // touching the dialog or showing a toast.
                if (MaterialLibActivity.this.isDestroyed() || MaterialLibActivity.this.isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(MaterialLibActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<MaterialCategory>> model) {
                if (MaterialLibActivity.this.isDestroyed() || MaterialLibActivity.this.isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                // A null or empty result is handed on as well, and showCategories shows the empty
                // layout for it.
                showCategories(model.getResult());
            }
        });
    }

    private void initViews() {
        tabLayout = binding.searchBar.tabLayout;
        // Removes the selected-tab indicator and sets the normal and selected text colors.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.send_code_button_text_0055),
                ContextCompat.getColor(this, R.color.cancel_button_text_0081));

        // 初始化没有数据的界面
        emptyLayout = binding.toolbar.emptyLayout;
        binding.toolbar.emptyText.setText("暂无数据");
        ImageUtils.setIcon(this, "http://media.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3, binding.toolbar.emptyIcon);
        emptyLayout.setVisibility(View.GONE);

        TextView materialText = binding.searchBar.myMaterialText;
        materialText.setOnClickListener(this);

        // The button shows only in library mode; the screen it opens has type 1, so that screen
        // hides the button and can't open yet another one.
        materialText.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        materialText.setTextColor(ContextCompat.getColor(this, R.color.cancel_button_text_0081));
        materialText.setTextSize(12);
        materialText.setText("我的素材");
        materialText.setGravity(Gravity.CENTER);
        // The cast requires the button's parent to be a RelativeLayout, since its size is set
        // through RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) materialText.getLayoutParams();
        params.height = CommonUtils.dip2px(this, 32);
        params.width = CommonUtils.dip2px(this, 72);
        materialText.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonUtils.dip2px(this,16));
        drawable.setColor(ContextCompat.getColor(this, R.color.drawable_fill_00ae));
        materialText.setBackground(drawable);
    }

    private void showCategories(List<MaterialCategory> list) {
        // With no categories, only the empty layout is shown and no pager adapter is set.
        if (!TextFormatUtils.listIsNotEmpty(list)) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);

        ViewPager viewPager = binding.viewPager;
        int count = list.size();
        // Fragments are created in the API's category order, and each gets this screen's type plus
        // its category id and alias.
        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), count);
        for (MaterialCategory category : list) {
            adapter.addAppointmentFragment(MaterialFragment.newInstance(type, category.getId(), category.getCategoryAlias()), category.getName());
        }
        // Five or more tabs scroll. With 4 tabs they stay fixed and centered, because count > 3.
        // With 3 or fewer they stay fixed and keep the default gravity.
        tabLayout.setTabMode(count > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        if (count > 3) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        // A limit equal to the tab count keeps every category fragment alive, so already loaded
        // pages are not reloaded while swiping.
        viewPager.setOffscreenPageLimit(count);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom views have
        // to be set after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            CharSequence title = adapter.getPageTitle(i);
            if (tab == null || title == null) {
                continue;
            }

            tab.setCustomView(getTabView(title.toString()));
        }
    }

    @SuppressLint("InflateParams")
    public View getTabView(String str) {
        // Centers the view_tabs container inside its RelativeLayout and keeps the title to one
        // line, ending in an ellipsis, so long category names don't widen the tab.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_integral_mall_view, null);
        LinearLayout alphaIndicator = tabView.findViewById(R.id.view_tabs);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) alphaIndicator.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        alphaIndicator.setLayoutParams(layoutParams);
        TextView tv = tabView.findViewById(R.id.view_tabs_tv);
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(str);
        return tabView;
    }

    @Override
    public void initData() {
        // Read before initToolbar and initViews, because both branch on type.
        type = getIntent().getIntExtra("type", 0);
        initToolbar(this, type == 0 ? "素材库" : "我的素材");
        initViews();

        // 先加载类目后加载数据
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Fast repeated taps are dropped so the button doesn't stack duplicate screens.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.nav_bar_my_material_text) {
            startActivity(new Intent(this, MaterialLibActivity.class).putExtra("type", 1));
        }
    }
}
