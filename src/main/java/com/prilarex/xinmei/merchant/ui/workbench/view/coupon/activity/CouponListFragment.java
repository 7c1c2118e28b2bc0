/*
 * Shows a paged coupon list for one store and lets the merchant edit, inspect, toggle or restock
 * each coupon. The arguments set by newInstance (type, couponType, storeId, storeName) become the
 * presenter's query. lazyLoad and refreshStoreInfo start at page 1, and the adapter's load-more
 * step raises the page. The page counter decides whether getCouponListSucc replaces or appends to
 * datasList, which the adapter shows. Item child clicks either open other screens with the
 * coupon's id or open dialogs whose confirm calls the presenter. A successful state change only
 * sends a broadcast and does not reload the list itself.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.base.BaseMvpFragment;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.dialog.EditTextDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.databinding.FragmentCouponListBinding;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.adapter.StoreCouponAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing.model.Coupon;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.presenter.CouponStatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 优惠券列表
 */
public class CouponListFragment extends BaseMvpFragment<FragmentCouponListBinding, CouponStatePresenter> implements CouponListView {

    RecyclerView rvCouponList;
    ImageView ivEmpty;
    TextView tvTipContent;
    LinearLayout llytNoData;
    /**
     * One-based page index. onRefresh and getCouponListFail reset it to 1 and loadMore raises it
     * before each request; getCouponListSucc appends only when it is above 1.
     */
    private int page = 1;
    private StoreCouponAdapter mAdapter;
    private int type;
    /**
     * Owned copy of every loaded coupon, handed to the adapter with setNewData. The click handlers
     * read it by adapter position, so it must stay in the same order as the adapter rows.
     */
    private List<Coupon> datasList;
    private String storeId;
    private String storeName;
    private int couponType;



    /**
     * initView must run first, because it fills the view fields from mBinding that the later steps
     * use. No request is made here; the first load comes from lazyLoad.
     */
    @Override
    protected void initData() {
        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            couponType = bundle.getInt("couponType");
            storeId = bundle.getString("storeId");
            storeName = bundle.getString("storeName");
        }
        datasList = new ArrayList<>();
        // Loads the empty-state picture into ivEmpty, with a local placeholder drawable shown
        // until the image arrives.
        ImageUtils.setIcon(mActivity, "http://static.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.placeholder_00d3, ivEmpty);
        rvCouponList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mAdapter = new StoreCouponAdapter(R.layout.item_store_coupon);
        rvCouponList.setAdapter(mAdapter);
        // Load-more is tied to rvCouponList. Reaching the end of the list calls loadMore, which
        // asks for the next page of 10.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mAdapter.setOnLoadMoreListener(() -> loadMore(), rvCouponList);
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load always starts from page 1 through onRefresh.
        super.lazyLoad();
        onRefresh();
    }


    /**
     * 获取数据
     */
    private void loadCouponList() {
        // Page size is fixed at 10. Without a presenter no request is sent, so the loading dialog
        // is dismissed here instead of waiting for a callback.
        if (null != mPresenter){
            mPresenter.getCouponList(false, page, 10, type, storeId, couponType);
        } else if (mDialog != null){
            mDialog.dismiss();
        }
    }

