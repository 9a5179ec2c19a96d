/*
 * Text field that always masks its input: after the XML attributes are applied, the constructor
 * forces the password text input type, overriding any inputType set in layout.
 */
package com.rendara.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框, 默认隐藏输入内容
 */
public class HidePwdEditText extends EditText {

    public HidePwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
