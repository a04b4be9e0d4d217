// Stand-in for MPAndroidChart's PieChart: draws one slice per entry, its share of the circle being its share of the total.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in has no centre text (the app sets none), so there is nothing to switch. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Shows each slice's value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        float radius = Math.min(c.width(), c.height()) / 2f - dp(4);
        if (radius <= 0) {
            return;
        }
        RectF circle = new RectF(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getY());
        }
        if (total == 0) {
            return;
        }
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = 360f * Math.abs(e.getY()) / total * mPhaseY;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            // MPAndroidChart cuts a hole in the middle by default, giving a donut. This stub fills
            // the whole slices.
            canvas.drawArc(circle, angle, sweep, true, mPaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = c.centerX() + (float) Math.cos(middle) * radius * 0.65f;
            float y = c.centerY() + (float) Math.sin(middle) * radius * 0.65f;
            if (set.isDrawValuesEnabled()) {
                String value = usePercentValues
                        ? new DecimalFormat("0.0").format(e.getY() / total * 100f) + " %"
                        : formatValue(e.getY());
                drawValueText(canvas, set, value, x, y);
                y += dp(set.getValueTextSize()) + dp(2);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                // The library draws entry labels in their own colour, white by default. This stub
                // draws them in the data set's value text colour.
                drawValueText(canvas, set, e.getLabel(), x, y);
            }
            angle += sweep;
        }
    }

    /** One key per slice: its colour and its entry's label. */
    @Override
    protected void drawLegend(Canvas canvas, float baseline) {
        PieDataSet set = mData.getDataSet();
        float x = dp(4);
        for (int i = 0; i < set.getEntries().size(); i++) {
            String label = set.getEntries().get(i).getLabel();
            x = drawLegendKey(canvas, x, baseline, set.getColor(i), label != null ? label : "");
        }
    }
}
