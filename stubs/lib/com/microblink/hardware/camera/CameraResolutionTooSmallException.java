// Stand-in for the scanning SDK's CameraResolutionTooSmallException: the camera's resolution is too low to scan.
package com.microblink.hardware.camera;

public class CameraResolutionTooSmallException extends RuntimeException {
}
