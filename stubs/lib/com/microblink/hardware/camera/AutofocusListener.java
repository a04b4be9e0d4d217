// Stand-in for the scanning SDK's AutofocusListener: the base of the camera focus listener.
package com.microblink.hardware.camera;

public interface AutofocusListener {
}
