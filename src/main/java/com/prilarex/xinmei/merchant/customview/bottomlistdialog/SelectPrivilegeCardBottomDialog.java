/*
 * Shows a bottom dialog that lists privilege cards, with a select-all toggle, and on confirm
 * returns the list as a JSON string together with the select-all state. setListDatas can be called
 * before or after initViews: it always stores the data and flag, but it fills the adapter and
 * resizes the window only once the views exist. initViews calls it again with the stored values,
 * so data given earlier is still shown. Each row shows the card's expiry, the services it covers
 * and its discount, and makes its detail button clickable.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.PrivilegeCardOrder;

import java.text.MessageFormat;
import java.util.List;

public class SelectPrivilegeCardBottomDialog extends BaseAnimDialog {
  private Window window;
  private Context context;
  private ConfirmClickListener confirmListener;
  RecyclerView recyclerView;
  ImageView closeButton;
  SelectPrivilegeCardAdapter adapter;
  RelativeLayout selectAllLayout;
  TextView selectAllCheck;
  List<PrivilegeCardOrder> privilegeCards;
  /**
   * Kept in step with the select-all indicator; onClick flips it and confirm reports it.
   */
  boolean selectAll;

  public SelectPrivilegeCardBottomDialog(Context ctx) {
    super(ctx);
    this.context = ctx;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_privilege_select;
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
    adapter = new SelectPrivilegeCardAdapter(R.layout.adapter_select_privilege_card);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initViews() {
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
    recyclerView = findViewById(R.id.recyclerView);
    selectAllLayout = findViewById(R.id.rl_select_all);
    selectAllCheck = findViewById(R.id.tv_check_all);
    closeButton.setOnClickListener(this);
    selectAllLayout.setOnClickListener(this);
    initRecyclerView();
    // Applies data stored by an earlier setListDatas call, which skipped the views while they were
    // still null.
    setListDatas(privilegeCards, selectAll);
  }

  @Override
  protected void onConfirmClick() {
    if (confirmListener != null) {
      // Sends the card list as stored by setListDatas, serialised to JSON, with the current
      // select-all state.
      confirmListener.onClick(this, JSON.toJSONString(privilegeCards), selectAll);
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
    } else if (i == R.id.rl_select_all) {
      selectAll = !selectAll;
      selectAllCheck.setSelected(selectAll);
    }
  }

  /**
   * Before initViews only the two fields are set, because recyclerView and selectAllCheck are
   * still null at that point.
   */
  public SelectPrivilegeCardBottomDialog setListDatas(List<PrivilegeCardOrder> datas, boolean selectAll) {
    this.privilegeCards = datas;
    this.selectAll = selectAll;
    if (TextFormatUtils.listIsNotEmpty(privilegeCards) && recyclerView != null) {
      // More than three cards fix the height at five sixths of index 1 of getWidthAndHeight; 1920
      // gives 1600, while three or fewer keep the height from the content.
      if (privilegeCards.size() > 3) {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = CommonUtils.getWidthAndHeight(context)[1] / 6 * 5;
        window.setAttributes(wl);
      }
      adapter.setNewData(privilegeCards);
    }
    if (selectAllCheck != null) {
      selectAllCheck.setSelected(selectAll);
    }
    return this;
  }

  public class SelectPrivilegeCardAdapter extends BaseCompatAdapter<PrivilegeCardOrder, BaseViewHolder> {

    public SelectPrivilegeCardAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeCardOrder item) {
      // A null daysRemaining shows the fixed permanent-validity text; otherwise the text contains
      // the number of days left. Taps on tv_detail are reported through the adapter's child-click
      // mechanism.
      helper.setText(R.id.tv_name, item.getPrivilegeCardName())
              .setText(R.id.tv_text, MessageFormat.format("有效期    {0}",
                      item.getDaysRemaining() != null ?
                              ("还有" + item.getDaysRemaining() + "天到期") : "永久有效"))
              .addOnClickListener(R.id.tv_detail);
      TextView privilegePrice = helper.getView(R.id.tv_privilege_price);
      TextView initialPrice = helper.getView(R.id.tv_price);
      TextView validServices = helper.getView(R.id.tv_servers);
      // ItemType 1 lists the card's item names joined by commas, for example "A,B"; any other
      // value, including null, shows the fixed all-services text.
      if (item.getItemType() != null && (item.getItemType() == 1)) {
        StringBuilder itemName = new StringBuilder();
        if (TextFormatUtils.listIsNotEmpty(item.getCardItemList())) {
          for (int j = 0; j < item.getCardItemList().size(); j++) {
            PrivilegeCardOrder.CardItem cardItem = item.getCardItemList().get(j);
            // The first name starts the builder, so no comma comes before it; an empty first name
            // leaves the builder empty, and the next name then takes its place.
            if (TextUtils.isEmpty(itemName)) {
              itemName = new StringBuilder(cardItem.getItemName());
            } else {
              itemName.append(",");
              itemName.append(cardItem.getItemName());
            }
          }
        }
        validServices.setText(itemName);
      } else {
        validServices.setText("全部服务项目可用");
      }
      // DiscountType 1 shows a fixed privilege-price label and hides the original price; otherwise
      // the formatted discount is shown together with the original price.
      if (item.getDiscountType() != null && item.getDiscountType() == 1) {
        privilegePrice.setText("享受特权价");
        initialPrice.setVisibility(View.GONE);
      } else {
        privilegePrice.setText(CommonUtils.getFloatValue(item.getDiscount()));
        initialPrice.setVisibility(View.VISIBLE);
      }
    }
  }

  public interface ConfirmClickListener {
    void onClick(SelectPrivilegeCardBottomDialog bottomDialog, String privilegeCards, boolean selectAll);
  }

  public void setOnConfimClickListener(ConfirmClickListener listener) {
    this.confirmListener = listener;
  }

}
