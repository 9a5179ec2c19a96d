/*
 * Checks the splash screen's routing: on first run it leads to the guide, and entering from the
 * guide leads to login; a second splash launch goes straight to login.
 */
package com.calsalio.linnei.ui.activity;

import static org.junit.Assert.assertTrue;

import com.calsalio.CloudTestBase;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashAtyTest extends CloudTestBase {

    @Test
    public void firstRunGoesToGuideThenLoginAfterwards() {
        GuideAty guide = follow(Robolectric.buildActivity(SplashAty.class).setup().get());
        guide.findViewById(R.id.bt_guide_enter).performClick();
        assertTrue(follow(guide) instanceof LoginActivity);
        // The second launch skips the guide, so the guide having been entered must be remembered
        // between launches.
        assertTrue(follow(Robolectric.buildActivity(SplashAty.class).setup().get()) instanceof LoginActivity);
    }
}
