/*
 * Manages the coupons linked to a reminder and tracks the linked ids both as a comma-separated
 * string and as a list. The ids come in through the "ids" extra and are split into the list. Every
 * change, whether a coupon picked in the selection screen or one unlinked here, rebuilds the
 * string from the list, and the coupons are then reloaded through the presenter. The presenter
 * answers through getCouponListSuccess, updateCouponStateSuccess or fail. Every finish returns
 * result 102 carrying the current id string.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.notification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CouponDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.CreateCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.invite.SelectDiscountCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.adapter.RemindAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.presenter.CouponPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.view.CouponView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关联优惠券界面
 *
 */
public class RelevanceCouponActivity extends BaseMvpActivity<ListBinding, CouponPresenter> implements CouponView {

    private RemindAdapter remindAdapter;
    private LinearLayout emptyLayout;
    /**
     * Holds comma-separated ids with no trailing comma, e.g. "12,34", and is empty when no coupon
     * is linked. syncSelectedIds keeps it in step with excludedIds.
     */
    private StringBuilder selectedIds;
    private String storeId, storeName;
    /**
     * Holds the same ids as a list. This is the copy that gets changed, and selectedIds is rebuilt
     * from it.
     */
    private final List<String> excludedIds = new ArrayList<>();

    @Override
    public void initData() {
        selectedIds = new StringBuilder();
        // Store id and name come from saved preferences, not from the Intent.
        storeId = PreferenceUtils.getString("storeId");
        storeName = PreferenceUtils.getString("storeName");
        // The incoming string is copied as is and then split into excludedIds;
        // syncSelectedIds(false) leaves the string unchanged.
        if (getIntent().hasExtra("ids")) {
            String ids = getIntent().getStringExtra("ids");
            if (!TextUtils.isEmpty(ids)) {
                selectedIds.append(ids);
                syncSelectedIds(false);
            }
        }
        initToolbar(this, getString(R.string.relevance_discount_coupon));
        initEmptyView();
        initRecyclerView();
        loadCouponList();
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(!CommonUtils.isButtonFastDoubleClick()){
            switch (view.getId()) {
                case R.id.search_bar_inner_right_text:
                    // Uses request code 9999; a returned 8888 with an "ids" extra adds that id in
                    // onActivityResult.
                    startActivityForResult(new Intent(this, SelectDiscountCouponActivity.class)
                            .putExtra("storeId", storeId)
                            .putExtra("type", 3), 9999);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getCouponListSuccess(List<CouponInfo> couponInfoList) {
        progressDialog.dismiss();
        remindAdapter.setNewData(couponInfoList);
        // A null or empty list shows the empty layout. setNewData is still called, so the old rows
        // are replaced.
        emptyLayout.setVisibility(couponInfoList == null || couponInfoList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCouponStateSuccess(String couponId) {
        // Removes only the first matching entry, then rebuilds the string and reloads so the
        // unlinked coupon disappears. Example: list [12,34,56] with couponId 34 gives "12,56".
        excludedIds.remove(couponId);
        syncSelectedIds(true);
        loadCouponList();
    }

    @Override
    public void fail(String error) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: string "12,34" and returned id "56" give list [12,34,56] and string "12,34,56".
        // An id added twice appears twice in both.
        if (resultCode == 8888 && data != null) {
            excludedIds.add(data.getStringExtra("ids"));
            syncSelectedIds(true);
            loadCouponList();
        } else if(resultCode==1000) {
            loadCouponList();
        }
    }

    @Override
    public void finish() {
        // Set on every finish, so the caller always receives the current ids, including an empty
        // string when none are linked.
        setResult(102, new Intent().putExtra("ids", selectedIds.toString()));
        super.finish();
    }

    /**
     * 加载优惠券列表
     */
    private void loadCouponList() {
        progressDialog.show();
        // "-1" is sent in place of an empty string when no id is linked.
        presenter.getCouponList(selectedIds.length() == 0 ? "-1" : selectedIds.toString());
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new RemindAdapter(R.layout.item_relevance_discount_coupon_list);
        recyclerView.setAdapter(remindAdapter);
        // Taps on child views of each row go to onCouponChildClick, which dispatches by view id.
        remindAdapter.setOnItemChildClickListener(this::onCouponChildClick);
    }

    /**
     * 初始化空视图布局
     */
    private void initEmptyView() {
        // The header's right text serves as the button that opens coupon selection; onClick
        // matches it by id.
        TextView relateButton = binding.header.rightText;
        relateButton.setText(R.string.relevance_discount_coupon);
        relateButton.setOnClickListener(this);
        emptyLayout = binding.filter.layoutEmpty;
        binding.filter.emptyHint.setText("暂无关联优惠券");
        ImageUtils.setIcon(this,
                "http://oss.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png",
                R.drawable.ic_pictures_no, binding.filter.emptyIcon);
        // Stays hidden until getCouponListSuccess decides from the loaded data.
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 优惠券列表子项点击处理
     */
    private void onCouponChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which getCouponListSuccess replaces on each
        // load.
        List<CouponInfo> adapterData = remindAdapter.getData();
        switch (view.getId()) {
            case R.id.layout_card:
                startActivity(new Intent(this, CouponDetailsActivity.class)
                        .putExtra("storeName",storeName)
                        .putExtra("storeId",storeId)
                        .putExtra("couponId",adapterData.get(position).getId())
                        .putExtra("index",3));
                break;
            case R.id.txt_delete_relation:
                showDeleteDialog(position);
                break;
            case R.id.txt_set_id:
                Intent couponIntent = new Intent(this, CommonWebViewActivity.class);
                couponIntent.putExtra("type", "coupon_list_history");
                // The current timestamp is appended so that each opened URL differs.
                couponIntent.putExtra("url",
                        ApiUrls.wxHost + "/html5/root/common/page/platform_web/collection-usage.html#/" +
                                "?couponId=" + adapterData.get(position).getId() +
                                "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(couponIntent);
                break;
            case R.id.txt_edit:
                // Editing is allowed only when getCount is exactly "0". For example, "3" shows a
                // toast and returns before the editor opens.
                if(!adapterData.get(position).getGetCount().equals("0")){
                    ToastUtils.showToast(this,"已有用户领取过，无法编辑",3);
                    return;
                }
                // Request code 9999 is shared with the selection screen, so onActivityResult tells
                // the two apart only by result code.
                startActivityForResult(new Intent(this, CreateCouponActivity.class)
                        .putExtra("storeName",storeName)
                        .putExtra("storeId",storeId)
                        .putExtra("getCount",adapterData.get(position).getGetCount())
                        .putExtra("couponId",adapterData.get(position).getId())
                        .putExtra("index",3)
                        .putExtra("status",adapterData.get(position).getStatus())
                        .putExtra("type", 1),9999);
                break;
            default:
                break;
        }
    }

    /**
     * 删除优惠券
     */
    private void deleteCoupon(int position, SweetAlertDialog sweetAlertDialog) {
        // The id is read before the request is sent, and state 0 unlinks the coupon. The list
        // changes only when the presenter reports success through updateCouponStateSuccess.
        String couponId = remindAdapter.getData().get(position).getId();
        progressDialog.show();
        presenter.getUpdateCouponState(couponId, 0);
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * 删除确认弹框
     */
    private void showDeleteDialog(int position) {
        final SweetAlertDialog dialog = new SweetAlertDialog(this, 0)
                .setTitleText(getString(R.string.hint))
                .setContentText("删除关联优惠券后，该优惠券将不再发放，已经发放的可正常使用")
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmText(getString(R.string.dialog_confirm))
                .showCancelButton(true)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(sweetAlertDialog->{
                    deleteCoupon(position, sweetAlertDialog);
                });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 同步选择的ids
     */
    private void syncSelectedIds(boolean refresh) {
        // With refresh, the string is rebuilt from the list: each id is followed by a comma, then
        // the final comma is removed. An empty list leaves the string empty, so deleteCharAt is
        // never reached with length 0.
        if (refresh) {
            selectedIds.delete(0, selectedIds.length());
            if (excludedIds.size() > 0) {
                for (String excludedId : excludedIds) {
                    selectedIds.append(excludedId).append(",");
                }
                selectedIds.deleteCharAt(selectedIds.length() - 1);
            }
        } else {
            // Without refresh, the string is split on commas and appended to the list; e.g.
            // "12,34" adds 12 and 34.
            if (selectedIds.length() > 0) {
                Collections.addAll(this.excludedIds, selectedIds.toString().split(","));
            }
        }
    }
}
