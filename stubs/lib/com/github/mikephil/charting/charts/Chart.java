// Stand-in for MPAndroidChart's Chart: a view that keeps its data and legend and draws them, with the y animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<? extends DataSet<?>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the animation has grown the values, 1 when drawn in full. */
    protected float mPhaseY = 1f;
    private final Legend legend = new Legend();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** This stand-in draws no description label (the app sets none). */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    /** Grows the values from 0 to their full size over the duration, along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(dp(10));
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float legendHeight = legend.isEnabled() ? dp(20) : 0;
        mViewPortHandler.setChartDimens(getWidth(), getHeight() - legendHeight);
        drawChart(canvas);
        if (legend.isEnabled()) {
            drawLegend(canvas, getHeight() - dp(6));
        }
    }

    /** Draws axes and data inside the view port's chart size. */
    protected abstract void drawChart(Canvas canvas);

    /** One key per data set that has a label: its first colour and the label. */
    protected void drawLegend(Canvas canvas, float baseline) {
        float x = dp(4);
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                x = drawLegendKey(canvas, x, baseline, set.getColor(0), set.getLabel());
            }
        }
    }

    protected float drawLegendKey(Canvas canvas, float x, float baseline, int color, String label) {
        float size = dp(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawRect(x, baseline - size, x + size, baseline, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(dp(10));
        canvas.drawText(label, x + size + dp(4), baseline, mPaint);
        return x + size + dp(12) + mPaint.measureText(label);
    }

    /** The text drawn for an entry's value. */
    protected String formatValue(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    protected void drawValueText(Canvas canvas, DataSet<?> set, String text, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mPaint);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
