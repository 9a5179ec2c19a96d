/*
 * Dialog placed at the bottom of the screen at full width and content height, but only when its
 * content is set through setViewContent rather than setContentView.
 */
package com.calsalio.comres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从底部弹出、占满宽度的对话框，内容由调用者给出
 */
public class CommonBottomDialog extends Dialog {

    public CommonBottomDialog(Context context) {
        super(context);
    }

    public void setViewContent(View view) {
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
