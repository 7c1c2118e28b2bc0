/*
 * Turns a picked content Uri into the absolute path of an image file produced by ImageUtils. On
 * API 24 and later, the Uri's content is first copied into the app's files directory and that
 * copy's path is used. On older versions, PhotoUtils resolves a path from the Uri. The type
 * argument picks between ImageUtils' plain and cross bitmap readers. If no file results, the user
 * sees a toast and the caller gets an empty string.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.prilarex.xinmei.merchant.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {

    /**
     * Any type other than 0 takes the cross-bitmap path. An IOException yields null, which
     * getFilePath reports to the user as a failed pick.
     */
    private static File resolveBitmapFile(Activity activity, Uri fileUrl, String path, int type) {
        try {
            return (type == 0 ? ImageUtils.getBitmapFromUri(activity, fileUrl, path) : ImageUtils.getCrossBitmapFormUri(activity, fileUrl, path));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If the resolver returns no stream, nothing is written. Any exception is printed and
     * swallowed, so cacheUriToFile returns the target path whether or not the copy wrote anything.
     */
    private static void copyUriToFile(Context context, Uri fileUrl, File file) {
        InputStream is;
        try {
            is = context.getContentResolver().openInputStream(fileUrl);
            if (is == null) {
                return;
            }
            OutputStream os = new FileOutputStream(file);
            copyStream(is, os);
            is.close();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copyStream(InputStream input, OutputStream output)
            throws Exception {
        // The data is copied in 2048-byte chunks until read returns -1. Closing the buffered
        // wrappers in try-with-resources also closes the streams they wrap.
        byte[] buffer = new byte[2048];
        try (BufferedInputStream in = new BufferedInputStream(input, 2048);
             BufferedOutputStream out = new BufferedOutputStream(output, 2048)) {
            while (true) {
                int len = in.read(buffer, 0, 2048);
                if (len == -1) {
                    break;
                }
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }

    private static String buildFileName(Uri uri) {
        String desFileName = null;
        if (uri == null)
            return null;
        // The last path segment becomes the name suffix, with the current millisecond time placed
        // before it. For example, a path ending "/media/42" yields the millis followed by "42",
        // and cacheUriToFile then appends ".jpg".
        String fileName = uri.getPath();
        int start = fileName.lastIndexOf('/');
        if (start != -1) {
            desFileName = fileName.substring(start + 1);
        }

        return System.currentTimeMillis() + desFileName;
    }

    private static String cacheUriToFile(Context context, Uri uri) {
        File dir = context.getFilesDir();
        String path = buildFileName(uri);
        if (!TextUtils.isEmpty(path)) {
            // Copies are written flat into getFilesDir(). The timestamp prefix keeps repeated
            // picks of the same Uri from reusing one name.
            File file = new File(dir + File.separator + path + ".jpg");
            copyUriToFile(context, uri, file);
            path = file.getAbsolutePath();
            return path;
        } else {
            return null;
        }
    }

    public static String getFilePath(Activity context, Uri uri, int type) {
        File file = null;
        // From API 24 (N) on, the Uri is copied into app storage instead of being resolved to a
        // filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            file = resolveBitmapFile(context, uri, cacheUriToFile(context, uri), type);
        } else {
            file = resolveBitmapFile(context, uri, PhotoUtils.getPath(context, uri), type);
        }

        // A null file, whether from an IOException or from ImageUtils returning nothing, is
        // reported through choose_photo_tip. An empty string is returned rather than null.
        if (file == null) {
            ToastUtils.showToast(context, context.getString(R.string.choose_photo_tip), 2);
            return "";
        } else {
            return file.getAbsolutePath();
        }
    }
}
