package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题列表
 */
public class TopicsListMode implements Serializable {
    private static final long serialVersionUID = 1L;
}
