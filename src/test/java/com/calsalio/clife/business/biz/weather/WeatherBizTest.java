/*
 * Checks the weather, city-list and location calls against fixed answers from the cloud stub: 28
 * degrees for 广州, 广州 as the second city, and 南山区 as the district. It also checks that the number
 * passed last comes back as the result id, and that CityLocationManager keeps the model it
 * delivers as its cached value.
 */
package com.calsalio.clife.business.biz.weather;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.manager.CityLocationManager;
import com.calsalio.clife.model.user.CityModel;
import com.calsalio.clife.model.user.LocationModel;
import com.calsalio.clife.model.weather.CityLocationModel;
import com.calsalio.clife.model.weather.WeatherModel;

import org.junit.Test;

public class WeatherBizTest extends CloudTestBase {

    @Test
    public void weatherCitiesAndLocation() {
        loginNewUser("weather1");
        WeatherBiz biz = new WeatherBiz();
        Result<WeatherModel> weather = new Result<>();
        biz.weather(weather, "广州", 1);
        assertEquals("28", weather.await().data.getTemp());
        assertEquals(1, weather.id);
        Result<CityModel> cities = new Result<>();
        biz.getCityList(cities, 2);
        assertEquals("广州", cities.await().data.getList().get(1).getCity());
        Result<LocationModel> location = new Result<>();
        biz.getLocation(location, 3);
        assertEquals("南山区", location.await().data.getDistrict());
    }

    @Test
    public void cityBizAndLocationManager() {
        // This test logs no user in before these calls.
        Result<String> cities = new Result<>();
        // Without an id this overload delivers a String, which is checked only for containing 广州.
        new CityBiz().getCityList(cities);
        assertTrue(cities.await().data.contains("广州"));
        Result<Object> citiesById = new Result<>();
        new CityBiz().getCityList(citiesById, 1);
        assertTrue(citiesById.await().ok);
        assertEquals(1, citiesById.id);

        Result<CityLocationModel> located = new Result<>();
        CityLocationManager.location(located);
        assertEquals("深圳", located.await().data.getCity());
        // assertSame shows the delivered model is the very object getCityLocationModel returns
        // afterwards.
        assertSame(located.data, CityLocationManager.getCityLocationModel());
    }
}
