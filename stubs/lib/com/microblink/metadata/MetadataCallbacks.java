// Stand-in for the scanning SDK's MetadataCallbacks: the callbacks a scanning view tells of what the engine sees during scanning.
package com.microblink.metadata;

import com.microblink.image.DebugImageListener;
import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;
import com.microblink.metadata.glare.GlareCallback;
import com.microblink.metadata.ocr.OcrCallback;
import com.microblink.metadata.recognition.FirstSideRecognitionCallback;

public class MetadataCallbacks {

    private OcrCallback ocrCallback;
    private FailedDetectionCallback failedDetectionCallback;
    private PointsDetectionCallback pointsDetectionCallback;
    private FirstSideRecognitionCallback firstSideRecognitionCallback;
    private GlareCallback glareCallback;
    private DebugImageListener debugImageCallback;

    public void setOcrCallback(OcrCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
    }

    public void setFailedDetectionCallback(FailedDetectionCallback failedDetectionCallback) {
        this.failedDetectionCallback = failedDetectionCallback;
    }

    public void setPointsDetectionCallback(PointsDetectionCallback pointsDetectionCallback) {
        this.pointsDetectionCallback = pointsDetectionCallback;
    }

    public void setFirstSideRecognitionCallback(FirstSideRecognitionCallback firstSideRecognitionCallback) {
        this.firstSideRecognitionCallback = firstSideRecognitionCallback;
    }

    public void setGlareCallback(GlareCallback glareCallback) {
        this.glareCallback = glareCallback;
    }

    public void setDebugImageCallback(DebugImageListener debugImageCallback) {
        this.debugImageCallback = debugImageCallback;
    }
}
