// Stand-in for the scanning SDK's BaseCameraEventsListener: told of the camera's events.
package com.microblink.view;

import android.graphics.Rect;

public interface BaseCameraEventsListener {
    void onCameraPreviewStarted();

    void onCameraPreviewStopped();

    void onError(Throwable exc);

    void onAutofocusStarted(Rect[] focusAreas);

    void onAutofocusStopped(Rect[] focusAreas);

    void onAutofocusFailed();
}
