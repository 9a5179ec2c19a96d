package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 热门版块
 */
public class HotSectionModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
