package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 版块信息
 */
public class SectionModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
