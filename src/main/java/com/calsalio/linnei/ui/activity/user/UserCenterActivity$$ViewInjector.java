/*
 * Binds the user-center screen's views for ButterKnife. inject looks up nine views by ID in the
 * given source and stores four of them in UserCenterActivity fields. It attaches a listener to all
 * nine that forwards every click to the activity's single onClick(View), which branches on the
 * view ID. reset clears only the four stored fields, because the other five views are held by no
 * field and reach the activity only through their listeners.
 */
package com.calsalio.linnei.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

public class UserCenterActivity$$ViewInjector {
    /**
     * One local view variable is reused for each lookup, and each field is assigned before its
     * listener is set. findRequiredView gets a description naming the field or method, so a
     * missing ID fails with that text instead of leaving a null behind.
     */
    public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.user.UserCenterActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_user_info, "field 'mCommonTopBar'");
        target.mCommonTopBar = (CommonTopBar) view;
        view = finder.findRequiredView(source, R.id.ll_change_name, "field 'mChangeNamell' and method 'onClick'");
        target.mChangeNamell = (ItemLinearLayout) view;
        // Each listener is its own anonymous class, but all of them call the same target.onClick.
        // The switch in the activity, not these bindings, decides what a click does.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_device_share, "field 'mDeviceSharell' and method 'onClick'");
        target.mDeviceSharell = (ItemLinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.user_avatar, "field 'mUserIcon' and method 'onClick'");
        target.mUserIcon = (SimpleDraweeView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // From here on only listeners are attached. These IDs are referenced by the method binding
        // alone, so no cast or field assignment follows.
        view = finder.findRequiredView(source, R.id.ll_set, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_change_pwd, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_help_menu, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_after_sold, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the four view fields that inject set. The listeners stay on the views, so reset drops
     * the activity's references but not the click routing.
     */
    public static void reset(com.calsalio.linnei.ui.activity.user.UserCenterActivity target) {
        target.mCommonTopBar = null;
        target.mChangeNamell = null;
        target.mDeviceSharell = null;
        target.mUserIcon = null;
    }
}
