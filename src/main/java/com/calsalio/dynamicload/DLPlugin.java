/*
 * Contract the proxy drives on a plugin screen: attach first, then the lifecycle calls in the
 * order the proxy receives them.
 */
package com.calsalio.dynamicload;

import android.app.Activity;
import android.os.Bundle;

import com.calsalio.dynamicload.internal.DLPluginPackage;

/*
	activity插件与插件代理之间的接口, 插件必须实现这个接口
*/
public interface DLPlugin<T, R> {
    /** 独立运行 */
    int FROM_INTERNAL = 0;
    /** 由代理Activity托管 */
    int FROM_EXTERNAL = 1;

    void attach(Activity proxyActivity, DLPluginPackage pluginPackage);

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();
}
