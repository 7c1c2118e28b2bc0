/*
 * Shows a bottom dialog that lists craftsmen with their order counts, and each row holds a nested
 * list of that craftsman's appointments. initViews finds the views and creates the outer adapter,
 * so setListDatas must be called after it: that method fills the adapter and may make the window
 * taller. Each outer row builds its own inner OrderAdapter when it is bound. Confirm goes to the
 * registered ConfirmClickListener, and with no listener set it just dismisses the dialog.
 */
package com.prilarex.xinmei.merchant.customview.bottomlistdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.CraftsmanQueue;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.SuspendReason;

import java.util.List;

public class ConfirmServiceOrderDialog extends BaseAnimDialog {
  private Window window;
  private Activity activity;
  private ConfirmClickListener confirmListener;
  RecyclerView recyclerView;
  ImageView closeButton;
  TextView confirmButton;
  TextView tipView;
  ConfirmServiceOrderAdapter adapter;

  public ConfirmServiceOrderDialog(Activity ctx) {
    super(ctx);
    this.activity = ctx;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.dialog_confirm_service_order;
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
    adapter = new ConfirmServiceOrderAdapter(R.layout.adapter_service_order);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initViews() {
    // If there is no window, nothing is looked up, so every view field and the adapter stay null.
    window = this.getWindow();
    if (null == window) {
      return;
    }
    // Sticks to the bottom at full width with a height that follows the content; setListDatas may
    // replace that height later.
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(wl);
    closeButton = findViewById(R.id.imv_close);
    recyclerView = findViewById(R.id.recyclerView);
    tipView = findViewById(R.id.tv_tips);
    confirmButton = findViewById(R.id.tv_confirm);
    closeButton.setOnClickListener(this);
    initRecyclerView();
    tipView.setVisibility(View.VISIBLE);
    confirmButton.setText("确认暂停营业");
  }

  @Override
  protected void onConfirmClick() {
    if (confirmListener != null) {
      // No reason list is collected here, so the listener always receives null as the second
      // argument.
      confirmListener.onClick(this, null);
    } else {
      dismissWithAnimation();
    }
  }

  @Override
  public void onClick(View view) {
    // The base handler runs first; only the close icon is handled here.
    super.onClick(view);
    int i = view.getId();
    if (i == R.id.imv_close) {
      dismissWithAnimation();
    }
  }

  /**
   * Passes the list to the adapter created in initViews, then adds up appointment counts to decide
   * whether the window needs a fixed, taller height.
   */
  public ConfirmServiceOrderDialog setListDatas(List<CraftsmanQueue> datas) {
    adapter.setNewData(datas);
    int total = 0;
    if (TextFormatUtils.listIsNotEmpty(datas)) {
      for (int i = 0; i < datas.size(); i++) {
        // Null and non-positive counts are skipped, so counts of 2, null and 3 give a total of 5.
        if ((datas.get(i).getAppointmentCount() != null) && (datas.get(i).getAppointmentCount() > 0)) {
          total += datas.get(i).getAppointmentCount();
        }
      }
    }
    // Above four appointments the height becomes five sixths of index 1 of getWidthAndHeight,
    // divided before multiplying: 1920 gives 320 * 5 = 1600.
    if (total > 4) {
      window = this.getWindow();
      WindowManager.LayoutParams wl = window.getAttributes();
      wl.width = WindowManager.LayoutParams.MATCH_PARENT;
      wl.height = CommonUtils.getWidthAndHeight(activity)[1] / 6 * 5;
      window.setAttributes(wl);
    }
    return this;
  }

  public class ConfirmServiceOrderAdapter extends BaseCompatAdapter<CraftsmanQueue, BaseViewHolder> {
    private OrderAdapter orderAdapter;

    public ConfirmServiceOrderAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CraftsmanQueue item) {
      int position = helper.getLayoutPosition();
      helper.setText(R.id.tv_name, item.getCraftsmanName())
              .setText(R.id.tv_total, (item.getOrderTotal() == null ? 0 : item.getOrderTotal()) + "单")
              .setText(R.id.tv_serviced, (item.getQueueCount() == null ? 0 : item.getQueueCount()) + "单");
      RelativeLayout layout = helper.getView(R.id.rl_serviced);
      View line = helper.getView(R.id.line);
      RecyclerView recyclerView = helper.getView(R.id.recyclerView);
      // The serviced section is shown only when queueCount is present and above zero; null counts
      // also print as 0 in the text above.
      layout.setVisibility((item.getQueueCount() != null && item.getQueueCount() > 0) ? View.VISIBLE : View.GONE);
      // Hides the divider under the last row only.
      line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
      recyclerView.setLayoutManager(new MyLinearLayoutManager(activity));
      // A new inner adapter is made on every bind, so the field always holds the adapter of the
      // row bound most recently.
      orderAdapter = new OrderAdapter(R.layout.adapter_craftsman_order);
      recyclerView.setAdapter(orderAdapter);
      orderAdapter.setNewData(item.getAppointmentList());
    }
  }

  public class OrderAdapter extends BaseCompatAdapter<CraftsmanQueue.BookTimeItem, BaseViewHolder> {

    public OrderAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CraftsmanQueue.BookTimeItem item) {
      // Passes the raw book time together with the pattern to DateTimeUtils, which produces the
      // shown text.
      helper.setText(R.id.tv_book_time, DateTimeUtils.getDateChineseOrNumName(item.getBookTime(), "yyyy-MM-dd HH:mm:ss"))
              .setText(R.id.tv_name, item.getItemName());
    }
  }

  public interface ConfirmClickListener {
    void onClick(ConfirmServiceOrderDialog bottomDialog, List<SuspendReason> list);
  }

  public void setOnConfimClickListener(ConfirmClickListener listener) {
    this.confirmListener = listener;
  }

}
