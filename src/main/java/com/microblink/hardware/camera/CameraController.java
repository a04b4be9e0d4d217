package com.microblink.hardware.camera;

import android.content.Context;
import android.graphics.Rect;

import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.accelerometer.ShakeCallback;

/**
 * Interface that camera controller must implement.
 */
public interface CameraController {
    /**
     * Method to dispose of camera controller.
     */
    void dispose();

    /**
     * Method to get the camera's type.
     *
     * @return returns the device's camera type.
     */
    CameraType getOpenedCameraType();

    /**
     * Method to check if auto focus is supported for the camera device.
     *
     * @return autofocus support flag.
     */
    Boolean isAutofocusSupported();

    /**
     * Method to check whether the device is shaking.
     *
     * @return true if device is shaking, false otherwise
     */
    boolean isDeviceShaking();

    /**
     * Method to check if torch is supported.
     *
     * @return true if torch is supported, false otherwise
     */
    boolean isTorchSupported();

    /**
     * Method to check if camera is already opened.
     *
     * @return true if camera is opened, false otherwise
     */
    boolean isOpen();

    /**
     * Method to get camera parameters
     *
     * @return camera parameters
     */
    CameraParameters getCameraParameters();

    /**
     * Method to open camera with specified camera settings.
     *
     * @param context        Application context.
     * @param cameraSettings Camera settings
     * @param listener       Camera listener
     */
    void openCamera(Context context, CameraSettings cameraSettings, CameraListener listener);

    /**
     * Method to check if the preview is running.
     *
     * @return true if previewing, false otherwise
     */
    boolean isPreviewing();

    /**
     * Method to request torch state change.
     *
     * @param newTorchState state that for which torch should be changed
     * @param callback      success callback
     */
    void setTorchState(boolean newTorchState, SuccessCallback callback);

    /**
     * Setting the camera applied zoom level.
     *
     * @param zoomValue applied zoom value
     */
    void setZoomLevel(float zoomValue);

    /**
     * Method to set the shake detection callback routine.
     *
     * @param shakeCallback implementation of Shake Callback
     */
    void setShakeCallback(ShakeCallback shakeCallback);

    /**
     * Method to unlock autofocus.
     */
    void unlockAutofocus();

    /**
     * Method to set focus areas (in camera FOV).
     *
     * @param focusAreas focus areas
     */
    void setFocusAreas(Rect[] focusAreas);

    /**
     * Method to start the preview.
     */
    void startPreview();

    /**
     * Method to stop the preview.
     */
    void stopPreview();

    /**
     * Receives the results of openCamera: the open itself, preview size changes, errors and the
     * final close. Implementations of openCamera decide when, and on which thread, these methods
     * run. A listener should therefore not assume onCameraOpened always comes before
     * onCameraError, since nothing in this interface fixes that order.
     */
    interface CameraListener {
        /**
         * Method called to notify listener that the camera has been opened.
         */
        void onCameraOpened();

        /**
         * Method called to notify listener that the preview size has changed.
         */
        void onPreviewSizeChanged(int width, int height);

        /**
         * Method called to notify listener that there has been a camera error.
         */
        void onCameraError(Throwable t);

        /**
         * Method called to notify listener that the camera has been closed.
         */
        void onCameraClosed();
    }
}
