package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 版块标签
 */
public class SectionTagModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
