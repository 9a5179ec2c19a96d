/*
 * Binds the two views NickNameActivity marks with @InjectView: inject looks each id up in the
 * source through the Finder, which fails if a view is missing, and casts it into the matching
 * field. reset nulls both fields.
 */
package com.calsalio.linnei.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.view.DefaultEditText;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class NickNameActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.user.NickNameActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_set_name, "field 'mCommonTopBar'");
        target.mCommonTopBar = (CommonTopBar) view;
        view = finder.findRequiredView(source, R.id.set_nick_name, "field 'mNickNameET'");
        target.mNickNameET = (DefaultEditText) view;
    }

    public static void reset(com.calsalio.linnei.ui.activity.user.NickNameActivity target) {
        target.mCommonTopBar = null;
        target.mNickNameET = null;
    }

}
