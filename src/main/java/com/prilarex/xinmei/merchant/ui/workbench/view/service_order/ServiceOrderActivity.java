/*
 * Service-order screen with two tabs, online orders and bookkeeping orders, in a pager that cannot
 * be swiped. It also has a month picker, a craftsman picker and a summary line giving the order
 * count and total. The filters storeId, craftsmanId and yearMonth live in this activity. Each
 * change to them, each tab switch and each update broadcast calls presenter.queryServiceOrderNum.
 * queryServiceOrderNumSucc then updates the summary and pushes the current filters into both
 * fragments, so the fragment lists reload only after a successful count query.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.service_order;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.ScrollPagerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.ScrollViewPager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.order.view.oderoperation.ChangeBarberActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.OurCatalogueActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.callback.ServiceOrderNumCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.model.ServiceOrderStats;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_order.presenter.ServiceOrderStatsPresenter;

import java.util.List;

/**
 * @description 服务订单
 */
public class ServiceOrderActivity extends BaseMvpActivity<ScrollPagerBinding, ServiceOrderStatsPresenter> implements ServiceOrderNumCallback {
    TextView dateText;
    TextView onlineTab;
    TextView bookkeepingTab;
    TextView thirdTab;
    TextView summaryText;
    TextView catalogueButton;
    ScrollViewPager viewPager;

    private String storeId;
    private String craftsmanId;
    private String craftsmanName;
    /**
     * Month filter produced by getYearMonthTime with the pattern yyyy-MM. It is sent to the count
     * query and to both fragments.
     */
    private String yearMonth;
    private boolean isAdmin;
    private String storeName;
    /**
     * Tab requested through the index extra. 1 starts on the bookkeeping tab; any other value
     * stays on the online tab.
     */
    private int initIndex;
    /**
     * Selected tab, 0 for online and 1 for bookkeeping. It is passed to every count query.
     */
    private int tabIndex = 0;
    private OnlineOrderFragment onlineFragment;
    private BookkeepingOrderFragment bookkeepingFragment;

