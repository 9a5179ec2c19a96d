/*
 * Compound view that shows an icon beside a text on a background color, all set from XML
 * attributes. init inflates the layout, reads the styled attributes, applies them and adds the
 * inflated root as the only child. Only the two- and three-argument constructors call init, and a
 * missing or empty textContent makes them throw InvalidParameterException.
 */
package com.calsalio.linnei.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalio.linnei.R;

import java.security.InvalidParameterException;

public class CommImageTextView extends LinearLayout {

    private ImageView mIconIv;
    private TextView mTextTv;
    private LinearLayout mItemBgll;
    private Drawable mIconDraw;
    private String mTextStr;
    private int mTextColor;
    private int mItemBgColor;
    /**
     * Does not call init, so no child is added and the view fields stay null.
     */
    public CommImageTextView(Context context) {
        super(context);
    }

    public CommImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Inflated with no parent; the root is attached by addView at the end of init.
        View root = inflate(context, R.layout.widgt_image_text, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommImageTextView);
        mIconIv = (ImageView) root.findViewById(R.id.iv_device_icon);
        mTextTv = (TextView)root.findViewById(R.id.tv_text);
        mItemBgll = (LinearLayout)root.findViewById(R.id.ll_bg);
        mIconDraw = array.getDrawable(R.styleable.CommImageTextView_iconSrc);
        mTextStr = array.getString(R.styleable.CommImageTextView_textContent);
        // When the attribute is absent, text defaults to common_white and the background to
        // transparent.
        mTextColor = array.getColor(R.styleable.CommImageTextView_textColor,getResources().getColor(R.color.common_white));
        mItemBgColor = array.getColor(R.styleable.CommImageTextView_itemBgColor,getResources().getColor(R.color.transparent));

        // Without iconSrc the layout's own image is kept.
        if (mIconDraw != null) {
            mIconIv.setImageDrawable(mIconDraw);
        }
        if (TextUtils.isEmpty(mTextStr)) {
            throw new InvalidParameterException("dear,you must offer a funcName");
        } else{
            mTextTv.setText(mTextStr);
            mTextTv.setTextColor(mTextColor);
        }
        mItemBgll.setBackgroundColor(mItemBgColor);
        // Recycled after every attribute has been read from the array.
        array.recycle();

        addView(root);
    }
}
