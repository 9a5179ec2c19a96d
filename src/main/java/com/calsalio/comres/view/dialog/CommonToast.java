/*
 * Short toast shown by delegating to ToastUtils.showShort with the given message.
 */
package com.calsalio.comres.view.dialog;

import android.content.Context;

import com.calsalio.common.utils.ToastUtils;

/**
 * 短提示
 */
public class CommonToast {

    public static void showToast(Context context, String msg) {
        ToastUtils.showShort(context, msg);
    }
}
