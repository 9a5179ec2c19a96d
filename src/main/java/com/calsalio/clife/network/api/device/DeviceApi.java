/*
 * Wraps the device server endpoints: sharing and authorizing devices among users, reading and
 * writing device configuration, uploading and querying device data, and push message, usage and
 * machine model records. Each method builds its parameters (machineInfoGet sends none), chains
 * setters on a NetworkBuilder and ends with commit(); the caller's listener, errorListener and id
 * pass through unchanged. Most calls use BaseNetwork with a TypeToken naming the expected RetModel
 * payload. The upload overloads instead hand multipart params to a MultipartNetwork, and the two
 * day-list queries use StringNetwork with no type. Only the four authorization changes and the
 * config write chain setSign() in addition to setHttps().
 */
package com.calsalio.clife.network.api.device;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.device.msg.DeviceRepairModel;
import com.calsalio.clife.model.device.msg.DeviceUsedModel;
import com.calsalio.clife.model.device.msg.MachineModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.MultipartNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.clife.network.StringNetwork;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.DeviceUserModel;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * <p>
 * 描述：设备相关接口
 * <p>
 */
public class DeviceApi {

    /**
     * 分享设备 定向邀请注册用户
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param account       被邀请用户的账号
     * @param id
     */
    public static void invite(Response.Listener<?> listener, Response.ErrorListener errorListener,
                              String deviceId, String account, int id) {
        // The reply is parsed as a RetModel with a plain String payload, so no model class is
        // involved in the result.
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // The invited user is named by account, not by user id; TreeMap ordering sends account
        // before deviceId whatever the put order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("account", account);

        // invite chains both setHttps() and setSign(), like multiInvite, del and agree; it calls
        // no setMethod, so the builder default applies.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/auth/invite")
                .setId(id)
                .setHttps()
                .setSign()
                .commit();
    }

    /**
     * 批量给好友授权设备
     *
     * @param listener
     * @param errorListener
     * @param deviceIds     设备标识集合，多个之间用半角[,]分割
     * @param account       授权者注册账号
     * @param id
     */
    public static void multiInvite(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                   String deviceIds, String account, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // deviceIds is one string with ids joined by half-width commas, e.g. "101,102,103" for
        // three devices. It is sent as is, so the caller must do the joining; nothing here splits
        // or trims it.
        TreeMap<String, String> parasms = new TreeMap<>();
        parasms.put("deviceIds", deviceIds);
        parasms.put("account", account);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(parasms)
                .setType(type)
                .setUrl("v1/device/auth/multiInvite")
                .setId(id)
                .setHttps()
                .setSign()
                .commit();
    }

    /**
     * 删除设备授权
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param userId        用户标识
     * @param id
     */
    public static void del(Response.Listener<?> listener, Response.ErrorListener errorListener,
                           String deviceId, String userId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // userId names the user whose authorization on deviceId is removed; both values go into
        // the map without a null check.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("userId", userId);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/auth/del")
                .setId(id)
                .setHttps()
                .setSign()
                .commit();
    }

    /**
     * 确认分享
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param id
     */
    public static void agree(Response.Listener<?> listener, Response.ErrorListener errorListener,
                             String deviceId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Only the device id is sent; the doc comment describes this as confirming a share, and
        // the request is signed like the other authorization changes.
        params.put("deviceId", deviceId);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/auth/agree")
                .setId(id)
                .setHttps()
                .setSign()
                .commit();
    }

