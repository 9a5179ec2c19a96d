/*
 * Reusable settings-style row with a left icon and text, a right text, a circle badge, a right
 * image and top/bottom dividers. Every constructor runs init; the one-argument form passes null
 * attributes. init inflates the row, takes its views, applies the leftDraw, leftText and rightText
 * attributes only when they are present, and adds the row as the only child. The public setters
 * then change content and visibility at runtime. Dividers are hidden with INVISIBLE, which keeps
 * their space, while the circle badge is hidden with GONE.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsalio.linnei.R;

public class ItemLinearLayout extends LinearLayout {

    private ImageView mLeftImgSrc;
    private Drawable mLeftDraw;
    private TextView mLeftText;
    private String mLeftStr;
    private String mRightStr;
    private TextView mRightText;
    private TextView mCircleTv;
    private ImageView mRightImgSrc;
    private View mBottomDivider;
    private View mTopDivider;
    private RelativeLayout mRelativeLayout;

    public ItemLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public ItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        View root = inflate(context, R.layout.activity_comm_item, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemLinearLayout);
        mRelativeLayout = (RelativeLayout)root.findViewById(R.id.common_item_bg);
        mLeftImgSrc = (ImageView)root.findViewById(R.id.iv_common_item_left_icon);
        mLeftText = (TextView)root.findViewById(R.id.tv_common_item_left_text);
        mCircleTv = (TextView)root.findViewById(R.id.tv_circle);
        mRightText = (TextView)root.findViewById(R.id.iv_common_item_right_text);
        mBottomDivider = root.findViewById(R.id.bottom_divider);
        mTopDivider = root.findViewById(R.id.top_divider);
        mRightImgSrc = (ImageView)root.findViewById(R.id.iv_right_drawable);

        // Only these three attributes are read; everything else keeps the layout's values until a
        // setter changes it.
        mLeftDraw = array.getDrawable(R.styleable.ItemLinearLayout_leftDraw);
        mLeftStr = array.getString(R.styleable.ItemLinearLayout_leftText);
        mRightStr = array.getString(R.styleable.ItemLinearLayout_rightText);

        if (mLeftDraw != null) {
            mLeftImgSrc.setImageDrawable(mLeftDraw);
        }
        // An empty or missing string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mLeftStr)) {
            mLeftText.setText(mLeftStr);
        }
        if(!TextUtils.isEmpty(mRightStr)){
            mRightText.setText(mRightStr);
        }

        array.recycle();

        addView(root);
    }

    /**
     * Makes the right text visible as well as setting it, so it shows even if it was hidden
     * before.
     */
    public void setRightText(String rightText){
        mRightText.setVisibility(VISIBLE);
        mRightText.setText(rightText);
    }
    public void setRightTextVisible(){
        mRightText.setVisibility(VISIBLE);
    }
    /**
     * Like setRightText, it forces the view visible before setting its content.
     */
    public void setLeftImg(int resourseid){
        mLeftImgSrc.setVisibility(VISIBLE);
        mLeftImgSrc.setImageResource(resourseid);
    }
    /**
     * Swaps the divider to the top: the bottom one becomes INVISIBLE and keeps its space.
     */
    public void setTopDivider(){
        mBottomDivider.setVisibility(INVISIBLE);
        mTopDivider.setVisibility(VISIBLE);
    }
    public void setCircleText(String circleText){
        mCircleTv.setVisibility(VISIBLE);
        mCircleTv.setText(circleText);
    }
    /**
     * GONE removes the badge from the layout; setCircleText makes it visible again.
     */
    public void setCircleGone(){
        mCircleTv.setVisibility(GONE);
    }
    public void setNoDivider(){
        mBottomDivider.setVisibility(INVISIBLE);
        mTopDivider.setVisibility(INVISIBLE);
    }
    /**
     * Unlike setLeftImg, this leaves the right image's visibility as it is.
     */
    public void setRightImgSrc(int resId){
        mRightImgSrc.setImageResource(resId);
    }
    public void setRightImgClick(View.OnClickListener l){
        mRightImgSrc.setOnClickListener(l);
    }
    /**
     * The listener goes on the inflated background layout, not on this LinearLayout itself.
     */
    public void setItemClick(View.OnClickListener l){
        mRelativeLayout.setOnClickListener(l);
    }

}
