package com.calsalio.linnei.ui.widget.SwipeListView;

import android.content.Context;

/**
 * 侧滑菜单的一项：背景、宽度、文字
 */
public class SwipeMenuItem {

    private int mBackground;
    private int mWidth;
    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;

    public SwipeMenuItem(Context context) {
    }

    /** 背景资源（颜色或图片） */
    public void setBackground(int resId) {
        mBackground = resId;
    }

    public int getBackground() {
        return mBackground;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    /** 字号，单位sp */
    public void setTitleSize(int size) {
        mTitleSize = size;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
    }

    public int getTitleColor() {
        return mTitleColor;
    }
}
