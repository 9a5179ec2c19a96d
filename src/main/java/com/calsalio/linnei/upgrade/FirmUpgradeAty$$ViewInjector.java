/*
 * Binds FirmUpgradeAty's views: inject looks up the top bar and the progress bar by id in source
 * and stores them in the activity's package-visible fields, and reset sets both fields back to
 * null.
 */
package com.calsalio.linnei.upgrade;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class FirmUpgradeAty$$ViewInjector
{
    public static void inject(butterknife.ButterKnife.Finder finder, final com.calsalio.linnei.upgrade.FirmUpgradeAty target, Object source)
    {
        View view;
        // findRequiredView fails when the id is missing; the field text names the field in that
        // error.
        view = (View) finder.findRequiredView(source, R.id.common_top_bar, "field \'mCommonTopBar\'");
        target.mCommonTopBar = (CommonTopBar) view;
        view = (View) finder.findRequiredView(source, R.id.pb_firmware_upgrade, "field \'mProgress\'");
        target.mProgress = (ProgressBar) view;

    }
    public static void reset(com.calsalio.linnei.upgrade.FirmUpgradeAty target)
    {
        target.mCommonTopBar = null;
        target.mProgress = null;

    }
}
