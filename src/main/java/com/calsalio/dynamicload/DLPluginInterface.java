/*
 * Callbacks typed by config data T and run data R; the first three carry a what code telling
 * requests apart.
 */
package com.calsalio.dynamicload;

/*
	设备插件回调: 提交结果, 错误, 强制升级, 数据库中的配置/运行数据更新
*/
public interface DLPluginInterface<T, R> {
    void onSuccessResponse(T configData, int what);

    void onErrorResponse(int errorCode, String msg, int what);

    void onApkForceUpgrade(int what);

    void onDBUpdate(T configData, R runData);
}
