package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicsModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
