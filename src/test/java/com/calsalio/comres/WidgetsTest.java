package com.calsalio.comres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.widget.TextView;

import com.calsalio.comres.dialog.OfflineDialog;
import com.calsalio.linnei.ui.widget.CommImageTextView;

import org.junit.Test;

import java.security.InvalidParameterException;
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
        assertEquals(0xffff0000, text.getCurrentTextColor());
        // 没有文字时不成立
        assertThrows(InvalidParameterException.class, () -> new CommImageTextView(a, Robolectric.buildAttributeSet().build()));
    }
}
