/*
 * ProgressDialog subclass whose constructor is private, so instances can only come from
 * createDialog.
 */
package com.rendara.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络操作进度对话框
 */
public class NetProgressDialog extends ProgressDialog {

    private NetProgressDialog(Context context) {
        super(context);
    }

    public static NetProgressDialog createDialog(Context context) {
        return new NetProgressDialog(context);
    }
}
