/*
 * Binds the protocol screen's top bar for ButterKnife: inject finds topbar_user_protocal in the
 * source and stores it in mCommonTopBar, and reset sets that field back to null.
 */
package com.calsalio.linnei.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class UserProtocalAty$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.user.UserProtocalAty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_user_protocal, "field 'mCommonTopBar'");
        target.mCommonTopBar = (CommonTopBar) view;
    }

    public static void reset(com.calsalio.linnei.ui.activity.user.UserProtocalAty target) {
        target.mCommonTopBar = null;
    }
}
