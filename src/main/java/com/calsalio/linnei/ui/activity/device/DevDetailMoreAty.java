/*
 * Shows a device's details screen with its name, MAC, bind time and gas type, plus rows to rename,
 * share, switch control type and unbind, working on the device model and manager inherited from
 * AbsDevAty. onCreate inflates the layout, fills the views, starts a firmware version check and
 * opens the ChangeController preferences, in that order. Gas-type changes go through a
 * single-choice dialog and SpecDeviceApi, and the shown choice changes only after the server
 * accepts it. Unbinding takes one of two paths chosen by the model's share value, and
 * device-manager results come back as DeviceEvent messages in onEventMainThread, which also
 * redraws the name when the model is replaced.
 */
package com.calsalio.linnei.ui.activity.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.comres.view.dialog.PromptUtil;
import com.calsalio.comres.widget.CommonTopBar;
import com.calsalio.linnei.R;
import com.calsalio.linnei.device.SpecDeviceApi;
import com.calsalio.linnei.event.DeviceEvent;
import com.calsalio.linnei.ui.activity.bind.DeviceTypeSelectAty;
import com.calsalio.linnei.ui.activity.user.NickNameActivity;
import com.calsalio.linnei.ui.widget.ItemLinearLayout;
import com.calsalio.linnei.upgrade.FirmUpgradeApi;
import com.calsalio.linnei.upgrade.FirmUpgradeAty;
import com.calsalio.linnei.upgrade.FirmUpgradeModel;

import java.text.ParseException;

public class DevDetailMoreAty extends AbsDevAty {


