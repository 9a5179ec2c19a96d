/*
 * On process start, stores the application in a static field, then initialises, in order,
 * AppContext (with credentials and a token-expiry hook), Fresco and Umeng analytics.
 */
package com.calsalio.linnei.base;

import android.app.Application;

import com.calsalio.clife.AppContext;
import com.calsalio.common.callback.ITokenExpired;
import com.calsalio.frescosupport.FrescoManager;
import com.calsalio.linnei.manager.UserManager;
import com.umeng.analytics.MobclickAgent;

public class AppApplication extends Application{

    private static Application mApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initAppContext so that the token-expiry callback below can reach
        // UserManager through it.
        mApplication=this;

        initAppContext();
        FrescoManager.getInstance(this).init();
        initUmeng();

    }
    private void initAppContext() {
        AppContext.getInstance().init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", new ITokenExpired() {
            @Override
            public void logout(String s) {
                // Runs when AppContext reports an expired token; the string argument is ignored
                // and the user is logged out.
                UserManager.getInstance(mApplication).loginOut();
            }
        });
    }
    private void initUmeng(){
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplicationContext(), "YOUR_UMENG_APP_KEY",  "qq"));
    }

}
