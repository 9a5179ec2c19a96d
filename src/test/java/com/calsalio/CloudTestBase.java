/*
 * Base for the Robolectric tests. It starts one cloud stub per JVM and, before each test, points
 * the app at it and sends LAN packets to localhost. It also provides helpers that create fresh
 * accounts, log in, bind devices, start a local heater stub and wait for callbacks by pumping the
 * main looper. bindNew and handInBindManager act for the current user, so a test calls
 * loginNewUser first.
 */
package com.calsalio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.UdpCore.smartlink.SmartLinkManipualtor;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.business.factory.UserFactory;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.linnei.ui.activity.bind.WifiBindImpl;
import com.calsalio.stub.cloud.CloudStub;
import com.calsalio.stub.heater.HeaterStub;
import com.rendara.binding.impl.WifiBindManager;
import com.rendara.binding.model.BindNeedModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** 测试基类：应用（AppApplication）照常启动，云端替身在 127.0.0.1 上，App 的地址指向它 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTestBase {
    protected static CloudStub cloud;
    private static final AtomicInteger sCount = new AtomicInteger();

    @Before
    public void pointAtCloud() {
        // Only the first test starts the stub, but every test re-points the app, because tests
        // such as DeviceBindBizTest overwrite the base URLs.
        if (cloud == null) cloud = new CloudStub().start();
        cloud.pointAppAt();
        ServiceManager.LAN_ADDRESS = "127.0.0.1";   // 局域网包只发往本机
    }

    /** 每个测试用自己的账号 */
    protected static String newPhone() {
        // Builds "138" plus eight digits: the last eight digits of nanoTime with the bottom two
        // replaced by the counter mod 100. Example: nanoTime 123456789012 gives 56789012, which
        // becomes 56789000; counter 7 then gives "13856789007". The counter keeps numbers distinct
        // when calls land in the same 100 ns band.
        return String.format("138%08d", System.nanoTime() % 100000000L / 100 * 100 + sCount.incrementAndGet() % 100);
    }

    /** 跑主线程消息，直到条件成立（最多 15 秒） */
    protected static void waitFor(BooleanSupplier done) {
        // Each pass first checks the condition, then runs pending main-thread messages so posted
        // callbacks get delivered, then sleeps 5 ms. The test fails once 15 seconds have passed
        // without the condition holding.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** 回调的结果：onSuccess 的数据或 onFailure 的码与信息 */
    public static class Result<T> implements ICallback<T> {
        /**
         * done is set by both callbacks but ok only by onSuccess, so a finished call with ok false
         * means onFailure ran. Both are volatile so the waitFor loop sees writes made on other
         * threads.
         */
        public volatile boolean done, ok;
        public T data;
        public int code;
        public String msg;
        public int id;

        @Override
        public void onSuccess(T t, int id) {
            data = t;
            this.id = id;
            // Setting ok before done means a waiter that sees done also sees ok for a success.
            ok = done = true;
        }

        @Override
        public void onFailure(int code, String msg, int id) {
            this.code = code;
            this.msg = msg;
            this.id = id;
            done = true;
        }

        /** 等待回调 */
        public Result<T> await() {
            // Returns this so a caller can chain straight into data, ok, code or msg.
            waitFor(() -> done);
            return this;
        }
    }

    /** 调一次 Biz（传入回调）并等回调 */
    protected static <T> Result<T> call(java.util.function.Consumer<Result<T>> biz) {
        // The lambda receives the fresh Result as its callback; the helper blocks until either
        // callback fires or the 15-second limit fails the test.
        Result<T> r = new Result<>();
        biz.accept(r);
        return r.await();
    }

    /** 注册一个账号并通过 SDK 登录 */
    protected static String loginNewUser(String password) {
        String phone = newPhone();
        // The stub must know the account before the login request, or the login would be refused.
        cloud.addUser(phone, password);
        Result<AuthModel> r = new Result<>();
        new LoginBiz().login(r, phone, password, 1);
        // Any login failure stops the test here with the stub's code and message, rather than
        // failing later on a missing user.
        if (!r.await().ok) fail("login failed: " + r.code + " " + r.msg);
        return phone;
    }

    /** 通过 SDK 登录，成功与否 */
    protected static boolean canLogin(String account, String password) {
        // Logs in as the given account; afterwards the current user is whoever logged in, as
        // DeviceBizTest relies on when it switches accounts.
        return call((Result<AuthModel> r) -> new LoginBiz().login(r, account, password, 1)).ok;
    }

    /** 通过 SDK 为当前用户绑定一台新的林内热水器（MAC 每次不同），返回 deviceId */
    protected static String bindNew() {
        // The MAC is "ACCF" plus the eight digits after newPhone's "138", 12 characters in all,
        // e.g. "ACCF56789007". Each call therefore binds a device the stub has not seen.
        Result<String> r = call(c -> new DeviceBindBiz().bind(c, "ACCF" + newPhone().substring(3), "50043", "8", "23",
                DeviceBindBiz.BIND_TYPE_WIFI, "", 1));
        // On failure the assertion message is the stub's error text.
        assertTrue(r.msg, r.ok);
        return r.data;
    }

    /** 局域网里开一台新的替身热水器（MAC 以 prefix 开头），快连的包发往它 */
    protected static HeaterStub startHeater(String prefix) throws Exception {
        // A shorter tick makes the smart-link timers run faster in tests.
        SmartLinkManipualtor.TICK_MS = 20;
        // The MAC is the prefix plus the low 40 bits of nanoTime as ten uppercase hex digits; for
        // example "A1" with nanoTime 0x1234567890AB gives "A134567890AB".
        HeaterStub heater = new HeaterStub(cloud, String.format(prefix + "%010X", System.nanoTime() & 0xFFFFFFFFFFL)).start(0);
        // The port the heater reports after starting becomes DEVICE_PORT, so the app's device
        // packets reach this heater.
        ServiceManager.DEVICE_PORT = heater.port();
        return heater;
    }

    /** 像 SmartLinkAty 一样交入绑定实现（服务器地址、当前用户的 key） */
    protected static void handInBindManager() throws Exception {
        BindNeedModel need = new BindNeedModel();
        need.setServerIp("127.0.0.1");
        need.setServerPort("8080");
        // The key comes from the logged-in user, so a login must come first.
        need.setUserKey(UserFactory.getInstance().getKey().getBytes());
        // From here on, WifiBindManager delegates to a WifiBindImpl that points devices at the
        // local stub.
        WifiBindManager.getInstance().setiWifiBindManager(new WifiBindImpl(need));
    }

    /** 换一个新的默认 EventBus：前面测试留下的界面不再收到事件 */
    protected static void resetEventBus() throws Exception {
        // Clearing EventBus's static default instance makes the next getDefault() build a new bus
        // with no subscribers.
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** 等 from 启动下一个界面，并照常建起它（onCreate..onResume） */
    @SuppressWarnings("unchecked")
    protected static <A extends android.app.Activity> A follow(android.app.Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        // A one-element array lets the lambda store the intent it found; polling continues until
        // from has started another activity.
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<A> cls = (Class<A>) Class.forName(next[0].getComponent().getClassName());
            // setup() drives the new activity through its normal start-up, so views and listeners
            // exist when the test returns it.
            return org.robolectric.Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** 在界面的输入框里输入文字 */
    protected static void type(android.app.Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }
}
