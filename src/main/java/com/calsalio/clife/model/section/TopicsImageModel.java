/*
 * Mutable bean attaching one image to a post, a question or an activity. The target is identified
 * by referenceId together with a string type code, using the same codes as ReplyModel.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题图片
 */
public class TopicsImageModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String referenceId; // 帖子or问答or活动的id
    private String type; // 0 帖子 1问答 2活动
    private String avatar; // 图片

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
