// Stand-in for the scanning SDK's DetectionStatus: what the detector saw in a frame.
package com.microblink.view.recognition;

public enum DetectionStatus {
    SUCCESS,
    FAIL,
    CAMERA_TOO_HIGH,
    PARTIAL_OBJECT,
    CAMERA_AT_ANGLE,
    CAMERA_TOO_NEAR
}
