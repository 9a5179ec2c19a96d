/*
 * Builds a reusable title bar by inflating a fixed layout into this RelativeLayout and exposing
 * setters for its parts. The constructor caches four child views. Each setUp method sets an image
 * or text, attaches the click listener and makes that part visible, so a part keeps the state its
 * layout gives it until its setter is called. Image parts also get a text label, found through the
 * drawable's resource name, and the label shares the image's listener.
 */
package com.calsalio.comres.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsalio.comres.R;

/**
 * 通用顶部栏：左边导航图标，中间标题，右边图片或文字选项
 */
public class CommonTopBar extends RelativeLayout {

    private ImageView mNavigateIv;
    private TextView mTitleTv;
    private ImageView mOptionIv;
    private TextView mOptionTv;

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the four lookups below only succeed if that layout
        // holds those ids.
        inflate(context, R.layout.widget_common_top_bar_comres, this);
        mNavigateIv = (ImageView) findViewById(R.id.iv_top_bar_navigate_comres);
        mTitleTv = (TextView) findViewById(R.id.tv_top_bar_title_comres);
        mOptionIv = (ImageView) findViewById(R.id.iv_top_bar_option_comres);
        mOptionTv = (TextView) findViewById(R.id.tv_top_bar_option_comres);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitle(int resId) {
        mTitleTv.setText(resId);
    }

    /**
     * 左边显示返回箭头，点击关闭当前页面
     */
    public void setUpNavigateMode() {
        // The cast needs the view to be created with an Activity as its context; with any other
        // context the click throws ClassCastException.
        setUpNavigate(R.drawable.icon_back_comres, new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setUpNavigate(int resId, OnClickListener listener) {
        mNavigateIv.setImageResource(resId);
        mNavigateIv.setOnClickListener(listener);
        mNavigateIv.setVisibility(VISIBLE);
        setUpWord(R.id.tv_top_bar_navigate_word_comres, resId, listener);
    }

    public void setUpImgOption(int resId, OnClickListener listener) {
        mOptionIv.setImageResource(resId);
        mOptionIv.setOnClickListener(listener);
        mOptionIv.setVisibility(VISIBLE);
        setUpWord(R.id.tv_top_bar_option_word_comres, resId, listener);
    }

    /**
     * 占位图标只是色块：在图标旁写上与它同名的字符串，点字同点图标
     */
    private void setUpWord(int wordId, int resId, OnClickListener listener) {
        TextView word = (TextView) findViewById(wordId);
        // Example: a drawable named icon_back_comres is labeled with the string resource also
        // named icon_back_comres in the app package, so that string must exist.
        word.setText(getResources().getIdentifier(getResources().getResourceEntryName(resId), "string",
                getContext().getPackageName()));
        word.setOnClickListener(listener);
        word.setVisibility(VISIBLE);
    }

    /**
     * 右边文字选项
     *
     * @param resId 背景资源，-1 为无背景
     */
    public void setUpTextOption(int resId, String text, OnClickListener listener) {
        // Passing -1 keeps the current background instead of clearing it.
        if (resId != -1) {
            mOptionTv.setBackgroundResource(resId);
        }
        mOptionTv.setText(text);
        mOptionTv.setOnClickListener(listener);
        mOptionTv.setVisibility(VISIBLE);
    }
}
