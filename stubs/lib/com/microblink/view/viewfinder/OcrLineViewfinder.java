// Stand-in for the scanning SDK's OcrLineViewfinder: the window a text line is held in, drawn in the colour of the last detection status.
package com.microblink.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.hardware.orientation.Orientation;
import com.microblink.view.recognition.DetectionStatus;

public class OcrLineViewfinder extends View {

    private final Paint paint = new Paint();
    private DetectionStatus detectionStatus = DetectionStatus.FAIL;
    private boolean newTarget = false;
    private Orientation hostOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    public OcrLineViewfinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    /**
     * Back to the default window, nothing detected in it.
     */
    public void setDefaultTarget() {
        newTarget = false;
        invalidate();
    }

    /**
     * Something was detected in the window.
     */
    public void setNewTarget() {
        newTarget = true;
        invalidate();
    }

    public void publishDetectionStatus(DetectionStatus detectionStatus) {
        this.detectionStatus = detectionStatus;
        invalidate();
    }

    public void setHostActivityOrientation(Orientation hostOrientation) {
        this.hostOrientation = hostOrientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(newTarget && detectionStatus == DetectionStatus.SUCCESS ? Color.GREEN : Color.WHITE);
        canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, paint);
    }
}
