/*
 * Shows the activity_guide layout with a two-second fade, then routes by a saved first-run flag.
 * On the first launch it clears the flag and opens GuideAty; on later launches it opens
 * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. The splash finishes itself in both cases, so
 * pressing back does not return to it.
 */
package com.calsalio.linnei.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.ui.activity.login.LoginActivity;

public class SplashAty extends BaseActivity {
    SharedPreferences preferences;
    /**
     * Starts as false, but onCreate overwrites it before the animation can end.
     */
    private boolean isFirstIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_guide, null);
        setContentView(view);
        // The key firstIn in the preferences file isFirstIn defaults to true, so a fresh install
        // counts as a first run.
        preferences = getSharedPreferences("isFirstIn",MODE_PRIVATE);
        isFirstIn = preferences.getBoolean("firstIn",true);
        setAnimation(view);
    }

    /**
     * 开启渐变动画
     *
     * @param view
     */
    private void setAnimation(View view) {
        // Alpha runs from 0.8 to 1.0 over 2000 ms, a slight brightening rather than a fade in from
        // invisible.
        AlphaAnimation animation = new AlphaAnimation(0.8f, 1.0f);
        animation.setDuration(2000);
        view.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isFirstIn) {
                    // The flag is cleared before leaving, so the next launch takes the login path;
                    // apply writes it asynchronously.
                    preferences.edit().putBoolean("firstIn", false).apply();
                    startActivity(GuideAty.class);
                } else {
                    startActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
