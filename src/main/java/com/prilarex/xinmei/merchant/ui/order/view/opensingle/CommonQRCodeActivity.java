/*
 * Shows a QR code used to open an order for one store, either for a queue (openType 1) or a
 * reservation (openType 2), or shows a ready-made code from the "qrcodeUrl" extra with the other
 * views hidden (openType 3). For types 1 and 2, a roleType of 0 uses the logged-in staff member
 * and asks the presenter for the code URL at once. Other roles first load the staff list through
 * queryChangeBarber, and its callback picks a staff member and then requests the code. The
 * presenter reports back through the FastQueueCallback methods, which draw the code or show a hint
 * and dismiss the progress dialog. A broadcast with MANUAL_OPERATION_ACTION closes the screen.
 */
package com.prilarex.xinmei.merchant.ui.order.view.opensingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.WriterException;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.GlideApp;
import com.prilarex.xinmei.merchant.binding.ProfileHeaderBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.RecyclableImageView;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.customview.zxing.QrCodeUtils;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.callback.FastQueueCallback;
import com.prilarex.xinmei.merchant.ui.order.view.opensingle.presenter.QueueUrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用二维码界面
 *
 */
public class CommonQRCodeActivity extends BaseMvpActivity<ProfileHeaderBinding,QueueUrlModel> implements FastQueueCallback {

    /**
     * The receiver filter and the onReceive check share this one constant.
     */
    private static final String MANUAL_OPERATION_ACTION = "prilarex.xinmei.open.jump.page";
    TextView tvStoreName;
    TextView tvStaffName;
    RecyclableImageView ivQrCode;
    TextView tvTitle;
    TextView tvTip;
    TextView btnManual;
    TextView btnStaff;
    TextView tvNoProject;
    TextView tvArrow;
    TextView tvHint;
    private String storeName;
    private String storeId;
    private String qrcodeUrl;
    private String staffName;
    private String staffId;
    private String mobile;
    /**
     * 1 is the queue, 2 the reservation, 3 the code-only view; any other value leaves the toolbar
     * and tip unset.
     */
    private int openType;
    /**
     * 1 for a queue and 0 for a reservation; it is sent with every fastAddQueuedUrl request.
     */
    private int queueFlag;
    /**
     * Read from preferences in initData. 0 fixes the staff to the logged-in user, 1 requires a
     * manual pick, and any other value auto-selects from the staff list.
     */
    private int roleType;

    LinearLayout layoutStaff;
    /**
     * Filled by queryChangeBarberSucc; the staff picker does nothing while it is null or empty.
     */
    private JSONArray staffList;

    /**
     * Sends an empty mobile; this entry point sets no qrcodeUrl extra.
     */
    public static void createCommonQRCode(Context context, int openType, String storeId, String storeName) {
        createCommonQRCode(context, openType,storeId, storeName, "");
    }

