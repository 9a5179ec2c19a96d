/*
 * Event object that carries the title, text, button label and button callbacks for a confirm-style
 * prompt. The sender fills it through the setters, and the receiver calls show with a Context.
 * show builds and displays an AlertDialog from whatever values are set at that moment.
 */
package com.calsalio.clife.business.event;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Description: 通知弹出提示对话框
 */
public class PromptDialogEvent extends BaseEvent {

    private String title;

    private String msg;

    private String positiveInfo;

    private DialogInterface.OnClickListener onPositiveListener;

    private DialogInterface.OnClickListener onCancelListener;

    public PromptDialogEvent(String message) {
        // The constructor only fills the inherited message field. The dialog body comes from msg,
        // so setMsg must be called for any text to appear.
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPositiveInfo(String positiveInfo) {
        this.positiveInfo = positiveInfo;
    }

    public void setOnPositiveListener(DialogInterface.OnClickListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    public void setOnCancelListener(DialogInterface.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /** 弹出提示对话框 */
    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(positiveInfo, onPositiveListener)
                .setNegativeButton(android.R.string.cancel, onCancelListener).show();
    }
}
