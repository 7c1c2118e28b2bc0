/*
 * Lets a merchant user book an appointment, take a queue number or open an order for a customer,
 * depending on the integer "type" extra (0, 1 or 2, matching the three toolbar titles). Startup
 * asks the presenter for the craftsman list, auto-selects the first craftsman and, unless type is
 * 2, loads that craftsman's service categories, which become one ModifyServiceFragment tab each.
 * Quantity changes come back through changeServiceItem, which keeps cartItems and the running
 * totals shown in the price bar. Submitting checks the craftsman, cart, time and phone, may first
 * resolve a member ID from the phone, then calls addQueuedOrder; success sends two refresh
 * broadcasts and finishes after a delay.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantSearchBinding3;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.BadgeView;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ModifyServiceFragment;
import com.prilarex.xinmei.merchant.ui.order.view.modifyservice.ServiceItemChangeListener;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.adapter.TakeNumCraftsmanAdapter;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.OrderDataCallback;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter.OrderModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.QueueInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.our_catalogue.model.UserInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.model.StaffSummary;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through the OrderDataCallback methods and cart changes through
 * changeServiceItem, so all state below is shared between UI events and asynchronous callbacks.
 */
public class HelpTakeNumActivity extends BaseMvpActivity<MerchantSearchBinding3, OrderModel> implements OrderDataCallback, ServiceItemChangeListener {
    private TextView priceView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EditText phoneInput;
    private TextView selectedTimeView;
    /**
     * Null until getCategoryList succeeds; getDeliveryCategoryList appends extra entries to it
     * before the tabs are rebuilt.
     */
    private JSONArray categories;
    /**
     * 0 shows the time picker row and requires a time, 1 and 2 skip it, and 2 also skips category
     * loading and uses the second bottom bar.
     */
    private int type;
    /**
     * Read from preferences; 0 collapses the craftsman list to its first entry plus a sentinel
     * item.
     */
    private int roleType;
    /**
     * Empty means no craftsman is chosen, which blocks both submitting and opening the time
     * picker.
     */
    private String employeeId;
    private float totalPrice;
    /**
     * Summed per item from vipPrice when it is positive, otherwise from price; only totalPrice is
     * displayed and submitted.
     */
    private float vipTotalPrice;
    private String mobile;
    /**
     * Comes from the "uid" extra or from a phone lookup; when empty and a phone is typed,
     * submitOrder looks the member up first.
     */
    private String memberId;
    /**
     * Full list kept so the sentinel item can expand the collapsed view back to every craftsman.
     */
    private List<StaffSummary> craftsmanList;
    private TakeNumCraftsmanAdapter craftsmanAdapter;
    private AppointmentPagerAdapter pagerAdapter;
    /**
     * Adapter position of the highlighted craftsman; starts at 0 to match the first craftsman
     * being auto-selected.
     */
    private int selectedIndex = 0;
    /**
     * Filled from the SelectTimeActivity result and cleared whenever another craftsman is chosen.
     */
    private String selectedDate, selectedTime;
    /**
     * Final so fragments and callbacks always see one instance; it is cleared on every category
     * load because items belong to one craftsman.
     */
    private final JSONArray cartItems = new JSONArray();

    public static void go(Context context, int type) {
        // Empty mobile and uid leave the phone field editable and force a lookup for any number
        // typed.
        go(context, type, "", "");
    }

    public static void go(Context context, int type, String mobile, String uid) {
        context.startActivity(new Intent(context, HelpTakeNumActivity.class).putExtra("type", type)
                .putExtra("mobile", mobile).putExtra("uid", uid));
    }

