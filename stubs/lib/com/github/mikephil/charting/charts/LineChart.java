// Stand-in for MPAndroidChart's LineChart: joins each data set's points with a line and marks each with a circle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                if (i == 0) {
                    path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The library's default line width is 2.5 dp; this stub always strokes 1 dp.
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            for (Entry e : set.getEntries()) {
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                // By default the library draws 8 dp circles with a hole in them; this stub draws
                // solid 4 dp dots.
                canvas.drawCircle(x, y, dp(4), mPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValueText(canvas, set, formatValue(e.getY()), x, y - dp(6));
                }
            }
        }
    }
}
