/*
 * Seeds a msgExclude record for a bound heater, then walks from home to the user centre to push
 * settings and checks the switches against that record. A switch's state is read from the drawable
 * resource that its right-hand ImageView was created from.
 */
package com.calsalio.linnei.ui.activity.msg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.calsalio.linnei.ui.activity.device.DevTestBase;
import com.calsalio.linnei.ui.activity.user.UserCenterActivity;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 用户中心进入提醒设置：开关显示服务器的设置（0 = 提醒），点一下关/开，成功与失败的提示 */
public class PushSettingAtyTest extends DevTestBase {

    /**
     * Returns true only when the icon was created from R.mipmap.switch_on; any other drawable
     * counts as off.
     */
    private static boolean on(ItemLinearLayout item) {
        ImageView iv = item.findViewById(R.id.iv_right_drawable);
        return shadowOf(iv.getDrawable()).getCreatedFromResId() == R.mipmap.switch_on;
    }

    @Test
    public void switchesFollowServerAndToggle() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        // The record holds func2 as 0 and the other fields as 1; by the class comment, 0 means the
        // reminder is on.
        cloud.add("v1/app/clife/msgExclude", "{id:'1',deviceId:'" + id + "',func1:1,func2:0,func3:1,func4:1}");
        DevMainAty home = openHome();
        home.findViewById(R.id.iv_top_bar_option_comres).performClick();
        UserCenterActivity centre = next(home, UserCenterActivity.class);
        centre.findViewById(R.id.ll_set).performClick();
        PushSettingAty set = next(centre, PushSettingAty.class);
        waitFor(() -> on(set.mCareLayout));
        assertFalse(on(set.mErrorLayout));

        set.mErrorLayout.performClick();   // 打开故障提醒
        waitFor(() -> on(set.mErrorLayout));
        assertTrue("更改成功".equals(ShadowToast.getTextOfLatestToast()));
        set.mCareLayout.performClick();    // 关闭保养提醒
        waitFor(() -> !on(set.mCareLayout));
        // After the care switch is turned off, the first stored record has func2 set to "1", so
        // func2 backs the care switch.
        assertTrue(cloud.records("v1/app/clife/msgExclude").get(0).get("func2").getAsString().equals("1"));

        // Setting the device's userId to "0" makes the server refuse the change. The switch must
        // stay off and the refusal must be toasted.
        cloud.device(id).addProperty("userId", "0");   // 设备已不归此用户：替身拒绝
        set.mChangeLayout.performClick();
        waitFor(() -> "无权操作该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(on(set.mChangeLayout));
    }
}
