/*
 * Device features through DeviceBiz against the cloud stub. It covers sharing between two accounts
 * (invite, agree, leave, remove); config and run data, including offline and the upload variants;
 * and push messages, usage stats and machine model records. Tests switch accounts with canLogin,
 * so each call acts for whichever user logged in last.
 */
package com.calsalio.clife.business.biz.device;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.clife.model.device.msg.DeviceUsedModel;
import com.calsalio.clife.model.device.msg.MachineModel;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.dlplug.sdk.model.RetModel;
import com.calsalio.stub.cloud.CloudStub;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public class DeviceBizTest extends CloudTestBase {
    /**
     * The generic type passed to getConfig and getRun so they parse the response into a string
     * map.
     */
    private static final Type MAP = new TypeToken<RetModel<Map<String, String>>>() {
    }.getType();
    private final DeviceBiz mBiz = new DeviceBiz();

    /**
     * Counts the devices that friendId has shared with the current user.
     */
    private int friendDevices(String friendId) {
        return call((Result<List<DeviceModel>> c) -> mBiz.getAuthFriendDevice(c, friendId, 1)).data.size();
    }

    @Test
    public void invitedAccountSeesDeviceAfterAgree() {
        // B registers first so A can invite B's phone; A logs in last and becomes the current user
        // who binds both devices.
        String phoneB = loginNewUser("pwd111");
        String userB = UserFactory.getInstance().getUserModel().getUserId();
        String phoneA = loginNewUser("pwd111");
        String userA = UserFactory.getInstance().getUserModel().getUserId();
        String d1 = bindNew(), d2 = bindNew();
        assertTrue(call((Result<String> c) -> mBiz.invite(c, d1, phoneB, 1)).ok);
        // multiInvite takes the device ids joined by commas.
        assertTrue(call((Result<String> c) -> mBiz.multiInvite(c, d1 + "," + d2, phoneB, 2)).ok);
        // Inviting a phone with no account fails with NO_ACCOUNT.
        assertEquals(CloudStub.NO_ACCOUNT, call((Result<String> c) -> mBiz.invite(c, d1, "13900000000", 1)).code);

        assertTrue(canLogin(phoneB, "pwd111"));
        // Until B agrees, A's devices do not appear among B's shared devices.
        assertEquals(0, friendDevices(userA));
        assertTrue(call((Result<String> c) -> mBiz.agree(c, d1, 3)).ok);
        assertTrue(call((Result<String> c) -> mBiz.agree(c, d2, 3)).ok);
        assertEquals(2, friendDevices(userA));
        assertTrue(call((Result<String> c) -> mBiz.del(c, d2, userB, 4)).ok);   // 自己退出 d2 的分享
        assertEquals(1, friendDevices(userA));

        // Back as A, the owner sees B as an authorised user of d1 and can remove B.
        assertTrue(canLogin(phoneA, "pwd111"));
        List<DeviceUserModel> users = call((Result<List<DeviceUserModel>> c) -> mBiz.getDeviceAuthUser(c, d1, 5)).data;
        assertEquals(userB, users.get(0).getUserId());
        assertTrue(call((Result<String> c) -> mBiz.del(c, d1, userB, 6)).ok);
        assertTrue(call((Result<List<DeviceUserModel>> c) -> mBiz.getDeviceAuthUser(c, d1, 5)).data.isEmpty());
    }

    @Test
    public void configSetGetAndData() throws Exception {
        loginNewUser("pwd111");
        String d = bindNew();
        // Config is sent as a JSON string, and getConfig returns the same keys as strings.
        assertTrue(call(c -> mBiz.set(c, d, "{\"gasType\":\"2\",\"childLockKey\":\"0\"}", 1)).ok);
        Map<String, String> config = call((Result<Map<String, String>> c) -> mBiz.getConfig(c, d, MAP, 2)).data;
        assertEquals("2", config.get("gasType"));
        assertEquals("0", config.get("childLockKey"));
        // The stub's default run data gives hotWaterTemp "42"; clearing it with setRun(null) makes
        // getRun fail with OFFLINE.
        assertEquals("42", call((Result<Map<String, String>> c) -> mBiz.getRun(c, d, MAP, 3)).data.get("hotWaterTemp"));
        cloud.setRun(d, null);
        assertEquals(CloudStub.OFFLINE, call((Result<Map<String, String>> c) -> mBiz.getRun(c, d, MAP, 3)).code);

        File f = File.createTempFile("run", ".bin");
        Files.write(f.toPath(), new byte[]{1, 2});
        // Five uploads follow: a file, a stream with a name, a stream with a name and "2", and two
        // raw strings. Together they account for the five entries in the day list below.
        assertTrue(call((Result<String> c) -> mBiz.updateRun(c, d, f, 4)).ok);
        assertTrue(call((Result<String> c) -> mBiz.updateRun(c, d, new ByteArrayInputStream(new byte[]{3}), "a.bin", 4)).ok);
        assertTrue(call((Result<String> c) -> mBiz.updateRun(c, d, new ByteArrayInputStream(new byte[]{4}), "b.bin", "2", 4)).ok);
        assertTrue(call((Result<String> c) -> mBiz.uploadRAW(c, d, "AQI=", 5)).ok);
        assertTrue(call((Result<String> c) -> mBiz.uploadRAW(c, d, "AwQ=", "2", 5)).ok);
        String day = call((Result<String> c) -> mBiz.listByDay(c, d, "2024-01-01", "2024-01-31", 6)).data;
        assertEquals(5, JsonParser.parseString(day).getAsJsonArray().size());
        String detail = call((Result<String> c) -> mBiz.listDetailByDay(c, d, "10", "2024-01-02", 7)).data;
        // The detail for the queried day must contain the string passed to the second uploadRAW.
        assertTrue(detail, detail.contains("AwQ="));
    }

    @Test
    public void linneiRecords() {
        loginNewUser("pwd111");
        String d = bindNew();
        // Two messages of types 1 and 2 are queued at the stub's push path for this device.
        cloud.add("v1/app/clife/pushMsg", "{\"deviceId\":\"" + d + "\",\"msgId\":5,\"msgType\":1,\"msgContent\":\"请清洗热水器滤网\"}");
        cloud.add("v1/app/clife/pushMsg", "{\"deviceId\":\"" + d + "\",\"msgId\":6,\"msgType\":2,\"msgContent\":\"设备故障代码11\"}");
        // Asking for type "1" returns only the type-1 message, id 5; deleting it leaves that query
        // empty.
        List<DeviceRepairModel> msgs = call((Result<List<DeviceRepairModel>> c) -> mBiz.pushRepairMsg(c, d, "1", 1)).data;
        assertEquals(1, msgs.size());
        assertEquals(5, msgs.get(0).getMsgId());
        assertTrue(call((Result<String> c) -> mBiz.delPushMsg(c, d, "5", "1", 2)).ok);
        assertTrue(call((Result<List<DeviceRepairModel>> c) -> mBiz.pushRepairMsg(c, d, "1", 1)).data.isEmpty());

        // The stub's usage stats report a burning time of 120 in the first entry of the first
        // group.
        assertEquals(120, call((Result<List<List<DeviceUsedModel>>> c) -> mBiz.getInfoSearch(c, d, 3)).data.get(0).get(0).getBurningTime());
        List<MachineModel> machines = call((Result<List<MachineModel>> c) -> mBiz.machineInfoGet(c, 4)).data;
        assertEquals("RUS-13E", machines.get(1).getMachineModelName());
        // Saving machine model "2" with gas type "3" shows up in the device config under
        // machineModelId and gasType.
        assertTrue(call((Result<String> c) -> mBiz.machineSave(c, d, "2", "3", 5)).ok);
        Map<String, String> config = call((Result<Map<String, String>> c) -> mBiz.getConfig(c, d, MAP, 6)).data;
        assertEquals("2", config.get("machineModelId"));
        assertEquals("3", config.get("gasType"));
    }
}
