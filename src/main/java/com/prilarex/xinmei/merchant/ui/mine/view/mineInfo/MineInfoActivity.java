/*
 * Lets the user view and change their avatar and nickname, and links to the business card and
 * address screens. The avatar path runs in steps. A bottom menu offers camera or album, and
 * onActivityResult crops the chosen picture and checks its size. uploadPhoto then sends the file
 * through MineInfoPresenter.uploadPhotoFile, and uploadPhotoFileSucc passes the returned URL to
 * updatePhotoOrNickname, whose success saves it to preferences and broadcasts a refresh. Nickname
 * edits go to UpdateNickNameActivity and come back as result code 101. The uploadEnabled flag and
 * progressDialog are shared across these asynchronous steps.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.mineInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.alibaba.fastjson.JSONArray;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.ActivityMineInfoBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.AvatarView;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.mine.view.business_card.BusinessCardActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.callback.PhotoUploadCallback;
import com.prilarex.xinmei.merchant.ui.mine.view.mineInfo.presenter.MineInfoPresenter;

import java.io.File;

/**
 * 功     能： 我的头像昵称管理界面
 */
public class MineInfoActivity extends BaseMvpActivity<ActivityMineInfoBinding, MineInfoPresenter> implements PhotoUploadCallback {
    AvatarView avatarView;
    TextView nicknameView;
    private JsonMenuDialog bottomDialog;//底部弹窗
    //拍照、裁剪图片的程序Uri
    private Uri cameraUri, cropUri;
    /**
     * Cleared when an upload starts and set again only by the final failure or success callback,
     * so a second cropped image cannot start a parallel upload while one is in flight.
     */
    private boolean uploadEnabled = true;//是否可以上传头像
    private String nickname;
    /**
     * Holds the URL returned by the file upload until updatePhotoOrNicknameSucc saves it and shows
     * it.
     */
    private String uploadedUrl;//上传后的图片地址

