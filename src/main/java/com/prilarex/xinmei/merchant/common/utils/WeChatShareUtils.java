/*
 * Sends requests to the WeChat app through the IWXAPI handle: launching a mini program, or sharing
 * a web page, a local image or a mini program card. Each public launch or share method first
 * checks that WeChat is installed and shows a toast instead if it is not. Mini program ids and
 * types are chosen by comparing the stored "WX" preference with ApiUrls.RELEASE_WX. Thumbnails
 * become PNG bytes through bmpToByteArray, and each request gets a transaction id made of a label
 * plus the current time in milliseconds.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.config.ApiUrls;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class WeChatShareUtils {

    /**
     * @param context : Activity or Service Context
     * @param api     : IWXAPI
     * @param path    : Miniprogram路径
     */
    public static void openMiniProgram(Context context, IWXAPI api, String path) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信", 3);
            return;
        }
        // The stored preference value is the receiver of equals, so it must not be null. The
        // comparison picks both the target id and miniprogramType.
        boolean isRelease = PreferenceUtils.getString("WX").equals(ApiUrls.RELEASE_WX);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = isRelease ? "YOUR_RELEASE_MINI_PROGRAM_ID" : "YOUR_TEST_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = isRelease ? 2 : 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 微信分享网页
     */
    public static void shareWeb(Context context, IWXAPI api, String webPageUrl, String title, String description, String type) {
       if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信", 3);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("webpage");
        req.message = msg;
        // Only "wxq" posts to the Moments timeline; any other value goes to a chat session. A null
        // type throws here, while shareImg checks for empty first.
        if (type.equals("wxq")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * 微信分享图片(本地图片)
     */
    public static void shareImg(Context context, IWXAPI api, Bitmap bitmap, String type) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信", 3);
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled to 120x120 before the source bitmap is recycled, so the caller
        // must not use the passed bitmap afterwards. bmpToByteArray then recycles the thumbnail as
        // well.
        Bitmap thumbBit = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBit, true);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("img");
        req.message = msg;
        if (!TextUtils.isEmpty(type) && type.equals("wxq")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    public static void shareMiniProgram(Context context, IWXAPI api, String webpageUrl
                                        , String path, String title, Bitmap thumb) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信", 3);
            return;
        }
        boolean isRelease = PreferenceUtils.getString("WX").equals(ApiUrls.RELEASE_WX);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = isRelease ? 2 : 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = isRelease ? "YOUR_RELEASE_MINI_PROGRAM_ID" : "YOUR_TEST_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "";               // 小程序消息desc

        msg.thumbData = bmpToByteArray(thumb, true);                      // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("miniProgram");
        req.message = msg;
        // Mini program cards always go to a chat session; there is no timeline option here.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the output is lossless. With needRecycle set, the
        // bitmap cannot be used after this call.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null label yields only the millisecond time.
     */
    private static String appendTimestamp(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Recompresses as JPEG with quality stepping down from 100 by 10 until the data is at most
        // 32 bytes or options reaches 10. Because options drops after each compress, the lowest
        // quality actually used is 20.
        while (baos.toByteArray().length > 32 && options != 10) {
            // 压缩后的数据大于32字节则继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        // The result is a newly decoded bitmap, and the input image is not recycled.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return bitmap;
    }
}
