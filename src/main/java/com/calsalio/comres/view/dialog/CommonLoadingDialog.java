/*
 * Loading dialog: the constructor sets a fixed layout and looks up its text view once, so setText
 * can change the message at any time after construction.
 */
package com.calsalio.comres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calsalio.comres.R;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class CommonLoadingDialog extends Dialog {

    private TextView mTextTv;

    public CommonLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_loading_comres);
        mTextTv = (TextView) findViewById(R.id.tv_loading_text_comres);
    }

    public void setText(String text) {
        mTextTv.setText(text);
    }
}
