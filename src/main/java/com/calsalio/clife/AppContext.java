/*
 * A process-wide singleton holds the app id, secret and application context in static fields, and
 * the current auth, device and user models in volatile fields. init stores the credentials and
 * sets up RequestManager with a thread pool size. It then calls initServiceManager, which fetches
 * the ServiceManager and, when a user is logged in, initializes it and starts a scan with the user
 * key bytes. startService and unBind use that ServiceManager, which stays null until
 * initServiceManager or setServiceManager has run.
 */
package com.calsalio.clife;

import android.content.Context;
import android.os.RemoteException;

import com.android.volley.toolbox.manager.RequestManager;
import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.common.callback.ITokenExpired;
import com.calsalio.dlplug.sdk.model.DeviceModel;

public class AppContext {

    /**
     * appId, appSecret and application are static, so they are read through the static getters and
     * stay null until init runs.
     */
    private static String appId;

    private static String appSecret;

    private static Context application;

    private ServiceManager mServiceManager;

    /**
     * volatile lets a model set on one thread be seen by readers on other threads without locking.
     */
    private volatile AuthModel authModel;

    private volatile DeviceModel deviceModel;

    private volatile UserModel userModel;

    private  ITokenExpired mLogout;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static AppContext getInstance()
    {
        if(instance == null)
        {
            synchronized (AppContext.class)
            {
                if(instance == null)
                {
                    instance = new AppContext();
                }
            }
        }
        return instance;
    }

    private static AppContext instance;

    public void init(Context context, String appid, String appSecret, ITokenExpired logout)
    {
        // Uses a default thread pool size of 4 for RequestManager.
        init(context,appid,appSecret,logout,4);
    }

    public void init(Context context, String appid, String appSecret, ITokenExpired logout, int tpSize)
    {
        setmLogout(logout);
        AppContext.appId = appid;
        AppContext.appSecret = appSecret;
        // Keeping the application context rather than the given one stops this static reference
        // from holding a shorter-lived component.
        AppContext.application = context.getApplicationContext();
        RequestManager.init(context,tpSize);
        // Runs last because it reads the application field assigned just above.
        initServiceManager();
    }

    /**
     * Returns false only when a user is logged in and init or startScan throws; when no one is
     * logged in it just fetches the ServiceManager and returns true.
     */
    public boolean initServiceManager()
    {
        mServiceManager = ServiceManager.getInstance();
        if(BaseBiz.isLogin())
        {
            try
            {
                mServiceManager.init(application, UserFactory.getInstance().getKey().getBytes());
                mServiceManager.startScan(UserFactory.getInstance().getKey().getBytes());
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public Context getApplication()
    {
        return application;
    }

    public AuthModel getAuthModel()
    {
        return authModel;
    }

    public void setAuthModel(AuthModel authModel)
    {
        this.authModel = authModel;
    }

    public DeviceModel getDeviceModel()
    {
        return deviceModel;
    }

    public void setDeviceModel(DeviceModel deviceModel)
    {
        this.deviceModel = deviceModel;
    }

    public UserModel getUserModel()
    {
        return userModel;
    }

    public void setUserModel(UserModel userModel)
    {
        this.userModel = userModel;
    }

    public static String getAppId(){
        return appId;
    }

    public static String getAppSecret(){
        return appSecret;
    }

    //退出回调
    public ITokenExpired getmLogout() {
        // Lazily supplies a logout callback that does nothing, so callers need no null check;
        // after setmLogout(null) the next call creates a new one.
        if(mLogout == null)
        {
            mLogout = new ITokenExpired() {
                @Override
                public void logout(String message) {

                }
            };
        }
        return mLogout;
    }

    public void setmLogout(ITokenExpired mLogout) {
        this.mLogout = mLogout;
    }

    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    public void setServiceManager(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * Only initializes the service and starts no scan; any exception, including a null
     * ServiceManager, gives false.
     */
    public boolean startService(byte[] userkey){
        try {
            mServiceManager.init(application, userkey);//登录
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void unBind(){
        // Only RemoteException is caught here, so any other exception reaches the caller.
        try {
            mServiceManager.unBind(application);//退出
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
