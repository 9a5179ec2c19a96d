package com.calsalio.clife.model.weather;

import java.io.Serializable;

/**
 * 天气
 */
public class WeatherModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String city; // 城市

    public String getCity() {
        return city;
    }
}
