/*
 * Shared setup for the device screen tests: an EventBus subscriber records each DeviceEvent
 * message into `events`, and helpers bind named heaters, open the home and detail screens and
 * follow started activities. Tests wait on `events` for list and model loads, and clear it before
 * an action so that the wait sees only that action's message. text() lays out the window at
 * 360×2000 before searching, matching the tall screen in @Config, so list rows exist as views. The
 * subscriber is registered before and removed after each test, and the shared DeviceManager's data
 * fetching is stopped then as well.
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.manager.DeviceManager;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 设备界面测试：登录后为该用户在替身上绑定热水器，像登录界面那样打开首页，跟着界面往下走（高屏：列表条目都排得下） */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class DevTestBase extends CloudTestBase {
    protected static final String PWD = "abc12345";
    /** 收到的 DeviceEvent 消息 */
    protected final List<String> events = new CopyOnWriteArrayList<>();
    private final Spy mSpy = new Spy(events);

    /**
     * EventBus subscriber; with this EventBus, a method named onEventMainThread receives each
     * posted DeviceEvent on the main thread.
     */
    public static class Spy {
        private final List<String> mEvents;

        Spy(List<String> events) {
            mEvents = events;
        }

        public void onEventMainThread(DeviceEvent e) {
            mEvents.add(e.getMsg());
        }
    }

    @Before
    public void spyEvents() {
        // Registered per test instance, so each test collects only events posted while it runs.
        EventBus.getDefault().register(mSpy);
    }

    @After
    public void stopTimer() {
        EventBus.getDefault().unregister(mSpy);
        // DeviceManager is a singleton that outlives each test's activities, so its data fetching
        // is stopped here before the next test starts.
        DeviceManager.getInstance(null).stopGetData();
    }

    /** 为当前用户绑定一台林内热水器，名字 name，返回 deviceId */
    protected static String bindHeater(String name) {
        String id = bindNew();
        // Only the name is changed in the cloud record; bindNew decides the rest of the record.
        cloud.device(id).addProperty("deviceName", name);
        return id;
    }

    /** 像登录界面那样打开首页，等设备列表 */
    protected DevMainAty openHome() {
        // Cleared so that the wait below sees this screen's list load, not one from an earlier
        // screen.
        events.clear();
        DevMainAty home = Robolectric.buildActivity(DevMainAty.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        waitFor(() -> events.contains("requestDeviceListSuccess"));
        return home;
    }

    /** 首页点设备图标进入详情 */
    protected DevDetailAty openDetail(String name) {
        DevMainAty home = openHome();
        ((View) text(home, name).getParent()).findViewById(com.calsalio.linnei.R.id.iv_device_icon).performClick();
        // The detail screen is built only after the tapped device has become the current model.
        waitFor(() -> events.contains("setDeviceModelSuccess"));
        return next(home, DevDetailAty.class);
    }

    /** 上一界面启动的下一界面 */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the actual class name as the message when the started activity is not the
        // expected one; a missing intent fails with a NullPointerException.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(cls.getName()));
        // Builds the activity with the started intent, so any extras that intent carries reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 界面上显示这段文字的 TextView（先排版，列表才有条目），没有则 null */
    protected static TextView text(Activity a, String s) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 2000);
        return find(root, s);
    }

    protected static TextView find(View v, String s) {
        // Depth-first search that returns the first view in child order whose whole text equals s;
        // partial matches do not count.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }
}
