/*
 * Shows a colour order's customer and colour details, lets the user pick a palette colour or move
 * on to the mixing config, and pages through the customer's past dye records. initData reads the
 * extras, wires the views, loads the order details and requests the first record page. colorId is
 * shared by several steps: bindOrderInfo fills it from the server, a palette pick replaces it, and
 * both loadOrderInfo and saveOrderColor send it. pageNum moves forward on load-more and back on a
 * failed load. Every network callback returns early once the activity is finishing or destroyed,
 * so no view is touched after that point.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ProfileCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.adapter.DyeingRecordListAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.facility.model.DyeRecordPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调色订单操作
 */
public class MixColorHomeActivity extends BaseActivity<ProfileCardBinding> {
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);
    private OperatorDetail orderInfo;
    private DyeingRecordListAdapter.DyeingRecordAdapter recordAdapter;
    /**
     * The record page index starts at 1, and each page requests 8 rows.
     */
    private int pageNum = 1;
    private String orderId;
    /**
     * Comes from the device_count extra. A value of 0, including a missing extra, makes the
     * colour-card button show the no-device dialog instead of opening the config screen.
     */
    private int deviceCount = 0;
    private ActivityResultLauncher<Intent> colorLauncher;
    private String uid;
    /**
     * Stays null until the order details or a palette pick arrive, so the first loadOrderInfo call
     * sends a null colorId.
     */
    private String colorId;

    @Override
    public void initData() {
        initToolbar(this, "调色");
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        deviceCount = getIntent().getIntExtra("device_count", 0);
        initViews();
        loadOrderInfo();
        loadDyeRecords();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // With no bound devices, a dialog offers a call option. Otherwise the config screen opens
        // with the order details. If those details have not loaded yet, the tap is ignored.
        if (id == R.id.btn_dye_color_card) {
            if (deviceCount == 0) {
                final SweetAlertDialog alertDialog = new SweetAlertDialog(this, 0);
                alertDialog.setTitleText("提示")
                        .setContentText("您的门店还未绑定设备，如需了解使用AI智能染发调色仪请联系13000000000")
                        .setCancelText("知道了")
                        .setConfirmText("拨打电话")
                        .setConfirmClickListener(sweetAlertDialog -> dialCustomerService(sweetAlertDialog));
                alertDialog.show();
                alertDialog.setContentGravity(Gravity.CENTER);
            } else {
                if (orderInfo == null) return;
                MixColorConfigActivity.go(this, orderId, uid,
                        orderInfo.getEmpId(),
                        orderInfo.getColorId(),
                        orderInfo.getColorIcon(),
                        orderInfo.getColorName(),
                        orderInfo.getModeVal().intValue());
                // This screen closes once the config screen opens, so going back from there skips
                // it.
                finish();
            }
        } else if (id == R.id.btn_books) {
            // The palette page needs a colorId, so nothing opens until the order details or an
            // earlier pick have supplied one.
            if (TextUtils.isEmpty(colorId)) return;
            // The page is started through colorLauncher so that the chosen colour comes back to
            // onColorResult.
            colorLauncher.launch(new Intent(this, CommonWebViewActivity.class)
                    .putExtra("type", "dye_color_palette")
                    .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/saas_dyeing/index.html#/index?type=0&colorId=" + colorId)
            );
        }
    }

    /**
     * The list sits inside a NestedScrollView, and load-more is triggered here when the scroll
     * reaches the bottom. For example, a child 2400 px tall in a 1600 px container is at the
     * bottom when scrollY is 800.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(0);
        if (scrollY == (view.getMeasuredHeight() - v.getMeasuredHeight())) {
            recordAdapter.notifyLoadMoreToLoading();
        }
    }

    /**
     * The result code is not checked. Any result whose "color" extra holds JSON is used: its
     * colorId replaces the current one, and the order is saved with it.
     */
    private void onColorResult(ActivityResult result) {
        final Intent data = result.getData();
        if (data != null) {
            String colorString = data.getStringExtra("color");
            if (!TextUtils.isEmpty(colorString)) {
                JSONObject jsonObject = JSON.parseObject(colorString);
                colorId = jsonObject.getString("colorId");
                saveOrderColor();
            }
        }
    }

    private void dialCustomerService(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        CommonUtils.callPhone("13000000000", MixColorHomeActivity.this);
    }

    /**
     * Sends one-element colorIds and orderIds arrays. On success the progress dialog stays open,
     * and the loadOrderInfo call that follows dismisses it when its own reply arrives.
     */
    private void saveOrderColor() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        final JSONArray colorArray = new JSONArray();
        colorArray.add(colorId);
        final JSONArray orderList = new JSONArray();
        orderList.add(orderId);
        params.put("colorIds", colorArray);
        params.put("orderIds", orderList);
        api.saveOrderColor(params, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(MixColorHomeActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (isFinishing() || isDestroyed()) return;
                ToastUtils.showToast(MixColorHomeActivity.this, "编辑成功");
                // Sends the refresh-list action as a broadcast before the details are fetched
                // again.
                sendBroadcast(new Intent("prilarex.xinmei.refresh.curr.list"));
                loadOrderInfo();
            }
        });
    }

    private void loadNextPage() {
        // The counter moves forward before the request. A failed load moves it back.
        pageNum++;
        loadDyeRecords();
    }

    private void bindOrderInfo() {
        // Each load of the order details overwrites colorId, including one chosen earlier from the
        // palette.
        colorId = orderInfo.getColorId();
        binding.avatar.setAvatarUrl(orderInfo.getHeadImgUrl());
        binding.titleText.setText(orderInfo.getNickname());
        binding.levelText.setText(orderInfo.getCreateTime());

        final String mobile = orderInfo.getMobile();
        // The mobile number is shown masked by userNumReplaceWithStar and is hidden when it is
        // empty.
        binding.emailText.setText(TextFormatUtils.userNumReplaceWithStar(mobile));
        binding.emailText.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);

        binding.addressText.setText(orderInfo.getItemNames());

        ImageUtils.setImage(this, binding.photoImage, orderInfo.getColorIcon());
        binding.nameText.setText(orderInfo.getColorName());
        binding.ageText.setText(orderInfo.getOperationJson());

        final String adviceImg = orderInfo.getAdviceImg();
        ImageUtils.setImage(this, binding.editImage, adviceImg);
        binding.editImage.setVisibility(TextUtils.isEmpty(adviceImg) ? View.GONE : View.VISIBLE);
    }

    private void loadDyeRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 8);
        params.put("pageNum", pageNum);
        params.put("uid", uid);
        api.getCustomerDye(params, new HttpResultObserver<BaseModel<List<DyeRecordPage.DyeRecord>>>() {
            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                // Only later pages have a load-more footer to mark as failed. A failed first page
                // still decrements pageNum to 0, so the next loadNextPage requests page 1 again.
                if (pageNum > 1) {
                    recordAdapter.loadMoreFail();
                }
                pageNum--;
            }

            @Override
            protected void onSuccess(BaseModel<List<DyeRecordPage.DyeRecord>> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                final List<DyeRecordPage.DyeRecord> result = baseModel.getResult();
                if (TextFormatUtils.listIsNotEmpty(result)) {
                    // The first non-empty page reveals the list and its heading. Load-more stays
                    // on only for a full page: 8 rows keep it enabled, while 5 rows turn it off.
                    if (pageNum == 1) {
                        binding.listView.setVisibility(View.VISIBLE);
                        binding.genderText.setVisibility(View.VISIBLE);
                        recordAdapter.setEnableLoadMore(result.size() < 8 ? false : true);
                    } else {
                        recordAdapter.loadMoreComplete();
                    }
                    // New rows are appended, and on the first page they are appended to an empty
                    // adapter.
                    recordAdapter.addData(result);
                } else {
                    // An empty reply ends load-more on later pages and always disables it. An
                    // empty first page leaves the list hidden.
                    if (pageNum > 1) {
                        recordAdapter.loadMoreEnd();
                    }
                    recordAdapter.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Only the first entry of the record's colour list decides the target. An isSingle of 1 opens
     * the single-colour execute screen, and anything else opens the order execute screen with the
     * uid. If the colour list is empty, nothing happens.
     */
    private void onRecordClick(BaseQuickAdapter adapter, View view, int position) {
        final DyeRecordPage.DyeRecord dyeRecord = recordAdapter.getData().get(position);
        final List<DyeRecordPage.DyeRecord.DyeColorRecord> dyeColorRecordVOS = dyeRecord.getDyeColorRecordVOS();
        if (TextFormatUtils.listIsNotEmpty(dyeColorRecordVOS)) {
            DyeRecordPage.DyeRecord.DyeColorRecord colorRecord = dyeColorRecordVOS.get(0);
            if (colorRecord.getIsSingle() == 1) {
                MixColorExecuteActivity.go(this, colorRecord.getOrderId(),
                        colorRecord.getColorId(),
                        colorRecord.getIcon(),
                        colorRecord.getColorName()
                );
            } else {
                MixColorExecuteActivity.go(this, colorRecord.getOrderId(),
                        colorRecord.getUid());
            }
        }
    }

    private void loadOrderInfo() {
        progressDialog.show();
        // Sends the current colorId together with orderId, so the result follows the most recent
        // palette pick.
        api.getUserOrderColor(orderId, colorId, new HttpResultObserver<BaseModel<OperatorDetail>>() {
            @Override
            protected void onFailure(String message) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(MixColorHomeActivity.this, message, 2);
            }

            @Override
            protected void onSuccess(BaseModel<OperatorDetail> baseModel) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                orderInfo = baseModel.getResult();
                bindOrderInfo();
            }
        });
    }

    private void initViews() {
        binding.phoneText.setOnClickListener(this);
        binding.profileCard.setOnClickListener(this);

        recordAdapter = new DyeingRecordListAdapter.DyeingRecordAdapter();
        // Load-more is bound to listView, and it is also triggered from the scroll listener below.
        recordAdapter.setOnLoadMoreListener(() -> loadNextPage(), binding.listView);

        recordAdapter.setOnItemClickListener((quickAdapter, view, position) -> onRecordClick(quickAdapter, view, position));
        binding.listView.setAdapter(recordAdapter);
        binding. scrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // The launcher is registered while the views are set up. The Activity Result API requires
        // registration before the activity reaches STARTED.
        colorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onColorResult(result);
        });
    }

}
