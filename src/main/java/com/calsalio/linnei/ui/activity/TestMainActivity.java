/*
 * Test host that stacks the message, device and personal fragments in one container and shows one
 * at a time by hiding the other two. onCreate sets up Fresco, inflates the layout and binds the
 * tab clicks. It then adds all three fragments, shows the personal tab and gives the message
 * fragment an argument bundle. Tab clicks route through onClick to pageChangTo.
 */
package com.calsalio.linnei.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calsalio.comres.view.dialog.CommonToast;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.ui.fragment.DeviceFragment;
import com.calsalio.linnei.ui.fragment.MsgFragment;
import com.calsalio.linnei.ui.fragment.PersonFragment;

public class TestMainActivity extends BaseActivity {
    private DeviceFragment mDeviceFragment;
    private MsgFragment mMsgFragment;
    private PersonFragment mPersonFragment;

    /**
     * Page indexes for pageChangTo; any value other than 1 or 2 falls through to the personal
     * page.
     */
    private static final int MSG_FRAGMENT = 1;
    private static final int DEVICE_FRAGMENT = 2;
    private static final int PERSON_FRAGMENT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialised before setContentView, so that Fresco views in the inflated layout
        // find it ready.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, so that the three tab views exist when their clicks are
        // bound.
        ButterKnife.inject(this);
        // Must run before pageChangTo and sendDataToFragment, because both use the fragment fields
        // it assigns; otherwise those fields would be null.
        initTabhost();
        pageChangTo(PERSON_FRAGMENT);

        //在 activity 向 fragment 传递数据
        sendDataToFragment();
    }

    /**
     * 从 intent 中读取 fragment 数据并弹出提示
     */
    public void getDataFromFragment() {
        String data = (String) getIntent().getExtras().get("fragment data");
        CommonToast.showToast(TestMainActivity.this, data);
    }

    /**
     * 在activity向fragment传递数据
     */
    private void sendDataToFragment() {
        // Puts the string "data from activity" under the key "activity" as the message fragment's
        // arguments.
        Bundle arguments = new Bundle();
        arguments.putString("activity", "data from activity");
        mMsgFragment.setArguments(arguments);
    }

    private void initTabhost() {
        mMsgFragment = new MsgFragment();
        mDeviceFragment = new DeviceFragment();
        mPersonFragment = new PersonFragment();

        // All three fragments go into the same hold_fragment container in one transaction, so they
        // overlap and visibility alone decides which one is seen.
        getFragmentManager().beginTransaction()
                .add(R.id.hold_fragment, mMsgFragment)
                .add(R.id.hold_fragment, mDeviceFragment)
                .add(R.id.hold_fragment, mPersonFragment)
                .commit();
        Log.e("..", "1");
    }

    @Override
    @OnClick({R.id.main_tab_msg, R.id.main_tab_device, R.id.main_tab_personal})
    public void onClick(View v) {
        // Maps each tab id to its page index; any other id is ignored.
        switch (v.getId()) {
            case R.id.main_tab_msg:
                pageChangTo(MSG_FRAGMENT);
                break;
            case R.id.main_tab_device:
                pageChangTo(DEVICE_FRAGMENT);
                break;
            case R.id.main_tab_personal:
                pageChangTo(PERSON_FRAGMENT);
                break;
            default:
                break;
        }

    }

    /**
     * 页面切换
     *
     * @param fragmentIndex
     */
    private void pageChangTo(int fragmentIndex) {
        // Each branch hides two fragments and shows the third in one transaction, so none of them
        // is recreated and each keeps its state between switches.
        if (fragmentIndex == MSG_FRAGMENT) {
            getFragmentManager()
                    .beginTransaction()
                    .hide(mDeviceFragment)
                    .hide(mPersonFragment)
                    .show(mMsgFragment)
                    .commit();
        } else if (fragmentIndex == DEVICE_FRAGMENT) {
            getFragmentManager()
                    .beginTransaction()
                    .hide(mMsgFragment)
                    .hide(mPersonFragment)
                    .show(mDeviceFragment)
                    .commit();
        } else {
            getFragmentManager()
                    .beginTransaction()
                    .hide(mDeviceFragment)
                    .hide(mMsgFragment)
                    .show(mPersonFragment)
                    .commit();
        }
    }
}