    @Override
    public void initData() {
        roleType = PreferenceUtils.getInt("roleType");
        type = getIntent().getIntExtra("type", 0);
        mobile = getIntent().getStringExtra("mobile");
        // The uid extra is read again on each submit when the phone field is enabled.
        memberId = getIntent().getStringExtra("uid");
        initViews();
        // Maps type 0, 1 and any other value to the three titles.
        initToolbar(this, getString(type == 0 ? R.string.take_appointment : type == 1 ? R.string.open_card :
                R.string.help_open_single));
        // Paired with unregisterReceiver in onDestroy; the receiver only acts while the progress
        // dialog is showing.
        registerReceiver(refreshReceiver, new IntentFilter("prilarex.xinmei.get.project"));
        // The dialog stays up until getCraftsmanList, a category callback or fail dismisses it.
        progressDialog.show();
        presenter.getCraftsmanList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so the previous date and time are kept.
        if (data == null) {
            return;
        }
        // 200 is the request code used by every launch of SelectTimeActivity here.
        if (requestCode == 200) {
            selectedDate = data.getStringExtra("selectedDate");
            selectedTime = data.getStringExtra("queuedTime");
            // The date is stored even when no time came back, but the label changes only for a
            // non-empty time.
            if (!TextUtils.isEmpty(selectedTime)) {
                selectedTimeView.setText(selectedTime);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeat taps so one order is not submitted twice.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // The button serves types 0 and 1, the title text serves type 2; both reach the same
        // submit path.
        if (id == R.id.btn_confirm || v == binding.itemTitle.title) {
            // A typed phone is looked up again on each submit; only a customer passed in is kept.
            if (phoneInput.isEnabled()) memberId = getIntent().getStringExtra("uid");
            submitOrder();
        } else if (id == R.id.null_layout) {
            if (TextUtils.isEmpty(employeeId)) {
                ToastUtils.showToast(this, "请选择手艺人");
                return;
            }
            startActivityForResult(new Intent(this, SelectTimeActivity.class)
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("selectedDate", selectedDate)
                            .putExtra("selectedTime", selectedTime)
                            .putExtra("employeeId", employeeId),
                    200);
        }
    }

    private void initViews() {
        View viewCircle = binding.view;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Types 1 and 2 share the pinkish style and icon; type 0 gets the bluish one.
        shape.setColor(Color.parseColor(type > 0 ? "#FFEAEC" : "#E6F2FF"));
        viewCircle.setBackground(shape);
        binding.imgLeft.setImageResource(type > 0 ? R.mipmap.booking_take_tip : R.mipmap.booking_reserve_tip);
        binding.nullLayout.setVisibility(type > 0 ? View.GONE : View.VISIBLE);
        binding.nullLayout.setOnClickListener(this);
        RecyclerView recyclerView = binding.recyclerView;
        craftsmanAdapter = new TakeNumCraftsmanAdapter();
        craftsmanAdapter.setOnItemClickListener(((adapter, view, position) -> onCraftsmanClick(adapter, view, position)));
        recyclerView.setAdapter(craftsmanAdapter);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        phoneInput = binding.edContent;
        selectedTimeView = binding.searchText;
        // A passed-in mobile locks the field, and a locked field keeps the uid set by the caller
        // instead of re-reading it.
        if (!TextUtils.isEmpty(mobile)) {
            phoneInput.setText(mobile);
            phoneInput.setEnabled(false);
            binding.rightText.setText("手机号");
        }
        RelativeLayout submitBar = binding.searchBar.submitBar;
        RelativeLayout itemTitleLayout = binding.itemTitle.layoutItemTitle;
        TextView confirmText = binding.itemTitle.title;
        // Type 2 hides the tabs and uses the second bottom bar.
        tabLayout.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        priceView = binding.searchBar.priceText;
        if (type == 2) {
            binding.nullLayout.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.VISIBLE);
            itemTitleLayout.setVisibility(View.VISIBLE);
            confirmText.setText("确认开单");
            confirmText.setOnClickListener(this);
        } else {
            binding.normalLayout.setVisibility(View.GONE);
            submitBar.setVisibility(View.VISIBLE);
            Button confirmButton = binding.searchBar.confirmButton;
            confirmButton.setText(type > 0 ? "确认取号" : "确认预约");
            confirmButton.setOnClickListener(this);
            // Types 0 and 1 start at zero; the type 2 bar never gets this price text.
            priceView.setText(Html.fromHtml("应付价格：<font color='#EE414E'>¥0</font>"));
        }
    }

    private void onCraftsmanClick(BaseQuickAdapter adapter, View view, int position) {
        List<StaffSummary> dataList = craftsmanAdapter.getData();
        StaffSummary item = dataList.get(position);
        // A null activeStatus skips every availability check and goes straight to selection.
        if (item.getActiveStatus() != null) {
            // Status 999 marks the sentinel from createViewMoreCraftsman; swapping in the full
            // list keeps index 0 valid because its first entry is the same object that was shown
            // and selected.
            if (roleType == 0 && item.getActiveStatus() == 999) { // 查看更多
                craftsmanAdapter.setNewData(craftsmanList);
                return;
            } else {
                // Queue-taking types reject statuses 1 and 2 with their own toasts, while bookings
                // instead reject workType 1.
                if (type > 0) {
                    if (item.getActiveStatus() == 1) {
                        ToastUtils.showToast(this, dataList.get(position).getNickname() + "手艺人未设置接单" +
                                "，请联系管理员", 3);
                        return;
                    } else if (item.getActiveStatus() == 2) {
                        ToastUtils.showToast(this, dataList.get(position).getNickname() + "手艺人未设置接排队" +
                                "单，请联系管理员", 3);
                        return;
                    }
                } else {
                    if (item.getWorkType() != null && item.getWorkType() == 1) {
                        ToastUtils.showToast(this, dataList.get(position).getNickname() + "手艺人未排班，请联系管理员"
                                , 3);
                        return;
                    }
                }
                // Checked for every type after the status checks; isDisplay 0 blocks selection.
                if (item.getIsDisplay() != null && item.getIsDisplay() == 0) {
                    ToastUtils.showToast(this, dataList.get(position).getNickname() + "手艺人未上线，请联系管理员",
                            3);
                    return;
                }
            }
        }
        // Tapping the current craftsman keeps the cart and, for bookings, only reopens the time
        // picker.
        if (item.isSelected()) {
            if (this.type == 0) {
                startActivityForResult(new Intent(this, SelectTimeActivity.class)
                                .putExtra("storeId", PreferenceUtils.getString("storeId"))
                                .putExtra("selectedDate", selectedDate)
                                .putExtra("selectedTime", selectedTime)
                                .putExtra("employeeId", employeeId),
                        200);
            }
            return;
        }
        // Switching craftsman resets time, both totals, the price text and the time label, because
        // earlier choices belonged to the previous craftsman.
        item.setSelected(true);
        selectedTime = selectedDate = "";
        this.totalPrice = this.vipTotalPrice = 0;
        updatePriceText();
        selectedTimeView.setText("");
        employeeId = item.getEmployeeId();
        // The old row must be cleared before selectedIndex moves; e.g. with index 0 selected and a
        // tap on 2, row 0 is cleared, both rows redraw, and the index becomes 2.
        dataList.get(this.selectedIndex).setSelected(false);
        craftsmanAdapter.notifyItemChanged(this.selectedIndex);
        craftsmanAdapter.notifyItemChanged(position);
        this.selectedIndex = position;
        // Type 2 has no category tabs, so no reload is needed.
        if (type != 2) {
            loadEmployeeCategories();
        }
        // A new booking craftsman opens the picker at once, with the date and time just cleared.
        if (this.type == 0) {
            startActivityForResult(new Intent(this, SelectTimeActivity.class)
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("selectedDate", selectedDate)
                            .putExtra("selectedTime", selectedTime)
                            .putExtra("employeeId", employeeId),
                    200);
        }
    }

    /**
     * Placeholder row carrying only a label and status 999, recognised by onCraftsmanClick.
     */
    private StaffSummary createViewMoreCraftsman() {
        StaffSummary staffDetails = new StaffSummary();
        staffDetails.setNickname("查看更多");
        staffDetails.setActiveStatus(999);
        return staffDetails;
    }

    /**
     * desc: 手艺人 服务项目获取
     */
    private void loadEmployeeCategories() {
        progressDialog.show();
        cartItems.clear();
        // Passes this screen's type to the presenter; results arrive in getCategoryList or fail.
        presenter.getCategoryEmployee(employeeId, this.type);
    }

    @Override
    protected OrderModel createPresenter() {
        return new OrderModel();
    }

    @Override
    public void getCraftsmanList(List<StaffSummary> craftsmanList) {
        List<StaffSummary> tempCraftsmanList = new ArrayList<>();
        // Stored before filtering so the sentinel can later show the whole list.
        this.craftsmanList = craftsmanList;
        if (TextFormatUtils.listIsNotEmpty(craftsmanList)) {
            if (roleType == 0) { // 只显示第一个手艺人，并追加“查看更多”
                tempCraftsmanList.add(craftsmanList.get(0));
                tempCraftsmanList.add(createViewMoreCraftsman());
            }
            // Auto-selects the first craftsman only when none is chosen, matching selectedIndex 0.
            if (TextUtils.isEmpty(employeeId)) {
                StaffSummary staffDetails = craftsmanList.get(0);
                staffDetails.setSelected(true);
                employeeId = staffDetails.getEmployeeId();
            }
            // Type 2 makes no category request, so the dialog is dismissed here instead.
            if (type != 2) {
                loadEmployeeCategories();
            } else {
                progressDialog.dismiss();
            }
        } else {
            // An empty or null list still reaches setNewData below, clearing the rows.
            progressDialog.dismiss();
            ToastUtils.showToast(this, "门店暂无手艺人", 2);
        }
        craftsmanAdapter.setNewData(roleType == 0 ? tempCraftsmanList : craftsmanList);
    }

    @SuppressLint("InflateParams")
    public View getTabView(int position, JSONArray categories) {
        // Builds a tab label from categoryName and shows a count badge only when the category's
        // quantity is above zero.
        JSONObject tabData = categories.getJSONObject(position);
        //获得自定义布局
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView titleView = tabView.findViewById(R.id.title_tab);
        titleView.setText(tabData.getString("categoryName"));

        // 展示购物车服务项目 number
        int quantity = tabData.getIntValue("quantity");
        if (quantity > 0) {
            BadgeView badgeView = tabView.findViewById(R.id.badge_server);
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(quantity));
        }
        return tabView;
    }

