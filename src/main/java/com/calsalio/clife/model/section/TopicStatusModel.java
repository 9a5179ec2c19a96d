package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题状态
 */
public class TopicStatusModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
