/*
 * Static helpers that each build and submit one user-account request through NetworkBuilder,
 * passing the caller's Volley success and error listeners and int id straight to the builder.
 * Every method first captures a Gson TypeToken for RetModel of the expected payload, so the
 * response can be deserialised into that generic type despite erasure. It then adds a TreeMap or
 * multipart parameter set, picks the endpoint and options, and calls commit last. The class keeps
 * no state, so calls are independent of each other.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.manager.MultipartRequestParams;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.model.user.SearchListModel;
import com.calsalio.clife.model.user.UserModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.MultipartNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.common.utils.ModelUtils;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * 用户相关查询、修改
 */
public class UserApi {

    /**
     * 用户信息查询
     *
     * @param successListener
     * @param errorListener
     * @param id
     */
    public static void get(Response.Listener<?> successListener,
                           Response.ErrorListener errorListener, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<UserModel>>() {

        }.getType();
        // GET with no parameter map; the user is chosen only by what the builder sends with setId
        // and setHttps, and the reply is parsed as RetModel<UserModel> through valueType.
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setType(valueType)
                .setUrl("v1/user/get")
                .setMethod(Request.Method.GET)
                .setId(id)
                .setHttps()
                .commit();
    }

    /**
     * 用户信息修改
     *
     * @param successListener
     * @param errorListener
     * @param userModel
     * @param id
     */
    public static void update(Response.Listener<?> successListener,
                              Response.ErrorListener errorListener, UserModel userModel, int id) {

        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<String>>() {

        }.getType();


        // Model2Map turns the model into sorted string pairs, and the three removals below keep
        // those keys off the v1/user/update call. Example: {avatar, loginTime, nickname, userId}
        // leaves only {nickname}. The avatar is instead sent by uploadAvatar as a multipart part.
        TreeMap<String, String> params = ModelUtils.Model2Map(userModel);
        // 删除用户id.头像、登录时间
        if (params.keySet().contains("userId")) {
            params.remove("userId");
        }
        if (params.keySet().contains("avatar")) {
            params.remove("avatar");
        }

        if (params.keySet().contains("loginTime")) {
            params.remove("loginTime");
        }
        // No setMethod call, so the builder's default method applies. setSign is called here and
        // in setPassword, but not in get, getUserByAccount or search.
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/user/update")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * 密码修改
     *
     * @param successListener
     * @param errorListener
     * @param oldPassword
     * @param password
     * @param id
     */
    public static void setPassword(Response.Listener<?> successListener,
                                   Response.ErrorListener errorListener, String oldPassword, String password, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<String>>() {

        }.getType();
        // A TreeMap keeps keys sorted, so oldPassword precedes password whatever the insertion
        // order.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("oldPassword", oldPassword);
        params.put("password", password);
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/account/password/update")
                .setId(id)
                .setSign()
                .setHttps()
                .commit();
    }

    /**
     * @param successListener 成功的监听
     * @param errorListener   失败的监听
     * @param id              识别各个不同请求的id
     * @param file            上传文件的handle
     *                        上传头像
     */
    public static void uploadAvatar(Response.Listener<?> successListener,
                                    Response.ErrorListener errorListener, File file, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<String>>() {

        }.getType();
        // Multipart body with the file under the avatar field. Unlike the form requests there is
        // no setParams, setSign or setHttps call, so the builder's defaults apply to those.
        final MultipartRequestParams params = new MultipartRequestParams();
        params.put("avatar", file);

        new NetworkBuilder(new MultipartNetwork(params))
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setType(valueType)
                .setUrl("v1/user/uploadAvatar")
                .setId(id)
                .commit();
    }

    /**
     * 上传头像
     *
     * @param successListener
     * @param errorListener
     * @param fis
     * @param fileName        文件名
     * @param id
     */
    public static void uploadAvatar(Response.Listener<?> successListener, Response.ErrorListener errorListener, FileInputStream fis, String fileName, int id) {

        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<String>>() {

        }.getType();
        final MultipartRequestParams params = new MultipartRequestParams();
        // Same upload as the File overload, but the part is built from an already open stream plus
        // an explicit file name. This method does not close fis.
        params.put("avatar", fis, fileName);

        new NetworkBuilder(new MultipartNetwork(params))
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setType(valueType)
                .setUrl("v1/user/uploadAvatar")
                .setId(id)
                .commit();
    }

    /**
     * 根据账号(手机号、邮箱、用户名)获取用户详细信息
     *
     * @param successListener
     * @param errorListener
     * @param account         用户账号
     * @param id
     */
    public static void getUserByAccount(Response.Listener<?> successListener,
                                        Response.ErrorListener errorListener, String account, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<UserModel>>() {

        }.getType();
        // Same result type as get, but the user is identified by the account string in params
        // rather than by a field of a model.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("account", account);
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/user/getUserByAccount")
                .setId(id)
                .setMethod(Request.Method.GET)
                .setHttps()
                .commit();
    }


    /**
     * 查找用户
     *
     * @param successListener
     * @param errorListener   错误监听
     * @param key             用户输入的搜索内容
     * @param id
     */
    public static void search(Response.Listener<?> successListener,
                              Response.ErrorListener errorListener, String key, int id) {
        // 构造正确返回的数据类型
        Type valueType = new TypeToken<RetModel<SearchListModel>>() {

        }.getType();
        // The search text goes out under the key keyword. With no setMethod call the builder
        // default applies, and the reply is parsed into SearchListModel.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("keyword", key);
        new NetworkBuilder(new BaseNetwork())
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setParams(params)
                .setType(valueType)
                .setUrl("v1/user/search")
                .setId(id)
                .setHttps()
                .commit();
    }
}
