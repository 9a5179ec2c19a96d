package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 城市
 */
public class CityModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
