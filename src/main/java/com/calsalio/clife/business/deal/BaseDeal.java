/*
 * Adapts network replies to an ICallback. The two listener fields are handed to the network layer.
 * The success listener checks the server code, and the error listener maps transport failures to
 * negative codes; both end in dealBusiness or dealErrorBusiness. Subclasses override these to
 * cache or chain work before notifying the callback. Error codes are sorted into local failures,
 * EventBus events, token refresh, forced logout or a plain onFailure. The flags and hooks are
 * static and shared by every instance, so setting them once changes handling for all requests.
 */
package com.calsalio.clife.business.deal;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.calsalio.clife.AppContext;
import com.calsalio.clife.R;
import com.calsalio.clife.business.biz.user.LoginBiz;
import com.calsalio.clife.business.event.DeviceNotExistEvent;
import com.calsalio.clife.business.event.NoAccessTokenEvent;
import com.calsalio.clife.business.event.OtherLoginEvent;
import com.calsalio.clife.manager.TokenRequestJudger;
import com.calsalio.clife.model.user.AuthModel;
import com.calsalio.clife.network.BaseNetwork;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.common.utils.TimeUtils;
import com.calsalio.common.utils.ToastUtils;
import com.calsalio.dlplug.sdk.model.RetModel;

import de.greenrobot.event.EventBus;

import java.text.ParseException;

public class BaseDeal<T> {

    private static final String           TAG                                = "BaseDeal";
    /**
     * Optional app-wide hook, called before the callback on refresh-token failures; null means no
     * hook runs.
     */
    private static       RefreshTokenDealInterface mRefreshTokenDealInterface;
    private static       VolleyErrorDealInterface  mVolleyErrorDealInterface;


    public interface RefreshTokenDealInterface {
        void dealTokenError(int code, String msg, int id);
    }

    public interface VolleyErrorDealInterface{

        void dealVolleyError(int code,String msg,int id);
    }

    /**
     * When true, refresh-token failures also log the user out through AppContext.
     */
    protected static boolean mEnabledDefaultRefreshTokenDeal = true;

    /**
     * When true, server failures also show a toast; this is off by default.
     */
    protected static boolean mEnabledDefaultVolleyDeal = false;

    public static void setEnabledDefaultRefreshTokenDeal(boolean enabledDefaultRefreshTokenDeal) {
        mEnabledDefaultRefreshTokenDeal = enabledDefaultRefreshTokenDeal;
    }

    public static void setEnabledDefaultVolleyDeal(boolean enabledDefaultVolleyDeal) {
        mEnabledDefaultVolleyDeal = enabledDefaultVolleyDeal;
    }

    public static void setRefreshTokenDealInterface(RefreshTokenDealInterface refreshTokenDealInterface) {

        mRefreshTokenDealInterface = refreshTokenDealInterface;
    }

    public static void setVolleyErrorDealInterface(VolleyErrorDealInterface volleyErrorDealInterface) {
        mVolleyErrorDealInterface = volleyErrorDealInterface;
    }

    protected ICallback<T> mCallback;

    protected BaseNetwork<T> mNetwork;

    /**
     * The unchecked cast accepts a callback of any element type; a mismatch is not caught here and
     * shows only when the callback uses the delivered data.
     */
    public BaseDeal(ICallback<?> callback) {
        mCallback = (ICallback<T>) callback;
    }

    public void setNetwork(BaseNetwork<T> network) {
        mNetwork = network;
    }

    public Response.Listener<RetModel<T>> getmListener() {
        return mListener;
    }

    public Response.ErrorListener getmErrorListener() {
        return mErrorListener;
    }


    protected Response.Listener<RetModel<T>> mListener = new Response.Listener<RetModel<T>>() {
        @Override
        public void onResponse(RetModel<T> response,int id) {
            // Only code 0 counts as success; any other code goes to dealErrorBusiness with the
            // server message, and any data in that reply is dropped.
            if (response.getCode() == 0) {
                BaseDeal.this.dealBusiness(response.getData(),id);
            } else {
                dealErrorBusiness(response.getCode(),response.getMsg(),id);
            }
        }
    };

