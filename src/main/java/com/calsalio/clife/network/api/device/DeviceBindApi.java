/*
 * Wraps the device binding endpoints: reading bind config and state, binding, unbinding, renaming
 * or moving a device, listing bound devices for a family, house or room, listing device types and
 * subtypes, and recording firmware versions. Each method fills a TreeMap of string parameters,
 * names the RetModel payload with a TypeToken and commits a BaseNetwork request through
 * NetworkBuilder, passing the caller's listeners and id unchanged. The calls that change a binding
 * or a device record chain setSign() as well as setHttps(), as does the related subtype list; the
 * plain type and subtype lists use neither.
 */
package com.calsalio.clife.network.api.device;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.device.BindConfigModel;
import com.calsalio.clife.model.device.DeviceInfo;
import com.calsalio.clife.model.device.DeviceType;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.dlplug.sdk.model.DeviceModel;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * <p>
 * 描述：设备绑定相关接口
 * <p>
 */
public class DeviceBindApi {

    /**
     * 获取绑定配置
     *
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void getBindConfig(Response.Listener<?> listener, Response.ErrorListener errorListener, int id) {
        Type type = new TypeToken<RetModel<BindConfigModel>>() {
        }.getType();
        // The map stays empty but is still passed, so the builder receives an empty map rather
        // than null.
        TreeMap<String, String> params = new TreeMap<>();
        // Sent as GET over HTTPS, without signing.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/getBindConfig")
                .setMethod(Request.Method.GET)
                .setHttps()
                .setId(id)
                .commit();
    }

    /**
     * Asks for the bind state of one device; the payload is a raw String, so the listener has to
     * interpret it.
     */
    public static void getBindState(Response.Listener<?> listener, Response.ErrorListener errorListener, String deviceId, int id) {

        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/getBindState")
                .setHttps()
                .setId(id)
                .commit();
    }

