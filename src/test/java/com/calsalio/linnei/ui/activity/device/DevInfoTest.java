/*
 * Tests the two information screens reached from the device detail screen: the message reminder
 * screen and the usage query screen. Push messages and usage records are seeded straight into the
 * `cloud` fixture before the screens open. The tests then check unread badges, the repair message
 * list, read marking and deletion in the cloud, and the hour/minute, count and gas figures for the
 * month and year. Helpers find views by their shown text (text, find), which is why several
 * lookups go up one or two parents from a label.
 */
package com.calsalio.linnei.ui.activity.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.msg.CareRemindAty;

import org.junit.Test;

import java.util.Calendar;

/** 信息提醒（未读数、按类列出、已读、左滑删除）与信息查询（当月/当年燃烧时间、次数、用气量） */
public class DevInfoTest extends DevTestBase {
    /**
     * Two fault-reminder texts; msg() seeds both under type 1 so the error group counts 2.
     */
    private static final String FIRE = "【故障提醒】点火不良，请联系售后", FAN = "【故障提醒】风机异常，请联系售后";

    /**
     * Adds a push message record for one device. Type 1 is grouped as error reminders and type 2
     * as care reminders, as the badge counts below show. All messages share one push time.
     */
    private static void msg(String id, int msgId, int type, String content) {
        cloud.add("v1/app/clife/pushMsg", "{deviceId:'" + id + "',msgId:" + msgId + ",msgType:" + type
                + ",msgContent:'" + content + "',pushTime:1700000000000}");
    }

    /**
     * Badge text of a reminder row, or "" when the badge is not shown; a row with no messages
     * therefore compares equal to "".
     */
    private static String circle(View item) {
        TextView t = item.findViewById(R.id.tv_circle);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    @Test
    public void remindCountsListsMarksReadAndSwipeDeletes() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        msg(id, 901, 1, FIRE);
        msg(id, 902, 1, FAN);
        msg(id, 903, 2, "【保养提醒】热水器该保养了");
        DevDetailAty detail = openDetail("厨房");
        detail.mInfoRemindLayout.performClick();
        DevInfoRemindAty remind = next(detail, DevInfoRemindAty.class);
        waitFor(() -> "2".equals(circle(remind.mErrorLayout)));
        assertEquals("1", circle(remind.mCareLayout));
        // No message of the change type was seeded, so its badge stays hidden.
        assertEquals("", circle(remind.mChangeLayout));

        events.clear();
        remind.mErrorLayout.performClick();
        CareRemindAty care = next(remind, CareRemindAty.class);
        waitFor(() -> events.contains("getPushRepairMsgSuccess"));
        assertNotNull(text(care, "故障提醒"));
        assertNotNull(text(care, FAN));
        waitFor(() -> cloud.records("v1/app/clife/pushMsg").stream()
                .filter(m -> m.has("deviceId") && id.equals(m.get("deviceId").getAsString()) && m.get("msgType").getAsInt() == 1)
                .allMatch(m -> m.has("read")));   // 进入即标为已读

        events.clear();
        // The delete button sits two levels above the message text in the swiped row; find()
        // searches that row for the "删除" label.
        find((View) text(care, FIRE).getParent().getParent(), "删除").performClick();   // 左滑出的删除
        waitFor(() -> events.contains("getPushRepairMsgSuccess"));
        assertNull(text(care, FIRE));
        assertNotNull(text(care, FAN));
        // Of the three seeded records, only the deleted fault message is gone; the care message
        // and the other fault message remain.
        assertEquals(2, cloud.records("v1/app/clife/pushMsg").stream()
                .filter(m -> m.has("deviceId") && id.equals(m.get("deviceId").getAsString())).count());
    }

