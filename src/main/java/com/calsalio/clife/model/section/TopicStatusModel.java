/*
 * Mutable bean carrying a like or unlike toggle for one topic. type is a string, so it holds "1"
 * or "2" as text, and any other value passes unchecked.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题状态
 */
public class TopicStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String topicId; // 话题id
    private String type; // 点赞状态 1是赞 2是取消赞

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