    // 添加商品
    @Override
    public void changeServiceItem(JSONObject serviceInfo, int tabPosition, int cartQuantity) {
        // Returns early while the tabs or the custom view are not set up, leaving the cart
        // untouched.
        if (tabLayout == null) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab == null) {
            return;
        }
        RelativeLayout customView = (RelativeLayout) tab.getCustomView();
        if (customView == null) {
            return;
        }
        BadgeView badgeView = customView.findViewById(R.id.badge_server);
        // 更新标签上的数量角标
        if (cartQuantity > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(cartQuantity));
        } else {
            badgeView.setVisibility(View.GONE);
        }
        if (cartItems == null) {
            return;
        }
        boolean notInCart = true;
        // Positive totals are zeroed so the sum below starts fresh instead of adding to the old
        // result.
        if (totalPrice > 0) {
            totalPrice = 0;
        }
        if (vipTotalPrice > 0) {
            vipTotalPrice = 0;
        }
        // The first item is added directly; e.g. price 30, vipPrice 0, quantity 2 gives totalPrice
        // 60 and vipTotalPrice 60.
        if (cartItems.size() == 0) {
            cartItems.add(serviceInfo);
            totalPrice = serviceInfo.getFloatValue("price") * serviceInfo.getIntValue("quantity");
            vipTotalPrice = (serviceInfo.getFloatValue("vipPrice") > 0 ? serviceInfo.getFloatValue("vipPrice") :
                    serviceInfo.getFloatValue("price")) * serviceInfo.getIntValue("quantity");
            updatePriceText();
            return;
        }
        // Items are matched by itemId, so a repeat report updates the quantity instead of adding a
        // duplicate entry.
        for (int i = 0; i < cartItems.size(); i++) {
            JSONObject cartItem = cartItems.getJSONObject(i);
            if (cartItem.getString("itemId").equals(serviceInfo.getString("itemId"))) {
                // 重新赋值商品数量
                cartItem.put("quantity", serviceInfo.getIntValue("quantity"));
                notInCart = false;
                break;
            }
        }
        if (notInCart) {
            cartItems.add(serviceInfo);
        }
        // Sums a copy; e.g. item A at price 30 quantity 2 plus item B at price 50, vipPrice 40,
        // quantity 1 gives totalPrice 110 and vipTotalPrice 100, and entries with quantity 0 add
        // nothing and are dropped from cartItems.
        JSONArray cartItemsTemp = TextFormatUtils.deepCopyList(cartItems);
        for (int i = 0; i < cartItemsTemp.size(); i++) {
            JSONObject cartItem = cartItemsTemp.getJSONObject(i);
            int quantity = cartItem.getIntValue("quantity");
            totalPrice += cartItem.getFloatValue("price") * quantity;
            vipTotalPrice += (cartItem.getFloatValue("vipPrice") > 0 ? cartItem.getFloatValue("vipPrice") :
                    cartItem.getFloatValue("price")) * quantity;
            if (quantity == 0) {
                cartItems.remove(i);
            }
        }
        updatePriceText();
    }

    private void submitOrder() {
        // Checks run in a fixed order, showing one toast and stopping at the first failure.
        if (TextUtils.isEmpty(employeeId)) {
            ToastUtils.showToast(this, "请选择手艺人");
            return;
        }
        // Type 2 may submit with an empty cart.
        if (type != 2 && cartItems.isEmpty()) {
            ToastUtils.showToast(this, "请选择服务项目");
            return;
        }
        // 代预约 必须选择预约时间
        if (type == 0 && TextUtils.isEmpty(selectedTime)) {
            ToastUtils.showToast(this, "请选择预约时间");
            return;
        }
        String phoneNum = phoneInput.getText().toString();
        // The phone is optional, but a typed number must have exactly 11 characters.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11) {
            ToastUtils.showToast(this, getString(R.string.input_mobile_tip0));
            return;
        }
        // A typed phone without a member ID starts a lookup; getMemberInfoSuccess calls
        // submitOrder again once memberId is set.
        if (!TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(memberId)) {
            progressDialog.show();
            presenter.getMemberInfo(phoneNum);
            return;
        }
        progressDialog.show();
        // The total is sent as text; selectedTime stays empty for types 1 and 2 unless a time was
        // picked.
        presenter.addQueuedOrder(String.valueOf(totalPrice), employeeId, this.cartItems.toJavaList(JSONObject.class),
                selectedTime, this.type, memberId);
    }

    @Override
    public void addQueuedOrderSuccess(QueueInfo queueInfo) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, type == 0 ? "代预约成功" : "代取号成功");
        // Tells other screens to change page and reload their lists before this one closes after
        // AppConfig.delayMillis.
        sendBroadcast(new Intent("prilarex.xinmei.open.jump.page"));
        sendBroadcast(new Intent("prilarex.xinmei.refresh.curr.list"));
        new Handler().postDelayed(this::finish, AppConfig.delayMillis);
    }

    @Override
    public void getMemberInfoSuccess(UserInfo user) {
        // A null user leaves memberId unchanged, so an empty ID ends the flow here rather than
        // looping back into a lookup.
        if (user != null) {
            this.memberId = user.getId();
        }
        if (TextUtils.isEmpty(this.memberId)) {
            progressDialog.dismiss();
            ToastUtils.showToast(this, "未找到该手机号对应的会员", 2);
            return;
        }
        submitOrder();
    }

    @Override
    public void getDeliveryCategoryList(JSONArray deliveryCategories) {
        // With nothing to add, the tabs are still built from the categories already loaded.
        if (deliveryCategories == null || deliveryCategories.isEmpty()) {
            progressDialog.dismiss();
            setupCategoryTabs();
            return;
        }
        for (int i = 0; i < deliveryCategories.size(); i++) {
            // Delivery entries are tagged type 1, which setupCategoryTabs passes to each fragment.
            deliveryCategories.getJSONObject(i).put("type", 1);
        }
        categories.addAll(deliveryCategories);
        setupCategoryTabs();
    }

    @Override
    public void getDeliveryCategoryListFail(String message) {
        progressDialog.dismiss();
        // A failure still builds tabs from the categories already loaded.
        ToastUtils.showToast(this, message, 2);
        setupCategoryTabs();
    }

    @Override
    public void getCategoryList(JSONArray categories) {
        progressDialog.dismiss();
        // An empty result clears the adapter and tabs so the previous craftsman's tabs disappear.
        if (categories == null || categories.size() == 0) {
            this.categories = new JSONArray();
            this.pagerAdapter = null;
            viewPager.setAdapter(null);
            tabLayout.removeAllTabs();
            ToastUtils.showToast(this, "该手艺人暂未关联服务项目", 3);
            return;
        }
        this.categories = categories;
        setupCategoryTabs();
    }

    private void updatePriceText() {
        // Shows zero for an empty cart; otherwise totalPrice goes through
        // CommonUtils.getDecimal2PointValue.
        if (this.cartItems == null || this.cartItems.size() <= 0) {
            priceView.setText(Html.fromHtml("应付价格：<font color='#EE414E'>¥0</font>"));
        } else {
            priceView.setText(Html.fromHtml(MessageFormat.format("应付价格：<font color='#EE414E'>¥{0}</font>",
                    CommonUtils.getDecimal2PointValue(String.valueOf(this.totalPrice)))));
        }
    }

    private void setupCategoryTabs() {
        // Nothing is rebuilt while categories is null or empty.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        this.pagerAdapter = new AppointmentPagerAdapter(getSupportFragmentManager(), categories.size());
        // Keeping every page offscreen keeps every fragment alive across tab switches.
        viewPager.setOffscreenPageLimit(categories.size());
        for (int i = 0; i < categories.size(); i++) {
            JSONObject jsonObject = categories.getJSONObject(i);
            String category = jsonObject.getString("category");
            // This local type comes from the category entry; the screen's own type is passed last
            // as this.type.
            int type = jsonObject.getIntValue("type");
            ModifyServiceFragment fragment = ModifyServiceFragment.newInstance(i, category,
                    "", employeeId, type, null, "",
                    this.type);
            // Each fragment starts with its dialog off; the refresh receiver switches it on.
            fragment.setShowDialog(false);
            pagerAdapter.addAppointmentFragment(fragment, jsonObject.getString("categoryName"));
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicator(null);  //不显示选中指示条
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Custom views are set after setupWithViewPager, since that call recreates the tabs from
        // the adapter.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i, categories));
            }
        }
    }

    @Override
    public void fail(String msg) {
        // Shared failure path for presenter calls; it dismisses the dialog and shows the message.
        progressDialog.dismiss();
        ToastUtils.showToast(this, msg, 2);
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while loading is shown: it dismisses the dialog and turns on the dialog in
            // every tab fragment.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (pagerAdapter != null) {
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        ModifyServiceFragment fragment = (ModifyServiceFragment) pagerAdapter.getItem(i);
                        fragment.setShowDialog(true);
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData.
        unregisterReceiver(refreshReceiver);
    }
}
