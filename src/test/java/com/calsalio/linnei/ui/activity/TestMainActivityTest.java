/*
 * Drives the tab bar of the test main activity and checks that each tab shows its fragment and
 * content: the person tab first, a device chart, and a message toggle. It also checks data passed
 * both ways between the activity and the message fragment, which shows up as toasts.
 */
package com.calsalio.linnei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.calsalio.comres.widget.ColorToggleButton;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.fragment.DeviceFragment;
import com.calsalio.linnei.ui.fragment.MsgFragment;
import com.calsalio.linnei.ui.fragment.PersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import lecho.lib.hellocharts.view.ColumnChartView;

@RunWith(RobolectricTestRunner.class)
public class TestMainActivityTest {

    /**
     * Runs pending main-looper work so fragment transactions are applied, then returns the last
     * fragment that is not hidden, or null if every fragment is hidden.
     */
    private static Fragment shown(TestMainActivity a) {
        ShadowLooper.idleMainLooper();
        Fragment visible = null;
        for (Fragment f : a.getFragmentManager().getFragments()) if (!f.isHidden()) visible = f;
        return visible;
    }

    @Test
    public void tabsSwitchAndShowTheirContent() {
        TestMainActivity a = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        // The person tab is the one shown at start.
        assertTrue(shown(a) instanceof PersonFragment);
        // activity 交给 MsgFragment 的数据
        assertEquals("data from activity", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.main_tab_device).performClick();
        assertTrue(shown(a) instanceof DeviceFragment);
        ColumnChartView chart = shown(a).getView().findViewById(R.id.chart);
        // The device fragment's chart is expected to hold 8 columns.
        assertEquals(8, chart.getColumnChartData().getColumns().size());

        a.findViewById(R.id.main_tab_msg).performClick();
        assertTrue(shown(a) instanceof MsgFragment);
        ColorToggleButton toggle = shown(a).getView().findViewById(R.id.xcset_toggle);
        // The toggle starts unchecked and one click checks it; that click is what sends data back
        // to the activity.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        // fragment 经 intent 交回 activity 的数据
        assertEquals("data from Fragment", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.main_tab_personal).performClick();
        assertTrue(shown(a) instanceof PersonFragment);
    }
}
