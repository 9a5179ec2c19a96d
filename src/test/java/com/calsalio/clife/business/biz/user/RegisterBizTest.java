/*
 * Takes RegisterBiz through a full sign-up against the cloud stub. It requests a code, has a wrong
 * code rejected, gets a random value from the right code and sets the account with it. Afterwards
 * the returned token is the stored one, the app counts as logged in, password login works, and a
 * new code request for the same phone is refused.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

public class RegisterBizTest extends CloudTestBase {

    /** 取验证码 → 校验得 random → 设账号密码，存下 token；新账号可登录 */
    @Test
    public void registerThenLogin() {
        String phone = newPhone();
        RegisterBiz biz = new RegisterBiz();
        Result<String> code = new Result<>();
        biz.getVeriCode(code, phone, 1);
        assertTrue(code.await().ok);

        Result<String> bad = new Result<>();
        // Prefixing x makes the code wrong; the check that follows shows the failed attempt does
        // not stop the issued code from being accepted.
        biz.checkVeriCode(bad, phone, "x" + cloud.lastCode(phone), 2);
        assertEquals(CloudStub.WRONG_CODE, bad.await().code);

        Result<String> random = new Result<>();
        biz.checkVeriCode(random, phone, cloud.lastCode(phone), 2);
        assertTrue(random.await().ok);

        Result<AuthModel> set = new Result<>();
        biz.setAccount(set, phone, "newpw1", random.data, 3);
        assertTrue(set.await().ok);
        assertEquals(set.data.getAccessToken(), TokenFactory.getInstance().getAuthModel().getAccessToken());
        assertTrue(BaseBiz.isLogin());

        Result<AuthModel> login = new Result<>();
        new LoginBiz().login(login, phone, "newpw1", 4);
        assertTrue(login.await().ok);

        Result<String> again = new Result<>();
        biz.getVeriCode(again, phone, 5);
        assertEquals(CloudStub.ACCOUNT_EXISTS, again.await().code);
    }
}
