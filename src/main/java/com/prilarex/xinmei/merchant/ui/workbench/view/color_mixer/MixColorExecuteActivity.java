/*
 * Shows one colour-mix job: a header with either the order's customer and craftsman or a single
 * colour, and a list of mix tasks that can be executed or deleted. There are two entry modes,
 * chosen by the go overload: order mode carries orderId and uid, and single-colour mode carries
 * the colour extras and sets isSingle to 1. initData reads the extras, builds the views and
 * adapter, shows the progress dialog and asks the presenter for the order's colour details and for
 * the record status. The replies arrive through the ColorRecordView callbacks, and each one
 * dismisses the dialog. orderInfo, currentRecord and pendingDelete carry state from those replies
 * to later clicks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.AvatarCardBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.adapter.MixColorProgressAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.OperatorDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.presenter.ColorRecordPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view.ColorRecordView;

import java.util.List;
import java.util.Objects;

/**
 * 调色执行
 */
public class MixColorExecuteActivity extends BaseMvpActivity<AvatarCardBinding, ColorRecordPresenter> implements ColorRecordView {

    private String orderId;
    private String uid;
    /**
     * The first task of the latest status reply. It stays null until a non-empty list arrives, so
     * until then a tap on shopText does nothing.
     */
    private ColorMixTask currentRecord;
    private MixColorProgressAdapter progressAdapter;
    /**
     * Set by the getUserOrderColor reply. In order mode the add button does nothing while this is
     * still null.
     */
    private OperatorDetail orderInfo;
    /**
     * Set to 1 only by the single-colour go overload and read as 0 otherwise. It picks the header
     * layout, the order id sent in initData and the arguments passed to the config screen.
     */
    private int isSingle;
    private String colorIcon;
    private String colorName;
    private String colorId;
    /**
     * Holds the record whose delete request is in flight. deleteColorRecord uses it to find that
     * record's current row.
     */
    private ColorMixTask pendingDelete;

    /**
     * No isSingle or colour extras are put here, so initData reads isSingle as 0 and colorId as
     * null.
     */
    public static void go(Context from, String orderId, String uid) {
        from.startActivity(new Intent(from, MixColorExecuteActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("uid", uid));
    }

    /**
     * No uid extra is put here, so uid stays null in single-colour mode.
     */
    public static void go(Context from, String orderId, String colorId, String colorIcon, String colorName) {
        from.startActivity(new Intent(from, MixColorExecuteActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("colorIcon", colorIcon)
                .putExtra("colorName", colorName)
                .putExtra("colorId", colorId)
                .putExtra("isSingle", 1));
    }

    private GradientDrawable createRoundBackground() {
        GradientDrawable background = new GradientDrawable();
        // Masking with 0xFFFFFF clears the alpha byte, so 0xFFFFFFFF becomes 0x00FFFFFF
        // (transparent white). The background therefore fades from opaque white to transparent
        // along GradientDrawable's default top-to-bottom orientation.
        background.setColors(new int[]{Color.WHITE, Color.WHITE & 0xFFFFFF});
        background.setCornerRadius(CommonUtils.dip2px(this, 8f));
        return background;
    }

    private void initProgressAdapter() {
        progressAdapter = new MixColorProgressAdapter();
        // The tv_xpf_cut child starts an execute request. A click on any other registered child
        // view is treated as a delete request.
        progressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final ColorMixTask item = progressAdapter.getData().get(position);
            if (view.getId() == R.id.tv_xpf_cut) {
                progressDialog.show();
                // The row position travels with the request so that the executeColorRecord reply
                // can update the same row.
                presenter.executeColorRecord(item.getId(), position);
            } else {
                showDeleteDialog(position);
            }
        });
        binding.itemList.setAdapter(progressAdapter);
    }

    private void initViews() {
        binding.contentLayout.setBackground(createRoundBackground());
        final TextView btnAdd = binding.headerBinding.btnAdd;
        btnAdd.setText("增加调色");
        btnAdd.setOnClickListener(this);
        binding.shopText.setOnClickListener(this);
    }

    private void showDeleteDialog(int position) {
        new SweetAlertDialog(this, 0)
                .setTitleText("提示")
                .setContentText("请确认是否删除该调色")
                .setConfirmText(getString(R.string.confirm_006f))
                .setCancelText(getString(R.string.cancel_005e))
                .setConfirmClickListener(sweetAlertDialog -> confirmDelete(position, sweetAlertDialog))
                .show();
    }

    /**
     * The item is looked up again by position on confirm. The reply removes the row holding the
     * same record id, wherever it sits by then.
     */
    private void confirmDelete(int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        progressDialog.show();
        ColorMixTask item = progressAdapter.getData().get(position);
        pendingDelete = item;
        presenter.deleteColorRecord(item.getId(), position);
    }

