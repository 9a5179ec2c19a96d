/*
 * Robolectric tests that drive the device "more" screen, reached from the detail screen's top-bar
 * option icon, and check what it shows and what each action changes in the `cloud` fixture. Each
 * test logs in a new user and binds heaters through DevTestBase, then walks the screens with
 * openDetail, openMore and next. Results are awaited with waitFor on cloud records, the
 * DeviceEvent messages gathered in `events`, toasts or dialogs. Some tests edit a cloud device
 * record partway through, setting userId to "0", so the following request fails; the firmware
 * tests count progress requests through polls().
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.linnei.R;
import com.calsalio.linnei.device.DeviceConfigModel;
import com.calsalio.linnei.device.SpecDeviceApi;
import com.calsalio.linnei.ui.activity.bind.DeviceTypeSelectAty;
import com.calsalio.linnei.ui.activity.user.NickNameActivity;
import com.calsalio.linnei.upgrade.FirmUpgradeAty;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 设备更多：名称/MAC/绑定时间、备注改名、燃气类型、分享、更换控制器、解绑、固件检查 */
public class DevDetailMoreAtyTest extends DevTestBase {

    /**
     * Opens the detail screen for the heater with this name, taps its top-bar option icon and
     * builds the activity that the tap started, failing if that is not DevDetailMoreAty.
     */
    private DevDetailMoreAty openMore(String name) {
        DevDetailAty detail = openDetail(name);
        detail.mCommonTopBar.findViewById(R.id.iv_top_bar_option_comres).performClick();
        return next(detail, DevDetailMoreAty.class);
    }

    /**
     * Reads the right-hand value text of a common list item, such as the remark name or the gas
     * type.
     */
    private static String right(View item) {
        return ((TextView) item.findViewById(R.id.iv_common_item_right_text)).getText().toString();
    }

    @Test
    public void showsDeviceAndRenamesTheOneOpened() {
        loginNewUser(PWD);
        bindHeater("厨房");
        String id = bindHeater("浴室");   // 两台中的第二台
        DevDetailAty detail = openDetail("浴室");
        detail.mCommonTopBar.findViewById(R.id.iv_top_bar_option_comres).performClick();
        DevDetailMoreAty more = next(detail, DevDetailMoreAty.class);
        assertEquals("浴室", more.mDeviceNameTv.getText().toString());
        assertEquals("mac:" + cloud.device(id).get("macAddress").getAsString(), more.mDeviceMacTv.getText().toString());
        // The bind time must read "于yyyy-MM-dd HH:mm:ss绑定"; only the shape is checked, because the
        // time comes from the cloud.
        assertTrue(more.mDeviceBindTimeTv.getText().toString().matches("于\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d绑定"));

        more.mRemarkLayout.performClick();
        NickNameActivity nick = next(more, NickNameActivity.class);
        View save = nick.findViewById(R.id.tv_top_bar_option_comres);
        save.performClick();
        // Saving with an empty nickname only shows the "enter a nickname" toast, and the same
        // NickNameActivity stays in use for the real save.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) nick.findViewById(R.id.set_nick_name)).setText("主卫");
        // Cleared so that the wait below sees the list reload caused by this rename, not the one
        // from openDetail.
        events.clear();
        save.performClick();
        waitFor(() -> nick.isFinishing() && events.contains("requestDeviceListSuccess"));   // 首页随之重取设备列表
        assertEquals("主卫", cloud.device(id).get("deviceName").getAsString());
        // The more and detail screens that are already open must show the new name without being
        // rebuilt.
        assertEquals("主卫", right(more.mRemarkLayout));
        assertEquals("主卫", ((TextView) detail.mCommonTopBar.findViewById(R.id.tv_top_bar_title_comres)).getText().toString());
        detail.mCommonTopBar.findViewById(R.id.iv_top_bar_option_comres).performClick();   // 仍是改名的这台
        assertEquals("主卫", next(detail, DevDetailMoreAty.class).mDeviceNameTv.getText().toString());
    }

