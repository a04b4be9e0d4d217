// Stand-in for MPAndroidChart's BarChart: draws each entry as a bar from zero, with its value above or inside it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the x range by half a bar on each side, so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float[] getXRange() {
        float half = fitBars ? mData.getBarWidth() / 2f : 0f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                // Takes the entry's full value and never reads mPhaseY, so animateY does not grow
                // these bars, unlike the library's BarChart, which scales bar heights by the
                // animation phase.
                float top = toPixelY(e.getY());
                float zero = toPixelY(0);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    float textSize = dp(set.getValueTextSize());
                    float y = drawValueAboveBar == (e.getY() >= 0) ? Math.min(top, zero) - dp(4)
                            : Math.min(top, zero) + textSize;
                    drawValueText(canvas, set, formatValue(e.getY()), (left + right) / 2f, y);
                }
            }
        }
    }
}
