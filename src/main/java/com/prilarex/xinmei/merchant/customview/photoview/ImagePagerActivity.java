/*
 * Shows a swipeable full-screen pager of hairstyle photos, passed in as a JSON list extra, with a
 * caption naming who uploaded each photo and when, plus delete and retake buttons for photos that
 * belong to the current order. initViews reads the intent extras and builds the adapter, and
 * setupViewPager wires page changes to updatePageInfo and currentPosition. The click listener
 * routes taps to finish, to a confirm-then-deleteHair flow, or to the retake screen. Camera and
 * gallery results pass through onActivityResult into a crop request, whose own result triggers
 * uploadHairPhoto; that call swaps in the server's refreshed list. currentPosition is the shared
 * index that deleteHair, uploadHairPhoto and showDialog all read.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.application.AppManager;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.StatusBarUtils;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.ui.order.view.hair.customer.TakeCustomerHairActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片浏览
 */
public class ImagePagerActivity extends FragmentActivity {
    /**
     * Request codes handled in onActivityResult: 0 is the finished crop (passed to cropImageUri),
     * 1 is a camera capture and 2 is a gallery pick.
     */
    private static final int ACTIVITY_RESULT_SHARE_PHOTO = 0;
    private static final int OPEN_CAMERA = 1;
    private static final int IMAGE_REQUEST_CODE = 2;
    private ImagePagerAdapter pagerAdapter;
    /**
     * cameraUri is the crop source after a camera capture; outputUri is the crop destination, set
     * to PhotoUtils.cropFile before each crop request.
     */
    private Uri cameraUri;
    private Uri outputUri;
    /**
     * Read from the "type" extra; 0 enables position tracking and the delete/retake buttons, while
     * any other value makes the viewer read-only.
     */
    private int pageType;
    private String orderId;
    /**
     * Cleared when an upload starts and restored in both upload callbacks, so a crop result
     * arriving while an upload is in flight is dropped.
     */
    private boolean canUpload = true;
    private HackyViewPager viewPager;
    private ImageClickListener clickListener;
    private TextView pageIndicator, uploaderText, deleteButton, editButton;
    private List<CustomerHairstylesBean> hairstyles;
    protected LoadingDialog progressDialog;
    private JsonMenuDialog takePhotoDialog;
    /**
     * Index into hairstyles used by delete, retake and upload; it is only updated on page change
     * when pageType is 0, so otherwise it stays 0.
     */
    private int currentPosition = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        AppManager.getInstance().addActivity(this);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        PermissionUtils.verifyStoragePermissions(this);
        setupViewPager(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (null != clickListener) {
            clickListener = null;
        }
        // A loading dialog still showing when the activity's window goes away would leak that
        // window, so it is dismissed before super.onDestroy.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Pager adapter that creates one PhotoFragment per photo URL. getCount reads items while
     * getItem reads the activity's hairstyles field; they stay in step only because initViews and
     * uploadHairPhoto pass hairstyles itself in, so both must be changed together.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private List<CustomerHairstylesBean> items;

        /**
         * A null list is ignored and the old items are kept; an exception thrown while refreshing
         * the pages is shown as an image-error toast.
         */
        private void setItems(List<CustomerHairstylesBean> items) {
            if (null != items) {
                try {
                    this.items = items;
                    notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtils.showToast(ImagePagerActivity.this,
                            getString(R.string.image_error),
                            3);
                }
            }
        }

        private ImagePagerAdapter(FragmentManager fm, List<CustomerHairstylesBean> items) {
            super(fm);
            // A null list becomes an empty one, so getCount returns 0 and no page is requested.
            if (null != items) {
                this.items = items;
            } else {
                this.items = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoFragment.newInstance(hairstyles.get(position).getUrl());
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all fragments, so a
            // list replaced after upload shows the new images instead of cached pages.
            return POSITION_NONE;
        }
    }

    private void setupViewPager(Bundle savedInstanceState) {
        // Must run first: it assigns viewPager, hairstyles and the labels that the listener and
        // updatePageInfo use.
        initViews();
        // 切换图片时使用
        updatePageInfo(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (viewPager.getAdapter() == null) {
                    return;
                }
                // The indicator is 1-based: selecting position 2 of 5 pages formats it with 3 and
                // 5.
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1, viewPager.getAdapter().getCount());
                pageIndicator.setText(text);
                updatePageInfo(position);
                // 切换到不同页面时，更改删除时的position
                if (pageType == 0) {
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page comes from the "image_index" extra, and a saved "STATE_POSITION"
        // overrides it. Selecting page 0 while already on page 0 does not fire onPageSelected, so
        // that case relies on the earlier updatePageInfo(0) call for its caption.
        int intExtra = getIntent().getIntExtra("image_index", 0);
        if (null != savedInstanceState) {
            intExtra = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(intExtra);
    }

    /**
     * Routes clicks for the pager and both buttons, dropping any click that CommonUtils reports as
     * a fast double click. A tap on the pager closes the viewer, delete asks for confirmation
     * first, and retake opens TakeCustomerHairActivity for the current photo.
     */
    private class ImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (CommonUtils.isButtonFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
              case R.id.pager:
                finish();
                break;
              case R.id.delete_photo:
                // Cancel only dismisses; confirm goes through deleteMyFile, which dismisses and
                // then calls deleteHair.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ImagePagerActivity.this, 0)
                        .setTitleText(getString(R.string.tips))
                        .setContentText(getString(R.string.get_confirm_delete_hair))
                        .setCancelText(getString(android.R.string.cancel))
                        .setConfirmText(getString(android.R.string.ok))
                        .showCancelButton(true)
                        .setCancelClickListener(Dialog::dismiss)
                        .setConfirmClickListener(this::deleteMyFile);
                sweetAlertDialog.setCanceledOnTouchOutside(true);
                sweetAlertDialog.show();
                break;
              case R.id.update_photo:
                CustomerHairstylesBean hairstylesBean = hairstyles.get(currentPosition);
                // The whole list goes to the retake screen as JSON along with the current photo's
                // order, user, employee and sort values.
                TakeCustomerHairActivity.go(ImagePagerActivity.this, hairstylesBean.getOrderId(), hairstylesBean.getUid(), hairstylesBean.getEmployeeId(),
                        TextFormatUtils.listIsNotEmpty(hairstyles) ? JSON.toJSONString(hairstyles) : "",
                        hairstylesBean.getSort());
                break;
              default:
                break;
            }
        }

        /**
         * Dismisses the confirmation dialog before the delete request so it is not left on screen
         * behind the loading dialog.
         */
        private void deleteMyFile(SweetAlertDialog sDialog) {
            sDialog.dismiss();
            deleteHair();
        }
    }

    private void initViews() {
        progressDialog = new LoadingDialog(this, getString(R.string.loading));
        clickListener = new ImageClickListener();
        // The list comes from the "list_tag" JSON extra; the adapter and updatePageInfo both guard
        // against a null result.
        hairstyles = JSON.parseArray(getIntent().getStringExtra("list_tag"), CustomerHairstylesBean.class);
        orderId = getIntent().getStringExtra("order_id");
        pageType = getIntent().getIntExtra("type", 0);
        viewPager = findViewById(R.id.pager);
        pageIndicator = findViewById(R.id.indicator);
        uploaderText = findViewById(R.id.tips);
        deleteButton = findViewById(R.id.delete_photo);
        editButton = findViewById(R.id.update_photo);
        viewPager.setOnClickListener(clickListener);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), hairstyles);
        viewPager.setAdapter(pagerAdapter);
        // Sets the initial "1 of N" indicator here, because the page listener added later only
        // updates it on page changes.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        pageIndicator.setText(text);
        uploaderText.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
    }

    /**
     * 更改底部按钮状态
     *
     * @param position 页数
     */
    private void updatePageInfo(int position) {
        // An absent or empty list leaves the caption and buttons untouched. The caption is the
        // uploader's nickname, the word for uploaded and the creation date as yyyy-MM-dd, or blank
        // when there is no nickname.
        if (null != hairstyles && hairstyles.size() > 0) {
            String employeeNickname = hairstyles.get(position).getEmployeeNickname();
            uploaderText.setText(TextUtils.isEmpty(hairstyles.get(position).getEmployeeNickname()) ? ""
                    : employeeNickname + "上传  " + DateTimeUtils.getTextTime(hairstyles.get(position).getCreateTime(), "yyyy-MM-dd"));
            if (pageType == 0) {
                // 是否是同一条订单创建的发型
                String orderId = hairstyles.get(position).getOrderId();
                // Buttons show only for a photo created by this same order: photo order "A" with
                // intent order "A" shows them, while "B" or an empty order id hides them.
                setButtonsVisibility(!TextUtils.isEmpty(orderId) && orderId.equals(this.orderId) ? View.VISIBLE : View.GONE);
            } else {
                setButtonsVisibility(View.GONE);
            }
        }
    }

    private void setButtonsVisibility(int visibility) {
        deleteButton.setVisibility(visibility);
        // Retake also needs the "showReTake" extra to be true; without it the retake button stays
        // gone even when delete is visible.
        editButton.setVisibility(getIntent().getBooleanExtra("showReTake", false) ? visibility : View.GONE);
    }

    private void deleteHair() {
        // Shows the loader only if it is not already up, so repeated deletes do not stack dialogs.
        if (null != progressDialog && !progressDialog.isShowing()) {
            progressDialog.show();
            progressDialog.setDialogText(getString(R.string.acting_delete));
        }
        // Captured before the request so the success callback broadcasts the ids of the photo
        // actually deleted, even if the page changes meanwhile.
        CustomerHairstylesBean hairstylesBean = hairstyles.get(currentPosition);
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        // Sends the photo id together with the activity's order id; on failure the server message
        // is shown and the viewer stays open.
        merchantApi.deleteCusHair(hairstylesBean.getId(), orderId, new HttpResultObserver<BaseModel<Object>>() {
            @Override
            protected void onSuccess(BaseModel<Object> data) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(ImagePagerActivity.this, "删除成功", 1);
                // Two refresh broadcasts: one carries the deleted hairStyleId, the other the
                // photo's orderId and uid.
                sendBroadcast(new Intent("prilarex.xinmei.refresh.file.detail").putExtra("hairStyleId", hairstylesBean.getId()));
                sendBroadcast(new Intent("prilarex.xinmei.refresh.order.hair")
                        .putExtra("orderId", hairstylesBean.getOrderId())
                        .putExtra("uid", hairstylesBean.getUid()));
                // Finishing is delayed by AppConfig.delayMillis rather than done at once, so the
                // success toast is posted before the screen closes.
                new Handler().postDelayed(this::closeActivity, AppConfig.delayMillis);
            }

            @Override
            protected void onFailure(String msg) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(ImagePagerActivity.this, msg, 2);
            }

            private void closeActivity() {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result ends the camera, gallery or crop chain at that step.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
          case ACTIVITY_RESULT_SHARE_PHOTO:
              // Falls back to the shared crop file when this instance never set outputUri, then
              // uploads only if no upload is running.
              if (null == outputUri) {
                  outputUri = Uri.fromFile(PhotoUtils.cropFile);
              }
              if (canUpload) {
                  uploadHairPhoto(outputUri);
              }
              break;
          case OPEN_CAMERA:
              // A camera capture is not uploaded directly: it is cropped into cropFile first, and
              // that crop returns with code 0.
              outputUri = Uri.fromFile(PhotoUtils.cropFile);
              if (null == cameraUri) {
                  cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
              }
              PhotoUtils.cropImageUri(this, cameraUri, outputUri, 10, 11, 750,
                      840, ACTIVITY_RESULT_SHARE_PHOTO);
              break;
          case IMAGE_REQUEST_CODE:
              if (PhotoUtils.hasSdcard()) {
                  outputUri = Uri.fromFile(PhotoUtils.cropFile);
                  // The picked content URI is resolved to a file path and re-wrapped through
                  // getUriForFile as the crop source; a path that yields no file path ends the
                  // flow without cropping.
                  String filePath = PhotoUtils.getPath(this, data.getData());
                  Uri dataDate = Uri.parse(filePath);
                  if (null == dataDate.getPath()) {
                      return;
                  }
                  PhotoUtils.cropImageUri(this, PhotoUtils.getUriForFile(this, new File(dataDate.getPath())), outputUri, 10, 11, 750,
                          840, ACTIVITY_RESULT_SHARE_PHOTO);
              } else {
                  ToastUtils.showToast(this, "设备没有SD卡!", 3);
              }
              break;
        }
    }

    /**
     * Uploads the cropped image as a multipart "file" part named with a timestamp and ".jpg". The
     * JSON fields take uid, employeeId and hairStyleId from the current photo, plus this
     * activity's orderId and the stored storeId.
     */
    private void uploadHairPhoto(Uri fileUri) {
        canUpload = false;
        if (null != progressDialog) {
            progressDialog.show();
            progressDialog.setDialogText(getString(R.string.loading));
        }
        CustomerHairstylesBean hairstylesBean = hairstyles.get(currentPosition);
        JSONObject hairParams = new JSONObject();
        hairParams.put("uid", hairstylesBean.getUid());
        hairParams.put("employeeId", hairstylesBean.getEmployeeId());
        hairParams.put("orderId", orderId);
        hairParams.put("hairStyleId", hairstylesBean.getId());
        hairParams.put("storeId", PreferenceUtils.getString("storeId"));
        String name = DateTimeUtils.getWebViewTimeStamp() + ".jpg";
        // The URI is turned back into an absolute path because the request body is built from a
        // File.
        File file = new File(CommonUtils.getFileAbsPathByUri(this, fileUri));
        MerchantApi merchantApi = new MerchantApi(ApiUrls.apiHost);
        merchantApi.addCusHairFile(hairParams,
                MultipartBody.Part.createFormData("file", name,
                        RequestBody.create(MediaType.parse("image/jpeg"), file)),
                new HttpResultObserver<BaseModel<CustomerHairstylesBean>>() {
                    @Override
                    protected void onSuccess(BaseModel<CustomerHairstylesBean> data) {
                        canUpload = true;
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A success with a null result only clears the loader; the list, caption
                        // and broadcasts are left alone.
                        CustomerHairstylesBean result = data.getResult();
                        if (null != result) {
                            // hairstyles is reassigned before setItems gets the same list, keeping
                            // getItem and getCount on one list.
                            hairstyles = result.getList();
                            pagerAdapter.setItems(hairstyles);
                            // The returned list may be shorter than currentPosition + 1; the index
                            // exception is logged and the old caption stays.
                            try {
                                String employeeNickname = hairstyles.get(currentPosition).getEmployeeNickname();
                                uploaderText.setText(TextUtils.isEmpty(hairstyles.get(currentPosition).getEmployeeNickname()) ? ""
                                        : employeeNickname + "上传  " + DateTimeUtils.getTextTime(hairstyles.get(currentPosition).getCreateTime(), "yyyy-MM-dd"));
                            } catch (IndexOutOfBoundsException e) {
                                if (null != e.getMessage()) {
                                    Logger.e(e.getMessage());
                                }
                            }
                            sendBroadcast(new Intent("prilarex.xinmei.refresh.file.detail"));
                            sendBroadcast(new Intent("prilarex.xinmei.refresh.order.hair")
                                    .putExtra("orderId", result.getOrderId())
                                    .putExtra("uid", result.getUid()));
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        canUpload = true;
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showToast(ImagePagerActivity.this, msg, 2);
                    }
                });
    }

    public void showDialog() {
        // Two-choice photo menu: choice 0 opens the retake screen for the current photo and closes
        // this viewer, and choice 1 opens the gallery, whose result is then cropped and uploaded.
        takePhotoDialog = new JsonMenuDialog(this, CommonUtils.getTakePhotoArray(this, R.array.take_photo),
                0, choice -> {
            switch (choice) {
                case 0:
                    if (null != takePhotoDialog) {
                        takePhotoDialog.dismiss();
                    }
                    try {
                        if (PhotoUtils.hasSdcard()) {
                            CustomerHairstylesBean hairstylesBean = hairstyles.get(currentPosition);
                            TakeCustomerHairActivity.go(ImagePagerActivity.this, hairstylesBean.getOrderId(), hairstylesBean.getUid(), hairstylesBean.getEmployeeId(),
                                    TextFormatUtils.listIsNotEmpty(hairstyles) ? JSON.toJSONString(hairstyles) : "",
                                    hairstylesBean.getSort());
                            finish();
                        } else {
                            ToastUtils.showToast(this, "未检测到SD卡", 3);
                        }
                    } catch (SecurityException e) {
                        PermissionUtils.startPermissionDialog(ImagePagerActivity.this, getString(R.string.permission_camera),
                                null, Manifest.permission.CAMERA, 2);
                    }
                    break;
                case 1:
                    if (null != takePhotoDialog) {
                        takePhotoDialog.dismiss();
                    }
                    //打开系统相册
                    PhotoUtils.openPic(this, IMAGE_REQUEST_CODE);
                    break;
            }
        });
        takePhotoDialog.showDialog();
    }
}
