/*
 * Compares the installed app's version code with the latest one reported by the server. The
 * outcome goes to a listener supplied by the caller instead of being posted as an event. The
 * installed version is read once, when the single instance is built. Each check then reports a
 * newer version, no newer version, or a failure.
 */
package com.calsalio.linnei.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calsalio.clife.business.biz.AppVersionBiz;
import com.calsalio.clife.model.AppVersionModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.SystemInfoUtils;

/**
 * APP版本，检查更新，通过外部回调，分发处理方式，分离显示与逻辑
 */
public class VersionManager {

    private int mNewVersionCode;
    private int mVersionCode;
    private String mVersionName;
    private static VersionManager mInstance;
    private static Context mContext;

    /**
     * Reads versionName and versionCode from the app's own package. If the package is not found,
     * both keep their defaults of null and 0.
     */
    private VersionManager(Context context) {
        mContext = context;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;

        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            mVersionName = packInfo.versionName;
            mVersionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static VersionManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (VersionManager.class) {
                if (mInstance == null) {
                    mInstance = new VersionManager(context);
                }
            }
        }
        return mInstance;
    }


    //版本检查结果回调
    public interface OnAppVersionListener {
        void hasNewVersion(AppVersionModel appVersionModel);

        void noNewVersion(int nowVersion, int newVersion);

        void checkFailed(int code, String msg);
    }


    /**
     * 检查版本，传入一个监听回调到Biz类
     */
    public void checkVersion(OnAppVersionListener listener) {
        // Uses the app's package name as the app sign, together with the business layer's fixed
        // app type.
        String appPackageName = SystemInfoUtils.getPackageName(mContext);
        LogUtils.e("appPackageName", appPackageName);
        checkAppVersion(listener, SystemInfoUtils.getPackageName(mContext), AppVersionBiz.APP_TYPE);
    }

    /**
     * The server's main version is parsed as an int, with null read as 0. Example: with installed
     * version 12, server "13" calls hasNewVersion and server "12" gives noNewVersion(12, 12). A
     * null model gives noNewVersion(12, 0).
     */
    public void checkAppVersion(final OnAppVersionListener listener, String appSign, String appType) {
        new AppVersionBiz().getAppLastVersionInfo(new ICallback<AppVersionModel>() {
            @Override
            public void onSuccess(AppVersionModel t, int id) {
                if (t != null) {
                    mNewVersionCode = Integer.valueOf(t.getMainVersion() == null ? "0" : t.getMainVersion());
                    if (mVersionCode < mNewVersionCode) {
                        listener.hasNewVersion(t);
                    } else {
                        listener.noNewVersion(mVersionCode, mNewVersionCode);
                    }
                } else {
                    listener.noNewVersion(mVersionCode, 0);
                }
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                listener.checkFailed(code, msg);
            }
        }, appSign, appType, -1);
    }

}
