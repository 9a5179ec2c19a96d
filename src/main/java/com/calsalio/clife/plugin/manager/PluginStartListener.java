package com.calsalio.clife.plugin.manager;

/**
 * 插件启动，下载插件
 *
 */
public interface PluginStartListener
{
    /**
     * 开始下载
     */
    void startDownLoad(long taskId);

    /**
     * 正在下载
     * 
     * @param prar 已下载百分比
     */
    void downloading(long taskId, int prar);

    /**
     * 下载成功
     */
    void downSuccess(long taskId);

    /**
     * 下载失败
     */
    void downLoadFailed(long taskId);
}
