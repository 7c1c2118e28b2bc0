/*
 * Screen for adding or editing a delivery goods item: the user picks a category, enters a name,
 * cost and sell price, attaches up to six main images and up to six detail images, and saves. Each
 * image comes from the camera or gallery, is size-checked and cropped in a chain of activity
 * results, is uploaded, and the returned URL is written into mainImages or detailImages. Each
 * image list keeps a trailing empty string as the add-photo slot, and this slot is dropped only
 * once six images are present. In edit mode the existing item is loaded first and fills the form,
 * and saving posts all the fields together and then broadcasts a refresh.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.DetailFormBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.SwitchButton;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.adapter.GoodsMapAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.AllCategoryModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.GoodsItemModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateDeliveryGoodsActivity extends BaseActivity<DetailFormBinding> {
    /**
     * 0 means add and 1 means edit. Only 1 together with a non-empty "id" extra loads an existing
     * item and sends "id" on save.
     */
    private int editFlag = 0;
    /**
     * Records which list the next upload belongs to: 1 is main and 2 is detail. This differs from
     * the 0/1 imageType used by the dialog and the validation code.
     */
    private int pendingPhotoType = 0;
    TextView storeText;
    TextView categoryText;
    EditText nameEdit;
    EditText costPriceEdit;
    EditText sellPriceEdit;
    TextView saveButton;
    RecyclerView mainImageList;
    RecyclerView detailImageList;
    SwitchButton achieveSwitch;
    /**
     * Set from the switch only at save time and sent as 1 or 0.
     */
    private int isAchieve;
    /**
     * URI of the camera output file. It is also used as the crop source after a camera shot.
     */
    private Uri cameraUri;
    /**
     * URI of PhotoUtils.cropFile, where the crop writes its result and from which the upload
     * reads.
     */
    private Uri cropUri;
    private JsonMenuDialog pickDialog;
    private String storeId;
    private String goodsId;
    private String categoryId;
    private GoodsMapAdapter mainImageAdapter;
    private GoodsMapAdapter detailImageAdapter;
    /**
     * Uploaded image URLs in display order, plus a trailing "" add slot while fewer than six
     * images exist. The same list object is handed to the adapter and to its drag callback, so
     * swaps made while dragging change the save order.
     */
    private List<String> mainImages;
    private List<String> detailImages;
    private GoodsItemModel goodsDetail;
    /**
     * Limits the drag hint to one toast per screen instance.
     */
    private boolean dragHintShown;

    @Override
    public void initData() {
        super.initData();
        bindViews();
        // Reads "flag" and maps -1 to 0, so a missing flag or -1 both mean add mode. For example,
        // flag 1 gives edit mode and 0 gives add.
        editFlag = getIntent().getIntExtra("flag", 0) != -1 ? getIntent().getIntExtra("flag", 0) : 0;
        storeId = getIntent().getStringExtra("storeId") != null ? getIntent().getStringExtra("storeId") : "";
        String storeName = TextUtils.isEmpty(getIntent().getStringExtra("storeName")) ? "" : getIntent().getStringExtra("storeName");
        // Registered before any network call so that a category picked later always reaches the
        // receiver. onDestroy unregisters it.
        registerCategoryReceiver();
        initImageLists();
        // The detail request is asynchronous. fillGoodsData later overwrites the empty lists that
        // initImageLists set up just above, so those lists must exist before this call.
        if (editFlag == 1 && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            goodsId = getIntent().getStringExtra("id");
            loadGoodsDetail();
        }
        initToolbar(this, editFlag == 0 ? "添加外卖商品" : "编辑外卖商品");
        saveButton.setText("保存");
        storeText.setText(MessageFormat.format("当前门店：{0}", storeName));
        // Both price fields share the same input filter, passed a limit of 1.0E7 and a second
        // argument of 1.
        costPriceEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1.0E7f, 1, this, false));
        sellPriceEdit.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(1.0E7f, 1, this, false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode==" + requestCode);
        // A cancelled camera, gallery or crop ends the chain here and changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10:
            case 20:
                if (PhotoUtils.cropFile != null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    // Rebuilds the camera URI from PhotoUtils.cameraFile when the field is null,
                    // so the crop still has a source.
                    if (cameraUri == null) {
                        cameraUri = PhotoUtils.getUriForFile(this,PhotoUtils.cameraFile);
                    }
                    if (requestCode==10) {
                        // The main crop asks for 630x630 output and the detail crop for 570x760.
                        // The trailing 30 and 40 match the crop cases handled below.
                        PhotoUtils.cropImageUri(this, cameraUri, cropUri, 63, 62,
                                630, 630, 30);
                    } else {
                        PhotoUtils.cropImageUri(this, cameraUri, cropUri, 57, 76,
                                570, 760, 40);
                    }
                } else {
                    ToastUtils.showToast(this, "相片获取失败，请重新拍照！", 3);
                }
                break;
            case 30:
            case 40:
                // Falls back to the shared crop file when cropUri was not set in this instance.
                if (cropUri == null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                }
                // validatePicture returns true when the image is too small, so true stops the
                // upload. Request 30 checks main-image size and 40 checks detail-image size.
                if (validatePicture(requestCode == 30 ? 0 : 1, cropUri, "裁剪图片尺寸过小，请重新裁剪上传")) return;
                uploadPicture(cropUri);
                break;
            case 50:
            case 60:
                if (PhotoUtils.hasSdcard()) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    // Converts the gallery content URI to a file path. A null path ends the flow
                    // silently with no toast.
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null) return;
                    Uri originalUri = Uri.parse(path);
                    // Checks the original picture before cropping, so an image that is too small
                    // is rejected before the crop screen opens.
                    if (validatePicture(requestCode == 50 ? 0 : 1, originalUri, "选择图片尺寸过小，请重新选择")) return;
                    // Wraps the picked file through PhotoUtils.getUriForFile before handing it to
                    // the crop.
                    Uri imageUri = PhotoUtils.getUriForFile(this, new File(originalUri.getPath()));
                    if (requestCode == 50) {
                        PhotoUtils.cropImageUri(this, imageUri, cropUri, 63, 62,
                                630, 630, 30);
                    } else {
                        PhotoUtils.cropImageUri(this, imageUri, cropUri, 57, 76,
                                570, 760, 40);
                    }
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores rapid repeat taps so that a double tap cannot start two selections or two saves.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.ll_select_item) {
            // The chosen category does not come back as an activity result. It arrives through
            // categoryReceiver as a broadcast.
            Intent intent = new Intent(this, SelectTypeActivity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("categoryId", categoryId);
            startActivity(intent);
        } else if (viewId == R.id.save_tv) {
            saveGoods();
        }
    }

    private void bindViews() {
        storeText = binding.storeText;
        categoryText = binding.categoryText;
        nameEdit = binding.nameEdit;
        costPriceEdit = binding.costPriceEdit;
        sellPriceEdit = binding.sellPriceEdit;
        // The save action is the toolbar's text view, not a button in the form.
        saveButton = binding.toolbarBinding.saveText;
        mainImageList = binding.mainImageList;
        detailImageList = binding.detailImageList;
        achieveSwitch = binding.achieveSwitch;
        binding.categoryRow.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Each list starts as [""], which shows only the add slot. Main and detail lists are set up
     * the same way but use separate adapters, separate drag helpers and separate click handlers.
     */
    private void initImageLists() {
        mainImages = new ArrayList<>();
        mainImages.add("");
        detailImages = new ArrayList<>();
        detailImages.add("");
        mainImageList.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mainImageAdapter = new GoodsMapAdapter(R.layout.item_upload_photo_view, true);
        mainImageList.setAdapter(mainImageAdapter);
        mainImageAdapter.setNewData(mainImages);
        // Attaches long-press horizontal dragging that reorders both the adapter and mainImages.
        new ItemTouchHelper(createDragCallback(mainImageAdapter, mainImages)).attachToRecyclerView(mainImageList);
        mainImageAdapter.setOnItemChildClickListener((adapter, view, position) -> onMainImageChildClick(adapter, view, position));

        detailImageList.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailImageAdapter = new GoodsMapAdapter(R.layout.item_upload_photo_view, false);
        detailImageList.setAdapter(detailImageAdapter);
        detailImageAdapter.setNewData(detailImages);
        new ItemTouchHelper(createDragCallback(detailImageAdapter, detailImages)).attachToRecyclerView(detailImageList);
        detailImageAdapter.setOnItemChildClickListener((adapter, view, position) -> onDetailImageChildClick(adapter, view, position));
    }

    private void registerCategoryReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("prilarex.xinmei.update.selecttype");
        registerReceiver(categoryReceiver, intentFilter);
    }

    /**
     * imageType 0 is main and 1 is detail. photoOption 0 opens the camera with request 10 or 20,
     * and 1 opens the gallery with request 50 or 60. Other options do nothing.
     */
    private void onPhotoOptionSelected(int imageType, int photoOption) {
        if (photoOption == 0) {
            if (pickDialog != null) {
                pickDialog.dismiss();
            }
            try {
                if (PhotoUtils.hasSdcard()) {
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                    int requestCode = imageType == 0 ? 10 : 20;
                    PhotoUtils.takePicture(this, cameraUri, requestCode);
                } else {
                    ToastUtils.showToast(this, "未检测到SD卡", 3);
                }
            } catch (SecurityException exception) {
                PermissionUtils.startPermissionDialog(this, getString(R.string.permission_camera), null, Manifest.permission.CAMERA, 2);
            }
        } else if (photoOption == 1) {
            if (pickDialog != null) {
                pickDialog.dismiss();
            }
            int requestCode = imageType == 0 ? 50 : 60;
            PhotoUtils.openPic(this, requestCode);
        }
    }

    /**
     * The intro view previews all current main images, the add view starts a pick for the main
     * list, and the delete view removes the tapped entry.
     */
    private void onMainImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_intro) {
            previewImages(mainImages);
        } else if (view.getId() == R.id.iv_add_map) {
            // Must be set before the dialog opens, because the upload callback reads it to decide
            // which list receives the URL.
            pendingPhotoType = 1;
            showPhotoDialog(0);
        } else if (view.getId() == R.id.iv_del_map) {
            removeImage(0, mainImages, position);
        }
    }

    private void onDetailImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_intro) {
            previewImages(detailImages);
        } else if (view.getId() == R.id.iv_add_map) {
            pendingPhotoType = 2;
            showPhotoDialog(1);
        } else if (view.getId() == R.id.iv_del_map) {
            removeImage(1, detailImages, position);
        }
    }

    /**
     * Reads the selected category as JSON from the "data" extra. An empty extra or a parse that
     * yields null leaves the current category unchanged.
     */
    private final BroadcastReceiver categoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("prilarex.xinmei.update.selecttype".equals(intent.getAction())) {
                if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
                    AllCategoryModel category = JSON.parseObject(intent.getStringExtra("data"), AllCategoryModel.class);
                    if (category != null) {
                        categoryId = category.getCategoryId();
                        categoryText.setText(category.getCategoryName());
                    }
                }
            }
        }
    };

    private void showPhotoDialog(int imageType) {
        // Builds the option list from the R.array.customer_take_photo_array resource. The tapped
        // option's index is passed on together with the list this dialog was opened for.
        JSONArray options = CommonUtils.getTakePhotoArray(this, R.array.customer_take_photo_array);
        pickDialog = new JsonMenuDialog(this, options, 0, (photoOption) -> {
            onPhotoOptionSelected(imageType, photoOption);
        });
        pickDialog.showDialog();
    }

    /**
     * Removes one entry and then restores the add slot when it is missing. For example, removing
     * index 2 from a full list of six URLs leaves five URLs with a non-empty last entry, so "" is
     * appended. An out-of-range position removes nothing but still refreshes the adapter.
     */
    private void removeImage(int listType, List<String> imageList, int position) {
        if (TextFormatUtils.listIsNotEmpty(imageList) && position < imageList.size()) {
            imageList.remove(position);
            if (imageList.isEmpty() || !TextUtils.isEmpty(imageList.get(imageList.size() - 1))) {
                imageList.add("");
            }
        }
        if (listType == 0) {
            mainImageAdapter.setNewData(imageList);
            createDragCallback(mainImageAdapter, imageList);
        } else {
            detailImageAdapter.setNewData(imageList);
            createDragCallback(detailImageAdapter, imageList);
        }
    }

    // Main images need at least 630x630, detail images at least 570x760.
    private boolean validatePicture(int pictureType, Uri pictureUri, String errorMessage) {
        // Example: pictureType 1 checks against 570 and 760. Any type other than 0 is treated as
        // detail.
        if (!CommonUtils.validatePictureSize(this, pictureUri, pictureType == 0 ? 630 : 570, pictureType != 0 ? 760 : 630)) {
            ToastUtils.showToast(this, errorMessage, 3);
            return true;
        }
        return false;
    }

    /**
     * Shows the progress dialog while loading, and both callbacks dismiss it. Callbacks that
     * arrive after the screen is finishing or destroyed return early, before they touch any views.
     */
    private void loadGoodsDetail() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsId);
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.getGoodsDetail(params, new HttpResultObserver<BaseModel<GoodsItemModel>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.showToast(CreateDeliveryGoodsActivity.this, errorMsg, 2);
            }

            @Override
            protected void onSuccess(BaseModel<GoodsItemModel> result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                goodsDetail = result.getResult();
                if (goodsDetail != null) {
                    fillGoodsData();
                }
            }
        });
    }

    /**
     * Skips empty entries such as the add slot and passes the remaining URLs to the pager as a
     * JSON array under "list_tag".
     */
    private void previewImages(List<String> imageUrls) {
        ArrayList<CustomerHairstylesBean> imageBeans = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            if (!TextUtils.isEmpty(imageUrls.get(i))) {
                CustomerHairstylesBean imageBean = new CustomerHairstylesBean();
                imageBean.setUrl(imageUrls.get(i));
                imageBeans.add(imageBean);
            }
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("list_tag", JSON.toJSON(imageBeans).toString());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void saveGoods() {
        // Category presence is judged by the label text rather than by categoryId. The label is
        // set together with the id by both the receiver and fillGoodsData.
        if (categoryText.getText().toString().length() == 0) {
            ToastUtils.showToast(this, "请选择类目", 3);
            return;
        }
        if (nameEdit.getText().toString().length() == 0) {
            ToastUtils.showToast(this, "请输入商品名称", 3);
            return;
        }
        if (costPriceEdit.getText().toString().length() == 0) {
            ToastUtils.showToast(this, "请输入成本价", 3);
            return;
        }
        if (sellPriceEdit.getText().toString().length() == 0) {
            ToastUtils.showToast(this, "请输入售价", 3);
            return;
        }
        String imageUrl = "";
        // Joins the non-empty main URLs with commas in list order. For example, ["a","b",""]
        // becomes "a,b". When no image is present, imgUrl is left out of the request.
        if (TextFormatUtils.listIsNotEmpty(mainImages)) {
            for (int i = 0; i < mainImages.size(); i++) {
                if (!TextUtils.isEmpty(mainImages.get(i))) {
                    imageUrl += TextUtils.isEmpty(imageUrl) ? mainImages.get(i) : "," + mainImages.get(i);
                }
            }
        }
        JSONObject attributes = new JSONObject();
        // Detail URLs travel as an "imgs" array inside the attributes object. This is the same
        // shape that fillGoodsData parses when loading.
        if (TextFormatUtils.listIsNotEmpty(detailImages)) {
            List<String> attrImages = new ArrayList<>();
            for (int i = 0; i < detailImages.size(); i++) {
                if (!TextUtils.isEmpty(detailImages.get(i))) {
                    attrImages.add(detailImages.get(i));
                }
            }
            attributes.put("imgs", attrImages);
        }
        isAchieve = achieveSwitch.isOpened() ? 1 : 0;
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("name", nameEdit.getText().toString());
        params.put("operator", PreferenceUtils.getString("craftsmanId"));
        params.put("operatorName", PreferenceUtils.getString("realname"));
        params.put("originalPrice", costPriceEdit.getText().toString());
        params.put("sellPrice", sellPriceEdit.getText().toString());
        params.put("storeId", storeId);
        params.put("appId", "YOUR_WECHAT_APP_ID");
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imgUrl", imageUrl);
        }
        params.put("attributes", attributes);
        params.put("isAchieve", isAchieve);
        // The id is sent only in edit mode, and the same save-or-update call handles both modes.
        if (editFlag == 1) {
            params.put("id", goodsId);
        }
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.saveOrUpdateGoods(params, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onFailure(String errorMsg) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.showToast(CreateDeliveryGoodsActivity.this, errorMsg, 2);
                progressDialog.dismiss();
            }

            @Override
            protected void onSuccess(BaseModel<Object> result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                // On success, shows the added or saved toast, broadcasts the refresh action with
                // the category id, and then closes the screen after AppConfig.delayMillis so the
                // toast remains visible.
                ToastUtils.showToast(CreateDeliveryGoodsActivity.this, editFlag == 0 ? "添加成功" : "保存成功", 1);
                Intent intent = new Intent();
                intent.putExtra("category", categoryId);
                intent.setAction("prilarex.xinmei.refresh.deliverygood");
                sendBroadcast(intent);
                new Handler().postDelayed(this::finishAfterSave, AppConfig.delayMillis);
            }

            private void finishAfterSave() {
                CreateDeliveryGoodsActivity.this.finish();
            }
        });
    }

    /**
     * Copies the loaded item into the form. Prices are formatted through getDecimal2PointValue.
     */
    private void fillGoodsData() {
        categoryId = goodsDetail.getCategoryId();
        categoryText.setText(goodsDetail.getCategoryName());
        nameEdit.setText(goodsDetail.getName());
        costPriceEdit.setText(CommonUtils.getDecimal2PointValue(String.valueOf(goodsDetail.getOriginalPrice())));
        sellPriceEdit.setText(CommonUtils.getDecimal2PointValue(String.valueOf(goodsDetail.getSellPrice())));
        if (!TextUtils.isEmpty(goodsDetail.getImgUrl())) {
            mainImages.clear();
            // Keeps at most six URLs from the comma-separated imgUrl. For example, 8 URLs keep the
            // first 6 with no add slot, while 3 URLs keep 3 plus an appended "".
            for (int i = 0; i < goodsDetail.getImgUrl().split(",").length; i++) {
                if (i < 6) {
                    mainImages.add(goodsDetail.getImgUrl().split(",")[i]);
                }
            }
            if (mainImages.size() < 6) {
                mainImages.add("");
            }
            mainImageAdapter.setNewData(mainImages);
            createDragCallback(mainImageAdapter, mainImages);
        }
        // Detail images are read from the "imgs" array of the attributes JSON string, with the
        // same six-item cap and add-slot rule as the main images.
        if (goodsDetail.getAttributes() != null) {
            JSONObject attributes = JSON.parseObject(goodsDetail.getAttributes());
            if (attributes != null) {
                JSONArray imgArr = attributes.getJSONArray("imgs");
                if (TextFormatUtils.listIsNotEmpty(imgArr)) {
                    detailImages.clear();
                    for (int i = 0; i < imgArr.size(); i++) {
                        if (i < 6) {
                            detailImages.add(imgArr.getString(i));
                        }
                    }
                    if (detailImages.size() < 6) {
                        detailImages.add("");
                    }
                    detailImageAdapter.setNewData(detailImages);
                    createDragCallback(detailImageAdapter, detailImages);
                }
            }
        }
        // A null isAchieve counts as off.
        achieveSwitch.setOpened(goodsDetail.getIsAchieve() != null && goodsDetail.getIsAchieve() == 1);
    }

    /**
     * The callback captures one adapter and one list. It supports horizontal drag only and no
     * swipe, and it swaps entries in the backing list so that the saved order follows the
     * on-screen order.
     */
    private ItemTouchHelper.Callback createDragCallback(GoodsMapAdapter adapter, List<String> imageList) {
        return new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Notifying the adapter during a layout pass is not allowed, so in that case the
                // move and the swap are posted to run after the layout finishes.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(() -> {
                        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        Collections.swap(imageList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    });
                } else {
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    Collections.swap(imageList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return true;
            }

            // The trailing empty entry is the add-photo slot and must stay last.
            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                boolean canDrop;
                int currentPosition = current.getAdapterPosition();
                // Example: with ["a","b",""], dragging a onto position 2 is refused because the
                // last entry is empty. With six URLs and no slot, the last entry is non-empty, so
                // any move is allowed.
                if (currentPosition == imageList.size() - 1 || target.getAdapterPosition() == imageList.size() - 1) {
                    canDrop = !TextUtils.isEmpty(imageList.get(imageList.size() - 1));
                } else {
                    canDrop = true;
                }
                return canDrop;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // When the drag ends (idle state), a full rebind is posted to refresh every row
                // after the move.
                new Handler().post(() -> {
                    if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that the receiver registered in initData does not
        // outlive the screen.
        if (categoryReceiver != null) {
            unregisterReceiver(categoryReceiver);
        }
        super.onDestroy();
    }

    /**
     * Shows the hint only for lists with more than two entries, at most once per screen, and at
     * most three times in total, counted by the "dragHintNum" preference. A stored value of -1
     * counts as zero.
     */
    private void showDragHint(List<String> imageList) {
        if (imageList.size() <= 2) {
            return;
        }
        if (dragHintShown) {
            return;
        }
        int showHintNum = 0;
        if (PreferenceUtils.getInt("dragHintNum") != -1) {
            showHintNum = PreferenceUtils.getInt("dragHintNum");
        }
        if (showHintNum < 3) {
            ToastUtils.showToast(this, 3000, "可长按图片后拖动来调整图片顺序", 2);
            PreferenceUtils.put("dragHintNum", showHintNum + 1);
            dragHintShown = true;
        }
    }

    /**
     * Sends the cropped file as a multipart upload and shows the uploading text on the progress
     * dialog until a callback dismisses it.
     */
    private void uploadPicture(Uri imageUri) {
        progressDialog.show();
        progressDialog.setDialogText("上传中...");
        uploadPhotoFile(new FileUploadRequest(imageUri, CreateDeliveryGoodsActivity.this));
    }

    public void uploadPhotoFile(FileUploadRequest request) {
        // The file type is 0 when the API host is the release host and 2 otherwise.
        int fileType = ApiUrls.apiHost.equals(ApiUrls.releaseApiHost) ? 0 : 2;
        MerchantApi api = new MerchantApi(ApiUrls.apiHost);
        api.uploadPhotoFile(request.getPart(), fileType, new HttpResultObserver<BaseModel<String>>() {
            @Override
            protected void onFailure(String error) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(CreateDeliveryGoodsActivity.this, "上传失败", 2);
            }

            @Override
            protected void onSuccess(BaseModel<String> result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (pendingPhotoType == 1) {
                    // Recreates [""] when the list is null or empty, so that there is always an
                    // empty entry to fill.
                    if (!TextFormatUtils.listIsNotEmpty(mainImages)) {
                        mainImages = new ArrayList<>();
                        mainImages.add("");
                    }
                    // Replaces each empty entry with the returned URL, which normally means the
                    // single trailing add slot. A new slot is then appended while there are fewer
                    // than six entries.
                    for (int i = 0; i < mainImages.size(); i++) {
                        if (mainImages.get(i).equals("")) {
                            mainImages.set(i, result.getResult());
                        }
                    }
                    if (mainImages.size() < 6) {
                        mainImages.add("");
                    }
                    showDragHint(mainImages);
                    mainImageAdapter.setNewData(mainImages);
                    createDragCallback(mainImageAdapter, mainImages);
                } else if (pendingPhotoType == 2) {
                    if (!TextFormatUtils.listIsNotEmpty(detailImages)) {
                        detailImages = new ArrayList<>();
                        detailImages.add("");
                    }
                    for (int i = 0; i < detailImages.size(); i++) {
                        if (detailImages.get(i).equals("")) {
                            detailImages.set(i, result.getResult());
                        }
                    }
                    if (detailImages.size() < 6) {
                        detailImages.add("");
                    }
                    showDragHint(detailImages);
                    detailImageAdapter.setNewData(detailImages);
                    createDragCallback(detailImageAdapter, detailImages);
                }
            }
        });
    }
}
