/*
 * Static helpers for the merchant app: amount formatting and rounding, TextWatchers and checks
 * that trim numeric EditText input, keyboard and screen-size helpers, image-to-Base64 and
 * multipart conversion, small dialogs, routing of opened push notifications, and updates to the
 * login account list kept in preferences. The formatting helpers build on one another:
 * getDecimal2Point rounds, getDecimal2PointValue strips trailing zeros, and getFloatValue,
 * getDoubleValue and getFloatRoundValue pass their strings through that pair. The only shared
 * mutable state is three static timestamps, one for each debounce check. The network helpers show
 * the caller's LoadingDialog before the request and dismiss it in both the success and failure
 * callbacks.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.smtt.sdk.QbSdk;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.config.AppConfig;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.net.nethelper.ResultCallback;
import com.prilarex.xinmei.merchant.customview.pickerwidget.AddressPickerDialog;
import com.prilarex.xinmei.merchant.customview.pickerwidget.Area;
import com.prilarex.xinmei.merchant.customview.progress.LoadingDialog;
import com.prilarex.xinmei.merchant.customview.sweetdialog.SweetAlertDialog;
import com.prilarex.xinmei.merchant.workbench.helper.HelperPresenter;
import com.prilarex.xinmei.merchant.ui.common.MainActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.MineOrderDetailsActivity;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelperRecordPage;
import com.prilarex.xinmei.merchant.ui.workbench.view.coupon.activity.StoreCouponActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.service_evaluation.ServiceEvaluationActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.AddStaffActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.staff.v.StaffSchedulingActivity;
import com.prilarex.xinmei.merchant.ui.workbench.view.store_setting.StoreSettingActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 通用工具类
 */

public class CommonUtils {

    /**
     * Time of the last accepted click for the no-argument isButtonFastDoubleClick. It starts at 0,
     * so the first call sees a gap equal to the current epoch time and is always accepted.
     */
    private static long lastClickMillis;
    /**
     * Timestamp used only by isButtonFastDoubleClick(int). It is separate from the others so
     * checks with different windows do not reset each other. It is public, so other code can read
     * or reset it directly.
     */
    public static long lastTimedClickMillis;
    /**
     * Time of the last accepted refresh for isButtonFastDoubleRefresh, kept apart from the click
     * timestamps.
     */
    private static long lastRefreshMillis;

    /**
     * 合并三个数组
     *
     * @param firstArray
     * @param twoArray
     * @param threeArray
     * @return
     */
    public static JSONArray MergeArrays(JSONArray firstArray, JSONArray twoArray, JSONArray threeArray) {
        // Picks the largest of the three sizes. On a tie the else branches still end on an equal
        // size: sizes 3, 3, 2 go to the outer else, and 3 > 2 selects twoArray's 3. A null
        // argument throws here.
        int oneArrayLength;
        if (firstArray.size() > twoArray.size()) {
            if (firstArray.size() > threeArray.size()) {
                oneArrayLength = firstArray.size();
            } else {
                oneArrayLength = threeArray.size();
            }
        } else {
            if (twoArray.size() > threeArray.size()) {
                oneArrayLength = twoArray.size();
            } else {
                oneArrayLength = threeArray.size();
            }
        }/*最大的长度*/

        int lengthSum = oneArrayLength;
        JSONArray mergerArray = new JSONArray();
        // Row i holds element i of each array under str1/str2/str3, with "" where an array is
        // shorter. Example: ["a","b"], ["x"], [] gives [{a,x,""},{b,"",""}]. Three empty arrays
        // give an empty result.
        for (int i = 0; i < lengthSum; i++) {
            JSONObject merchantObj = new JSONObject();
            merchantObj.put("str1", i < firstArray.size() ? firstArray.getString(i) : "");
            merchantObj.put("str2", i < twoArray.size() ? twoArray.getString(i) : "");
            merchantObj.put("str3", i < threeArray.size() ? threeArray.getString(i) : "");
            mergerArray.add(merchantObj);

        }
        return mergerArray;
    }


    /**
     * 弹出输入法
     */
    public static void ShowKeyboard(View v) {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by a hide
        // call with flag 0.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 拨打电话（进入拨号界面）
     *
     * @param phoneNum 电话号码
     */
    public static void callPhone(String phoneNum, Context context) {
        // Null or empty numbers return silently, so no dialer screen opens.
        if (TextUtils.isEmpty(phoneNum))
            return;

        // 拨号：进入点击号码界面
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. If
            // no app can handle the intent, the exception becomes a toast.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, context.getString(R.string.toast_0136), 3);
        }

    }