    public static void createServiceOrder(Context context, int index) {
        Intent intent = new Intent(context, ServiceOrderActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    private void showDatePicker() {
        String now = DateTimeUtils.getCurrentTime();
        // Dates can be picked from 2015-01-01 00:00 up to now. The picker opens at the part of the
        // current time before the first space, which is the date part.
        CustomDatePicker customDatePicker = new CustomDatePicker(this, this::onDateSelected, "2015-01-01 00:00", now);
        customDatePicker.showDayHMTime(false);
        customDatePicker.setIsLoop(false);
        customDatePicker.show(now.split(" ")[0]);
    }

    private void bindViews() {
        dateText = binding.toolbar.tvItem;
        onlineTab = binding.onlineTab;
        bookkeepingTab = binding.bookkeepingTab;
        thirdTab = binding.thirdTab;
        summaryText = binding.summaryText;
        viewPager = binding.viewPager;
        catalogueButton = binding.catalogueButton;
        // thirdTab gets no click listener; initData also hides it.
        dateText.setOnClickListener(this);
        onlineTab.setOnClickListener(this);
        bookkeepingTab.setOnClickListener(this);
        catalogueButton.setOnClickListener(this);

    }

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.service.order");
        registerReceiver(updateReceiver, filter);
    }

    /**
     * Any broadcast with the update action reruns the count query with the current filters, and a
     * successful query also reloads both fragments.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            if ("prilarex.xinmei.update.service.order".equals(intent.getAction())) {
                presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
            }
        }
    };

    /**
     * The picked time updates the toolbar label and yearMonth, then requests the count. The
     * fragments follow only once that request succeeds.
     */
    private void onDateSelected(String time) {
        dateText.setText(DateTimeUtils.getChineseTime(time, "yyyy-MM"));
        yearMonth = DateTimeUtils.getYearMonthTime(time, "yyyy-MM");
        presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
    }

    private void refreshFragments() {
        if (onlineFragment != null) {
            onlineFragment.refreshWithParams(storeId, craftsmanId, yearMonth);
        }
        if (bookkeepingFragment != null) {
            bookkeepingFragment.reloadOrders(storeId, craftsmanId, yearMonth);
        }
    }

    /**
     * Highlights the selected tab with white text on the red shape, greys the other two and moves
     * the pager, then queries the count. The query reads the tabIndex field, not index, so callers
     * set tabIndex first, as each caller here does.
     */
    private void selectTab(int index) {
        onlineTab.setTextColor(index == 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_666));
        onlineTab.setBackgroundResource(index == 0 ? R.drawable.shape_red_cricle_2dp : R.drawable.shape_edit_text);
        bookkeepingTab.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_666));
        bookkeepingTab.setBackgroundResource(index == 1 ? R.drawable.shape_red_cricle_2dp : R.drawable.shape_edit_text);
        thirdTab.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_666));
        thirdTab.setBackgroundResource(index == 2 ? R.drawable.shape_red_cricle_2dp : R.drawable.shape_edit_text);
        viewPager.setCurrentItem(index);
        presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
    }

    @Override
    public void getCommonStoreListFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> storeList) {
        // With no stores, the selector is made unclickable and only the dialog is closed, so no
        // count query is sent.
        if (storeList == null || storeList.isEmpty()) {
            leftText.setClickable(false);
            ToastUtils.showToast(this, "当前账户下无门店", 3);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            // The first store becomes the filter and its name is shown on leftText. With exactly
            // one store, the control is made unclickable and its drawables are removed.
            storeId = storeList.get(0).getVal();
            storeName = storeList.get(0).getName();
            leftText.setText(TextFormatUtils.getNames(storeName));
            if (storeList.size() == 1) {
                leftText.setClickable(false);
                leftText.setCompoundDrawables(null, null, null, null);
            }
            // Same start-up branch as in initData. initIndex 1 selects the bookkeeping tab, and
            // selectTab sends the query; otherwise the query is sent directly.
            if (initIndex == 1) {
                tabIndex = 1;
                selectTab(1);
            } else {
                presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
            }
        }
    }

    @SuppressLint({"RtlHardcoded", "RestrictedApi"})
    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "服务订单");
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // Without a saved store, a toast is shown and finish is posted after
        // AppConfig.delayMillis. The rest of initData still runs in the meantime.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, getString(R.string.not_allow_store), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        setCommonSelect(true);
        rightText.setText("全部手艺人");
        dateText.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            initIndex = intent.getIntExtra("index", 0);
        }
        dateText.setText(DateTimeUtils.getChineseTime(DateTimeUtils.getCurrentTime(), "yyyy-MM-dd HH:mm"));
        yearMonth = DateTimeUtils.getYearMonthTime(DateTimeUtils.getCurrentTime(), "yyyy-MM");
        onlineTab.setText("线上订单");
        bookkeepingTab.setText("记账订单");
        thirdTab.setVisibility(View.GONE);
        int roleType = PreferenceUtils.getInt("roleType");
        // The catalogue button is hidden only when roleType is 0.
        catalogueButton.setVisibility(roleType == 0 ? View.GONE : View.VISIBLE);
        viewPager.setIsScroll(false, false);
        // Both fragments are created once here. craftsmanId is still null at this point even for a
        // non-admin login, because it is read from preferences further down, so the fragments get
        // later values through refreshFragments.
        AppointmentPagerAdapter adapter = new AppointmentPagerAdapter(getSupportFragmentManager(), 2);
        // With a limit of 2 and only two pages, both fragments are kept alive, so refreshFragments
        // can update the one that is off screen.
        viewPager.setOffscreenPageLimit(2);
        onlineFragment = OnlineOrderFragment.newInstance(storeId, craftsmanId, yearMonth);
        adapter.addAppointmentFragment(onlineFragment, "线上订单");
        bookkeepingFragment = BookkeepingOrderFragment.newInstance(storeId, craftsmanId, yearMonth);
        adapter.addAppointmentFragment(bookkeepingFragment, "记账订单");
        viewPager.setAdapter(adapter);
        summaryText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightText.setVisibility(View.GONE);
        isAdmin = PreferenceUtils.getBoolean("isAdiminLogin");
        // Admins start with all craftsmen and a null craftsmanId. Other logins are fixed to their
        // own saved craftsmanId, and the stub view is hidden.
        if (isAdmin) {
            leftText.setText("全部手艺人");
        } else {
            craftsmanId = PreferenceUtils.getString("craftsmanId");
            stubView.setVisibility(View.GONE);
        }
        // The count callbacks or the store-list callbacks dismiss this dialog.
        progressDialog.show();
        if (initIndex == 1) {
            tabIndex = 1;
            selectTab(1);
        } else {
            presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
        }
        registerUpdateReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handled; the request code is not checked.
        if (resultCode == 4) {
            if (data != null) {
                craftsmanId = data.getStringExtra("craftsmanId");
                craftsmanName = data.getStringExtra("craftsmanName");
                if (!TextUtils.isEmpty(craftsmanName)) {
                    leftText.setText(craftsmanName);
                } else {
                    leftText.setText("全部手艺人");
                }
                // An empty id queries all craftsmen again.
                presenter.queryServiceOrderNum(yearMonth, storeId, craftsmanId, tabIndex);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles the click before fast repeated clicks are filtered out.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.nav_bar_tv_item) {
            showDatePicker();
        } else if (id == R.id.left_text) {
            Intent intent = new Intent();
            intent.putExtra("pageType", 2);
            intent.putExtra("storeId", storeId);
            intent.setClass(this, ChangeBarberActivity.class);
            startActivityForResult(intent, 4);
        } else if (id == R.id.pager_text_2) {
            // tabIndex is set before selectTab, because the query inside it reads the field.
            tabIndex = 0;
            selectTab(0);
        } else if (id == R.id.pager_text_3) {
            tabIndex = 1;
            selectTab(1);
        } else if (id == R.id.pager_text_5) {
            OurCatalogueActivity.createOurCatalogue(this);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver that initData registered.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }


    @Override
    protected ServiceOrderStatsPresenter createPresenter() {
        return new ServiceOrderStatsPresenter();
    }

    @Override
    public void queryServiceOrderNumFail(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }

    @Override
    public void queryServiceOrderNumSucc(ServiceOrderStats response) {
        if (response != null) {
            // A quantity of 0 hides the summary. Otherwise, for quantity 3 it shows 笔数：3 and 合计：
            // in grey, then ¥ and sumAmt formatted by getDecimal2PointValue in red. A null
            // response leaves the summary unchanged but still closes the dialog and reloads the
            // fragments.
            if (response.getQuantity() != 0) {
                summaryText.setVisibility(View.VISIBLE);
                summaryText.setText(Html.fromHtml("<font color='#666666'>" + "笔数：" + response.getQuantity() + "  合计：" + "</font>" + "<font color='#EE414E'>" + "¥ " + CommonUtils.getDecimal2PointValue(response.getSumAmt()) + "</font>"));
            } else {
                summaryText.setVisibility(View.GONE);
            }
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // This is the only place the fragments are reloaded, and it uses the current filters.
        refreshFragments();
    }

}
