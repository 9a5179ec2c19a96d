// Stand-in for hellocharts' lecho.lib.hellocharts.view.ColumnChartView (not served by a registry here):
// a plain chart renderer that holds the data it is given and draws one bar per sub-column, with labels and axis names.
package lecho.lib.hellocharts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * Draws the bars, their value labels, the bottom labels and the axis names, with no touch
 * handling, unlike hellocharts, whose chart views zoom and scroll by touch by default.
 */
public class ColumnChartView extends View {
    private ColumnChartData mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24);
    }

    /**
     * A null argument is kept as is and then draws nothing in this stub, unlike hellocharts, which
     * puts dummy data in place of null.
     */
    public void setColumnChartData(ColumnChartData data) {
        mData = data;
        invalidate();
    }

    public ColumnChartData getColumnChartData() {
        return mData;
    }

    /** 各值从当前值动画到setTarget设置的目标值 */
    public void startDataAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                for (Column column : mData.getColumns()) {
                    for (SubcolumnValue value : column.getValues()) {
                        value.update(scale);
                    }
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getColumns().isEmpty()) return;
        float max = 1;
        for (Column column : mData.getColumns()) {
            for (SubcolumnValue value : column.getValues()) max = Math.max(max, value.getValue());
        }
        float text = mPaint.getTextSize();
        float bottom = getHeight() - 2 * text;
        float slot = (float) getWidth() / mData.getColumns().size();
        Axis axisX = mData.getAxisXBottom();
        for (int i = 0; i < mData.getColumns().size(); i++) {
            Column column = mData.getColumns().get(i);
            float w = slot * 0.8f / column.getValues().size();
            for (int j = 0; j < column.getValues().size(); j++) {
                SubcolumnValue value = column.getValues().get(j);
                float left = i * slot + slot * 0.1f + j * w;
                float top = bottom - (bottom - text) * value.getValue() / max;
                mPaint.setColor(value.getColor());
                canvas.drawRect(left, top, left + w, bottom, mPaint);
                if (column.hasLabels()) {
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(String.valueOf((int) value.getValue()), left, top - 4, mPaint);
                }
            }
            String label = axisX == null ? null : axisX.getLabel(i);
            if (label != null) canvas.drawText(label, i * slot + slot * 0.1f, bottom + text, mPaint);
        }
        mPaint.setColor(Color.DKGRAY);
        if (axisX != null && axisX.getName() != null) canvas.drawText(axisX.getName(), getWidth() / 2f, getHeight() - 4, mPaint);
        Axis axisY = mData.getAxisYLeft();
        if (axisY != null && axisY.getName() != null) canvas.drawText(axisY.getName(), 0, text, mPaint);
    }
}
