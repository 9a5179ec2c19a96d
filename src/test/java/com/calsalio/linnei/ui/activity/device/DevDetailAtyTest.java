/*
 * Tests the device detail screen against run data stored on the cloud stub for a bound heater:
 * temperature, network state, mode, heating, water volume, power-off, and fault code with its
 * description. The test changes the stored run data and waits for the screen's timed reads to show
 * it. A second test covers a device with no run data and checks that no uncaught exception follows
 * when the device list loses the device.
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calsalio.linnei.R;
import com.calsalio.linnei.manager.DeviceManager;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 详情：每隔几秒读运行数据（替身上该设备的运行记录），温度、模式、加热、水量、关机、故障码与说明 */
public class DevDetailAtyTest extends DevTestBase {

    /**
     * Builds run-data JSON with a fixed temperature of 45, setWaterYield 100 and surplusWater 20;
     * only mode, burning, work status, breakdown flag and error code vary.
     */
    private static String run(String mode, String burning, String workStatus, String breakDown, String errorCode) {
        return "{\"hotWaterTemp\":\"45\",\"workMode\":\"" + mode + "\",\"burning\":\"" + burning
                + "\",\"setWaterYield\":\"100\",\"surplusWater\":\"20\",\"workStatus\":\"" + workStatus
                + "\",\"breakDown\":\"" + breakDown + "\",\"errorCode\":\"" + errorCode + "\"}";
    }

    @Test
    public void showsRunDataAndFollowsItsChanges() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        cloud.setRun(id, run("6", "2", "1", "1", "0"));
        DevDetailAty d = openDetail("厨房");
        waitFor(() -> "45".equals(d.mCurTemperTv.getText().toString()));
        assertEquals("联网", d.mNetworkStateTv.getText().toString());
        assertEquals("浴缸模式", d.mWorkModeTv.getText().toString());
        assertEquals("正在加热", d.mWorkStateTv.getText().toString());
        // With setWaterYield 100 and surplusWater 20, the label reads 80%.
        assertEquals("水量80%", d.mWaterVolum.getText().toString());
        // The bottom divider of the info-search layout is hidden.
        assertEquals(View.INVISIBLE, d.mInfoSearchLayout.findViewById(R.id.bottom_divider).getVisibility());

        cloud.setRun(id, run("1", "1", "2", "1", "0"));   // 关机（下一次定时读取时显示）
        waitFor(() -> "关机".equals(d.mNetworkStateTv.getText().toString()));
        assertEquals(View.INVISIBLE, d.mFireLayout.getVisibility());
        assertEquals(View.VISIBLE, d.mClosedBgIv.getVisibility());

        cloud.setRun(id, run("1", "1", "1", "2", "17"));   // 故障 0x11 → 11 点火不良
        waitFor(() -> "故障".equals(d.mNetworkStateTv.getText().toString()));
        assertEquals("11", d.mErrorCodeTv.getText().toString());
        assertEquals("点火不良", d.mErrorDetailTv.getText().toString());
        assertEquals("普通模式", d.mWorkModeTv.getText().toString());
        assertEquals("停止加热", d.mWorkStateTv.getText().toString());
        // In the fault state the error layout is shown and the water volume is removed from the
        // layout.
        assertEquals(View.VISIBLE, d.mErrorLayout.getVisibility());
        assertEquals(View.GONE, d.mWaterVolum.getVisibility());
    }

    @Test
    public void offlineShowsNoRunStateAndPollingEndsWhenTheListLosesTheDevice() throws Exception {
        loginNewUser(PWD);
        String id = bindHeater("阳台");
        cloud.setRun(id, null);   // 没有运行数据：设备不在线
        DevDetailAty d = openDetail("阳台");
        waitFor(() -> events.contains("device offline"));
        // Offline hides the mode and flame rows and removes the water volume.
        assertEquals("离线", d.mNetworkStateTv.getText().toString());
        assertEquals(View.INVISIBLE, d.mWorkModeLayout.getVisibility());
        assertEquals(View.INVISIBLE, d.mFireLayout.getVisibility());
        assertEquals(View.GONE, d.mWaterVolum.getVisibility());

        // Catches uncaught exceptions from any thread during the window; the previous handler is
        // restored in finally.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            cloud.device(id).addProperty("userId", "0");   // 设备已不归此用户：刷新后列表为空
            DeviceManager.getInstance(null).requestMyDevice();
            waitFor(() -> events.contains("no device"));
            Thread.sleep(5500);   // 定时器的下一次读取
            // The message lists any crashes so a failure shows what was thrown.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
