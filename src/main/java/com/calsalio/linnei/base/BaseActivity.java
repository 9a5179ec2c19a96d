/*
 * Base for every screen. onCreate fills shared helpers, records the activity in a static list and
 * registers it with EventBus. onDestroy undoes those steps in reverse, so any subclass overriding
 * either method must call super. The list lets exit finish every open screen.
 */
package com.calsalio.linnei.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.calsalio.comres.view.dialog.CommonLoadingDialog;
import com.calsalio.linnei.event.NetStatEvent;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.share.ShareManager;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

/**
 * 所有界面的基类：公共成员、界面跳转、加载框、EventBus 注册
 */
public class BaseActivity extends Activity implements View.OnClickListener {
    //打开着的界面，exit() 时全部关闭
    private static final List<Activity> mActivities = new LinkedList<>();

    protected Context mContext;
    protected Resources mResources;
    protected DeviceManager mDeviceManager;
    protected ShareManager mShareManager;
    protected ACache mACache;
    private CommonLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mResources = getResources();
        mDeviceManager = DeviceManager.getInstance(this);
        mShareManager = ShareManager.getInstance(this);
        mACache = ACache.get(this);
        mActivities.add(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after inflation, because the views must exist before they can be bound;
        // only this layout-id overload injects.
        ButterKnife.inject(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(this, cls).putExtras(extras));
    }

    public void startActivity(Class<?> cls, int flags) {
        startActivity(new Intent(this, cls).addFlags(flags));
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog(this);
        }
        // Guards against a second show, and against showing on an activity that is finishing,
        // where the dialog's window would be left behind.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //退出应用：关闭所有界面
    public void exit() {
        // Loops over a copy so that removals made in onDestroy cannot disturb the loop.
        for (Activity activity : new LinkedList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Gives every subclass at least one onEvent method, which EventBus 2 requires of a registered
     * object.
     */
    public void onEventMainThread(NetStatEvent event) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window does not outlive the activity.
        hideDialog();
        EventBus.getDefault().unregister(this);
        mActivities.remove(this);
        super.onDestroy();
    }
}
