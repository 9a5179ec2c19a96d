/*
 * Wrapper holding a list of CityLocationModel entries, each with a city and a district; the list
 * is null until set.
 */
package com.calsalio.clife.model.user;

import com.calsalio.clife.model.weather.CityLocationModel;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class CityModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CityLocationModel> list; // 城市列表

    public List<CityLocationModel> getList() {
        return list;
    }

    public void setList(List<CityLocationModel> list) {
        this.list = list;
    }
}