    public static void createCommonQRCode(Context context, int openType, String storeId,
            String storeName, String mobile) {
        Intent intent = new Intent(context, CommonQRCodeActivity.class);
        intent.putExtra("type", openType);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    /**
     * 收到跳转广播,关闭此页面
     */
    private final BroadcastReceiver jumpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits this action, and a match finishes the screen.
            if (intent.getAction().equals(MANUAL_OPERATION_ACTION)) {
                finish();
            }
        }
    };

    /**
     * 展示二维码
     */
    private void showQRCode(String code) {
        // Encodes the text into a bitmap 220dp wide (converted to pixels) and loads it into
        // ivQrCode through Glide; on a WriterException the trace is printed and the image is left
        // as it was.
        try {
            GlideApp.with(this)
                    .asBitmap()
                    .load(QrCodeUtils.createQRCode(code, CommonUtils.dip2px(this, 220)))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivQrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void bindViews() {
        tvStoreName = binding.likesText;
        tvStaffName = binding.nameText;
        ivQrCode = binding.imageOne;
        // Kept only as a local; no later code uses it.
        RecyclableImageView ivTip = binding.imageTwo;
        tvTitle = binding.cityText;
        tvTip = binding.followText;
        btnManual = binding.levelText;
        btnStaff = binding.genderText;
        tvNoProject = binding.signText;
        tvArrow = binding.fansText;
        tvHint = binding.ageText;
        layoutStaff = binding.infoContainer;

        btnManual.setOnClickListener(this);
        btnStaff.setOnClickListener(this);
        layoutStaff.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Views are bound first because every branch below writes to them.
        bindViews();
        Intent intent = getIntent();
        // Without an intent, openType stays 0, no case below matches, and the type 1 and 2 request
        // path still runs with a queueFlag of 0.
        if (intent != null) {
            openType = intent.getIntExtra("type", 0);
            storeId = intent.getStringExtra("storeId");
            storeName = intent.getStringExtra("storeName");
            qrcodeUrl = intent.getStringExtra("qrcodeUrl");
            mobile = intent.getStringExtra("mobile");
        }
        //显示门店信息
        tvStoreName.setText(String.format("当前门店：%s", storeName));
        roleType = PreferenceUtils.getInt("roleType");
        switch (openType) {
            case 1:
                queueFlag = 1;
                initToolbar(this, "排队开单");
                //排队开单专用提示文字
                tvTip.setText("扫码开单，无需用户取号");

                break;
            case 2:
                queueFlag = 0;
                initToolbar(this, "预约开单");
                //预约开单专用提示文字
                tvTip.setText("扫码开单，不占用小程序端可预约时间");
                break;
            case 3:
                initToolbar(this, getString(R.string.no_basic));
                //只保留二维码
                tvStoreName.setVisibility(View.GONE);
                layoutStaff.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
                btnManual.setVisibility(View.GONE);
                btnStaff.setVisibility(View.GONE);
                tvNoProject.setVisibility(View.VISIBLE);
                showQRCode(qrcodeUrl);
                break;
            default:
                break;
        }

        // The code-only view needs no staff and sends no request.
        if (openType != 3) {
            if (roleType == 0) {
                //默认用登陆者信息
                staffId = PreferenceUtils.getString("craftsmanId");
                staffName = PreferenceUtils.getString("nickname");
                if (!TextUtils.isEmpty(staffName)) {
                    tvStaffName.setText(staffName);
                }
                //不允许切换
                layoutStaff.setClickable(false);
                tvStaffName.setGravity(Gravity.CENTER);
                tvArrow.setVisibility(View.GONE);
                //调用接口获取二维码
                progressDialog.show();
                // The result comes back through fastAddQueuedUrlSucc or fastAddQueuedUrlFail, and
                // both dismiss this dialog.
                presenter.fastAddQueuedUrl(storeId, staffId, queueFlag);
            } else {
                progressDialog.show();
                // The staff list arrives in queryChangeBarberSucc, which decides whether to
                // request a code.
                presenter.queryChangeBarber(storeId, "0");
            }
        }
        // Unregistered in onDestroy.
        registerReceiver(jumpReceiver, new IntentFilter(MANUAL_OPERATION_ACTION));
    }

    @Override
    protected QueueUrlModel createPresenter() {
        return new QueueUrlModel();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.info_container) {
            //切换技师
            showStaffPicker();

        } else if (viewId == R.id.tv_gender) {
            //常见问题
            showManualDialog();
        } else if (viewId == R.id.tv_level) {
            // Passes the current staff selection, which is still null if no one has been chosen.
            ManualOperationActivity
                    .createManualOperation(
                            this,
                            openType,
                            storeId,
                            storeName,
                            staffId,
                            staffName,
                            mobile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(jumpReceiver);
    }

    /**
     * 手动开单说明弹框
     */
    private void showManualDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 0);
        dialog.setTitleText("手动开单")
                .setContentText("用户不方便在小程序端取号时，可通过手动开单的方式帮助用户取号。")
                .setCancelText(null)
                .setConfirmText("我知道了")
                .showCancelButton(false)
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .setConfirmClickListener(SweetAlertDialog::dismissWithAnimation);
        // A tap outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 展示技师选择
     */
    private void showStaffPicker() {
        // Nothing is shown until a non-empty staff list has been loaded.
        if (staffList != null && staffList.size() > 0) {
            List<PickerItem> staffItems = new ArrayList<>();
            // Each entry maps id to val and nickname to name; for example {id:"7", nickname:"A"}
            // becomes an item with val "7" and name "A".
            for (int i = 0; i < staffList.size(); i++) {
                PickerItem pickerItem = new PickerItem();
                pickerItem.setVal(staffList.getJSONObject(i).getString("id"));
                pickerItem.setName(staffList.getJSONObject(i).getString("nickname"));
                staffItems.add(pickerItem);
            }
            SinglePickerDialog singlePickerDialog =
                    new SinglePickerDialog(
                            CommonQRCodeActivity.this,
                            "选择员工",
                            staffItems,
                            (name, val) -> {
                                // The pick updates the staff fields and label and then asks for a
                                // new code; this path shows no progress dialog, and the callbacks
                                // check it for null before dismissing.
                                staffId = val;
                                staffName = name;
                                tvStaffName.setText(staffName);
                                presenter.fastAddQueuedUrl(storeId, staffId, queueFlag);
                            });
            singlePickerDialog.setIsLoop(false);
            singlePickerDialog.show();
        }
    }

    @Override
    public void fastAddQueuedUrlSucc(String value) {
        // An empty value means the staff member has no linked project. The hint is shown, and any
        // previously drawn code is cleared.
        if (!TextUtils.isEmpty(value)) {
            tvHint.setVisibility(View.GONE);
            showQRCode(value);
        } else {
            GlideApp.with(this).clear(ivQrCode);
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("该手艺人暂未关联项目");
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void fastAddQueuedUrlFail(String msg) {
        // This one server message is shown as the no-project hint instead of a toast; unlike the
        // empty-value case, any code already drawn stays on screen.
        if ("没有取号项目请添加后生成二维码".equals(msg)) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("该手艺人暂未关联项目");
        } else {
            ToastUtils.showToast(this, msg, 2);
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void queryChangeBarberSucc(JSONObject data) {
        // A false success flag shows retMsg as a toast.
        if (data.getBooleanValue("success")) {
            //结果
            staffList = data.getJSONArray("result");
            if (staffList != null && staffList.size() > 0) {
                // roleType 0 never reaches this branch, so it runs only for roles other than 0 and
                // 1, which get a staff member chosen automatically.
                if (roleType != 1) {
                    String userId = PreferenceUtils.getString("craftsmanId");
                    //判断用户是否在技师名单中
                    for (int i = 0; i < staffList.size(); i++) {
                        JSONObject item = staffList.getJSONObject(i);
                        String keyId = item.getString("id");
                        // Selects the logged-in user's own entry, matched by craftsmanId.
                        if (keyId.equals(userId)) {
                            staffName = item.getString("nickname");
                            staffId = keyId;
                            break;
                        }
                    }

                    // Falls back to the first entry when no entry matched and no staffId was set
                    // earlier; for example, user "12" with the list [{id:"3"},{id:"5"}] selects
                    // "3".
                    if (TextUtils.isEmpty(staffId)) {
                        //如果不在 就默认展示第一位技师数据
                        JSONObject item = staffList.getJSONObject(0);
                        staffName = item.getString("nickname");
                        staffId = item.getString("id");
                    }
                    tvStaffName.setText(staffName);
                    presenter.fastAddQueuedUrl(storeId, staffId, queueFlag);
                    // With only one staff member there is nothing to switch to, so the row is
                    // locked.
                    if (staffList.size() == 1) {
                        layoutStaff.setClickable(false);
                        tvArrow.setVisibility(View.GONE);
                    }

                } else {
                    // roleType 1 requires a manual pick and sends no code request yet, so the
                    // dialog is dismissed here.
                    layoutStaff.setClickable(true);
                    tvArrow.setVisibility(View.VISIBLE);
                    tvStaffName.setHint("请选择手艺人");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("请选择手艺人");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            } else if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            //失败
            ToastUtils.showToast(this, data.getString("retMsg"), 2);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void queryChangeBarberFail(String msg) {
        // Dismissed before the toast so the error is not covered.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, msg, 2);
    }
}
