/*
 * Exercises the user centre opened from the home screen's top-right icon: nickname, avatar, entry
 * links, the after-sales grid, the version check with download, and logout. userCenter builds
 * DevMainAty anew on each call, so a later call shows whatever the server now holds. The event bus
 * is reset before each test. After each test the upgrade endpoint's reply is set back to version
 * 1.0, which the app reports as the latest. canHandle registers handlers for the camera and
 * gallery intents so the avatar dialog can start them.
 */
package com.calsalio.linnei.ui.activity.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.biz.user.UserBiz;
import com.calsalio.clife.business.factory.TokenFactory;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.device.DevMainAty;
import com.calsalio.linnei.ui.activity.device.DevShareTest;
import com.calsalio.linnei.ui.activity.device.DevSharedAty;
import com.calsalio.linnei.ui.activity.login.ChangePwdAty;
import com.calsalio.linnei.ui.activity.login.LoginActivity;
import com.calsalio.linnei.ui.activity.msg.PushSettingAty;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;


/** 个人中心：资料、头像、帮助、售后、版本、各入口、退出登录 */
public class UserCenterTest extends CloudTestBase {
    static final String PWD = "user123";
    /**
     * Path of the upgrade-check endpoint whose reply the version tests set.
     */
    static final String VERSION = "v1/app/cms/app/upgrade/get";

    @org.junit.Before
    public void freshEventBus() throws Exception {
        resetEventBus();
    }

    @After
    public void sameVersionAgain() {
        cloud.setFixed(VERSION, "{\"appName\":\"林内\",\"externalVersion\":\"1.0\",\"mainVersion\":\"1\",\"url\":\"files/linnei.apk\"}");
    }

    /** 首页右上角的个人中心图标 */
    static UserCenterActivity userCenter() {
        DevMainAty home = Robolectric.buildActivity(DevMainAty.class).setup().get();
        home.findViewById(R.id.iv_top_bar_option_comres).performClick();
        return follow(home);
    }

    /**
     * Finds the row by id, then the text view inside it by the shared id
     * iv_common_item_right_text.
     */
    static String rightText(Activity a, int item) {
        return ((TextView) a.findViewById(item).findViewById(R.id.iv_common_item_right_text)).getText().toString();
    }

