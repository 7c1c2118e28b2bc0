/*
 * File helpers: delete the image files in one folder, delete a file tree recursively, and read a
 * video's duration in milliseconds.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class FileUtils {

    /**
     * 删除 dir 下（不含子目录）的图片文件。
     */
    public static void deleteAllPhoto(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-casing the name makes .JPG and .PNG match too; failed deletes are ignored.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                file.delete();
            }
        }
    }

    /**
     * 删除文件或整个目录。
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            // Children go first because File.delete fails on a non-empty directory.
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 视频时长（毫秒），读不出时返回 null。
     */
    public static Long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A non-numeric duration makes Long.valueOf throw NumberFormatException, which the
            // catch below turns into null, as it does for a path that setDataSource rejects.
            return duration == null ? null : Long.valueOf(duration);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
