/*
 * Runs share actions and reports each outcome as a ShareEvent posted on the default EventBus
 * instead of returning values, so screens subscribe and switch on the event's msg string. Fetching
 * messages goes through ShareApi, inviting and agreeing go through DeviceBiz, and a successful
 * agree then updates the message through PushApi.update. One instance is kept per process, while
 * the stored Context is replaced on every getInstance call.
 */
package com.calsalio.linnei.share;

import android.content.Context;

import com.calsalio.clife.business.biz.device.DeviceBiz;
import com.calsalio.common.callback.ICallback;
import com.calsalio.common.utils.LogUtils;
import com.calsalio.linnei.ui.activity.msg.PushApi;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShareManager {

    /**
     * Static field that holds whichever context was passed most recently.
     */
    private static Context mContext;
    private static ShareManager mInstance;

    private ShareManager() {

    }

    /**
     * The context is assigned before the null check, on every call, even when the instance already
     * exists. Double-checked locking then creates the single instance only on the first call.
     */
    public static ShareManager getInstance(Context context) {
        mContext = context;
        if (mInstance == null) {
            synchronized (ShareManager.class) {
                if (mInstance == null) {
                    mInstance = new ShareManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Requests 10 rows and prints each entry to standard output. It then posts
     * getShareMessageSuccess with the list. On failure it logs the error and posts
     * getShareMessageFailed with the error text as info.
     */
    public void getShareMessage() {
        ShareApi shareApi = new ShareApi();
        shareApi.getShareMessage(new ICallback<MessageModel>() {
            @Override
            public void onSuccess(MessageModel messageModel, int id) {
                List<MessageModel.ListEntity> messageList = messageModel.getList();
                for (int i = 0; i < messageList.size(); i++) {
                    MessageModel.ListEntity model = messageList.get(i);
                    System.out.println(model.toString());
                }
                EventBus.getDefault().post(new ShareEvent("getShareMessageSuccess",messageModel.getList()));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                LogUtils.e("getShareMessageFailed", msg);
                EventBus.getDefault().post(new ShareEvent("getShareMessageFailed", msg));
            }
        },"10");
    }

    /**
     * Invites the account to deviceId and posts deviceSharedSuccess, or deviceSharedFailed with
     * the error text. The response string itself is not used.
     */
    public void oneDeviceShare(String deviceId, String account) {
        DeviceBiz deviceBiz = new DeviceBiz();
        deviceBiz.invite(new ICallback<String>() {
                             @Override
                             public void onSuccess(String s, int id) {
                                 EventBus.getDefault().post(new ShareEvent("deviceSharedSuccess"));
                             }

                             @Override
                             public void onFailure(int code, String msg, int id) {
                                 EventBus.getDefault().post(new ShareEvent("deviceSharedFailed", msg));
                             }
                         },
                deviceId, account, -1);
    }


    /**
     * Runs two steps in order: PushApi.update runs only after agree succeeds. A failure in either
     * step posts the same deviceAgreeFailed with that step's text, so subscribers cannot tell
     * which step failed. messageId is final so that the inner callback can capture it.
     */
    public void DeviceAgree(String deviceId,final String messageId){
        DeviceBiz deviceBiz = new DeviceBiz();
        deviceBiz.agree(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                PushApi.update(new ICallback<String>() {
                    @Override
                    public void onSuccess(String s, int id) {
                        EventBus.getDefault().post(new ShareEvent("deviceAgreeSuccess"));
                    }

                    @Override
                    public void onFailure(int code, String msg, int id) {
                        EventBus.getDefault().post(new ShareEvent("deviceAgreeFailed",msg));
                    }
                },messageId);
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new ShareEvent("deviceAgreeFailed",msg));
            }
        },deviceId,-1);
    }

    /**
     * Prints each shared device to standard output and posts no event, so no screen is told of the
     * result or of a failure.
     */
    public void getSharedDevices(){
        ShareApi shareApi = new ShareApi();
        shareApi.getSharedDevices(new ICallback<List<SharedDevModel>>() {
            @Override
            public void onSuccess(List<SharedDevModel> sharedDevModels, int id) {
                for(int j =0;j<sharedDevModels.size();j++){
                    System.out.println(sharedDevModels.get(j).toString());
                }

            }

            @Override
            public void onFailure(int code, String msg, int id) {

            }
        });
    }
}
