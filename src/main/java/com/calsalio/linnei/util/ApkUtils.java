/*
 * Chooses a directory for a downloaded update package, makes sure the directory and an empty
 * linnei.apk file inside it exist, and returns that file. External storage is used when it is
 * mounted, otherwise the app's cache directory, and a second location is tried if creating the
 * file fails.
 */
package com.calsalio.linnei.util;

import android.content.Context;
import android.os.Environment;

import com.calsalio.common.utils.LogUtils;

import java.io.File;
import java.io.IOException;

public class ApkUtils {
    public static final String APK_URI="apkUri";
    public static final String APP_VERSION="appVersion";
    public static final String IS_INSTALL="isInstall";
    private static String PATH = Environment.getExternalStorageDirectory()+"/update";
    private static String APK_NAME = "linnei.apk";

    public static File createApkFile(Context context) {

        if(!isSDCardExist()) {
            // This overwrites the static PATH, so later calls in the same process keep the cache
            // path even after external storage is mounted again.
            PATH = "/data/data/" + context.getPackageName() + "/cache/update";
        }
        File file = new File(PATH);
        if(!file.exists()) {
            file.mkdirs();
        }
        LogUtils.e("file:"+file.getAbsolutePath());
        File f = new File(file,APK_NAME);
        // An existing file is returned as it is, not emptied.
        if(!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // 创建失败时改用备用目录
                f = new File("/mnt/sdcard/" + context.getPackageName(), APK_NAME);
                f.getParentFile().mkdirs();
                if(!f.exists()) {
                    try {
                        f.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        // Creation failures are only printed, so the returned file may not exist.
        return f ;
    }

    /**
     * 判断SDcard是否存在
     */
    public static boolean isSDCardExist() {
        // Any state other than MEDIA_MOUNTED, including a read-only mount, counts as absent.
        boolean sd = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        return sd;
    }
}
