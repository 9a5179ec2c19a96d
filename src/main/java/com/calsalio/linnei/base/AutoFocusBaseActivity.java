/*
 * Hides the soft keyboard when a touch starts outside the focused text field.
 */
package com.calsalio.linnei.base;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外的地方时收起软键盘
 */
public class AutoFocusBaseActivity extends BaseActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (ev.getAction() == MotionEvent.ACTION_DOWN && v instanceof EditText) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            // Compares the screen position of the touch with the field's visible rectangle; a
            // touch inside keeps the keyboard open.
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the touch still reaches its target.
        return super.dispatchTouchEvent(ev);
    }
}
