/*
 * Shows a titled list of message records with their remaining reminder counts and passes
 * confirmation to a listener. initViews creates the list and adapter, and setData fills them and
 * sizes the window. onConfirmClick either hands the dialog to the listener or dismisses it.
 */
package com.prilarex.xinmei.merchant.ui.order.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.base.BaseAnimDialog;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.model.MessageRecord;

import java.util.List;

/**
 * description: 预约提醒弹框
 */
public class SubscribeListDialog extends BaseAnimDialog {

    private Context context;
    private TextView titleView;
    private RecyclerView recyclerView;
    private OrderSubscribeListAdapter adapter;
    private OnSubscribeConfirmListener confirmListener;

    public SubscribeListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new OrderSubscribeListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onConfirmClick() {
        // With a listener the dialog stays open, and the listener receives it so it can dismiss
        // it.
        if (confirmListener != null) {
            confirmListener.onClick(this);
        } else {
            dismissWithAnimation();
        }
    }

    @SuppressLint("SetTextI18n")
    public SubscribeListDialog setData(String title, List<MessageRecord> list) {
        if (titleView != null) {
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        }
        if (recyclerView != null) {
            adapter.setNewData(list);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is the screen width minus 50dp. With more than four records the height is fixed at
        // height / 6 * 5 using integer division; for example, 1000 px gives 166 * 5 = 830 px. With
        // four or fewer, the window wraps its content.
        layoutParams.width = CommonUtils.getWidthAndHeight(context)[0] - CommonUtils.dip2px(context, 50);
        if (list.size() > 4) {
            layoutParams.height = CommonUtils.getWidthAndHeight(context)[1] / 6 * 5;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(layoutParams);

        return this;
    }

    public void setOnConfimClickListener(OnSubscribeConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_layout_subscribe_list;
    }

    public static class OrderSubscribeListAdapter extends BaseCompatAdapter<MessageRecord, BaseViewHolder> {
        public OrderSubscribeListAdapter() {
            super(R.layout.item_layout_remind_over);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageRecord item) {
            int times = 0;
            if (item.getSurplus() == null) {
                times = 0;
            } else {
                times = item.getSurplus();
            }
            helper.setText(R.id.tv_msg_title, item.getMsgTitle())
                    .setText(R.id.tv_remind_times, "还可提醒" + times + "次")
                    .setText(R.id.tv_msg_content, item.getBizDesc())
                    .setGone(R.id.tv_msg_content, times == 0);
        }
    }

    public interface OnSubscribeConfirmListener {
        void onClick(SubscribeListDialog dialog);
    }
}
