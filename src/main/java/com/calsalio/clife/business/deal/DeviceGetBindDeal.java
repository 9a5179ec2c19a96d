/*
 * Keeps DeviceModelListFactory in step with the server's list of bound devices and falls back to
 * that cached list when a request fails. On success, the cache is cleared and refilled. On most
 * errors while logged in, the callback gets the cached list as a success, so callers see stored
 * data instead of an error. Two token codes are split out: 100021006 may log the user out, and
 * 100010101 goes to the base refresh flow.
 */
package com.calsalio.clife.business.deal;

import com.calsalio.clife.AppContext;
import com.calsalio.clife.business.biz.BaseBiz;
import com.calsalio.clife.business.factory.DeviceModelListFactory;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DeviceGetBindDeal extends BaseDeal<List<DeviceModel>> {

    public DeviceGetBindDeal(ICallback<List<DeviceModel>> callback) {
        super(callback);
    }

    @Override
    protected void dealBusiness(List<DeviceModel> t, int id) {
        // The cache is cleared before the null check, so a null reply also empties it.
        DeviceModelListFactory.getInstance().deleteAll();
        if (t != null) {
            for (DeviceModel deviceModel:t) {
                DeviceModelListFactory.getInstance().setDeivceModel(deviceModel);
            }
            mCallback.onSuccess(t, id);
        } else {
            // A null list is reported as an empty list, so callers need not handle null.
            mCallback.onSuccess(new ArrayList<DeviceModel>(), id); // 没有数据：没有绑定的设备
        }
    }

    @Override
    protected void dealErrorBusiness(int code, String msg, int id) {
        // Example: a network failure (-100) while logged in with a cached list is reported through
        // onSuccess with that list. The same failure while logged out falls to the last branch and
        // fails. 100010102 also ends in a plain onFailure here, without BaseDeal's logout.
        if (code != 100010102 && code != 100010101 && code != 100021006 && BaseBiz.isLogin()) {
            List<DeviceModel> mDeviceModelList = DeviceModelListFactory.getInstance().getDeviceModelList();
            if (mDeviceModelList != null) {
                mCallback.onSuccess(mDeviceModelList, id);
            } else {
                mCallback.onFailure(code, msg, id);
            }
        } else if (code == 100021006) {
            // Rebuilds the message as BaseDeal does, but posts no OtherLoginEvent.
            try {
                if (msg.contains("#")) {
                    String[] strs = msg.split("#");
                    StringBuilder builder = new StringBuilder();
                    if (strs != null && strs.length >= 3) {
                        String timeLong = TimeUtils.getUserZoneString(strs[1].toString(), "HH:mm", null);//转换为当前时区的时间
                        builder.append(strs[0]);
                        builder.append(timeLong);
                        builder.append(strs[2]);
                        msg = builder.toString();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (mCallback != null) {
                mCallback.onFailure(code, msg, id);
            }
            if (mEnabledDefaultRefreshTokenDeal) {
                AppContext.getInstance().getmLogout().logout(msg);
            }
        } else if (code == 100010101) {
            // Only this code is passed to BaseDeal, which runs the token refresh.
            super.dealErrorBusiness(code, msg, id); // token过期：刷新token
        }else{
            mCallback.onFailure(code, msg, id);
        }
    }
}
