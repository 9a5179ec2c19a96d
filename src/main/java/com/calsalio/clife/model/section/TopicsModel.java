/*
 * Mutable bean for one topic, linked to a section by sectionId and to a tag by tagsId, with the
 * author's userId. HotTopicsModel extends it unchanged, and TopicsListMode holds a list of it.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicsModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String topicId; // 话题id
    private String sectionId; // 版块id
    private String title; // 标题
    private String tagsId; // 标签
    private String content; // 内容
    /**
     * Several images share this one string, so any split or join format is decided outside this
     * class.
     */
    private String avatar; // 图片 多张
    /**
     * Publisher of the topic; replies record their own author in ReplyModel.userId.
     */
    private String userId; // 发布者id

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
