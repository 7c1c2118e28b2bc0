/*
 * Loads one customer's profile from the merchant API by uid and an optional order id, then shows
 * the avatar, nickname, comment counts, hairstyle photos, a surname tag grid and five
 * single-choice info groups, and lets the user edit surname, remark and those groups before
 * sending them back. initData binds views, reads the intent extras, builds the photo grid, starts
 * the load and then sets up the tag and info lists. The load callback fills the views and resets
 * the five selection fields, which setInfo and saveCustomerInfo later read. New photos come from a
 * dialog that opens either TakeCustomerHairActivity or the gallery; a gallery pick is cropped, the
 * crop is uploaded and the profile is reloaded. A successful save posts a UserInfoEvent,
 * broadcasts the refresh action with type 1 and closes, and the receiver here reloads on that same
 * action.
 */
package com.prilarex.xinmei.merchant.ui.order.view.cusfile;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.ShopHomeBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.MyEditText;
import com.prilarex.xinmei.merchant.customview.MyGridLayoutManager;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.profile.UserInfoEvent;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.order.adapter.CustomerInfoAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.QueuePhotoAdapter;
import com.prilarex.xinmei.merchant.ui.order.adapter.TagSelectAdapter;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerFileBean;
import com.prilarex.xinmei.merchant.ui.order.model.CustomerProfile;
import com.prilarex.xinmei.merchant.ui.order.model.InfoGroup;
import com.prilarex.xinmei.merchant.ui.order.model.LabelsBean;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 顾客档案页面
 * Activity to view and manage customer profiles including hairstyle photos,
 * customer labels/tags, service history, comments, and customer info such as gender, age, hair length etc.
 */
public class CustomerFilesActivity extends BaseActivity<ShopHomeBinding> implements OnCusFileReasonClickListener {
    // Views
    AvatarView avatar;
    TextView nicknameText;
    TextView goodCommentText;
    TextView commonlyCommentText;
    TextView badCommentText;
    ImageView sexIcon;
    RecyclerView hairstyleList;
    RelativeLayout infoLayout;
    RelativeLayout tipLayout;
    TextView titleText;
    RecyclerView tagList;
    MyEditText nameEdit;
    RecyclerView infoList;
    /**
     * Despite the name, this is the top bar title view; initData relabels it so that it acts as
     * the save button.
     */
    TextView confirmButton;
    TextView serviceCountText;
    TextView historyEntry;
    EditText remarkEdit;
    TextView emptyHint;

    // Data
    private CustomerProfile customerDetail;

    /**
     * Read from the "uid" extra and sent as the customer id to the profile load, the photo upload,
     * the comment page and every screen opened from onClick.
     */
    private String customerUid;
    /**
     * May be null or empty when the screen is not opened for an order; the load and upload calls
     * send "0" in that case.
     */
    private String orderId;
    /**
     * Sent as "employeeId" in the upload and passed on to TakeCustomerHairActivity.
     */
    private String craftsmanId;
    /**
     * Set by clickListener to the id of the tapped photo; the upload sends it only when it is
     * non-empty, so uploads made after a photo tap carry that id.
     */
    private String hairStyleId;

    // Adapters
    private QueuePhotoAdapter hairstyleAdapter;
    private TagSelectAdapter tagAdapter;
    private CustomerInfoAdapter infoAdapter;

    // State flags
    private boolean canUpload = true;
    /**
     * Holds the surname to save. Tag taps, typing and the load callback's setText all update it,
     * and saveCustomerInfo sends it only when it is non-empty.
     */
    private String firstName = "";

    // Info group data
    private Integer sex;
    /**
     * Together with sex above, each holds the chosen code for one info group. buildInfoGroups
     * seeds them from the server and setInfo overwrites them; a null value makes saveCustomerInfo
     * leave that key out of the request.
     */
    private Integer ageRange;
    private Integer hairLength;
    private Integer dyeHistory;
    private Integer permHistory;
    /**
     * Parses to a single group whose five surname labels all start unselected; setupRecyclerViews
     * shows only the labels of this first group.
     */
    String defaultTagJson = "[{\"labels\": [{\"isSelected\": false,\"labelName\": \"李\"},{\"isSelected\": false,\"labelName\": \"王\"},{\"isSelected\": false,\"labelName\": \"张\"},{\"isSelected\": false,\"labelName\": \"刘\"},{\"isSelected\": false,\"labelName\": \"陈\"}],\"title\": \"顾客姓氏\"}]";
    List<CustomerFileBean> customerFiles;
    /**
     * Replaced on each successful load. setInfo matches an edited group against these titles.
     */
    List<InfoGroup> infoGroups;

