/*
 * Binds a push channel for a new user and unbinds it again, confirming each step by scanning the
 * cloud's v1/push records for the channel id.
 */
package com.calsalio.clife.business.biz.push;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BaiduPushBizTest extends CloudTestBase {

    /**
     * True if any stored push record has this channelId. The id embeds a fresh phone, so records
     * left by other tests cannot match.
     */
    private static boolean bound(String channelId) {
        for (JsonObject o : cloud.records("v1/push")) if (channelId.equals(o.get("channelId").getAsString())) return true;
        return false;
    }

    @Test
    public void bindThenUnbind() {
        String phone = loginNewUser("push1");
        String channelId = "ch" + phone;
        Result<String> bind = new Result<>();
        // On success the bind returns non-null data.
        new BaiduPushBiz().bind(bind, "dev" + phone, channelId, "3", 1);
        assertNotNull(bind.await().data);
        assertTrue(bound(channelId));
        Result<String> unbind = new Result<>();
        new BaiduPushBiz().unbind(unbind, "dev" + phone, channelId, 2);
        assertTrue(unbind.await().ok);
        assertFalse(bound(channelId));
    }
}
