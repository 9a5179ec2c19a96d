/*
 * Binds DevDetailAty's view fields and click handling to the inflated layout, mirroring the
 * @InjectView fields and the @OnClick method declared in that activity. inject looks up each
 * required view by resource id, casts it to the field's declared type and stores it on the target.
 * The two info item rows also get listeners that forward to the activity's onClick. reset clears
 * the same fields, so any field added to one method must be added to the other.
 */
package com.calsalio.linnei.ui.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;

/**
 * ======================
 * 设备详情
 * ======================
 */
public class DevDetailAty$$ViewInjector {
    /**
     * Each lookup passes a description string that ButterKnife uses in its failure message, so a
     * layout missing any of these ids fails during injection rather than later with a null field.
     */
    public static void inject(ButterKnife.Finder finder, final DevDetailAty target, Object source) {
        View view;
        // The cast after each lookup throws ClassCastException if the layout declares a different
        // widget type for the id than the activity field expects.
        view = finder.findRequiredView(source, R.id.tv_current_network, "field 'mNetworkStateTv'");
        target.mNetworkStateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_info_remind, "field 'mInfoRemindLayout' and method 'onClick'");
        target.mInfoRemindLayout = (ItemLinearLayout) view;
        // The listener only delegates to target.onClick, which then branches on the clicked view's
        // id, so both rows share one handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_info_search, "field 'mInfoSearchLayout' and method 'onClick'");
        target.mInfoSearchLayout = (ItemLinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topbar_device_detail, "field 'mCommonTopBar'");
        target.mCommonTopBar = (CommonTopBar) view;
        view = finder.findRequiredView(source, R.id.iv_fire_1, "field 'mFireOne'");
        target.mFireOne = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_fire_2, "field 'mFireTwo'");
        target.mFireTwo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_fire_3, "field 'mFireThree'");
        target.mFireThree = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_fire_4, "field 'mFireFour'");
        target.mFireFour = (ImageView) view;
        view = finder.findRequiredView(source, R.id.curTemperTv, "field 'mCurTemperTv'");
        target.mCurTemperTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.workModeTv, "field 'mWorkModeTv'");
        target.mWorkModeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_fire_anim, "field 'mFireLayout'");
        target.mFireLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_work_mode, "field 'mWorkModeLayout'");
        target.mWorkModeLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_error_code, "field 'mErrorCodeTv'");
        target.mErrorCodeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_error_detail, "field 'mErrorDetailTv'");
        target.mErrorDetailTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_work_mode, "field 'mWorkModeIv'");
        target.mWorkModeIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_work_state, "field 'mWorkStateTv'");
        target.mWorkStateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_work_state, "field 'mWorkStateIv'");
        target.mWorkStateIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bg_close, "field 'mClosedBgIv'");
        target.mClosedBgIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.layout_error_detail, "field 'mErrorLayout'");
        target.mErrorLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_water_volum, "field 'mWaterVolum'");
        target.mWaterVolum = (TextView) view;
    }

    /**
     * Nulls exactly the twenty fields that inject assigns. The click listeners stay attached to
     * their views, because this method only touches the activity's fields.
     */
    public static void reset(DevDetailAty target) {
        target.mNetworkStateTv = null;
        target.mInfoRemindLayout = null;
        target.mInfoSearchLayout = null;
        target.mCommonTopBar = null;
        target.mFireOne = null;
        target.mFireTwo = null;
        target.mFireThree = null;
        target.mFireFour = null;
        target.mCurTemperTv = null;
        target.mWorkModeTv = null;
        target.mFireLayout = null;
        target.mWorkModeLayout = null;
        target.mErrorCodeTv = null;
        target.mErrorDetailTv = null;
        target.mWorkModeIv = null;
        target.mWorkStateTv = null;
        target.mWorkStateIv = null;
        target.mClosedBgIv = null;
        target.mErrorLayout = null;
        target.mWaterVolum = null;
    }
}
