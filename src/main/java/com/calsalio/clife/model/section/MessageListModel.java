package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 消息列表
 */
public class MessageListModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
