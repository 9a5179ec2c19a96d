/*
 * Drives the login screen with Robolectric. login builds a fresh LoginActivity, and loginOn fills
 * in the account and password and then clicks the login button; other tests in this package reuse
 * both. The tests check three things: valid credentials open DevMainAty and leave the user logged
 * in; a wrong password only toasts the server's message and keeps the screen open; an empty field
 * toasts a prompt and sends no request.
 */
package com.calsalio.linnei.ui.activity.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.DevMainAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends CloudTestBase {

    /**
     * The activity goes through setup(), so it is created, started and resumed before any field is
     * typed into.
     */
    static LoginActivity login(String account, String pwd) {
        return loginOn(Robolectric.buildActivity(LoginActivity.class).setup().get(), account, pwd);
    }

    /** 在登录界面输入账号、密码，点登录 */
    static LoginActivity loginOn(LoginActivity a, String account, String pwd) {
        type(a, R.id.et_login_account, account);
        type(a, R.id.et_login_password, pwd);
        a.findViewById(R.id.bt_login).performClick();
        return a;
    }

    @Test
    public void loginReachesHome() {
        String phone = newPhone();
        cloud.addUser(phone, "secret1");
        assertTrue(follow(login(phone, "secret1")) instanceof DevMainAty);
        assertTrue(BaseBiz.isLogin());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String phone = newPhone();
        cloud.addUser(phone, "secret1");
        LoginActivity a = login(phone, "wrong1");
        // The toast comes from the server reply and does not appear right away, so the test waits
        // for it.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyAccountOrPasswordPromptsWithoutRequest() {
        LoginActivity a = login("", "secret1");
        assertEquals(a.getString(R.string.please_input_account), ShadowToast.getTextOfLatestToast());
        a = login(newPhone(), "");
        assertEquals(a.getString(R.string.please_enter_your_password), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());   // 没有加载框：没有发请求
    }
}
