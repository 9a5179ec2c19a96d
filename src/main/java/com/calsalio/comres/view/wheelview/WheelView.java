/*
 * Vertical picker whose five child rows, the current item with two above and two below, are
 * rebuilt whenever the current item or the adapter data changes. Vertical finger travel becomes
 * whole-item steps through setCurrentItem, which clamps the index and notifies change listeners.
 * Scroll listeners hear when dragging starts and ends, and a tap that never scrolls and ends on
 * the middle row reaches click listeners with the current index.
 */
package com.calsalio.comres.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件：竖排显示当前项及其上下各两项，上下拖动按整项切换当前项，点击当前项通知点击监听
 */
public class WheelView extends LinearLayout {
    /** 显示的条目数（当前项居中） */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final int mTouchSlop;
    /**
     * mDownY is the touch-down point used for the slop test; mLastY is the point from which
     * further travel is counted in whole rows.
     */
    private float mDownY, mLastY;
    /**
     * Taken from the middle row's height at each touch down.
     */
    private int mItemHeight;
    private boolean mScrolling;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildItems();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (mViewAdapter != null) {
            // Unregistered so that data changes in a replaced adapter no longer rebuild this view.
            mViewAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mViewAdapter = viewAdapter;
        // An adapter must be set before setCurrentItem or any touch, since setCurrentItem reads it
        // and the rows exist only after it.
        mViewAdapter.registerDataSetObserver(mDataObserver);
        buildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // Clamped to the valid range: with 10 items, 12 becomes 9 and -3 becomes 0; an empty
        // adapter yields 0.
        index = Math.max(0, Math.min(index, mViewAdapter.getItemsCount() - 1));
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        buildItems();
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** 重新取当前项上下的条目视图，超出两端的用空条目 */
    private void buildItems() {
        removeAllViews();
        for (int i = mCurrentItem - VISIBLE_ITEMS / 2; i <= mCurrentItem + VISIBLE_ITEMS / 2; i++) {
            // Positions outside the data get the adapter's empty row, so at item 0 the first two
            // rows are blank.
            addView(i >= 0 && i < mViewAdapter.getItemsCount()
                    ? mViewAdapter.getItem(i, null, this) : mViewAdapter.getEmptyItem(null, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View center = getChildAt(VISIBLE_ITEMS / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mItemHeight = center.getHeight();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                drag(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The final position is applied first, so a last short drag still counts before
                // the finish or click check.
                drag(event.getY());
                if (mScrolling) {
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getY() >= center.getTop() && event.getY() < center.getBottom()) {
                    for (OnWheelClickedListener listener : mClickingListeners) {
                        listener.onItemClicked(this, mCurrentItem);
                    }
                }
                break;
        }
        return true;
    }

    /** 手指上移一整项，当前项加一 */
    private void drag(float y) {
        if (!mScrolling && Math.abs(y - mDownY) > mTouchSlop) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
        // Truncates toward zero: with 60 px rows, mLastY 300 and y 170 give 2 steps forward, and
        // mLastY becomes 180 so the leftover 10 px counts toward the next step; dragging down
        // gives negative steps.
        int items = (int) ((mLastY - y) / mItemHeight);
        // Travel before the slop is crossed is not lost, because mLastY stays put until scrolling
        // begins.
        if (mScrolling && items != 0) {
            mLastY -= items * mItemHeight;
            setCurrentItem(mCurrentItem + items);
        }
    }
}
