/*
 * Mutable bean with a city, a temperature and a weather text. temp is a string, so any unit or
 * sign is kept as given and must be parsed before arithmetic.
 */
package com.calsalio.clife.model.weather;

import java.io.Serializable;

/**
 * 天气
 */
public class WeatherModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String city; // 城市
    private String temp; // 温度
    private String weather; // 天气

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