    private int indexOfRecord(ColorMixTask target) {
        List<ColorMixTask> data = progressAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (Objects.equals(data.get(i).getId(), target.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initData() {
        initToolbar(this, "调色");
        isSingle = getIntent().getIntExtra("isSingle", 0);
        uid = getIntent().getStringExtra("uid");
        orderId = getIntent().getStringExtra("orderId");

        colorIcon = getIntent().getStringExtra("colorIcon");
        colorName = getIntent().getStringExtra("colorName");
        colorId = getIntent().getStringExtra("colorId");

        initViews();
        initProgressAdapter();
        progressDialog.show();

        // Order mode sends orderId. Single-colour mode sends an empty order id and relies on
        // colorId, which is null in order mode.
        presenter.getUserOrderColor(isSingle == 0 ? orderId : "", colorId);
        // Both modes pass orderId here, including single-colour mode.
        presenter.pollingDyeColorRecordsStatus(orderId);
    }

    @Override
    protected ColorRecordPresenter createPresenter() {
        return new ColorRecordPresenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.search_bar_inner_btn_add) {
            if (isSingle == 1) {
                // Single-colour mode passes the launch extras back to the config screen with a
                // trailing mode of 1.
                MixColorConfigActivity.go(this, orderId, colorId, colorIcon, colorName, 1);
            } else {
                if (orderInfo != null) {
                    // getModeVal is unboxed with intValue, so a null mode value in the reply would
                    // throw here.
                    MixColorConfigActivity.go(this, orderId, uid,
                            orderInfo.getEmpId(),
                            orderInfo.getColorId(),
                            orderInfo.getColorIcon(),
                            orderInfo.getColorName(), orderInfo.getModeVal().intValue());
                }
            }
        } else if (v.getId() == R.id.shop_text && currentRecord != null) {
            CommonUtils.showFacilityDialog(this, currentRecord.getDeviceName(), currentRecord.getDeviceCode());
        }
    }

    @Override
    public void getUserOrderColor(OperatorDetail orderInfo) {
        this.orderInfo = orderInfo;
        if (isSingle == 1) {
            binding.moneyText.setText("顾客");
            binding.nameText.setText(colorName);
            ImageUtils.setImage(this, binding.avatarSmall, colorIcon);
        } else {
            binding.phoneText.setText(String.format("手艺人：%s", orderInfo.getEmpNickname()));
            binding.moneyText.setText(this.orderInfo.getNickname());
            binding.avatarLarge.setAvatarUrl(this.orderInfo.getHeadImgUrl());
            binding.nameText.setText(this.orderInfo.getColorName());
            ImageUtils.setImage(this, binding.avatarSmall, this.orderInfo.getColorIcon());
        }
        binding.scoreText.setText(this.orderInfo.getOperationJson());
        String adviceImg = this.orderInfo.getAdviceImg();
        ImageUtils.setImage(this, binding.badgeImage, adviceImg);
        binding.badgeImage.setVisibility(TextUtils.isEmpty(adviceImg) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getDyeColorRecordsStatus(ColorMixRecordPage mixRecordPage) {
        progressDialog.dismiss();
        final List<ColorMixTask> recordList = mixRecordPage.getRecords();
        int status = mixRecordPage.getStatus();
        binding.addressText.setText(mixRecordPage.getStatusStr());
        // A status of 21 selects one colour and background pair, and every other status selects
        // the other pair.
        binding.addressText.setTextColor(getResources().getColor(status == 21 ? R.color.code_login_tab_text_005f : R.color.order_achievement_growth_text_0042));
        binding.avatarBackground.setImageResource(status == 21 ? R.drawable.avatar_background_icon_007e : R.drawable.avatar_background_icon_007d);
        String executeResult = mixRecordPage.getExecuteResult();
        binding.timeText.setText(executeResult);
        binding.timeText.setVisibility(TextUtils.isEmpty(executeResult) ? View.GONE : View.VISIBLE);
        // When the reply has no records, the old rows and currentRecord are left as they were.
        if (TextFormatUtils.listIsNotEmpty(recordList)) {
            currentRecord = recordList.get(0);
            binding.shopText.setText(currentRecord.getDeviceName());
            // setNewData replaces every row, so positions can shift while a delete is pending.
            // This is why the delete reply looks up the row by id.
            progressAdapter.setNewData(mixRecordPage.getRecords());
        }
    }

    @Override
    public void deleteColorRecord(int position) {
        progressDialog.dismiss();
        // Without a pending delete the request's position is used. If the record is no longer in
        // the list, the index is -1 and nothing is removed.
        int index = pendingDelete != null ? indexOfRecord(pendingDelete) : position;
        if (index >= 0) {
            progressAdapter.remove(index);
        }
        // After the removal, the row that is now first is redrawn, but only when at least one row
        // is left.
        if (progressAdapter.getItemCount() >= 1) {
            progressAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void executeColorRecord(int position) {
        progressDialog.dismiss();
        // The row is marked as executed locally (isExecute 1, showStatus 2) from the request's
        // position, without fetching the data again.
        final ColorMixTask mixTask = progressAdapter.getData().get(position);
        mixTask.setIsExecute(1);
        mixTask.setShowStatus(2);
        progressAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        progressDialog.show();
        presenter.getDyeColorRecordsStatus(orderId);
    }

    @Override
    public void fail(String msg) {
        progressDialog.dismiss();
        // Every failed request ends here: the dialog is closed and the message is shown with
        // duration code 2.
        ToastUtils.showToast(MixColorExecuteActivity.this, msg, 2);
    }
}
