package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 热门话题
 */
public class HotTopicsModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
