/*
 * Builds real files in a JUnit temporary folder to test two file helpers. A zip with a folder
 * entry and nested files is unpacked with ZipUtils.upZipFile into the folder that
 * FileUtils2.isExistDir_html returns. FileUtils.deleteAllPhoto is run on a folder holding photos,
 * another file and a subfolder.
 */
package com.prilarex.xinmei.merchant.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The H5 offline package is unzipped with its folders into h5_file; clearing the photo cache
 * removes only the picked photos from the files folder.
 */
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void h5PackageUnzipsWithItsFolders() throws Exception {
        File zip = folder.newFile("h5.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // An explicit folder entry plus a file two levels down check that both ways of naming
            // a directory in a zip produce folders on unzip.
            out.putNextEntry(new ZipEntry("dist/"));
            out.putNextEntry(new ZipEntry("dist/index.html"));
            out.write("<html>首页</html>".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("dist/js/app.js"));
            out.write("var a = 1;".getBytes(StandardCharsets.UTF_8));
        }
        // The unzip target is the path isExistDir_html returns, not the one passed in.
        String h5Dir = FileUtils2.isExistDir_html(new File(folder.getRoot(), "h5_file").getPath());
        ZipUtils.upZipFile(zip, h5Dir);
        assertEquals("<html>首页</html>", new String(Files.readAllBytes(new File(h5Dir, "dist/index.html").toPath()),
                StandardCharsets.UTF_8));
        assertTrue(new File(h5Dir, "dist/js/app.js").isFile());
        // A count of 1 matches the single top-level dist folder, which holds everything that was
        // unpacked.
        assertEquals(1, FileUtils2.getFilesInDirectory(h5Dir).size());
    }

    @Test
    public void deleteAllPhotoKeepsOtherFilesAndFolders() throws Exception {
        File dir = folder.newFolder("files");
        File photo = new File(dir, "1700000000000picked.jpg");
        File png = new File(dir, "shot.PNG");
        File other = new File(dir, "config.json");
        File h5 = new File(dir, "h5_file");
        // createNewFile and mkdir return false when the entry already exists, so this assert
        // confirms that all four entries were freshly created.
        assertTrue(photo.createNewFile() && png.createNewFile() && other.createNewFile() && h5.mkdir());
        // A timestamp-prefixed jpg and an upper-case PNG are both removed, so matching the
        // extension ignores case. The json file and the h5_file folder must survive.
        FileUtils.deleteAllPhoto(dir);
        assertFalse(photo.exists());
        assertFalse(png.exists());
        assertTrue(other.exists());
        assertTrue(h5.isDirectory());
    }
}