    /**
     * Points at PhotoUtils.cropFile. It is set before each crop starts so that the crop-result
     * case can upload from it.
     */
    private Uri cropUri;
    private Uri cameraUri;
    /**
     * Kept so that onPhotoSourceSelected can dismiss the dialog that invoked it.
     */
    private JsonMenuDialog cameraDialog;

    /**
     * BroadcastReceiver to refresh this screen when relevant events are received
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same action string that finishActivity broadcasts, so a save here or on another
            // screen triggers a reload.
            if ("prilarex.xinmei.refresh.file.detail".equals(intent.getAction())) {
                // A missing extra reads as 0, so only type 1 shows the success toast; every
                // matching broadcast reloads.
                int refreshType = intent.getIntExtra("type", 0);
                if (refreshType == 1) {
                    ToastUtils.showToast(CustomerFilesActivity.this, getString(R.string.custom_modify_success_str), 1);
                }
                loadCustomerInfo();
            }
        }
    };


    // region Initialization

    private void bindViews() {
        // initData calls this first because the load callback, setupRecyclerViews and onClick all
        // use these fields.
        avatar = binding.customerRow.avatar;               // Avatar image
        nicknameText = binding.customerRow.textOne;       // Customer nickname + gender text
        goodCommentText = binding.goodCommentText;      // Number of good comments
        commonlyCommentText = binding.commonlyCommentText;   // Number of neutral comments
        badCommentText = binding.badCommentText;     // Number of bad comments
        sexIcon = binding.customerRow.image;              // Gender icon
        hairstyleList = binding.hairstylePanel.list;         // Hairstyle photos RecyclerView
        infoLayout = binding.hairstylePanel.container;
        AvatarView infoAvatar = binding.avatarInfo.avatar;
        TextView infoName = binding.avatarInfo.nameText;
        RatingBar infoRating = binding.avatarInfo.ratingBar;
        TextView infoValue = binding.avatarInfo.scoreText;
        TextView infoSubtitle = binding.avatarInfo.levelText;
        TextView infoExtra = binding.avatarInfo.addressText;
        TextView infoMark = binding.avatarInfo.tagText;
        TextView infoHint = binding.avatarInfo.phoneText;
        tipLayout = binding.tipLayout;
        titleText = binding.tagPanel.emptyText;            // Tag panel title
        tagList = binding.tagPanel.recycler;              // Tag RecyclerView
        nameEdit = binding.tagPanel.searchInput;              // Name input field
        infoList = binding.recyclerView;           // Customer info list
        confirmButton = binding.topBar.title;           // Confirm button in top bar
        serviceCountText = binding.customerRow.textTwo;      // Service count text
        historyEntry = binding.historyEntry;
        remarkEdit = binding.remarkEdit;              // Remark input field
        emptyHint = binding.hairstylePanel.emptyText;              // Empty hint text

        // Setting click listeners for various views
        binding.customerRow.textThree.setOnClickListener(this);
        binding.avatarInfo.timeText.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        binding.avatarInfo.infoLayout.setOnClickListener(this);
        binding.closeTipIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        serviceCountText.setOnClickListener(this);
        historyEntry.setOnClickListener(this);
        binding.badCommentPanel.setOnClickListener(this);
        binding.goodCommentPanel.setOnClickListener(this);
        binding.commonlyCommentPanel.setOnClickListener(this);
    }

    /**
     * initData runs this after loadCustomerInfo has been started; the load's success callback
     * writes into the infoAdapter created here.
     */
    private void setupRecyclerViews() {
        // Parse default tag JSON to model objects
        customerFiles = JSON.parseArray(defaultTagJson, CustomerFileBean.class);
        infoGroups = new ArrayList<>();
        List<String> lists = new ArrayList<>();

        // Setup tag list with grid layout and adapter
        tagList.setLayoutManager(new MyGridLayoutManager(this, 5));
        tagAdapter = new TagSelectAdapter(this, true, true);
        // The watcher keeps firstName in step with the field and clears the tag selection when the
        // field is emptied.
        nameEdit.addTextChangedListener(new NameTextWatcher());
        tagList.setAdapter(tagAdapter);
        // Only index 0 is shown, since the default JSON defines a single group.
        tagAdapter.setTagDatas(customerFiles.get(0).getLabels());
        tagAdapter.setOnItemClickListener((view, position, content) -> onTagSelected(view, position, content));

        // Setup info list with linear layout and adapter
        infoList.setLayoutManager(new MyLinearLayoutManager(this));
        // Rows come from item_doblue_core, one row per InfoGroup built by buildInfoGroups.
        infoAdapter = new CustomerInfoAdapter(R.layout.item_doblue_core);
        infoList.setAdapter(infoAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        // The tag panel's empty-text view is reused as the surname section title, and the search
        // input is shown as the surname field.
        titleText.setText("顾客姓氏");
        nameEdit.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        // Storage permission is requested up front because the photo flow reads and writes files.
        PermissionUtils.verifyStoragePermissions(this);
        initToolbar(this, getString(R.string.customer_file_title));

        // Missing extras come back as null. orderId is replaced by "0" where it is sent, but uid
        // and craftsmanId are passed on as they are.
        customerUid = getIntent().getStringExtra("uid");
        orderId = getIntent().getStringExtra("orderId");
        craftsmanId = getIntent().getStringExtra("craftsmanId");
        int roleType = PreferenceUtils.getInt("roleType");

        // Setup hairstyle list as GridLayout with fixed size
        hairstyleList.setVisibility(View.VISIBLE);
        hairstyleList.setHasFixedSize(true);
        hairstyleList.setLayoutManager(new MyGridLayoutManager(this, 3));
        hairstyleAdapter = new QueuePhotoAdapter(this, orderId,this);
        hairstyleList.setAdapter(hairstyleAdapter);

        // The request starts before the tag and info lists are built. Its success callback fills
        // both the photo adapter and infoAdapter.
        loadCustomerInfo();
        setupRecyclerViews();

        // Register broadcast receiver for refresh events
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.refresh.file.detail");
        registerReceiver(refreshReceiver, intentFilter);
    }
    // endregion

    // region Event Handlers

    /**
     * Handle tag clicks in tag list
     */
    private void onTagSelected(View view, int position, String content) {
        // Setting the text also fires NameTextWatcher, which stores the same value; the cursor
        // moves to the end, e.g. position 1 after tapping "王".
        nameEdit.setText(content);
        nameEdit.setSelection(content.length());
        firstName = content;
    }

    // endregion

    // region Data Loading and Processing

    /**
     * Load customer info from API and update UI accordingly
     */
    private void loadCustomerInfo() {
        // Dismissed in either callback, unless the activity is already finishing or destroyed.
        progressDialog.show();
        // An empty orderId is sent as "0", the same placeholder the upload uses.
        new MerchantApi(ApiUrls.API_HOST).getUserInfoDetails(
                customerUid,
                TextUtils.isEmpty(orderId) ? "0" : orderId,
                new HttpResultObserver<BaseModel<CustomerProfile>>() {
                    @Override
                    protected void onFailure(String errMsg) {
                        // Each callback returns early once the activity is finishing or destroyed,
                        // so no views are touched after teardown.
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        ToastUtils.showToast(CustomerFilesActivity.this, errMsg, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<CustomerProfile> response) {
                        if (isFinishing() || isDestroyed()) return;
                        progressDialog.dismiss();
                        // Kept for buildInfoGroups and for the firstName and sex extras that
                        // onClick passes to the edit screen.
                        customerDetail = response.getResult();

                        // Set avatar
                        avatar.setAvatarUrl(customerDetail.getHeadImgUrl());

                        // Set nickname text and gender
                        String nickname = customerDetail.getNickname();
                        nicknameText.setText(TextUtils.isEmpty(nickname) ? "--" : nickname);
                        Integer sex = customerDetail.getSex();
                        // A null sex counts as 0: no sex suffix on the title and the male icon.
                        if (sex == null) sex = 0;
                        StringBuilder nicknameStr = new StringBuilder(
                                TextUtils.isEmpty(customerDetail.getFirstName()) ? "" : customerDetail.getFirstName());
                        // With sex above 0 and a non-empty first name, title_user_str is filled
                        // with the nickname shortened by userNameReplace(…, 9) and the first name
                        // followed by getCusSex's text; otherwise only the shortened nickname is
                        // shown. For example, sex 2 with first name "王" takes the first branch.
                        nicknameText.setText(sex > 0 && !TextUtils.isEmpty(nicknameStr) ?
                                getString(R.string.title_user_str,
                                        TextFormatUtils.userNameReplace(customerDetail.getNickname(), 9),
                                        nicknameStr.append(TextFormatUtils.getCusSex(customerDetail.getSex()))) :
                                TextFormatUtils.userNameReplace(customerDetail.getNickname(), 9));

                        // Set gender icon
                        sexIcon.setImageResource(sex == 2 ? R.mipmap.female_icon : R.mipmap.male_icon);

                        // Set name, service count, and comments
                        nameEdit.setText(TextUtils.isEmpty(customerDetail.getFirstName()) ? "" : customerDetail.getFirstName());
                        // MessageFormat groups digits, so 12 gives "服务记录(12次)" and 1234 gives
                        // "服务记录(1,234次)"; a null count shows 0.
                        serviceCountText.setText(MessageFormat.format("服务记录({0}次)",
                                customerDetail.getOrderCount() == null ? 0 : customerDetail.getOrderCount()));
                        // Null comment counts show as 0 in all three counters.
                        goodCommentText.setText(String.valueOf(
                                customerDetail.getGoodComment() == null ? 0 : customerDetail.getGoodComment()));
                        commonlyCommentText.setText(String.valueOf(
                                customerDetail.getCommonlyComment() == null ? 0 : customerDetail.getCommonlyComment()));
                        badCommentText.setText(String.valueOf(
                                customerDetail.getBadComment() == null ? 0 : customerDetail.getBadComment()));

                        // Set remark text
                        remarkEdit.setText(!TextUtils.isEmpty(customerDetail.getRemark()) ? customerDetail.getRemark() : "");

                        // Hairstyle photos
                        List<CustomerHairstylesBean> hairstyles = customerDetail.getList();
                        // With photos the grid is shown and the empty hint hidden; with a null or
                        // empty list it is the other way round.
                        if (TextFormatUtils.listIsNotEmpty(hairstyles)) {
                            hairstyleList.setVisibility(View.VISIBLE);
                            hairstyleAdapter.setQueueDetailIcon(hairstyles);
                            emptyHint.setVisibility(View.GONE);
                        } else {
                            hairstyleList.setVisibility(View.GONE);
                            emptyHint.setVisibility(View.VISIBLE);
                        }

                        // Build customer info groups and set adapter data
                        infoGroups = buildInfoGroups();
                        infoAdapter.setNewData(infoGroups);
                    }
                });
    }

    /**
     * Build info groups data for customer info list
     */
    private List<InfoGroup> buildInfoGroups() {
        // Guards against building groups before a profile has arrived.
        if (customerDetail == null) return null;
        List<InfoGroup> groups = new ArrayList<>();

        // 性别
        sex = customerDetail.getSex();
        InfoGroup sexGroup = new InfoGroup();
        List<LabelsBean> sexLabel = new ArrayList<>();
        sexLabel.add(createLabel("男", sex != null && sex == 1));
        sexLabel.add(createLabel("女", sex != null && sex == 2));
        sexGroup.setTitle("性别");
        sexGroup.setInfoData(sexLabel);
        groups.add(sexGroup);

        // 年龄
        ageRange = customerDetail.getAgeRange();
        InfoGroup ageGroup = new InfoGroup();
        List<LabelsBean> ageLabel = new ArrayList<>();
        ageLabel.add(createLabel("17岁以下", ageRange != null && ageRange == 0));
        ageLabel.add(createLabel("18-25岁", ageRange != null && ageRange == 1));
        ageLabel.add(createLabel("26-35岁", ageRange != null && ageRange == 2));
        ageLabel.add(createLabel("36-50岁", ageRange != null && ageRange == 3));
        ageLabel.add(createLabel("50岁以上", ageRange != null && ageRange == 4));
        ageGroup.setTitle("年龄");
        ageGroup.setInfoData(ageLabel);
        groups.add(ageGroup);

        // 发长
        hairLength = customerDetail.getHairLength();
        InfoGroup hairGroup = new InfoGroup();
        List<LabelsBean> hairLabel = new ArrayList<>();
        hairLabel.add(createLabel("长", hairLength != null && hairLength == 0));
        hairLabel.add(createLabel("中", hairLength != null && hairLength == 1));
        hairLabel.add(createLabel("短", hairLength != null && hairLength == 2));
        hairGroup.setTitle("发长");
        hairGroup.setInfoData(hairLabel);
        groups.add(hairGroup);

        // 有无染发历史
        dyeHistory = customerDetail.getHasDyeHairHistory();
        InfoGroup dyeGroup = new InfoGroup();
        List<LabelsBean> dyeLabel = new ArrayList<>();
        dyeLabel.add(createLabel("有", dyeHistory != null && dyeHistory == 1));
        dyeLabel.add(createLabel("无", dyeHistory != null && dyeHistory == 0));
        dyeGroup.setTitle("有无染发历史");
        dyeGroup.setInfoData(dyeLabel);
        groups.add(dyeGroup);

        // 有无烫发历史
        permHistory = customerDetail.getHasPermHistory();
        InfoGroup permGroup = new InfoGroup();
        List<LabelsBean> permLabel = new ArrayList<>();
        permLabel.add(createLabel("有", permHistory != null && permHistory == 1));
        permLabel.add(createLabel("无", permHistory != null && permHistory == 0));
        permGroup.setTitle("有无烫发历史");
        permGroup.setInfoData(permLabel);
        groups.add(permGroup);

        return groups;
    }

    private LabelsBean createLabel(String name, boolean selected) {
        LabelsBean label = new LabelsBean();
        label.setSelected(selected);
        label.setLabelName(name);
        return label;
    }

    /**
     * Open comment page in webview with different comment type filter
     */
    private void openCommentPage(int type) {
        // The type comes from onClick (2 good, 1 neutral, 0 bad) and the current timestamp is
        // appended. Type 2 yields "&type=2&uid=<uid>&timestemp=<now>" after the "#/list?"
        // fragment.
        String params = "&type=" + type + "&uid=" + customerUid + "&timestemp=" + DateTimeUtils.getCurrTimeStemp();
        // CommonWebViewActivity receives the page type "saas_comment" together with the full H5
        // URL.
        startActivity(new Intent(this, CommonWebViewActivity.class)
                .putExtra("type", "saas_comment")
                .putExtra("url", ApiUrls.H5_HOST + "/html5/root/common/page/saas_comment/index.html#/list?" + params));
    }
    // endregion

    // region Hair Photo Upload

    /**
     * Upload selected hair photo to server
     */
    private void uploadHairPhoto(Uri uri) {
        // While this is false, onActivityResult's crop case does not start another upload; both
        // callbacks set it back to true unless the activity is finishing.
        canUpload = false;
        if (progressDialog != null) {
            progressDialog.show();
            progressDialog.setDialogText(getString(R.string.loading_str));
        }
        JSONObject params = new JSONObject();
        // The store id comes from preferences and the employee id from craftsmanId. hairStyleId is
        // added only after a photo has been tapped.
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("uid", customerUid);
        params.put("employeeId", craftsmanId);
        params.put("orderId", TextUtils.isEmpty(orderId) ? "0" : orderId);
        if (!TextUtils.isEmpty(hairStyleId)) {
            params.put("hairStyleId", hairStyleId);
        }
        // FileUploadRequest turns the cropped image Uri into the multipart part sent with the JSON
        // parameters.
        FileUploadRequest uploadRequest = new FileUploadRequest(uri, this);
        new MerchantApi(ApiUrls.API_HOST).addCusHairFile(params, uploadRequest.getPart(),
                new HttpResultObserver<BaseModel<CustomerHairstylesBean>>() {
                    @Override
                    protected void onFailure(String errMsg) {
                        if (isFinishing() || isDestroyed()) return;
                        canUpload = true;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast(CustomerFilesActivity.this, errMsg, 2);
                    }

                    @Override
                    protected void onSuccess(BaseModel<CustomerHairstylesBean> response) {
                        if (isFinishing() || isDestroyed()) return;
                        canUpload = true;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        CustomerHairstylesBean result = response.getResult();
                        // A non-null result reloads the whole profile, which refreshes the photo
                        // grid; a null result only closes the dialog.
                        if (result != null) loadCustomerInfo();
                    }
                });
    }
    // endregion

    // region Interface Implementations


    /**
     * Open hair photo detail page for editing or viewing
     */
    @Override
    public void clickListener(String id, int position) {
        // Stored so that later uploads are tied to the tapped photo.
        hairStyleId = id;
        List<CustomerHairstylesBean> hairstyles = hairstyleAdapter.hairstyles;
        // TakeCustomerHairActivity gets the current photo list as a JSON string (empty when there
        // is none) and the tapped photo's sort value.
        TakeCustomerHairActivity.go(this, orderId, customerUid, craftsmanId,
                TextFormatUtils.listIsNotEmpty(hairstyles) ? JSON.toJSONString(hairstyles) : "",
                hairstyles.get(position).getSort());
    }
    // endregion

    // region Activity Lifecycle Methods

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Crop result. cropUri falls back to cropFile if it was never set, and the upload
            // starts only when none is in flight.
            case 0:
                if (cropUri == null) cropUri = Uri.fromFile(PhotoUtils.cropFile);
                if (canUpload) uploadHairPhoto(cropUri);
                break;

            // Camera capture. cropUri is pointed at cropFile before cropping so that the
            // crop-result case can find the output, and cameraUri is created from cameraFile only
            // once.
            case 1:
                cropUri = Uri.fromFile(PhotoUtils.cropFile);
                if (cameraUri == null) {
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                }
                PhotoUtils.cropImageUri(this, cameraUri, cropUri,
                        10, 11, 750, 840,
                        0);
                break;

            // Gallery pick, started by openPic(this, 2). The picked path is turned into a File and
            // then into a Uri via getUriForFile before cropping; a null path or path component
            // stops silently.
            case 2:
                if (PhotoUtils.hasSdcard()) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null) break;
                    Uri rawUri = Uri.parse(path);
                    if (rawUri.getPath() == null) break;
                    File rawFile = new File(rawUri.getPath());
                    PhotoUtils.cropImageUri(this, PhotoUtils.getUriForFile(this, rawFile), cropUri,
                            10, 11, 750, 840,
                            0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;

            // Remark text from CustomerRemarkActivity, started with request code 10, is appended
            // without a separator: "短发" plus "自然" gives "短发自然".
            case 10:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("remark"))) {
                    String currentRemark = remarkEdit.getText().toString();
                    remarkEdit.setText(currentRemark + data.getStringExtra("remark"));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeated taps are dropped; every target intent carries the customer uid.
        if (CommonUtils.isButtonFastDoubleClick()) return;
        Intent intent = new Intent().putExtra("uid", customerUid);
        // The clicked views are the bound fields of bindViews, so the click is matched on the view.
        if (v == binding.customerRow.textThree) {
            if (customerDetail != null) {
                intent.putExtra("firstName", customerDetail.getFirstName());
                intent.putExtra("sex", customerDetail.getSex());
            }
            intent.setClass(this, FileEditCustomerActivity.class);
            startActivity(intent);
        } else if (v == historyEntry) {
            intent.setClass(this, ReferencePhotoHistoryActivity.class);
            startActivity(intent);
        } else if (v == serviceCountText) {
            intent.setClass(this, CusHisServiceActivity.class);
            startActivity(intent);
        } else if (v == binding.closeTipIcon) {
            tipLayout.setVisibility(View.GONE);
        } else if (v == binding.avatarInfo.timeText) {
            // Started for a result so that the returned remark lands in onActivityResult case 10.
            intent.setClass(this, CustomerRemarkActivity.class);
            startActivityForResult(intent, 10);
        } else if (v == confirmButton) {
            saveCustomerInfo();
        } else if (v == binding.goodCommentPanel) {
            // The comment type filters are 2 for good, 1 for neutral and 0 for bad.
            openCommentPage(2);
        } else if (v == binding.commonlyCommentPanel) {
            openCommentPage(1);
        } else if (v == binding.badCommentPanel) {
            openCommentPage(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    // endregion

    // region Info List Item Click Handling

    public void setInfo(com.prilarex.xinmei.merchant.ui.order.model.InfoGroup bean, int pos) {
        // Finds the group whose title equals the edited group's and stores the tapped index as a
        // code. For example, "性别" at pos 1 gives sex 2, "年龄" at pos 3 gives ageRange 3, and
        // "有无染发历史" at pos 0 gives dyeHistory 1. Only the fields change; saveCustomerInfo sends
        // them later.
        if (TextFormatUtils.listIsNotEmpty(infoGroups)) {
            for (int i = 0; i < infoGroups.size(); i++) {
                if (bean.getTitle().equals(infoGroups.get(i).getTitle())) {
                    switch (bean.getTitle()) {
                        case "性别":
                            sex = pos + 1; // 1 男 2 女
                            break;
                        case "年龄":
                            ageRange = pos; // 0-4
                            break;
                        case "发长":
                            hairLength = pos; // 0 长 1 中 2 短
                            break;
                        case "有无染发历史":
                            dyeHistory = pos == 0 ? 1 : 0; // 1 有 0 无
                            break;
                        case "有无烫发历史":
                            permHistory = pos == 0 ? 1 : 0; // 1 有 0 无
                            break;
                    }
                }
            }
        }
    }
    // endregion

    // region Name Input TextWatcher

    /**
     * TextWatcher for name input field to update tag selection and stored name
     */
    private class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No operation needed
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // No operation needed
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clear tag selection if name input is empty
            if (tagAdapter != null && s.length() == 0) {
                tagAdapter.clearSelect();
            }
            // Update stored first name with latest input
            if (s != null) firstName = s.toString();
        }
    }
    // endregion

    // region Save Customer Info

    /**
     * Save all customer info changes including name, gender, remark, and info list
     */
    private void saveCustomerInfo() {
        // The id comes from the uid extra and the remark is always sent, even when empty. The
        // other fields go only when set: with an empty firstName and null sex, neither key is
        // sent.
        progressDialog.show();
        String remark = remarkEdit.getText().toString();
        JSONObject params = new JSONObject();
        params.put("id", getIntent().getStringExtra("uid"));
        params.put("remark", TextUtils.isEmpty(remark) ? "" : remark);
        if (!TextUtils.isEmpty(firstName)) params.put("firstName", firstName);
        if (sex != null) params.put("sex", sex);
        if (ageRange != null) params.put("ageRange", ageRange);
        if (hairLength != null) params.put("hairLength", hairLength);

        if (dyeHistory != null) params.put("hasDyeHairHistory", dyeHistory);
        if (permHistory != null) params.put("hasPermHistory", permHistory);
        new MerchantApi(ApiUrls.API_HOST).modifyCusFile(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errMsg) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                ToastUtils.showToast(CustomerFilesActivity.this, errMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<Object> response) {
                if (isFinishing() || isDestroyed()) return;
                progressDialog.dismiss();
                // Waits 500 ms after success before finishActivity posts the update events and
                // closes.
                new Handler().postDelayed(() -> finishActivity(), 500);
            }
        });
    }

    // endregion

    public void showCameraDialog(){
        // Menu entries come from R.array.take_photo_mode2; the chosen index goes to
        // onPhotoSourceSelected.
        cameraDialog = new JsonMenuDialog(this,
                CommonUtils.getTakePhotoArray(this, R.array.take_photo_mode2), 0,
                index -> onPhotoSourceSelected(index));
        cameraDialog.showDialog();
    }

    /**
     * 拍照回调
     * @param mode 0 拍照 1 选择相册
     */
    private void onPhotoSourceSelected(int mode) {
        // Mode 0 opens the capture screen with an empty list and sort 1 when storage is present; a
        // SecurityException opens the CAMERA permission dialog instead. Mode 1 opens the gallery
        // with request code 2, which onActivityResult case 2 handles.
        switch (mode) {
            case 0:
                if (cameraDialog != null) cameraDialog.dismiss();
                try {
                    if(PhotoUtils.hasSdcard()) {
                        TakeCustomerHairActivity.go(CustomerFilesActivity.this,orderId,customerUid,craftsmanId,"",1);
                    } else {
                        ToastUtils.showToast(this,"未检测到SD卡",3);
                    }
                } catch (SecurityException e) {
                    PermissionUtils.startPermissionDialog(CustomerFilesActivity.this,getString(R.string.audio_permission_str), null, Manifest.permission.CAMERA, 2);
                }
                break;
            case 1:
                if (cameraDialog != null) cameraDialog.dismiss();
                PhotoUtils.openPic(this, 2);
                break;
        }
    }

    /**
     * Posts the saved sex, uid and firstName on EventBus, then broadcasts the refresh action with
     * type 1, which receivers such as this screen's use to show the success toast and reload.
     */
    public void finishActivity() {
        UserInfoEvent userInfoEvent = new UserInfoEvent();
        userInfoEvent.setSex(sex);
        userInfoEvent.setUid(getIntent().getStringExtra("uid"));
        userInfoEvent.setFirstName(firstName);
        EventBus.getDefault().post(userInfoEvent);
        Intent intent = new Intent("prilarex.xinmei.refresh.file.detail");
        intent.putExtra("type", 1);
        sendBroadcast(intent);
        finish();
    }
}
