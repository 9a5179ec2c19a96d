package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 版块
 */
public class GetSectionModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
