/*
 * Builds a message dialog that touching outside cannot dismiss. message and action store a text
 * and a click listener and return the dialog for chaining. onCreate applies them to the inflated
 * layout when the dialog is first shown, so values set after that first show do not reach the
 * views.
 */
package com.calsalio.comres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calsalio.comres.R;

public class OfflineDialog extends Dialog {

    private TextView mTvMessage;
    private Button mBtConfirm;
    private String mMessage = "";
    private View.OnClickListener mAction;

    public OfflineDialog(Context context) {
        super(context, R.style.TranslucentDialog);
    }

    public static OfflineDialog newInstance(Context context) {
        return new OfflineDialog(context);
    }

    public OfflineDialog message(String content) {
        mMessage = content;
        return this;
    }

    public OfflineDialog action(View.OnClickListener listener) {
        mAction = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offline);

        mTvMessage = (TextView) findViewById(R.id.tv_offline_msg);
        mBtConfirm = (Button) findViewById(R.id.bt_offline_confirm);

        // A null action leaves the button without a listener. A click dismisses the dialog only if
        // the listener does so itself.
        mBtConfirm.setOnClickListener(mAction);
        mTvMessage.setText(mMessage);
        setCanceledOnTouchOutside(false);
    }
}