    /**
     * 绑定设备
     *
     * @param listener
     * @param errorListener
     * @param timeZone          时区标识，如东八区：East_Eight
     * @param mac               设备mac地址
     * @param deviceBrandId     设备品牌标识
     * @param deviceType        设备类型标识
     * @param deviceSubtypeId   设备子类型标识
     * @param bindType          绑定类型
     * @param deviceId          设备标识
     * @param id
     */
    public static void bind(Response.Listener<?> listener, Response.ErrorListener errorListener,
                               String timeZone, String mac, String deviceBrandId, String deviceType, String deviceSubtypeId,
                               String bindType,String deviceId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // timeZone is a zone label such as East_Eight, not a numeric offset; all seven values are
        // put without null checks, and TreeMap sorts the keys so put order does not matter.
        params.put("timeZone", timeZone);
        params.put("mac", mac);
        params.put("deviceBrandId", deviceBrandId);
        // The deviceType argument is sent under the key deviceTypeId, so the Java name and the
        // request key differ.
        params.put("deviceTypeId", deviceType);
        params.put("deviceSubtypeId", deviceSubtypeId);
        params.put("bindType", bindType);
        params.put("deviceId", deviceId);

        // No setMethod is chained, so bind, like unbind and update, uses the builder default.
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/bind")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * 解除绑定设备
     *
     * @param listener
     * @param errorListener
     * @param deviceId    设备标识
     * @param id
     */
    public static void unbind(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                 String deviceId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Unbinding needs only the device id and is signed like bind.
        params.put("deviceId", deviceId);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/unbind")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * 从家庭、房子或者房间获取以绑定成功的设备列表
     *
     * @param listener
     * @param errorListener
     * @param familyId        家庭唯一标识，与后面两者（houseId/roomId）三者必填其一
     * @param houseId         房子唯一标识
     * @param roomId          房间唯一标识
     * @param id
     */
    public static void getBind(Response.Listener<?> listener, Response.ErrorListener errorListener,
                               String familyId, String houseId, String roomId, int id) {
        Type type = new TypeToken<RetModel<List<DeviceModel>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Only the first non-null of familyId, houseId and roomId is sent; e.g. familyId null,
        // houseId "h1", roomId "r1" sends houseId=h1 and drops roomId. If all three are null, only
        // appType goes out.
        if (familyId != null) {
            params.put("familyId", familyId);
        } else if (houseId != null) {
            params.put("houseId", houseId);
        } else if (roomId != null) {
            params.put("roomId", roomId);
        }
        // appType is fixed to "1" whichever scope was chosen; listDeivce sends the same value.
        params.put("appType", "1");

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/getBind")
                .setHttps()
                .setMethod(Request.Method.GET)
                .setId(id)
                .commit();
    }

    /**
     * 更新绑定设备
     *
     * @param listener
     * @param errorListener
     * @param deviceId    设备标识
     * @param deviceName  设备名称
     * @param roomId      房间id
     * @param id
     */
    public static void update(Response.Listener<?> listener, Response.ErrorListener errorListener,
                              String deviceId, String deviceName, String roomId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("deviceId", deviceId);
        // deviceName and roomId are optional: a null leaves its key out, so only the supplied
        // fields are sent, while deviceId always is. e.g. deviceId "d1", deviceName null, roomId
        // "r2" sends deviceId and roomId only.
        if (deviceName != null)
            params.put("deviceName", deviceName);
        if (roomId != null)
            params.put("roomId", roomId);

        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/update")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * 获取设备类型列表
     *
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void listType(Response.Listener<?> listener, Response.ErrorListener errorListener, int id) {
        Type type = new TypeToken<RetModel<List<DeviceType>>>() {
        }.getType();
        // An empty map is passed, and neither setHttps(), setSign() nor setMethod() is chained, so
        // all of those choices fall to the builder defaults.
        TreeMap<String, String> params = new TreeMap<>();
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/type/list")
                .setId(id)
                .commit();
    }

    /**
     * 获取设备子类型列表
     *
     * @param listener
     * @param errorListener
     * @param deviceTypeId    设备类型标识
     * @param id
     */
    public static void listSubType(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                   String deviceTypeId, int id) {
        Type type = new TypeToken<RetModel<List<DeviceType>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // deviceTypeId picks the parent type; the subtypes come back parsed into the same
        // DeviceType model used for types.
        params.put("deviceTypeId", deviceTypeId);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/subtype/list")
                .setId(id)
                .commit();
    }

    /**
     * 设置设备蓝牙固件版本
     *
     * @param listener
     * @param errorListener
     * @param deviceId      设备标识
     * @param extVersion    外围版本号
     * @param mainVersion   MCU主板版本号
     * @param deviceBrandId deviceBrandId
     * @param id
     */
    public static void setBluVersion(Response.Listener<?> listener, Response.ErrorListener errorListener,
                                     String deviceId, String extVersion, String mainVersion, String deviceBrandId, int id) {
        Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // Records the external and main board versions with the brand id; all four keys are always
        // put, null or not.
        params.put("deviceId", deviceId);
        params.put("extVersion", extVersion);
        params.put("mainVersion", mainVersion);
        params.put("deviceBrandId", deviceBrandId);
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/setBleVersion")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * 获取关联的设备子类型列表
     *
     * @param listener
     * @param errorListener
     * @param id
     */
    public static void  listDeivce(Response.Listener<?> listener, Response.ErrorListener errorListener, int id) {
        Type type = new TypeToken<RetModel<List<DeviceInfo>>>() {
        }.getType();
        TreeMap<String, String> params = new TreeMap<>();
        // The only parameter is appType fixed to "1"; though it only reads a list, this request is
        // signed and sent over HTTPS.
        params.put("appType", "1");
        new NetworkBuilder<>(new BaseNetwork<>())
                .setListener(listener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(type)
                .setUrl("v1/device/related/subtype/list")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

}
