package com.calsalio.clife.network;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.device.DeviceBiz;

import org.junit.Test;

/** 原始字符串请求：StringNetwork 经 StringBaseDeal 交回 data 的 JSON 文本 */
public class StringNetworkTest extends CloudTestBase {

    @Test
    public void rawStringCallReturnsData() {
        loginNewUser("pw1234");
        cloud.add("v1/device/data", "{\"deviceId\":\"D77\",\"day\":\"2024-01-02\",\"water\":\"35\"}");
        Result<String> r = new Result<>();
        new DeviceBiz().listByDay(r, "D77", "2024-01-01", "2024-01-31", 9);
        assertTrue(r.await().ok);
        assertEquals(9, r.id);
        assertTrue(r.data, r.data.startsWith("[{") && r.data.contains("\"water\":\"35\""));
    }
}
