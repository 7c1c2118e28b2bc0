/*
 * Hosts a list of demo entries, each opening one feature: a web page, an image pager, pickers, a
 * popup, WeChat sharing, camera and album capture with cropping, an alert dialog and a code
 * scanner. initData binds the list, registers the WeChat API and builds the menu labels. A row tap
 * goes through onItemClick to dispatchMenuClick, which picks the action by the tapped label's
 * text. Picker and dialog choices come back through small callbacks that only show a toast.
 * Camera, album, crop and scan screens report through onActivityResult, which relies on the fields
 * cameraUri, uCrop and isNotInSys set earlier.
 */
package com.prilarex.xinmei.merchant.ui.test;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.binding.SimpleRecyclerBinding;
import com.prilarex.xinmei.merchant.common.base.BaseActivity;
import com.prilarex.xinmei.merchant.common.utils.WeChatShareUtils;
import com.prilarex.xinmei.merchant.common.utils.ToastUtils;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.DateTimeUtils;
import com.prilarex.xinmei.merchant.common.utils.PermissionUtils;
import com.prilarex.xinmei.merchant.common.utils.PhotoUtils;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.customview.MyLinearLayoutManager;
import com.prilarex.xinmei.merchant.customview.bottomlistdialog.JsonMenuDialog;
import com.prilarex.xinmei.merchant.customview.OptionPopupWindow;
import com.prilarex.xinmei.merchant.customview.photoview.CustomerHairstylesBean;
import com.prilarex.xinmei.merchant.customview.photoview.ImagePagerActivity;
import com.prilarex.xinmei.merchant.customview.pickerwidget.CustomDatePicker;
import com.prilarex.xinmei.merchant.customview.pickerwidget.Area;
import com.prilarex.xinmei.merchant.customview.pickerwidget.SinglePickerDialog;
import com.prilarex.xinmei.merchant.customview.pickerwidget.PickerItem;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.customview.zxing.CaptureActivity;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestActivity extends BaseActivity<SimpleRecyclerBinding> {
    RecyclerView recyclerView;
    private List<String> menuItems;
    private Uri cameraUri;
    private Uri uCrop;
    private JsonMenuDialog dialogObjects;
    private IWXAPI weixinApi;
    /**
     * Starts true and is cleared by disableCrop, so the code-0 branch in onActivityResult calls
     * disableCrop at most once per activity instance.
     */
    private boolean isNotInSys = true;

    @Override
    public void initData() {
        super.initData();
        // Must run before recyclerView is used below, because the field stays null until bindViews
        // copies it from the binding.
        bindViews();
        //申请相机权限
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                2);
        initToolbar(this, "测试");
        // The API object is created and registered with AppConfig.appId here and unregistered in
        // onDestroy; shareToWeChat uses it in between.
        weixinApi = WXAPIFactory.createWXAPI(this, AppConfig.appId, false);
        weixinApi.registerApp(AppConfig.appId);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        menuItems = new ArrayList<>();
        // Each label is also a case key in dispatchMenuClick, so any change to a label's text must
        // be made there too, or tapping that row does nothing.
        menuItems.add("公用浏览器调用示例");
        menuItems.add("调用查看大图示例");
        menuItems.add("组装通用选择器数据");
        menuItems.add("选择日期");
        menuItems.add("选择地区");
        menuItems.add("PopupWindow");
        menuItems.add("分享");
        menuItems.add("拍照和相册");
        menuItems.add("弹出提示框");
        menuItems.add("扫码");
        // The adapter gets the same list object as menuItems, so a row position indexes both
        // alike.
        TestAdapter adapter = new TestAdapter(R.layout.item_test_layout, menuItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            onItemClick(clickedAdapter, view, position);
        });
    }

    private void bindViews() {
        recyclerView = binding.list;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dispatchMenuClick(position, view);
    }

    private void dispatchMenuClick(int position, View view) {
        // A position outside menuItems would throw here; any label with no matching case falls
        // through the switch with no action.
        String action = menuItems.get(position);
        switch (action) {
            case "公用浏览器调用示例":
                openWebDemo();
                break;
            case "调用查看大图示例":
                showImageGallery();
                break;
            case "组装通用选择器数据":
                showOptionPicker();
                break;
            case "选择日期":
                showDatePicker();
                break;
            case "选择地区":
                showAreaPicker();
                break;
            case "PopupWindow":
                showOptionPopup(view);
                break;
            case "分享":
                showShareMenu();
                break;
            case "拍照和相册":
                showPhotoMenu();
                break;
            case "弹出提示框":
                showConfirmDialog();
                break;
            case "扫码":
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(TestActivity.this, CaptureActivity.class);
                openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 100 is matched by the last case in onActivityResult, which reads
                // the scanner's "result" extra.
                startActivityForResult(openCameraIntent, 100);
                break;
        }
    }

    private void openWebDemo() {
        Intent newIntent = new Intent(this, CommonWebViewActivity.class);
        newIntent.putExtra("type", "share_web");
        // The URL is ApiUrls.wxHost plus a fixed page path, then type=inside and timestemp set to
        // DateTimeUtils.getCurrTimeStemp(), so each call yields a different query string.
        newIntent.putExtra("url", ApiUrls.wxHost
                + "/html5/root/common/page/job/index.html?v=1#/index"
                + "?type=inside&timestemp=" + DateTimeUtils.getCurrTimeStemp());
        startActivity(newIntent);
    }

    private void showConfirmDialog() {
        SweetAlertDialog sweetDialog = new SweetAlertDialog(this, 3)
                .setTitleText(null)
                .setContentText("提示内容？")
                .setCancelText(getApplicationContext().getString(R.string.cancel))
                .setConfirmText(getApplicationContext().getString(R.string.confirm))
                .showCancelButton(true)
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
        sweetDialog.setCanceledOnTouchOutside(true);
        sweetDialog.show();
    }

    private void showAreaPicker() {
        // A non-empty "areaInfo" preference is parsed as a JSON array of Area and shown locally;
        // otherwise getAddressPicker is used with the activity's progressDialog. Both callbacks
        // only toast the names and ignore the three ids.
        String areaJson = PreferenceUtils.getString("areaInfo");
        if (!TextUtils.isEmpty(areaJson)) {
            CommonUtils.setAreaDialog(this,
                    JSON.parseArray(areaJson, Area.class),
                    (province, city, county, provinceId, cityId, countyId)
                            -> onAreaChosen(province, city, county, provinceId, cityId, countyId));
        } else {
            CommonUtils.getAddressPicker(this, progressDialog, (province, city, county, provinceId, cityId, countyId)
                    -> onAddressChosen(province, city, county, provinceId, cityId, countyId));
        }
    }

    private void showPhotoMenu() {
        // Kept in a field rather than a local so onPhotoMenuChosen can dismiss it once an entry is
        // picked.
        dialogObjects = new JsonMenuDialog(this,
                CommonUtils.getTakePhotoArray(this, R.array.photo_array_2),
                0,
                pos -> onPhotoMenuChosen(pos));
        dialogObjects.showDialog();
    }

    private void showOptionPicker() {
        String[] strings = getResources().getStringArray(R.array.offJob_types_array);
        List<PickerItem> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            PickerItem item = new PickerItem();
            item.setName(strings[i]);
            // Each value is the entry's index as text, so the third name in the array gets "2".
            item.setVal(String.valueOf(i));
            list.add(item);
        }
        SinglePickerDialog pickerDialog = new SinglePickerDialog(this,
                "选择离职类型", list,
                (name, val)-> onPickerItemSelected(name, val)
        );
        pickerDialog.setIsLoop(false);
        pickerDialog.show();
    }

    private void showOptionPopup(View view) {
        List<String> list = new ArrayList<>();
        //数据源
        Collections.addAll(list, getResources().getStringArray(R.array.offJob_types_array));
        OptionPopupWindow optionPopup = new OptionPopupWindow(this, list);
        // The listener captures optionPopup so onReasonSelected can dismiss that same popup after
        // handling the choice.
        optionPopup.setItemClickListener((pos, choice) ->
                onReasonSelected(optionPopup, pos, choice));
        // X offset is half the screen width; the 35 is converted with dip2px.
        optionPopup.setOff(CommonUtils.getWidthAndHeight(this)[0] / 2, CommonUtils.dip2px(this, 35.0F));
        optionPopup.show(3, view);
    }

    private void showDatePicker() {
        String now = DateTimeUtils.getCurrentTime();
        CustomDatePicker datePicker = new CustomDatePicker(this,
                date -> onDateSelected(date),
                "2015-01-01 00:00",
                now);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        // Only the part of now before the first space is passed as the initial selection; if now
        // held no space, split would return the whole string.
        datePicker.show(now.split(" ")[0]);
    }

    private void showShareMenu() {
        JSONArray data = new JSONArray();
        JSONObject temp = new JSONObject();
        // The icon is stored as a drawable resource id. Entry order matters because shareToWeChat
        // sends position 1 as "wxq" and every other position as "wxh".
        temp.put("menu_icon", R.drawable.wwxhyicon);
        temp.put("menu_name", "微信好友");
        data.add(temp);
        temp = new JSONObject();
        temp.put("menu_icon", R.drawable.friend_img);
        temp.put("menu_name", "朋友圈");
        data.add(temp);
        JsonMenuDialog menuDialog = new JsonMenuDialog(this, data,
                2,
                pos -> shareToWeChat(pos));
        menuDialog.showDialog();
        // The title is set after showDialog, on the dialog that is already showing.
        menuDialog.setmTvTitle(getString(R.string.share_txt_hint));
    }

    private void showImageGallery() {
        List<CustomerHairstylesBean> listPics = new ArrayList<>();
        for (int i = 0; i < 3; i++) { //测试数据
            CustomerHairstylesBean item = new CustomerHairstylesBean();
            item.setUrl("http://oss-test.example/2020/11/11/20/579e26a1b98e48b6951839082d5af688.jpeg");
            listPics.add(item);
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // The pager gets the three identical beans as one JSON string under "list_tag", with
        // "type" set to 2.
        intent.putExtra("list_tag", com.alibaba.fastjson.JSON.toJSON(listPics).toString());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void onDateSelected(String data) {
        ToastUtils.showToast(this, "选择了---->" + data);
    }

    private void onReasonSelected(OptionPopupWindow popup, int pos, String choice) {
        switch (choice) {
            case "开除":
                break;
            case "离职":
                break;
            case "自离":
                break;
        }
        ToastUtils.showToast(this, choice);
        // The popup is dismissed after the toast whatever the choice was.
        popup.dismiss();
    }

    private void onAddressChosen(String province, String city, String county,
                                 String provinceId, String cityId, String countyId) {
        ToastUtils.showToast(this, "provinceName---" + province + "---cityName---"
                + city + "---areaName---" + county);
    }

    private void onAreaChosen(String province, String city, String county,
                              String provinceId, String cityId, String countyId) {
        ToastUtils.showToast(this, "provinceName---" + province + "---cityName---"
                + city + "---areaName---" + county);
    }

    private void onPickerItemSelected(String name, String val) {
        ToastUtils.showToast(this, "选择了" + name);
    }

    private void onPhotoMenuChosen(int pos) {
        switch (pos) {
            case 0://拍照
                // The menu is closed first in both branches; a position other than 0 or 1 neither
                // closes it nor acts.
                if (dialogObjects != null) {
                    dialogObjects.dismiss();
                }
                try {
                    if (PhotoUtils.hasSdcard()) {
                        // cameraUri is saved to the field because onActivityResult case 1, reached
                        // through request code 1, uses it as the crop source.
                        cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                        PhotoUtils.takePicture(this, cameraUri, 1);
                    } else {
                        ToastUtils.showToast(this, "未检测到SD卡", 3);
                    }
                } catch (SecurityException se) {
                    // When launching the camera throws SecurityException, a permission dialog for
                    // CAMERA is shown with request code 2, the same code initData's permission
                    // request uses.
                    PermissionUtils.startPermissionDialog(this,
                            getString(R.string.open_camera_permission), null,
                            Manifest.permission.CAMERA, 2);
                }
                break;
            case 1://相册
                if (dialogObjects != null) {
                    dialogObjects.dismiss();
                }
                // The album is opened with request code 2, which onActivityResult case 2 handles.
                PhotoUtils.openPic(this, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode==" + requestCode);
        // Cancelled or failed results stop here, so no case below runs unless the result is
        // RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1: //拍照之后裁剪照片
                if (PhotoUtils.captureFile != null) {
                    // The crop always writes into PhotoUtils.captureFile; uCrop keeps that target
                    // for the code-0 case.
                    uCrop = Uri.fromFile(PhotoUtils.captureFile);
                    if (cameraUri == null) {
                        // If the field is null here, the camera URI is rebuilt from
                        // PhotoUtils.cameraFile in the same way onPhotoMenuChosen built it.
                        cameraUri = PhotoUtils.getUriForFile(this, PhotoUtils.cameraFile);
                    }
                    PhotoUtils.cropImageUri(this, cameraUri, uCrop, 10, 11,
                            750, 840, 0);
                } else {
                    ToastUtils.showToast(this, "相片获取失败，请重新拍照！", 3);
                }
                break;

            case 2: //调用相册之后裁剪照片
                if (PhotoUtils.hasSdcard()) {
                    uCrop = Uri.fromFile(PhotoUtils.captureFile);
                    Uri originalUri = data.getData();
                    // The picked content URI is resolved to a file path; a null path ends handling
                    // with no crop and no toast.
                    String path = PhotoUtils.getPath(this, originalUri);
                    if (path == null) break;
                    Uri parsedFile = Uri.parse(path);
                    // The path goes through Uri.parse and getPath into a File, is turned back into
                    // a URI by getUriForFile, then cropped into uCrop with the same arguments as
                    // case 1.
                    PhotoUtils.cropImageUri(this, PhotoUtils.getUriForFile(this,
                            new File(parsedFile.getPath())), uCrop, 10, 11, 750, 840, 0);
                } else {
                    ToastUtils.showToast(this, "设备没有SD卡!", 3);
                }
                break;

            // Code 0 is the last argument given to cropImageUri in cases 1 and 2.
            case 0:
                if (uCrop == null) {
                    // If uCrop was never set in this instance, it is rebuilt from
                    // PhotoUtils.captureFile, the same file the crop writes to.
                    uCrop = Uri.fromFile(PhotoUtils.captureFile);
                }
                //未自动出结果
                if (isNotInSys) {
                    disableCrop(uCrop);
                }
                break;
            case 100:
                Bundle bundle = data.getExtras();
                // The scanned text is read from the "result" extra that CaptureActivity returns
                // for request code 100.
                String scanResult = bundle.getString("result");
                ToastUtils.showToast(this, scanResult, true);
                break;
        }
    }

    /**
     * 裁剪没自动出结果
     */
    private void disableCrop(Uri uri) {
        // Only clears the flag, so later code-0 results skip the call in onActivityResult.
        isNotInSys = false;
    }

    @Override
    protected void onDestroy() {
        if (weixinApi != null) {
            // The WeChat API is unregistered before super.onDestroy, pairing the registerApp call
            // in initData.
            weixinApi.unregisterApp();
        }
        super.onDestroy();
    }

    private void shareToWeChat(int shareId) {
        // The shared URL comes from this activity's own launching intent "url" extra, not from the
        // web demo URL.
        WeChatShareUtils.shareWeb(this, weixinApi,
                getIntent().getStringExtra("url"),
                "有奖推荐手艺人", "示例美业tony向您推荐",
                shareId == 1 ? "wxq" : "wxh");
    }
}