    protected Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error, int id) {
            LogUtils.e(error.toString());

            // The ids -3 and -2 mark the uninitialised-Volley and no-network cases, so those
            // requests get matching codes instead of the generic -100.
            if (id == -3) {
                dealErrorBusiness(-3, "请求失败", id);
            } else if (id == -2) {
                dealErrorBusiness(-2,"请求失败",id);
            } else{
                // Timeouts go straight to the callback with code -100, bypassing dealVolleyError,
                // so they never trigger the server-error toast or hook.
                if (error instanceof TimeoutError){
                    if (mCallback != null) {
                        mCallback.onFailure(-100, "与服务器连接超时", id);
                    }
                } else {
                    dealErrorBusiness(-100,"请求失败",id);
                }
            }
        }
    };


    protected void dealBusiness(T mT,int id) {
        if (mCallback != null) {
            mCallback.onSuccess(mT,id);
        }
    }

    protected void dealErrorBusiness(int code, String msg, int id) {
        Log.i(TAG, "dealErrorBusiness: code" + code + "...message:" + msg);
        //Volley未初始化
        if (code == -3) {
            ToastUtils.showShort(AppContext.getInstance().getApplication(), "Volley没有初始化");
            if (mCallback != null) {
                mCallback.onFailure(code,msg,id);
            }
            return;
        }
        //没有网络
        if (code == -2) {
            if (mCallback != null) {
                mCallback.onFailure(code, "没有网络，请打开wifi或移动网络", id);
            }
            return;
        }
        //请求失败
        if (code == -100) {
            // Check order matters: the local codes -3, -2 and -100 are handled and returned from
            // before any server code is examined.
            dealVolleyError(code,msg,id);
            return;
        }


        if (code == 100022000) {
            //设备不存在 code:100022000
            //设备被解绑,
            EventBus.getDefault().post(new DeviceNotExistEvent());
            //这里不做回调
            return;
        }
        if (code == 100010100) {

            EventBus.getDefault().post(new NoAccessTokenEvent());
            //这里不做回调
            return;
        } else if (code == 100010102 || code == 100010100 || code == 100021006) {
            try {
                // For 100021006, a message of the form prefix#time#suffix is rebuilt with the time
                // converted to the user's zone as HH:mm, and an OtherLoginEvent is posted. If
                // there are fewer than three parts, the message is left unchanged and no event is
                // posted; on a ParseException, the original message is kept.
                if (code == 100021006 && msg.contains("#")) {
                    String[] strs = msg.split("#");
                    StringBuilder builder = new StringBuilder();
                    if (strs != null && strs.length >= 3) {
                        String timeLong = TimeUtils.getUserZoneString(strs[1].toString(), "HH:mm", null);//转换为当前时区的时间
                        builder.append(strs[0]);
                        builder.append(timeLong);
                        builder.append(strs[2]);
                        msg = builder.toString();
                        EventBus.getDefault().post(new OtherLoginEvent(msg));
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The rebuilt message, or the original one, reaches dealRefreshTokenError, which may
            // log the user out.
            dealRefreshTokenError(code,msg,id);
        } else if (code == 100010101) {
            dealTokenError(code,msg,id);
        } else {
            if (mCallback != null) {
                mCallback.onFailure(code,msg,id);
            }
        }

    }

    /**
     * Acts as a gate. If the judger already reports the token as expired, this request fails at
     * once with an empty message. Otherwise it marks the token expired and starts one refresh.
     * synchronized locks only this deal instance.
     */
    private synchronized void dealTokenError(final int errCode,final String errMsg,final int id) {
        TokenRequestJudger mJudger = TokenRequestJudger.create();
        if (mJudger.isTokenExpired()) {
            /**
             * 如果发现有其他Api因为Token过期而访问失败 则不再走刷新token的流程
             * */
            mCallback.onFailure(errCode, "",id);
            return;
        } else {
            mJudger.setTokenExpired(true);
        }

        LoginBiz mLoginBiz = new LoginBiz();
        // The original request is not retried after a successful refresh; the callback gets
        // onFailure with code 100010101 and must resend the request itself.
        mLoginBiz.refresh(new ICallback<AuthModel>() {
            @Override
            public void onSuccess(AuthModel authModel,int id) {
                mJudger.setTokenExpired(false);
                if (mCallback != null) {
                    mCallback.onFailure(100010101, "token更新成功",id);
                }
            }

            @Override
            public void onFailure(final int errCode,final String errMsg,final int id) {
                // The flag is cleared on both outcomes; otherwise every later token error would
                // fail immediately without refreshing.
                mJudger.setTokenExpired(false);
                if (mCallback != null) {
                    mCallback.onFailure(errCode, errMsg,id);
                }
            }
        }, -1);
    }

    /**
     * Steps run in this order: the hook first, then the callback with the original code and
     * message, then logout if enabled.
     */
    private void dealRefreshTokenError(int code, String msg, int id) {
        if (mRefreshTokenDealInterface != null) {
            mRefreshTokenDealInterface.dealTokenError(code,msg,id);
        }
        if (mCallback != null) {
            mCallback.onFailure(code,msg,id);
        }
        if (mEnabledDefaultRefreshTokenDeal) {
            AppContext.getInstance().getmLogout().logout(msg);
        }
    }
    private void dealVolleyError(int code, String msg, int id) {
        LogUtils.e("dealVolleyError","aaaaaaaaaaaaa"+msg);
        if (mVolleyErrorDealInterface != null) {
            mVolleyErrorDealInterface.dealVolleyError(code,msg,id);
        }
        if (mEnabledDefaultVolleyDeal){
            ToastUtils.showShort(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication().getString(R.string.server_error));
        }
        if (mCallback != null) {
            // The callback always gets -100 with the localised server-error text in place of msg,
            // while the hook still receives the original message.
            mCallback.onFailure(-100, AppContext.getInstance().getApplication().getString(R.string.server_error), id);
        }
    }
}
