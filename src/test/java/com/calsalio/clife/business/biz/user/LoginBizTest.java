/*
 * Checks what login leaves behind: a stored token, the user, the rooms and a local copy of bound
 * devices. It also checks that logout clears the login state and that per-user plugin records
 * follow the account. Failed logins are checked for the cloud's code, the message and the echoed
 * request id.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.PlugApkFactory;
import com.calsalio.clife.business.factory.RoomFactory;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.plug.PlugApkModel;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.dao.common.BaseDAO;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

public class LoginBizTest extends CloudTestBase {

    /** LoginDeal：存 token，取用户、房间、已绑设备，再 onSuccess */
    @Test
    public void loginStoresTokenUserRoomsAndDevices() {
        // The device is bound after the first login, so the explicit login below is what fetches
        // it into the per-user store.
        String phone = loginNewUser("secret1");
        String deviceId = bindNew();

        Result<AuthModel> r = new Result<>();
        new LoginBiz().login(r, phone, "secret1", 5);
        assertTrue(r.await().ok);
        assertEquals(5, r.id);
        assertTrue(BaseBiz.isLogin());
        // The stored access token is 32 characters long.
        assertEquals(32, TokenFactory.getInstance().getAuthModel().getAccessToken().length());
        assertEquals(phone, UserFactory.getInstance().getUserModel().getUserName());
        assertEquals("客厅", RoomFactory.getInstance().getRoomModelList().get(0).getRoomName());
        // Devices are stored per user id, so the DAO is opened with the current user's id. A null
        // filter in queryAll reads every stored row.
        DeviceModel d = new BaseDAO<DeviceModel, String>(AppContext.getInstance().getApplication(), DeviceModel.class,
                UserFactory.getInstance().getUserModel().getUserId()).queryAll(null).get(0);
        assertEquals(deviceId, d.getDeviceId());
    }

    /** 注销后不再是登录状态，旧用户也不再返回 */
    @Test
    public void logoutForgetsTokenAndUser() {
        String phone = loginNewUser("secret1");
        // logout returns the user that was logged in.
        assertEquals(phone, BaseBiz.logout().getUserName());
        assertFalse(BaseBiz.isLogin());
        assertNull(UserFactory.getInstance().getUserModel());
    }

    /** 插件记录按用户存：另一个账号登录后看不到前一个账号的 */
    @Test
    public void plugApkRecordsBelongToTheLoggedInUser() {
        String first = loginNewUser("secret1");
        PlugApkModel apk = new PlugApkModel();
        apk.setDeviceSubtypeId("23");
        PlugApkFactory.getInstance().setPlugApkModel(apk);
        loginNewUser("secret1");
        // The second account cannot see the first account's record for subtype "23".
        assertNull(PlugApkFactory.getInstance().getPlugApkModelBySubType("23"));
        assertTrue(canLogin(first, "secret1"));
        // Logging back in as the first account makes the record visible again, so it was kept and
        // not erased.
        assertNotNull(PlugApkFactory.getInstance().getPlugApkModelBySubType("23"));
    }

    @Test
    public void wrongPasswordFailsWithServerCodeAndMessage() {
        String phone = newPhone();
        // The user is added directly to the cloud and no session is started, so the failing login
        // below runs from a logged-out state.
        cloud.addUser(phone, "right1");
        Result<AuthModel> r = new Result<>();
        new LoginBiz().login(r, phone, "wrong1", 7);
        r.await();
        assertFalse(r.ok);
        assertEquals(CloudStub.WRONG_PASSWORD, r.code);
        assertEquals("密码错误", r.msg);
        // The request id is echoed even when the login fails.
        assertEquals(7, r.id);
    }
}
