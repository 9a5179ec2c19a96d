package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 话题图片
 */
public class TopicsImageModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
