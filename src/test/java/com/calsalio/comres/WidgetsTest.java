/*
 * Robolectric checks of shared widgets. OfflineDialog shows its message and closes on confirm, and
 * CommImageTextView reads its text and color attributes but rejects a missing text.
 * SwipeMenuListView hands each row only recycled views of that row's type. WheelView follows a
 * drag, lays out rows around the current item, and notifies its changing, scrolling and clicking
 * listeners in order.
 */
package com.calsalio.comres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.calsalio.comres.dialog.OfflineDialog;
import com.calsalio.comres.view.wheelview.OnWheelScrollListener;
import com.calsalio.comres.view.wheelview.WheelView;
import com.calsalio.comres.view.wheelview.WheelViewAdapter;
import com.calsalio.linnei.ui.widget.CommImageTextView;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;

import org.junit.Test;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void offlineDialogShowsMessageAndClosesOnConfirm() {
        Activity a = Robolectric.setupActivity(Activity.class);
        OfflineDialog dialog = OfflineDialog.newInstance(a).message("设备已离线");
        dialog.action(v -> dialog.dismiss()).show();
        assertEquals("设备已离线", ((TextView) dialog.findViewById(R.id.tv_offline_msg)).getText().toString());
        dialog.findViewById(R.id.bt_offline_confirm).performClick();
        // Idles the main looper so any work the click posted has run before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commImageTextViewTakesItsAttributes() {
        Activity a = Robolectric.setupActivity(Activity.class);
        CommImageTextView v = new CommImageTextView(a, Robolectric.buildAttributeSet()
                .addAttribute(com.calsalio.linnei.R.attr.textContent, "热水")
                .addAttribute(com.calsalio.linnei.R.attr.textColor, "#ff0000").build());
        TextView text = v.findViewById(com.calsalio.linnei.R.id.tv_text);
        assertEquals("热水", text.getText().toString());
        // #ff0000 parses to opaque red, 0xffff0000 as an ARGB int.
        assertEquals(0xffff0000, text.getCurrentTextColor());
        // 没有文字时不成立
        assertThrows(InvalidParameterException.class, () -> new CommImageTextView(a, Robolectric.buildAttributeSet().build()));
    }

    @Test
    public void swipeMenuListViewRecyclesRowsOfTheirOwnType() {
        Activity a = Robolectric.setupActivity(Activity.class);
        SwipeMenuListView list = new SwipeMenuListView(a, null);
        List<Integer> wrong = new ArrayList<>();
        list.setAdapter(new BaseAdapter() {   // 前三行按钮，其余文字
            public int getCount() { return 100; }
            public Object getItem(int p) { return p; }
            public long getItemId(int p) { return p; }
            public int getViewTypeCount() { return 2; }
            public int getItemViewType(int p) { return p < 3 ? 1 : 0; }
            public View getView(int p, View convert, ViewGroup parent) {
                // Records the position whenever a recycled view is a Button for a text row, or not
                // a Button for a button row; instanceof and < bind tighter than !=.
                if (convert != null && convert instanceof Button != p < 3) wrong.add(p);
                return p < 3 ? new Button(a) : new TextView(a);
            }
        });
        a.setContentView(list);
        ShadowLooper.idleMainLooper();
        // Scrolling 2000 pixels moves past the first rows so views get recycled, and the next
        // assertion confirms the list really moved.
        list.scrollListBy(2000);
        ShadowLooper.idleMainLooper();
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals(new ArrayList<Integer>(), wrong);
    }

    @Test
    public void wheelViewMovesByDragAndTellsItsListeners() {
        Activity a = Robolectric.setupActivity(Activity.class);
        WheelView wheel = new WheelView(a, null);
        wheel.setViewAdapter(new WheelViewAdapter() {
            public int getItemsCount() { return 10; }
            public View getItem(int index, View convertView, ViewGroup parent) {
                TextView t = new TextView(parent.getContext());
                t.setText("项" + index);
                return t;
            }
            public View getEmptyItem(View convertView, ViewGroup parent) { return new TextView(parent.getContext()); }
            public void registerDataSetObserver(DataSetObserver observer) { }
            public void unregisterDataSetObserver(DataSetObserver observer) { }
        });
        // Events from all three listener kinds go into one list, so the last assertion also checks
        // their order.
        List<String> log = new ArrayList<>();
        wheel.addChangingListener((w, o, n) -> log.add(o + ">" + n));
        wheel.addClickingListener((w, i) -> log.add("点击" + i));
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView w) { log.add("开始"); }
            public void onScrollingFinished(WheelView w) { log.add("结束"); }
        });
        a.setContentView(wheel);
        // Moving from 0 to 1 fires the first changing event, 0>1, before any touch.
        wheel.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // Four rows surround item 1: an empty row from getEmptyItem, then items 0 to 2, so child 2
        // is the current item.
        assertEquals("|项0|项1|项2|项3", rows(wheel));
        // 中间项内按下，上拖两项高后抬起
        float h = wheel.getChildAt(2).getHeight(), y = wheel.getChildAt(2).getTop() + h / 2;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_MOVE, 2}, {MotionEvent.ACTION_UP, 2}}) {
            // Each event puts the finger e[1] rows above y at x 10, so the drag ends two rows
            // higher than it began.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), e[0], 10, y - e[1] * h, 0));
        }
        ShadowLooper.idleMainLooper();
        // Two rows of drag move the current item from 1 to 3, stepping through 2, and items 1 to 5
        // are then laid out.
        assertEquals(3, wheel.getCurrentItem());
        assertEquals("项1|项2|项3|项4|项5", rows(wheel));
        // A down and up at the same point with no movement counts as a click on the current item,
        // 3.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        // The scroll start comes after 0>1 and before the drag's two changes, and the click is
        // reported after the scroll has finished.
        assertEquals(Arrays.asList("0>1", "开始", "1>2", "2>3", "结束", "点击3"), log);
    }

    /**
     * Joins the text of every child row with |, where an empty row gives an empty segment.
     */
    private static String rows(ViewGroup wheel) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < wheel.getChildCount(); i++) {
            rows.add(((TextView) wheel.getChildAt(i)).getText().toString());
        }
        return String.join("|", rows);
    }
}