    private void initView() {
        rvCouponList = mBinding.rvCouponList;
        ivEmpty = mBinding.includeNoData.ivEmpty;
        tvTipContent = mBinding.includeNoData.tvTipContent;
        llytNoData = mBinding.includeNoData.llytNoData;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // A coupon that has already been claimed (getCount above 0) only shows a toast and
                // is not opened for editing.
                if (datasList.get(position).getGetCount() > 0) {
                    ToastUtils.showToast(mActivity, "优惠券已被领取，无法修改", 3);
                } else {
                    // Opens the editor for this coupon with its id, couponType (sent as "index")
                    // and status, and passes type 1 to CreateCouponActivity.
                    startActivity(new Intent(mActivity, CreateCouponActivity.class).putExtra("storeName", storeName).putExtra("storeId", storeId)
                            .putExtra("getCount", datasList.get(position).getGetCount()).putExtra("couponId", datasList.get(position).getId())
                            .putExtra("index", datasList.get(position).getCouponType()).putExtra("status", datasList.get(position).getStatus())
                            .putExtra("type", 1));
                }
                break;
            case R.id.tvStatus:
                showShelfStateDialog(position);
                break;
            case R.id.tvOrderNumber:
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                intent.putExtra("type", "coupon_list_history");
                // The web page address gets the coupon id and the current timestamp, so each
                // opening builds a different URL.
                intent.putExtra("url", ApiUrls.wxHost +
                        "/html5/root/common/page/platform_web/collection-usage.html#/?couponId=" + datasList.get(position).getId() + "&timestemp=" + DateTimeUtils.getCurrTimeStemp());
                startActivity(intent);
                break;
            case R.id.tag_limitTotal:
                setStockTips(position);
                break;
            case R.id.tvDelete:
                startActivity(new Intent(mActivity, CouponDetailsActivity.class).putExtra("storeName", storeName)
                        .putExtra("storeId", storeId).putExtra("couponId", datasList.get(position).getId()).putExtra("index", datasList.get(position).getCouponType()));
                break;
            default:
                break;
        }
    }

    /**
     * 修改库存数量
     *
     * @param position adapter position
     */
    private void setStockTips(int position) {
        // Returns without a dialog when the fragment has no host activity.
        if (getLifecycleActivity() == null) {
            return;
        }
        EditTextDialog editDialog = new EditTextDialog(getLifecycleActivity());
        CommonUtils.setWindow(editDialog, 5, 0, 5, 0);
        // The confirm callback passes the entered text to setStockCount with this row's position.
        // The input size, maximum length of 5 characters, input type code 2 and hidden counter are
        // set after show.
        editDialog.setTitleText("输入优惠券").setHintText("请输入追加张数").setConfirmClickListener((dialog, count) -> setStockCount(position, dialog, count)).show();
        editDialog.setEditTextHeight(44, 16);
        editDialog.setMaxLenth(5);
        editDialog.setEditTextType(2);
        editDialog.setTvTextCountIsVisible(View.GONE);
    }

    /**
     * 修改库存
     *
     * @param position           adapter position
     * @param dialog             dialog
     * @param count              追加张数
     */
    private void setStockCount(int position, EditTextDialog dialog, String count) {
        // The entered count goes to the presenter as the raw string, together with this coupon's
        // id and its modifier id and name.
        dialog.dismissWithAnimation();
        mPresenter.getUpdateCouponCount(datasList.get(position).getId(), count,
                datasList.get(position).getModifyId(), datasList.get(position).getModifyName());
    }


    /**
     * 上架/下架优惠券
     *
     * @param position adapter position
     */
    private void showShelfStateDialog(int position) {
        if (getLifecycleActivity() == null) {
            return;
        }
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getLifecycleActivity(), 0);
        // The message depends on the current status: status 1 shows the take-down warning, and any
        // other value shows the put-on text.
        sweetAlertDialog.setTitleText(mActivity.getString(R.string.title_0371))
                .setContentText(datasList.get(position).getStatus() == 1 ? "下架优惠券后，该优惠券将不再发放，已经发放的可正常使用" : "上架后，该优惠券将在前端展示，用户可正常使用。")
                .setCancelText(getLifecycleActivity().getString(R.string.cancel_005e))
                .setConfirmText(getLifecycleActivity().getString(R.string.confirm_0201)).showCancelButton(true).setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(dialog -> updateCouponState(position, dialog));
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }

    /**
     * 修改状态
     *
     * @param position           adapter position
     * @param sweetAlertDialog   dialog
     */
    private void updateCouponState(int position, SweetAlertDialog sweetAlertDialog) {
        // Sends the opposite status: 0 becomes 1, and any other value becomes 0. For example,
        // status 1 is sent as 0. The dialog closes right after the request is issued.
        mPresenter.getUpdateCouponState(datasList.get(position).getId(), datasList.get(position).getStatus() == 0 ? 1 : 0,
                datasList.get(position).getModifyId(), datasList.get(position).getModifyName());
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * Raises the page before the request. After the first page, page becomes 2, so the result is
     * appended and does not replace the list.
     */
    private void loadMore() {
        page++;
        loadCouponList();
    }

    /**
     * Empty arguments keep the current store. The loading dialog is shown if it is not already up,
     * then the list reloads from page 1.
     */
    void refreshStoreInfo(String storeId, String storeName) {
        if (!TextUtils.isEmpty(storeId)) {
            this.storeId = storeId;
        }
        if (!TextUtils.isEmpty(storeName)) {
            this.storeName = storeName;
        }
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
        onRefresh();
    }

    public void onRefresh() {
        page = 1;
        loadCouponList();
    }


    /**
     * The argument keys must match those read in initData.
     */
    public static CouponListFragment newInstance(int type, String storeId, String storeName, int couponType) {
        Bundle args = new Bundle();
        CouponListFragment fragment = new CouponListFragment();
        args.putInt("type", type);
        args.putString("storeId", storeId);
        args.putString("storeName", storeName);
        args.putInt("couponType", couponType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getUpdateCouponStateSucc() {
        // A successful status change only broadcasts the coupon-list update action; this method
        // does not reload the list directly.
        mActivity.sendBroadcast(new Intent("prilarex.xinmei.update.coupon.list"));
    }

    @Override
    public void getUpdateCouponStateFail(String msg) {
        ToastUtils.showToast(mActivity, msg, 2);
    }

    @Override
    public void getCouponListSucc(List<Coupon> datasList) {
        // Later pages: a non-empty result is appended (10 existing plus 10 new gives 20 rows) and
        // load-more stays enabled. An empty result calls loadMoreEnd, which stops further paging.
        if (page > 1){
            if (TextFormatUtils.listIsNotEmpty(datasList)) {
                this.datasList.addAll(datasList);
                mAdapter.setNewData(this.datasList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }else{
            // First page: the list is replaced, not appended. An empty result shows the no-data
            // layout with a hint for type 0 or 1; other types keep the current hint text.
            this.datasList.clear();
            this.datasList.addAll(datasList);
            mAdapter.setNewData(this.datasList);
            mAdapter.loadMoreComplete();
            if (this.datasList.isEmpty()) {
                llytNoData.setVisibility(View.VISIBLE);
                if (type == 0) {
                    tvTipContent.setText("还没有发放中的优惠券");
                } else if (type == 1) {
                    tvTipContent.setText("还没有失效中的优惠券");
                }
            } else {
                llytNoData.setVisibility(View.GONE);
            }
        }
        // Dismisses the loading dialog and broadcasts the close-dialog action, whichever page was
        // loaded.
        mDialog.dismiss();
        mActivity.sendBroadcast(new Intent("prilarex.xinmei.close.dialog"));

    }

    @Override
    public void getCouponListFail(String message) {
        // A failure on any page resets paging to 1 and empties the list, so a failed page 3 leaves
        // no rows and the next load starts over.
        mDialog.dismiss();
        page = 1;
        datasList.clear();
        mAdapter.setNewData(datasList);
        ToastUtils.showToast(mActivity, message, 2);
    }

    @Override
    public CouponStatePresenter initPresener() {
        // Supplies the presenter that the base class keeps as mPresenter.
        return new CouponStatePresenter();
    }
}
