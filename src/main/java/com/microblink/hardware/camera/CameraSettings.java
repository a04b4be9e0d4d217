package com.microblink.hardware.camera;

import com.microblink.hardware.accelerometer.ShakeCallback;
import com.microblink.secured.FrameSink;
import com.microblink.view.surface.CameraSurface;

/**
 * Camera settings class that contains all the settings for the camera that might be needed for eventual scanning.
 */
public final class CameraSettings {
    private boolean torchEnabled, autofocusEnabled;
    private boolean shakeDetectionEnabled, burstEnabled;

    private int frameBufferSize, shakeDebounceMs;
    private ShakeCallback shakeCallback;
    private CameraType cameraType;
    private float shakeSensitivity;
    private VideoResolutionPreset videoResolutionPreset;
    private CameraSurface cameraSurface;
    private FrameSink frameSink;
    private int highResFrameLimit;
    /**
     * The high-resolution capture is active flag.
     */
    private boolean highResCaptureActive, highResFrameCaptureEnabled;

    public CameraSettings() {
        this.videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
        this.torchEnabled = false;
        this.autofocusEnabled = false;
        this.burstEnabled = false;
        this.frameBufferSize = 230400;
        this.shakeDebounceMs = 2000;
        this.shakeCallback = ShakeCallback.EMPTY;
        this.cameraType = CameraType.CAMERA_DEFAULT;
        this.shakeSensitivity = 0f;
        this.shakeDetectionEnabled = false;
        this.cameraSurface = CameraSurface.SURFACE_DEFAULT;
        // Each settings object creates its own FrameSink and has no setter for it, so every
        // getFrameSink call returns this same instance.
        this.frameSink = new FrameSink();
        // Both high-res flags start false and have separate setters; setting one never changes the
        // other.
        this.highResCaptureActive = false;
        this.highResFrameLimit = 2;
        this.highResFrameCaptureEnabled = false;
    }

    /**
     * Method to set the shake detection state.
     *
     * @param enabled Enabled flag
     */
    public final void setShakeDetectionEnabled(boolean enabled) {
        shakeDetectionEnabled = enabled;
    }

    /**
     * Method to check torch state.
     *
     * @return torchEnabled Torch enabled flag.
     */
    public final boolean isTorchEnabled() {
        return torchEnabled;
    }

    /**
     * Method to set the shake callback.
     *
     * @param shakeCallback Shake callback.
     */
    public final void setShakeCallback(ShakeCallback shakeCallback) {
        if (shakeCallback != null) {
            // Null is ignored and the previous callback is kept. Since the constructor starts with
            // EMPTY, getShakeCallback never returns null.
            this.shakeCallback = shakeCallback;
        }
    }

    /**
     * Method to set the shake detection sensitivity.
     *
     * @param sensitivity Shake detection sensitivity.
     */
    public final void setShakeSensitivity(float sensitivity) {
        // Stored as given, with no range check; the constructor starts it at 0 with shake
        // detection off.
        shakeSensitivity = sensitivity;
    }

    /**
     * Method to get the camera type.
     *
     * @return The camera type
     */
    public final CameraType getCameraType() {
        return cameraType;
    }

    /**
     * Method to get the high-res frame limit.
     *
     * @return The high-res frame limit.
     */
    public final int getHighResFrameLimit() {
        return highResFrameLimit;
    }

    /**
     * Whether high-res frame capture is enabled.
     *
     * @return Enabled flag.
     */
    public final boolean isHighResFrameCaptureEnabled() {
        return highResFrameCaptureEnabled;
    }

    /**
     * Sets the flag of high-res capture to active/non-active.
     *
     * @param highResCaptureActive Active/Non-Active flag.
     */
    public final void setHighResCaptureActive(boolean highResCaptureActive) {
        this.highResCaptureActive = highResCaptureActive;
    }

    /**
     * Method to get the camera buffer size.
     *
     * @return The camera buffer size.
     */
    public final int getFrameBufferSize() {
        return frameBufferSize;
    }

    /**
     * Method to reset the frame buffer size to the initial value.
     */
    public final void resetFrameBufferSize() {
        // Same value the constructor sets; change both together, or a reset will no longer restore
        // the initial size.
        this.frameBufferSize = 230400;
    }

    /**
     * Method to set the torch state.
     *
     * @param torchEnabled Torch state.
     */
    public final void setTorchEnabled(boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
    }

    /**
     * Method to get shake callback.
     *
     * @return The callback that will be called if shaking is detected.
     */
    public final ShakeCallback getShakeCallback() {
        return shakeCallback;
    }

    /**
     * Method to check if shake detection is enabled.
     *
     * @return Shake detection enabled flag.
     */
    public final boolean isShakeDetectionEnabled() {
        return shakeDetectionEnabled;
    }

    /**
     * Method to check if High-res capture is active.
     *
     * @return The High-res capture active flag.
     */
    public final boolean isHighResCaptureActive() {
        return highResCaptureActive;
    }

    /**
     * Method to set the camera type.
     *
     * @param cameraType The camera type.
     */
    public final void setCameraType(CameraType cameraType) {
        // Unlike the callback and preset setters, this one stores null as given, and getCameraType
        // then returns null.
        this.cameraType = cameraType;
    }

    /**
     * Method to enable or disable high-res capture.
     *
     * @param highResFrameCaptureEnabled High-res capture flag.
     */
    public final void setHighResFrameCaptureEnabled(boolean highResFrameCaptureEnabled) {
        this.highResFrameCaptureEnabled = highResFrameCaptureEnabled;
    }

    /**
     * Method to set the high-res frame limit.
     *
     * @param highResFrameLimit The high-res frame limit.
     */
    public final void setHighResFrameLimit(int highResFrameLimit) {
        // No range check: a zero or negative limit is stored unchanged.
        this.highResFrameLimit = highResFrameLimit;
    }

    /**
     * Method to set video resolution.
     *
     * @param videoResolutionPreset Video resolution preset. If null,
     *                              VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT is used.
     */
    public final void setVideoResolutionPreset(VideoResolutionPreset videoResolutionPreset) {
        if (videoResolutionPreset != null) {
            this.videoResolutionPreset = videoResolutionPreset;
        } else {
            this.videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
        }
    }

    public final float getShakeSensitivity() {
        return shakeSensitivity;
    }

    /**
     * Method to set the state of autofocus.
     *
     * @param autofocusEnabled Autofocus state.
     */
    public final void setAutofocusEnabled(boolean autofocusEnabled) {
        this.autofocusEnabled = autofocusEnabled;
    }

    public final boolean isAutofocusEnabled() {
        return autofocusEnabled;
    }

    /**
     * Method to get the video resolution preset, for which camera must be configured.
     *
     * @return the video resolution preset
     */
    public final VideoResolutionPreset getVideoResolutionPreset() {
        // Never null, because the constructor and the setter both fall back to
        // VIDEO_RESOLUTION_DEFAULT.
        return videoResolutionPreset;
    }

    public final CameraSurface getCameraSurface() {
        return cameraSurface;
    }

    public final void setCameraSurface(CameraSurface surface) {
        // Null is stored as given here; there is no fallback to SURFACE_DEFAULT.
        this.cameraSurface = surface;
    }

    public final FrameSink getFrameSink() {
        return frameSink;
    }

}
