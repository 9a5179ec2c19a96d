/*
 * Starts plugin APK downloads through FileDownManager and turns its handler messages into
 * PluginStartListener callbacks. One lazily created instance holds a single listener, and each
 * downloadFile call replaces it, so progress from an earlier download goes to whichever listener
 * was set last. A STATUS_RUNNING message carries the download id in obj and the current and total
 * sizes in arg1 and arg2, a STATUS_SUCCESSFUL message carries the id, and other statuses are
 * ignored.
 */
package com.calsalio.clife.plugin.manager;

import android.app.DownloadManager;
import android.os.Message;

import com.calsalio.clife.business.factory.PlugApkFactory;
import com.calsalio.clife.model.plug.PlugApkModel;
import com.calsalio.clife.model.plug.PlugInfoModel;
import com.calsalio.clife.network.file.FileDownManager;
import com.calsalio.common.utils.HandlerUtil;
import com.calsalio.dlplug.sdk.model.DeviceModel;

public class PlugDownloadManager
{
    private static PlugDownloadManager mPlugDownloadManager;
    
    private FileDownManager mFileDownloadManager;
    
    private PluginStartListener mPluginStartListener;
    
    private HandlerUtil.MessageListener mMessageListener = new HandlerUtil.MessageListener()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // With no listener set, every message is dropped.
            if (mPluginStartListener != null)
            {
                switch (msg.what)
                {
                    // 下载进度
                    case DownloadManager.STATUS_RUNNING:
                        long downLoadId = (long)msg.obj;
                        // For example, arg1 512 and arg2 2048 report 25 percent through
                        // getCurPercent.
                        mPluginStartListener.downloading(downLoadId, getCurPercent(msg.arg1, msg.arg2));
                        break;
                    // 下载成功
                    case DownloadManager.STATUS_SUCCESSFUL:
                        long downSuccessId = (long)msg.obj;
                        mPluginStartListener.downSuccess(downSuccessId);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    
    /**
     * Built after mMessageListener in declaration order, so the listener it wraps is already set.
     */
    private HandlerUtil.StaticHandler mStableHandler = new HandlerUtil.StaticHandler(mMessageListener);
    
    private PlugDownloadManager()
    {
    }
    
    public static PlugDownloadManager getInstance()
    {
        if (mPlugDownloadManager == null) {
        mPlugDownloadManager = new PlugDownloadManager();
        // The file manager is attached only when the single instance is first created.
        mPlugDownloadManager.mFileDownloadManager = FileDownManager.getInstance();
        }
        return mPlugDownloadManager;
    }
    
    private void savePluginApkModel(DeviceModel mDeviceModel, PlugInfoModel plugInfoModel)
    {
        PlugApkModel pam = new PlugApkModel();
        pam.setDeviceTypeId(mDeviceModel.getDeviceTypeId());
        pam.setDeviceSubtypeId(mDeviceModel.getDeviceSubtypeId());
        pam.setAppExternalVersion(plugInfoModel.getAppExternalVersion());
        pam.setAppMainVersion(plugInfoModel.getAppMainVersion());
        pam.setPackageName(plugInfoModel.getPackageName());
        pam.setHasNew(0);
        pam.setIsForceUpdate(0);
        pam.setIsIgnore(0);
        PlugApkFactory.getInstance().setPlugApkModel(pam);
    }
    
    public long downloadFile(String linkUrl, String dirName,  PluginStartListener mListener)
    {
        // Stored before the download starts, so the first progress message already has a listener.
        mPluginStartListener = mListener;
        return downloadFile(linkUrl, dirName);
    }
    
    private long downloadFile(String linkUrl, String plugin_dir)
    {
        return mFileDownloadManager.downloadFile(linkUrl, plugin_dir, mStableHandler);
    }
    
    private int getCurPercent(int curDown, int total)
    {
        // Integer division truncates, so 1023 of 2048 gives 102300 / 2048 = 49; total must be
        // non-zero.
        return (curDown * 100) / total;
    }
}
