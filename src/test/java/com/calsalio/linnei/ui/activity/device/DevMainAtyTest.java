/*
 * Tests the home screen listing: which bound heaters appear and their online text, the pull-down
 * refresh, the top-bar and add-device targets, and the tap into device detail. Heaters are bound
 * in the `cloud` fixture and their records edited before openHome builds the screen. A refresh is
 * triggered by raw touch events and awaited through the requestDeviceListSuccess event.
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calsalio.linnei.R;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.ui.activity.bind.DeviceTypeSelectAty;
import com.calsalio.linnei.ui.activity.msg.PushMsgAty;
import com.calsalio.linnei.ui.activity.user.UserCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 首页：我的热水器列表、联网状态、下拉刷新、顶栏与添加、点设备进详情 */
public class DevMainAtyTest extends DevTestBase {

    /**
     * Online-state text in the same list row as the device name, found through the name's parent.
     */
    private static String network(Activity a, String name) {
        return ((TextView) ((View) text(a, name).getParent()).findViewById(R.id.tv_current_network)).getText().toString();
    }

    /** 手指在列表上往下拉再松开 */
    private static void pull(View v) {
        // Every event reuses the same down and event time; only the y position changes, 110 steps
        // of 10 px from 110 to 1200.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 1200; y += 10) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    @Test
    public void listsOwnHeatersWithStateAndRefreshes() {
        loginNewUser(PWD);
        bindHeater("厨房");
        // onlineStatus "0" is displayed as 离线 (offline), while the default record is displayed as
        // 联网 (online).
        cloud.device(bindHeater("浴室")).addProperty("onlineStatus", "0");
        cloud.device(bindHeater("其他")).addProperty("deviceSubtypeName", "某牌热水器");   // 非林内：不列出
        DevMainAty home = openHome();
        assertEquals("联网", network(home, "厨房"));
        assertEquals("离线", network(home, "浴室"));
        assertNull(text(home, "其他"));

        // Bound after the home screen loaded, so it only appears if the pull really reloads the
        // list.
        bindHeater("阳台");
        events.clear();
        pull(home.mPullRefreshListView);
        waitFor(() -> events.contains("requestDeviceListSuccess"));
        assertNotNull(text(home, "阳台"));
    }

    @Test
    public void topBarAddAndTapOpenScreens() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        DevMainAty home = openHome();
        home.mCommonTopBar.findViewById(R.id.iv_top_bar_navigate_comres).performClick();
        assertEquals(PushMsgAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        text(home, "消息").performClick();   // 占位图标旁的字，点它同点图标
        assertEquals(PushMsgAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.mCommonTopBar.findViewById(R.id.iv_top_bar_option_comres).performClick();
        assertEquals(UserCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_add_device).performClick();
        assertEquals(DeviceTypeSelectAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        DevDetailAty detail = openDetail("厨房");
        // Tapping a device makes it the current model in the shared DeviceManager.
        assertEquals(id, DeviceManager.getInstance(null).getDeviceModel().getDeviceId());
        assertEquals("厨房", ((TextView) detail.mCommonTopBar.findViewById(R.id.tv_top_bar_title_comres)).getText().toString());
    }

    @Test
    public void noDeviceBoundIsToldInUserCentre() {
        loginNewUser(PWD);
        DevMainAty home = openHome();
        home.mCommonTopBar.findViewById(R.id.iv_top_bar_option_comres).performClick();
        UserCenterActivity centre = next(home, UserCenterActivity.class);
        centre.findViewById(R.id.ll_set).performClick();
        assertEquals("您还没有绑定设备", ShadowToast.getTextOfLatestToast());
        // With no device bound, the settings row only shows a toast and starts nothing.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }
}
