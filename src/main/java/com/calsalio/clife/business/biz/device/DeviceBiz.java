package com.calsalio.clife.business.biz.device;

import com.calsalio.clife.business.deal.BaseDeal;
import com.calsalio.clife.business.deal.StringBaseDeal;
import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.clife.model.device.msg.DeviceUsedModel;
import com.calsalio.clife.model.device.msg.MachineModel;
import com.calsalio.clife.network.api.device.DeviceApi;
import com.calsalio.common.callback.ICallback;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

/**
 * This class holds no state. Every method creates a new deal per call, so no listener is shared
 * between requests. requestId is passed through unchanged so callers can match responses.
 */
public class DeviceBiz {

    /**
     * invite(发出设备授权请求)
     *
     * @param listener
     * @param deviceId    设备id
     * @param receiveUser 需要授权的用户名
     */
    public void invite(ICallback<String> listener, String deviceId, String receiveUser, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.invite(deal.getmListener(), deal.getmErrorListener(), deviceId, receiveUser, requestId);
    }

    /**
     * multiInvite(批量发出设备授权请求)
     *
     * @param listener
     * @param deviceId 设备ID
     * @param account  授权账号
     */
    public void multiInvite(ICallback<String> listener, String deviceId, String account, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.multiInvite(deal.getmListener(), deal.getmErrorListener(), deviceId, account, requestId);
    }

    /**
     * del(取消设备授权)
     *
     * @param listener
     * @param deviceId 设备id
     * @param userId   需取消的用户ID
     */
    public void del(ICallback<String> listener, String deviceId, String userId, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.del(deal.getmListener(), deal.getmErrorListener(), deviceId, userId, requestId);
    }

    /**
     * agree(授权用户同意被授权用户的设备授权)
     *
     * @param listener
     * @param id       被授权设备id
     */
    public void agree(ICallback<String> listener, String id, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.agree(deal.getmListener(), deal.getmErrorListener(), id, requestId);
    }

    /**
     * getDeviceAuthUser(获取设备所有授权用户)
     *
     * @param listener
     * @param id       设备id
     */
    public void getDeviceAuthUser(ICallback<List<DeviceUserModel>> listener, String id, int requestId) {
        BaseDeal<List<DeviceUserModel>> deal = new BaseDeal<List<DeviceUserModel>>(listener);
        DeviceApi.getDeviceAuthUser(deal.getmListener(), deal.getmErrorListener(), id, requestId);
    }

    /**
     * getAuthFriendDevice(获取所有授权给好友的设备)
     *
     * @param listener
     * @param friendId 好友id
     */
    public void getAuthFriendDevice(ICallback<List<DeviceModel>> listener, String friendId, int requestId) {
        BaseDeal<List<DeviceModel>> deal = new BaseDeal<List<DeviceModel>>(listener);
        DeviceApi.getAuthFriendDevice(deal.getmListener(), deal.getmErrorListener(), friendId, requestId);
    }

    /**
     * set(修改用户配置参数)
     *
     * @param listener
     * @param id     设备ID
     * @param params   下发的配置参数
     */
    public void set(ICallback<?> listener, String id, String params, int requestId) {
        // The wildcard types mean the listener's result type is not checked against what the
        // response holds.
        BaseDeal<?> deal = new BaseDeal<>(listener);
        DeviceApi.set(deal.getmListener(), deal.getmErrorListener(), id, params, requestId);
    }

    /**
     * getConfig(获取设备的用户配置参数)
     *
     * @param listener
     * @param id     设备ID
     * @param type   返回数据类型
     */
    public <T> void getConfig(ICallback<T> listener, String id, Type type, int requestId) {
        // Nothing checks that type describes T. The caller must pass a Type matching the
        // listener's type argument, or the mismatch shows up only when the result is used.
        BaseDeal<T> deal = new BaseDeal<T>(listener);
        DeviceApi.getConfig(deal.getmListener(), deal.getmErrorListener(), id, type, requestId);
    }

    /**
     * getRun(获取设备的运行数据)
     *
     * @param listener
     * @param id       设备ID
     * @param type     返回数据类型
     */
    public <T> void getRun(ICallback<T> listener, String id, Type type, int requestId) {
        // The same rule applies as for getConfig: type must describe T.
        BaseDeal<T> deal = new BaseDeal<T>(listener);
        DeviceApi.getRun(deal.getmListener(), deal.getmErrorListener(), id, type, requestId);
    }

    /**
     * updateRun(上传固件文件)
     *
     * @param listener
     * @param id       设备ID
     * @param file     需要上传的文件
     */
    public void updateRun(ICallback<String> listener, String id, File file, int requestId) {
        // There are three upload overloads: a File, or a stream with a file name, with or without
        // a version.
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.updateRun(deal.getmListener(), deal.getmErrorListener(), id, file, requestId);
    }

