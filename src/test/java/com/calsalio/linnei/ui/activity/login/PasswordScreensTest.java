/*
 * Tests the password screens that rely on a verification code, and the screen that takes the old
 * password instead. byCode walks the shared three-step flow. It types the account, reads the last
 * code the cloud issued for that account, types it on VerifyActivity, sets the password on
 * SetPwdActivity and returns whatever screen that opens. Each test then proves the new password
 * works, either by logging in or by calling canLogin.
 */
package com.calsalio.linnei.ui.activity.login;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.DevMainAty;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 找回密码、用验证码改密码、用旧密码改密码 */
public class PasswordScreensTest extends CloudTestBase {

    /** 账号 → 验证码 → 密码（注册、找回、改密码都这样走），返回设置密码后启动的界面 */
    static Activity byCode(Activity find, String account, String pwd) {
        type(find, R.id.et_input_phone, account);
        find.findViewById(R.id.bt_register_next_step).performClick();
        VerifyActivity verify = follow(find);
        // The code is read only after the first screen's next-step click has moved on to
        // VerifyActivity, so it is the code issued for this test's account.
        type(verify, R.id.et_verify_code, cloud.lastCode(account));
        verify.findViewById(R.id.bt_verify_next_step).performClick();
        SetPwdActivity setPwd = follow(verify);
        type(setPwd, R.id.edit_set_pwd, pwd);
        setPwd.findViewById(R.id.bt_set_pwd_next).performClick();
        return follow(setPwd);
    }

    @Test
    public void findPasswordByPhoneThenLogin() {
        String phone = newPhone();
        cloud.addUser(phone, "old123");
        FindPwdByPhoneAty find = RegisterByPhoneAtyTest.fromLoginMenu(R.id.tv_bottom_pop_forget_pass);
        // Forgot-password ends back on LoginActivity, so the cast holds and the same activity is
        // reused to log in with the new password.
        LoginActivity login = (LoginActivity) byCode(find, phone, "new123");
        assertTrue(follow(LoginActivityTest.loginOn(login, phone, "new123")) instanceof DevMainAty);
    }

    @Test
    public void findPasswordByEmail() {
        String mail = "u" + newPhone() + "@example.com";
        cloud.addUser(mail, "old123");
        FindPwdByPhoneAty byPhone = Robolectric.buildActivity(FindPwdByPhoneAty.class).setup().get();
        // The email link on the phone screen opens the email variant; follow returns it and byCode
        // drives it with an email account.
        byPhone.findViewById(R.id.tv_register_by_email).performClick();
        assertTrue(byCode(follow(byPhone), mail, "new123") instanceof LoginActivity);
        assertTrue(canLogin(mail, "new123"));
    }

    @Test
    public void changePasswordByCodeScreensSwitch() {
        String mail = "u" + newPhone() + "@example.com";
        cloud.addUser(mail, "old123");
        ChangePwdByPhoneAty byPhone = Robolectric.buildActivity(ChangePwdByPhoneAty.class).setup().get();
        byPhone.findViewById(R.id.tv_register_by_email).performClick();
        ChangePwdByEmailAty byEmail = follow(byPhone);
        // The email screen's link reuses the id tv_register_by_email and leads back to the phone
        // screen. byCode still runs on byEmail, and changing the password by code ends on
        // DevMainAty, not on the login screen.
        byEmail.findViewById(R.id.tv_register_by_email).performClick();
        assertTrue(follow(byEmail) instanceof ChangePwdByPhoneAty);
        assertTrue(byCode(byEmail, mail, "new123") instanceof DevMainAty);
        assertTrue(canLogin(mail, "new123"));
    }

    @Test
    public void changePasswordWithOldPassword() {
        String phone = loginNewUser("old123");
        ChangePwdAty a = Robolectric.buildActivity(ChangePwdAty.class).setup().get();
        type(a, R.id.change_pwd_older, "wrong1");
        type(a, R.id.change_pwd_newpwd, "new123");
        type(a, R.id.change_pwd_newpwd_confirm, "new123");
        a.findViewById(R.id.change_pwd_submit).performClick();
        TextView result = a.findViewById(R.id.change_pwd_result);
        // This screen shows its error in a TextView that becomes visible after the server answers,
        // not in a toast.
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("旧密码输入错误", result.getText().toString());
        // Only the old password is retyped; the new and confirm fields still hold new123 from the
        // first try.
        type(a, R.id.change_pwd_older, "old123");
        a.findViewById(R.id.change_pwd_submit).performClick();
        waitFor(a::isFinishing);
        assertTrue(canLogin(phone, "new123"));
    }
}
