// Stand-in for the scanning SDK's DisplayablePointsDetection: points the detector found, to be shown over the camera preview.
package com.microblink.metadata.detection.points;

import com.microblink.view.recognition.DetectionStatus;

public class DisplayablePointsDetection {

    private final PointsType pointsType;
    private final DetectionStatus detectionStatus;

    public DisplayablePointsDetection(PointsType pointsType, DetectionStatus detectionStatus) {
        this.pointsType = pointsType;
        this.detectionStatus = detectionStatus;
    }

    public PointsType getPointsType() {
        return pointsType;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }
}
