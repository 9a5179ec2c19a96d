/*
 * Binds SoldServiceAty's top bar and grid view: inject resolves each id from the source through
 * the Finder, which fails if a view is absent, and casts it into the field. reset clears both
 * fields.
 */
package com.calsalio.linnei.ui.activity.user;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;

public class SoldServiceAty$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.calsalio.linnei.ui.activity.user.SoldServiceAty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_sold_service, "field 'mCommonTopBar'");
        target.mCommonTopBar = (CommonTopBar) view;
        view = finder.findRequiredView(source, R.id.gv_sold_service, "field 'mGridView'");
        target.mGridView = (GridView) view;
    }

    public static void reset(com.calsalio.linnei.ui.activity.user.SoldServiceAty target) {
        target.mCommonTopBar = null;
        target.mGridView = null;
    }

}
