/*
 * Loads images into views with Glide, saves bitmaps as JPEG and notifies the media scanner,
 * renders views to bitmaps, and shrinks picked photos for upload. The upload path is
 * getBitmapFromUri or getCrossBitmapFormUri. Both decode through decodeScaled and write through
 * compressToFile into the cache directory, and the second also undoes EXIF rotation.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.prilarex.xinmei.merchant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载、截图、保存与压缩。
 */
public class ImageUtils {
    /** 上传前图片的最长边（像素）。 */
    private static final int MAX_SIDE = 1280;

    public static void setIcon(Context context, String url, int placeholder, ImageView imageView) {
        // The placeholder shows while loading and stays in place when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void setIcon(Context context, int resId, int placeholder, ImageView imageView) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void setIcons(Context context, String url, ImageView imageView) {
        setIcon(context, url, R.drawable.default_image, imageView);
    }

    public static void setImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * model 可以是地址、文件路径或图片字节。
     */
    public static void setImagePlaceHolder(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).placeholder(R.drawable.img_load_bg)
                .error(R.drawable.img_load_bg).into(imageView);
    }

    /**
     * 保存到 dir/name.jpg 并通知相册。
     */
    public static void saveImageToSD(Context context, String dir, String name, Bitmap bitmap, int quality)
            throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, name + ".jpg");
        // The stream is closed before the scan broadcast so the scanner reads a complete file;
        // quality runs from 0 to 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showToast(context, "已保存到相册", 1);
    }

    public static Bitmap base64ToBitmap(String base64) {
        // A data URL prefix up to the first comma is dropped. Undecodable Base64 throws
        // IllegalArgumentException, and bytes that are not an image give null.
        if (base64.contains(",")) {
            // data:image/png;base64,xxxx
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 把已布局的 View 画成图片。
     */
    public static Bitmap getViewBitmap(View view) {
        return getViewBitmap(view, Color.WHITE);
    }

    public static Bitmap getViewBitmap(View view, int backgroundColor) {
        // createBitmap rejects zero sizes, so a view not yet laid out yields a 1x1 bitmap; the
        // background is painted first so it shows through transparent areas.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 按给定宽高重新测量、布局后再画，用于尚未显示完整的 View。
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // EXACTLY specs force the given size, whatever the view's layout parameters ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return getViewBitmap(view);
    }

    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Only the header is read, without allocating pixels; outWidth is left non-positive when
        // the file cannot be decoded.
        return options.outWidth > 0;
    }

    /**
     * 把选中的图片缩到最长边不超过 MAX_SIDE，存成缓存目录下的 JPEG 文件（不改动原图）后返回该文件。
     */
    public static File getBitmapFromUri(Activity activity, Uri uri, String path) throws IOException {
        return compressToFile(activity, decodeScaled(activity, uri), path);
    }

    /**
     * 同上，另按照片的 EXIF 方向把图片转正（相机横拍的照片）。
     */
    public static File getCrossBitmapFormUri(Activity activity, Uri uri, String path) throws IOException {
        Bitmap bitmap = decodeScaled(activity, uri);
        int degree = 0;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                // A fresh stream is opened because decodeScaled consumed its own;
                // getRotationDegrees yields 0, 90, 180 or 270.
                degree = new ExifInterface(in).getRotationDegrees();
            }
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Filtering smooths the rotated pixels; width and height swap for 90 and 270 degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return compressToFile(activity, bitmap, path);
    }

    private static Bitmap decodeScaled(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Doubles the power-of-two sample until the longest side fits. For 4000x3000: 4000 > 1280,
        // then 2000 > 1280, then 1000 fits, so sample is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        // The bounds pass used up the first stream, so the content is opened again. A source that
        // is not an image leaves outWidth negative and sample at 1, and its null result is caught
        // below.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private static File compressToFile(Context context, Bitmap bitmap, String path) throws IOException {
        // With a path, only its file name is kept, so the same source overwrites the same
        // compress_ file; without one, the current time in milliseconds names it.
        String name = path == null ? System.currentTimeMillis() + ".jpg" : new File(path).getName();
        File file = new File(context.getCacheDir(), "compress_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