    /**
     * Data rows only: the pull-to-refresh list adds header and footer views, which would otherwise
     * be counted.
     */
    private static int rows(DevInfoSearchAty a) {
        ListView lv = a.mPullRefreshListView.getRefreshableView();
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /**
     * Goes up from a row's title text to the row itself and returns one of its number cells.
     */
    private static TextView cell(DevInfoSearchAty a, String title, int id) {
        return ((View) text(a, title).getParent().getParent()).findViewById(id);
    }

    @Test
    public void usageSearchOpensMonthlyAndYearlyTotals() {
        loginNewUser(PWD);
        String id = bindHeater("厨房");
        Calendar c = Calendar.getInstance();
        // Records keep a two-digit year and a 1-based month, so 2000 is subtracted and 1 is added
        // to Calendar.MONTH, which starts at 0.
        int y = c.get(Calendar.YEAR) - 2000, m = c.get(Calendar.MONTH) + 1;
        // data holds four inner arrays. The assertions show burning time in minutes, so 125 is
        // displayed as 2 h 5 min for the month, and the yearly 600 as 10 h 0 min.
        cloud.add("v1/app/clife/query", "{deviceId:'" + id + "',data:[[{yearInfo:" + y + ",monthInfo:" + m
                + ",burningTime:125,burningTimes:30,consumeGas:'6.5'}],[{yearInfo:" + y + ",burningTime:600,burningTimes:200,"
                + "consumeGas:'40'}],[{yearInfo:" + y + ",monthInfo:" + m + ",consumeGas:'6.5'}],[{yearInfo:" + y + ",consumeGas:'40'}]]}");
        DevDetailAty detail = openDetail("厨房");
        detail.mInfoSearchLayout.performClick();
        DevInfoSearchAty search = next(detail, DevInfoSearchAty.class);
        waitFor(() -> rows(search) == 3);
        assertEquals("2", cell(search, "累计燃烧时间查询", R.id.big_text_1).getText().toString());
        assertEquals("5", cell(search, "累计燃烧时间查询", R.id.big_text_2).getText().toString());
        assertEquals("30", cell(search, "累计燃烧次数查询", R.id.big_text_1).getText().toString());
        assertEquals("6.5", cell(search, "累计用气量查询", R.id.big_text_1).getText().toString());

        search.mPullRefreshListView.getRefreshableView().performItemClick(null, 1, 0);   // 第一行（0 为下拉头）
        DevTotalInfoAty month = next(search, DevTotalInfoAty.class);
        assertNotNull(text(month, "累计燃烧时间查询"));
        assertEquals("2", month.mTitleHour.getText().toString());
        assertEquals("5", month.mTitleMinute.getText().toString());
        // The month screen shows the full year again, 2000 plus the two-digit value.
        assertNotNull(text(month, String.valueOf(2000 + y)));
        month.mTotalBtn.performClick();
        DevTotalInfoYearAty year = next(month, DevTotalInfoYearAty.class);
        assertEquals("当年累计燃烧时间", year.mTotalBtn.getText().toString());
        assertEquals("10", year.mTitleHour.getText().toString());
        assertEquals("0", year.mTitleMinute.getText().toString());
    }

    @Test
    public void usageSearchWithEmptyDataShowsZeroNotThePreviousDevices() {
        loginNewUser(PWD);
        String id = bindHeater("厨房"), other = bindHeater("阳台");
        Calendar c = Calendar.getInstance();
        // Only gas figures are seeded, in the first and third arrays, and the second and fourth
        // arrays are empty.
        String rec = "[{yearInfo:" + (c.get(Calendar.YEAR) - 2000) + ",monthInfo:" + (c.get(Calendar.MONTH) + 1) + ",consumeGas:'6.5'}]";
        cloud.add("v1/app/clife/query", "{deviceId:'" + id + "',data:[" + rec + ",[]," + rec + ",[]]}");
        // The second device has an empty outer data list. Its gas cell must read 0, not the 6.5
        // left over from the first device's query.
        cloud.add("v1/app/clife/query", "{deviceId:'" + other + "',data:[]}");   // 外层为空
        // Each pair is a device name and the gas figure its query screen must show. Both open in
        // turn in the same test, so the second screen shows the second device's own data.
        for (String[] dev : new String[][]{{"厨房", "6.5"}, {"阳台", "0"}}) {
            DevDetailAty detail = openDetail(dev[0]);
            detail.mInfoSearchLayout.performClick();
            DevInfoSearchAty search = next(detail, DevInfoSearchAty.class);
            waitFor(() -> rows(search) == 3);
            assertEquals(dev[1], cell(search, "累计用气量查询", R.id.big_text_1).getText().toString());
        }
    }

    @Test
    public void usageSearchWithoutRecordsThisMonthShowsZero() {
        loginNewUser(PWD);
        // No query records are seeded for this device, so every figure falls back to 0.
        bindHeater("阳台");
        DevDetailAty detail = openDetail("阳台");
        detail.mInfoSearchLayout.performClick();
        DevInfoSearchAty search = next(detail, DevInfoSearchAty.class);
        waitFor(() -> rows(search) == 3);
        assertEquals("0", cell(search, "累计燃烧次数查询", R.id.big_text_1).getText().toString());
        assertEquals("0", cell(search, "累计用气量查询", R.id.big_text_1).getText().toString());
    }
}