    @InjectView(R.id.topbar_device_detail_more)
    CommonTopBar mCommonTopBar;
    @InjectView(R.id.ll_more_detail_remark)
    ItemLinearLayout mRemarkLayout;
    @InjectView(R.id.ll_fire_type)
    ItemLinearLayout mFireTypeLayout;
    @InjectView(R.id.tv_device_name)
    TextView mDeviceNameTv;
    @InjectView(R.id.tv_device_mac)
    TextView mDeviceMacTv;
    @InjectView(R.id.tv_device_bind_time)
    TextView mDeviceBindTimeTv;
    @InjectView(R.id.ll_device_share)
    ItemLinearLayout mItemLinearLayout;
    @InjectView(R.id.ll_change_control)
    ItemLinearLayout mChangeControlll;
    /**
     * Opened in onCreate; the change-control case in onClick writes to it, so it has to be set
     * before any click arrives.
     */
    SharedPreferences preferences;
    /**
     * Gas type id sent to the server, "1" or "2"; kept in step with position and the row text, and
     * replaced only after a successful update.
     */
    private String gasTypeId = "1";
    /**
     * Dialog labels whose index is the dialog position, so index 0 pairs with id "1" and index 1
     * with id "2".
     */
    private String[] gasTypes = {"LPG", "NG"};
    /**
     * Index into gasTypes of the current choice, used as the dialog's preselected item.
     */
    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_more);
        initView();
        checkVersion();
        preferences = AppContext.getInstance().getApplication().getSharedPreferences("ChangeController", Context.MODE_PRIVATE);

    }

    private void initView() {
        assert mDeviceModel != null;
        initTopBar();
        initItem();
        mDeviceNameTv.setText(mDeviceModel.getDeviceName());

        //设备mac
        String deviceMac = "mac:" + mDeviceModel.getMacAddress();
        mDeviceMacTv.setText(deviceMac);
        // Builds "于<time>绑定"; if the bind time cannot be parsed the time part is dropped and the
        // text becomes "于绑定", so the line still appears.
        StringBuilder builder = new StringBuilder();
        builder.append("于");
        try {
            String time = TimeUtils.getUserZoneDateTimeString(mDeviceModel.getBindTime());

            builder.append(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        builder.append("绑定");
        mDeviceBindTimeTv.setText(builder);


        mRemarkLayout.setRightText(mDeviceModel.getDeviceName());
    }

    private void initItem() {
        // Share "1" hides the share and change-control rows; any other value shows them.
        if (mDeviceModel.getShare().equals("1")) {
            mItemLinearLayout.setVisibility(View.GONE);
            mChangeControlll.setVisibility(View.GONE);
        } else {
            mItemLinearLayout.setVisibility(View.VISIBLE);
            mChangeControlll.setVisibility(View.VISIBLE);
        }

        mRemarkLayout.setRightTextVisible();
        mFireTypeLayout.setRightTextVisible();
        mFireTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog();
            }
        });

        // A null gas type from the device config keeps the default "1", which shows LPG. A value
        // other than "1" or "2" leaves the row text unset and position at 0.
        if (mDeviceManager.getDeviceConfigModel().getGasType() != null) {
            gasTypeId = mDeviceManager.getDeviceConfigModel().getGasType();
        }
        LogUtils.e("gasTypeId",gasTypeId+"");
        if (gasTypeId.equals("1")) {
            mFireTypeLayout.setRightText("LPG");
            position = 0;
        } else if (gasTypeId.equals("2")) {
            mFireTypeLayout.setRightText("NG");
            position = 1;
        }

    }


    private void showChoiceDialog() {
        //对话框中的选择，更新成功后才保存
        final int[] checkedPosition = {position};
        final String[] checkedGasTypeId = {gasTypeId};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(null);
        builder.setTitle("请选择燃气类型");
        // Example: with LPG current (position 0) the user taps NG, so which is 1 and the pending
        // id becomes "2"; every index other than 0 maps to "2".
        builder.setSingleChoiceItems(gasTypes, position, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                checkedPosition[0] = which;
                if (which == 0) {
                    checkedGasTypeId[0] = "1";
                } else {
                    checkedGasTypeId[0] = "2";
                }
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialog();
                // Sends the pending id rather than gasTypeId. On success position, gasTypeId and
                // the row text move to the new choice; on failure the old values stay and the
                // server message is toasted. The loading dialog opened just before is hidden in
                // both callbacks.
                new SpecDeviceApi().updateGasType(new ICallback<String>() {
                    @Override
                    public void onSuccess(String s, int id) {
                        hideDialog();
                        position = checkedPosition[0];
                        gasTypeId = checkedGasTypeId[0];
                        if (gasTypeId.equals("1")) {
                            mFireTypeLayout.setRightText("LPG");
                        } else if (gasTypeId.equals("2")) {
                            mFireTypeLayout.setRightText("NG");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, int id) {
                        hideDialog();
                        PromptUtil.showToast(mContext, msg);
                    }
                }, mDeviceModel.getDeviceId(), checkedGasTypeId[0]);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel drops the pending choice, since the fields were never changed.
                dialog.dismiss();
            }
        });
        builder.show();
    }




    private void toActivity() {
        Intent intent = new Intent(this, DevMainAty.class);
        startActivity(intent);
    }

    private void initTopBar() {
        mCommonTopBar.setTitle(getString(R.string.more_things));
        mCommonTopBar.setUpNavigateMode();
    }

    @Override
    @OnClick({R.id.ll_change_control, R.id.ll_device_share, R.id.ll_more_detail_remark, R.id.bt_unbind})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_more_detail_remark: {
                // The new name is not read back here; the name on screen changes only when a
                // setDeviceInfoSuccess event replaces the model.
                bundle.putInt("flag", 2);
                startActivity(NickNameActivity.class, bundle);
                break;
            }

            case R.id.ll_device_share: {
                startActivity(DevSingleShareAty.class);
                break;
            }
            case R.id.ll_change_control: {
                // Stores this device's id under "deviceId" in the ChangeController preferences
                // before opening DeviceTypeSelectAty; apply writes it asynchronously.
                preferences.edit().putString("deviceId",mDeviceModel.getDeviceId()).apply();
                startActivity(DeviceTypeSelectAty.class);
                break;
            }

            case R.id.bt_unbind: {
                PromptUtil.showPromptDialog(mContext, getString(R.string.unbind), getString(R.string
                        .are_you_sure_unbind), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Share "1" deletes through DeviceBiz and reports in its callback, opening
                        // DevMainAty on success; share "2" asks the device manager to unbind, and
                        // the outcome arrives later as an unbindDeviceSuccess or
                        // unbindDeviceFailed event. Any other share value sends no request.
                        if (mDeviceModel.getShare().equals("1")) {
                            new DeviceBiz().del(new ICallback<String>() {
                                @Override
                                public void onSuccess(String s, int id) {
                                    hideDialog();
                                    PromptUtil.showToast(mContext, "解绑设备成功");
                                    startActivity(DevMainAty.class);
                                }

                                @Override
                                public void onFailure(int code, String msg, int id) {
                                    hideDialog();
                                    PromptUtil.showToast(mContext, msg);
                                }
                            }, mDeviceModel.getDeviceId(), "", -1);
                        } else if (mDeviceModel.getShare().equals("2")) {
                            mDeviceManager.unBindDevice(mDeviceModel);
                        }

                        // The prompt is closed and a loading dialog shown after the request is
                        // issued; hideDialog in the callbacks or the event handler closes it.
                        dialog.dismiss();
                        showDialog();
                    }

                });

            }
                break;
            default:
                break;
        }
    }

    /**
     * 检测固件是否有版本更新
     */
    private void checkVersion() {
        new FirmUpgradeApi().check(new ICallback<FirmUpgradeModel>() {
            @Override
            public void onSuccess(final FirmUpgradeModel firmUpgradeModel, int id) {
                LogUtils.i("检查固件版本成功", firmUpgradeModel.toString());
                // Equal new and old version strings mean there is no update, so nothing is shown;
                // otherwise the release note is offered, and confirming opens FirmUpgradeAty with
                // the whole model serialized under "firmUpgradeModel".
                if (firmUpgradeModel.getNewDeviceVersion().equals(firmUpgradeModel.getOldDeviceVersion())) {
                    return;
                }
                PromptUtil.showPromptDialog(mContext, getString(R.string.app_find_new_version), firmUpgradeModel.getReleaseNote(), getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("firmUpgradeModel", firmUpgradeModel);
                        startActivity(FirmUpgradeAty.class, bundle);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // A failed check is only logged, and the rest of the screen does not depend on it.
                LogUtils.i(msg);
            }
        }, mDeviceModel.getDeviceId());

    }


    /**
     * Dispatches on the event's message string and ignores unknown messages; setDeviceInfoSuccess
     * replaces the held model with the event's model before redrawing.
     */
    public void onEventMainThread(DeviceEvent event) {
        switch (event.getMsg()) {
            case "setDeviceInfoSuccess":
                mDeviceModel = event.getDeviceModel();
                refreshView();
                break;
            case "setDeviceInfoFailed":
                PromptUtil.showToast(mContext, "更改设备信息失败");
                break;
            case "unbindDeviceSuccess":
                hideDialog();
                PromptUtil.showToast(mContext, "解绑设备成功");
                // Unlike the DeviceBiz path, this return to DevMainAty passes
                // FLAG_ACTIVITY_CLEAR_TOP.
                startActivity(DevMainAty.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case "unbindDeviceFailed":
                hideDialog();
                PromptUtil.showToast(mContext, "解绑设备失败");
                break;
            default:
                break;
        }
    }

    /**
     * Only the name fields are redrawn; MAC, bind time and gas type keep what initView set.
     */
    private void refreshView() {
        mDeviceNameTv.setText(mDeviceModel.getDeviceName());
        mRemarkLayout.setRightText(mDeviceModel.getDeviceName());
    }

    public static final int DEVICE_NOT_EXIST = 100022000;
}
