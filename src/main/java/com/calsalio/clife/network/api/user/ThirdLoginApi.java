/*
 * Handles sign-in through outside accounts in two groups. The calls to this app's own server
 * (query, bind, relate, unbind) use BaseNetwork with a typed RetModel response, setSign() and
 * setHttps(); all of them except unbind also call setNoAccessToken(). queryThirdIsFirstLogin
 * parses a ThirdFirstLoginModel, and thirdLogin parses an AuthModel. The weixin, getWeixinInfo and
 * getSinaWeiboUserInfo calls instead use StringNetwork with a caller-supplied url, GET and no type
 * token.
 */
package com.calsalio.clife.network.api.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.model.user.ThirdFirstLoginModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.clife.network.NetworkBuilder;
import com.calsalio.clife.network.StringNetwork;
import com.calsalio.common.utils.SecurityUtils;
import com.calsalio.dlplug.sdk.model.RetModel;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * Description:ThirdLoginApi <br>
 */
public class ThirdLoginApi {

    /**
     * 第三方登录判断是否第一次登录
     *
     * @param listener
     * @param errorListener
     * @param thirdId       第三方唯一ID
     * @param id
     */
    public static void queryThirdIsFirstLogin(Response.Listener<?> listener, Response.ErrorListener errorListener, String thirdId, String thirdType, int id) {
        // The reply is parsed as ThirdFirstLoginModel, and the third-party kind is sent under the
        // key "type", not "thirdType".
        final Type type = new TypeToken<RetModel<ThirdFirstLoginModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("thirdId", thirdId);
        params.put("type", thirdType);
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/third/query")
                .setId(id).setSign().setNoAccessToken().setHttps().commit();
    }

    /**
     * @param listener
     * @param errorListener
     * @param thirdId       第三方唯一ID
     * @param thirdType     第三方类型
     * @param sync          是否需要同步
     * @param userName      第三方昵称
     * @param avatar        第三方头像
     * @param sex           第三方性别
     * @param id
     */
    public static void thirdLogin(Response.Listener<?> listener, Response.ErrorListener errorListener, String thirdId, String thirdType, String sync,
                                  String userName, String avatar, String sex, String birthday, String weight, String height, String city,  int id) {
        // The reply carries an AuthModel, the same payload type that LoginApi.login parses.
        final Type type = new TypeToken<RetModel<AuthModel>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("thirdId", thirdId);
        params.put("type", thirdType);
        // sync and every profile field are sent as strings exactly as given; a null argument is
        // still put, since TreeMap accepts null values.
        params.put("sync", sync);
        params.put("userName", userName);
        params.put("avatar", avatar);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("weight", weight);
        params.put("height", height);
        params.put("city", city);

        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/third/bind")
                .setId(id).setSign().setHttps().setNoAccessToken().commit();
    }

    /**
     * 三方登录判断成功后，把三方的唯 一标识和已有的C+账号进行关联
     *
     * @param listener
     * @param errorListener
     * @param thirdId
     * @param mType         三方APP类型
     * @param account       C+账号
     * @param password      C+账号密码
     */
    public static void relateCLifeAccount(Response.Listener<?> listener,
                                          Response.ErrorListener errorListener, String thirdId, String mType, String account,
                                          String password) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();

        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("thirdId", thirdId);
        params.put("type", mType);
        params.put("account", account);
        // The password is passed through SecurityUtils.encrypt4login together with
        // AppContext.getAppSecret() before it enters the map; LoginApi.login, by contrast, puts
        // its password unchanged.
        params.put("password", SecurityUtils.encrypt4login(password, AppContext.getAppSecret()));

        // This method has no id parameter, so -1 is passed to setId; the chain keeps
        // setNoAccessToken(), like query and bind.
        new NetworkBuilder(new BaseNetwork())
                .setListener(listener).setErrorListener(errorListener)
                .setParams(params).setUrl("v1/user/third/relate")
                .setType(type).setId(-1).setSign().setHttps().setNoAccessToken().commit();
    }

    /**
     * 解绑三方
     *
     * @param listener
     * @param errorListener
     * @param thirdType     第三方类型
     * @param id
     */
    public static void thirdunBind(Response.Listener<?> listener, Response.ErrorListener errorListener, String thirdType, int id) {
        final Type type = new TypeToken<RetModel<String>>() {
        }.getType();
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("type", thirdType);
        // Unbinding takes only the third-party type and, unlike the other three server calls, does
        // not call setNoAccessToken().
        new NetworkBuilder(new BaseNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setType(type)
                .setUrl("v1/user/third/unbind")
                .setId(id).setSign().setHttps().commit();
    }


    /**
     * 用引导码获取微信access Token
     *
     * @param listener
     * @param errorListener
     * @param url           接口路径
     * @param appid         第三方APPId
     * @param secret        第三方App密码
     * @param code          引导码
     * @param grant_type    授权类型
     * @param id
     */
    public static void weixin(Response.Listener<?> listener,
                              Response.ErrorListener errorListener, String url, String appid, String secret, String code, String grant_type,
                              int id) {
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // Unlike the server calls, the full url comes from the caller, and appid, secret, code and
        // grant_type are sent as given.
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", grant_type);
        // StringNetwork replaces BaseNetwork and no setType is chained, so no RetModel type token
        // guides parsing of this reply.
        new NetworkBuilder(new StringNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setUrl(url)
                .setMethod(Request.Method.GET).setId(id).commit();
    }

    /**
     * 获取微信用户信息
     *
     * @param listener
     * @param errorListener
     * @param url           接口路径
     * @param access_token  请求access Token
     * @param openid        微信OpenId
     * @param id
     */
    public static void getWeixinInfo(Response.Listener<?> listener,
                                     Response.ErrorListener errorListener, String url, String access_token,
                                     String openid, int id) {
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        // access_token and openid are taken as the caller supplies them; nothing in this method
        // ties them to the weixin call.
        params.put("access_token", access_token);
        params.put("openid", openid);
        // This uses the same StringNetwork GET shape as weixin, again with a caller-supplied url.
        new NetworkBuilder(new StringNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setUrl(url).setMethod(Request.Method.GET).setId(id).commit();
    }

    /**
     * 获取微博用户信息
     *
     * @param listener
     * @param errorListener
     * @param url           接口路径
     * @param access_token  请求access Token
     * @param uuid          微博UId
     */
    public static void getSinaWeiboUserInfo(Response.Listener<?> listener,
                                            Response.ErrorListener errorListener, String url, String access_token,
                                            String uuid) {
        // 设置请求参数:
        final TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("access_token", access_token);
        // The uuid argument is sent under the key "uid".
        params.put("uid", uuid);
        // This method has no id parameter, so -1 is passed to setId.
        new NetworkBuilder(new StringNetwork()).setListener(listener)
                .setErrorListener(errorListener).setParams(params)
                .setUrl(url).setMethod(Request.Method.GET).setId(-1).commit();
    }
}
