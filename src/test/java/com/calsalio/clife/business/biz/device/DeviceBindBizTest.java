/*
 * Device binding through DeviceBindBiz against the cloud stub. It covers bind, rename, version
 * update and unbind; falling back to the device cache when the cloud is unreachable; token refresh
 * and logout on a login elsewhere; bind config kept per user; and the type catalogue. Each test
 * logs in a fresh account first, because every call acts for the current user.
 */
package com.calsalio.clife.business.biz.device;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.RoomFactory;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.business.factory.SmartLinkServerFactory;
import com.calsalio.clife.constant.Urls;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.clife.model.device.DeviceInfo;
import com.calsalio.clife.model.device.DeviceType;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

import java.util.List;

public class DeviceBindBizTest extends CloudTestBase {
    /**
     * One DeviceBindBiz per test instance, since JUnit builds a new instance for each test method.
     */
    private final DeviceBindBiz mBiz = new DeviceBindBiz();

    /**
     * Fetches the bound devices with all three filters null and requires exactly one, the given
     * device; it returns it for further checks.
     */
    private DeviceModel only(String deviceId) {
        List<DeviceModel> list = call((Result<List<DeviceModel>> c) -> mBiz.getBind(c, null, null, null, 2)).data;
        assertEquals(1, list.size());
        assertEquals(deviceId, list.get(0).getDeviceId());
        return list.get(0);
    }

    @Test
    public void bindUpdateUnbind() {
        loginNewUser("pwd111");
        // Asking for an unknown device id fails with the stub's NOT_BOUND code.
        assertEquals(CloudStub.NOT_BOUND, call((Result<String> c) -> mBiz.getBindState(c, "404", 1)).code);
        String deviceId = bindNew();
        // After binding, the bind state comes back as "1" and the list shows the stub's default
        // device name.
        assertEquals("1", call((Result<String> c) -> mBiz.getBindState(c, deviceId, 1)).data);
        assertEquals("林内燃气热水器", only(deviceId).getDeviceName());

        // The room id comes from the current user's room, which the rename call needs.
        String roomId = RoomFactory.getInstance().getRoomModel().getRoomId();
        Urls.HTTP_BASE = "http://127.0.0.1:1/";   // 加签名的调用走 https
        assertTrue(call((Result<String> c) -> mBiz.update(c, deviceId, "厨房热水器", roomId, 3)).ok);
        // This restores the stub addresses so the plain-HTTP list read below works again.
        cloud.pointAppAt();
        assertEquals("厨房热水器", only(deviceId).getDeviceName());
        assertTrue(call((Result<String> c) -> mBiz.setBluVersion(c, deviceId, "2", "3", "50043", 4)).ok);
        // The third argument of setBluVersion ends up as the device's mainVersion at the stub.
        assertEquals("3", cloud.device(deviceId).get("mainVersion").getAsString());

        assertTrue(call((Result<String> c) -> mBiz.unbind(c, deviceId, 5)).ok);
        assertTrue(call((Result<List<DeviceModel>> c) -> mBiz.getBind(c, null, null, null, 2)).data.isEmpty());
        // After unbinding, the list is empty and the bind state is NOT_BOUND again.
        assertEquals(CloudStub.NOT_BOUND, call((Result<String> c) -> mBiz.getBindState(c, deviceId, 1)).code);
    }

    @Test
    public void getBindFallsBackToCache() {
        // A user logs in before the real one so the cache check below can show the cached rows
        // belong to the current user.
        loginNewUser("pwd000");   // 先前的用户
        loginNewUser("pwd111");
        String deviceId = bindNew();
        only(deviceId);
        assertEquals(deviceId, new BaseDAO<DeviceModel, String>(AppContext.getInstance().getApplication(), DeviceModel.class,
                UserFactory.getInstance().getUserModel().getUserId()).queryAll(null).get(0).getDeviceId());   // 缓存在当前用户的库
        // With both base URLs on an unreachable port, getBind can only answer from the local
        // cache.
        Urls.HTTP_BASE = Urls.HTTPS_BASE = "http://127.0.0.1:1/";   // 云端连不上
        Result<List<DeviceModel>> r = call(c -> mBiz.getBind(c, null, null, null, 6));
        // Addresses are restored before the assertions so a failure here does not leave later
        // tests pointing nowhere.
        cloud.pointAppAt();
        assertTrue(r.ok);
        assertEquals(0, r.code);   // 只回调一次：缓存
        assertEquals(deviceId, r.data.get(0).getDeviceId());
    }

    /** token过期：刷新token，不回缓存；别处登录：失败并登出 */
    @Test
    public void getBindRefreshesExpiredTokenAndLogsOutOnOtherLogin() {
        String phone = loginNewUser("pwd111");
        only(bindNew());
        // The stub invalidates this phone's tokens, so the next request meets an expired token.
        cloud.expireTokens(phone);
        Result<List<DeviceModel>> r = call(c -> mBiz.getBind(c, null, null, null, 6));
        // The callback carries the expired-token code with the message "token更新成功" instead of
        // cached data.
        assertEquals(CloudStub.TOKEN_EXPIRED, r.code);
        assertEquals("token更新成功", r.msg);
        // The refreshed token is saved, then a fresh login replaces the session. Putting the older
        // token back makes the next request come from the replaced session, which the stub answers
        // with OTHER_LOGIN, and the SDK logs out.
        String first = TokenFactory.getInstance().getAuthModel().getAccessToken();
        assertTrue(canLogin(phone, "pwd111"));
        TokenFactory.getInstance().getAuthModel().setAccessToken(first);
        assertEquals(CloudStub.OTHER_LOGIN, call((Result<List<DeviceModel>> c) -> mBiz.getBind(c, null, null, null, 6)).code);
        assertFalse(BaseBiz.isLogin());
    }

    @Test
    public void bindConfigStoredPerUser() {
        loginNewUser("pwd111");
        // Fetching the bind config also stores it for the current user in SmartLinkServerFactory.
        BindConfigModel config = call((Result<BindConfigModel> c) -> mBiz.getBindConfig(c, 1)).data;
        assertEquals(config.getServerIp(), SmartLinkServerFactory.getInstance().getBindConfigModel().getServerIp());
        loginNewUser("pwd222");   // 另一个用户还没取过
        // After switching users the factory holds no config, so the stored value is per user.
        assertNull(SmartLinkServerFactory.getInstance().getBindConfigModel());
    }

    @Test
    public void typeCatalogue() {
        loginNewUser("pwd111");
        // The stub catalogue has one type; subtype "8" lists one entry while "9" lists none.
        List<DeviceType> types = call((Result<List<DeviceType>> c) -> mBiz.listType(c, 1)).data;
        assertEquals(1, types.size());
        assertEquals("热水器", types.get(0).getDeviceTypeName());
        assertEquals(1, call((Result<List<DeviceType>> c) -> mBiz.listSubType(c, "8", 1)).data.size());
        assertEquals(0, call((Result<List<DeviceType>> c) -> mBiz.listSubType(c, "9", 1)).data.size());
        assertEquals(1, call((Result<List<DeviceInfo>> c) -> mBiz.getListDevice(c, 1)).data.size());
    }
}
