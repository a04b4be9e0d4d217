// Stand-in for the scanning SDK's PointsDetectionCallback: told of points the detector found.
package com.microblink.metadata.detection.points;

public interface PointsDetectionCallback {
    void onPointsDetection(DisplayablePointsDetection displayablePointsDetection);
}
