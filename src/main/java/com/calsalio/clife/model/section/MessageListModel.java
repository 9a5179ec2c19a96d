/*
 * Extends MessageModel and adds a PagerModel, so one object carries whatever MessageModel holds
 * plus paging data. It re-declares Serializable explicitly.
 */
package com.calsalio.clife.model.section;

import com.calsalio.clife.model.PagerModel;
import com.calsalio.linnei.share.MessageModel;

import java.io.Serializable;

/**
 * 消息列表（消息同分享消息 MessageModel）
 */
public class MessageListModel extends MessageModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private PagerModel pager; // 分页

    public PagerModel getPager() {
        return pager;
    }

    public void setPager(PagerModel pager) {
        this.pager = pager;
    }
}
