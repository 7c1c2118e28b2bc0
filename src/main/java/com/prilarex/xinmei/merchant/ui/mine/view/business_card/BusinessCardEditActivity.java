/*
 * Edits one of two business cards, chosen by the intent's "index" extra (default 1). Both cards
 * have prices, a specialty and a memo; card 1 adds up to four uploaded photos and card 2 adds
 * three start and end time pairs. initData loads the saved card through BusinessCardPresenter, and
 * the results arrive through the BusinessCardEditView methods below, which fill the form. Photos
 * go from the camera or gallery through a crop and a size check to an upload, and the returned URL
 * joins the list. Saving posts the form as JSON and, on success, returns RESULT_OK and closes; a
 * progress dialog covers each presenter call.
 */
package com.prilarex.xinmei.merchant.ui.mine.view.business_card;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.binding.ProfileEditBinding;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.presenter.mine.BusinessCardPresenter;
import com.prilarex.xinmei.merchant.request.FileUploadRequest;
import com.prilarex.xinmei.merchant.ui.mine.adapter.BusinessCardImageAdapter;
import com.prilarex.xinmei.merchant.ui.mine.model.StoreModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人名片
 */
public class BusinessCardEditActivity extends BaseMvpActivity<ProfileEditBinding, BusinessCardPresenter>
        implements BusinessCardEditView {
    /**
     * Form inputs bound in initViews; the two count texts show the current length of
     * specialtyInput and briefMemoInput out of 50 and 800.
     */
    private EditText hairCutPriceInput;
    private EditText dyeHairPriceInput;
    private EditText specialtyInput;
    private EditText briefMemoInput;
    private TextView specialtyCountText;
    private TextView briefMemoCountText;

    /**
     * Used only for card 1; imageAdapter stays null for card 2 because initImageList is skipped.
     * Its list holds image URL strings plus at most one empty placeholder, kept last, which serves
     * as the add slot.
     */
    private RecyclerView imageRecycler;
    private BusinessCardImageAdapter imageAdapter;

    /**
     * Time fields for days 1 to 3 of card 2. Clicking one opens showTimePicker, and submitCardInfo
     * sends their text as it stands.
     */
    private TextView startTimeDay1;
    private TextView endTimeDay1;
    private TextView startTimeDay2;
    private TextView endTimeDay2;
    private TextView startTimeDay3;
    private TextView endTimeDay3;

    /**
     * Camera output target, kept between takePicture and the request-1 result.
     */
    private Uri cameraUri;

    /**
     * Crop destination, set before each crop; request 0 uploads from it.
     */
    private Uri cropUri;
    private int cardType = 1;//1表示名片一，2表示名片二
    /**
     * Held so that a menu choice can close the dialog.
     */
    private JsonMenuDialog photoDialog;

    private void startImagePreview(int position) {
        // The placeholder is kept last, so skipping empty URLs leaves earlier positions intact;
        // e.g. [a, b, ""] with position 1 opens b.
        List<CustomerHairstylesBean> listImageUrl = new ArrayList<>();
        List<Object> images = imageAdapter.getData();
        for (int i = 0; i < images.size(); i++) {
            String url = (String) images.get(i);
            if (!TextUtils.isEmpty(url)) {
                CustomerHairstylesBean imagesBean = new CustomerHairstylesBean();
                imagesBean.setUrl(url);
                listImageUrl.add(imagesBean);
            }
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The URL list is passed as a JSON string under list_tag.
        intent.putExtra("list_tag", JSON.toJSON(listImageUrl).toString());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private boolean rejectUndersizedPicture(Uri uri, String tips) {
        // Returns true after showing tips when the picture fails CommonUtils' 650 by 650 check;
        // callers stop on true.
        if (!CommonUtils.validatePictureSize(this, uri, 650, 650)) {
            ToastUtils.showToast(this, tips, 3);
            return true;
        }
        return false;
    }

    private JSONObject buildBizHour(String start, String end) {
        // Blank times are sent as empty strings.
        JSONObject object = new JSONObject();
        object.put("start", start);
        object.put("end", end);
        return object;
    }

    private void showTimePicker(TextView viewClick) {
        String nowTime = DateTimeUtils.getCurrentTime();
        CustomDatePicker pickerPop = new CustomDatePicker(this,
                viewClick::setText, "2015-01-01 00:00", nowTime);
        pickerPop.setOnCancelClickListener(() -> viewClick.setText(""));
        pickerPop.showSpecificTime(true);
        pickerPop.showYearAndMonth(false);
        pickerPop.setIsLoop(false);
        // Opens on the text before the first space of the current time.
        pickerPop.show(nowTime.split(" ")[0]);
    }

    private void initImageList() {
        imageAdapter = new BusinessCardImageAdapter(true, null);
        // Starts with only the placeholder, so an empty list still offers an add slot.
        imageAdapter.addData("");
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = (String) adapter.getData().get(position);
                // An empty URL is the placeholder and opens the photo menu; a real URL opens the
                // preview.
                if (TextUtils.isEmpty(url)) {
                    showChooseDialog();
                } else {
                    startImagePreview(position);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imageAdapter.remove(position);
                List<Object> data = imageAdapter.getData();
                // After a delete, a placeholder is added at the end only if none exists and fewer
                // than four items remain. E.g. deleting one of four photos gives three photos plus
                // a placeholder.
                if (!data.contains("") && data.size() < 4) {
                    imageAdapter.addData("");
                }
            }
        });
    }

    private void initViews() {
        hairCutPriceInput = binding.nameInput;
        dyeHairPriceInput = binding.addressInput;
        specialtyInput = binding.remarkInput;
        briefMemoInput = binding.phoneInput;
        specialtyCountText = binding.hintText;
        briefMemoCountText = binding.statusText;
        imageRecycler = binding.recyclerView;

        startTimeDay1 = binding.subtitleText;
        endTimeDay1 = binding.titleText;
        startTimeDay2 = binding.dateText;
        endTimeDay2 = binding.countText;
        startTimeDay3 = binding.priceText;
        endTimeDay3 = binding.captionText;

        hairCutPriceInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(9999, 1, this, false));
        dyeHairPriceInput.addTextChangedListener(CommonUtils.setInputRegIntegerAndFloat(9999, 1, this, false));

        TextView saveText = binding.headerSection.actionText;
        saveText.setText("生成我的名片");
        // Header values come from stored preferences; an empty craftsmanLevel hides contentLayout
        // and overlayView.
        binding.footerText.setText(PreferenceUtils.getString("storeName"));
        binding.avatarView.setAvatarUrl(PreferenceUtils.getString("smallPic"));
        binding.actionText.setText(PreferenceUtils.getString("nickname"));
        String level = PreferenceUtils.getString("craftsmanLevel");
        binding.detailText.setText(level);
        specialtyCountText.setText(String.format("%s/50", 0));
        briefMemoCountText.setText(String.format("%s/800", 0));
        binding.contentLayout.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
        binding.overlayView.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
        // Needs cardType already set, which initData does before calling this method. Card 1 shows
        // secondGroup and card 2 shows firstGroup.
        binding.secondGroup.setVisibility(cardType == 1 ? View.VISIBLE : View.GONE);
        binding.firstGroup.setVisibility(cardType == 1 ? View.GONE : View.VISIBLE);

        saveText.setOnClickListener(this);
        startTimeDay1.setOnClickListener(this);
        endTimeDay1.setOnClickListener(this);
        startTimeDay2.setOnClickListener(this);
        endTimeDay2.setOnClickListener(this);
        startTimeDay3.setOnClickListener(this);
        endTimeDay3.setOnClickListener(this);

        // The watchers also fire on setText, so the counters update when getBusinessCardInfo fills
        // the fields.
        specialtyInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                specialtyCountText.setText(String.format("%s/50", s.length()));
            }
        });
        briefMemoInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                briefMemoCountText.setText(String.format("%s/800", s.length()));
            }
        });
    }

    private void onPhotoMenuSelected(int menuPosition) {
        switch (menuPosition) {
            case 0:
                // The dialog is closed first in both branches.
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                try {
                    if (PhotoUtils.hasSdcard()) {
                        // Stored in cameraUri so that the request-1 result can crop the same file.
                        Uri imageUri = PhotoUtils.getUriForFile(this, PhotoUtils.photoFile);
                        cameraUri = imageUri;
                        PhotoUtils.takePicture(this, imageUri, 1);
                    } else {
//                    设备没有SD卡
                        ToastUtils.showToast(this, "未检测到SD卡", 3);
                    }
                } catch (SecurityException se) {
                    // A SecurityException while starting the camera shows the camera permission
                    // dialog instead.
                    PermissionUtils.startPermissionDialog(this, getString(R.string.string_0138), null, Manifest.permission.CAMERA, 2);
                }
                break;
            case 1:
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
                // The gallery result comes back as request 2.
                PhotoUtils.openPic(this, 2);
                break;
        }
    }

    private void submitCardInfo() {
        String hairCutPrice = hairCutPriceInput.getText().toString();
        String dyeHairPrice = dyeHairPriceInput.getText().toString();

        JSONObject params = new JSONObject();
        params.put("cardType", cardType);
        params.put("employeeId", PreferenceUtils.getString("craftsmanId"));
        // Empty prices are sent as "0".
        params.put("hairCutPrice", TextUtils.isEmpty(hairCutPrice) ? "0" : hairCutPrice);
        params.put("dyeHairPrice", TextUtils.isEmpty(dyeHairPrice) ? "0" : dyeHairPrice);
        params.put("specialty", specialtyInput.getText().toString());
        params.put("briefMemo", briefMemoInput.getText().toString());

        if (cardType == 1) {
            List<Object> images = imageAdapter.getData();
            // A size of 1 is the lone placeholder, so nothing is sent. Otherwise non-empty URLs
            // are joined with commas, e.g. [a, b, ""] gives "a,b"; imageUrls is left out when none
            // remain.
            if (images.size() > 1) {
                StringBuilder imageUrls = new StringBuilder();
                for (Object image : images) {
                    String url = (String) image;
                    if (!TextUtils.isEmpty(url)) {
                        imageUrls.append(url).append(",");
                    }
                }
                if (imageUrls.length() > 0) {
                    imageUrls.deleteCharAt(imageUrls.length() - 1);
                    params.put("imageUrls", imageUrls);
                }
            }
        } else {
            // Card 2 sends three start and end objects in day order.
            JSONArray bizHours = new JSONArray();
            bizHours.add(buildBizHour(startTimeDay1.getText().toString(), endTimeDay1.getText().toString()));
            bizHours.add(buildBizHour(startTimeDay2.getText().toString(), endTimeDay2.getText().toString()));
            bizHours.add(buildBizHour(startTimeDay3.getText().toString(), endTimeDay3.getText().toString()));
            params.put("availableBizHours", bizHours);
        }

        progressDialog.setDialogText("正在生成...");
        progressDialog.show();
        // The result arrives through saveSuccess or fail.
        presenter.save(params);
    }

    private void uploadCardImage(Uri croppedUri) {
        progressDialog.show();
        progressDialog.setDialogText("上传中...");
        // The URL returned by the upload comes back through uploadFileSuccess, or an error through
        // fail.
        FileUploadRequest request = new FileUploadRequest(croppedUri, this);
        presenter.uploadPhotoFile(request);
    }


    @Override
    public void initData() {
        // cardType must be read before initToolbar and initViews, which both branch on it; the
        // image list exists only for card 1.
        cardType = getIntent().getIntExtra("index", 1);
        initToolbar(this, cardType == 1 ? "名片一编辑" : "名片二编辑");
        initViews();
        if (cardType == 1) {
            initImageList();
        }

        progressDialog.show();
        // The form is filled when getBusinessCardInfo is called back.
        presenter.getBusinessCardInfo(cardType);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (CommonUtils.isButtonFastDoubleClick()) return;
        // Routes by view id: tv_add submits the form, and each time id opens the picker for its
        // own field.
        switch (v.getId()) {
            case R.id.tv_add:
                submitCardInfo();
                break;
            case R.id.startTimeDay1:
                showTimePicker(startTimeDay1);
                break;
            case R.id.endTimeDay1:
                showTimePicker(endTimeDay1);
                break;
            case R.id.startTimeDay2:
                showTimePicker(startTimeDay2);
                break;
            case R.id.endTimeDay2:
                showTimePicker(endTimeDay2);
                break;
            case R.id.startTimeDay3:
                showTimePicker(startTimeDay3);
                break;
            case R.id.endTimeDay3:
                showTimePicker(endTimeDay3);
                break;
        }
    }

    @Override
    protected BusinessCardPresenter createPresenter() {
        return new BusinessCardPresenter();
    }

    @Override
    public void fail(String errMsg) {
        // Shared by load, save and upload, so it closes the progress dialog of whichever call
        // failed.
        progressDialog.dismiss();
        ToastUtils.showToast(this, errMsg, 2);
    }

    @Override
    public void getBusinessCardInfo(StoreModel storeModel) {
        progressDialog.dismiss();
        // An empty id leaves the form at its defaults.
        if (TextUtils.isEmpty(storeModel.getId())) return;
        Float hairCutPrice = storeModel.getHairCutPrice();
        // Prices are shown only when above 0, so a stored 0 leaves the field empty; the cursor is
        // moved to the end of each filled input.
        if (hairCutPrice > 0) {
            hairCutPriceInput.setText(CommonUtils.getFloatValue(hairCutPrice));
            hairCutPriceInput.setSelection(hairCutPriceInput.getText().length());
        }
        Float dyeHairPrice = storeModel.getDyeHairPrice();
        if (dyeHairPrice > 0) {
            dyeHairPriceInput.setText(CommonUtils.getFloatValue(dyeHairPrice));
            dyeHairPriceInput.setSelection(dyeHairPriceInput.getText().length());
        }
        specialtyInput.setText(storeModel.getSpecialty());
        specialtyInput.setSelection(specialtyInput.getText().length());
        briefMemoInput.setText(storeModel.getBriefMemo());
        briefMemoInput.setSelection(briefMemoInput.getText().length());
        if (cardType == 1) {
            List<Object> imageUrls = storeModel.getImageUrls();
            // Server URLs replace the list, and a placeholder is appended when there are fewer
            // than four, which keeps the add slot last.
            imageAdapter.setNewData(imageUrls);
            if (imageUrls.size() < 4) {
                imageAdapter.addData("");
            }
        } else {
            JSONArray bizHours = storeModel.getAvailableBizHours();
            // Times are filled only when exactly three entries arrive, in day order; any other
            // count leaves them blank.
            if (bizHours.size() == 3) {
                JSONObject time1 = bizHours.getJSONObject(0);
                startTimeDay1.setText(time1.getString("start"));
                endTimeDay1.setText(time1.getString("end"));

                JSONObject time2 = bizHours.getJSONObject(1);
                startTimeDay2.setText(time2.getString("start"));
                endTimeDay2.setText(time2.getString("end"));

                JSONObject time3 = bizHours.getJSONObject(2);
                startTimeDay3.setText(time3.getString("start"));
                endTimeDay3.setText(time3.getString("end"));
            }
        }
    }

    @Override
    public void saveSuccess() {
        progressDialog.dismiss();
        // Reports RESULT_OK to the activity that started this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileSuccess(String path) {
        progressDialog.dismiss();
        // New photos go first. When that makes five entries, index 4 is the placeholder and is
        // dropped; e.g. three photos plus a placeholder become five entries and end as four photos
        // with no add slot.
        imageAdapter.addData(0, path);
        if (imageAdapter.getData().size() > 4) {
            imageAdapter.remove(4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        Uri cropTargetUri;
        switch (requestCode) {
            // Request 0 takes the image at cropUri, falling back to PhotoUtils.cropFile if unset,
            // then checks its size and uploads it.
            case 0:
                if (cropUri == null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                }
                if (rejectUndersizedPicture(cropUri, "裁剪图片尺寸过小，请重新裁剪上传")) {
                    return;
                }
                uploadCardImage(cropUri);
                break;
            case 1:
                // Request 1 handles the camera result. cropUri is set to the crop target first so
                // that request 0 finds it, and cameraUri is rebuilt from photoFile if it is null.
                cropTargetUri = Uri.fromFile(PhotoUtils.cropFile);
                cropUri = cropTargetUri;
                if (cameraUri == null) {
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.photoFile);
                }
                PhotoUtils.cropImageUri(this, cameraUri, cropTargetUri, 1, 1, 0);
                break;
            case 2:
                // Request 2 handles the gallery pick. The chosen file's path is size-checked
                // before cropping, then turned back into a file Uri through getUriForFile for the
                // crop.
                if (PhotoUtils.hasSdcard()) {
                    cropTargetUri = Uri.fromFile(PhotoUtils.cropFile);
                    cropUri = cropTargetUri;
                    Uri uri = data.getData();
                    String picturePath = PhotoUtils.getPath(this, uri);
                    Uri oriUri = Uri.parse(picturePath);
                    if (rejectUndersizedPicture(oriUri, "选择图片尺寸过小，请重新选择")) {
                        return;
                    }
                    oriUri = PhotoUtils.getUriForFile(this, new File(oriUri.getPath()));
                    PhotoUtils.cropImageUri(this, oriUri, cropTargetUri, 1, 1, 0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;
        }
    }

    public void showChooseDialog() {
        // Items come from the photo_menu_001f array; in onPhotoMenuSelected position 0 opens the
        // camera and position 1 the gallery.
        JsonMenuDialog bottomListDialog = new JsonMenuDialog(this,
                CommonUtils.getTakePhotoArray(this, R.array.photo_menu_001f), 0, this::onPhotoMenuSelected);
        photoDialog = bottomListDialog;
        bottomListDialog.showDialog();
    }
}