    @Test
    public void changesGasTypeAndShowsStandInFailure() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        DevDetailMoreAty more = openMore("厨房");
        // A newly bound heater reports LPG. Item 1 of the dialog then gives the label "NG" on
        // screen and gasType "2" in the config fetched back from the cloud.
        assertEquals("LPG", right(more.mFireTypeLayout));
        more.mFireTypeLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "NG".equals(right(more.mFireTypeLayout)));
        Result<DeviceConfigModel> config = new Result<>();
        new SpecDeviceApi().getConfigData(config, id, -1);
        assertEquals("2", config.await().data.getGasType());

        // From here every cloud request for this device is refused. The dialog choice of item 0
        // must therefore leave the label at NG and show the refusal toast.
        cloud.device(id).addProperty("userId", "0");   // 设备已不归此用户：替身拒绝
        more.mFireTypeLayout.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "无权操作该设备".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("NG", right(more.mFireTypeLayout));
    }

    @Test
    public void ownerSharesChangesControlAndUnbinds() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        DevDetailMoreAty more = openMore("厨房");
        more.mItemLinearLayout.performClick();
        // As owner, both the share row and the change-controller row start their screens; only the
        // started intent is checked, and those activities are not built.
        assertEquals(DevSingleShareAty.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.mChangeControlll.performClick();
        assertEquals(DeviceTypeSelectAty.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        JsonElement owner = cloud.device(id).get("userId");
        cloud.device(id).addProperty("userId", "0");   // 替身拒绝：解绑失败，加载框收起
        more.findViewById(R.id.bt_unbind).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> events.contains("unbindDeviceFailed"));
        // The latest dialog is the loading dialog opened for the unbind; after the failure event
        // it must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        cloud.device(id).add("userId", owner);
        more.findViewById(R.id.bt_unbind).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "解绑设备成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent home = shadowOf(more).getNextStartedActivity();
        assertEquals(DevMainAty.class.getName(), home.getComponent().getClassName());
        // After a successful owner unbind, the cloud no longer has the device, and a freshly
        // opened home list does not show it.
        assertNull(cloud.device(id));
        assertNull(text(openHome(), "厨房"));
    }

    @Test
    public void sharedUserSeesNoShareAndUnbindsOnlyHimself() {
        // The guest account is created first. The second loginNewUser makes a new owner current,
        // so the invite below goes from that owner to the guest.
        String guest = loginNewUser(PWD);
        loginNewUser(PWD);
        String id = bindHeater("客厅");
        Result<String> r = new Result<>();
        new DeviceBiz().invite(r, id, guest, -1);
        assertTrue(r.await().ok);
        // Logs in as the guest so that agree() runs as the invited user; the more screen below is
        // therefore the guest's view.
        assertTrue(canLogin(guest, PWD));
        Result<String> agree = new Result<>();
        new DeviceBiz().agree(agree, id, -1);
        assertTrue(agree.await().ok);

        DevDetailMoreAty more = openMore("客厅");
        assertEquals(View.GONE, more.mItemLinearLayout.getVisibility());
        assertEquals(View.GONE, more.mChangeControlll.getVisibility());
        more.findViewById(R.id.bt_unbind).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "解绑设备成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(DevMainAty.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // A guest unbind only removes the guest's own link, so the owner's device record must
        // still exist.
        assertFalse(cloud.device(id) == null);   // 主人的设备还在
        assertNull(text(openHome(), "客厅"));
    }

    @Test
    public void newerFirmwareIsOfferedAndUpgraded() {
        loginNewUser(PWD);
        bindHeater("厨房");
        DevDetailMoreAty more = openMore("厨房");
        // Opening the more screen starts a firmware check; the cloud offers a newer version, and
        // its description becomes the prompt message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);   // 替身有更新的版本：提示其说明
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FirmUpgradeAty upgrade = follow(more);
        assertEquals("固件升级", ((TextView) upgrade.findViewById(R.id.tv_top_bar_title_comres)).getText().toString());
        waitFor(upgrade::isFinishing);
        // The upgrade screen finishes by itself once the reported progress reaches 100.
        assertEquals(100, ((ProgressBar) upgrade.findViewById(R.id.pb_firmware_upgrade)).getProgress());
        assertEquals("固件升级成功", ShadowToast.getTextOfLatestToast());

        ShadowAlertDialog.reset();   // 新版本已是设备的当前版本：再打开不提示
        openMore("厨房");
        // Both opens log under this tag, so the second entry belongs to the reopened screen; it
        // must already show the upgraded version 1.1 as the device's own.
        waitFor(() -> ShadowLog.getLogsForTag("检查固件版本成功").size() == 2);
        assertTrue(ShadowLog.getLogsForTag("检查固件版本成功").get(1).msg.contains("oldDeviceVersion='1.1'"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingUpgradeBeforeItEndsStopsPolling() throws Exception {
        loginNewUser(PWD);
        bindHeater("厨房");
        DevDetailMoreAty more = openMore("厨房");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Baseline count of progress requests before the upgrade screen starts.
        long before = polls();
        // One-element array so that the lambda can store the intent; a plain local would have to
        // be effectively final.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(more).getNextStartedActivity()) != null);
        ActivityController<FirmUpgradeAty> upgrade = Robolectric.buildActivity(FirmUpgradeAty.class, intent[0]).setup();
        waitFor(() -> polls() > before);   // 第一次查进度（50）
        upgrade.pause().stop().destroy();   // 未到 100 就离开
        long left = polls();
        // Waits 2.5 s after destroy and expects no further progress request in that time.
        Thread.sleep(2500);
        assertEquals(left, polls());
    }

    /**
     * Number of requests made so far to the firmware upgrade progress path, counted from every
     * path the cloud fixture has recorded.
     */
    private static long polls() {
        return cloud.paths().stream().filter("v1/device/upgrade/progress"::equals).count();
    }
}
