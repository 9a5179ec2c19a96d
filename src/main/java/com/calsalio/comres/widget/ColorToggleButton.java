/*
 * Custom-drawn on/off switch: a click flips the state through setChecked, which redraws and
 * notifies the single listener, and onDraw paints a rounded track in the on or off colour with a
 * white knob at the matching end.
 */
package com.calsalio.comres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calsalio.comres.R;

/**
 * 彩色开关：点击切换开/关，开为彩色底、圆点在右，关为灰色底、圆点在左
 */
public class ColorToggleButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public ColorToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener only hears real changes.
        if (mChecked == checked) return;
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChange(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes a pill shape; for a 100 by 40 view, r is 20,
        // the knob centre is at x 80 when on or 20 when off, and its radius is 16.
        float h = getHeight(), w = getWidth(), r = h / 2;
        mPaint.setColor(getResources().getColor(mChecked ? R.color.toggle_on_comres : R.color.toggle_off_comres));
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(getResources().getColor(R.color.white_comres));
        canvas.drawCircle(mChecked ? w - r : r, r, r * 0.8f, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(ColorToggleButton button, boolean isChecked);
    }
}
