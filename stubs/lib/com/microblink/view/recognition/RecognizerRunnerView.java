// Stand-in for the scanning SDK's RecognizerRunnerView: the camera view that runs the recognizers of a bundle; the stand-in camera has a preview with no frames and no torch.
package com.microblink.view.recognition;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.highres.HighResImageWrapper;
import com.microblink.metadata.MetadataCallbacks;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.OnActivityFlipListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.ocrResult.IOcrResultView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the scanning settings and the views laid over the camera preview. There is no engine
 * and no camera frame here: scanning is only paused and resumed, and a captured high
 * resolution frame is a black image of the view's size.
 */
public class RecognizerRunnerView extends FrameLayout {

    private RecognizerBundle recognizerBundle;
    private MetadataCallbacks metadataCallbacks = new MetadataCallbacks();
    private CameraType cameraType = CameraType.CAMERA_DEFAULT;
    private CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
    private Orientation initialOrientation;
    private OrientationAllowedListener orientationAllowedListener;
    private OnActivityFlipListener onActivityFlipListener;
    private final List<IOcrResultView> orientationChangeListeners = new ArrayList<>();
    private boolean animateRotation;
    private boolean forceUseLegacyCamera;
    private boolean highResFrameCaptureEnabled;
    private boolean pinchToZoomAllowed = true;
    private RectF[] meteringAreas;
    private boolean scanningPaused = true;

    public RecognizerRunnerView(Context context) {
        super(context);
    }

    public void setRecognizerBundle(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public RecognizerBundle getRecognizerBundle() {
        return recognizerBundle;
    }

    /**
     * Continues scanning with the recognizers of another bundle.
     */
    public void reconfigureRecognizers(RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void pauseScanning() {
        scanningPaused = true;
    }

    public void resumeScanning(boolean resetState) {
        scanningPaused = false;
    }

    public Orientation getHostScreenOrientation() {
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
        }
        if (rotation == Surface.ROTATION_270) {
            return Orientation.ORIENTATION_LANDSCAPE_LEFT;
        }
        return Orientation.ORIENTATION_PORTRAIT;
    }

    public Orientation getInitialOrientation() {
        return initialOrientation != null ? initialOrientation : getHostScreenOrientation();
    }

    public void setInitialOrientation(Orientation initialOrientation) {
        this.initialOrientation = initialOrientation;
    }

    /**
     * Lays the view over the camera preview. The preview here does not turn with the device, so
     * a rotatable view is laid like any other.
     */
    public void addChildView(View view, boolean rotatable) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAnimateRotation(boolean animateRotation) {
        this.animateRotation = animateRotation;
    }

    public void addOrientationChangeListener(IOcrResultView listener) {
        orientationChangeListeners.add(listener);
    }

    public void setOrientationAllowedListener(OrientationAllowedListener orientationAllowedListener) {
        this.orientationAllowedListener = orientationAllowedListener;
    }

    public void setOnActivityFlipListener(OnActivityFlipListener onActivityFlipListener) {
        this.onActivityFlipListener = onActivityFlipListener;
    }

    public void setAspectMode(CameraAspectMode aspectMode) {
        this.aspectMode = aspectMode;
    }

    public void setMetadataCallbacks(MetadataCallbacks metadataCallbacks) {
        this.metadataCallbacks = metadataCallbacks;
    }

    public void setForceUseLegacyCamera(boolean forceUseLegacyCamera) {
        this.forceUseLegacyCamera = forceUseLegacyCamera;
    }

    public void setHighResFrameCaptureEnabled(boolean highResFrameCaptureEnabled) {
        this.highResFrameCaptureEnabled = highResFrameCaptureEnabled;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public void setPinchToZoomAllowed(boolean pinchToZoomAllowed) {
        this.pinchToZoomAllowed = pinchToZoomAllowed;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    /**
     * Switches the camera's torch; false when it could not be switched (the camera has none).
     */
    public boolean setTorchState(boolean torchOn) {
        return false;
    }

    public void setMeteringAreas(RectF[] meteringAreas, boolean rotateWithDevice) {
        this.meteringAreas = meteringAreas;
    }

    /**
     * Hands the listener the camera's frame at full resolution, when capture is enabled.
     */
    public void captureHighResImage(final HighResImageListener listener) {
        if (!highResFrameCaptureEnabled) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                listener.onHighResImageAvailable(new HighResImageWrapper(frame));
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Orientation orientation = getHostScreenOrientation();
        if (orientationAllowedListener != null && !orientationAllowedListener.isOrientationAllowed(orientation)) {
            return;
        }
        for (IOcrResultView listener : orientationChangeListeners) {
            listener.setHostActivityOrientation(orientation);
        }
        if (onActivityFlipListener != null) {
            onActivityFlipListener.onActivityFlip();
        }
    }
}
