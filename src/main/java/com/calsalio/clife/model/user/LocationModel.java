package com.calsalio.clife.model.user;

import java.io.Serializable;

/**
 * 位置
 */
public class LocationModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String city; // 城市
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
