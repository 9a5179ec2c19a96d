package com.calsalio.linnei.util;

import android.text.TextUtils;

import com.calsalio.dlplug.sdk.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表拼成逗号分隔的文本
 */
public class TextHelper {

    public static String getDeviceNames(List<DeviceModel> list) {
        List<String> names = new ArrayList<>();
        for (DeviceModel model : list) {
            names.add(model.getDeviceName());
        }
        return TextUtils.join(",", names);
    }

    public static String getDeviceIds(List<DeviceModel> list) {
        List<String> ids = new ArrayList<>();
        for (DeviceModel model : list) {
            ids.add(model.getDeviceId());
        }
        return TextUtils.join(",", ids);
    }
}
