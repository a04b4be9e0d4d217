// Stand-in for the scanning SDK's CameraParameters: the parameters of the opened camera.
package com.microblink.hardware.camera;

public class CameraParameters {
}
