/*
 * Static prompt helpers: Toasts, and AlertDialogs built and shown in one call, either with confirm
 * and cancel buttons or as a login-expired notice that can only be confirmed.
 */
package com.calsalio.comres.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.calsalio.comres.R;

/**
 * 提示工具：Toast 与确认对话框
 */
public class PromptUtil {

    public static void showToast(Context context, String msg) {
        // Uses the long duration here, while showShortToast goes through CommonToast for a short
        // one.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showShortToast(Context context, String msg) {
        CommonToast.showToast(context, msg);
    }

    /**
     * 带确认和取消按钮的对话框，点确认回调 listener，点取消关闭
     */
    public static void showPromptDialog(Context context, String title, String msg, String positive,
                                        DialogInterface.OnClickListener listener) {
        // The cancel button has no listener, so it only closes the dialog; the caller's listener
        // runs for the positive button.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, listener)
                .setNegativeButton(R.string.cancel_comres, null)
                .show();
    }

    /**
     * 登录失效提示，不可取消，只能点确认
     */
    public static void showUnCancelDialog(Context context, final ClickCallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.login_invalid_comres)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm_comres, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // callBack must not be null; it runs after the dialog is dismissed.
                        callBack.positiveClick();
                    }
                })
                .show();
    }

    public interface ClickCallBack {
        void positiveClick();
    }
}
