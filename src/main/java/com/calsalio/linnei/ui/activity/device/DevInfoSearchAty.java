/*
 * Shows a three-row summary of the current device's use this month: burn time, burn count and gas
 * used. onCreate takes the device from DeviceManager. initListView then fetches usage through
 * DeviceBiz, builds the rows from the current month's figures and styles each row by its position.
 * The same figures are also stored through InfoSearchHelper's static setters. Tapping a row opens
 * DevTotalInfoAty with a flag, and pulling down clears the list and runs initListView again to
 * refetch.
 */
package com.calsalio.linnei.ui.activity.device;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.device.msg.DeviceUsedModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.manager.DeviceManager;
import com.calsalio.linnei.model.DeviceInfoModel;
import com.calsalio.linnei.util.InfoSearchHelper;
import com.calsalio.linnei.util.PullAsyncTaskHelper;
import com.calsalio.linnei.util.PullRefreshLvUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 类描述   : 三个信息查询
 */
public class DevInfoSearchAty extends BaseActivity {

    /**
     * Row accent colours: ORANGE for row 0 (time), RED for row 1 (count) and BLUE for row 2 (gas),
     * matching the order in which getInfoSearch adds the rows.
     */
    private static final int ORANGE = Color.parseColor("#F95E21");
    private static final int RED = Color.parseColor("#F0525E");
    private static final int BLUE = Color.parseColor("#0E8EE5");

    @InjectView(R.id.topbar_device_info_search)
    CommonTopBar mCommonTopBar;        //顶部栏布局
    @InjectView(R.id.lv_device_info_search)
    PullToRefreshListView mPullRefreshListView;   //刷新布局

    private DeviceManager mDeviceManager;
    /**
     * Rebuilt on every row click, so it only ever carries the flag for the latest tap.
     */
    private Bundle bundle;     //携带数据至下个界面
    /**
     * Shared with mAdapter by reference. It is cleared and refilled in place, so
     * notifyDataSetChanged picks up the new rows without a new adapter.
     */
    private List<DeviceInfoModel> mList = new ArrayList<DeviceInfoModel>();
    //数据列表
    private CommonAdapter<DeviceInfoModel> mAdapter;    //适配器

