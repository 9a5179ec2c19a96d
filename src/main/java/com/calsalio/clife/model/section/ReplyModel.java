/*
 * Mutable bean for one reply, linked to its parent item by referenceId and, when nested, to
 * another reply by upper. Every field, including the type code, is a string.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 回复
 */
public class ReplyModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String replyId; // 帖子回复id
    private String referenceId; // 帖子id
    private String upper; // 上层帖子回复id，楼中楼才有
    private String content; // 回复内容
    /**
     * Stored as text, so checks must compare against "0", "1" or "2" rather than int values.
     */
    private String type; // 类型 0 帖子 1问答 2活动
    /**
     * Author of this reply, not of the item it answers.
     */
    private String userId; // 回复者id

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getUpper() {
        return upper;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
