/*
 * Contract between a plugin service and the proxy Service that hosts it: attach receives the proxy
 * Service and the plugin package, and each remaining method has the name and signature of an
 * Android Service lifecycle callback for the proxy to forward.
 */
package com.calsalio.dynamicload;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.calsalio.dynamicload.internal.DLPluginPackage;

/*
	service插件与插件代理之间的接口, 插件必须实现这个接口
*/
public interface DLServicePlugin {
    void attach(Service proxyService, DLPluginPackage pluginPackage);

    void onCreate();

    void onStart(Intent intent, int startId);

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);

    IBinder onBind(Intent intent);

    boolean onUnbind(Intent intent);

    void onRebind(Intent intent);

    void onTaskRemoved(Intent rootIntent);
}
