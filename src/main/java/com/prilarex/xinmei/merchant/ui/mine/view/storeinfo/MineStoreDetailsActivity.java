/*
 * Shows the details of one store, chosen by the storeId extra, as a single-row list. initData
 * reads the extra and sets up the adapter; when the id is not empty, it asks the presenter for the
 * details. getStoreDetailsInfoSucc or getStoreDetailsInfoFail then fill the row or the empty view
 * and close the progress dialog. The header text opens store settings for the same id, and the
 * row's copy control opens a QR code page for the row's store id. Both are plain startActivity
 * calls, so this page stays on the back stack.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.storeinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.mine.view.MineCommonQrCodeActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.adapter.MineStoreDetailsAdapter;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.bean.StoreDetailsInfo;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.contract.StoreInfoView;
import com.prilarex.xinmei.merchant.ui.mine.view.storeinfo.presenter.StoreInfoPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 -> 门店详情
 */

public class MineStoreDetailsActivity extends BaseMvpActivity<ListBinding, StoreInfoPresenter> implements StoreInfoView {

    TextView           storeSettingText;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout       emptyLayout;
    private String storeId;
    RecyclerView                   recyclerView;
    private MineStoreDetailsAdapter detailsAdapter;

    /**
     * A null storeId is passed on as an empty string; initData treats that as no store and skips
     * the request.
     */
    public static void createMineStoreDetails(Context context, String storeId) {
        Intent intent = new Intent(context, MineStoreDetailsActivity.class);
        intent.putExtra("storeId", TextUtils.isEmpty(storeId) ? "" : storeId);
        context.startActivity(intent);
    }

    private void initViews() {
        recyclerView = binding.list;
        storeSettingText = binding.header.storeSettingText;
        emptyImage = binding.filter.ivEmpty;
        emptyText = binding.filter.tvEmpty;
        emptyLayout = binding.filter.llEmpty;

        // Header clicks go to this activity's onClick, which matches them against
        // storeSettingText.
        storeSettingText.setOnClickListener(this);
    }

    @Override
    public void getStoreDetailsInfoFail(String error) {
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.showToast(MineStoreDetailsActivity.this, error, 2);
    }

    @Override
    public void getStoreDetailsInfoSucc(StoreDetailsInfo storeDetailsInfo) {
        // The adapter only takes a list, so the one details object is wrapped in a one-element
        // list. A null result shows the empty image and text instead.
        if (storeDetailsInfo != null) {
            List<StoreDetailsInfo> storeDetailsInfos = new ArrayList<>();
            storeDetailsInfos.add(storeDetailsInfo);
            emptyLayout.setVisibility(View.GONE);
            detailsAdapter.setNewData(storeDetailsInfos);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            ImageUtils.setIcon(MineStoreDetailsActivity.this,"http://images.example/no_data.png", R.drawable.default_image, emptyImage);
            emptyText.setText("暂无门店详情信息");
        }
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initToolbar(this, "门店详情");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra can still be null if the activity was started some other way than
            // createMineStoreDetails. The isEmpty check below covers both null and empty.
            storeId = intent.getStringExtra("storeId");
        }
        storeSettingText.setText("门店设置");

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        detailsAdapter = new MineStoreDetailsAdapter(R.layout.layout_mine_store_details);
        recyclerView.setAdapter(detailsAdapter);

        if (!TextUtils.isEmpty(storeId)) {
            progressDialog.show();
            presenter.getStoreDetailsInfo(storeId);
        }


        // Child clicks arrive only for views the adapter registered with addOnClickListener; here
        // that is the copy control.
        detailsAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onDetailsChildClick(adapter, view, position));
    }

    private void onDetailsChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes pageType 1 and the row's store id to the QR code page. position indexes the
        // adapter's current data, which holds exactly one item after a successful load.
        if (view.getId() == R.id.v_copy) {
            startActivity(new Intent(MineStoreDetailsActivity.this, MineCommonQrCodeActivity.class)
                    .putExtra("pageType",1).putExtra("storeId",detailsAdapter.getData().get(position).getStoreId()));
        }
    }

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first, even for rapid repeat clicks; only the store-setting
        // navigation is throttled.
        if (CommonUtils.isButtonFastDoubleClick()) return;

        if (v == storeSettingText) {
            Intent intent = new Intent(this, StoreSettingActivity.class);
            // storeId is passed on as read from the intent, so it may be null or empty here.
            intent.putExtra("storeId", this.storeId);
            startActivity(intent);
        }
    }
}
