/*
 * Creates a directory on demand and lists the files directly inside one.
 */
package com.prilarex.xinmei.merchant.common.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * H5 离线包目录。
 */
public class FileUtils2 {

    /**
     * 确保目录存在；返回其路径，建不成时返回 ""。
     */
    public static String isExistDir_html(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    /**
     * 目录下的文件（不含子目录里的）；目录不存在时为空表。
     */
    public static List<File> getFilesInDirectory(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        // listFiles gives null for a missing path or a non-directory; either way the caller gets a
        // new modifiable list.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
