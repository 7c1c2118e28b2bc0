/*
 * Shows a bottom dialog for revising the prices of service items and goods, with tabs when both
 * kinds are present and four switches whose states are returned on confirm. setListDatas keeps the
 * caller's JSONArrays and gives each RevisePriceAdapter a parsed copy of them. Text watchers write
 * edited prices into those copies, and updatePriceItem puts each edited object back into the kept
 * array by itemId or goodsId. onConfirmClick checks the revised prices against firstPrices and
 * calls the listener only if none is higher. setListDatas uses views and adapters that exist only
 * after initViews has run.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;

public class RevisePriceDialog extends BaseAnimDialog {
  private Window window;
  private Activity activity;
  private ConfirmClickListener confirmListener;
  /**
   * Created with flag 1 for services and 2 for goods; an adapter's flag selects which kept array
   * its edits are written into.
   */
  RevisePriceAdapter serviceAdapter;
  RevisePriceAdapter goodsAdapter;
  RecyclerView serviceRecycler;
  RecyclerView goodsRecycler;
  RelativeLayout serviceTab;
  RelativeLayout goodsTab;
  ImageView closeButton;
  LinearLayout tabLayout;
  TextView serviceTabText;
  TextView goodsTabText;
  View serviceIndicator;
  View goodsIndicator;
  TextView hintText;
  RelativeLayout goodsEmptyLayout;
  RelativeLayout serviceEmptyLayout;
  SwitchButton vipSwitch;
  SwitchButton firstSwitch;
  SwitchButton secondSwitch;
  SwitchButton thirdSwitch;
  /**
   * The caller's arrays: edited row objects replace their entries here, and these same arrays are
   * passed to the listener.
   */
  JSONArray serviceItems;
  JSONArray goodsItems;

  public RevisePriceDialog(Activity ctx) {
    super(ctx);
    this.activity = ctx;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_service_revise_price;
  }

  private void initRecyclerViews() {
    serviceRecycler.setLayoutManager(new MyLinearLayoutManager(activity));
    serviceAdapter = new RevisePriceAdapter(R.layout.adapter_revise_price_confrim, 1);
    serviceRecycler.setAdapter(serviceAdapter);

    goodsRecycler.setLayoutManager(new MyLinearLayoutManager(activity));
    goodsAdapter = new RevisePriceAdapter(R.layout.adapter_revise_price_confrim, 2);
    goodsRecycler.setAdapter(goodsAdapter);
  }


  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  protected void initViews() {
    // If there is no window the views stay null, and setListDatas would then fail on them.
    window = this.getWindow();
    if (null == window) {
      return;
    }
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(wl);
    closeButton = findViewById(R.id.imv_close);
    findViewById(R.id.tab_bar);
    serviceRecycler = findViewById(R.id.recyclerView);
    goodsRecycler = findViewById(R.id.recyclerView2);
    firstSwitch = findViewById(R.id.switch_first);
    vipSwitch = findViewById(R.id.switch_vip);
    secondSwitch = findViewById(R.id.switch_second);
    thirdSwitch = findViewById(R.id.switch_third);
    tabLayout = findViewById(R.id.ll_tab);
    serviceTab = findViewById(R.id.rl_service_tab);
    goodsTab = findViewById(R.id.rl_goods_tab);
    serviceTabText = findViewById(R.id.tv_service);
    goodsTabText = findViewById(R.id.tv_goods);
    serviceIndicator = findViewById(R.id.indicator1);
    goodsIndicator = findViewById(R.id.indicator2);
    hintText = findViewById(R.id.tv_hint);
    goodsEmptyLayout = findViewById(R.id.goods_empty_layout);
    serviceEmptyLayout = findViewById(R.id.service_empty_layout);
    closeButton.setOnClickListener(this);
    serviceTab.setOnClickListener(this);
    goodsTab.setOnClickListener(this);
    initRecyclerViews();
  }

  @Override
  protected void onConfirmClick() {
    if (confirmListener != null) {
      // Stops at the first service item whose revised price is above firstPrices, shows a toast
      // naming it, and keeps the dialog open.
      if (TextFormatUtils.listIsNotEmpty(serviceItems)) {
        for (int i = 0; i < serviceItems.size(); i++) {
          JSONObject serviceItem = serviceItems.getJSONObject(i);
          if (serviceItem != null) {
            // A missing field counts as 0, so an item with no firstPrices and a revisePrice of 5
            // is rejected; firstPrices 100 with revisePrice 120 is rejected too, while 100 and 80
            // passes.
            float price = serviceItem.getFloat("firstPrices") == null ? 0f : serviceItem.getFloat("firstPrices");
            float vipPrice = serviceItem.getFloat("vipPrice") == null ? 0f : serviceItem.getFloat("vipPrice");
            float revisePrice = serviceItem.getFloat("revisePrice") == null ? 0f : serviceItem.getFloat("revisePrice");
            if (revisePrice > price) {
              ToastUtils.showToast(activity, String.format("[%s]修改价格不能比售价高", serviceItem.getString("itemName")));
              return;
            }
          }
        }
      }
      // Goods get the same check but are named by goodsName instead of itemName.
      if (TextFormatUtils.listIsNotEmpty(goodsItems)) {
        for (int i = 0; i < goodsItems.size(); i++) {
          JSONObject goodsItem = goodsItems.getJSONObject(i);
          if (goodsItem != null) {
            float price = goodsItem.getFloat("firstPrices") == null ? 0f : goodsItem.getFloat("firstPrices");
            float revisePrice = goodsItem.getFloat("revisePrice") == null ? 0f : goodsItem.getFloat("revisePrice");
            if (revisePrice > price) {
              ToastUtils.showToast(activity, String.format("[%s]修改价格不能比售价高", goodsItem.getString("goodsName")));
              return;
            }
          }
        }
      }
      // Reached only when no item failed; the arrays sent here already hold the edited row
      // objects.
      confirmListener.onClick(this, serviceItems, goodsItems, firstSwitch.isOpened(),
              secondSwitch.isOpened(), thirdSwitch.isOpened(), vipSwitch.isOpened());
    } else {
      dismissWithAnimation();
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int i = view.getId();
    if (i == R.id.imv_close) {
      dismissWithAnimation();
    } else if (i == R.id.rl_service_tab) {
      switchTab(1);
    } else if (i == R.id.rl_goods_tab) {
      switchTab(2);
    }
  }

  /**
   * Stores the caller's arrays, then chooses the layout from which lists are non-empty, and always
   * applies the four switch states last.
   */
  public RevisePriceDialog setListDatas(JSONArray serviceItems, JSONArray goodsItems, boolean first, boolean second, boolean third, boolean vip) {
    this.serviceItems = serviceItems;
    this.goodsItems = goodsItems;
    // Either list holding more than four entries fixes the height at five sixths of index 1 of
    // getWidthAndHeight; 1920 gives 1600.
    if ((TextFormatUtils.listIsNotEmpty(serviceItems) && serviceItems.size() > 4) ||
            (TextFormatUtils.listIsNotEmpty(goodsItems) && goodsItems.size() > 4)) {
      window = this.getWindow();
      WindowManager.LayoutParams wl = window.getAttributes();
      wl.width = WindowManager.LayoutParams.MATCH_PARENT;
      wl.height = CommonUtils.getWidthAndHeight(activity)[1] / 6 * 5;
      window.setAttributes(wl);
    }
    // With both lists present, the tab bar appears with the service tab selected and only the
    // service list visible.
    if (TextFormatUtils.listIsNotEmpty(serviceItems) && TextFormatUtils.listIsNotEmpty(goodsItems)) {
      tabLayout.setVisibility(View.VISIBLE);
      serviceIndicator.setSelected(true);
      goodsIndicator.setSelected(false);
      serviceTabText.setSelected(true);
      goodsTabText.setSelected(false);
      // Serialising and re-parsing gives the adapter separate row objects, so edits reach the kept
      // arrays only through updatePriceItem.
      serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
      goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
      serviceRecycler.setVisibility(View.VISIBLE);
      goodsRecycler.setVisibility(View.GONE);
    } else if (TextFormatUtils.listIsNotEmpty(serviceItems) && serviceRecycler != null) {
      tabLayout.setVisibility(View.GONE);
      serviceAdapter.setNewData(JSON.parseArray(serviceItems.toJSONString(), JSONObject.class));
    } else if (TextFormatUtils.listIsNotEmpty(goodsItems) && serviceRecycler != null) {
      tabLayout.setVisibility(View.GONE);
      goodsAdapter.setNewData(JSON.parseArray(goodsItems.toJSONString(), JSONObject.class));
      hintText.setVisibility(View.GONE);
      serviceRecycler.setVisibility(View.GONE);
      goodsRecycler.setVisibility(View.VISIBLE);
      goodsEmptyLayout.setVisibility(View.GONE);
      serviceEmptyLayout.setVisibility(View.VISIBLE);
    }
    firstSwitch.setOpened(first);
    secondSwitch.setOpened(second);
    thirdSwitch.setOpened(third);
    vipSwitch.setOpened(vip);
    return this;
  }

  /**
   * Flag 1 selects services and 2 selects goods; it drives the indicators, the tab texts and which
   * list is visible.
   */
  private void switchTab(int flag) {
    serviceIndicator.setSelected(flag == 1);
    goodsIndicator.setSelected(flag == 2);
    serviceTabText.setSelected(flag == 1);
    goodsTabText.setSelected(flag == 2);
    serviceRecycler.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    goodsRecycler.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
    // Both adapters get the same flag, so after a tab switch edits in either list are written into
    // the array of the selected tab; notifyDataSetChanged then rebinds the rows.
    serviceAdapter.setFlag(flag);
    goodsAdapter.setFlag(flag);
  }

  public class RevisePriceAdapter extends BaseCompatAdapter<JSONObject, BaseViewHolder> {
    private int flag;

    public RevisePriceAdapter(int layoutResId, int flag) {
      super(layoutResId);
      this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
      int position = helper.getLayoutPosition();
      EditText editText = helper.getView(R.id.tv_revise_price);
      EditText vipPriceEdit = helper.getView(R.id.tv_vip_price);
      // Watchers from an earlier bind are removed before setText, so loading this row's text
      // cannot write into the previous row's object.
      clearWatchers(editText);
      clearWatchers(vipPriceEdit);
      // Rows with itemType 1 get a fixed suffix on the name, and their revise field is disabled
      // further down; a missing price shows as 0.
      helper.setText(R.id.tv_name, item.getString("name") +
              (item.getIntValue("itemType") == 1 ? "(团购项目不允许修改售价)" : ""))
              .setText(R.id.tv_revise_price, CommonUtils.getFloatValue(item.getFloatValue("revisePrice")))
              .setText(R.id.tv_vip_price, CommonUtils.getFloatValue(item.getFloatValue("vipPrice")));
      View line = helper.getView(R.id.line);
      // The VIP field is hidden but still gets its text and watchers, so its value keeps being
      // kept in vipPrice.
      vipPriceEdit.setVisibility(View.GONE);
      // Watchers are added after setText, so filling in the text does not trigger a write; the
      // CommonUtils watcher is registered before the price watcher.
      addWatchers(editText, CommonUtils.setInputRegIntegerAndFloat(10000000, 1, activity, false),
              createPriceWatcher(0, item));
      addWatchers(vipPriceEdit, CommonUtils.setInputRegIntegerAndFloat(10000000, 1, activity, false),
              createPriceWatcher(1, item));
      editText.setEnabled(item.getIntValue("itemType") != 1);
      editText.setFocusable(item.getIntValue("itemType") != 1);
      editText.setFocusableInTouchMode(item.getIntValue("itemType") != 1);
      line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * The watchers added to a view are stored as an array under the tag key R.id.tv_revise_price,
     * which lets a recycled view drop exactly those watchers.
     */
    private void clearWatchers(EditText et) {
      Object old = et.getTag(R.id.tv_revise_price);
      if (old instanceof TextWatcher[]) {
        for (TextWatcher w : (TextWatcher[]) old) {
          et.removeTextChangedListener(w);
        }
      }
      et.setTag(R.id.tv_revise_price, null);
    }

    private void addWatchers(EditText et, TextWatcher... watchers) {
      for (TextWatcher w : watchers) {
        et.addTextChangedListener(w);
      }
      et.setTag(R.id.tv_revise_price, watchers);
    }

    private TextWatcher createPriceWatcher(int type, JSONObject jsonObject) {
      return new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          // Type 0 writes revisePrice and type 1 writes vipPrice; an empty field stores 0.
          if (type == 0) {
            jsonObject.put("revisePrice", Float.valueOf(!TextUtils.isEmpty(s.toString()) ?
                    Float.parseFloat(s.toString()) : 0f));
          } else {
            jsonObject.put("vipPrice", Float.valueOf(!TextUtils.isEmpty(s.toString()) ?
                    Float.parseFloat(s.toString()) : 0f));
          }
          // Reads the adapter's current flag when the text changes, not the flag it had when the
          // row was bound.
          updatePriceItem(flag, jsonObject);
        }
      };
    }

    public void setFlag(int flag) {
      this.flag = flag;
      notifyDataSetChanged();
    }
  }

  /**
   * Replaces every entry in the chosen array whose id string equals the edited object's id; flag 1
   * matches on itemId in services and flag 2 on goodsId in goods.
   */
  private void updatePriceItem(int flag, JSONObject j) {
    if (j != null) {
      if (flag == 1 && TextFormatUtils.listIsNotEmpty(serviceItems)) {
        for (int i = 0; i < serviceItems.size(); i++) {
          if (serviceItems.getJSONObject(i).getString("itemId").equals(j.getString("itemId"))) {
            serviceItems.set(i, j);
          }
        }
      } else if (flag == 2 && TextFormatUtils.listIsNotEmpty(goodsItems)) {
        for (int i = 0; i < goodsItems.size(); i++) {
          if (goodsItems.getJSONObject(i).getString("goodsId").equals(j.getString("goodsId"))) {
            goodsItems.set(i, j);
          }
        }
      }
    }
  }

  public interface ConfirmClickListener {
    void onClick(RevisePriceDialog bottomDialog, JSONArray list, JSONArray goodsItems,
                 boolean first, boolean second, boolean third, boolean vip);
  }

  public void setOnConfimClickListener(ConfirmClickListener listener) {
    this.confirmListener = listener;
  }

}
