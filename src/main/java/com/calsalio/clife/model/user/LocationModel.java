package com.calsalio.clife.model.user;

import com.calsalio.clife.model.weather.CityLocationModel;

/**
 * 位置（与IP定位城市同一应答：城市、区县）
 */
public class LocationModel extends CityLocationModel {
    /**
     * Adds no fields; it has exactly the CityLocationModel fields.
     */
    private static final long serialVersionUID = 1L;
}
