// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left and right y axes around its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<?>>> extends Chart<T> {
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;
    private boolean drawGridBackground;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Pinch-zooming along x: this stand-in has no zooming and always draws the whole range. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** Pinch-zooming along y: as setScaleXEnabled. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** The x range shown; a bar chart widens it by half a bar. */
    protected float[] getXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Screen x of a data x. */
    protected float toPixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - xMin) / (xMax - xMin) * c.width();
    }

    /** Screen y of a data y, after the animation phase. */
    protected float toPixelY(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y * mPhaseY - yMin) / (yMax - yMin) * c.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] xRange = getXRange();
        xMin = xRange[0];
        xMax = xRange[1];
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // MPAndroidChart fits the y axis to the data alone and pads 10 % of the range at both
        // ends. This stub always keeps zero in range and pads only the side away from zero. For
        // data 50..80 it shows 0..88, where the library would show 47..83.
        yMin = Math.min(0, mData.getYMin());
        yMax = Math.max(0, mData.getYMax());
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        // A tenth of the range is left free beyond the data, room for the value texts.
        float space = (yMax - yMin) * 0.1f;
        yMax += yMax > 0 ? space : 0;
        yMin -= yMin < 0 ? space : 0;

        mPaint.setTextSize(dp(10));
        float labelHeight = dp(14);
        float yLabelWidth = Math.max(mPaint.measureText(axisLeft.getFormattedLabel(yMax)),
                mPaint.measureText(axisLeft.getFormattedLabel(yMin))) + dp(6);
        float xLabelSize = labelHeight;
        if (xAxis.getLabelRotationAngle() % 180 != 0) {
            for (float x : xLabelPositions()) {
                xLabelSize = Math.max(xLabelSize, mPaint.measureText(xAxis.getFormattedLabel(x)) + dp(6));
            }
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xOffset = xAxis.isEnabled() ? xLabelSize : dp(8);
        mViewPortHandler.restrainViewPort(axisLeft.isEnabled() ? yLabelWidth : dp(8), xBottom ? dp(8) : xOffset,
                axisRight.isEnabled() ? yLabelWidth : dp(8), xBottom ? xOffset : dp(8));
        RectF c = mViewPortHandler.getContentRect();

        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        drawYAxis(canvas, axisLeft, c.left, Paint.Align.RIGHT, c.left - dp(3));
        drawYAxis(canvas, axisRight, c.right, Paint.Align.LEFT, c.right + dp(3));
        if (xAxis.isEnabled()) {
            drawXAxis(canvas, c, xBottom);
        }
        drawData(canvas);
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mPaint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Label positions from the first multiple of the granularity in range up to the end, at most 12. */
    private float[] xLabelPositions() {
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        // The library aims at 6 x labels by default. This stub allows up to 12, doubling the step
        // from the granularity until they fit.
        while ((xMax - xMin) / step > 12) {
            step *= 2;
        }
        float first = (float) Math.ceil(xMin / step) * step;
        int count = Math.max(0, (int) Math.floor((xMax - first) / step) + 1);
        float[] positions = new float[count];
        for (int i = 0; i < count; i++) {
            positions[i] = first + i * step;
        }
        return positions;
    }

    private void drawXAxis(Canvas canvas, RectF c, boolean bottom) {
        float axisY = bottom ? c.bottom : c.top;
        float angle = xAxis.getLabelRotationAngle();
        for (float x : xLabelPositions()) {
            float px = toPixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                drawLine(canvas, xAxis.getGridColor(), px, c.top, px, c.bottom);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            String label = xAxis.getFormattedLabel(x);
            float labelY = bottom ? axisY + dp(3) : axisY - dp(3);
            canvas.save();
            canvas.rotate(angle, px, labelY);
            if (angle % 180 != 0) {
                // Turned labels start at the axis and run away from it.
                boolean upward = (angle % 360 + 360) % 360 > 180;
                mPaint.setTextAlign(upward == bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, px, labelY + mPaint.getTextSize() / 3f, mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, px, bottom ? labelY + mPaint.getTextSize() : labelY, mPaint);
            }
            canvas.restore();
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            drawLine(canvas, Color.GRAY, c.left, axisY, c.right, axisY);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, Paint.Align align, float labelX) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // The library rounds the y label step to a round number. Here the six labels split the
            // range evenly, so 0..88 gives 0, 17.6, 35.2 and so on.
            float y = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float py = c.bottom - c.height() * i / (Y_LABEL_COUNT - 1);
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, axis.getGridColor(), c.left, py, c.right, py);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(align);
            canvas.drawText(axis.getFormattedLabel(y), labelX, py + mPaint.getTextSize() / 3f, mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            drawLine(canvas, Color.GRAY, axisX, c.top, axisX, c.bottom);
        }
    }

    private void drawLine(Canvas canvas, int color, float x1, float y1, float x2, float y2) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }
}
