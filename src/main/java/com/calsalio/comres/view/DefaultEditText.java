/*
 * EditText subclass that adds no behaviour; its one constructor is the one used when inflating
 * from XML.
 */
package com.calsalio.comres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 默认样式的输入框
 */
public class DefaultEditText extends EditText {

    public DefaultEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
