/*
 * Lists the stores linked to the craftsman id kept in preferences and lets the user switch the
 * current store. initData binds the views and builds the adapter, then asks the presenter for the
 * list once. The presenter answers through getCommonStoreListSucc or getCommonStoreListFail, which
 * fill the adapter or the empty view and then close the progress dialog. Tapping a row writes that
 * store's name, id and version type into preferences, sends a broadcast and closes the page
 * shortly after. Load-more is ended as soon as it fires, so the list holds only what the single
 * request returns.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.ui.mine.adapter.MineStoreAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.CommonStoreListPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.CommonStoreListView;

import java.util.List;

/**
 * 我的 -> 门店切换页面
 */

public class MineStoreActivity extends BaseMvpActivity<MerchantOrderBinding, CommonStoreListPresenter> implements CommonStoreListView {

    /**
     * These views are copied out of the binding by initViews, which must run before anything below
     * touches them.
     */
    RecyclerView      recyclerView;
    ImageView         emptyImage;
    TextView emptyText;
    LinearLayout      emptyLayout;
    private MineStoreAdapter storeAdapter;

    public static void createMineStore(Context context) {
        context.startActivity(new Intent(context, MineStoreActivity.class));
    }

    private void initViews() {
        recyclerView = binding.recyclerView;
        emptyImage = binding.footer.ivEmpty;
        emptyText = binding.footer.tvEmpty;
        emptyLayout = binding.footer.llEmpty;
    }

    /**
     * Reads the tapped PickerItem by position from the adapter's current data, and getVal supplies
     * the stored id. finish is not called at once; it is posted on a new Handler to run after
     * AppConfig.delayMillis, which comes after the broadcast has been sent.
     */
    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        PreferenceUtils.put("storeName",storeAdapter.getData().get(position).getName());
        PreferenceUtils.put("storeId",storeAdapter.getData().get(position).getVal());
        PreferenceUtils.put("versionType",storeAdapter.getData().get(position).getVersionType());
        sendBroadcast(new Intent("prilarex.xinmei.reload.update.store"));
        new Handler().postDelayed(() -> finish(), AppConfig.delayMillis);
    }

    /**
     * Marks load-more as finished at once, so no further page is ever requested.
     */
    private void onLoadMore() {
        storeAdapter.loadMoreEnd();
    }

    @Override
    public void getCommonStoreListFail(String error) {
        ToastUtils.showToast(MineStoreActivity.this, error, 2);
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void getCommonStoreListSucc(List<PickerItem> pickerItems) {
        // A null or empty list shows the empty image and the no-related-store text; setNewData is
        // not called in that case.
        if (TextFormatUtils.listIsNotEmpty(pickerItems)) {
            emptyLayout.setVisibility(View.GONE);
            storeAdapter.setNewData(pickerItems);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            ImageUtils.setIcon(MineStoreActivity.this, "http://images.example/no_data.png", R.drawable.default_image, emptyImage);
            emptyText.setText(getString(R.string.str_no_relation_store));
        }
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected CommonStoreListPresenter createPresenter() {
        return new CommonStoreListPresenter();
    }


    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "切换门店");

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is created before the request starts, so the success callback always has an
        // adapter to fill.
        storeAdapter = new MineStoreAdapter(R.layout.layout_mine_store_item);
        recyclerView.setAdapter(storeAdapter);

        storeAdapter.setOnItemClickListener((adapter, view, position) ->
                onStoreItemClick(adapter, view, position));

        // Without a craftsman id no request is sent and no dialog shows, and the empty view keeps
        // the visibility it has in the layout.
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        if (!TextUtils.isEmpty(craftsmanId)) {
            progressDialog.show();
            presenter.getStoreList(craftsmanId);
        }

        storeAdapter.setOnLoadMoreListener(() -> onLoadMore(), recyclerView);
    }
}