    @Test
    public void profileShownAndNicknameChanged() {
        String phone = loginNewUser(PWD);
        UserCenterActivity uc = userCenter();
        // A new user's nickname shows as the phone number until it is changed.
        assertEquals(phone, rightText(uc, R.id.ll_change_name));
        uc.findViewById(R.id.ll_change_name).performClick();
        NickNameActivity nick = follow(uc);
        nick.findViewById(R.id.tv_top_bar_option_comres).performClick();
        assertEquals(nick.getString(R.string.please_set_nick_name), ShadowToast.getTextOfLatestToast());
        // The input is 21 characters. The field keeps 20 and toasts the too-long message, so 20 is
        // the limit.
        type(nick, R.id.set_nick_name, "一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(nick.getString(R.string.userinfo_nickname_toolong), ShadowToast.getTextOfLatestToast());
        assertEquals(20, ((TextView) nick.findViewById(R.id.set_nick_name)).length());
        type(nick, R.id.set_nick_name, "小林");
        nick.findViewById(R.id.tv_top_bar_option_comres).performClick();
        waitFor(nick::isFinishing);
        assertEquals(uc.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        // Both a freshly opened user centre and the account fetched through UserBiz must show the
        // new name.
        assertEquals("小林", rightText(userCenter(), R.id.ll_change_name));
        assertEquals("小林", CloudTestBase.<UserModel>call(r -> new UserBiz().getUserByAccount(r, phone, 1)).data.getUserName());
    }

    @Test
    public void nicknameNotSavedWithoutLogin() {
        // With the stored auth cleared, saving a nickname ends in the login-invalid toast.
        TokenFactory.getInstance().clearAuth();
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        type(nick, R.id.set_nick_name, "小林");
        nick.findViewById(R.id.tv_top_bar_option_comres).performClick();
        assertEquals(nick.getString(R.string.login_invalid_comres), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromCameraCroppedUploadedAndShown() {
        loginNewUser(PWD);
        UserCenterActivity uc = userCenter();
        // Registering handlers lets Robolectric resolve the capture and pick intents, so the
        // dialog's buttons can start them.
        canHandle(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        canHandle(new Intent(Intent.ACTION_PICK));
        uc.findViewById(R.id.user_avatar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_open_gallery).performClick();
        // The gallery pick is answered with a content URI, and the screen must then start a crop
        // on that same URI.
        Intent pick = shadowOf(uc).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(uc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(uc).getNextStartedActivityForResult().intent.getData());   // 裁剪相册的图

        dialog.findViewById(R.id.btn_open_camera).performClick();
        Intent camera = shadowOf(uc).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(uc).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(uc).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // For the camera, the crop works on the file the capture was told to write to through
        // EXTRA_OUTPUT.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        shadowOf(uc).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("outputX", 144));   // 没带回图片：不崩溃
        Bitmap cropped = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
        // Only the result that carries a bitmap under data leads to an upload. The avatar then
        // points at a non-empty file the cloud stored, and the dialog is closed.
        shadowOf(uc).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        SimpleDraweeView avatar = uc.findViewById(R.id.user_avatar);
        waitFor(() -> avatar.getImageUri() != null);
        String url = avatar.getImageUri().toString();
        assertTrue(url.startsWith(cloud.base() + "files/"));
        assertTrue(cloud.file(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        assertFalse(dialog.isShowing());
        // A fresh user centre shows the same URL, so the avatar was saved to the account and not
        // only set on the view.
        assertEquals(url, ((SimpleDraweeView) userCenter().findViewById(R.id.user_avatar)).getImageUri().toString());
    }

    @Test
    public void entriesOpenTheirScreens() {
        loginNewUser(PWD);
        DevShareTest.current(bindNew());
        UserCenterActivity uc = userCenter();
        // items and screens are paired by index, so each click must start the screen at the same
        // position.
        int[] items = {R.id.ll_help_menu, R.id.ll_change_pwd, R.id.ll_device_share, R.id.ll_set};
        Class<?>[] screens = {HelpMenuAty.class, ChangePwdAty.class, DevSharedAty.class, PushSettingAty.class};
        for (int i = 0; i < items.length; i++) {
            uc.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(uc).getNextStartedActivity().getComponent().getClassName());
        }
        // SERVICE_URL is a static field set on the class, so the after-sales web page loads from
        // the test cloud.
        SoldServiceAty.SERVICE_URL = cloud.base() + "service";
        uc.findViewById(R.id.ll_after_sold).performClick();
        SoldServiceAty sold = follow(uc);
        GridView grid = sold.findViewById(R.id.gv_sold_service);
        // The grid has seven entries. The one at index 2 opens the web page checked below.
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        int[] refreshed = {0};
        // The observer is registered after the click and before the looper runs for a second, so
        // it counts any refresh the click left pending.
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { refreshed[0]++; }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, refreshed[0]);   // 点过之后不再反复刷新
        WebViewAty web = follow(sold);
        assertEquals("服务网点查询", ((TextView) web.findViewById(R.id.tv_top_bar_title_comres)).getText().toString());
        // The WebView is the first child of the web_view container, not the container itself.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals(cloud.base() + "service", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void newerVersionDownloadedWithProgressThenInstallPrompted() {
        // Set before the centre opens. With the restored 1.0 the app reports it is up to date, so
        // 2.0 leads to the new-version dialog.
        cloud.setFixed(VERSION, "{\"appName\":\"林内\",\"externalVersion\":\"2.0\",\"mainVersion\":\"2\","
                + "\"releaseNote\":\"新功能\",\"url\":\"files/linnei.apk\"}");
        loginNewUser(PWD);
        UserCenterActivity uc = userCenter();
        uc.findViewById(R.id.ll_version).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog found = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(uc.getString(R.string.app_find_new_version), shadowOf(found).getTitle().toString());
        found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The install prompt is a different AlertDialog, so the wait ends when the latest dialog
        // changes.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != found);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(uc.getString(R.string.prompt_install_now), shadowOf(install).getMessage().toString());
        NotificationManager nm = (NotificationManager) uc.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first active notification is the download. Its max progress equals the APK's byte
        // length, so progress is counted in bytes.
        Bundle shown = nm.getActiveNotifications()[0].getNotification().extras;   // 进度条满，文字"下载完成"
        assertEquals(cloud.file("linnei.apk").length, shown.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(uc.getString(R.string.download_finished), shown.getCharSequence(Notification.EXTRA_TEXT).toString());
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Accepting starts a view intent with the APK MIME type, and its file holds exactly the
        // bytes the cloud served.
        Intent view = shadowOf(uc).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertArrayEquals(cloud.file("linnei.apk"), readAll(view.getData().getPath()));
    }

    @Test
    public void sameVersionSaysLatest() {
        loginNewUser(PWD);
        UserCenterActivity uc = userCenter();
        uc.findViewById(R.id.ll_version).performClick();
        waitFor(() -> uc.getString(R.string.app_version_is_most_new).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutGoesToLogin() {
        loginNewUser(PWD);
        UserCenterActivity uc = userCenter();
        uc.findViewById(R.id.bt_logout).performClick();
        // Logout asks for confirmation. The looper is idled after the positive click so that the
        // login screen gets started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(uc).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(uc.isFinishing());
        assertFalse(BaseBiz.isLogin());
    }

    /**
     * Registers one ResolveInfo for the intent with the package manager's shadow, so activity
     * queries for that intent find a match.
     */
    static void canHandle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Reads the whole file and rethrows an IOException unchecked, so callers need no throws
     * clause.
     */
    static byte[] readAll(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
