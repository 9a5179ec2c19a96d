/*
 * Runs the app end to end against a local cloud stub and a heater stub on loopback, starting from
 * the manifest's launcher activity. It steps through each started activity, pressing the guide's
 * enter button when the guide appears, until the login screen, then logs in with a fresh account
 * the stub knows and prints the home screen. print and collect dump the visible text of each
 * screen to stdout.
 */
package com.calsalio.linnei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.UdpCore.ServiceManager;
import com.calsalio.stub.heater.HeaterStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动 App（README: mvn -q test -Dtest=Launch）：云端、热水器替身在 127.0.0.1，App 的地址指向它们，
 * 从清单的启动界面开始，打印经过的每个界面，再用替身认识的账号在登录界面登录到首页
 */
public class Launch extends CloudTestBase {

    @Test
    public void launch() throws Exception {
        HeaterStub heater = new HeaterStub(cloud, "ACCF23000001").start(0);   // 局域网里的热水器
        // Points the app's LAN address and device port at the heater stub; the original port is
        // saved so it can be put back at the end.
        ServiceManager.LAN_ADDRESS = "127.0.0.1";
        int devicePort = ServiceManager.DEVICE_PORT;
        ServiceManager.DEVICE_PORT = heater.port();
        System.out.println("cloud " + cloud.base() + ", water heater udp 127.0.0.1:" + heater.port());
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, and its class name is loaded
        // reflectively so no activity class is hard-coded.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = print(Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get());
        // Follows one started activity per pass until the login screen appears.
        while (!(a instanceof com.calsalio.linnei.ui.activity.login.LoginActivity)) {
            if (a instanceof com.calsalio.linnei.ui.activity.GuideAty) a.findViewById(R.id.bt_guide_enter).performClick();
            a = print(follow(a));   // 闪屏动画 2 秒后跳转
        }
        String phone = newPhone();
        // Registers the phone number and password on the cloud stub so the login request succeeds.
        cloud.addUser(phone, "linnei1");
        System.out.println("log in as " + phone + " / linnei1");
        type(a, R.id.et_login_account, phone);
        type(a, R.id.et_login_password, "linnei1");
        a.findViewById(R.id.bt_login).performClick();
        Activity home = follow(a);
        // The waitFor condition depends only on time, so this just lets about 500 ms pass while
        // the home screen's requests complete.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);   // 首页的设备列表请求
        print(home);
        heater.stop();
        ServiceManager.DEVICE_PORT = devicePort;
    }

    private static Activity print(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(a.getWindow().getDecorView(), texts);
        System.out.println("[" + a.getClass().getSimpleName() + "] " + String.join(" | ", texts));
        return a;
    }

    /**
     * Depth-first walk that skips hidden views along with their subtrees; each text view gives its
     * text, or its hint when the text is empty, and empty results are dropped.
     */
    private static void collect(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) texts.add(s.toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }
}
