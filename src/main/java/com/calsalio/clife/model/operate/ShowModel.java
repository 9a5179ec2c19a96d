package com.calsalio.clife.model.operate;

import java.io.Serializable;

/**
 * 展示
 */
public class ShowModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
