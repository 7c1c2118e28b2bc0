/*
 * Extracts every entry of a zip archive into a folder, rejecting any entry whose resolved path
 * leaves that folder and creating directories as needed.
 */
package com.prilarex.xinmei.merchant.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * 把 zipFile 解压到 folderPath 下，保留其中的目录结构。
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        String base = folder.getCanonicalPath();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(folder, entry.getName());
                String targetPath = target.getCanonicalPath();
                // Canonical paths resolve ".." and links, so an entry named "../a.txt" throws
                // here. The added separator stops a sibling such as "out2" from passing as a child
                // of "out". Entries already written stay on disk.
                if (!targetPath.equals(base) && !targetPath.startsWith(base + File.separator)) {
                    throw new IOException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // File entries may arrive without their directory entries, so the parent chain is
                // created first.
                target.getParentFile().mkdirs();
                // An existing file at the target is overwritten, and one buffer is reused for
                // every entry.
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
