package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 运营活动
 */
public class RunModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
