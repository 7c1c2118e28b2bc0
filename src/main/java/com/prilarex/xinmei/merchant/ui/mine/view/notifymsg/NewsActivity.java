/*
 * Screen that fetches the notice summary list for the stored craftsmanId and shows it in a
 * RecyclerView, or shows the empty-state footer when the list is empty. initData binds the views,
 * registers a broadcast receiver and then runs the first load. The receiver reloads the list
 * whenever the refresh action arrives, and NotifyRemindActivity sends that action after each of
 * its successful loads. Tapping a row's container opens NotifyRemindActivity with that row's type.
 * When the screen is destroyed it broadcasts a count-update action and unregisters the receiver.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.notifymsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.adapter.NotifyAdapter;
import com.prilarex.xinmei.merchant.ui.mine.view.notifymsg.message.NotifySummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通知
 */

public class NewsActivity extends BaseActivity<MerchantOrderBinding> {

    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ImageView iconView;
    TextView emptyText;

    private List<NotifySummary> msgList;
    private NotifyAdapter notifyAdapter;

    @Override
    public void initData() {
        super.initData();
        // Must run before setIcon below, because iconView is only assigned here; without it
        // setIcon would get a null view.
        bindViews();
        super.initToolbar(this,getString(R.string.toolbar_title_035a));
        ImageUtils.setIcon(this,"http://cdn.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.placeholder_00d3,iconView);
        // The receiver is registered before the first load, so a refresh broadcast that arrives
        // while that load is in flight still triggers a reload.
        registerRefreshReceiver();
        initRecycler();
        loadMsgList();
    }

    private void bindViews() {
        recyclerView = binding.recyclerView;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.iconView;
        emptyText = binding.footer.emptyText;
    }


    private void initRecycler() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        notifyAdapter = new NotifyAdapter(R.layout.item_notify);
        recyclerView.setAdapter(notifyAdapter);

        // Only child-view clicks are handled; onItemChildClick then acts only on the rl_container
        // id.
        notifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    /**
     * Initialized when the activity object is built, so it exists before registerRefreshReceiver
     * and onDestroy use it.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.reload.refresh.news".equals(intent.getAction())) {
                loadMsgList();
            }
        }
    };

    private void registerRefreshReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.reload.refresh.news");
        this.registerReceiver(refreshReceiver, intentFilter);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //更多
        if (view.getId() == R.id.rl_container) {
            Intent intent = new Intent(NewsActivity.this, NotifyRemindActivity.class);
            // Indexes msgList by the adapter position, which holds because the adapter was given
            // this same list in setNewData. Before the first successful load msgList is null, but
            // the adapter is then empty, so no row can be tapped.
            intent.putExtra("type",msgList.get(position).getType());
            startActivity(intent);
        }
    }

    private void loadMsgList() {
        progressDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("craftsmanId", PreferenceUtils.getString("craftsmanId"));
        // Sends 1 when the stored isAdiminLogin flag is true and 0 otherwise.
        map.put("type", PreferenceUtils.getBoolean("isAdiminLogin") ? 1 : 0);
        new MerchantApi(ApiUrls.API_HOST).queryMsgList(map, new HttpResultObserver<BaseModel<List<NotifySummary>>>() {
            @Override
            protected void onSuccess(BaseModel<List<NotifySummary>> result) {
                // Skips all view work once the activity is finishing or destroyed; the progress
                // dialog is not dismissed on this path.
                if (isFinishing() || isDestroyed()) return;

                progressDialog.dismiss();
                // Each load replaces msgList as a whole, so a reload never appends duplicate rows.
                msgList = result.getResult();
                if (TextFormatUtils.listIsNotEmpty(msgList)) {
                    emptyLayout.setVisibility(View.GONE);
                    notifyAdapter.setNewData(msgList);
                } else {
                    showEmpty();
                }
            }

            @Override
            protected void onFailure(String error) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(NewsActivity.this, error, 2);
            }
        });
    }

    private void showEmpty() {
        // Clears the adapter so rows from an earlier load disappear when a reload comes back
        // empty.
        notifyAdapter.setNewData(null);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(getResources().getString(R.string.empty_text_text_0338));
    }

    @Override
    protected void onDestroy() {
        // Sent before the receiver is unregistered, so other listeners learn that this screen is
        // closing.
        sendBroadcast(new Intent("prilarex.xinmei.update.mine.news.count"));
        if (refreshReceiver != null){
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }
}
