package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 位置
 */
public class LocationModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
