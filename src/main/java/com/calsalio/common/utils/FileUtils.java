/*
 * Helpers for files under external storage: a path beginning with / is used as is, any other path
 * is resolved against the external storage root, and write2SDFromInput creates the directory and
 * then streams the input into a file there.
 */
package com.calsalio.common.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SD卡文件工具：相对路径以SD卡根目录为起点，绝对路径照用
 */
public class FileUtils {

    private static File sdFile(String path) {
        return path.startsWith("/") ? new File(path) : new File(Environment.getExternalStorageDirectory(), path);
    }

    public static File creatSDDir(String dirName) {
        File dir = sdFile(dirName);
        // Returns the directory even when mkdirs creates nothing, for example when it already
        // exists.
        dir.mkdirs();
        return dir;
    }

    public static boolean isFileExist(String fileName) {
        return sdFile(fileName).exists();
    }

    /** 把输入流写到SD卡 path/fileName，失败返回null */
    public static File write2SDFromInput(String path, String fileName, InputStream input) {
        File file = new File(creatSDDir(path), fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Copies in 4 KB chunks until read returns -1; an existing file is overwritten, and
            // the input stream is left open for the caller to close.
            byte[] buffer = new byte[4 * 1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
