/*
 * Drives both PasswordBiz flows against the cloud stub and checks each outcome by trying to log
 * in. The forgot-password path chains three calls: requesting a code, checking it to get a random
 * value, and setting the new password with that value. The change-password path acts on the
 * logged-in user and needs the right old password.
 */
package com.calsalio.clife.business.biz.user;

import static org.junit.Assert.*;

import com.calsalio.CloudTestBase;
import com.calsalio.stub.cloud.CloudStub;

import org.junit.Test;

public class PasswordBizTest extends CloudTestBase {

    /** 找回密码：验证码 → random → 新密码，用新密码能登录 */
    @Test
    public void forgotPasswordSetsNewOne() {
        String phone = newPhone();
        cloud.addUser(phone, "oldpw1");
        PasswordBiz biz = new PasswordBiz();
        Result<String> code = new Result<>();
        biz.getVeriCode(code, phone, 1);
        assertTrue(code.await().ok);

        Result<String> random = new Result<>();
        // lastCode reads the code the stub issued for this phone, and the random value left in
        // random.data is what setPassword must be given.
        biz.checkVeriCode(random, phone, cloud.lastCode(phone), 2);
        assertTrue(random.await().ok);

        Result<String> set = new Result<>();
        biz.setPassword(set, phone, "newpw1", random.data, 3);
        assertTrue(set.await().ok);
        assertFalse(canLogin(phone, "oldpw1"));
        assertTrue(canLogin(phone, "newpw1"));
    }

    /** 修改密码：旧密码要对 */
    @Test
    public void updatePasswordChecksOldOne() {
        String phone = loginNewUser("oldpw1");
        Result<String> bad = new Result<>();
        new PasswordBiz().updatePassword(bad, "wrong1", "newpw1");
        assertEquals(CloudStub.WRONG_PASSWORD, bad.await().code);

        Result<String> ok = new Result<>();
        // The rejected attempt left the password unchanged, so oldpw1 is still the correct old
        // password here.
        new PasswordBiz().updatePassword(ok, "oldpw1", "newpw1");
        assertTrue(ok.await().ok);
        assertTrue(canLogin(phone, "newpw1"));
    }
}
