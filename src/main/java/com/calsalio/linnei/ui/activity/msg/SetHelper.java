/*
 * Sends one changed push switch to the server for a device. Each method sends all four values as
 * decimal strings, fixing one slot to 1 (Close) or 0 (Open) and copying the other three from the
 * given model, so those three are whatever the model holds at call time. The result is not
 * returned. It is posted on the default EventBus as a FuncEvent named setFunc, then the slot
 * number, then Close or Open, then Success or Failed; the failure form also carries the server
 * message.
 */
package com.calsalio.linnei.ui.activity.msg;

import com.calsalio.common.callback.ICallback;

import de.greenrobot.event.EventBus;

public class SetHelper {

    /**
     * Example: with func1 to func4 of 0, 1, 0, 0 this sends deviceId, "1", "1", "0", "0". On
     * success only the event name is posted, and the response string s is not used.
     */
    public static void setFunc1Close(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc1CloseSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                // The server message travels as the event's info, which PushSettingAty shows as a
                // toast.
                EventBus.getDefault().post(new FuncEvent("setFunc1CloseFailed", msg));
            }
        }, deviceId, "" + 1, "" + msgSetModel.getFunc2(), "" + msgSetModel.getFunc3(), "" + msgSetModel.getFunc4());
    }

    /**
     * Same request as setFunc1Close, but slot one is 0: with 1, 1, 0, 0 it sends "0", "1", "0",
     * "0".
     */
    public static void setFunc1Open(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc1OpenSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc1OpenFailed", msg));
            }
        }, deviceId, "" + 0, "" + msgSetModel.getFunc2(), "" + msgSetModel.getFunc3(), "" + msgSetModel.getFunc4());
    }

    /**
     * Slot two is fixed to 1. Each Close/Open pair differs only in which argument position gets
     * the constant.
     */
    public static void setFunc2Close(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc2CloseSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc2CloseFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + 1, "" + msgSetModel.getFunc3(), "" + msgSetModel.getFunc4());
    }

    public static void setFunc2Open(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc2OpenSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc2OpenFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + 0, "" + msgSetModel.getFunc3(), "" + msgSetModel.getFunc4());
    }

    /**
     * Close for slot three: 0, 0, 0, 1 becomes "0", "0", "1", "1".
     */
    public static void setFunc3Close(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc3CloseSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc3CloseFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + msgSetModel.getFunc2(), "" + 1, "" + msgSetModel.getFunc4());
    }

    /**
     * Open for slot three writes 0 there whatever the model's current func3 is.
     */
    public static void setFunc3Open(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc3OpenSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc3OpenFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + msgSetModel.getFunc2(), "" + 0, "" + msgSetModel.getFunc4());
    }

    /**
     * Slot four is the last argument; with 0, 0, 0, 0 this sends "0", "0", "0", "1".
     */
    public static void setFunc4Close(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc4CloseSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc4CloseFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + msgSetModel.getFunc2(), "" + msgSetModel.getFunc3(), "" + 1);
    }

    /**
     * Open for slot four; its event names complete the eight success and eight failure strings
     * that PushSettingAty matches.
     */
    public static void setFunc4Open(String deviceId, MsgSetModel msgSetModel) {

        new PushApi().setPushSetting(new ICallback<String>() {
            @Override
            public void onSuccess(String s, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc4OpenSuccess"));
            }

            @Override
            public void onFailure(int code, String msg, int id) {
                EventBus.getDefault().post(new FuncEvent("setFunc4OpenFailed", msg));
            }
        }, deviceId, "" + msgSetModel.getFunc1(), "" + msgSetModel.getFunc2(), "" + msgSetModel.getFunc3(), "" + 0);
    }
}
