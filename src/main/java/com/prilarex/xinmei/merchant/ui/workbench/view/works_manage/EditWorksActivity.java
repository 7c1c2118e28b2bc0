/*
 * Drives a form for publishing or editing a work of one of two kinds: an image set (type 0, up to
 * 12 images) or a video with a separate cover image (type 1). initData reads the intent, builds
 * the views, the photo-source dialog and the adapters, then fills the form when an existing Opus
 * was passed in. Picked media goes through onActivityResult, then through cropping or compression.
 * Each file is then uploaded through the presenter, whose callbacks write the returned path into
 * imageList, videoPath or coverPath. publish validates those fields, builds an Opus and hands it
 * to presenter.saveOrUpdate, and onSaveSuccess closes the screen.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.works_manage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.common.watcher.SimpleTextWatcher;
import com.prilarex.xinmei.merchant.binding.EditFormBinding;
import com.prilarex.xinmei.merchant.common.base.BaseCompatAdapter;
import com.prilarex.xinmei.merchant.common.base.BaseMvpActivity;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.FileUtils;
import com.prilarex.xinmei.merchant.common.utils.ImageUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.UriFileUtils;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.adapter.UploadWorksAdapter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.model.Opus;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.presenter.UploadPresenter;
import com.prilarex.xinmei.merchant.ui.workbench.view.works_manage.views.UploadView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements UploadView so the presenter can report compression, upload and save results back into
 * this screen.
 */
public class EditWorksActivity extends BaseMvpActivity<EditFormBinding, UploadPresenter> implements UploadView {

    // UI组件
    private EditText titleEdit, descEdit, tagEdit;
    /**
     * agreeCheck is a TextView used as a checkbox through its selected state, and that state gates
     * publishButton.
     */
    private TextView titleCount, descCount, publishButton, agreeCheck;
    private ImageView videoThumb, videoClear, coverImage, coverClear;
    private RecyclerView tagRecycler, imageRecycler;

    // 适配器
    private UploadWorksAdapter imageAdapter;
    /**
     * Shows tagList as chips in a flexbox layout; tapping a chip removes it.
     */
    private BaseQuickAdapter<String, BaseViewHolder> tagAdapter;

    // 图片相关
    private int worksType; // 作品类型
    /**
     * Tags are added through tagAdapter, and publish then checks this list, which is the one
     * handed to that adapter.
     */
    private final List<String> tagList = new ArrayList<>();
    /**
     * Holds uploaded image paths plus, while fewer than 12 are present, one empty-string
     * placeholder kept last; the empty entry is the add-image cell.
     */
    private final List<String> imageList = new ArrayList<>();
    private JsonMenuDialog chooseDialog;
    /**
     * Set when the camera is launched and reused as the crop source when the photo result arrives.
     */
    private Uri cameraUri;
    /**
     * Target of every crop, always built from PhotoUtils.cropFile.
     */
    private Uri cropUri;
    /**
     * Local path of the cropped file being uploaded; it is deleted once an image or cover upload
     * finishes.
     */
    private String tempFilePath;

    // 视频相关
    private String videoPath;
    /**
     * Empty or null means no video or cover yet; publish and the click handlers use that emptiness
     * to decide between picking and previewing.
     */
    private String coverPath;

    // 编辑模式
    private Opus editingOpus;

    /**
     * Shared failure path for presenter errors; it closes whichever progress stage was showing.
     */
    private void showError(String message) {
        progressDialog.dismiss();
        ToastUtils.showToast(this, message, 2);
    }

