/*
 * Tests registration by phone and the helper fromLoginMenu, which other login tests use to reach a
 * screen from the login screen's More menu. fromLoginMenu opens the menu, clicks an item in the
 * latest popup window Robolectric recorded, and returns the activity that click started. The tests
 * cover a full registration that ends logged in on DevMainAty, bad input refused before any
 * request, and the user agreement link.
 */
package com.calsalio.linnei.ui.activity.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.calsalio.linnei.ui.activity.user.UserProtocalAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterByPhoneAtyTest extends CloudTestBase {

    /** 登录界面的“更多”菜单里点一项 */
    static <A extends Activity> A fromLoginMenu(int item) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_more).performClick();
        // The menu is a PopupWindow outside the activity's view tree, so the item is looked up in
        // the application's latest popup content.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return follow(login);
    }

    @Test
    public void registerByPhoneLogsInAndGoesHome() {
        String phone = newPhone();
        RegisterByPhoneAty reg = fromLoginMenu(R.id.tv_bottom_pop_regist);
        assertTrue(PasswordScreensTest.byCode(reg, phone, "secret1") instanceof DevMainAty);
        assertTrue(BaseBiz.isLogin());
    }

    @Test
    public void malformedPhoneOrEmptyCodePromptsWithoutRequest() {
        RegisterByPhoneAty reg = Robolectric.buildActivity(RegisterByPhoneAty.class).setup().get();
        type(reg, R.id.et_input_phone, "12345");
        reg.findViewById(R.id.bt_register_next_step).performClick();
        assertEquals(reg.getString(R.string.common_tell_format_wrong), ShadowToast.getTextOfLatestToast());
        // VerifyActivity is built directly with the extras it reads, source and account, so the
        // empty-code check can be tested without passing the phone screen first.
        Bundle b = new Bundle();
        b.putInt("source", VerifyActivity.FROM_REG_BY_MOBILE);
        b.putString("account", newPhone());
        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class,
                new android.content.Intent().putExtras(b)).setup().get();
        verify.findViewById(R.id.bt_verify_next_step).performClick();
        assertEquals(verify.getString(R.string.please_input_verify_code), ShadowToast.getTextOfLatestToast());
        // Neither screen started another activity and no loading dialog appeared, which shows that
        // both checks stopped before any request.
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void protocolLinkOpensUserProtocol() {
        RegisterByPhoneAty reg = Robolectric.buildActivity(RegisterByPhoneAty.class).setup().get();
        reg.findViewById(R.id.tv_user_protocol).performClick();
        assertTrue(follow(reg) instanceof UserProtocalAty);
    }
}
