/*
 * Lists the user's share messages and lets an invitee accept a shared device from a button on the
 * row. The list is filled only through ShareEvents. On create and after a pull from the top, the
 * share manager is asked for messages, and a getShareMessageSuccess event copies them into the
 * adapter's list. Pressing Agree shows a dialog, sends the agree request and remembers that row's
 * button. deviceAgreeSuccess restyles that button as agreed, while deviceAgreeFailed only hides
 * the dialog and shows the error.
 */
package com.calsalio.linnei.ui.activity.msg;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.comres.adapter.CommonAdapter;
import com.calsalio.comres.adapter.MyViewHolder;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseActivity;
import com.calsalio.linnei.share.MessageModel;
import com.calsalio.linnei.share.ShareEvent;
import com.calsalio.linnei.util.PullRefreshLvUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PushMsgAty extends BaseActivity {
    private CommonAdapter<MessageModel.ListEntity> mAdapter;
    @InjectView(R.id.topbar_msg_main)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.lv_msg_info)
    PullToRefreshListView mPullToRefreshListView;
    private List<MessageModel.ListEntity> mList = new LinkedList<>();
    /**
     * Button of the row whose Agree was pressed last. It is set in the click handler, read on
     * deviceAgreeSuccess, and stays null until a button is pressed.
     */
    private Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_main);
        mShareManager.getShareMessage();
        initView();
    }

    private void initView() {
        initTopBar();
        initListView();
    }

    private void initListView() {
        mAdapter = new CommonAdapter<MessageModel.ListEntity>(this, mList, R.layout.activity_msg_item) {
            @Override
            public void convert(MyViewHolder helper, final MessageModel.ListEntity item) {
                // createTime must hold epoch milliseconds as digits; anything else throws
                // NumberFormatException here.
                long time = Long.parseLong(item.getCreateTime());
                @SuppressLint("SimpleDateFormat")
                String date = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date(time));
                try {
                    date = TimeUtils.getUserZoneDateTimeString(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_msg_date, date);
                // A null icon clears the image, so a recycled row does not keep the previous
                // user's picture.
                if (item.getIcon() != null) {
                    helper.setImageURI(R.id.iv_user_icon, Uri.parse(item.getIcon()));
                } else {
                    helper.setImageURI(R.id.iv_user_icon, null);
                }
                // Only messages of type "2" get the button; getMessageType() must not return null.
                if (!item.getMessageType().equals("2")) {
                    helper.getView(R.id.bt_agree).setVisibility(View.GONE);
                } else {
                    //条目会被复用：邀请消息显示按钮，待同意的恢复原样
                    helper.getView(R.id.bt_agree).setVisibility(View.VISIBLE);
                    // Status "1" shows an active Agree button, and status "2" shows a transparent,
                    // unclickable "agreed" label. Any other status keeps whatever styling the
                    // recycled view last had. Setting a click listener also makes a view clickable
                    // again after a "2" row disabled it.
                    if (item.getStatus().equals("1")) {
                        Button button = helper.getView(R.id.bt_agree);
                        button.setBackgroundResource(R.drawable.btn_blue_selector);
                        button.setTextColor(getResources().getColor(R.color.common_white));
                        button.setText(R.string.agree);
                        helper.getView(R.id.bt_agree).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog();
                                mShareManager.DeviceAgree(item.getBusinessParam(), item.getMessageId());
                                // Taken from this row's holder at click time, so it is the view
                                // showing this item when pressed.
                                mButton = helper.getView(R.id.bt_agree);
                            }
                        });
                    } else if (item.getStatus().equals("2")) {
                        Button button = helper.getView(R.id.bt_agree);
                        button.setBackgroundColor(getResources().getColor(R.color.transparent));
                        button.setTextColor(getResources().getColor(R.color.text_color_item_subtitle));
                        button.setText("已同意");
                        button.setClickable(false);
                    }
                }
                // Every message type gets the same fixed phrase between title and description.
                helper.setText(R.id.tv_msg_content, item.getTitle() + "用户已绑定此设备," + item.getDescription());

            }
        };
        PullRefreshLvUtil.initStartLayout(mPullToRefreshListView);
        mPullToRefreshListView.setAdapter(mAdapter);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // The last-updated label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                pullToRefreshBase.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                mPullToRefreshListView.setScrollingWhileRefreshingEnabled(true);
                // The task only waits; the reload itself happens in onPostExecute.
                new GetDataTask().execute();
            }
        });

    }

    private void initTopBar() {
        mCommonTopBar.setTitle("我的消息");
        mCommonTopBar.setUpNavigateMode();
    }

    /**
     * Only these three messages are handled; others fall through silently.
     */
    public void onEventMainThread(ShareEvent shareEvent) {
        switch (shareEvent.getMsg()) {
            case "getShareMessageSuccess":
                notifyDataChange(shareEvent);
                break;
            case "deviceAgreeSuccess":
                hideDialog();
                PromptUtil.showToast(mContext, "成功接收邀请");
                mButton.setBackgroundColor(getResources().getColor(R.color.transparent));
                mButton.setTextColor(getResources().getColor(R.color.text_color_item_subtitle));
                mButton.setText("已同意");
                mButton.setClickable(false);
                break;
            case "deviceAgreeFailed":
                hideDialog();
                PromptUtil.showToast(mContext, shareEvent.getInfo());
                break;
            default:
        }

    }

    /**
     * Refills in place so the adapter, which holds this same list, sees the new items.
     */
    private void notifyDataChange(ShareEvent event) {
        mList.clear();
        mList.addAll(event.getMessageList());
        mAdapter.notifyDataSetChanged();
    }

    class GetDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Two-second pause on a background thread, which keeps the refresh indicator up
                // for at least that long.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            PullToRefreshBase.Mode mode = mPullToRefreshListView.getCurrentMode();
            // Only a pull from the top reloads. The list empties at once and fills again when
            // getShareMessageSuccess arrives; other modes just end the refresh.
            if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mShareManager.getShareMessage();
            }
            // Ends the refresh animation in every mode.
            mPullToRefreshListView.onRefreshComplete();
        }
    }
}
