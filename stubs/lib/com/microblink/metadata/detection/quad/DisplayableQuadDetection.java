// Stand-in for the scanning SDK's DisplayableQuadDetection: the document quad the detector found, to be shown over the camera preview.
package com.microblink.metadata.detection.quad;

import com.microblink.view.recognition.DetectionStatus;

public class DisplayableQuadDetection {

    private final DetectionStatus detectionStatus;

    public DisplayableQuadDetection(DetectionStatus detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public DetectionStatus getDetectionStatus() {
        return detectionStatus;
    }
}
