/*
 * Mutable bean for a city and a district. It is the base of LocationModel and the element type of
 * CityModel's list, so both use these fields.
 */
package com.calsalio.clife.model.weather;

import java.io.Serializable;

/**
 * IP定位城市
 */
public class CityLocationModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String city;
    private String district; // 区县

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
