/*
 * Shows a device's accumulated usage as burn time, burn count or gas used, chosen by the "flag"
 * extra (1, 2 or 3). The header shows the current month's total from InfoSearchHelper's static
 * getters. The list has one row per month from the helper's month lists, with labels set and views
 * hidden according to the flag. The total button opens DevTotalInfoYearAty with the same flag, and
 * subclasses can adjust each row through forSon, which runs after the unit labels are set.
 */
package com.calsalio.linnei.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calsalio.clife.model.device.msg.DeviceUsedModel;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.util.InfoSearchHelper;

import java.util.ArrayList;
import java.util.List;

public class DevTotalInfoAty extends BaseActivity {
    @InjectView(R.id.topbar_total_info)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.bt_total_time)
    Button mTotalBtn;
    @InjectView(R.id.tv_unit_title1)
    TextView mTitleUnitTv1;
    @InjectView(R.id.tv_unit_title2)
    TextView mTitleUnitTv2;
    @InjectView(R.id.tv_title_hour)
    TextView mTitleHour;
    @InjectView(R.id.tv_title_minute)
    TextView mTitleMinute;
    @InjectView(R.id.lv_total_info)
    ListView mListView;
    TextView mLineTv;
    TextView mMonthTv;
    //实例化工具类
    protected static InfoSearchHelper mInfoSearchHelper = InfoSearchHelper.getInstance();
    protected CommonAdapter<DeviceUsedModel> mAdapter;
    protected List<DeviceUsedModel> mList = new ArrayList<>();

    /**
     * Static, so the most recent onCreate overwrites it for every instance; the adapter and the
     * click listener read it after onCreate.
     */
    protected static int mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_total_info);

        // initPrams must run first, because initView and initListView both switch on mFlag.
        initPrams();
        initView();
        initListView();
    }

    private void initPrams() {
        // Throws if the activity was started without extras; a missing key gives 0, which matches
        // no case, so the titles stay unset and the list stays empty.
        mFlag = getIntent().getExtras().getInt("flag");
    }

    private void initView() {
        mTotalBtn.setOnClickListener(listener);
        mCommonTopBar.setUpNavigateMode();
        //更据进来的type的值来修改标题
        switch (mFlag) {
            case 1:
                //累计燃烧时间查询
                mCommonTopBar.setTitle("累计燃烧时间查询");
                mTotalBtn.setText("当月累计燃烧时间");
                mTitleUnitTv1.setText("小时");
                mTitleUnitTv2.setText("分钟");
                mTitleHour.setText(InfoSearchHelper.getBurnHour());
                mTitleMinute.setText(InfoSearchHelper.getBurnMinute());
                break;
            case 2:
                //累计燃烧次数查询
                mCommonTopBar.setTitle("累计燃烧次数查询");
                mTotalBtn.setText("当月累计燃烧次数");
                mTitleUnitTv1.setText("次");
                // Counts and gas need only one value, so the second unit label and the minute
                // value are hidden.
                mTitleUnitTv2.setVisibility(View.GONE);
                mTitleMinute.setVisibility(View.GONE);
                mTitleHour.setText(InfoSearchHelper.getBurnTimes());
                break;
            case 3:
                //累计用气量查询
                mCommonTopBar.setTitle("累计用气量查询");
                mTotalBtn.setText("当月累计用气量");
                mTitleUnitTv1.setText("M³");
                mTitleUnitTv2.setVisibility(View.GONE);
                mTitleMinute.setVisibility(View.GONE);
                mTitleHour.setText(InfoSearchHelper.getBurnGas());
                break;
        }
    }

    private void initListView() {
        getInfo();
        mAdapter = new CommonAdapter<DeviceUsedModel>(this,mList,R.layout.activity_device_total_info_item) {
            @Override
            public void convert(MyViewHolder helper, DeviceUsedModel item) {
                initUnit(helper);
                //根据mFlag填充每个月份的数据
                switch (mFlag) {
                    case 1:
                        // The stored year is an offset that is added to 2000 before display.
                        helper.setText(R.id.tv_year, String.valueOf(item.getYearInfo() + 2000));
                        helper.setText(R.id.tv_month, String.valueOf(item.getMonthInfo()));
                        // Burn time is in minutes and is split into hours and remainder; 135 gives
                        // 2 and 15.
                        hour = item.getBurningTime() / 60;
                        minute = item.getBurningTime() % 60;
                        helper.setText(R.id.tv_hour, String.valueOf(hour ));
                        helper.setText(R.id.tv_minute, String.valueOf(minute));
                        break;
                    case 2:
                        helper.setText(R.id.tv_year, String.valueOf(item.getYearInfo() + 2000));
                        helper.setText(R.id.tv_month, String.valueOf(item.getMonthInfo()));
                        // The count goes in the hour column; initUnit has already hidden the
                        // minute column for this flag.
                        helper.setText(R.id.tv_hour, String.valueOf(item.getBurningTimes()));
                        break;
                    case 3:
                        helper.setText(R.id.tv_year, String.valueOf(item.getYearInfo() + 2000));
                        helper.setText(R.id.tv_month, String.valueOf(item.getMonthInfo()));
                        helper.setText(R.id.tv_hour, String.valueOf(item.getConsumeGas()));
                        break;
                }


            }
        };
        mListView.setAdapter(mAdapter);
    }

    protected void getInfo() {
        // Cleared first so that a repeated call does not duplicate rows; flags 1 and 2 share one
        // month list and differ only in which field convert shows.
        mList.clear();
        switch (mFlag) {
            case 1://累计燃烧时间查询
            case 2://累计燃烧次数查询
                mList.addAll(mInfoSearchHelper.getBurnAllMonth());
                break;
            case 3://累计用气量查询
                mList.addAll(mInfoSearchHelper.getBurnGasAllMonth());
                break;
        }

    }

    /**
     * Runs on every row bind and sets labels by flag, then calls forSon so a subclass can adjust
     * the same row.
     */
    protected void initUnit(MyViewHolder helper) {
        // 更据flag的值判断显示什么
        //并且将影藏的置为不可见
        switch (mFlag) {
            case 1:
                helper.setText(R.id.tv_unit, "累计燃烧时间");
                helper.setText(R.id.tv_unit1, "小时");
                helper.setText(R.id.tv_unit2, "分钟");
                break;
            case 2:
                helper.setText(R.id.tv_unit, "累计燃烧次数");
                helper.setText(R.id.tv_unit1, "次");
                helper.getView(R.id.tv_unit2).setVisibility(View.GONE);
                helper.getView(R.id.tv_minute).setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_unit, "累计用气量");
                helper.setText(R.id.tv_unit1, "M³");
                helper.getView(R.id.tv_unit2).setVisibility(View.GONE);
                helper.getView(R.id.tv_minute).setVisibility(View.GONE);
                break;
        }
        //因为个不相同,所以留给子类的接口名称,子类请求时候重写该方法
        forSon(helper);
    }

    /**
     * Empty here; subclasses override it to fill row views that differ between them.
     */
    protected void forSon(MyViewHolder helper) {

    }
    /**
     * Scratch values that convert writes for the row being bound.
     */
    private int hour = 0;
    private int minute = 0;

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // Copies the current flag into the bundle; any other value sends a bundle without a
            // flag.
            switch (mFlag) {
                case 1:
                    bundle.putInt("flag", 1);
                    break;
                case 2:
                    bundle.putInt("flag", 2);
                    break;
                case 3:
                    bundle.putInt("flag", 3);
                    break;
            }
            startActivity(DevTotalInfoYearAty.class,bundle);
        }


    };

}