    /**
     * 检查通知权限
     */
    public static void checkPermission(Context context) {
        // Any exception from the notification check is logged and swallowed, so callers never see
        // a failure.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!NotificationUtils.isNotificationEnabled(context)) {
                    NotificationUtils.startNotifyDialog(context, 0);
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * 请勿保留活动
     *
     * @param context
     */
    public static void checkSafetyUse(Context context) {
        // Reads the global developer setting that finishes activities as soon as they leave the
        // screen. It defaults to 0 when the setting is absent.
        int stayHere = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);

        // Only the value 1 shows the dialog. The confirm button dismisses it and opens developer
        // settings so the user can switch the option off.
        if (stayHere == 1) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.setTitleText(context.getString(R.string.safety_use))
                    .setContentText(context.getString(R.string.go_setting_delete_tips))
                    .setConfirmText(context.getString(R.string.sure))
                    .setConfirmClickListener(dialog -> {
                        dialog.dismissWithAnimation();
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                    });
            sweetAlertDialog.show();
            // Cancel and outside-touch dismissal are turned off after show(), so the confirm
            // button is the only way out.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 关闭键盘
     */
    public static void closeKeybord(EditText mEditText, Context context) {
        // hideSoftInputFromWindow needs the EditText's window token. A view that is not attached
        // has no token and hides nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * 复制
     *
     * @param text
     */
    public static void copyTextToClip(Context context, String text) {
        // The clip is labelled "copy" and replaces whatever the primary clipboard held.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy", text);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 正则匹配
     *
     * @param regex
     * @param input
     * @return
     */
    private static boolean matchesRegex(final String regex, final String input) {
        // The pattern is compiled again on every call. matches() requires the whole input to
        // match, not a substring, and a null input throws.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(input).matches();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        //获取屏幕像素密度系数
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds positive values to the nearest pixel: 10dp
        // at density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 以新任务方式启动一个Activity，且不显示在最近任务列表中
     */
    private static void startActivityClearTop(Context context, Class cls) {
        // Used only by handleOpenClick. It sets only NEW_TASK and EXCLUDE_FROM_RECENTS, and no
        // CLEAR_TOP flag.
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /**
     * 生成通用的随机的UUID字符串
     *
     * @return
     */
    public static String generateRandomBasedUUID() {
        // Returns a random version-4 UUID in its standard 36-character form. Each call gives a new
        // value.
        return UUID.randomUUID().toString();
    }

    /**
     * 获取地址后台数据并弹出地址选择器
     *
     * @param context
     * @param mLoadingDialog
     * @param listener
     */
    public static void getAddressPicker(Context context, LoadingDialog mLoadingDialog, AddressPickerDialog.OnAddressSelectListener listener) {
        // The loading dialog is shown before the request, and both callbacks dismiss it before
        // doing anything else.
        mLoadingDialog.show();
        MerchantApi httpApi = new MerchantApi(ApiUrls.apiHost);
        httpApi.getAllArea(new HttpResultObserver<BaseModel<List<Area>>>() {
            @Override
            protected void onFailure(String error) {
                mLoadingDialog.dismiss();
                ToastUtils.showToast(context, error, 2);
            }

            @Override
            protected void onSuccess(BaseModel<List<Area>> result) {
                mLoadingDialog.dismiss();
                List<Area> areaList = result.getResult();
                // A non-empty list is cached as JSON under "areaInfo" before the picker opens. An
                // empty or null list shows a toast and no picker.
                if (TextFormatUtils.listIsNotEmpty(areaList)) {
                    PreferenceUtils.put("areaInfo", JSON.toJSONString(areaList));
                    setAreaDialog(context, areaList, listener);
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.get_area_data_error), 3);
                }
            }
        });
    }

    /**
     * 保留2位小数
     *
     * @param data
     * @return
     */
    public static String getDecimal2Point(String data) {
        // Null or empty input is returned unchanged. Unparsable text returns null. Otherwise the
        // value rounds half-up to exactly two decimals: "2.345" gives "2.35" and "3" gives "3.00".
        if (!TextUtils.isEmpty(data)) {
            BigDecimal bigDecimal;
            try {
                bigDecimal = new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (Exception e) {
                return null;
            }
            return bigDecimal.toString();
        } else {
            return data;
        }
    }

    /**
     * 保留2位小数，去除小数点以后末尾 为 0 的数
     *
     * @param data
     * @return
     */
    public static String getDecimal2PointValue(String data) {
        // Null or empty results from getDecimal2Point, including parse failures, collapse to "0".
        String value = getDecimal2Point(data);
        if (TextUtils.isEmpty(value)) {
            return "0";
        } else {
            // The rounded value always has two decimals, so only fraction zeros are trimmed.
            // "100.00" becomes "100." and then "100", and the integer zeros stay because the
            // trailing run stops at the dot. "3.50" gives "3.5".
            if (value.indexOf(".") > 0) {
                // Although the quantifier is reluctant, the $ anchor makes it consume the whole
                // trailing run of zeros.
                value = value.replaceAll("0+?$", "");//去掉后面无用的零
                value = value.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
            }
            return value;
        }
    }

    /**
     * 保留2位小数转数值型，去除小数点以后末尾 为 0 的数
     *
     * @param data
     * @return
     */
    public static float getDecimal2Value(Float data) {
        // Null and zero both return 0. BigDecimal.valueOf works on the float widened to double, so
        // rounding uses the float's exact binary value: 2.345f widens to about 2.34500003, which
        // rounds half-up to 2.35. The result then goes back to float, so it is the nearest float
        // and not an exact two-decimal value.
        if (data != null && data != 0) {
            BigDecimal _b2 = new BigDecimal(BigDecimal.valueOf(data).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().floatValue());
            return _b2.floatValue();
        } else {
            return 0;
        }
    }

    /**
     * Double类型转string  保留2位小数 no-null
     *
     * @param data
     * @return
     */
    public static String getDoubleValue(Double data) {
        // String.valueOf(12.5) is "12.5", which is rounded to "12.50" and trimmed back to "12.5".
        // Null returns "0".
        return data != null ? getDecimal2PointValue(String.valueOf(data)) : "0";
    }

    /**
     * 通过Uri返回文件的绝对路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getFileAbsPathByUri(Context context, Uri uri) {
        // A null Uri returns null. A null or "file" scheme uses the Uri's path directly. A
        // "content" Uri reads the DATA column of the first row. Any other scheme, a null cursor,
        // an empty cursor or a missing column all give null.
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String uri_path = null;
        if (scheme == null)
            uri_path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            uri_path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider does not expose the DATA column.
                    if (index > -1) {//有_data这一列数据
                        uri_path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return uri_path;
    }

    /**
     * Float型向上取舍，保留2位小数
     *
     * @param data
     * @return
     */
    public static float getFloatRound(float data) {
        // Zero returns at once. Locale.US fixes '.' as the decimal separator and grouping is
        // turned off, so Float.parseFloat can read the formatted text back.
        if (data == 0) {
            return 0;
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
        // UP rounds away from zero at the second decimal: 2.341 becomes 2.35 and -2.341 becomes
        // -2.35.
        numberFormat.setRoundingMode(RoundingMode.UP);   // java.math.RoundingMode.UP
        String newFloat = numberFormat.format(data);
        return Float.parseFloat(newFloat);
    }

    /**
     * Float型向上取舍，保留2位小数，去除小数点以后末尾 为 0 的数
     *
     * @param data
     * @return
     */
    public static String getFloatRoundValue(float data) {
        // Rounds away from zero to two decimals, then trims zeros through getFloatValue. For
        // example, 2.341 becomes 2.35f and then "2.35".
        if (data == 0) {
            return "0";
        }
        float roundFloat = getFloatRound(data);
        return getFloatValue(roundFloat);
    }

    /**
     * Float类型转string
     *
     * @param data
     * @return
     */
    public static String getFloatValue(Float data) {
        // String.valueOf(Float) feeds the rounding and trimming chain: 2.5f gives "2.5" and then
        // "2.50", which is trimmed to "2.5". Null returns "0".
        return data != null ? getDecimal2PointValue(String.valueOf(data)) : "0";
    }

    /**
     * 获取图片Base64编码
     *
     * @param bitmap
     * @return
     */
    public static String getPhotoBase64(Bitmap bitmap) {
        // Compresses at JPEG quality 100 with no size limit. The Base64 step sits in the finally
        // block, so a string is produced even when flush fails. Base64.DEFAULT inserts line breaks
        // in the output.
        ByteArrayOutputStream out = null;
        String photoBase64 = "";
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Logger.e("获取图片的Base64值异常:" + e.getStackTrace());
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            photoBase64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        }
        return photoBase64;
    }

    /**
     * 获取图片Base64编码
     *
     * @param bitmap
     * @return
     */
    public static String getPictureBase64(Bitmap bitmap) {

        // The first compress at quality 100 is measured in whole kilobytes by integer division.
        // Data under 103424 bytes reads as 100 KB or less and is kept as is.
        ByteArrayOutputStream out = null;
        String photoBase64 = "";
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Logs the uncompressed JPEG size in KB at error level.
            Logger.e("out.toByteArray().length =====" + out.toByteArray().length / 1024);

            int quality = 100;
            // Each pass clears the buffer and compresses the original bitmap again. The first pass
            // repeats quality 100, then 90, 80 and so on down to 0, for at most 11 passes. If
            // quality 0 is still too large, that output is kept.
            while (out.toByteArray().length / 1024 > 100 && quality >= 0) { //判断如果图片大于100kb,则压缩图片
                out.reset(); //重置out即清空
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);//这里压缩quality%，把压缩后的数据存放到out中
                quality -= 10;
            }
            out.flush();
        } catch (IOException e) {
            Logger.e("获取图片的Base64值异常:" + e.getStackTrace());
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            photoBase64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        }
        return photoBase64;
    }

    /**
     * 根据图片路径获取PNG格式的Base64编码
     *
     * @param path
     * @return
     */
    public static String getPictureBase64(String path) {
        // Decodes the file at full size. PNG is lossless, so the quality value of 100 has no
        // effect. Base64 output is ASCII, so turning the bytes into a String with the default
        // charset keeps them intact.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = Base64.encode(out.toByteArray(), Base64.DEFAULT);
        return new String(bytes);
    }


    /**
     * 获取当前两个数之间的随机数
     *
     * @param maxValue
     * @param minValue
     * @return
     */
    public static int getRandom(int minValue, int maxValue) {
        // Both bounds are inclusive: min 3 and max 5 give nextInt(3), which is 0 to 2, so the
        // result is 3 to 5. nextInt throws when max is less than min.
        Random random = new Random();
        //在两个数之间的全部个数范围[0, maxValue - minValue]内取随机数
        int nowRandomNum = random.nextInt(maxValue - minValue + 1);
        return nowRandomNum + minValue;
    }

    /**
     * 生成指定长度的随机数字字符串
     *
     * @param length 数字个数
     */
    public static String getRandomNum(int length) {
        // Each character is a single digit from 0 to 9, so leading zeros such as "0472" can occur.
        // A length of 0 or less returns "".
        Random random = new Random();
        String num = "";
        for (int j = 0; j < length; j++) {
            num += random.nextInt(10); // [0 ~ 9]  // 由此判断放入的必然是一个个位数，不是两位数或多位数
        }
        return num;
    }

    /**
     * 获取每个服务状态对应的图片个数
     *
     * @param context
     * @param loadingDialog
     * @param id
     * @param callback
     */
    public static void getServiceStatusPhotoCount(Context context, LoadingDialog loadingDialog, String id, JsonArrayCallback callback) {
        // The dialog is dismissed on both paths. Failure hands null to the callback, so every
        // callback must handle null.
        loadingDialog.show();
        HairPhotoRequests.getServiceStatusPhotoCount(context, id, new ResultCallback<JSONArray>() {
            @Override
            public void onFailed(String msg) {
                loadingDialog.dismiss();
                callback.handle(null);
            }

            @Override
            public void onSuccess(JSONArray msg) {
                loadingDialog.dismiss();
                callback.handle(msg);
            }
        });
    }

    /**
     * Receives the photo-count array on success, or null on failure.
     */
    public interface JsonArrayCallback {
        void handle(JSONArray data);
    }

    /**
     * 根据字符串数组资源生成拍照菜单数据
     *
     * @param context
     * @param resId
     * @return
     */
    public static JSONArray getTakePhotoArray(Context context, int resId) {
        // Each string of the array resource becomes {"menu_name": value}, in resource order.
        JSONArray data = new JSONArray();
        String[] strings = context.getResources().getStringArray(resId);
        for (int i = 0; i < strings.length; i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("menu_name", strings[i]);
            data.add(jsonObject);
        }
        return data;
    }

    /**
     * 根据设备信息生成伪唯一ID
     */
    public static String getUniquePsuedoID() {
        // A fixed two-character prefix followed by 13 digits, each the length of one Build field
        // modulo 10. The string is the same on every call on the same device.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String m_szAndroidID = "";
        try {
            // Reads Build.SERIAL by reflection. Any failure, including a null value whose toString
            // throws, returns a UUID with the same high bits and a fixed constant as the low bits.
            // The int hash codes are sign-extended to fill the long halves.
            m_szAndroidID = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            return new UUID(m_szDevIDShort.hashCode(), -905839116).toString();
        }
        return new UUID(m_szDevIDShort.hashCode(),
                m_szAndroidID.hashCode()).toString();

    }

    /**
     * //获取多图片路径file转化为MultipartBody.Part
     *
     * @param list
     */
    public static List<MultipartBody.Part> getUpImageMoreUtils(List<String> list) {
        // Null and empty paths are skipped. The rest become "file" parts in the order of the input
        // list.
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) continue;
            if (getUpImageUtils(list.get(i)) != null && !getUpImageUtils(list.get(i)).equals(null)
                    && !getUpImageUtils(list.get(i)).equals(null)) {
                partList.add(getUpImageUtils(list.get(i)));
            }
        }
        return partList;
    }

