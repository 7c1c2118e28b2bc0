/*
 * Camera screen for taking or picking customer hairstyle photos for an order, one photo per slot
 * in a thumbnail list. initData reads the order extras and wires the camera and buttons. It then
 * builds the slot list from default slots merged with saved photos passed in as JSON. A shutter
 * snapshot goes to a preview screen and a gallery pick goes through a square crop; either result
 * uploads to the selected slot, whose index in selectedIndex is shared by the click, upload and
 * result handlers. A successful upload sets dataChanged, so onDestroy then broadcasts a refresh to
 * other screens.
 */
package com.prilarex.xinmei.merchant.ui.order.view.hair.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.binding.CameraPreviewBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.ViewUtils;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.order.view.hair.adapter.TakeCustomerHairAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TakeCustomerHairActivity extends BaseActivity<CameraPreviewBinding>{

    private CameraView cameraView;
    private TakeCustomerHairAdapter hairAdapter;
    private String orderId;
    private String craftsmanId;//技师id
    /**
     * When non-null, uploads read the photo from this URI; when null they send photoBytes instead,
     * so the preview path clears it before uploading.
     */
    private Uri photoUri;
    private byte[] photoBytes;
    private String uid;
    private ImageView indicatorView;
    /**
     * Adapter position of the selected slot, starting at the first; thumbnail clicks, uploads and
     * activity results all act on it.
     */
    private int selectedIndex = 0;
    /**
     * Set only after a successful upload; onDestroy sends the refresh broadcasts only when it is
     * true.
     */
    private boolean dataChanged = false;
    private MerchantApi customerHairApi;
    private boolean hasNavigationBar;//是否存在底部虚拟按键

    /**
     * Asks the window manager service through reflection whether the device shows a navigation
     * bar; any failure along the way, such as a missing class or method, is caught and leaves the
     * result false.
     */
    @SuppressLint("PrivateApi")
    @SuppressWarnings("all")
    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"}) Class globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getServiceMethod = globalClass.getDeclaredMethod("getWindowManagerService");
            getServiceMethod.setAccessible(true);
            Object windowManagerService = getServiceMethod.invoke(null);
            Method hasNav = windowManagerService.getClass().getDeclaredMethod("hasNavigationBar");
            hasNav.setAccessible(true);
            hasNavigationBar = (boolean) hasNav.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Starts this screen with the order, customer and craftsman ids, the saved hairstyles as a
     * JSON array and the sort number of the slot to select first; setupHairList and initData read
     * these same extra keys.
     */
    public static void go(Context context, String orderId, String uid, String craftsmanId, String hairStyleData, int currentIndex){
        context.startActivity(new Intent(context, TakeCustomerHairActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("uid", uid)
                .putExtra("craftsmanId", craftsmanId)
                .putExtra("hairStyleData", hairStyleData)
                .putExtra("hairIndex", currentIndex));
    }

    /**
     * 打开大图浏览界面
     */
    private void openImagePager(){
        List<CustomerHairstylesBean> list = hairAdapter.getData();
        CustomerHairstylesBean bean = list.get(selectedIndex);
        // Nothing opens when the selected slot has no photo URL, and the pager receives only slots
        // that have one.
        if(TextUtils.isEmpty(bean.getUrl())) return;
        List<CustomerHairstylesBean> datas = new ArrayList<>();
        //过滤掉url为空的数据
        for(CustomerHairstylesBean data : list){
            if(!TextUtils.isEmpty(data.getUrl()))
                datas.add(data);
        }
        // Position of the selected slot among the filtered slots, matched by id and left at 0 if
        // nothing matches; e.g. with URLs on slots 1 and 3 and slot 3 selected, the filtered list
        // has two items and the pager opens at 1.
        int imageIndex = 0;
        //取当前选中的数据在过滤后的列表中的索引
        for(int i = 0; i < datas.size(); i++){
            CustomerHairstylesBean item = datas.get(i);
            if(item.getId().equals(bean.getId())){
                imageIndex = i;
                break;
            }
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        String listJson = JSON.toJSON(datas).toString();
        intent.putExtra("list_tag", listJson);
        intent.putExtra("image_index", imageIndex);
        intent.putExtra("type", 0);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    /**
     * 初始化发型列表
     */
    private void setupHairList(){
        String data = getIntent().getStringExtra("hairStyleData");
        //生成默认数据
        List<CustomerHairstylesBean> list = CustomerHairstylesBean.genDefaultData();
        if(!TextUtils.isEmpty(data)){
            List<CustomerHairstylesBean> preList = JSON.parseArray(data, CustomerHairstylesBean.class);
            if(TextFormatUtils.listIsNotEmpty(preList)){
                // Each default slot is replaced by a saved photo with the same sort number,
                // written at index sort - 1, so the default slot with sort n must sit at index n -
                // 1: a saved photo with sort 3 replaces the third slot.
                for(CustomerHairstylesBean slot : list){
                    int sort = slot.getSort();
                    for(CustomerHairstylesBean savedPhoto : preList){
                        if(sort == savedPhoto.getSort()){
                            list.set(sort - 1, savedPhoto);
                            break;
                        }
                    }
                }
            }
        }
        // Sort number of the slot to select, defaulting to 1. Slots before the match are
        // deselected and the loop stops at the match, so hairIndex 2 clears the first slot and
        // selects the second with selectedIndex 1; 0 or below, or no match, leaves selectedIndex
        // at 0.
        int currentIndex = getIntent().getIntExtra("hairIndex", 1);
        if(currentIndex > 0){
            //设定当前选中的发型
            for(int i = 0; i < list.size(); i++){
                CustomerHairstylesBean item = list.get(i);
                item.setSelected(false);
                if(item.getSort() == currentIndex){
                    item.setSelected(true);
                    selectedIndex = i;
                    break;
                }
            }
        }
        // Needs indicatorView, which initCameraView assigns, so initData must call initCameraView
        // first.
        updateIndicator(selectedIndex);
        hairAdapter = new TakeCustomerHairAdapter(list);
        hairAdapter.setOnItemClickListener(this::onHairItemClick);
        binding.thumbnailList.setAdapter(hairAdapter);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private StateListDrawable createSelectorDrawable(){
        // The pressed state is added before the empty state set because a StateListDrawable uses
        // the first entry that matches and the empty set matches every state; in the other order
        // the pressed image would never show.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.ic_camera_back_pressed));
        stateListDrawable.addState(new int[] {},
                getResources().getDrawable(R.drawable.ic_camera_back_normal));
        return stateListDrawable;
    }

    private void initCameraView(){
        cameraView = binding.cameraView;
        // Ties opening and closing the camera to this activity's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // The snapshot bytes are kept in the field for the upload and in preferences under
                // photoBytes, which onDestroy removes; the preview result comes back with request
                // code 100.
                photoBytes = result.getData();
                PreferenceUtils.put("photoBytes", photoBytes);
                startActivityForResult(new Intent(TakeCustomerHairActivity.this, CustomerHairPreviewActivity.class), 100);
            }
        });
        indicatorView = binding.switchButton;
        ImageView closeBtn = binding.closeButton;
        // With a navigation bar the screen goes full screen in onResume, so the close button is
        // padded down by the status bar height.
        if(hasNavigationBar){
            closeBtn.setPadding(0, ViewUtils.getStatusHeight(this), 0, 0);
        }
        closeBtn.setOnClickListener(this);
        closeBtn.setImageDrawable(createSelectorDrawable());
        binding.titleText.setOnClickListener(this);
        binding.flashButton.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
    }

    private void onHairItemClick(BaseQuickAdapter adapter, View view, int position){
        // A second tap within the fast double tap window opens the full-size pager for the
        // selected slot instead of changing the selection.
        if(CommonUtils.isButtonFastDoubleRefresh()){
            openImagePager();
            return;
        }
        List<CustomerHairstylesBean> list = hairAdapter.getData();
        CustomerHairstylesBean bean = list.get(position);
        // Tapping the already selected slot changes nothing.
        if(bean.isSelected()) return;
        updateIndicator(position);
        bean.setSelected(true);
        // The previous slot is read through selectedIndex before that field is overwritten, so
        // both the old and the new rows get redrawn.
        CustomerHairstylesBean lastBean = list.get(selectedIndex);
        lastBean.setSelected(false);
        hairAdapter.notifyItemChanged(selectedIndex);
        hairAdapter.notifyItemChanged(position);
        selectedIndex = position;
    }

    /**
     * 发送各页面的刷新广播
     */
    private void sendRefreshBroadcasts(){
        // Nothing is sent unless an upload succeeded during this visit.
        if(!dataChanged) return;
        sendBroadcast(new Intent("prilarex.xinmei.refresh.file.detail"));
        sendBroadcast(new Intent("prilarex.xinmei.refresh.order.hair")
                .putExtra("orderId", orderId).putExtra("uid", uid));
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears the URL of the slot whose id matches hairStyleId; a broadcast without that
            // extra, like the one this screen sends on exit, is ignored.
            String id = intent.getStringExtra("hairStyleId");
            if(!TextUtils.isEmpty(id)){
                List<CustomerHairstylesBean> list = hairAdapter.getData();
                for(int i = 0; i < list.size(); i++){
                    CustomerHairstylesBean bean = list.get(i);
                    if(bean.getId().equals(id)){
                        bean.setUrl("");
                        hairAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    };

    /**
     * 更新指示图标
     * @param index 索引
     */
    private void updateIndicator(int index){
        // Only positions 0 to 2 have an indicator image; any other position leaves the current
        // image unchanged.
        switch (index){
            case 0:
                indicatorView.setImageResource(R.drawable.indicator_1);
                break;
            case 1:
                indicatorView.setImageResource(R.drawable.indicator_2);
                break;
            case 2:
                indicatorView.setImageResource(R.drawable.indicator_3);
                break;
        }
    }

    /**
     * 上传头像
     * @param index 索引
     */
    private void uploadHairPhoto(int index){
        // The slot is flagged as uploading at once so the done button refuses to finish until the
        // request ends. Both callbacks write back to this same index and return early if the
        // activity is finishing or destroyed.
        CustomerHairstylesBean bean = hairAdapter.getData().get(index);
        bean.setUploading(true);
        String hairStyleId = bean.getId();
        hairAdapter.notifyItemChanged(index);
        JSONObject params = new JSONObject();
        params.put("storeId", PreferenceUtils.getString("storeId"));
        params.put("uid", uid);
        params.put("employeeId", craftsmanId);
        params.put("orderId", orderId);
        params.put("sort", bean.getSort());
        // hairStyleId is sent only when the slot already has an id, as a slot filled from saved
        // photos does.
        if(!TextUtils.isEmpty(hairStyleId))
            params.put("hairStyleId", hairStyleId);
        FileUploadRequest request;
        // A URI from the crop path is uploaded from its file; otherwise the bytes from the camera
        // snapshot are used.
        if(photoUri != null){
            request = new FileUploadRequest(photoUri, this);
        }else {
            request = new FileUploadRequest(photoBytes);
        }
        customerHairApi.addCusHairFile(params, request.getPart(), new HttpResultObserver<BaseModel<CustomerHairstylesBean>>() {

            @Override
            protected void onFailure(String errorMsg) {
                if(isFinishing() || isDestroyed()) return;
                ToastUtils.showToast(TakeCustomerHairActivity.this, errorMsg);
                //重置上传状态
                CustomerHairstylesBean slot = hairAdapter.getData().get(index);
                slot.setUploading(false);
                hairAdapter.notifyItemChanged(index);
            }

            @Override
            protected void onSuccess(BaseModel<CustomerHairstylesBean> model) {
                if(isFinishing() || isDestroyed()) return;
                dataChanged = true;
                // Copies the server's id, URL and other fields onto the existing slot object
                // instead of replacing it, so the slot keeps its sort and selection.
                CustomerHairstylesBean newBean = model.getResult();
                //更新图片到列表适配器中
                CustomerHairstylesBean slot = hairAdapter.getData().get(index);
                slot.setUploading(false);
                slot.setId(newBean.getId());
                slot.setEmployeeId(newBean.getEmployeeId());
                slot.setEmployeeNickname(newBean.getEmployeeNickname());
                slot.setCreateTime(newBean.getCreateTime());
                slot.setUrl(newBean.getUrl());
                slot.setOrderId(newBean.getOrderId());
                hairAdapter.notifyItemChanged(index);
            }
        });
    }

    @Override
    public void initData() {
        customerHairApi = new MerchantApi(ApiUrls.apiHost);
        orderId = getIntent().getStringExtra("orderId");
        uid = getIntent().getStringExtra("uid");
        craftsmanId = getIntent().getStringExtra("craftsmanId");
        registerReceiver(refreshReceiver, new IntentFilter("prilarex.xinmei.refresh.file.detail"));
        initCameraView();
        setupHairList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode != Activity.RESULT_OK) return;
        switch (requestCode){
            case 0: //裁剪返回
                // The crop writes into the photo file, so the URI falls back to that file when it
                // was not set before the upload.
                if(photoUri == null){
                    photoUri = Uri.fromFile(PhotoUtils.photoFile);
                }
                uploadHairPhoto(selectedIndex);
                break;
            case 2: //相册选取图片
                if (PhotoUtils.hasSdcard()) {
                    // The picked image is cropped square, 1:1 at 750 by 750 pixels, into the photo
                    // file, passing 0, the code the crop branch above handles.
                    photoUri = Uri.fromFile(PhotoUtils.photoFile);
                    String path = PhotoUtils.getPath(this, data.getData());
                    // Returns without cropping when the picked item has no resolvable file path.
                    if (path == null) return;
                    Uri tempUri = Uri.parse(path);
                    if (tempUri.getPath() == null) return;
                    Uri srcUri = PhotoUtils.getUriForFile(this, new File(tempUri.getPath()));
                    PhotoUtils.cropImageUri(this, srcUri, photoUri,
                            1, 1, 750, 750, 0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;
            case 100: //预览页返回
                // Clearing the URI makes the upload send the camera snapshot bytes.
                photoUri = null;
                uploadHairPhoto(selectedIndex);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(CommonUtils.isButtonFastDoubleClick()) return;
        // The close, done and shutter views are bound fields with other ids: each is matched on the view.
        int viewId = v == binding.closeButton ? R.id.close_button : v == binding.titleText ? R.id.title_text
                : v == binding.flashButton ? R.id.shutter_button : v.getId();
        if(viewId == R.id.close_button){ //关闭
            finish();
        }else if(viewId == R.id.title_text){ //完成
            // Finishing is refused while any slot is still uploading, and also when no slot has a
            // URL yet.
            boolean hasPhoto = false;
            List<CustomerHairstylesBean> list = hairAdapter.getData();
            for(CustomerHairstylesBean bean : list){
                if(bean.isUploading()){
                    ToastUtils.showToast(this, "图片正在上传中...");
                    return;
                }
                //检测是否至少拍摄了一张
                if(!hasPhoto && !TextUtils.isEmpty(bean.getUrl()))
                    hasPhoto = true;
            }
            if(!hasPhoto){
                ToastUtils.showToast(this, "请拍摄照片");
                return;
            }
            finish();
        }else if(viewId == R.id.hint_text){ //相册
            // Request code 2 brings the picked image back to the gallery branch of
            // onActivityResult.
            PhotoUtils.openPic(this, 2);
        }else if(viewId == R.id.shutter_button){ //拍摄
            // Captures a snapshot of the preview; the bytes arrive in onPictureTaken.
            cameraView.takePictureSnapshot();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否下方存在底部虚拟按键
        hasNavigationBar = deviceHasNavigationBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Devices with a navigation bar hide it and the status bar in sticky immersive mode,
        // reapplied on each resume; other devices get a transparent status bar instead.
        if(hasNavigationBar){
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }else {
            //沉浸式状态栏
            applyStatusBar(false, false, R.color.transparent);
        }
    }

    @Override
    protected void onDestroy() {
        // Refresh broadcasts are sent and the stored snapshot bytes removed before the receiver is
        // unregistered.
        sendRefreshBroadcasts();
        //移除暂存的照片数据
        PreferenceUtils.remove("photoBytes");
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

}
