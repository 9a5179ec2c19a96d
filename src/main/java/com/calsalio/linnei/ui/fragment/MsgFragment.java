/*
 * Shows the message screen and passes strings to and from its host activity. onCreateView binds
 * the views, sets up the top bar and the scrolling text, and registers a toggle listener. It then
 * reads the 'activity' argument and shows it as a toast. When the toggle becomes checked, the
 * fragment puts a string extra into a new intent, sets that intent on the activity and calls
 * getDataFromFragment on it.
 */
package com.calsalio.linnei.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calsalio.comres.view.dialog.CommonToast;
import com.calsalio.comres.widget.ColorToggleButton;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseFragment;
import com.calsalio.linnei.ui.activity.TestMainActivity;

public class MsgFragment extends BaseFragment {

    @InjectView(R.id.topbar_back_iv)
    ImageView topbar_back_iv;
    @InjectView(R.id.topbar_title_tv)
    TextView topbar_title_tv;
    @InjectView(R.id.topbar_rtext_tv)
    TextView topbar_rtext_tv;
    @InjectView(R.id.xcset_toggle)
    ColorToggleButton mXcsetToggle;
    @InjectView(R.id.MarqueeText)
    TextView MarqueeText;//跑马灯
    /**
     * Host activity, cast to TestMainActivity in onCreateView; that cast throws if another
     * activity type hosts the fragment.
     */
    TestMainActivity activity;
    Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("..", "2");
        View rootView;
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_msg, null);
        ButterKnife.inject(this, rootView);
        mContext=getActivity();
        topbar_back_iv.setVisibility(View.GONE);
        topbar_title_tv.setText("我的消息");
        topbar_rtext_tv.setVisibility(View.VISIBLE);
        topbar_rtext_tv.setText("一键清空");
        // Selecting the text view lets its marquee scroll without the view having focus.
        MarqueeText.setSelected(true);

        mXcsetToggle.setOnCheckedChangeListener(new ColorToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(ColorToggleButton button, boolean isCheck) {
                // Unchecking does nothing; only a change to checked sends data.
                if(isCheck){
                    /* 发送数据给 Activity */
                    sendDataToActivity();
                }
            }
        });

        // Assigned after the listener is registered but before onCreateView returns, so activity
        // is set before the toggle can be flipped.
        activity=(TestMainActivity)getActivity();//获取到Activity
        getDataFromActivity();//从Activity获取数据

        return rootView;
    }

    private void getDataFromActivity() {
        // getArguments is null when the fragment was created without arguments, so the fragment
        // needs a bundle carrying the 'activity' key.
        Bundle b=getArguments();
        String data = b.getString("activity");
        CommonToast.showToast(mContext,data);
    }

    private void sendDataToActivity() {
        Intent intent=new Intent();
        intent.putExtra("fragment data", "data from Fragment");
        // setIntent replaces the activity's current intent, so the launching intent's extras can
        // no longer be read through getIntent.
        getActivity().setIntent(intent);
        activity.getDataFromFragment();/* 发送数据给 Activity */
    }

}
