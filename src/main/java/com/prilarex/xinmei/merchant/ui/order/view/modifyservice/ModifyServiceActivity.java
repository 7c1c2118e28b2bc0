/*
 * Runs a tabbed picker for an order's service and goods items in one of three modes set by the
 * pageType extra: 0 edits an appointment's items and saves them to the server, 1 picks goods and
 * returns them with result code 10, and 2 edits service items and returns them with an editable
 * price under result code 20. initData reads the extras, merges any earlier selection through
 * accumulateItems, then loadTabs builds one ModifyServiceFragment per category. Fragments report
 * quantity changes through changeServiceItem, which keeps serviceItems, the tab badges and the
 * running totals in step. The save view, the submit button and the dialog confirm then hand
 * serviceItems on: to the server, back to the caller, or to a nested mode-1 run of this same
 * activity.
 */
package com.prilarex.xinmei.merchant.ui.order.view.modifyservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.adapter.AppointmentPagerAdapter;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.PagerScreenBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.BadgeView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改服务项
 */
public class ModifyServiceActivity extends BaseActivity<PagerScreenBinding>
        implements ModifyServiceDialog.OnConfirmListener, ServiceItemChangeListener {
    /**
     * Filled by bindViews from the view binding; accumulateItems and the price methods write to
     * priceText and cartBadge, so bindViews has to run before any of them.
     */
    TextView selectView;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView confirmText;
    RelativeLayout goodsLayout;
    ImageView saveView;
    BadgeView cartBadge;
    TextView priceText;
    Button submitButton;
    RelativeLayout bottomLayout;

    private JSONArray categoryList;//品类
    /**
     * The shared selection list: entries carry itemId, quantity, price, an optional vipPrice and
     * itemType, where 0 is counted as a service and any other value as goods. It is sent to the
     * fragments, the dialog, the server and the caller.
     */
    private JSONArray serviceItems;//服务项
    /**
     * Created only in modes 0 and 2; in mode 1 it stays null, so goods are not tracked separately
     * there.
     */
    private JSONArray goodsItems;//商品项
    private MerchantApi serviceApi;
    private String storeId,orderId,craftsmanId;      // 门店ID
    /**
     * A value of 2 makes the editable price follow totalVipPrice; any other value makes it follow
     * totalPrice.
     */
    private int type;
    private int pageType;//页面类型：0-服务，1-商品，2-修改服务项
    /**
     * discount is read only in mode 2, as -1 when the extra is absent, and stays 0 otherwise. So
     * an item without vipPrice adds 0 to totalVipPrice outside mode 2. editPrice starts at 0, or
     * at -1 in mode 2 without an extra.
     */
    private float totalPrice,totalVipPrice,editPrice,discount;
    private int goodsCount, serviceCount;
    private boolean isSettlement;//是否结算
    /**
     * Gates submitModifyService so that a second tap cannot start another request while one is
     * pending.
     */
    private boolean canSubmit = true; // 是否可以提交数据

    /**
     * 提交修改的服务项
     */
    private void submitModifyService(){
      // Only itemId, quantity and itemType are sent for each entry; names and prices stay local.
      List<JSONObject> listItem = new ArrayList<>();
        if(serviceItems!=null){
            for(int i=0;i<serviceItems.size();i++){
                JSONObject serviceItem = serviceItems.getJSONObject(i);
                JSONObject item = new JSONObject();
                item.put("itemId",serviceItem.getString("itemId"));
                item.put("quantity",serviceItem.getIntValue("quantity"));
                item.put("itemType",serviceItem.getIntValue("itemType"));
                listItem.add(item);
            }
        }


        // Cleared before the request and set back in both callbacks, so onClick and
        // onConfirmListener skip resubmitting while the call is in flight.
        canSubmit = false;
        progressDialog.show();

        JSONObject params = new JSONObject();
        params.put("orderId",orderId);
        params.put("uid",getIntent().getStringExtra("uid"));
        params.put("storeId",storeId);
        params.put("items",listItem);
        HttpResultObserver observer = new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                // The response can arrive after the screen has closed; touching the dialog or
                // sending broadcasts then is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                canSubmit = true;
                progressDialog.dismiss();
                // Two broadcasts let other screens refresh: one for service items, and one for the
                // queued list, carrying the caller's listType (default 0).
                sendBroadcast(new Intent("prilarex.xinmei.update.service.item"));
                Intent intent=new Intent("prilarex.xinmei.refresh.queued");
                intent.putExtra("listType",getIntent().getIntExtra("listType",0));
                sendBroadcast(intent);
                ToastUtils.showToast(ModifyServiceActivity.this,"修改成功", 1);
                // Finishing 500 ms later leaves the success toast visible before the screen
                // closes.
                new Handler().postDelayed(()->{
                    finishActivity();
                },500);
            }
            private void finishActivity(){
                finish();
            }
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                canSubmit = true;
                progressDialog.dismiss();
                ToastUtils.showToast(ModifyServiceActivity.this, msg, 2);
            }
        };
         serviceApi.saveModifyService(params,observer);
    }

    /*
    展示应付金额信息
     */
    private void refreshPriceView(){
        // Here the badge counts list entries, while accumulateItems shows summed quantities; three
        // entries of quantity 2 show 3 here but 6 there.
        if(serviceItems!=null&&serviceItems.size()>0){
            priceText.setText(Html.fromHtml(MessageFormat.format("应付价格：<font color='#EE414E'>¥{0}</font>",CommonUtils.getDecimal2PointValue(String.valueOf(totalPrice)))));
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(String.valueOf(serviceItems.size()));
        }else {
            cartBadge.setVisibility(View.GONE);
            priceText.setText(Html.fromHtml("应付价格：<font color='#EE414E'>¥0</font>"));
        }
    }

    /**
     * 查询门店商品类目，有类目时显示选择商品入口
     */
    private void loadCategories(){
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        // Uses the same endpoint as loadTabs with netType 1, the value loadTabs sends in goods
        // mode. Only whether the result is empty matters here.
        params.put("netType", 1);
        HttpResultObserver observer = new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                JSONArray categories = data.getJSONArray("result");
                // With no categories, the goods entry keeps whatever visibility the layout gave
                // it.
                if (categories == null || categories.size() == 0) {
                    return;
                }
                // The entry opens goods mode (see onClick) and is shown only when type is 0.
                selectView.setVisibility(type == 0 ? View.VISIBLE:View.GONE);
                selectView.setText("选择外卖商品");
                selectView.setTextColor(ContextCompat.getColor(ModifyServiceActivity.this,R.color.home_color));
                selectView.setBackgroundResource(R.drawable.select_store_background);

            }
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
            }
        };
        serviceApi.getCategoryEmployee(params,observer);
    }

    /**
     * 合并上次选中的服务项列表
     */
    private JSONArray accumulateItems(JSONArray serviceItems){
        // Normalises each incoming entry in place, adds its price into the totals and counts, then
        // shows the total and badge. Entries without price or quantity count as 0.
        for(int i=0;i<serviceItems.size();i++){
            JSONObject item = serviceItems.getJSONObject(i);
            // Fragments and tab badges match on "category", so a blank one is filled from
            // categoryId.
            if(TextUtils.isEmpty(item.getString("category"))&&!TextUtils.isEmpty(item.getString("categoryId"))){
              item.put("category",item.getString("categoryId"));
            }
            // In mode 0 the order's fields are renamed to the list's names, and itemType and type
            // are swapped through copy_itemType. Example: itemType 3 and type 0 become itemType 0,
            // type 3 and copy_itemType 3.
            if(pageType==0){
                item.put("name",item.getString("itemName"));
                item.put("quantity",item.getIntValue("itemCount"));
                item.put("price",item.getFloatValue("itemPrice"));
                item.put("copy_itemType",item.getIntValue("itemType"));
                item.put("itemType",item.getIntValue("type"));
                item.put("type",item.getIntValue("copy_itemType"));
            }
            //商品
            if(goodsItems!=null&&item.getIntValue("itemType")==1){
                goodsItems.add(item);
            }
            // Example: price 20, quantity 2 adds 40. With vipPrice 15 the VIP total gains 30;
            // without vipPrice, with discount 0.8, it gains 20*0.8*2 = 32.
            totalPrice += item.getFloatValue("price")*item.getIntValue("quantity");
            totalVipPrice += (item.getFloatValue("vipPrice")>0?item.getFloatValue("vipPrice"):item.getFloatValue("price")*discount)*item.getIntValue("quantity");
            //服务项
            if(item.getIntValue("itemType")==0){
                serviceCount += item.getIntValue("quantity");
            }else {
                goodsCount += item.getIntValue("quantity");
            }
        }
        // These totals are later reset and rebuilt by changeServiceItem, but onActivityResult
        // adjusts them by difference.
        priceText.setText(Html.fromHtml(MessageFormat.format("应付价格：<font color='#EE414E'>¥{0}</font>",CommonUtils.getDecimal2PointValue(String.valueOf(totalPrice)))));
        cartBadge.setVisibility(View.VISIBLE);
        cartBadge.setText(String.valueOf(serviceCount+goodsCount));
        return serviceItems;
    }

    /*
    页面标签刷新
     */
    private void loadTabs(){
        // The dialog is dismissed in both callbacks, except when the screen is already finishing.
        progressDialog.show();
        JSONObject params = new JSONObject();
        params.put("storeId", storeId);
        params.put("employeeId",craftsmanId);
        // Goods mode sends netType 1; service modes send 0.
        params.put("netType", pageType==1?1:0);
        HttpResultObserver observer = new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject data) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                categoryList = data.getJSONArray("result");
                // With no categories no adapter is set, so the pager and tabs stay empty.
                if (categoryList == null || categoryList.size() == 0) {
                    ToastUtils.showToast(ModifyServiceActivity.this,"该手艺人暂未关联服务项目", 3);
                    return;
                }
                AppointmentPagerAdapter orderTabAdapter = new AppointmentPagerAdapter (getSupportFragmentManager(), categoryList.size());
                // A limit equal to the tab count keeps every category fragment alive, so their
                // selection state survives when switching tabs.
                viewPager.setOffscreenPageLimit(categoryList.size());
                for (int i = 0; i < categoryList.size(); i++) {
                    JSONObject categoryItem = categoryList.getJSONObject(i);
                    String category = categoryItem.getString("category");
                    String categoryName = categoryItem.getString("categoryName");
                    // Fragments get the current selection as JSON only in modes 1 and 2; in mode 0
                    // they get null. -1 is passed as the last argument.
                    ModifyServiceFragment serviceFragment = ModifyServiceFragment.newInstance(i, category,orderId,craftsmanId,pageType,(pageType>0&&serviceItems!=null&&serviceItems.size()>0)?serviceItems.toJSONString():null,storeId,-1);
                    orderTabAdapter.addAppointmentFragment(serviceFragment,categoryName);
                    // Each tab's badge number is the sum of quantities of selected entries whose
                    // category matches. getTabView reads it from the "quantity" stored on the
                    // category.
                    if(serviceItems!=null&&serviceItems.size()>0){
                        //将服务项中属于本品类的数量赋值给tab
                        int tabNum = 0;
                        for(int j=0;j<serviceItems.size();j++){
                            JSONObject serviceItem =serviceItems.getJSONObject(j);
                            if(category.equals(serviceItem.getString("category"))){
                                tabNum+=serviceItem.getIntValue("quantity");
                            }
                        }
                        categoryItem.put("quantity",tabNum);
                    }
                }
                viewPager.setAdapter(orderTabAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // The indicator is removed; the custom view from getTabView shows the tab instead.
                tabLayout.setSelectedTabIndicator(null);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); //可滚动
                // 构建标签后渲染
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        tabAt.setCustomView(getTabView(i));
                    }
                }
            }
            @Override
            protected void onFailure(String msg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(ModifyServiceActivity.this, msg, 2);
            }
        };
        serviceApi.getCategoryEmployee(params,observer);
    }
    /**
     * 绑定视图资源
     */
    private void bindViews(){
        selectView = binding.tabHeader.selectView;
        tabLayout = binding.tabHeader.tabLayout;
        viewPager = binding.viewPager;
        confirmText = binding.goodsBar.confirmText;
        goodsLayout = binding.goodsBar.goodsLayout;
        saveView = binding.bottomBar.saveView;
        cartBadge =  binding.bottomBar.cartBadge;
        priceText = binding.bottomBar.priceText;
        submitButton = binding.bottomBar.submitButton;
        bottomLayout = binding.bottomBar.bottomLayout;
        confirmText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        selectView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    /**
     * 显示服务项弹窗
     */
    private void showServiceDialog(){
        // serviceItems is created in initData, so this assumes initData has run.
        if(serviceItems.size()==0){
            ToastUtils.showToast(this, "您还没选择服务项目哦~",3);
            return;
        }
        // Only mode 2 hands the dialog a separate editable price next to the plain total.
        if(pageType==2){
            // When no price is set yet, it starts from the matching total. Example: type 2,
            // totalVipPrice 88 and totalPrice 100 start it at 88.
            if(editPrice<=0){
                editPrice = type==2?totalVipPrice:totalPrice;
            }
            ModifyServiceDialog serviceDialog = new ModifyServiceDialog(this, serviceItems,editPrice,totalPrice,this);
            serviceDialog.showDialog();
        }else {
            ModifyServiceDialog serviceDialog = new ModifyServiceDialog(this, serviceItems,totalPrice,this);
            serviceDialog.showDialog();
        }
    }

    @Override
    public void changeServiceItem(JSONObject serviceItem, int position,int count) {
       // position is the tab index and count the tab's new badge number, both supplied by the
       // calling fragment.
       if(tabLayout!=null&&tabLayout.getTabAt(position)!=null){
           //取tab中的view属性显示值
           RelativeLayout tabViews = (RelativeLayout) tabLayout.getTabAt(position).getCustomView();
           if(tabViews==null){
               return;
           }
           TextView badgeNum = tabViews.findViewById(R.id.tab_badge);
           // A count of 0 hides the badge rather than showing "0".
           if(count>0){
               badgeNum.setVisibility(View.VISIBLE);
               badgeNum.setText(String.valueOf(count));
           }else {
               badgeNum.setVisibility(View.GONE);
           }
           //刷新底栏的应付价格
           if(serviceItems!=null){  //价格重新累计
               // Totals are cleared here so the loop below can rebuild them from the
               // whole list. goodsCount is kept because it is only set from the goods page result.
               totalPrice = 0;
               totalVipPrice = 0;
               serviceCount = serviceCount>0?0:serviceCount;
               // The first selection needs no merge: the entry is appended and the totals come
               // from it alone.
               if(serviceItems.size()==0){
                   serviceItems.add(serviceItem);
                   serviceCount = 1;
                   cartBadge.setVisibility(View.VISIBLE);
                   cartBadge.setText(String.valueOf(serviceCount+goodsCount));
                   totalPrice = serviceItem.getFloatValue("price")*serviceItem.getIntValue("quantity");
                   totalVipPrice = (serviceItem.getFloatValue("vipPrice")>0?serviceItem.getFloatValue("vipPrice"):serviceItem.getFloatValue("price")*discount)*serviceItem.getIntValue("quantity");
                   refreshPriceView();
                   return;
               }
               // Entries are matched by itemId; a match only takes the new quantity, and any other
               // change in the incoming object is dropped.
               boolean isAdd = true;
               for(int i=0;i<serviceItems.size();i++){
                   JSONObject lastItem = serviceItems.getJSONObject(i);
                   if(lastItem.getString("itemId").equals(serviceItem.getString("itemId"))){
                       lastItem.put("quantity",serviceItem.getIntValue("quantity"));
                       isAdd = false;
                       break;
                   }
               }
               if(isAdd){
                   serviceItems.add(serviceItem);
               }
               // Totals are summed from a deep copy, so removals from serviceItems below do not
               // change what this loop reads.
               JSONArray copyArray = TextFormatUtils.deepCopyList(serviceItems);
               for(int i=0;i<copyArray.size();i++){
                   JSONObject lastItem = copyArray.getJSONObject(i);
                   int quantity = lastItem.getIntValue("quantity");
                   if(lastItem.getIntValue("itemType")==0){
                       serviceCount+=quantity;
                   }
                   // Example: A at 10 × 2 and B at 5 × 1 give totalPrice 25, and serviceCount 3 if
                   // both are services.
                   totalPrice += lastItem.getFloatValue("price")*quantity;
                   totalVipPrice += (lastItem.getFloatValue("vipPrice")>0?lastItem.getFloatValue("vipPrice"):lastItem.getFloatValue("price")*discount)*quantity;
                   // Removes entries whose quantity dropped to 0 from the live list, by the same
                   // index the copy is read at.
                   if(quantity==0){
                       serviceItems.remove(i);
                   }
               }
               // A value of -1, from mode 2 without an editPrice extra, keeps the editable price
               // from following the totals; otherwise it is reset to the current total.
               if(editPrice>-1){
                   editPrice = type==2?totalVipPrice:totalPrice;
               }
               refreshPriceView();
           }
       }
    }

    /**
     * 设置tab自定义view
     * @return View
     */
    @SuppressLint("InflateParams")
    public View getTabView(int position) {
        // Builds a tab's view from categoryList, so it relies on loadTabs having stored
        // categoryList and the per-category quantity. Inflating with a null parent is why the lint
        // warning is suppressed.
        JSONObject category = categoryList.getJSONObject(position);
        //创建Tab项卡布局
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_category_tab, null);
        //设置类目名称
        TextView tabText = tabView.findViewById(R.id.tab_text);
        tabText.setText(category.getString("categoryName"));
        //判断是否有已选项目
        int quantity = category.getIntValue("quantity");
        if(quantity>0){
            BadgeView badgeView = tabView.findViewById(R.id.tab_badge);
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(quantity));
        }
        return tabView;
    }

    @Override
    public void initData() {
        super.initData();
        // Views are bound first because accumulateItems below writes to priceText and cartBadge.
        bindViews();
        serviceApi = new MerchantApi(ApiUrls.apiHost);
        type = getIntent().getIntExtra("type",0);
        isSettlement = getIntent().getBooleanExtra("isSettlement",false);
        pageType = getIntent().getIntExtra("pageType",0);
        orderId = getIntent().getStringExtra("orderId");
        storeId = getIntent().getStringExtra("storeId");
        // The store and craftsman fall back to saved preferences when the caller passes none.
        if (TextUtils.isEmpty(storeId)) {
            storeId = PreferenceUtils.getString("storeId");
        }
        craftsmanId = getIntent().getStringExtra("craftsmanId");
        priceText.setText(Html.fromHtml("应付价格：<font color='#EE414E'>¥0</font>"));
        if (TextUtils.isEmpty(craftsmanId)) {
            craftsmanId = PreferenceUtils.getString("craftsmanId");
        }
        // Starts empty so later code can add to it even when no earlier selection was passed.
        serviceItems = new JSONArray();
        String serviceItemJson = getIntent().getStringExtra("serviceList");
        // Mode 0 hides the goods entry during settlement; otherwise loadCategories decides whether
        // to show it.
        if(pageType==0){
            initToolbar(this, getString(R.string.appointment_service));
            goodsLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.modify_save));
            saveView.setVisibility(View.VISIBLE);
            goodsItems = new JSONArray(); //存放选中的商品
            if(isSettlement){
                selectView.setVisibility(View.GONE);
            }else {
                loadCategories();
            }
        }else if(pageType==1){ //商品
            initToolbar(this, getString(R.string.order_goods));
            bottomLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);
            confirmText.setText(getString(R.string.modify_save));
            // Goods mode reads its earlier selection from a different extra than the service
            // modes.
            serviceItemJson = getIntent().getStringExtra("goodSJsonArray");
        }else { // 修改服务项
            initToolbar(this, getString(R.string.area_servece));
            goodsLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.modify_save));
            // Both default to -1 when the caller omits them; for discount this makes VIP fallbacks
            // negative.
            editPrice = getIntent().getFloatExtra("editPrice",-1);
            discount = getIntent().getFloatExtra("discount",-1);
            saveView.setVisibility(View.VISIBLE);
            goodsItems = new JSONArray(); //存放选中的商品
            loadCategories();
        }

        // Earlier selections are merged before loadTabs, so the fragments and tab badges see them.
        if(!TextUtils.isEmpty(serviceItemJson)){
            JSONArray serviceItems = JSON.parseArray(serviceItemJson);
            if(serviceItems!=null&&serviceItems.size()>0){
                this.serviceItems =accumulateItems(serviceItems);
            }
        }

        tabLayout.setVisibility(View.VISIBLE);
        loadTabs();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 comes from a mode-1 run of this activity (see onClick), which returns
        // goods JSON and totals.
        if (resultCode == 10) {//商品选择返回
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String serviceListJson = bundle.getString("result");
            if (goodsItems != null && goodsItems.size() > 0) {
                //若之前有选中商品，先从serviceItems中减去
                for (int i = serviceItems.size()-1; i >= 0; i--) {
                    JSONObject item = serviceItems.getJSONObject(i);
                    if(item.getIntValue("itemType")==1){
                        totalPrice -=item.getFloatValue("price")*item.getFloatValue("quantity");
                        totalVipPrice -=(item.getFloatValue("vipPrice")>0?item.getFloatValue("vipPrice"):item.getFloatValue("price")*discount)*item.getFloatValue("quantity");
                        serviceItems.remove(i);
                     }
                }
                goodsItems.clear();
            }
            if (!TextUtils.isEmpty(serviceListJson)) {
                goodsItems = JSON.parseArray(serviceListJson);
                serviceItems.addAll(goodsItems);
            }
            // Totals from the goods page are added on top, after the old goods' share was removed
            // above.
            goodsCount = bundle.getInt("totalGoods",0);
            float totalMaterialPrice = bundle.getFloat("totalGoodPrice",0);
            float totalVipMaterialPrice = bundle.getFloat("totalGoodVipPrice",0);
            totalPrice +=totalMaterialPrice;
            totalVipPrice +=totalVipMaterialPrice;
            // Unlike changeServiceItem, this always resets editPrice to the matching total,
            // including after a price the user typed.
            editPrice= type==2?totalVipPrice:totalPrice;
            refreshPriceView();
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
       int id = v.getId();
       if(id==R.id.pager_screen_bottom_bar_save_view){
           showServiceDialog();
       }else if(id==R.id.search_bar_inner_confirm_text){
           Intent dataIntent = new Intent();
           Bundle bundle=new Bundle();
           if(this.serviceItems!=null&&this.serviceItems.size()>0){
               int goodsTotal = 0;
               for(int i=0;i<this.serviceItems.size();i++){
                   goodsTotal += this.serviceItems.getJSONObject(i).getIntValue("quantity");
               }
               bundle.putInt("totalGoods", goodsTotal);
               bundle.putFloat("totalGoodPrice", this.totalPrice);
               bundle.putFloat("totalGoodVipPrice", this.totalVipPrice);
               bundle.putString("result",this.serviceItems.toJSONString());
           }
           dataIntent.putExtras(bundle);
           setResult(10,dataIntent);
           finish();
       }else if(id==R.id.pager_screen_bottom_bar_submit_button){
           if(pageType==2){ //修改服务项
               Intent dataIntent = new Intent();
               Bundle bundle=new Bundle();
               // A positive edited price wins. Otherwise the matching total is used; for example
               // type 2 with editPrice -1 returns totalVipPrice.
               float remainPrice = editPrice>0?editPrice:(type==2?totalVipPrice:totalPrice);
               bundle.putFloat("editPrice",remainPrice);
               bundle.putString("result",this.serviceItems==null||this.serviceItems.size()==0?"":this.serviceItems.toJSONString());
               dataIntent.putExtras(bundle);
               setResult(20,dataIntent);
               finish();
           }else if(pageType==0&&canSubmit){
               submitModifyService();
           }
       }else if(id==R.id.nav_bar_select_view){//修改商品
           // Opens this same activity in goods mode, passing the current goods so they appear
           // pre-selected; the result arrives in onActivityResult.
           Intent intent = new Intent();
           intent.putExtra("pageType",1);
           intent.putExtra("storeId",storeId);
           if(goodsItems!=null&&goodsItems.size()>0){
               intent.putExtra("goodSJsonArray",goodsItems.toJSONString());
           }
           intent.setClass(this, ModifyServiceActivity.class);
           startActivityForResult(intent,10);
       }
    }

    @Override
    public void onConfirmListener(String confirmPrice) {
        // Mode 0 submits here before editPrice is updated, so the confirmed price is not part of
        // the request.
        if(pageType==0&&canSubmit){
            submitModifyService();
        }
        // The confirmed price is parsed as a float; text that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        if(!TextUtils.isEmpty(confirmPrice)){
            editPrice = Float.parseFloat(confirmPrice);
        }
    }
}
