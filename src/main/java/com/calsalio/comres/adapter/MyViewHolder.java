/*
 * Row holder for list adapters: it inflates a row layout once, stores itself in the root view's
 * tag so that a recycled row hands it back, and caches child views by id so each is looked up only
 * once per row.
 */
package com.calsalio.comres.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：缓存条目里按id找到的控件
 */
public class MyViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private MyViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against parent for its layout params but not attached, which leaves attaching
        // to the list.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用convertView的holder，没有时新建
     */
    public static MyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        MyViewHolder holder = convertView == null
                ? new MyViewHolder(context, parent, layoutId) : (MyViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id is stored as null and searched for again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setTextBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setTextViewVisiable(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * 给图片控件（如SimpleDraweeView）设置图片地址
     */
    public void setImageURI(int viewId, Uri uri) {
        ((ImageView) getView(viewId)).setImageURI(uri);
    }
}
