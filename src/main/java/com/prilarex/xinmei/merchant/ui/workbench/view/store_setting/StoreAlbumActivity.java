/*
 * Lets the user view and edit a store's photo album in a three-column grid, starting from a JSON
 * array in the data extra. Adding goes through request codes: the menu starts the camera (1) or
 * the gallery (2), and onActivityResult crops the picked image and treats code 0 as the crop
 * result. After a size check, that result is uploaded by the presenter. uploadSuccess appends an
 * entry with the returned URL and the store id and name from preferences, while a remove tap only
 * drops the entry from the adapter. The edited list goes back to the caller as JSON when finish()
 * runs.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.store_setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ListBinding;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.LogUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.RoundCornerImageView;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.presenter.PhotoUploadPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.view.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 门店相册
 */
public class StoreAlbumActivity
        extends BaseMvpActivity<ListBinding, PhotoUploadPresenter> implements UploadCallback {
    private LinearLayout emptyLayout;
    private List<JSONObject> photoList;
    private BaseCompatAdapter<JSONObject, BaseViewHolder> photoAdapter;
    private JsonMenuDialog photoDialog;
    /**
     * cameraUri and cropUri carry the capture and crop targets from the launch to
     * onActivityResult; filePath holds the upload's local file until uploadSuccess deletes it.
     */
    private Uri cameraUri;
    private Uri cropUri;
    private String filePath;

    /**
     * Rebuilds the preview list from the adapter's current data, so removed and newly uploaded
     * photos are reflected and index matches the grid position.
     */
    private void openImagePreview(int index) {
        List<CustomerHairstylesBean> hairstylesBeanList = new ArrayList<>();
        CustomerHairstylesBean hairstylesBean;
        for (JSONObject photo : photoAdapter.getData()) {
            hairstylesBean = new CustomerHairstylesBean();
            hairstylesBean.setUrl(photo.getString("bannerPic"));
            hairstylesBeanList.add(hairstylesBean);
        }
        startActivity(new Intent(this, ImagePagerActivity.class)
                .putExtra("image_index", index)
                .putExtra("list_tag", JSON.toJSONString(hairstylesBeanList))
                .putExtra("type", 2));
    }

    /**
     * @param uri 图片
     * @return true 图片尺寸过小
     */
    private boolean checkPictureSize(Uri uri, String message) {
        // A true result means the picture failed the size check against 750 and 376; the toast
        // appears here and callers just return, so nothing is cropped or uploaded.
        if (!CommonUtils.validatePictureSize(this, uri, 750, 376)) {
            ToastUtils.showToast(this, message, 3);
            return true;
        }
        return false;
    }

    private void initView() {
        emptyLayout = binding.filter.emptyLayout;
        ImageUtils.setIcon(this, "http://assets.example/2020/12/25/14/3c02fa1900634ad99697cf12b670cf22.png", R.drawable.img_bg, binding.filter.icon);
        binding.filter.emptyText.setText("你还未添加照片，添加门店精致照片\n更能吸引用户来店消费哟");
        // Decided once from the incoming list; after that, removals and uploadSuccess toggle it.
        emptyLayout.setVisibility(TextFormatUtils.listIsNotEmpty(photoList) ? View.GONE : View.VISIBLE);
        RecyclerView photoRecycler = binding.list;
        int verticalPadding = CommonUtils.dip2px(this, 12);
        int horizontalPadding = CommonUtils.dip2px(this, 16);
        photoRecycler.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        photoRecycler.setClipToPadding(false);
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new BaseCompatAdapter<JSONObject, BaseViewHolder>(
                R.layout.item_store_album, photoList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                RoundCornerImageView imageView = helper.getView(R.id.album_view);
                ImageUtils.setImagePlaceHolder(mContext, imageView, item.getString("bannerPic"));
                // border_view is hidden on every cell except the one bound at the last position.
                helper.addOnClickListener(R.id.remove_image_view)
                        .setGone(R.id.border_view, helper.getLayoutPosition() != getItemCount() - 1);
            }
        };
        photoRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                openImagePreview(position);
            }

            // Any child click removes the photo, since the remove button is the only child
            // registered; the empty view comes back when the last photo goes.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                photoAdapter.remove(position);
                if (photoAdapter.getItemCount() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        photoRecycler.setAdapter(photoAdapter);
        TextView addButton = binding.header.addButton;
        addButton.setText("添加照片");
        addButton.setOnClickListener(this);
    }

    private void onPhotoSourceSelected(int position) {
        switch (position) {
            // Position 0 is the camera: the menu is closed first, the capture goes to cameraFile
            // with request code 1, and a SecurityException opens the camera permission dialog
            // instead.
            case 0:
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                try {
                    if (PhotoUtils.hasSdcard()) {
                        cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                        PhotoUtils.takePicture(this, cameraUri, 1);
                    } else {
                        ToastUtils.showToast(this, "未检测到SD卡", 3);
                    }
                } catch (SecurityException e) {
                    PermissionUtils.startPermissionDialog(this,
                            getString(R.string.permission_camera_vip_tint), null, "android.permission.CAMERA", 2);
                }
                break;
            // Position 1 opens the gallery with request code 2.
            case 1:
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                PhotoUtils.openPic(StoreAlbumActivity.this, 2);
                break;
            default:
        }
    }

    private void showPhotoDialog() {
        photoDialog = new JsonMenuDialog(this,
                CommonUtils.getTakePhotoArray(this, R.array.takePhotoItems),
                0, position -> onPhotoSourceSelected(position));
        photoDialog.showDialog();
    }

    private void uploadPhoto() {
        // The progress dialog stays up until fail or uploadSuccess dismisses it.
        progressDialog.show();
        progressDialog.setDialogText("上传中...");
        FileUploadRequest fileUploadRequest = new FileUploadRequest(cropUri, this);
        // Kept so uploadSuccess can delete this local file once the upload is done.
        filePath = fileUploadRequest.getFilePath();
        presenter.uploadPhotoFile(fileUploadRequest);
    }

    @Override
    public void fail(String errorMsg) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, errorMsg, 2);
    }

    @Override
    public void finish() {
        // Runs whenever finish is called, so the caller gets RESULT_OK with the adapter's current
        // list even when nothing changed.
        setResult(RESULT_OK,
                new Intent().putExtra("photos", JSON.toJSONString(photoAdapter.getData())));
        super.finish();
    }

    @Override
    public void initData() {
        initToolbar(this, "门店相册");
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // photoList stays null when the extra is missing or empty; initView must run after
            // this because the adapter and the empty view are built from it.
            photoList = JSON.parseArray(data, JSONObject.class);
        }
        initView();
    }

    @Override
    protected PhotoUploadPresenter createPresenter() {
        return new PhotoUploadPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode==" + requestCode);
        // Cancelled or failed results are ignored, leaving cameraUri and cropUri as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Code 0 is the crop started below with 0 as the last cropImageUri argument; cropUri
            // falls back to cropFile when the field is unset in this instance.
            case 0:
                if (cropUri == null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                }
                if (checkPictureSize(cropUri, "裁剪图片尺寸过小，请重新裁剪上传")) {
                    return;
                }
                uploadPhoto();
                break;
            case 1:
                // Camera result: cropUri is reset to cropFile and cropping starts with 0 as its
                // last argument, the code that case 0 handles.
                cropUri = Uri.fromFile(PhotoUtils.cropFile);
                if (cameraUri == null) {
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                }
                PhotoUtils.cropImageUri(this,
                        cameraUri, cropUri, 3, 2,
                        750, 376, 0);
                break;
            case 2:
                // Gallery result: the picked file path is size-checked before cropping, a null
                // path ends quietly, and the file is turned into a content Uri through
                // getUriForFile for the crop.
                if (PhotoUtils.hasSdcard()) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    String path = PhotoUtils.getPath(this, data.getData());
                    if (path == null) return;
                    Uri pickedUri = Uri.parse(path);
                    if (checkPictureSize(pickedUri, "选择图片尺寸过小，请重新选择")) {
                        return;
                    }
                    PhotoUtils.cropImageUri(this,
                            PhotoUtils.getUriForFile(this, new File(pickedUri.getPath())),
                            cropUri, 3, 2,
                            750, 376, 0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.search_bar_inner_add_button) {
            showPhotoDialog();
        }
    }

    @Override
    public void uploadSuccess(String url) {
        // Deletes the local upload file only if one was recorded, then clears filePath so a
        // repeated call does not try again; a failed delete is only logged.
        if (!TextUtils.isEmpty(filePath)) {
            if (!new File(filePath).delete()) {
                LogUtils.e("删除门店相册压缩图片本地文件失败");
            }
            filePath = "";
        }
        progressDialog.dismiss();
        // The grid is no longer empty once a photo is appended.
        emptyLayout.setVisibility(View.GONE);
        JSONObject json = new JSONObject()
                .fluentPut("bannerPic", url)
                .fluentPut("storeId", PreferenceUtils.getString("storeId"))
                .fluentPut("storeName", PreferenceUtils.getString("storeName"));
        // Appended at the end, so the new photo becomes the last cell and is returned by finish
        // with the rest.
        photoAdapter.addData(json);
    }
}
