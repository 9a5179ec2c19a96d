/*
 * Shows the repair messages of one message type for the current device, with a title chosen by an
 * int flag from the launching intent. Rows can be swiped away to delete them. On create, the flag
 * is read, the title is set and the server is told that messages of that type are read. The list
 * starts empty. It fills only when a DeviceEvent carrying getPushRepairMsgSuccess arrives; that
 * event copies the device manager's repair models into the list the adapter shows. A swipe delete
 * sends the row's id and type to the server. On success it calls pushRepairMsg on the device
 * manager with the screen's flag.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import butterknife.InjectView;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.model.PushMsgModel;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenu;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuCreator;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuItem;
import com.calsalio.linnei.ui.widget.SwipeListView.SwipeMenuListView;
import com.calsalio.linnei.util.TimeUtil;
import com.calsalio.linnei.util.UnSortUtils;

import java.util.LinkedList;
import java.util.List;

public class CareRemindAty extends BaseActivity {
    @InjectView(R.id.topbar_care_main)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.lv_care_info)
    SwipeMenuListView mSwipeListView;
    private CommonAdapter<DeviceRepairModel> mAdapter;
    /**
     * The adapter holds this same list, so refreshData refills it in place and never replaces the
     * reference.
     */
    private List<DeviceRepairModel> mList = new LinkedList<>();
    /**
     * Values 1 to 4 each pick a title and mark that type read. Any other value, including the 0
     * that a missing key gives, leaves the title unset and sends no read call.
     */
    private int mFlag;
    /**
     * Rebuilt for every row in convert, so it only ever holds the text of the row bound last.
     */
    private SpannableStringBuilder msp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_main);
        initParams();
        initView();
    }

    private void initParams() {
        // getExtras() is null when the intent carries no extras, so the screen must be started
        // with a bundle. A bundle without "flag" yields 0.
        mFlag = getIntent().getExtras().getInt("flag");
    }

    private void initView() {
        initTopBar();
        initListView();
    }

    private void initTopBar() {
        mCommonTopBar.setUpNavigateMode();
        switch (mFlag) {
            case 1:
                mCommonTopBar.setTitle("故障提醒");
                setMsgRead(1);
                break;
            case 2:
                mCommonTopBar.setTitle("保养提醒");
                setMsgRead(2);
                break;
            case 3:
                mCommonTopBar.setTitle("更换提醒");
                setMsgRead(3);
                break;
            case 4:
                mCommonTopBar.setTitle("紧急呼叫");
                setMsgRead(4);
                break;
            default:
                break;
        }
    }

    private void setMsgRead(int flag) {
        // The flag goes out as its decimal string; for example, 3 becomes "3". Success is only
        // logged, and a failure shows the server's message as a toast. The device manager must
        // already hold a device model.
        new PushApi().setMsgRead(new ICallback<PushMsgModel>() {
            @Override
            public void onSuccess(PushMsgModel pushMsgModel, int id) {
                LogUtils.i("设置消息已读成功");
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                PromptUtil.showToast(mContext, msg);
            }
        }, mDeviceManager.getDeviceModel().getDeviceId(), String.valueOf(flag));
    }

    private void initListView() {
        mAdapter = new CommonAdapter<DeviceRepairModel>(this, mList, R.layout.activity_care_item) {
            @Override
            public void convert(MyViewHolder helper, DeviceRepairModel item) {
                msp = new SpannableStringBuilder();
                msp.append(item.getMsgContent());
                // Colors characters 0 to 7, so the content must be at least seven characters long;
                // setSpan throws IndexOutOfBoundsException for a shorter text.
                msp.setSpan(new ForegroundColorSpan(mResources.getColor(R.color.top_bar_light_red)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_care_date, TimeUtil.getUserZoneTimeByLong(item.getPushTime()));
                helper.setText(R.id.tv_care_content, msp);
            }
        };
        mSwipeListView.setAdapter(mAdapter);
        initRight();
    }

    private void initRight() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Builds a single red delete item, 90 dp wide converted to pixels for the screen
                // density, so the menu has one button at index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                //设置背景颜色
                deleteItem.setBackground(R.color.top_bar_light_red);
                //设置宽度
                deleteItem.setWidth(UnSortUtils.dp2px(mContext, 90));
                //设置文本
                deleteItem.setTitle("删除");
                //设置字体大小
                deleteItem.setTitleSize(16);
                //设置字体颜色
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        mSwipeListView.setMenuCreator(creator);
        mSwipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds; any other index does nothing.
                switch (index) {
                    case 0:
                        String msgId = String.valueOf(mList.get(position).getMsgId());
                        // The request carries the row's own message type, while the success path
                        // uses the screen's mFlag.
                        String flag = String.valueOf(mList.get(position).getMsgType());
                        new DeviceBiz().delPushMsg(new ICallback<String>() {
                            @Override
                            public void onSuccess(String s, int id) {
                                // The row is not removed locally; the list changes only when
                                // refreshData runs on a later getPushRepairMsgSuccess event.
                                mDeviceManager.pushRepairMsg(mDeviceManager.getDeviceModel().getDeviceId(), String.valueOf(mFlag));
                            }

                            @Override
                            public void onFailure(int code, String msg, int id) {
                                PromptUtil.showToast(mContext, msg);
                            }
                        }, mDeviceManager.getDeviceModel().getDeviceId(), msgId, flag, -1);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the whole content with the device manager's current repair models and redraws; an
     * empty result clears the screen.
     */
    private void refreshData() {
        mList.clear();
        mList.addAll(mDeviceManager.getDeviceRepairModels());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called with each delivered DeviceEvent on the main thread. Only getPushRepairMsgSuccess
     * triggers a reload; any other message is ignored.
     */
    public void onEventMainThread(DeviceEvent deviceEvent) {
        switch (deviceEvent.getMsg()) {
            case "getPushRepairMsgSuccess":
                refreshData();
                break;
            default:
                break;
        }
    }
}
