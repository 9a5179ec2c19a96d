package com.calsalio.clife.model.weather;

import java.io.Serializable;

/**
 * IP定位城市
 */
public class CityLocationModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String city;

    public String getCity() {
        return city;
    }
}
