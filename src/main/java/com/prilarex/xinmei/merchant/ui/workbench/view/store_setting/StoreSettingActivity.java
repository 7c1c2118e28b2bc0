/*
 * Edits the settings of one store: business hours, open or paused state, booking and queue-number
 * limits, points, display switches, address, memo, album photos and carousel banners. initData
 * takes the store id from preferences and starts two loads, store info and banners, through the
 * presenter. The presenter answers through the Succ/Fail methods, which clear the storeInfoLoading
 * and bannerLoading flags so the shared progress dialog closes only when both are clear. Saving
 * reads the views plus fields such as bookTimes, limitNumber, lat/lng, suspendType and
 * storePictures, and checks them before one save request is sent. A new banner photo goes camera
 * or gallery, then crop, then upload, then PreviewActivity, using request codes 0, 1 and 2; a
 * broadcast reloads the banner list.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.binding.StoreSettingBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.ConfirmServiceOrderDialog;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.SelectStopBusinessReasonDialog;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.adapter.StoreImageAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.CraftsmanQueue;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreSetting;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.StoreTemplate;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.entity.SuspendReason;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.StoreSettingPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.PreviewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.StoreSettingView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店设置
 */
public class StoreSettingActivity extends BaseMvpActivity<StoreSettingBinding, StoreSettingPresenter> implements StoreSettingView, SwitchButton.OnStateChangedListener {
    TextView tvWorkStart;
    TextView tvWorkEnd;
    TextView tvWeekendStart;
    TextView tvWeekendEnd;
    TextView tvSuspend;
    TextView tvBusiness;
    ImageView ivPhotoPicker;
    TextView tvBookTimes;
    TextView tvLimitNumber;
    ImageView ivPhotoAdd;
    TextView tvStoreTip;
    EditText etRepairAchRatio;
    SwitchButton switchScore;
    SwitchButton switchMember;
    EditText etScoreRatio;
    SwitchButton switchClear;
    TextView tvSave;
    RelativeLayout layoutScoreRatio;
    TextView tvStoreName;
    RelativeLayout layoutStore;
    RecyclerView rvStorePictures;
    TextView tvInfo;
    SwitchButton switchGoods;
    EditText etAddress;
    EditText etMemo;
    TextView memoCountText;
    TextView tvServerSort;
    SwitchButton switchCashier;
    RelativeLayout layoutOptions;
    SwitchButton switchDye;

    /**
     * Store choices for the picker; filled by getCommonStoreListSucc and read only by
     * showStorePicker.
     */
    private List<PickerItem> storeList;
    /**
     * Id of the store every request targets; read from preferences in initData, replaced when
     * another store is picked; saving is refused while it is empty.
     */
    private String storeId;
    /**
     * Shows bannerList in a horizontal list; a click on an item's bt_delete child opens that
     * banner in PreviewActivity.
     */
    private StoreImageAdapter storeImageAdapter;
    /**
     * Banners in display order, with selected ones first; rebuilt on every banner load.
     */
    private List<StoreTemplate> bannerList;
    /**
     * 拍照得到的图片存放的地址
     */
    private Uri cameraUri;
    /**
     * 图片裁剪之后的地址
     */
    private Uri cropUri;
    /**
     * Kept so onTakePhotoChoice can dismiss the menu after a choice.
     */
    private JsonMenuDialog takePhotoDialog;
    /**
     * Last confirmed state of switchGoods; cancelling a tip dialog puts the switch back to this
     * value, and confirming a type 4 or 5 dialog flips it.
     */
    private boolean suspendSwitchOn;
    /**
     * Coordinates as strings, from store info or the map page (request 1000); both must be
     * non-empty to save, and they are passed back to the map page as its start point.
     */
    private String lat, lng;
    /**
     * Created in initData so the location request from btn_add has an instance to use.
     */
    private RxPermissions rxPermissions;
    /**
     * Subscription of the location permission request; onDestroy disposes it if it is still
     * active.
     */
    private Disposable permissionDisposable;
    /**
     * Suspend reasons shown in the reason dialog; loaded from the presenter on first use, then
     * replaced by the list the dialog hands back.
     */
    private List<SuspendReason> reasonList;
    /**
     * Set from store info (-1 when the server sends none) or from a confirmed pause; sent with
     * every save, whatever the business state.
     */
    private int suspendType;//暂停类型
    private String suspendContent;//暂停内容
    /**
     * Album photos as JSON objects, set from store info and from StoreAlbumActivity (request
     * 1001); sent with the save request.
     */
    private List<JSONObject> storePictures;

    /**
     * Mirrors tvBookTimes; defaults to 1, the minus button never goes below 1, and saving rejects
     * 0.
     */
    private int bookTimes = 1;
    /**
     * Mirrors tvLimitNumber; defaults to 2 and follows the same floor of 1 as bookTimes.
     */
    private int limitNumber = 2;
    /**
     * True while store info is loading; with bannerLoading it decides when dismissLoading may
     * close the progress dialog.
     */
    private boolean storeInfoLoading = false;
    private boolean bannerLoading = false;
    /**
     * 当前是否可以上传图片（上传过程中为false）
     */
    private boolean canUpload = true;
    /**
     * 首页服务排序（0手艺人优先，1项目列表优先）
     */
    private int serverSort = 0;

