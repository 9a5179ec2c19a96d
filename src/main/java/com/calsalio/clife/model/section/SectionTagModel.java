/*
 * Mutable bean for one tag, tying a tag id and name to the section it belongs to through
 * sectionId.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 版块标签
 */
public class SectionTagModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tagsId; // 标签id
    private String tagsName; // 标签名称
    /**
     * Same kind of id as SectionModel.sectionId; TopicsModel stores its tag in a separate tagsId
     * field.
     */
    private String sectionId; // 版块id

    public String getTagsId() {
        return tagsId;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
