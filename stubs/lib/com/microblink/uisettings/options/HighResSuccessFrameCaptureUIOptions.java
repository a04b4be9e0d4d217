// Stand-in for the scanning SDK's HighResSuccessFrameCaptureUIOptions: whether a high resolution frame is captured on success.
package com.microblink.uisettings.options;

public interface HighResSuccessFrameCaptureUIOptions {
    void enableHighResSuccessFrameCapture(boolean highRes);

    boolean isHighResSuccessFrameCaptureEnabled();
}
