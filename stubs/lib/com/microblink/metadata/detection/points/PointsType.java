// Stand-in for the scanning SDK's PointsType: what detected points belong to.
package com.microblink.metadata.detection.points;

public enum PointsType {
    OCR_RESULT,
    MRTD_DETECTION
}
