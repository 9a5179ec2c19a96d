/*
 * Tests device sharing through its screens: looking up an account, inviting it for one or several
 * devices, the invitee agreeing from the message list, and managing or closing shares. Each test
 * creates accounts in the `cloud` fixture and switches the session with canLogin between owner and
 * invitee before each step that must run as that user. Activities are built directly with
 * Robolectric rather than reached through the home screen, so current() first sets the device that
 * the share screens act on. List rows are often fetched again with an old row passed in as the
 * reused view, to check that a reused row shows its own state.
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calsalio.CloudTestBase;
import com.calsalio.clife.business.biz.device.DeviceBindBiz;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.constant.Urls;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.ui.activity.msg.PushMsgAty;
import com.calsalio.linnei.ui.activity.user.UserCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 设备分享：查找账号、单个/多个分享、消息里同意、分享管理 */
public class DevShareTest extends CloudTestBase {
    /**
     * Password for every account in these tests.
     */
    static final String PWD = "share123";

    /**
     * The EventBus is reset before each test so that subscribers from earlier tests do not receive
     * this test's events.
     */
    @org.junit.Before
    public void freshEventBus() throws Exception {
        resetEventBus();
    }

    @Test
    public void shareOneDeviceShowsStatesAndInviteeAgreesInMessages() {
        String b = newPhone();
        cloud.addUser(b, PWD);
        String a = loginNewUser(PWD);
        String dev = bindNew();
        current(dev);
        // flag 1 opens the find screen for sharing a single device, the current one set just
        // above.
        Intent single = new Intent(RuntimeEnvironment.getApplication(), DevShareFindAty.class).putExtra("flag", 1);
        DevShareFindAty find = Robolectric.buildActivity(DevShareFindAty.class, single).setup().get();
        // A malformed account only shows the format toast; an unknown but well-formed phone shows
        // 用户不存在 (no such user). In both cases search() returns null.
        assertNull(search(find, "abc"));
        assertEquals(find.getString(R.string.common_tell_format_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(search(find, newPhone()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        Button share = search(find, b);
        assertEquals("分享", share.getText().toString());
        share.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        Button pending = search(find, b);
        assertEquals("等待确认", pending.getText().toString());
        String c = newPhone();
        cloud.addUser(c, PWD);
        // c is another account that can still be shared with. Its result row is then built with
        // the pending row passed in as the reused view, and must show an enabled "分享" (share)
        // button again.
        search(find, c);   // 另一个可分享的账号：复用的结果行恢复"分享"
        ListView found = find.findViewById(R.id.lv_get_user_by_account);
        Button reused = found.getAdapter().getView(0, (View) pending.getParent(), found).findViewById(R.id.bt_agree);
        assertEquals("分享", reused.getText().toString());
        assertTrue(reused.isEnabled());

        // 被分享的账号：消息列表里同意，设备出现在首页列表
        assertTrue(canLogin(b, PWD));
        PushMsgAty msg = Robolectric.buildActivity(PushMsgAty.class).setup().get();
        ListView msgList = ((PullToRefreshListView) msg.findViewById(R.id.lv_msg_info)).getRefreshableView();
        waitFor(() -> adapter(msgList).getCount() == 1);
        View row = adapter(msgList).getView(0, null, msgList);
        // The invitation text starts with the inviting account.
        assertTrue(((TextView) row.findViewById(R.id.tv_msg_content)).getText().toString().startsWith(a));
        Button agree = row.findViewById(R.id.bt_agree);
        agree.performClick();
        waitFor(() -> "成功接收邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已同意", agree.getText().toString());
        DevMainAty home = Robolectric.buildActivity(DevMainAty.class).setup().get();
        ListView homeList = ((PullToRefreshListView) home.findViewById(R.id.lv_device_own)).getRefreshableView();
        waitFor(() -> adapter(homeList).getCount() == 1);
        assertEquals(dev, DeviceManager.getInstance(null).getDeviceList().get(0).getDeviceId());

        assertTrue(canLogin(a, PWD));
        // Back as the owner, a search for b now reports the share as accepted.
        assertEquals("已分享", search(find, b).getText().toString());
    }

    @Test
    public void shareSeveralPickedDevices() {
        String b = newPhone();
        cloud.addUser(b, PWD);
        loginNewUser(PWD);
        String d1 = bindNew(), d2 = bindNew();
        current(d1);
        DevToShareAty pick = Robolectric.buildActivity(DevToShareAty.class).setup().get();
        ListView lv = pick.findViewById(R.id.lv_device_to_share);
        View addUser = pick.findViewById(R.id.ll_add_user);
        // The add-user bar stays hidden until at least one device is checked.
        assertEquals(View.GONE, addUser.getVisibility());
        View row = lv.getAdapter().getView(0, null, lv);
        ((CheckBox) row.findViewById(R.id.ck_to_share)).setChecked(true);
        assertFalse(((CheckBox) lv.getAdapter().getView(1, row, lv).findViewById(R.id.ck_to_share)).isChecked());   // 行复用给第二台：不带第一台的勾
        for (int i = 0; i < 2; i++) ((CheckBox) lv.getAdapter().getView(i, null, lv).findViewById(R.id.ck_to_share)).setChecked(true);
        assertEquals(View.VISIBLE, addUser.getVisibility());
        addUser.performClick();
        DevShareFindAty find = follow(pick);
        search(find, b).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已发送邀请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UserCenterActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        // One invitation message per picked device: exactly 2 messages carry d1 or d2 as
        // businessParam.
        assertEquals(2, cloud.records("v1/app/cms/message").stream()
                .filter(m -> m.get("businessParam").getAsString().matches(d1 + "|" + d2)).count());
    }

    @Test
    public void sharedDevicesListedUsersRemovedAndSharingClosed() {
        String b = newPhone(), c = newPhone();
        cloud.addUser(b, PWD);
        cloud.addUser(c, PWD);
        String a = loginNewUser(PWD);
        String other = bindNew(), dev = bindNew();
        // Renames dev so that the single-share screen's title proves which device it opened.
        CloudTestBase.<String>call(r -> new DeviceBindBiz().update(r, dev, "浴室热水器", null, 1));
        // For each user, the owner invites while logged in, then the invitee logs in and agrees;
        // so dev ends with two accepted users.
        for (String user : new String[]{b, c}) {
            assertTrue(canLogin(a, PWD));
            assertTrue(CloudTestBase.<String>call(r -> new DeviceBiz().invite(r, dev, user, 1)).ok);
            assertTrue(canLogin(user, PWD));
            assertTrue(CloudTestBase.<String>call(r -> new DeviceBiz().agree(r, dev, 1)).ok);
        }
        assertTrue(canLogin(a, PWD));
        current(other);   // 当前设备是另一台：分享管理里点哪台就显示哪台
        DevSharedAty shared = Robolectric.buildActivity(DevSharedAty.class).setup().get();
        ListView lv = shared.findViewById(R.id.smlv_shared_manage);
        // Only dev is shared, so the manage list has one row, even though the current device is
        // the other one.
        waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        lv.performItemClick(row, 0, 0);
        DevSingleShareAty single = follow(shared);
        assertEquals("浴室热水器", ((TextView) single.findViewById(R.id.tv_top_bar_title_comres)).getText().toString());
        ListView users = single.findViewById(R.id.smlv_device_single_share);
        waitFor(() -> users.getAdapter().getCount() == 2);
        menuItem(users, 0).performClick();   // 侧滑"删除"第一个用户
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, users.getAdapter().getCount());

        menuItem(lv, 0).performClick();      // 侧滑"关闭分享"
        waitFor(() -> "关闭分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lv.getAdapter().getCount());
        // After sharing is closed, the cloud reports no authorised users left for dev.
        assertTrue(CloudTestBase.<List<DeviceUserModel>>call(r -> new DeviceBiz().getDeviceAuthUser(r, dev, 1)).data.isEmpty());
    }

    @Test
    public void reusedMessageRowsShowTheirOwnButtonAndRefreshNotifiesTheClearedList() {
        String b = newPhone();
        String bId = cloud.addUser(b, PWD);
        loginNewUser(PWD);
        // Two pending invitations for b, plus one plain notice seeded below, give b three
        // messages.
        for (String d : new String[]{bindNew(), bindNew()}) assertTrue(CloudTestBase.<String>call(r -> new DeviceBiz().invite(r, d, b, 1)).ok);
        cloud.add("v1/app/cms/message", "{\"messageId\":\"n" + bId + "\",\"toUserId\":\"" + bId + "\",\"title\":\"林内\","
                + "\"description\":\"通知\",\"businessParam\":\"\",\"createTime\":\"1\",\"messageType\":\"1\",\"status\":\"1\"}");
        assertTrue(canLogin(b, PWD));
        PushMsgAty msg = Robolectric.buildActivity(PushMsgAty.class).setup().get();
        PullToRefreshListView ptr = msg.findViewById(R.id.lv_msg_info);
        ListView lv = ptr.getRefreshableView();
        waitFor(() -> adapter(lv).getCount() == 3);
        // Row 2 is the plain notice, which has no agree button. Its view is then reused for row 0,
        // an invitation, which must show the button again.
        View row = adapter(lv).getView(2, null, lv);   // 普通消息：没有按钮
        assertEquals(View.GONE, row.findViewById(R.id.bt_agree).getVisibility());
        Button agree = adapter(lv).getView(0, row, lv).findViewById(R.id.bt_agree);   // 同一行复用给邀请
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        waitFor(() -> "成功接收邀请".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 is the other, still pending invitation. The reused button must go back to "同意"
        // (agree) and be clickable, not keep the accepted state.
        adapter(lv).getView(1, row, lv);   // 再复用给另一条待同意的邀请
        assertEquals("同意", agree.getText().toString());
        assertTrue(agree.isClickable());

        // Registered on the unwrapped adapter, so a notification from the message adapter itself
        // sets the flag.
        ShareSpy spy = new ShareSpy();
        adapter(lv).registerDataSetObserver(spy);
        Urls.HTTPS_BASE = Urls.HTTP_BASE = "http://127.0.0.1:1/";   // 云不可达：下拉刷新重取失败
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 70},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            // Down at y 10, then moves to 900 and up there, a downward pull that starts the list
            // refresh.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        waitFor(() -> spy.notified);   // 清空列表时通知了 ListView
        assertEquals(0, adapter(lv).getCount());
    }

    /**
     * Records whether the observed adapter announced a data change.
     */
    public static class ShareSpy extends DataSetObserver {
        /**
         * volatile so that a change set by a callback on another thread is seen by the waitFor
         * check.
         */
        volatile boolean notified;

        @Override
        public void onChanged() {
            notified = true;
        }
    }

    /** 首页取回设备列表，当前设备是 deviceId 这台 */
    public static void current(String deviceId) {
        // Asks the shared DeviceManager to fetch the device list and waits until its current model
        // is the given device.
        DeviceManager dm = DeviceManager.getInstance(RuntimeEnvironment.getApplication());
        dm.requestMyDevice();
        waitFor(() -> dm.getDeviceModel() != null && deviceId.equals(dm.getDeviceModel().getDeviceId()));
    }

    /** 输入账号点搜索，等结果行或提示；找到时返回结果行的按钮 */
    static Button search(DevShareFindAty find, String account) {
        ListView lv = find.findViewById(R.id.lv_get_user_by_account);
        // Toasts are cleared first, so a toast counted in the wait comes from this search.
        ShadowToast.reset();
        ((EditText) find.findViewById(R.id.et_search_account)).setText(account);
        find.findViewById(R.id.tv_search).performClick();
        // Waits for exactly one result row or for any toast, whichever comes first.
        waitFor(() -> lv.getAdapter().getCount() == 1 || ShadowToast.shownToastCount() > 0);
        return lv.getAdapter().getCount() == 1 ? lv.getAdapter().getView(0, null, lv).findViewById(R.id.bt_agree) : null;
    }

    /**
     * Unwraps HeaderViewListAdapter so that counts and getView positions refer to data rows only,
     * without the header views added by the pull-to-refresh list.
     */
    static ListAdapter adapter(ListView lv) {
        ListAdapter ad = lv.getAdapter();
        return ad instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
    }

    /** 侧滑菜单的第一项 */
    static View menuItem(ListView lv, int position) {
        // Builds a fresh row for the position. The row's second child holds the menu buttons, and
        // index 0 picks the first of them.
        ViewGroup row = (ViewGroup) lv.getAdapter().getView(position, null, lv);
        return ((ViewGroup) row.getChildAt(1)).getChildAt(0);
    }
}
