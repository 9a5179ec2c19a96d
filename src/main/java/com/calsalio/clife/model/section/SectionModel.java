/*
 * Mutable base bean for a section, with a string id and a name. GetSectionModel extends it, and
 * SectionTagModel and TopicsModel each carry a sectionId field that points to a section.
 */
package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 版块信息
 */
public class SectionModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sectionId; // 版块id
    private String sectionName; // 版块名称

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
