/*
 * Lets the user pick a coupon for an order, or no coupon, and returns the choice. initData reads
 * orderId, uid and the current couponsId, then builds CouponAdapter with that id and the selectVip
 * and selectPrivilege flags from the intent. It then calls loadCouponList, which fills the adapter
 * or shows the empty layout. A pick arrives through selectDiscounts and returns code 1 with the
 * coupon string at once. Tapping the no-choice text on returns RESULT_OK 400 ms later.
 */
package com.prilarex.xinmei.merchant.ui.order.view.checkout;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.MerchantOrderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.ui.order.adapter.CouponAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CouponBean;

import java.util.List;

/**
 * @description: 选择优惠券
 */
public class SelectCouponsActivity extends BaseActivity<MerchantOrderBinding>
        implements DiscountSelectListener {
    ImageView iconView;
    TextView noChoiceView;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    TextView emptyText;

    private CouponAdapter couponAdapter;
    private String orderId;
    private String uid;

    /** 请求优惠券列表 */
    private void loadCouponList() {
        // Shown for the request and dismissed by either reply while the screen is still open.
        progressDialog.show();
        JSONObject params = new JSONObject();
        params.put("uid", uid);
        params.put("orderId", orderId);
        params.put("storeId", PreferenceUtils.getString("storeId"));
        new MerchantApi(ApiUrls.apiHost).queryCouponList(params, new HttpResultObserver<BaseModel<List<CouponBean>>>() {
            @Override
            protected void onFailure(String msg) {
                // Replies that arrive after the screen closes are ignored.
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(SelectCouponsActivity.this, msg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<CouponBean>> baseResp) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                final List<CouponBean> datas = baseResp.getResult();
                // A null or empty list shows the empty layout and leaves the adapter unchanged.
                if (TextFormatUtils.listIsNotEmpty(datas)) {
                    emptyLayout.setVisibility(View.GONE);
                    couponAdapter.setItemList(datas);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void bindViews() {
        noChoiceView = binding.textTwo;
        recyclerView = binding.recyclerView;
        emptyText = binding.footer.emptyText;
        emptyLayout = binding.footer.emptyLayout;
        iconView = binding.footer.emptyIcon;
        // Routes taps on the no-choice text to onClick.
        noChoiceView.setOnClickListener(this);
    }

    /** 不使用优惠券并返回 */
    private void returnSelection() {
        // RESULT_OK with no data means no coupon. A chosen coupon comes back with code 1
        // instead.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        super.initToolbar(this, getString(R.string.select_coupons));
        // The empty-state text is set before loading, so an empty reply shows it straight away.
        emptyText.setText("暂无可用优惠券");
        ImageUtils.setIcon(this, "http://static.example/images/no_data.png", R.mipmap.icon_err_network, iconView);
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        noChoiceView.setVisibility(View.VISIBLE);
        // The id is used as sent: no_choice starts the no-choice text selected, and any other
        // value, null included, goes straight to the adapter.
        String couponsId = getIntent().getStringExtra("couponsId");
        if ("no_choice".equals(couponsId)) noChoiceView.setSelected(true);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        couponAdapter = new CouponAdapter(this, couponsId,false);
        recyclerView.setAdapter(couponAdapter);

        // Missing selectVip or selectPrivilege extras default to false; both flags are set before
        // loadCouponList runs.
        couponAdapter.setUseVip(getIntent().getBooleanExtra("selectVip",false));
        couponAdapter.setUsePrivilege(getIntent().getBooleanExtra("selectPrivilege",false));

        loadCouponList();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The no-choice text is a bound field with another id, so it is matched on the view.
        switch (view == noChoiceView ? R.id.textTwo : view.getId()) {
            // 不使用优惠券
            case R.id.textTwo:
                // Each tap toggles the no-choice text and calls couponAdapter.reSetCheck.
                noChoiceView.setSelected(!noChoiceView.isSelected());
                couponAdapter.reSetCheck();
                if (noChoiceView.isSelected()) {
                    // Only selecting the text returns, after a 400 ms pause with the selection
                    // shown; unselecting keeps the screen open.
                    new Handler().postDelayed(() -> returnSelection(), 400);
                }
                break;
        }
    }

    @Override
    public void selectDiscounts(String coupon) {
        // A picked coupon clears the no-choice selection first.
        if (noChoiceView.isSelected()) noChoiceView.setSelected(false);
        Intent intent = new Intent();
        intent.putExtra("selectCoupon", coupon);
        setResult(1, intent);
        // Finishes at once, without the 400 ms pause that the no-choice path uses.
        finish();
    }
}
