package com.calsalio.clife.model.section;

import java.io.Serializable;

/**
 * 回复
 */
public class ReplyModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
