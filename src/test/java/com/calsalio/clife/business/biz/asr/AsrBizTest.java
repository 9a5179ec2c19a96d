/*
 * Checks the speech-command calls: a text question answered for one user, alternatives for another
 * user's text, and a device order echoed back with its id and action.
 */
package com.calsalio.clife.business.biz.asr;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.model.asr.AsrDeviceModel;
import com.calsalio.clife.model.asr.AsrServerResponseModel;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

public class AsrBizTest extends CloudTestBase {

    @Test
    public void answersTextAndDeviceOrders() {
        loginNewUser("asr1");
        Result<List<AsrServerResponseModel>> answer = new Result<>();
        new AsrBiz().getResponse(answer, 1, "打开热水器");
        assertEquals("收到：打开热水器", answer.await().data.get(0).getResponseWords());
        // A second account asks a different phrase, and the first phrase must appear among its
        // alternative texts.
        loginNewUser("asr2");
        Result<List<AsrServerResponseModel>> other = new Result<>();
        new AsrBiz().getResponse(other, 3, "关闭热水器");
        assertTrue(other.await().data.get(0).getOtherSearchList().stream().anyMatch(s -> "打开热水器".equals(s.getText())));

        // The order is built from JSON the way the app would receive it, giving a numeric deviceId
        // and an action string.
        AsrDeviceModel order = new Gson().fromJson("{\"deviceId\":1234,\"action\":\"open\"}", AsrDeviceModel.class);
        Result<List<AsrServerResponseModel>> done = new Result<>();
        new AsrBiz().dealDevice(done, 2, order);
        AsrDeviceModel device = done.await().data.get(0).getResponseDeviceList().get(0);
        assertEquals(1234L, device.getDeviceId());
        assertEquals("open", device.getAction());
        // The call id passed to dealDevice comes back in the callback.
        assertEquals(2, done.id);
    }
}
