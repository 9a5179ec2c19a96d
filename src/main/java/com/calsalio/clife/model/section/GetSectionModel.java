/*
 * Empty SectionModel subclass; it adds nothing beyond sectionId and sectionName.
 */
package com.calsalio.clife.model.section;

/**
 * 版块
 */
public class GetSectionModel extends SectionModel {
    private static final long serialVersionUID = 1L;
}