    /**
     * updateRun(上传固件文件)
     *
     * @param listener   监听
     * @param id         设备ID
     * @param fileStream 文件流
     * @param fileName   文件名
     * @param version    版本
     * @param requestId  请求ID
     */
    public void updateRun(ICallback<String> listener, String id, InputStream fileStream, String fileName, String version, int requestId) {
        // This overload also sends a version with the stream.
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.updateRun(deal.getmListener(), deal.getmErrorListener(), id, fileStream, fileName, version, requestId);
    }

    /**
     * updateRun(上传固件文件)
     *
     * @param listener   监听
     * @param id         设备ID
     * @param fileStream 文件流
     * @param fileName   文件名
     * @param requestId  请求ID
     */
    public void updateRun(ICallback<String> listener, String id, InputStream fileStream, String fileName, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.updateRun(deal.getmListener(), deal.getmErrorListener(), id, fileStream, fileName, requestId);
    }

    /**
     * listByDay(获取指定设备按天统计数据)
     *
     * @param listener
     * @param deviceId  设备id
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void listByDay(ICallback<String> listener, String deviceId, String startTime, String endTime, int requestId) {
        // The daily statistics calls use StringBaseDeal rather than the BaseDeal<String> used
        // elsewhere, so their responses go through that class.
        StringBaseDeal deal = new StringBaseDeal(listener);
        DeviceApi.listByDay(deal.getmListener(), deal.getmErrorListener(), deviceId, startTime, endTime, requestId);
    }

    /**
     * listDetailByDay(获取当天的明细数据)
     *
     * @param listener
     * @param deviceId 设备id
     * @param count    数量
     * @param date     统计天
     */
    public void listDetailByDay(ICallback<String> listener, String deviceId, String count, String date, int requestId) {
        // count and date are Strings and are forwarded without parsing.
        StringBaseDeal deal = new StringBaseDeal(listener);
        DeviceApi.listDetailByDay(deal.getmListener(), deal.getmErrorListener(), deviceId, count, date, requestId);
    }

    /**
     * uploadRAW(设备上报原始数据)
     *
     * @param listener
     * @param deviceId 设备id
     * @param data     原始数据
     */
    public void uploadRAW(ICallback<String> listener, String deviceId, String data, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.uploadRAW(deal.getmListener(), deal.getmErrorListener(), deviceId, data, requestId);
    }

    /**
     * uploadRAW(设备上报原始数据)
     *
     * @param listener
     * @param deviceId        设备id
     * @param protocolVersion 协议版本
     * @param data            原始数据
     */
    public void uploadRAW(ICallback<String> listener, String deviceId, String protocolVersion, String data, int requestId) {
        // This overload also sends a protocol version ahead of the data.
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.uploadRAW(deal.getmListener(), deal.getmErrorListener(), deviceId, protocolVersion, data, requestId);
    }

    /**
     * pushRepairMsg(获取维修保养信息显示)
     *
     * @param listener
     * @param deviceId 设备id
     * @param type     消息类型
     */
    public void pushRepairMsg(ICallback<List<DeviceRepairModel>> listener, String deviceId, String type, int requestId) {
        BaseDeal<List<DeviceRepairModel>> deal = new BaseDeal<List<DeviceRepairModel>>(listener);
        DeviceApi.pushRepairMsg(deal.getmListener(), deal.getmErrorListener(), deviceId, type, requestId);
    }

    /**
     * getInfoSearch(异步获取推送信息记录)
     *
     * @param listener
     * @param id       设备id
     */
    public void getInfoSearch(ICallback<List<List<DeviceUsedModel>>> listener, String id, int requestId) {
        // The result is a list of lists, one inner list per group returned.
        BaseDeal<List<List<DeviceUsedModel>>> deal = new BaseDeal<List<List<DeviceUsedModel>>>(listener);
        // getInfoSearch calls DeviceApi.pushInfoSearch.
        DeviceApi.pushInfoSearch(deal.getmListener(), deal.getmErrorListener(), id, requestId);
    }

    /**
     * machineInfoGet(获取机型信息)
     *
     * @param listener
     * @param requestId
     */
    public void machineInfoGet(ICallback<List<MachineModel>> listener, int requestId) {
        BaseDeal<List<MachineModel>> deal = new BaseDeal<List<MachineModel>>(listener);
        DeviceApi.machineInfoGet(deal.getmListener(), deal.getmErrorListener(), requestId);
    }

    /**
     * machineSave(更新机器信息)
     *
     * @param listener
     * @param deviceId  设备ID
     * @param machineId 机型ID
     * @param gas       气体
     */
    public void machineSave(ICallback<String> listener, String deviceId, String machineId, String gas, int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.machineSave(deal.getmListener(), deal.getmErrorListener(), deviceId, machineId, gas, requestId);
    }

    /**
     * This passes deviceId, contentId and type to DeviceApi.delPushMsg in that order. All three
     * are Strings, so a swap would still compile.
     */
    public void delPushMsg(ICallback<String> listener, String deviceId, String contentId, String type,int requestId) {
        BaseDeal<String> deal = new BaseDeal<String>(listener);
        DeviceApi.delPushMsg(deal.getmListener(), deal.getmErrorListener(), deviceId, contentId,type, requestId);
    }
}
