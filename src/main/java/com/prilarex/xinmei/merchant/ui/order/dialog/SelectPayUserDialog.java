/*
 * Lists the payer candidates from a list of queued orders in a dialog 497dp high and returns the
 * uid of the entry the user taps. The constructor copies the given orders. afterCreate removes
 * repeated uids and binds the adapter, and initView wires the close icon. Tapping an item notifies
 * the listener and then dismisses the dialog.
 */
package com.prilarex.xinmei.merchant.ui.order.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.binding.HeaderListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseBindingDialog;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.ui.order.adapter.SelectPayUserAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.QueuedOrder;

import java.util.ArrayList;
import java.util.List;

public class SelectPayUserDialog extends BaseBindingDialog<HeaderListBinding> {
    private final OnUserSelectedListener listener;
    private final List<QueuedOrder> users = new ArrayList<>();

    public SelectPayUserDialog(Context context, List<QueuedOrder> users, OnUserSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.users.addAll(users);
    }

    @Override
    protected int getWindowHeight() {
        return CommonUtils.dip2px(context, 497);
    }

    @Override
    protected void afterCreate() {
        // 防止出现重复数据
        for (int i = 0; i < users.size(); i++) {
            QueuedOrder user = users.get(i);
            for (int j = i + 1; j < users.size(); j++) {
                QueuedOrder laterUser = users.get(j);

                if (user.getUid().equals(laterUser.getUid())) {
                    users.remove(j);
                    j--;
                }
            }
        }

        SelectPayUserAdapter userAdapter = new SelectPayUserAdapter(users);

        userAdapter.setOnItemClickListener(this::onUserItemClick);
        binding.recycler.setAdapter(userAdapter);
    }

    @Override
    protected void initView() {
        binding.icon.setOnClickListener(this::onCloseClick);
    }

    private void onUserItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the deduplicated list the adapter was built from. The dialog dismisses
        // even when no listener is set.
        if (listener != null) listener.onUserSelected(users.get(position).getUid());
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public interface OnUserSelectedListener {
        void onUserSelected(String uid);
    }
}