    /**
     * 传参并切换到当前界面
     */
    public static void createMineInfo(Context context) {
        Intent intent = new Intent(context, MineInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns true when the picture fails CommonUtils.validatePictureSize with 650 by 650, after
     * showing the given tip; callers return early on true, so the flow stops there.
     */
    private boolean checkPictureSize(Uri uri, String tips) {
        boolean largeEnough = CommonUtils.validatePictureSize(MineInfoActivity.this, uri, 650, 650);
        if (!largeEnough) {
            ToastUtils.showToast(MineInfoActivity.this, tips, 3);
            return true;
        }
        return false;
    }

    /**
     * function:绑定控件
     */
    private void bindViews() {
        avatarView = binding.avatarView;
        nicknameView = binding.nicknameView;
        TextView discountView = binding.discountView;
        //按钮点击事件
        binding.cameraLayout.setOnClickListener(this);
        binding.nicknameLayout.setOnClickListener(this);
        binding.businessCardLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
    }

    /**
     * 弹窗选择
     */
    private void handleCameraChoice(int position) {
        // Position 0 takes a photo and position 1 opens the album; any other position does
        // nothing.
        switch (position) {
            // 拍照
            case 0:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                try {
                    if (PhotoUtils.hasSdcard()) {
                        //指定拍照存储SD中的指定路径
                        cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                        PhotoUtils.takePicture(this, cameraUri, 1);
                    } else {
                        ToastUtils.showToast(MineInfoActivity.this, "未检测到SD卡", 3);
                    }
                } catch (SecurityException se) {
                    // A SecurityException from the camera launch leads to the camera permission
                    // dialog instead of crashing.
                    PermissionUtils.startPermissionDialog(this, getString(R.string.tips_camera_permission), null, Manifest.permission.CAMERA, 2);
                }
                break;
            // 从相册中选择
            case 1:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // The 2 matches the album branch, case 2, in onActivityResult.
                PhotoUtils.openPic(this, 2);
                break;
        }
    }

    /**
     * 刷新信息
     */
    private void sendUpdateBroadcast() {
        Intent intent = new Intent("prilarex.xinmei.update.nicknae.photo");
        sendBroadcast(intent);
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(Uri uri) {
        // Set before the request so repeated crop results are ignored until a callback resets it.
        uploadEnabled = false;
        progressDialog.show();
        progressDialog.setDialogText("上传中...");
        FileUploadRequest request = new FileUploadRequest(uri, this);
        // The result arrives asynchronously through uploadPhotoFileSucc or uploadPhotoFileFail.
        presenter.uploadPhotoFile(request);
    }

    @Override
    public void initData() {
        super.initData();
        bindViews();
        initToolbar(this, "个人信息");

        //检查储存权限
        PermissionUtils.verifyStoragePermissions(this);
        //初始化值
        nickname = PreferenceUtils.getString("nickname");
        String avatarUrl = PreferenceUtils.getString("smallPic");
        //昵称
        if (!TextUtils.isEmpty(nickname)) {
            nicknameView.setText(nickname);
        } else {
            nicknameView.setHint("请设置");
        }
        //头像
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Falls back to a fixed placeholder URL when no "smallPic" has been stored yet.
            avatarView.setAvatarUrl(avatarUrl);
        } else {
            avatarView.setAvatarUrl("http://oss.example/2020/12/30/09/9c6f2882058045e2bf42eec29777e74f.png");
        }
    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.e("requestCode==" + requestCode);
        // The assignment inside the condition updates the nickname field, so a later visit to the
        // nickname screen starts from the new value. Because 101 is not RESULT_OK, the check below
        // then returns.
        if (resultCode == 101 && intent != null && !TextUtils.isEmpty((nickname = intent.getStringExtra("nickname")))) {
            nicknameView.setText(nickname);
            sendUpdateBroadcast();
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 如果是直接从相册获取
            case 2:
                if (PhotoUtils.hasSdcard()) {
                    //指定裁剪图片输出路径
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    // A path that cannot be resolved ends the flow silently, with no toast.
                    String path = PhotoUtils.getPath(MineInfoActivity.this, intent.getData());
                    if (path == null) return;
                    Uri originalUri = Uri.parse(path);
                    // The size is checked on the original picture before cropping, so a too-small
                    // album image never reaches the crop screen.
                    if (checkPictureSize(originalUri, "选择图片尺寸过小，请重新选择")) return;
                    // The crop writes to cropFile; its cropped result is handled in case 0.
                    PhotoUtils.cropImageUri(this, PhotoUtils.getUriForFile(MineInfoActivity.this, new File(originalUri.getPath())), cropUri, 10, 11, 0);
                } else {
                    ToastUtils.showToast(MineInfoActivity.this, "设备没有SD卡!", 3);
                }
                break;
            // 如果是调用相机拍照
            case 1:
                cropUri = Uri.fromFile(PhotoUtils.cropFile);
                if (cameraUri == null)
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                PhotoUtils.cropImageUri(this, cameraUri, cropUri, 10, 11, 0);
                break;
            // 取得裁剪后的图片
            case 0:
                if (cropUri == null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                }
                // The cropped result is checked again, since a crop can shrink a large enough
                // picture below 650 by 650.
                if (checkPictureSize(cropUri, "裁剪图片尺寸过小，请重新裁剪上传")) return;
                //上传头像
                if (uploadEnabled) uploadPhoto(cropUri);

                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 双击屏蔽
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.camera_layout:
                showCameraDialog();
                break;
            case R.id.nickname_layout:
                Intent intent = new Intent(this, UpdateNickNameActivity.class);
                // A null nickname is sent as an empty string; the reply arrives with result code
                // 101.
                intent.putExtra("nickname", !TextUtils.isEmpty(nickname) ? nickname : "");
                startActivityForResult(intent, 100);
                break;
            case R.id.business_card_layout:
                startActivity(new Intent(this, BusinessCardActivity.class));
                break;
            case R.id.address_layout:
                MineAddressActivity.createMineAddress(this, 0);
                break;
        }
    }

    /**
     * function: 弹出拍照选拍底部框
     */
    public void showCameraDialog() {
        // The menu entries come from a resource array, and the index of the tapped entry is passed
        // to handleCameraChoice.
        JSONArray array = CommonUtils.getTakePhotoArray(this, R.array.payment_imgtypeArray);

        //弹窗
        bottomDialog = new JsonMenuDialog(this, array, 0, i -> {
            handleCameraChoice(i);
        });
        bottomDialog.showDialog();
    }

    /**
     * 保存头像或昵称失败
     */
    @Override
    public void updatePhotoOrNicknameFail(String errMsg) {
        // The nickname is not changed here, so only the avatar path reaches this callback; the
        // flag is reset so the user can retry.
        progressDialog.dismiss();
        uploadEnabled = true;
        ToastUtils.showToast(this, "设置失败", 2);
    }

    /**
     * 保存头像或昵称成功
     */
    @Override
    public void updatePhotoOrNicknameSucc() {
        // Ends the two-step avatar flow: the saved "smallPic" is what initData shows next time,
        // and the broadcast tells other screens to refresh.
        uploadEnabled = true;
        progressDialog.dismiss();
        PreferenceUtils.put("smallPic", uploadedUrl);
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        CommonUtils.setLoginJsonChange(craftsmanId);
        avatarView.setAvatarUrl(uploadedUrl);
        sendUpdateBroadcast();
        ToastUtils.showToast(this, "设置成功", 1);
    }

    /**
     * 上传失败
     */
    @Override
    public void uploadPhotoFileFail(String errMsg) {
        // The null check lets this callback run even when no dialog was created.
        uploadEnabled = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showToast(this, "上传失败", 2);
    }

    /**
     * 上传成功
     */
    @Override
    public void uploadPhotoFileSucc(String picPath) {
        //上传成功后存储地址并更新头像
        if (progressDialog != null) {
            // The progress dialog stays shown and uploadEnabled stays false until
            // updatePhotoOrNickname reports back. Only the picture keys are sent, so the nickname
            // stays as it is.
            uploadedUrl = picPath;
            presenter.updatePhotoOrNickname(picPath, "");
        }
    }
}
