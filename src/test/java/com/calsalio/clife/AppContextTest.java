/*
 * Checks application start-up: the request queue and app id exist before any login. After a login,
 * running onCreate again links AppContext to the ServiceManager singleton and gives that singleton
 * the application as its context.
 */
package com.calsalio.clife;

import static org.junit.Assert.*;

import android.app.Application;

import com.android.volley.toolbox.manager.RequestManager;
import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.ServiceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** AppApplication 启动时的 AppContext.init：请求队列，已登录时打开局域网服务 */
public class AppContextTest extends CloudTestBase {

    @Test
    public void appStartAfterLoginStartsServiceManager() {
        // The queue already exists here, before any login, so the first app start alone creates
        // it.
        assertNotNull(RequestManager.getRequestQueue());
        assertEquals("YOUR_APP_ID", AppContext.getAppId());
        loginNewUser("pw1234");
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();   // 再次启动（已登录）
        assertSame(ServiceManager.getInstance(), AppContext.getInstance().getServiceManager());
        assertSame(app, ServiceManager.getInstance().getContext());
        // This must return true once the service manager has been set up for a logged-in user.
        assertTrue(AppContext.getInstance().initServiceManager());
    }
}