    /**
     * Reloads the banners when the "prilarex.xinmei.update.banner" action arrives; registered in
     * initData and unregistered in onDestroy.
     */
    private final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null)
                if ("prilarex.xinmei.update.banner".equals(intent.getAction())) {
                    // Set before showing the dialog so dismissLoading keeps it open until the
                    // banner callback clears the flag again.
                    bannerLoading = true;
                    progressDialog.show();
                    presenter.getAvailableStoreBanners(storeId);
                }
        }
    };

    @Override
    public void initData() {
        super.initData();
        rxPermissions = new RxPermissions(this);
        // Must run first: every view field used below is still null until bindViews copies it from
        // the binding.
        bindViews();
        initToolbar(this, "门店设置");
        tvSave.setText("保存");
        storeId = PreferenceUtils.getString("storeId");
        PreferenceUtils.getString("storeName");
        // With no store id the page shows a toast and closes after AppConfig.delayMillis.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(StoreSettingActivity.this, getString(R.string.please_reload_data), 3);
            new Handler().postDelayed(this::finish, AppConfig.delayMillis);
        }
        initRecycler();
        bannerList = new ArrayList<>();
        // Both flags go up before the two requests; each callback clears only its own flag, so the
        // dialog stays until the slower of the two returns.
        storeInfoLoading = true;
        bannerLoading = true;
        progressDialog.show();
        presenter.getStoreInfo(storeId);
        presenter.getAvailableStoreBanners(storeId);
        etScoreRatio.addTextChangedListener(CommonUtils.setInputReg(2));
        etRepairAchRatio.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(100, 0, StoreSettingActivity.this, false));

        // Listens for the banner update action until onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("prilarex.xinmei.update.banner");
        registerReceiver(bannerReceiver, filter);
    }

    @Override
    protected StoreSettingPresenter createPresenter() {
        return new StoreSettingPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode==" + requestCode);
        //resultCode是所设置的intent的标志,值为RESULT_OK或RESULT_CANCELED. 分别是-1和0
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // Result of the cropper started from cases 1 and 2; the picture must pass the 750
                // x 376 size check, and it is not uploaded while an earlier upload is still
                // running (canUpload false).
                case 0://裁剪
                    // If cropUri is null here, it is rebuilt from PhotoUtils.cropFile, so the cropped
                    // file can still be found.
                    if (cropUri == null)
                        cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    if (checkPictureSize(cropUri, "裁剪图片尺寸过小，请重新裁剪上传"))
                        return;
                    if (canUpload)
                        uploadPhoto(cropUri);//上传
                    break;
                // Camera result; the photo at cameraUri is handed to the cropper with request code
                // 0, so the cropped file comes back through case 0.
                case 1://拍照
                    if (PhotoUtils.cropFile != null) {
                        cropUri = Uri.fromFile(PhotoUtils.cropFile);
                        // If cameraUri is null here, it is rebuilt from PhotoUtils.cameraFile before it is
                        // handed to the cropper.
                        if (this.cameraUri == null)
                            cameraUri = PhotoUtils.getUriForFile(StoreSettingActivity.this, PhotoUtils.cameraFile);
                        //启动裁剪图片功能
                        PhotoUtils.cropImageUri(StoreSettingActivity.this,
                                cameraUri,
                                cropUri,
                                750,
                                376, 750, 376,
                                0);
                    } else
                        ToastUtils.showToast(StoreSettingActivity.this, "相片获取失败，请重新拍照！", 3);

                    break;
                // Gallery result; the chosen content is turned into a file path (null stops here),
                // checked for size, then wrapped again with getUriForFile and cropped under
                // request code 0.
                case 2://本地相册
                    if (PhotoUtils.hasSdcard()) {
                        cropUri = Uri.fromFile(PhotoUtils.cropFile);
                        String path = PhotoUtils.getPath(StoreSettingActivity.this, data.getData());
                        if (path == null) return;
                        Uri oldUri = Uri.parse(path);
                        if (checkPictureSize(oldUri, "选择图片尺寸过小，请重新选择"))
                            return;
                        //启动裁剪图片功能
                        PhotoUtils.cropImageUri(StoreSettingActivity.this,
                                PhotoUtils.getUriForFile(StoreSettingActivity.this, new File(oldUri.getPath())),
                                cropUri,
                                750,
                                376, 750, 376,
                                0);
                    } else
                        ToastUtils.showToast(StoreSettingActivity.this, "设备没有SD卡!", 3);
                    break;
                // Map page result: a JSON string with "point" holding lat/lng and an "address"
                // text, which fill lat, lng and the address field.
                case 1000:
                    JSONObject jsonObject = JSON.parseObject(data.getStringExtra("data"));
                    JSONObject pointObj = jsonObject.getJSONObject("point");
                    lat = pointObj.getString("lat");
                    lng = pointObj.getString("lng");
                    String address = jsonObject.getString("address");
                    etAddress.setText(address);
                    //选择光标位置
                    etAddress.setSelection(etAddress.getText().length());
                    break;
                // Album result replaces storePictures; the new list reaches the server only with
                // the next save.
                case 1001:
                    storePictures = JSON.parseArray(data.getStringExtra("photos"), JSONObject.class);
                    break;
            }
    }

    /**
     * Type decides buttons and confirm action: 1 confirms pausing the store, 4 and 5 confirm
     * turning the goods switch on or off, and other types (2 and 3) are plain notes. Cancel on any
     * type puts switchGoods back to suspendSwitchOn.
     */
    private void showTipDialog(String title, String content, int type, int suspendType, String suspendContent) {
        SweetAlertDialog noticeDialog = new SweetAlertDialog(this, 0)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText(getApplicationContext().getString(R.string.confirm))
                .setCancelClickListener(sweetAlertDialog -> {
                    revertSuspendSwitch(sweetAlertDialog);
                })
                .setConfirmClickListener(sweetAlertDialog -> onSuspendConfirm(type, suspendType, suspendContent, sweetAlertDialog));
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.show();
        // Button texts are changed after show(); types 2 and 3 keep only the confirm button set
        // above.
        if (type == 1) {
            noticeDialog
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getApplicationContext().getString(R.string.direct_confirm));
        } else if (type == 4) {//开关打开前的弹窗
            noticeDialog
                    .setConfirmText("确认开启");
            noticeDialog
                    .setCancelText(getString(R.string.cancel));
        } else if (type == 5) {//开关关闭前的弹窗
            noticeDialog
                    .setConfirmText("确认关闭");
            noticeDialog
                    .setCancelText(getString(R.string.cancel));
        }
    }

    /**
     * Type 1 marks the store paused and keeps the reason for the next save; types 4 and 5 set the
     * switch and flip suspendSwitchOn so it matches; other types only close the dialog.
     */
    private void onSuspendConfirm(int type, int suspendType, String suspendContent, SweetAlertDialog sweetAlertDialog) {
        if (type == 1) {
            tvSuspend.setSelected(true);
            tvBusiness.setSelected(false);
            this.suspendType = suspendType;
            this.suspendContent = suspendContent;
        } else if (type == 4) {
            switchGoods.toggleSwitch(true);
            suspendSwitchOn = !suspendSwitchOn;
        } else if (type == 5) {
            switchGoods.toggleSwitch(false);
            suspendSwitchOn = !suspendSwitchOn;
        }
        sweetAlertDialog.dismissWithAnimation();
    }

    /**
     * 显示门店选择框
     */
    private void showStorePicker() {
        // With no store list loaded the picker is not shown at all.
        if (storeList != null && !storeList.isEmpty()) {
            SinglePickerDialog singlePickerDialog = new SinglePickerDialog(this, getString(R.string.choose_store), storeList,
                    (name, id) -> onStoreSelected(name, id));
            singlePickerDialog.setIsLoop(false);
            singlePickerDialog.show();
        }
    }

    /**
     * 显示选择暂停营业原因的弹窗
     */
    private void showReasonDialog() {
        // Picked reasons come back through onReasonConfirmed, which asks the server for running
        // orders before the store is paused.
        SelectStopBusinessReasonDialog confimDialog = new SelectStopBusinessReasonDialog(this);
        confimDialog.setOnConfimClickListener((widgetView, chooseId, suspendReasonId, content) ->
                onReasonConfirmed(confimDialog, widgetView, chooseId, suspendReasonId, content)
        );
        confimDialog.show();
        // Default reasons are fetched only when no list is cached, so a list returned by an
        // earlier dialog is shown again.
        if (!TextFormatUtils.listIsNotEmpty(reasonList)) {
            reasonList = presenter.getReasonDatas();
        }
        confimDialog.setListDatas(reasonList);
    }

    /**
     * 检查上传的图片是否符合规定大小
     */
    private boolean checkPictureSize(Uri imgUri, String errorMessage) {
        // Returns true when the picture fails the 750 x 376 check, so callers stop with a "return"
        // right after a true result.
        if (!CommonUtils.validatePictureSize(this, imgUri, 750, 376)) {
            ToastUtils.showToast(this, errorMessage, 3);
            return true;
        } else
            return false;
    }

    private void initRecycler() {
        rvStorePictures.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storeImageAdapter = new StoreImageAdapter(R.layout.item_store_setting);
        rvStorePictures.setAdapter(storeImageAdapter);
        storeImageAdapter.setOnItemChildClickListener((adapter, view, position) -> onBannerItemClick(adapter, view, position));
    }

    /**
     * With no stored id the first store is chosen; otherwise the matching store's name is shown.
     * Either way store info is then loaded for the resulting id.
     */
    @Override
    public void getCommonStoreListSucc(List<PickerItem> datas) {
        storeList = datas;
        if (TextFormatUtils.listIsNotEmpty(storeList)) {
            if (TextUtils.isEmpty(storeId)) {
                storeId = storeList.get(0).getVal();
                tvStoreName.setText(TextFormatUtils.getNames(storeList.get(0).getName()));
            } else {
                for (int i = 0; i < storeList.size(); i++) {
                    if (storeList.get(i).getVal().equals(storeId)) {
                        tvStoreName.setText(TextFormatUtils.getNames(storeList.get(i).getName()));
                    }
                }
            }
            // With a single store the picker row is made unclickable and its arrow icon is
            // removed.
            if (storeList.size() == 1) {
                layoutStore.setClickable(false);
                tvStoreName.setCompoundDrawables(null, null, null, null);
            }
            presenter.getStoreInfo(storeId);
        } else {
            layoutStore.setClickable(false);
            ToastUtils.showToast(this, "当前账户下无门店", 2);
        }
    }

    /**
     * 显示拍照选择类型的Dialog
     */
    private void showTakePhotoDialog() {
        // Menu choice 0 opens the camera and 1 the gallery; see onTakePhotoChoice.
        takePhotoDialog = new JsonMenuDialog(StoreSettingActivity.this, CommonUtils.getTakePhotoArray(this, R.array.attach_choice), 0, id -> onTakePhotoChoice(id));
        takePhotoDialog.showDialog();
    }

    private void showServerSortDialog() {
        // Each title's array index becomes its value as a string ("0", "1"), which setServerSort
        // parses back into serverSort.
        String[] titles = getResources().getStringArray(R.array.store_home_server_sort);
        List<PickerItem> pickerItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            PickerItem pickerItem = new PickerItem();
            pickerItem.setName(titles[i]);
            pickerItem.setVal(String.valueOf(i));
            pickerItems.add(pickerItem);
        }
        SinglePickerDialog serverSortPickerDialog = new SinglePickerDialog(this, "门店首页服务排序",
                pickerItems, (name, value) -> setServerSort(name, value));
        serverSortPickerDialog.setIsLoop(false);
        serverSortPickerDialog.show();
    }

    //初始化控件
    private void bindViews() {
        tvStoreName = binding.tvStoreName;
        tvWorkStart = binding.tvWorkStart;
        tvWorkEnd = binding.tvWorkEnd;
        tvWeekendStart = binding.tvWeekendStart;
        tvWeekendEnd = binding.tvWeekendEnd;
        tvSuspend = binding.tvSuspend;
        tvBusiness = binding.tvBusiness;
        ivPhotoPicker = binding.ivPhotoPicker;
        tvBookTimes = binding.tvBookTimes;
        tvLimitNumber = binding.tvLimitNumber;
        ivPhotoAdd = binding.ivPhotoAdd;
        tvStoreTip = binding.tvStoreTip;
        etRepairAchRatio = binding.etRepairAchRatio;
        switchScore = binding.switchScore;
        switchMember = binding.switchMember;
        etScoreRatio = binding.etScoreRatio;
        switchClear = binding.switchClear;
        tvSave = binding.layoutTitlebar.tvRightBtn;
        layoutScoreRatio = binding.layoutScoreRatio;
        layoutStore = binding.layoutStore;
        switchGoods = binding.switchGoods;
        etAddress = binding.etAddress;
        etMemo = binding.etMemo;
        memoCountText = binding.memoCountText;
        tvServerSort = binding.tvServerSort;
        switchCashier = binding.switchCashier;
        layoutOptions = binding.layoutOptions;
        switchDye = binding.switchDye;
        // The cashier row stays disabled until store info arrives; the cashier switch cannot be
        // touched and changes only after the server check started from layout_options.
        layoutOptions.setEnabled(false);
        switchCashier.setOpened(true);
        switchCashier.setTouchable(false);
        switchDye.setOpened(true);
        rvStorePictures = binding.rvStorePictures;
        tvInfo = binding.tvInfo;
        etMemo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the memo length against 500, e.g. a 12-character memo reads "12/500".
                memoCountText.setText(String.format("%s/500", editable.length()));
            }
        });
        layoutStore.setOnClickListener(this);
        tvWorkStart.setOnClickListener(this);
        tvWorkEnd.setOnClickListener(this);
        tvWeekendStart.setOnClickListener(this);
        tvWeekendEnd.setOnClickListener(this);
        tvSuspend.setOnClickListener(this);
        tvBusiness.setOnClickListener(this);
        ivPhotoPicker.setOnClickListener(this);
        ivPhotoAdd.setOnClickListener(this);
        switchScore.setOnClickListener(this);
        switchMember.setOnClickListener(this);
        tvStoreTip.setOnClickListener(this);
        binding.title.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvInfo.setOnClickListener(this);
        binding.ivSaleBanner.setOnClickListener(this);
        binding.ivServicesBanner.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        switchGoods.setOnStateChangedListener(this);
        binding.layoutOptions.setOnClickListener(this);
        binding.layoutServerSort.setOnClickListener(this);
        binding.ivLimitSubtraction.setOnClickListener(this);
        tvServerSort.setOnClickListener(this);
    }

    /**
     * Sets canUpload false until the upload success or fail callback, so a second crop result
     * cannot start a parallel upload.
     */
    private void uploadPhoto(Uri imgUri) {
        canUpload = false;
        progressDialog.show();
        progressDialog.setDialogText("上传中...");
        FileUploadRequest uploadRequest = new FileUploadRequest(imgUri, StoreSettingActivity.this);
        presenter.uploadPhotoFile(uploadRequest);
    }

    /**
     * Puts the goods switch back to its last confirmed state before closing the dialog.
     */
    private void revertSuspendSwitch(SweetAlertDialog sweetAlertDialog) {
        switchGoods.toggleSwitch(suspendSwitchOn);
        sweetAlertDialog.dismissWithAnimation();
    }

    private void dismissLoading() {
        // Closes the dialog only when neither the store info nor the banner load is still running.
        if (progressDialog != null && !storeInfoLoading && !bannerLoading)
            progressDialog.dismiss();
    }

    /**
     * 保存门店设置
     */
    private void saveStoreSettings() {
        // Selected "business" maps to 1, anything else to 2; the switches map open to 1 and closed
        // to 0.
        int bizState = tvBusiness.isSelected() ? 1 : 2;   //营业状态
        int isScore = switchScore.isOpened() ? 1 : 0;  //本店消费是否可用积分
        int isShowMember = switchMember.isOpened() ? 1 : 0;//卡券显示
        int isClear = switchClear.isOpened() ? 1 : 0;//是否清零
        //显示商品
        int isShowGoods = switchGoods.isOpened() ? 1 : 0;
        int isFixCashier = switchCashier.isOpened() ? 1 : 0;
        int isShowDye = switchDye.isOpened() ? 1 : 0;
        String repairRatio = etRepairAchRatio.getText().toString().trim();//重新修比列
        String weekendBizTimeStart = tvWeekendStart.getText().toString().trim();//周末
        String weekendBizTimeEnd = tvWeekendEnd.getText().toString().trim();
        String workDayBizTimeStart = tvWorkStart.getText().toString().trim();//工作日
        String workDayBizTimeEnd = tvWorkEnd.getText().toString().trim();
        String scoreRatio = etScoreRatio.getText().toString().trim();//积分兑换比例
        String address = etAddress.getText().toString();//门店地址
        String memo = etMemo.getText().toString();//备注内容

        // Checks run in this order and stop at the first failure, each with its own toast.
        if (TextUtils.isEmpty(repairRatio)) {
            ToastUtils.showToast(this, "重新单比例不能为空", 3);
            return;
        }
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(this, "门店不能为空", 3);
            return;
        }

        if (TextUtils.isEmpty(workDayBizTimeStart)) {
            ToastUtils.showToast(this, "工作日营业开始时间不能为空", 3);
            return;
        }

        if (TextUtils.isEmpty(workDayBizTimeEnd)) {
            ToastUtils.showToast(this, "工作日营业结束时间不能为空", 3);
            return;
        }
        // A positive result means the start is later than the end, e.g. "18:00" to "09:00" fails;
        // equal times pass.
        if (DateTimeUtils.compareDate(workDayBizTimeStart, workDayBizTimeEnd, "HH:mm") > 0) {
            ToastUtils.showToast(this, "工作日营业结束时间不能小于开始时间", 3);
            return;
        }
        if (TextUtils.isEmpty(weekendBizTimeStart)) {
            ToastUtils.showToast(this, "周末营业开始时间不能为空", 3);
            return;
        }
        if (TextUtils.isEmpty(weekendBizTimeEnd)) {
            ToastUtils.showToast(this, "周末营业结束时间不能为空", 3);
            return;
        }
        if (DateTimeUtils.compareDate(weekendBizTimeStart, weekendBizTimeEnd, "HH:mm") > 0) {
            ToastUtils.showToast(this, "周末营业结束时间不能小于开始时间", 3);
            return;
        }
        if (bookTimes == 0) {
            ToastUtils.showToast(this, "可预约数不能为零", 3);
            return;
        }
        if (limitNumber == 0) {
            ToastUtils.showToast(this, "可取号数不能为零", 3);
            return;
        }

        // The score ratio is only required while points are enabled.
        if (TextUtils.isEmpty(scoreRatio) && isScore == 1) {
            ToastUtils.showToast(this, "积分兑换比例不能为空", 3);
            return;
        }
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || TextUtils.isEmpty(address)) {
            ToastUtils.showToast(this, "门店地址不能为空", 3);
            return;
        }
        // Always sent as 60.
        int lifeSpan = 60;
        progressDialog.setDialogText("保存中");
        // The save callbacks close this dialog.
        progressDialog.show();
        presenter.getSaveStore(bizState, serverSort, lifeSpan, bookTimes,
                isShowMember, limitNumber, repairRatio, storeId,
                weekendBizTimeStart, weekendBizTimeEnd,
                workDayBizTimeStart, workDayBizTimeEnd, isClear,
                isShowGoods, isScore, scoreRatio, lat, lng, address,
                suspendType, suspendContent, memo, isFixCashier, storePictures, isShowDye);
    }

    private void setServerSort(String name, String value) {
        // Value is the picker index string, so "1" sets 1 and "0" sets 0.
        serverSort = Integer.parseInt(value);
        tvServerSort.setText(name);
    }

    //<editor-fold desc="Listener">
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Fast repeated clicks are dropped before any branch runs.
        if (CommonUtils.isButtonFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.layout_store) {
            showStorePicker();
        } else if (id == R.id.tv_work_start) {
            showTimePicker(tvWorkStart);

        } else if (id == R.id.tv_work_end) {
            showTimePicker(tvWorkEnd);

        } else if (id == R.id.tv_weekend_start) {
            showTimePicker(tvWeekendStart);

        } else if (id == R.id.tv_weekend_end) {
            showTimePicker(tvWeekendEnd);

        } else if (id == R.id.tv_suspend) {
            showReasonDialog();

        } else if (id == R.id.tv_business) {
            tvSuspend.setSelected(false);
            tvBusiness.setSelected(true);

        } else if (id == R.id.iv_photo_picker) {
            // Reads the shown number rather than the field; at 1 nothing changes, e.g. 3 becomes 2
            // and 1 stays 1.
            int bookTimes = Integer.parseInt(tvBookTimes.getText().toString().trim());
            if (bookTimes <= 1)
                return;
            this.bookTimes = --bookTimes;
            tvBookTimes.setText(String.valueOf(bookTimes));

        } else if (id == R.id.iv_photo_add) {
            // Raises the count by one with no upper bound.
            int bookTimes = Integer.parseInt(tvBookTimes.getText().toString().trim());
            bookTimes += 1;
            this.bookTimes = bookTimes;
            tvBookTimes.setText(String.valueOf(bookTimes));

        } else if (id == R.id.iv_limit_subtraction) {
            // Same floor of 1 as the booking count, applied to the queue-number limit.
            int limitNumber = Integer.parseInt(tvLimitNumber.getText().toString().trim());
            if (limitNumber <= 1)
                return;
            limitNumber -= 1;
            this.limitNumber = limitNumber;
            tvLimitNumber.setText(String.valueOf(limitNumber));

        } else if (id == R.id.iv_server_sort) {
            // Raises the queue-number limit by one with no upper bound.
            int limitNumber = Integer.parseInt(tvLimitNumber.getText().toString().trim());
            limitNumber += 1;
            this.limitNumber = limitNumber;
            tvLimitNumber.setText(String.valueOf(limitNumber));

        } else if (id == R.id.switch_score) {
            // Shows the ratio row only while points are switched on.
            layoutScoreRatio.setVisibility(switchScore.isOpened() ? View.VISIBLE : View.GONE);

        } else if (id == R.id.btn_add) {
            // The map page opens only after location permission is granted; a denial leads to the
            // settings dialog in openLocationPicker.
            permissionDisposable = rxPermissions.request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> openLocationPicker(granted));

        } else if (id == R.id.tv_store_tip) {
            showTipDialog("说明", "将按照重修单业绩分成比例给服务重修单的手艺人计算业绩", 2, -1, "");

        } else if (id == R.id.tv_score_ratio) {
            showTipDialog("消费返积分", "顾客消费完后，按照消费金额获得等额的积分，积分可用于兑换积分优惠券。\n\n注：积分兑换券在“工作台-优惠券”模块添加", 3, -1, "");

        } else if (id == R.id.nav_bar_tv_right_btn) {
            saveStoreSettings();

        } else if (id == R.id.tv_info) {
            showTakePhotoDialog();

        } else if (id == R.id.btn_do_service) {
            Intent intent = new Intent(this, StoreAlbumActivity.class);
            // Passes the current photos as a JSON string, or "" when none are loaded; the result
            // returns as request 1001.
            startActivityForResult(intent.putExtra("data", storePictures == null ? "" : JSON.toJSONString(storePictures)), 1001);
        } else if (id == R.id.layout_options) {
            progressDialog.show();
            // Sends 0 while the switch is open and 1 while closed, asking for the opposite state;
            // the switch itself changes in getCashierConditionCheck.
            presenter.getCashierConditionCheck(switchCashier.isOpened() ? 0 : 1);

        } else if (id == R.id.tv_server_sort) {
            showServerSortDialog();
        }
    }

    /**
     * Choice 0 takes a photo under request code 1, choice 1 opens the gallery under request code
     * 2; both results continue in onActivityResult.
     */
    private void onTakePhotoChoice(int id) {
        switch (id) {
            case 0:
                if (takePhotoDialog != null)
                    takePhotoDialog.dismiss();
                try {
                    if (PhotoUtils.hasSdcard()) {
                        cameraUri = PhotoUtils.getUriForFile(StoreSettingActivity.this, PhotoUtils.cameraFile);
                        PhotoUtils.takePicture(this, cameraUri, 1);
                    } else
                        ToastUtils.showToast(this, "未检测到SD卡", 3);
                } catch (SecurityException e) {
                    PermissionUtils.startPermissionDialog(this, getString(R.string.permission_camera_setting), null, android.Manifest.permission.CAMERA, 2);
                }
                break;
            case 1:
                if (takePhotoDialog != null)
                    takePhotoDialog.dismiss();
                PhotoUtils.openPic(StoreSettingActivity.this, 2);
                break;
        }
    }

    private void showTimePicker(TextView textView) {
        String now = DateTimeUtils.getCurrentTime();
        // Picks a time between "2015-01-01 00:00" and now; the chosen text is written straight
        // into the given view.
        CustomDatePicker customDatePicker = new CustomDatePicker(StoreSettingActivity.this, textView::setText,
                "2015-01-01 00:00", now.toString());
        customDatePicker.showSpecificTime(true);
        customDatePicker.showYearAndMonth(false);
        customDatePicker.setIsLoop(false);
        // Opens on today's date part, with only hours and minutes shown.
        customDatePicker.show(now.split(" ")[0]);
    }

    private void onReasonConfirmed(SelectStopBusinessReasonDialog confimDialog, SelectStopBusinessReasonDialog widgetView, List chooseId, int suspendReasonId, String content) {
        // Keeps the dialog's list so the next opening shows the same choices.
        this.reasonList = chooseId;
        progressDialog.show();
        // The running-order count comes back in inServiceOrdersSucc, which decides whether to warn
        // before pausing.
        presenter.getInServiceOrders(storeId, suspendReasonId, content);
        confimDialog.dismissWithAnimation();
    }

    /**
     * Called with (type, content, dialog, widgetView, chooseId); the dialog is the one closed here.
     */
    private void onServiceOrdersConfirmed(int type, String content, ConfirmServiceOrderDialog dialog, ConfirmServiceOrderDialog widgetView, List chooseId) {
        // Marks the store paused without the extra tip dialog, since the running orders were
        // already confirmed.
        tvSuspend.setSelected(true);
        tvBusiness.setSelected(false);
        suspendType = type;
        suspendContent = content;
        dialog.dismissWithAnimation();
    }

    private void onBannerItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bt_delete) {
            Intent intent = new Intent(StoreSettingActivity.this, PreviewActivity.class);
            // When bannerList is empty the preview opens without banner data.
            if (TextFormatUtils.listIsNotEmpty(bannerList))
                intent.putExtra("imgDatas", JSON.toJSONString(bannerList.get(position)));
            startActivity(intent);
        }
    }

    private void onStoreSelected(String name, String id) {
        storeId = id;
        tvStoreName.setText(TextFormatUtils.getNames(name));
        // Only store info is reloaded for the new store.
        presenter.getStoreInfo(storeId);
    }

    private void openLocationPicker(Boolean granted) throws Exception {
        if (granted) {
            // The map page starts at the current coordinates, or empty values when none exist,
            // with the address text URL-encoded.
            String url = ApiUrls.wxHost + "/html5/root/common/page/h5-bmap/index.html?"
                    + "lat=" + (lat == null ? "" : lat) + "&lng=" + (lng == null ? "" : lng)
                    + "&address=" + Uri.encode(etAddress.getText().toString());
            startActivityForResult(new Intent(StoreSettingActivity.this,
                    CommonWebViewActivity.class).putExtra("type", "map").putExtra("url", url), 1000);
        } else
            PermissionUtils.startPermissionDialog(StoreSettingActivity.this, getString(R.string.permission_location_setting), null, android.Manifest.permission.ACCESS_FINE_LOCATION, 2);
    }

    /**
     * 外卖商品显示开关打开回调
     */
    @Override
    public void toggleToOn(SwitchButton view) {
        // The switch has already moved; confirming keeps it on, cancelling puts it back to
        // suspendSwitchOn.
        showTipDialog("提示", "打开开关后，门店添加的外卖商品将会在小程序端显示，顾客可自由下单购买", 4, -1, "");
    }

    /**
     * 外卖商品显示开关关闭回调
     */
    @Override
    public void toggleToOff(SwitchButton view) {
        showTipDialog("提示", "关闭开关后，门店添加的外卖商品将不会在小程序端显示", 5, -1, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData and stops a pending permission request.
        if (bannerReceiver != null)
            unregisterReceiver(bannerReceiver);
        if (permissionDisposable != null && !permissionDisposable.isDisposed())
            permissionDisposable.dispose();
    }

    //</editor-fold>
    //<editor-fold desc="Presenter提供数据">
    @Override
    public void getStoreInfoSucc(StoreSetting datas) {
        // Clears its own flag first so the dialog can close if banners have already loaded.
        storeInfoLoading = false;
        dismissLoading();
        // The cashier row becomes usable only once store info has arrived.
        layoutOptions.setEnabled(true);
        if (datas != null) {
            // Missing values fall back to defaults: sort 0, booking count 1, queue limit 2, score
            // ratio "0".
            serverSort = datas.getServerSort() == null ? 0 : datas.getServerSort();
            tvServerSort.setText(serverSort == 0 ? "手艺人优先" : "项目列表优先");
            StoreSetting.WeekendTime weekendTime = datas.getWeekendBizTime();//周末
            StoreSetting.WorkDayTime workDayTime = datas.getWorkDayBizTime();
            StoreSetting.StoreScore score = datas.getStoreScore();
            lat = datas.getLat();
            lng = datas.getLng();
            // 1 selects "business" and 2 selects "paused"; only a paused store loads the suspend
            // type and text.
            if (datas.getBizState() != null) {//1营业中、2暂停营业
                if (datas.getBizState() == 1) {
                    tvBusiness.setSelected(true);
                    tvSuspend.setSelected(false);
                } else if (datas.getBizState() == 2) {
                    tvSuspend.setSelected(true);
                    tvBusiness.setSelected(false);
                    suspendType = datas.getSuspendType() == null ? -1 : datas.getSuspendType();
                    suspendContent = datas.getSuspendContent();//暂停内容
                }
            }
            etAddress.setText(datas.getStoreAddress());
            if (weekendTime != null) {
                tvWeekendStart.setText(weekendTime.getStart());
                tvWeekendEnd.setText(weekendTime.getEnd());
            }
            if (workDayTime != null) {
                tvWorkStart.setText(workDayTime.getStart());
                tvWorkEnd.setText(workDayTime.getEnd());
            }
            bookTimes = datas.getBookTimesInAnHour() == null ? 1 : datas.getBookTimesInAnHour();
            tvBookTimes.setText(String.valueOf(bookTimes));
            limitNumber = datas.getLimitGetNumber() == null ? 2 : datas.getLimitGetNumber();
            tvLimitNumber.setText(String.valueOf(limitNumber));
            if (datas.getRepairAchRatio() != null)
                etRepairAchRatio.setText(String.valueOf(datas.getRepairAchRatio()));//重单比例
            if (score != null) {
                switchScore.setOpened((score.getIsScore() != null && score.getIsScore() == 1));
                switchClear.setOpened((score.getIsClear() != null && score.getIsClear() == 1));
                etScoreRatio.setText((score.getScoreRatio() == null ? "0" : String.valueOf(score.getScoreRatio())));
                layoutScoreRatio.setVisibility(score.getIsScore() != null && score.getIsScore() == 1 ? View.VISIBLE : View.GONE);
            }
            switchMember.setOpened((datas.getIsShowMember() != null && datas.getIsShowMember() == 1));
            //显示商品
            switchGoods.setOpened((datas.getIsShowGoods() != null && datas.getIsShowGoods() == 1));
            // Taken after setOpened so a cancelled dialog returns the switch to the loaded value.
            suspendSwitchOn = switchGoods.isOpened();
            etMemo.setText(datas.getStoreMemo());
            switchCashier.setOpened(datas.getIsFixCashier() == 1);
            storePictures = datas.getStorePictures();
            switchDye.setOpened(datas.getIsShowDye() == 1);
        }
    }

    //获取门店轮播图成功
    @Override
    public void getAvailableStoreBannersSucc(List<StoreTemplate> datas) {
        bannerLoading = false;
        dismissLoading();
        boolean hasSelected = false;
        // Clearing first makes each load replace the list instead of adding to it.
        if (TextFormatUtils.listIsNotEmpty(bannerList))
            bannerList.clear();
        // Selected banners go first, then the rest in server order, e.g. A(0), B(1), C(0), D(1)
        // becomes B, D, A, C.
        if (TextFormatUtils.listIsNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getSelected() == 1) {//已选中的轮播图排在前面
                    bannerList.add(datas.get(i));
                    hasSelected = true;
                }
            }
            if (hasSelected) {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getSelected() != 1)
                        bannerList.add(datas.get(i));
                }
            } else
                bannerList = datas;
        }
        storeImageAdapter.setNewData(bannerList);
    }

    //获取门店轮播图失败
    @Override
    public void getAvailableStoreBannersFail(String message) {
        bannerLoading = false;
        dismissLoading();
        ToastUtils.showToast(this, message, 2);
    }

    //暂停营业中订单数
    @Override
    public void inServiceOrdersSucc(List<CraftsmanQueue> datas, int type, String content) {
        // Non-empty orders open a confirm dialog that lists them; an empty list shows the type 1
        // tip, which carries the pause type and text through to onSuspendConfirm.
        progressDialog.dismiss();
        if (TextFormatUtils.listIsNotEmpty(datas)) {
            ConfirmServiceOrderDialog confimDialog = new ConfirmServiceOrderDialog(this);
            confimDialog.setOnConfimClickListener((widgetView, chooseId) ->
                    onServiceOrdersConfirmed(type, content, confimDialog, widgetView, chooseId)
            );
            confimDialog.show();
            confimDialog.setListDatas(datas);
        } else {
            showTipDialog("操作提醒", "切换为暂停营业状态时，用户将无法取号", 1, type, content);
        }
    }

    @Override
    public void inServiceOrdersFail(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "设置失败", 2);
    }

    @Override
    public void getCashierConditionCheck(int checkState, List<String> checkInfo) {
        progressDialog.dismiss();
        String tip = "切换成功，请提醒手艺人重新登录";
        // Returned messages are joined with newlines, the last newline removed, and the switch is
        // left as it was.
        if (TextFormatUtils.listIsNotEmpty(checkInfo)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : checkInfo) {
                stringBuilder.append(str).append("\n");
            }
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            tip = stringBuilder.toString();
        } else {
            // No messages means the change went through, so the switch takes the checked state and
            // the success tip is shown.
            switchCashier.toggleSwitch(checkState == 1);
        }
        new SweetAlertDialog(this, 0)
                .setContentText(tip)
                .setConfirmText("我知道了").show();
    }

    @Override
    public void getStoreInfoSuccFail(String message) {
        storeInfoLoading = false;
        dismissLoading();
        ToastUtils.showToast(this, message, 2);
    }

    //获取门店列表失败
    @Override
    public void getCommonStoreListFail(String message) {
        ToastUtils.showToast(this, message, 2);
    }

    //保存门店设置成功
    @Override
    public void saveStoreSettingSucc() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "保存成功", 1);
        // 延时关闭当前页面
        new Handler().postDelayed(this::finishPage, AppConfig.delayMillis);
    }

    private void finishPage() {
        finish();
    }

    //保存门店设置失败
    @Override
    public void saveStoreSettingFail(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
    }

    /**
     * 保存轮播图成功
     */
    @Override
    public void saveStoreBannerSucc(Object data) {
        // Allows the next upload, then reloads the banners; bannerLoading keeps the dialog open
        // until that load's callback.
        canUpload = true;
        ToastUtils.showToast(this, "设置成功", 1);
        bannerLoading = true;
        presenter.getAvailableStoreBanners(storeId);
    }

    /**
     * 保存轮播图失败
     */
    @Override
    public void saveStoreBannerFail(String message) {
        canUpload = true;
        progressDialog.dismiss();
        ToastUtils.showToast(this, "设置失败", 2);
    }

    /**
     * 轮播图上传
     */
    @Override
    public void uploadPhotoFileSucc(String data) {
        // Allows the next upload; the returned text is the picture value put into the new
        // template.
        canUpload = true;
        if (progressDialog != null)
            progressDialog.dismiss();
        // Wraps the uploaded picture in a new template for PreviewActivity as "imgDatas".
        StoreTemplate template = new StoreTemplate();
        template.setTemplPic(data);
        Intent intent = new Intent(StoreSettingActivity.this, PreviewActivity.class);
        intent.putExtra("imgDatas", JSON.toJSONString(template));
        startActivity(intent);
    }

    /**
     * 轮播图上传
     */
    @Override
    public void uploadPhotoFileFail(String message) {
        // Allows another upload after a failure.
        canUpload = true;
        if (progressDialog != null)
            progressDialog.dismiss();
        ToastUtils.showToast(this, "上传失败", 2);
    }
}
