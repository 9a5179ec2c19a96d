/*
 * Binds TestMainActivity's three tab views to its onClick. Each view is looked up through
 * ButterKnife's Finder, which requires it to exist, and is given a click listener that forwards
 * the clicked view. reset does nothing because no view fields are assigned.
 */
package com.calsalio.linnei.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.linnei.R;

public class TestMainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TestMainActivity target, Object source) {
        View view;
        // The third argument describes the binding in the error raised when the id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.main_tab_msg, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The view is passed on, so onClick tells the three tabs apart by getId.
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.main_tab_device, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.main_tab_personal, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    public static void reset(TestMainActivity target) {
    }
}
