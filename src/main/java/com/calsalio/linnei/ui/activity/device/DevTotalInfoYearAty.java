/*
 * Yearly view of the device totals screen, built on the DevTotalInfoAty base and its shared
 * fields. onCreate fills the header from mFlag: 1 shows burn time split into hours and minutes, 2
 * shows burn count, 3 shows gas use. All three use the current calendar year minus 2000 as the
 * year key. getInfo reloads mList with per-year rows, and forSon hides the month cells of each
 * row.
 */
package com.calsalio.linnei.ui.activity.device;

import android.os.Bundle;
import android.view.View;

import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.linnei.R;

import java.util.Calendar;

public class DevTotalInfoYearAty extends DevTotalInfoAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The total button here only closes this screen, so pressing it returns to whatever screen
        // opened it.
        mTotalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Calendar calendar = Calendar.getInstance();
        // getBurnTimeByYear and the other getters take a year counted from 2000, not the full
        // four-digit year.
        int year = calendar.get(Calendar.YEAR) - 2000;

        if (mFlag == 1) {
            mTotalBtn.setText("当年累计燃烧时间");
            // The time is in minutes and is split with / and %, for example 135 becomes 2 hours
            // and 15 minutes.
            int time = mInfoSearchHelper.getBurnTimeByYear(year);
            mTitleHour.setText(String.valueOf(time / 60));
            mTitleMinute.setText(String.valueOf(time % 60));
        } else if (mFlag == 2) {
            mTotalBtn.setText("当年累计燃烧次数");
            // Count and gas totals have no minute part, so only mTitleHour is set.
            mTitleHour.setText(mInfoSearchHelper.getBurnTimsByYear(year) + "");
        } else if (mFlag == 3) {
            mTotalBtn.setText("当年累计燃烧耗气量");
            mTitleHour.setText(mInfoSearchHelper.getBurnGasByYear(year) + "");
        }

    }

    @Override
    protected void getInfo() {
        // Clearing first keeps repeated loads from stacking rows; a flag other than 1 to 3 leaves
        // the list empty.
        mList.clear();
        switch (mFlag) {
            case 1:
            // Flags 1 and 2 share one per-year source, and forSon only changes the unit label
            // between them.
            case 2:
                mList.addAll(mInfoSearchHelper.getBurnAllYear());
                break;
            case 3:
                mList.addAll(mInfoSearchHelper.getBurnGasAllYear());
                break;
        }

    }

    @Override
    protected void forSon(MyViewHolder helper) {
        // Yearly rows have no month, so the month text and its separator line are removed from
        // every row.
        helper.getView(R.id.tv_line).setVisibility(View.GONE);
        helper.getView(R.id.tv_month).setVisibility(View.GONE);
        if (mFlag == 1) {
            helper.setText(R.id.tv_unit, "年累计燃烧时间");
        } else if (mFlag == 2) {
            helper.setText(R.id.tv_unit, "年累计燃烧次数");
        } else if (mFlag == 3) {
            helper.setText(R.id.tv_unit, "年累计用气量");
        }
    }
}
