/*
 * TextView used as a scan indicator. reFreshUI shows the elapsed seconds with an "s" suffix (12
 * becomes "12s"), and startFlash pulses the alpha between 1.0 and 0.3 every 500 ms, reversing
 * endlessly until stopFlash clears it.
 */
package com.rendara.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * 扫描进度: 闪烁并显示已扫描秒数
 */
public class LauncherAnimation extends TextView {

    public LauncherAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startFlash() {
        AlphaAnimation flash = new AlphaAnimation(1.0f, 0.3f);
        flash.setDuration(500);
        flash.setRepeatMode(Animation.REVERSE);
        flash.setRepeatCount(Animation.INFINITE);
        startAnimation(flash);
    }

    public void stopFlash() {
        clearAnimation();
    }

    public void reFreshUI(int progress) {
        setText(progress + "s");
    }
}
