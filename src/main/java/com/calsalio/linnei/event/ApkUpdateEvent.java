/*
 * Carries download progress as total and current amounts plus a finished flag, all set once in the
 * constructor.
 */
package com.calsalio.linnei.event;

/**
 * 新版安装包下载进度事件
 */
public class ApkUpdateEvent {
    private long total;
    private long current;
    private boolean finished;

    public ApkUpdateEvent(long total, long current, boolean finished) {
        this.total = total;
        this.current = current;
        this.finished = finished;
    }
}