    /**
     * 获取设备授权用户列表
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param id
     */
    public static void getDeviceAuthUser(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                         String deviceId, int id) {
        // The payload is a list of DeviceUserModel, one entry for each user the server reports for
        // this device.
        Type type = new TypeToken<RetModel<List<DeviceUserModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        // Reads such as this one chain setHttps() without setSign() and leave the method to the
        // builder default.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/auth/getDeviceAuthUser")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 获取授权给好友的设备
     *
     * @param listener
     * @param errorListener
     * @param friendId      授权好友标识
     * @param id
     */
    public static void getAuthFriendDevice(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                           String friendId, int id) {
        // friendId selects the friend; the payload is a list of DeviceModel for the devices that
        // server reports as shared with them.
        Type type = new TypeToken<RetModel<List<DeviceModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("friendId", friendId);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/auth/getAuthFriendDevice")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 修改设备配置信息
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param json          json数据，和具体设备有关
     * @param id
     */
    public static void set(Response.Listener<?> listener, Response.ErrorListener errorListener,
                           String deviceId, String json, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("source", "4"); // 4表示来源app
        params.put("deviceId", deviceId);
        // json is forwarded verbatim; its shape depends on the device, and nothing here validates
        // it.
        params.put("json", json);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/config/set")
                .setId(id)
                .setHttps()
                .setSign()
                .commit();
    }

    /**
     * 获取设备配置信息
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param type
     * @param id
     */
    public static <T> void getConfig(Response.Listener<T> listener, Response.ErrorListener errorListener,
                                     String deviceId, Type type, int id) {
        // getConfig takes the response Type from the caller instead of building a TypeToken, so
        // one method can serve the device-specific config formats that set writes; the listener's
        // T must match what that Type parses to.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);

        // Sent as GET over HTTPS, without the setSign() that the config write uses.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/config/get")
                .setMethod(Request.Method.GET)
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 跑步机从服务器获取最后一次修改数据
     */
    public static <T> void getRun(Response.Listener<T> listener, Response.ErrorListener errorListener,
                                  String deviceId, Type type, int id) {
        // Same shape as getConfig but against the data endpoint: the caller supplies the Type used
        // to parse the device's last stored data.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/data/get")
                .setMethod(Request.Method.GET)
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 上传跑步机数据至服务器
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param file          数据文件
     * @param id
     */
    public static void updateRun(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, File file, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // The device id goes in as a text field and the file under the key data.
        MultipartRequestParams params = new MultipartRequestParams();
        params.put("deviceId", deviceId);
        params.put("data", file);

        // The params are given to the MultipartNetwork constructor, so setParams is not called;
        // none of the three upload overloads chains setHttps() or setMethod().
        new NetworkBuilder<>(new MultipartNetwork<>(params))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(type)
                .setUrl("v1/device/data/upload")
                .setId(id)
                .commit();
    }

    /**
     * 上传跑步机数据至服务器
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param input         输入流
     * @param fileName      文件名
     * @param id
     */
    public static void updateRun(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, InputStream input, String fileName, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        MultipartRequestParams params = new MultipartRequestParams();
        params.put("deviceId", deviceId);
        // This overload takes the data part from input and labels it with fileName; the stream is
        // only handed to the params and is not closed here.
        params.put("data", input, fileName);

        new NetworkBuilder<>(new MultipartNetwork<>(params))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(type)
                .setUrl("v1/device/data/upload")
                .setId(id)
                .commit();
    }

    /**
     * 上传跑步机数据至服务器
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param input         输入流
     * @param fileName      文件名
     * @param version       协议版本号
     * @param id
     */
    public static void updateRun(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, InputStream input, String fileName, String version, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        MultipartRequestParams params = new MultipartRequestParams();
        params.put("deviceId", deviceId);
        params.put("data", input, fileName);
        // The only difference from the previous overload is the extra protocolVersion field.
        params.put("protocolVersion", version);

        new NetworkBuilder<>(new MultipartNetwork<>(params))
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(type)
                .setUrl("v1/device/data/upload")
                .setId(id)
                .commit();
    }

    /**
     * 按天查询历史数据
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @param id
     */
    public static void listByDay(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, String startTime, String endTime, int id) {
        // startTime and endTime are sent in whatever string format the caller gives; nothing here
        // parses them or checks their order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        // Uses StringNetwork with no setType call, so unlike the BaseNetwork calls no Gson Type is
        // supplied; the request is a GET without setHttps().
        new NetworkBuilder<>(new StringNetwork())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setUrl("v1/device/data/day/list")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }

    /**
     * 查询历史详情数据
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param count          按页对数据进行分段
     * @param date           日期
     * @param id
     */
    public static void listDetailByDay(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                       String deviceId, String count, String date, int id) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        // count arrives as a string rather than an int, so the caller formats the paging value
        // itself before it is sent.
        params.put("count", count);
        params.put("date", date);

        // Same network choice and GET method as listByDay, only the endpoint and the keys differ.
        new NetworkBuilder<>(new StringNetwork())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setUrl("v1/device/data/day/detail/list")
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }

    /**
     * 上传原始数据至服务端
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param data          原始数据，具体设备协议有关
     * @param id
     */
    public static void uploadRAW(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, String data, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        // data is the raw device payload as a string, in a format that depends on the device
        // protocol, and is sent unchanged over HTTPS.
        params.put("data", data);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/data/raw/upload")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 上传原始数据至服务端
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param protocolVersion protocolVersion
     * @param data          原始数据，具体设备协议有关
     * @param id
     */
    public static void uploadRAW(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, String protocolVersion, String data, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("data", data);
        // Same endpoint as the previous overload plus protocolVersion; TreeMap ordering gives
        // data, deviceId, protocolVersion.
        params.put("protocolVersion", protocolVersion);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/data/raw/upload")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * Lists push messages of one msgType for a device; the reply is parsed as a RetModel holding a
     * list of DeviceRepairModel.
     */
    public static void pushRepairMsg(Response.Listener<?> listener, Response.ErrorListener errorListener,  String deviceId, String msgType, int id) {
        Type type = new TypeToken<RetModel<List<DeviceRepairModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("msgType", msgType);
        new NetworkBuilder<>(new BaseNetwork<DeviceRepairModel>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/clife/pushMsg/list")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * Deletes one push message; deviceId, msgId and msgType are always all sent, with no null
     * checks, and the payload is a plain String.
     */
    public static void delPushMsg(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceId, String msgId, String msgType, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("msgId", msgId);
        params.put("msgType", msgType);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/clife/pushMsg/del")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * Queries usage info for one device; the payload is a list of lists of DeviceUsedModel, so
     * each outer element is itself a group of records.
     */
    public static void pushInfoSearch(Response.Listener<?> listener, Response.ErrorListener errorListener,String deviceId, int id) {
        Type type = new TypeToken<RetModel<List<List<DeviceUsedModel>>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        new NetworkBuilder<>(new BaseNetwork<List<DeviceUsedModel>>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/clife/query/infoSearch")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * Needs no device or other input: no params map is built and setParams is never called, and
     * the payload is a list of MachineModel.
     */
    public static void machineInfoGet(Response.Listener<?> listener, Response.ErrorListener errorListener,int id){
        Type type = new TypeToken<RetModel<List<MachineModel>>>() {
        }.getType();
        new NetworkBuilder<>(new BaseNetwork<MachineModel>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setType(type)
                .setUrl("v1/app/clife/machineModel/get")
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * Stores machineModelId and gasType against deviceId; unlike the authorization changes, it
     * uses setHttps() without setSign().
     */
    public static void machineSave(Response.Listener<?> listener, Response.ErrorListener errorListener,String deviceId,String machineModelId,String gasType,
                                               int id){
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        params.put("machineModelId", machineModelId);
        params.put("gasType", gasType);
        new NetworkBuilder<>(new BaseNetwork<String>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/app/clife/machineModel/save")
                .setId(id)
                .setHttps()
                .commit();
    }
}