    private DeviceModel mDeviceModel;
    /**
     * Holds the downloaded usage lists; getInfoSearch loads it with setList before asking for any
     * per-month figure.
     */
    private InfoSearchHelper mInfoSearchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_search);
        mDeviceManager = DeviceManager.getInstance(mContext);
        mDeviceModel = mDeviceManager.getDeviceModel();//获取需要的设备对象
        mInfoSearchHelper = InfoSearchHelper.getInstance();
        initView();     //初始化布局
    }

    private void initView() {
        initTopBar();   //初始化顶部栏
        initListView();     //初始化刷新布局
    }

    private void initListView() {
        // The request starts before the adapter is built; rows only appear once the success
        // callback fills mList and notifies mAdapter.
        getInfoSearch();
        //初始化适配器
        mAdapter = new CommonAdapter<DeviceInfoModel>(mContext, mList, R.layout.activity_device_info_item) {
            @Override
            public void convert(MyViewHolder helper, DeviceInfoModel item) {

                helper.setImageResource(R.id.icon, item.getIcon());
                helper.setText(R.id.big_text_1, item.getData1());
                helper.setText(R.id.big_text_2, item.getData2());
                helper.setText(R.id.year_search, item.getYearSearch());
                helper.setText(R.id.month_search, item.getMonthSearch());

                // Rows are styled by index because getInfoSearch always adds them in the same
                // order. Row 0 shows hours and minutes with both unit labels visible, row 1 shows
                // a single count with the second value and both units hidden, and row 2 shows gas
                // with small_text_1 relabelled M³.
                int position = helper.getPosition();
                if (position == 0) {
                    helper.setTextColor(R.id.month_search, ORANGE);
                    helper.setTextColor(R.id.big_text_1, ORANGE);
                    helper.setTextColor(R.id.small_text_1, ORANGE);

                    helper.setTextColor(R.id.big_text_2, ORANGE);
                    helper.setTextColor(R.id.small_text_2, ORANGE);

                    helper.setTextViewVisiable(R.id.small_text_1, View.VISIBLE);
                    helper.setTextViewVisiable(R.id.small_text_2, View.VISIBLE);
                }
                if (position == 1) {
                    helper.setTextColor(R.id.month_search, RED);
                    helper.setTextColor(R.id.big_text_1, RED);

                    helper.setTextViewVisiable(R.id.big_text_2, View.GONE);
                    helper.setTextViewVisiable(R.id.small_text_1, View.GONE);
                    helper.setTextViewVisiable(R.id.small_text_2, View.GONE);
                }
                if (position == 2) {
                    helper.setTextColor(R.id.month_search, BLUE);
                    helper.setTextColor(R.id.big_text_1, BLUE);
                    helper.setTextColor(R.id.small_text_1, BLUE);
                    helper.setText(R.id.small_text_1, "M³");

                    helper.setTextViewVisiable(R.id.big_text_2, View.GONE);
                    helper.setTextViewVisiable(R.id.small_text_2, View.GONE);
                }
            }
        };
        mPullRefreshListView.setAdapter(mAdapter);
        PullRefreshLvUtil.initStartLayout(mPullRefreshListView);
        //设置下拉刷新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 更新最后刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
                // When the helper's callback fires, only a pull from the start reloads data.
                // onRefreshComplete is called in every mode, so the refresh indicator always
                // stops.
                new PullAsyncTaskHelper(new PullAsyncTaskHelper.Callback() {

                    @Override
                    public void onPostExecute() {
                        PullToRefreshBase.Mode mode = mPullRefreshListView.getCurrentMode();
                        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                            //设置为下拉刷新数据
                            mList.clear();
                            // Calling initListView refetches the data, and it also builds a new
                            // adapter and new listeners on the same list view.
                            initListView();
                        }
                        mPullRefreshListView.onRefreshComplete();
                    }
                }).execute();
            }
        });
        //点击条目时携带对应标志跳转至下一界面
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bundle = new Bundle();
                // Positions 1, 2 and 3 set flag to the same number. Any other position sends a
                // Bundle with no flag.
                switch (position) {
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
                startActivity(DevTotalInfoAty.class, bundle);
            }
        });

    }

    private void getInfoSearch() {
        DeviceBiz deviceBiz = new DeviceBiz();

        // The device id comes from mDeviceModel, so DeviceManager must already hold a device when
        // this screen opens. The trailing -1 is passed through as is.
        deviceBiz.getInfoSearch(new ICallback<List<List<DeviceUsedModel>>>() {

            @Override
            public void onSuccess(List<List<DeviceUsedModel>> lists, int id) {
                mInfoSearchHelper.setList(lists);

                Calendar calendar = Calendar.getInstance();
                // The year is reduced by 2000, so 2000 to 2099 become 0 to 99. Calendar.MONTH is
                // zero-based, so adding 1 gives 1 for January through 12 for December.
                int year = calendar.get(Calendar.YEAR) - 2000;
                int month = calendar.get(Calendar.MONTH) + 1;

                String burnGas = mInfoSearchHelper.getBurnGasByMonth(year, month);
                LogUtils.e("burnGas", burnGas);
                InfoSearchHelper.setBurnGas(burnGas);

                String burnTimes = String.valueOf(mInfoSearchHelper.getBurnTimesByMonth(year, month));
                LogUtils.e("burnTimes", burnTimes);
                InfoSearchHelper.setBurnTimes(burnTimes);

                // burnTime is split by 60 into whole hours and the remaining minutes. For example,
                // 135 gives hour "2" and minute "15", which fill row 0.
                int burnTime = mInfoSearchHelper.getBurnTimeByMonth(year, month);
                LogUtils.e("burnTime", burnTime + "");
                String hour = String.valueOf(burnTime / 60);
                InfoSearchHelper.setBurnHour(hour);
                String minute = String.valueOf(burnTime % 60);
                InfoSearchHelper.setBurnMinute(minute);

                // Clearing first keeps exactly three rows, even when this callback runs again
                // after a refresh.
                mList.clear();
                mList.add(new DeviceInfoModel(R.mipmap.icon_clock, "累计燃烧时间查询", "当月燃烧时间", hour, minute));
                mList.add(new DeviceInfoModel(R.mipmap.icon_two_fire, "累计燃烧次数查询", "当月燃烧次数", burnTimes));
                mList.add(new DeviceInfoModel(R.mipmap.icon_one_fire, "累计用气量查询", "当月用气量", burnGas));

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // On failure mList is left untouched, so any earlier rows stay and only a toast
                // with the returned message appears.
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceModel.getDeviceId(), -1);
    }

    /**
     * 初始化顶部栏
     */
    private void initTopBar() {
        mCommonTopBar.setTitle(R.string.info_search);
        mCommonTopBar.setUpNavigateMode();    //设置返回按钮
    }

}