    /**
     * //获取图片路径file转化为MultipartBody.Part
     *
     * @param path
     * @return
     */

    public static MultipartBody.Part getUpImageUtils(String path) {
        // OkHttp reads the file only when the body is written, so a missing file fails during the
        // upload, not here. The media type is always image/jpeg, and the file name is a timestamp
        // plus ".jpg" whatever the real format.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", DateTimeUtils.getWebViewTimeStamp() + ".jpg", requestBody);
    }

    /**
     * 图片文件转化为MultipartBody.Part
     *
     * @param file
     * @return
     */
    public static MultipartBody.Part getUpImageUtils(File file) {
        // Same form field "file", timestamp name and image/jpeg type as the path overload, built
        // from an existing File.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("file", DateTimeUtils.getWebViewTimeStamp() + ".jpg", requestBody);
    }

    /**
     * 图片字节数组转化为MultipartBody.Part
     *
     * @param bytes
     * @return
     */
    public static MultipartBody.Part getUpImageUtils(byte[] bytes) {
        // Sends the byte array as it is, under the same field name, file name pattern and media
        // type as the other overloads.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
        return MultipartBody.Part.createFormData("file", DateTimeUtils.getWebViewTimeStamp() + ".jpg", requestBody);
    }

    /**
     * 获取View高度
     */
    public static int getViewHeight(View view) {
        // UNSPECIFIED specs let the view choose its own desired size with no parent limit. The
        // result can differ from the laid-out size for match_parent or weighted views. The call
        // also overwrites the view's measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * Same measuring as getViewHeight, returning the measured width.
     */
    public static int getViewWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

    /**
     * 获取窗口的宽和高
     */
    public static int[] getWidthAndHeight(Activity activity) {
        // 返回参数（0） -宽度 ， （1）-高度
        int[] Param = new int[2];
        // A null activity leaves both entries 0. The values come from the default display in its
        // current rotation.
        Display display = null;
        if (activity != null) display = activity.getWindowManager().getDefaultDisplay();
        if (display != null) {
            Param[0] = display.getWidth(); // 宽度
            Param[1] = display.getHeight(); // 高度
        }
        return Param;
    }

    /**
     * 获取屏幕的宽和高（像素）
     */
    public static int[] getWidthAndHeight(Context context) {
        // If the window manager is null, the metrics stay at 0 and {0, 0} is returned.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 处理用户点击通知后的跳转
     *
     * @param activity
     */
    public static void handleOpenClick(AppCompatActivity activity) {
        // The payload comes from the intent's data Uri first and falls back to the "JMessageExtra"
        // extra. If neither is present, the method returns before any report.
        Logger.d("用户点击打开了通知");
        String data = null;
        if (activity.getIntent().getData() != null) {
            data = activity.getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (activity.getIntent().getExtras() != null) {
                data = activity.getIntent().getExtras().getString("JMessageExtra");
            }
        }
        Logger.d("msg content is " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 处理自定义的跳转
        JSONObject json = JSON.parseObject(data);
        String msg_id = json.getString("msg_id");
        // rom_type is narrowed to a byte because reportNotificationOpened takes it as a byte.
        byte rom_type = ((byte) json.getIntValue("rom_type"));
        JSONObject extras;
        String operateType;
        String employeeId;
        String orderId;
        try {
            // n_extras is a JSON string nested inside the payload. If it cannot be parsed, or is
            // missing so that reading from it throws, a warning is logged and the method returns
            // without reporting. employeeId and orderId may be null.
            extras = JSON.parseObject(json.getString("n_extras"));
            operateType = extras.getString("operateType");
            employeeId = extras.getString("employeeId");
            orderId = extras.getString("orderId");
            Logger.d("operateType : " + operateType);
        } catch (Exception e) {
            Logger.w("Unexpected: extras is not a valid json", e);
            return;
        }
        // A missing operateType also returns without reporting the open.
        if (TextUtils.isEmpty(operateType)) {
            return;
        }
        // roleType is read from preferences. Some branches act only for 0 or 2 and others only for
        // -1. Any other role falls through silently, but the open is still reported.
        int roleType = PreferenceUtils.getInt("roleType");
        // Codes are compared as strings. Codes that are not listed reach the empty default branch,
        // so nothing opens, but the open is still reported.
        switch (operateType) {
            case "1":
            case "2":
            case "14":
            case "15":
            case "25": {
                startActivityClearTop(activity, MainActivity.class);
            }
            break;
            case "3":
            case "5": {
                startActivityClearTop(activity, StaffSchedulingActivity.class);
            }
            break;
            case "4": {
                startActivityClearTop(activity, ServiceEvaluationActivity.class);
            }
            break;
            case "6":
            case "7": {
                startActivityClearTop(activity, StoreCouponActivity.class);
            }
            break;
            //点击跳转积分商城
            case "11": {
                if (roleType == 0 || roleType == 2) {
                    startActivityClearTop(activity, IntegralMallActivity.class);
                }
            }
            break;
            //打开订单详情
            case "19": {
                if (roleType == 0 || roleType == 2) {
                    MineOrderDetailsActivity.createMineOrderDetails(activity, orderId);
                }
            }
            break;
            case "20": {
                if (roleType == 0 || roleType == 2) {
                    IntegralMallActivity.createIntegralMall(activity);
                }
            }
            break;
            case "21": {
                if (roleType == -1) {
                    startActivityClearTop(activity, StoreSettingActivity.class);
                }
            }
            break;
            case "22": {
                if (roleType == -1) {
                    // Opens AddStaffActivity with type 1, the storeId saved in preferences and the
                    // employeeId from the push. The flags match startActivityClearTop so the
                    // screen runs in a new task.
                    activity.startActivity(new Intent(activity, AddStaffActivity.class)
                            .putExtra("type", 1)
                            .putExtra("storeId", PreferenceUtils.getString("storeId"))
                            .putExtra("employeeId", employeeId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
            }
            break;
            case "23": {
                if (roleType == -1) {
                    activity.startActivity(new Intent(activity, StaffSchedulingActivity.class)
                            .putExtra("employeeId", employeeId)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
                }
            }
            break;
            case "26": {
                // The "content" object is converted to a HelperRecord and passed to
                // HelperPresenter.handleClick. Without it, nothing opens.
                JSONObject newJs = extras.getJSONObject("content");
                if (newJs != null) {
                    HelperRecordPage.HelperRecord record = newJs.toJavaObject(HelperRecordPage.HelperRecord.class);
                    HelperPresenter.handleClick(activity, record);
                }
            }
            break;
            default: {
            }
        }
        // Reached only after the payload parsed and operateType was present, for every code
        // including unlisted ones.
        JPushInterface.reportNotificationOpened(activity, msg_id, rom_type);
    }

    /**
     * px(像素) 转成为 dp
     */

    public static int px2dip(Context context, float pxValue) {
        // Rounds to the nearest dp: 28px at density 2.75 is about 10.18, plus 0.5, truncated to
        // 10.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font-size setting, unlike density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // 14sp at scaledDensity 3 is 42 + 0.5 = 42.5, which truncates to 42.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * 隐藏输入法
     *
     * @param context
     */
    public static void hideForceIM(Context context) {
        // A null context is ignored. An Activity hides the keyboard through its decor view token
        // with HIDE_NOT_ALWAYS, which leaves a keyboard opened with SHOW_FORCED on screen. Other
        // contexts have no window token, so toggleSoftInput is used instead.
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (context instanceof Activity) {
                imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);       //  HIDE_NOT_ALWAYS：除非是强制显示的输入法，否则隐藏。
            } else {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, // InputMethodManager.HIDE_IMPLICIT_ONLY：表示并不是用户主动要求隐藏输入法的。
                        InputMethodManager.HIDE_NOT_ALWAYS);       //  HIDE_NOT_ALWAYS：除非是强制显示的输入法，否则隐藏。
            }
        }
    }

    /**
     * 根据指定View隐藏输入法
     *
     * @param context
     * @param view
     */
    public static void hideForceIM(Context context, View view) {
        // Does nothing unless both arguments are non-null. Flag 0 hides the keyboard however it
        // was shown.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 从res/drawable/中获取图片资源
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap readBitMap(Context context, int resId) {
        // inSampleSize 2 halves both width and height, about a quarter of the pixels. The two
        // optimisation flags are deprecated and ignored on current Android versions.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = 2;
        opt.inPurgeable = true;        // 优化项，是否可以释放
        opt.inInputShareable = true;  // 优化项，是否可以共享
        // The resource stream is closed in finally, so it is released even when decoding throws.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 延迟滚动View到指定位置
     *
     * @param view
     * @param x
     * @param y
     * @param delayMillis
     */
    public static void scrollContentUI(View view, int x, int y, long delayMillis) {
        // The scroll is posted to the view's queue and runs on the UI thread after the delay.
        // scrollTo sets an absolute offset, not a relative one.
        view.postDelayed(() -> view.scrollTo(x, y), delayMillis);
    }

    /**
     * 判断图片的宽高是否不小于指定的宽高
     *
     * @param context
     * @param uri
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static boolean validatePictureSize(Context context, Uri uri, int maxWidth, int maxHeight) {
        // inJustDecodeBounds fills only outWidth and outHeight and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //这里设置为true，即不生成，但是可以获取到图片的尺寸信息
        //获取到这个图片的原始宽度和高度
        String uri_path = getFileAbsPathByUri(context, uri);

        BitmapFactory.decodeFile(uri_path, options);//options只是为了接收图片的宽、高信息，并不是真的去生成图片

        // If the path is null or the file cannot be decoded, both dimensions are -1 and the check
        // fails. Both dimensions must be at least the given values, so the parameters act as
        // minimums: an 800x600 image against 750x500 returns true.
        int pictureHeight = options.outHeight;
        int pictureWidth = options.outWidth;
        if (pictureHeight >= maxHeight && pictureWidth >= maxWidth) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置控件的外边距（仅对MarginLayoutParams有效）
     *
     * @param v
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Any other kind of layout params is left untouched. requestLayout is needed because
        // changing the params object in place does not trigger a new layout on its own.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 让dialog宽度铺满屏幕
     *
     * @param dialog
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setWindow(Dialog dialog, int left, int top, int right, int bottom) {
        // Padding on the decor view sets the gap between the dialog and the screen edges. The
        // width is forced to full screen and the height wraps the content. setAttributes is what
        // applies the changed params to the window.
        final Window win = dialog.getWindow();
        win.getDecorView().setPadding(left, top, right, bottom);
        final WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    /**
     * 更新本地保存的登录账号列表中对应账号的信息
     *
     * @param id
     */
    public static void setLoginJsonChange(String id) {
        // Only the first entry whose "id" equals id is updated. Its nickname, smallPic, mobile
        // (from username) and passWord are copied from the current preferences, and the whole
        // array is saved back. With no match, an empty id or no stored list, nothing is written.
        String loginJson = PreferenceUtils.getString("loginJson");
        if (!TextUtils.isEmpty(loginJson)) {
            JSONArray array = JSON.parseArray(loginJson);
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (!TextUtils.isEmpty(id) && id.equals(jsonObject.getString("id"))) {
                    jsonObject.put("nickname", PreferenceUtils.getString("nickname"));
                    jsonObject.put("smallPic", PreferenceUtils.getString("smallPic"));
                    jsonObject.put("mobile", PreferenceUtils.getString("username"));
                    jsonObject.put("passWord", PreferenceUtils.getString("password"));
                    PreferenceUtils.put("loginJson", array.toJSONString());
                    return;
                }
            }
        }
    }

    /**
     * 从本地保存的登录账号列表中移除当前账号
     */
    public static void setLoginJsonClearSb() {
        // Removes the first entry whose id equals craftsmanId and saves the list. The stored
        // username and password are cleared only when an entry was removed. The method returns
        // right after removal, so the index shift does not matter.
        String craftsmanId = PreferenceUtils.getString("craftsmanId");
        String loginJson = PreferenceUtils.getString("loginJson");
        if (!TextUtils.isEmpty(loginJson)) {
            JSONArray array = JSON.parseArray(loginJson);
            for (int i = 0; i < array.size(); i++) {
                if (craftsmanId.equals(array.getJSONObject(i).getString("id"))) {
                    array.remove(i);
                    PreferenceUtils.put("loginJson", array.toJSONString());
                    PreferenceUtils.remove("username");
                    PreferenceUtils.remove("password");
                    return;
                }
            }
        }
    }

    /**
     * 从后台更新用户信息并通知刷新昵称和头像
     *
     * @param context
     */
    public static void updateInfo(Context context) {
        // The preference key is "isAdiminLogin" as spelled. The flag is sent as 1 or 0 and chooses
        // which fields are saved.
        boolean isAdminLogin = PreferenceUtils.getBoolean("isAdiminLogin");
        MerchantApi httpApi = new MerchantApi(ApiUrls.apiHost);
        httpApi.updateInfoMsg(PreferenceUtils.getString("craftsmanId"), isAdminLogin ? 1 : 0, new HttpResultObserver<JSONObject>() {
            @Override
            protected void onSuccess(JSONObject result) {
                JSONObject jsonObject = result.getJSONObject("result");
                // A response without "result" returns without saving anything and without the
                // broadcast.
                if (jsonObject == null) {
                    return;
                }
                if (isAdminLogin) {
                    PreferenceUtils.put("username", jsonObject.getString("account"));
                    PreferenceUtils.put("password", jsonObject.getString("password"));
                    PreferenceUtils.put("smallPic", jsonObject.getString("img"));
                    PreferenceUtils.put("realname", jsonObject.getString("realname"));
                    // After an admin refresh, the saved account list entry for this employeeId is
                    // synced with the new credentials and avatar.
                    setLoginJsonChange(jsonObject.getString("employeeId"));
                } else {
                    PreferenceUtils.put("nickname", jsonObject.getString("nickname"));
                    PreferenceUtils.put("storeName", jsonObject.getString("storeName"));
                    PreferenceUtils.put("storeId", jsonObject.getString("storeId"));
                    PreferenceUtils.put("smallPic", jsonObject.getString("smallPic"));
                    PreferenceUtils.put("craftsmanLevel", jsonObject.getString("levelTitle"));
                }
                // Sent after either branch so that receivers refresh the nickname and avatar.
                // Receivers must register this exact action string. Failures are ignored and no
                // broadcast is sent.
                context.sendBroadcast(new Intent("prilarex.xinmei.update.nicknae.photo"));
            }

            @Override
            protected void onFailure(String error) {
            }
        });
    }

    /**
     * 设置地址选择器
     *
     * @param context
     * @param cnCityList
     * @param listener
     */
    public static void setAreaDialog(Context context, List<Area> cnCityList, AddressPickerDialog.OnAddressSelectListener listener) {
        // The lambda passes all six province, city and region values to the caller's listener
        // unchanged.
        AddressPickerDialog dialog = new AddressPickerDialog(context, cnCityList, (provinceId, provinceName, cityId, cityName, regionId, regionName) -> listener.handle(provinceId, provinceName, cityId, cityName, regionId, regionName));
        dialog.setIsLoop(false);
        dialog.show();
    }

    /**
     * 设置dialog的宽度高度
     *
     * @param context
     * @param dialog
     * @param widthScale
     * @param heightScale
     */
    public static void setDialogScreenSize(Context context, Dialog dialog, float widthScale, float heightScale) {
        // Both arguments must be non-null, and the context must be an Activity or the cast throws.
        // Size changes only when both scales are positive: 0.8 of 1080 px gives 864. Otherwise the
        // current attributes are applied again unchanged.
        if (context != null && dialog != null) {
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (widthScale > 0 && heightScale > 0) {
                params.width = (int) (display.getWidth() * widthScale);
                params.height = (int) (display.getHeight() * heightScale);
            }
            dialog.getWindow().setAttributes(params);
        }
    }

    public static void showFacilityDialog(Context context, String name, final String code) {
        // Confirm dismisses the dialog, copies the device code to the clipboard and shows a toast.
        // Cancel and outside touch only close it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, 0);
        sweetAlertDialog.setTitleText("设备信息").setContentText(String.format("设备名称：%s\n\n设  备  码：%s", name, code))
                .setConfirmText("复制设备码")
                .setCancelText(context.getString(R.string.cancel))
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    CommonUtils.copyTextToClip(context, code);
                    ToastUtils.showToast(context, "已复制");
                });
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog.show();
    }

    public static boolean isNumber(String str) {
        // Long.valueOf accepts an optional sign and decimal digits within the long range. "-7" is
        // true. "12.5", "", null or a value out of range throws, so the result is false.
        try {
            Long s = Long.valueOf(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否是非负数（整数或小数）
     *
     * @param str
     * @return
     */
    public static boolean isDouble(String str) {
        // Needs one or more digits, optionally followed by a dot and one or more digits. "3" and
        // "3.25" pass. "-1", ".5" and "3." fail.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\d+(\\.\\d+)?$");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否全部由数字组成
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // The empty check is needed because "[0-9]*" matches an empty string. "007" is true and
        // "-1" is false.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断页面本次点击  是否  在xx毫秒内（短时间内）连续两次点击的行为
     *
     * @param millisecond 毫秒数
     * @return boolean
     */
    public static boolean isButtonFastDoubleClick(int millisecond) {
        // A tap inside the window returns true without updating the timestamp, so taps keep being
        // measured from the last accepted one. A zero gap (the same millisecond) or a negative gap
        // counts as not fast and resets the timestamp.
        long temCurrentMillis = System.currentTimeMillis();
        long timeD = temCurrentMillis - lastTimedClickMillis;
        if (0L < timeD && timeD <= millisecond) {
            return true;
        } else {
            lastTimedClickMillis = temCurrentMillis;
            return false;
        }
    }

    /**
     * 判断页面刷新 是否  在450毫秒内（短时间内）连续两次点击的行为
     *
     * @return boolean
     */
    public static boolean isButtonFastDoubleRefresh() {
        // Uses a fixed 450 ms window and its own timestamp, so refresh checks do not affect click
        // checks.
        long temCurrentRefeishMillis = System.currentTimeMillis();
        long timeD = temCurrentRefeishMillis - lastRefreshMillis;
        if (0L < timeD && timeD <= 450) {
            return true;
        } else {
            lastRefreshMillis = temCurrentRefeishMillis;
            return false;
        }
    }

    /**
     * 判断页面本次点击  是否  在450毫秒内（短时间内）连续两次点击的行为
     *
     * @return boolean
     */
    public static boolean isButtonFastDoubleClick() {
        // Same rule as the timed version, with a fixed 450 ms window and lastClickMillis.
        long temCurrentClickMillis = System.currentTimeMillis();
        long timeD = temCurrentClickMillis - lastClickMillis;
        if (0L < timeD && timeD <= 450) {
            return true;
        } else {
            lastClickMillis = temCurrentClickMillis;
            return false;
        }
    }

    /**
     * 是否有可升级的新版本
     *
     * @return boolean
     */
    public static boolean isAppUpgrade() {
        // No upgrade info means false. Otherwise the result is true only when the offered
        // versionCode is strictly greater than the app's own.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        return upgradeInfo != null && upgradeInfo.versionCode > AppConfig.versionCode;
    }

    /**
     * digital is the largest number of decimal places allowed. Each trim edits the Editable, which
     * runs the watcher again, so every pass sees the shortened text. With digital 2, "1.234" has 3
     * decimals and loses its last character to become "1.23". "1.2." has a second dot and becomes
     * "1.2".
     */
    public static TextWatcher setInputReg(int digital) {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String str = editable.toString();

                int len = editable.length();
                int firstIndex = str.indexOf(".");/**第一个小数点的位置*/
                int lastIndex = str.lastIndexOf(".");/**最后一个小数点的位置*/
                // A lone "." is removed. Later checks in this pass still use the earlier length.
                if (editable.length() == 1 && str.equals(".")) {
                    editable.delete(firstIndex, firstIndex + 1);
                }
                if (firstIndex >= 0) {
                    if (lastIndex > firstIndex || len - (firstIndex + 1) > digital) {  /*小数位数*/
                        editable.delete(len - 1, len);
                    }
                }

                // A leading zero must be followed by a dot: "05" loses its last character and
                // becomes "0", while "0.5" stays.
                if (editable.length() > 1 && editable.toString().startsWith("0") && !editable.toString().startsWith("0.")) {
                    editable.delete(len - 1, len);
                }
            }
        };
        return mTextWatcher;
    }

    /**
     * 校验输入的数值：小数位数、开头的0、最大值，不符合时删除最后输入的字符
     *
     * @param context
     * @param editable
     * @param maxValue 最大值
     * @param digital  小数位数
     * @return 是否可以输入
     */
    public static boolean isCanInput(Context context, Editable editable, float maxValue, int digital) {
        // Runs the checks in order: lone dot, decimal places or a second dot, leading zero, then
        // the maximum. It returns false after the first correction. Non-empty valid text returns
        // true, and so does empty text, since length 0 skips the parse.
        if (editable == null) {
            return false;
        }
        int len = editable.length();
        int firstIndex = editable.toString().indexOf(".");
        int lastIndex = editable.toString().lastIndexOf(".");
        if (editable.length() == 1 && editable.toString().equals(".")) {
            editable.delete(firstIndex, firstIndex + 1);
            return false;
        }
        // len - (digital + 1) > firstIndex means more than digital characters follow the dot. With
        // digital 1, "2.35" gives 4 - 2 = 2 > 1, so the 5 is deleted.
        if (firstIndex >= 0 && (lastIndex > firstIndex || len - (digital + 1) > firstIndex)) {
            editable.delete(len - 1, len);
            return false;
        }
        if (editable.length() > 1 && editable.toString().startsWith("0") && !editable.toString().startsWith("0.")) {
            editable.delete(len - 1, len);
            return false;
        }
        // Text such as "5." parses as 5.0, so a trailing dot passes. With maxValue 100, "1000"
        // becomes "100" and the method returns false.
        if (editable.length() >= 1 && Float.parseFloat(editable.toString()) > maxValue) {
            editable.delete(len - 1, len);
            return false;
        }
        return true;
    }

    /**
     * 限制输入的数值：小数位数、开头的0、最大值
     *
     * @param maxValue  最大值
     * @param digital   小数位数
     * @param context
     * @param showToast 超过最大值时是否提示
     * @return
     */
    public static TextWatcher setInputRegIntegerAndFloat(float maxValue, int digital, Context context, boolean showToast) {
        // Same rules as isCanInput, but every check runs in the same pass instead of stopping at
        // the first. Going over the maximum deletes the last character and shows a toast only when
        // showToast is set. With maxValue 99.5 and digital 1, "99.6" becomes "99.".
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                int len = editable.length();
                int firstIndex = editable.toString().indexOf(".");
                int lastIndex = editable.toString().lastIndexOf(".");
                if (editable.length() == 1 && editable.toString().equals(".")) {
                    editable.delete(firstIndex, firstIndex + 1);
                }
                if (firstIndex >= 0 && (lastIndex > firstIndex || len - (digital + 1) > firstIndex)) {
                    editable.delete(len - 1, len);
                }
                if (editable.length() > 1) {
                    if (editable.toString().startsWith("0") && !editable.toString().startsWith("0.")) {
                        editable.delete(len - 1, len);
                    }
                    if (Float.parseFloat(editable.toString()) > maxValue) {
                        editable.delete(len - 1, len);
                        if (showToast) {
                            ToastUtils.showToast(context, "不能超过" + maxValue, 3);
                        }
                    }
                }
            }
        };
    }

    /**
     * 限制输入的数值：小数位数、开头的0、最大值，超过最大值时填入最大值并提示
     *
     * @param editText
     * @param maxValue 最大值
     * @param digital  小数位数
     * @param context
     * @param tips     超过最大值时的提示
     * @return
     */
    public static TextWatcher setInputRegIntegerAndFloat(EditText editText, float maxValue, int digital, Context context, String tips) {
        // Instead of only deleting the extra character, input over the maximum is replaced by
        // maxValue formatted through getFloatValue, the caret moves to the end, and tips is shown.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                int len = editable.length();
                int firstIndex = editable.toString().indexOf(".");
                int lastIndex = editable.toString().lastIndexOf(".");
                if (editable.length() == 1 && editable.toString().equals(".")) {
                    editable.delete(firstIndex, firstIndex + 1);
                }
                if (firstIndex >= 0 && (lastIndex > firstIndex || len - (digital + 1) > firstIndex)) {
                    editable.delete(len - 1, len);
                }
                if (editable.length() > 1) {
                    if (editable.toString().startsWith("0") && !editable.toString().startsWith("0.")) {
                        // Uses the current length, since the decimal check above may already have
                        // shortened the text.
                        editable.delete(editable.length() - 1, editable.length());
                    }
                    Logger.d("count:" + maxValue);
                    if (Float.parseFloat(editable.toString()) > maxValue) {
                        editable.delete(editable.length() - 1, editable.length());
                        // setText runs this watcher again. The new text equals maxValue, so that
                        // pass leaves it alone. With maxValue 50, typing "51" ends as "50".
                        editText.setText(getFloatValue(maxValue));
                        editText.setSelection(editText.getText().length());
                        ToastUtils.showToast(context, tips, 3);
                    }
                }
            }
        };
    }

    /**
     * 弹出键盘
     *
     * @param editText
     * @param context
     */
    public static void openKeybord(EditText editText, Context context) {
        // Sends both a forced show request and a forced toggle so that the keyboard appears for
        // the EditText.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 是否是中文：汉字
     *
     * @param content
     * @return
     */
    public static boolean isChineseChar(String content) {
        // {0,} allows zero characters, so "" returns true. Only characters from U+4E00 to U+9FA5
        // pass, so punctuation, digits and spaces fail. A null argument throws.
        return matchesRegex("^[\\u4e00-\\u9fa5]{0,}$", content);

    }

    /**
     * 密码正则表达式：6-20位字母、数字、_!@#
     *
     * @param password
     * @return
     */
    public static boolean isValidPassword(String password) {
        // The whole string must be 6 to 20 characters from letters, digits, _ ! @ #. "abc123"
        // passes. "abc 123" and any 21-character string fail.
        String regex = "^[_!@#0-9A-Za-z]{6,20}$";
        return matchesRegex(regex, password);
    }

    /**
     * 腾讯x5内核加载优化设置
     */
    public static void loadX5Setting() {
        // The two boolean keys are passed unchanged to QbSdk.initTbsSettings.
        HashMap<String, Object> map = new HashMap<>();
        // 使用快速类加载
        map.put("use_speedy_classloader", true);
        // dex文件的加载使用后台服务
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);   /**初始化相关的设置*/
    }

    /**
     * 计算百分比
     *
     * @param value
     * @param total
     * @return
     */
    public static int computePercent(float value, float total) {
        // The result truncates toward zero: 1 of 3 is 33.33, giving 33. With a total of 0, float
        // division gives Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
        return (int) (value / total * 100);
    }


}