    /**
     * Reopens the dialog if it was dismissed, so late progress events still display, for example
     * as "上传中 42%".
     */
    private void showUploadProgress(int percent) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setDialogText(String.format("上传中 %s%%", percent));
    }

    /**
     * The second argument is the upload's isVideo flag, which is true only for the compressed
     * video.
     */
    private void onUploadFinished(String filePath, boolean isVideo) {
        progressDialog.dismiss();
        // For image works the last adapter item is the placeholder; it is removed, the new path
        // appended, and the placeholder re-added below the cap. Example: 11 images plus
        // placeholder become 12 images and no placeholder.
        if (worksType == 0) {
            // 移除占位图
            imageAdapter.remove(imageAdapter.getItemCount() - 1);
            imageAdapter.addData(filePath);

            // 如果图片少于12张，添加占位符
            if (imageList.size() < 12) {
                // Keeps the add-image cell as the last item, which previewImage relies on when it
                // maps positions to images.
                imageAdapter.addData("");
            }

            // The cropped source file is no longer needed once its uploaded path is stored.
            deleteTempFile();
        } else {
            // A non-video upload in a video work is the cover, which came through the same crop
            // flow as gallery images.
            if (isVideo) {
                videoPath = filePath;
                ImageUtils.setImagePlaceHolder(this, videoThumb, filePath);
                videoClear.setVisibility(View.VISIBLE);
            } else {
                coverPath = filePath;
                ImageUtils.setImagePlaceHolder(this, coverImage, filePath);
                coverClear.setVisibility(View.VISIBLE);
                deleteTempFile();
            }
        }
    }

    /**
     * Checks run in order and stop at the first missing field, so the user sees one toast at a
     * time.
     */
    private void publish() {
        // 验证标题
        String title = titleEdit.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, "请添加标题");
            return;
        }

        // 验证描述
        String desc = descEdit.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showToast(this, "请添加作品说明");
            return;
        }

        // 验证标签
        if (tagList.isEmpty()) {
            ToastUtils.showToast(this, "请添加标签");
            return;
        }

        // 验证媒体内容
        if (worksType == 0 && imageList.size() == 1) {
            // A list of size 1 holds only the add-image placeholder, so no real image has been
            // uploaded.
            ToastUtils.showToast(this, "请上传图片");
            return;
        }
        if (worksType == 1 && TextUtils.isEmpty(videoPath)) {
            ToastUtils.showToast(this, "请上传视频");
            return;
        }
        if (worksType == 1 && TextUtils.isEmpty(coverPath)) {
            ToastUtils.showToast(this, "请上传封面");
            return;
        }

        // 创建作品对象
        Opus opus = new Opus();
        // When editing, the existing id and visibility flag are kept so the presenter updates the
        // record instead of creating a new one.
        if (editingOpus != null) {
            opus.setId(editingOpus.getId());
            opus.setIsShow(editingOpus.getIsShow());
        }
        opus.setEmployeeId(PreferenceUtils.getString("craftsmanId"));
        opus.setStoreId(PreferenceUtils.getString("storeId"));
        opus.setOpusTitle(title);
        opus.setOpusDesc(desc);

        // 拼接标签
        StringBuilder tags = new StringBuilder();
        for (String tag : tagList) {
            tags.append(tag).append(",");
        }
        // Drops the trailing comma, so ["a","b"] becomes "a,b"; tagList is known to be non-empty
        // at this point.
        tags.deleteCharAt(tags.length() - 1);
        opus.setOpusTag(tags.toString());

        // 拼接内容
        if (worksType == 0) {
            StringBuilder images = new StringBuilder();
            for (String image : imageList) {
                if (!TextUtils.isEmpty(image)) {
                    images.append(image).append(",");
                }
            }
            // Placeholder entries are skipped, so "x","y","" joins to "x,y".
            images.deleteCharAt(images.length() - 1);
            opus.setOpusContent(images.toString());
            opus.setOpusType(0);
            // The first image doubles as the cover; the placeholder is always last, so index 0 is
            // a real image.
            opus.setOpusCover(imageList.get(0));
        } else {
            opus.setOpusContent(videoPath);
            opus.setOpusCover(coverPath);
            opus.setOpusType(1);
        }

        progressDialog.setDialogText("正在发布...");
        progressDialog.show();
        presenter.saveOrUpdate(opus);
    }

    /**
     * Video picking opens the gallery with request code 3, handled in onActivityResult. Image and
     * cover picking offers camera or gallery, which lead to codes 1 and 2.
     */
    private void pickMedia(boolean isVideo) {
        if (isVideo) {
            PhotoUtils.openPic(this, 1, 3);
        } else {
            chooseDialog.showDialog();
        }
    }

    /**
     * isVideo is false for cropped images and true for compressed video; it comes back in
     * onUploadSuccess.
     */
    private void startUpload(String path, boolean isVideo) {
        // The dialog text is reset to 0% before the presenter starts sending progress callbacks.
        progressDialog.show();
        progressDialog.setDialogText("上传中 0%");
        presenter.uploadFile(path, isVideo);
    }

    private void addTag() {
        // Caps tags at five, checked before the input is read.
        if (tagList.size() == 5) {
            ToastUtils.showToast(this, "最多添加5个标签");
            return;
        }

        String tag = tagEdit.getText().toString();
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showToast(this, "标签不能为空");
            return;
        }

        // The keyboard is hidden and the input cleared before the chip is added, so the next tag
        // starts from an empty field.
        CommonUtils.hideForceIM(this);
        tagEdit.setText("");
        tagRecycler.setVisibility(View.VISIBLE);
        tagAdapter.addData(tag);
    }

    /**
     * For image works the index is an adapter position. Because the placeholder is last, it equals
     * the index in the filtered list; video works only preview the cover, at index 0.
     */
    private void previewImage(int index) {
        List<CustomerHairstylesBean> images = new ArrayList<>();
        if (worksType == 0) {
            for (String item : imageList) {
                if (!TextUtils.isEmpty(item)) {
                    CustomerHairstylesBean bean = new CustomerHairstylesBean();
                    bean.setUrl(item);
                    images.add(bean);
                }
            }
        } else {
            CustomerHairstylesBean bean = new CustomerHairstylesBean();
            bean.setUrl(coverPath);
            images.add(bean);
        }

        // Images are passed as a JSON string of CustomerHairstylesBean under list_tag, together
        // with the start index.
        startActivity(new Intent(this, ImagePagerActivity.class)
                .putExtra("image_index", index)
                .putExtra("list_tag", JSON.toJSONString(images))
                .putExtra("type", 2)
        );
    }

    /**
     * Clearing the path after deleting makes a second call do nothing.
     */
    private void deleteTempFile() {
        if (!TextUtils.isEmpty(tempFilePath)) {
            new File(tempFilePath).delete();
            tempFilePath = "";
        }
    }

    /**
     * Returns true when the picture fails the 375 and 375 check, after showing msg, so callers
     * return early on true.
     */
    private boolean checkPictureSize(Uri uri, String msg) {
        if (!CommonUtils.validatePictureSize(this, uri, 375, 375)) {
            ToastUtils.showToast(this, msg, 3);
            return true;
        }
        return false;
    }

    private void fillOpusData() {
        if (editingOpus == null) {
            return;
        }

        titleEdit.setText(editingOpus.getOpusTitle());
        descEdit.setText(editingOpus.getOpusDesc());
        tagRecycler.setVisibility(View.VISIBLE);
        // Java splits an empty string into [""], which would show one blank tag chip; the isEmpty
        // check yields no tags instead.
        String[] tagArray = editingOpus.getOpusTag().isEmpty() ? new String[0] : editingOpus.getOpusTag().split(",");
        tagAdapter.addData(Arrays.asList(tagArray));

        if (editingOpus.getOpusType() == 0) {
            // Stored content is the comma-joined list written by publish, so splitting it restores
            // one entry per image before the placeholder is re-added.
            imageAdapter.addData(Arrays.asList(editingOpus.getOpusContent().split(",")));
            if (imageList.size() < 12) {
                imageAdapter.addData("");
            }
        } else {
            videoPath = editingOpus.getOpusContent();
            coverPath = editingOpus.getOpusCover();
            ImageUtils.setImagePlaceHolder(this, videoThumb, videoPath);
            ImageUtils.setImagePlaceHolder(this, coverImage, coverPath);
            videoClear.setVisibility(View.VISIBLE);
            coverClear.setVisibility(View.VISIBLE);
        }

        // An existing work was published after the terms were accepted, so the checkbox starts
        // selected and publishing is enabled.
        agreeCheck.setSelected(true);
        publishButton.setEnabled(true);
    }

    /**
     * Runs after initViews, because it uses the recyclers, and before fillOpusData, which adds
     * data through these adapters.
     */
    private void initAdapters() {
        // 初始化图片适配器
        if (editingOpus == null) {
            // New works start with only the add-image cell; in edit mode fillOpusData adds the
            // placeholder after the loaded images.
            imageList.add(""); // 添加占位图
        }
        imageAdapter = new UploadWorksAdapter(imageList);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 删除图片
                imageAdapter.remove(position);
                // A delete from a full set of 12 leaves no placeholder, so one is added back; when
                // one already exists, no second is added.
                if (!imageList.contains("") && imageList.size() < 12) {
                    imageAdapter.addData("");
                }
            }

            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // An empty item is the add-image cell; any other item is a real image to preview.
                if (TextUtils.isEmpty(imageAdapter.getItem(position))) {
                    pickMedia(false); // 选择图片
                } else {
                    previewImage(position); // 预览图片
                }
            }
        });

        // 初始化标签适配器
        tagRecycler.setLayoutManager(new FlexboxLayoutManager(this));
        // Binds tagList directly; convert only sets each chip's text.
        tagAdapter = new BaseCompatAdapter<String, BaseViewHolder>(R.layout.item_tag_text_view, tagList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.textView, item);
            }
        };
        // Tag clicks go to removeTag, which also hides the chip row once it is empty.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> removeTag(adapter, view, position));
        tagRecycler.setAdapter(tagAdapter);
    }

    /**
     * Maps binding views onto role-named fields; later code uses only the role names.
     */
    private void initViews() {
        publishButton = binding.headerInclude.publishText;
        publishButton.setText("发布");
        // Disabled until the terms checkbox is selected, either by a click or by fillOpusData.
        publishButton.setEnabled(false);

        // 初始化UI组件
        titleEdit = binding.thirdEditText;
        titleCount = binding.actionText;
        descEdit = binding.firstEditText;
        descCount = binding.countText;
        tagEdit = binding.secondEditText;
        tagRecycler = binding.gridView;
        imageRecycler = binding.listView;
        videoThumb = binding.coverImage;
        videoClear = binding.rightIcon;
        coverImage = binding.avatarImage;
        coverClear = binding.leftIcon;
        agreeCheck = binding.priceText;

        // 设置可见性
        binding.group.setVisibility(worksType == 1 ? View.VISIBLE : View.GONE);
        // Only the controls for the current type are visible: the video and cover group for type
        // 1, the image grid for type 0.
        imageRecycler.setVisibility(worksType == 0 ? View.VISIBLE : View.GONE);

        // 设置点击事件
        videoThumb.setOnClickListener(this);
        videoClear.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        coverClear.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
        publishButton.setOnClickListener(this);

        // 设置文本监听器
        titleEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remaining characters out of 20, so "abc" shows 17; the counter hides
                // when exactly 20 are typed.
                titleCount.setText(String.valueOf(20 - s.length()));
                titleCount.setVisibility(s.length() == 20 ? View.GONE : View.VISIBLE);
            }
        });

        descEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the used count against 200, for example "35/200".
                descCount.setText(String.format("%s/200", s.length()));
            }
        });
    }

    /**
     * Positions follow the order of the dialog's menu array: 0 takes a photo (request code 1), 1
     * opens the gallery (request code 2).
     */
    private void onChooseMedia(int position) {
        switch (position) {
            case 0: // 拍照
                if (chooseDialog != null) chooseDialog.dismiss();
                try {
                    if (PhotoUtils.hasSdcard()) {
                        // Camera output goes to PhotoUtils.cameraFile, and the result handler
                        // crops from that file.
                        cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                        PhotoUtils.takePicture(this, cameraUri, 1);
                    } else {
                        ToastUtils.showToast(this, "未检测到SD卡", 3);
                    }
                } catch (SecurityException e) {
                    // A SecurityException while opening the camera is treated as a missing camera
                    // permission, and the permission dialog is shown instead.
                    PermissionUtils.startPermissionDialog(this, getString(
                            R.string.permission_camera), null, Manifest.permission.CAMERA, 2);
                }
                break;
            case 1: // 从相册选择
                if (chooseDialog != null) chooseDialog.dismiss();
                PhotoUtils.openPic(this, 2);
                break;
        }
    }

    /**
     * Removes by position from the adapter.
     */
    private void removeTag(BaseQuickAdapter adapter, View view, int position) {
        adapter.remove(position);
        if (adapter.getItemCount() == 0) {
            tagRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The menu choice index is passed to onChooseMedia.
     */
    public void initChooseDialog() {
        this.chooseDialog = new JsonMenuDialog(this, CommonUtils.getTakePhotoArray(this, R.array.choose_staff),
                0, this::onChooseMedia);
    }

    @Override
    public void initData() {
        // The type extra defaults to 0, images, and is overridden by the opus type when an
        // existing opus is supplied.
        worksType = getIntent().getIntExtra("type", 0);
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // data is the JSON of an Opus; if it parses to null the screen stays in create mode
            // with the type from the extra.
            editingOpus = JSON.parseObject(data, Opus.class);
            if (editingOpus != null) {
                worksType = editingOpus.getOpusType();
            }
        }
        initToolbar(this, worksType == 0 ? "发布图片" : "发布视频");
        // Order matters: the views must exist before the adapters attach to them, and the adapters
        // must exist before fillOpusData adds data.
        initViews();
        initChooseDialog();
        initAdapters();
        fillOpusData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, camera and crop results are ignored, leaving the current state
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 0: // 裁剪完成
                // If cropUri was not set, it is rebuilt from PhotoUtils.cropFile, the same file
                // that cases 1 and 2 crop into.
                if (cropUri == null) {
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                }
                if (checkPictureSize(cropUri, "裁剪图片尺寸过小，请重新裁剪上传")) {
                    return;
                }

                // Remembered as tempFilePath so onUploadFinished can delete the cropped file after
                // upload.
                String filePath = UriFileUtils.getFilePath(this, cropUri, 0);
                tempFilePath = filePath;
                startUpload(filePath, false);
                break;

            case 1: // 拍照完成，开始裁剪
                // Camera photos are cropped into cropFile with a 1:1 aspect and request code 0,
                // which brings the flow back to case 0.
                cropUri = Uri.fromFile(PhotoUtils.cropFile);
                if (cameraUri == null) {
                    cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                }
                // If cameraUri was not set, it is rebuilt from PhotoUtils.cameraFile, where the
                // camera was told to write.
                PhotoUtils.cropImageUri(this, cameraUri, cropUri, 1, 1, 0);
                break;

            case 2: // 相册选择
                if (PhotoUtils.hasSdcard()) {
                    // Gallery images are type- and size-checked before cropping, so an unusable
                    // file never reaches the crop screen.
                    cropUri = Uri.fromFile(PhotoUtils.cropFile);
                    String path = PhotoUtils.getPath(this, data.getData());

                    // 检查图片格式
                    if (!ImageUtils.isImageFile(path)) {
                        ToastUtils.showToast(this, "请选择图片文件", 3);
                        return;
                    }

                    // The gallery path is wrapped as a Uri for the size check, then turned back
                    // into a file Uri for the crop.
                    Uri photoUri = Uri.parse(path);
                    if (checkPictureSize(photoUri, "选择图片尺寸过小，请重新选择")) {
                        return;
                    }

                    // 裁剪图片
                    PhotoUtils.cropImageUri(this,
                            PhotoUtils.getUriForFile(this, new File(photoUri.getPath())),
                            cropUri, 1, 1, 0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;

            case 3: // 选择视频
                // This local shadows the videoPath field; the field is only set once the
                // compressed file has uploaded.
                String videoPath = PhotoUtils.getPath(this, data.getData());
                if (ImageUtils.isImageFile(videoPath)) {
                    ToastUtils.showToast(this, "请选择视频文件", 3);
                    return;
                }

                // 检查视频时长
                Long duration = FileUtils.getVideoDuration(videoPath);
                // Null duration means the video could not be read, which is reported apart from a
                // zero duration.
                if (duration == null) {
                    ToastUtils.showToast(this, "获取视频时长失败", 2);
                    return;
                }

                if (duration == 0) {
                    // A zero-length video is treated as broken and rejected; the user's file stays.
                    ToastUtils.showToast(this, "文件异常", 2);
                    return;
                }

                // 计算秒数
                int seconds = BigDecimal.valueOf(duration)
                        .divide(BigDecimal.valueOf(1000), 0, BigDecimal.ROUND_HALF_UP)
                        .intValue();

                // Seconds come from milliseconds rounded half-up, so 2500 ms becomes 3 and is
                // accepted, and 180500 ms becomes 181 and is rejected.
                if (seconds < 3 || seconds > 180) {
                    ToastUtils.showToast(this, "视频时长不能小于3秒或大于3分钟");
                    return;
                }

                // Compression progress and its result arrive through onCompressProgress,
                // onCompressSuccess and onCompressFail.
                progressDialog.show();
                progressDialog.setDialogText("正在压缩");
                presenter.compressFile(videoPath);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The fast double-click check runs after super.onClick, so only this screen's handlers
        // below are skipped on a rapid second tap.
        if (CommonUtils.isButtonFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        // The cover_image and avatar_image ids belong to videoThumb and coverImage; price_text is
        // the terms checkbox.
        if (id == R.id.price_text) { // 同意条款
            agreeCheck.setSelected(!agreeCheck.isSelected());
            // The publish button follows the checkbox in both directions.
            publishButton.setEnabled(agreeCheck.isSelected());
        } else if (id == R.id.tv_protocol) { // 查看协议
            startActivity(new Intent(this, CommonWebViewActivity.class)
                    .putExtra("type", "data_rule_nine")
                    .putExtra("url", ApiUrls.wxHost + "/html5/root/common/page/platform_web/rules-detail.html#/?id=1412242641116114946"));
        } else if (id == R.id.cover_image) { // 预览/选择视频
            // An empty videoPath means nothing is uploaded yet, so a tap picks a video; otherwise
            // it plays the uploaded path.
            if (TextUtils.isEmpty(videoPath)) {
                pickMedia(true);
            } else {
                startActivity(new Intent(this, VideoPlayActivity.class).putExtra("path", videoPath));
            }
        } else if (id == R.id.avatar_image) { // 预览/选择封面
            if (TextUtils.isEmpty(coverPath)) {
                pickMedia(false);
            } else {
                previewImage(0);
            }
        } else if (id == R.id.sure_text) { // 确认添加标签
            addTag();
        } else if (id == R.id.right_icon) { // 删除视频
            // Clearing resets the path to empty, which makes publish ask for a video again and
            // makes a later tap pick instead of play.
            videoPath = "";
            videoThumb.setImageResource(R.mipmap.register_video);
            videoClear.setVisibility(View.GONE);
        } else if (id == R.id.left_icon) { // 删除封面
            coverPath = "";
            coverImage.setImageResource(R.mipmap.register_video_img);
            coverClear.setVisibility(View.GONE);
        } else if (id == R.id.nav_bar_publish_text) { // 发布
            publish();
        }
    }

    @Override
    public void onCompressFail() {
        // No upload starts, and no videoPath is set, after a failed compression.
        progressDialog.dismiss();
        ToastUtils.showToast(this, "压缩失败");
    }

    @Override
    public void onCompressProgress(int percent) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setDialogText(String.format("正在压缩%s%%", percent));
    }

    @Override
    public void onCompressSuccess(String path) {
        // The compression dialog is closed before startUpload reopens it with upload progress.
        progressDialog.dismiss();
        // The compressed file is uploaded with isVideo true, which onUploadFinished reads as a video.
        startUpload(path, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending task once the screen is destroyed.
        presenter.cancelTask();
    }

    @Override
    public void onFail(String msg) {
        // Presenter failures are handled through runOnUiThread, so the dialog is only touched on
        // the main thread.
        runOnUiThread(() -> showError(msg));
    }

    @Override
    public void onSaveSuccess() {
        progressDialog.dismiss();
        ToastUtils.showToast(this, "发布成功");
        // After the broadcast, RESULT_OK tells the caller that the save succeeded before this
        // screen finishes.
        sendBroadcast(new Intent("prilarex.xinmei.refresh.works"));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadProgress(int progress) {
        // Progress may be reported off the main thread, so the dialog update is posted to it.
        runOnUiThread(() -> showUploadProgress(progress));
    }

    @Override
    public void onUploadSuccess(String path, boolean isVideo) {
        // The adapter and views change in onUploadFinished, so the call is posted to the main
        // thread.
        runOnUiThread(() -> onUploadFinished(path, isVideo));
    }

    @Override
    protected UploadPresenter createPresenter() {
        // The presenter gets this screen as its UploadView for every callback above.
        return new UploadPresenter(this);
    }
}
