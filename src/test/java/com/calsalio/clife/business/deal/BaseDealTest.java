/*
 * Exercises the shared reply handling through UserBiz.get and LoginBiz calls. The cases are an
 * explicit refresh, an expired token that is replaced while the call still reports TOKEN_EXPIRED,
 * a bogus or superseded token that logs the user out, and a missing network. Each case is set up
 * by changing the stub's token state or the locally stored AuthModel just before the call.
 */
package com.calsalio.clife.business.deal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

/** BaseDeal 的错误分支：token 过期刷新、token 无效/别处登录登出、无网络 */
public class BaseDealTest extends CloudTestBase {

    private static String token() {
        return TokenFactory.getInstance().getAuthModel().getAccessToken();
    }

    /**
     * Fetches the profile with id 3 and waits for the reply; every token case below is observed
     * through this one call.
     */
    private static Result<UserModel> getUser() {
        Result<UserModel> r = new Result<>();
        new UserBiz().get(r, 3);
        return r.await();
    }

    @Test
    public void refreshGivesNewToken() {
        loginNewUser("pw1234");
        String old = token();
        Result<AuthModel> r = new Result<>();
        new LoginBiz().refresh(r, 2);
        assertTrue(r.await().ok);
        assertNotEquals(old, token());
        assertEquals(r.data.getAccessToken(), token());
        assertTrue(getUser().ok);
    }

    @Test
    public void expiredTokenIsRefreshedAndReported() {
        String phone = loginNewUser("pw1234");
        String old = token();
        cloud.expireTokens(phone);
        Result<UserModel> r = getUser();
        assertEquals(CloudStub.TOKEN_EXPIRED, r.code);
        // The call still fails with TOKEN_EXPIRED and this message, yet the stored token has
        // already been replaced, so the next call succeeds.
        assertEquals("token更新成功", r.msg);
        assertNotEquals(old, token());
        assertTrue(getUser().ok);
    }

    @Test
    public void invalidTokenLogsOut() {
        loginNewUser("pw1234");
        TokenFactory.getInstance().getAuthModel().setAccessToken("bogus");
        Result<UserModel> r = getUser();
        assertEquals(CloudStub.TOKEN_INVALID, r.code);
        assertFalse(BaseBiz.isLogin());
    }

    @Test
    public void loginElsewhereLogsOutWithLocalTime() {
        String phone = loginNewUser("pw1234");
        String first = token();
        Result<AuthModel> again = new Result<>();
        new LoginBiz().login(again, phone, "pw1234", 1);
        assertTrue(again.await().ok);
        // The second login superseded the first token, so restoring it makes the next request come
        // from the older session.
        TokenFactory.getInstance().getAuthModel().setAccessToken(first);
        Result<UserModel> r = getUser();
        assertEquals(CloudStub.OTHER_LOGIN, r.code);
        // The pattern checks only two-digit hours and minutes, so any time of the other login
        // matches.
        assertTrue(r.msg, r.msg.matches("您的账号于\\d\\d:\\d\\d在其他设备登录，请重新登录"));
        assertFalse(BaseBiz.isLogin());
    }

    @Test
    public void noNetworkGivesMinus2() {
        loginNewUser("pw1234");
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Result<UserModel> r = getUser();
        assertEquals(-2, r.code);
        // Both code and id are -2 although getUser passed id 3, so the no-network path replaces
        // the caller's id.
        assertEquals(-2, r.id);
    }
}
