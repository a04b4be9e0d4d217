// Stand-in for the scanning SDK's RecognizerRunnerFragment: the fragment that hosts the scanning view and binds the activity's scanning overlay to it.
package com.microblink.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.BaseCameraEventsListener;
import com.microblink.view.recognition.RecognizerRunnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a {@link RecognizerRunnerView}. Its activity must be a {@link ScanningOverlayBinder}: the
 * overlay it gives is told when the fragment is attached and when the view is created, and may
 * register lifecycle observers and a camera events listener. The camera preview starts when the
 * fragment resumes and stops when it pauses; a splash screen, if set, covers the view until then.
 */
public class RecognizerRunnerFragment extends Fragment {

    private ScanningOverlay scanningOverlay;
    private RecognizerRunnerView recognizerRunnerView;
    private FrameLayout layout;
    private View splashScreen;
    private int splashScreenResourceId;
    private BaseCameraEventsListener cameraEventsListener;
    private final List<LifecycleObserver> lifecycleObservers = new ArrayList<>();

    /**
     * An activity hosting this fragment gives it its scanning overlay.
     */
    public interface ScanningOverlayBinder {
        ScanningOverlay getScanningOverlay();
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return recognizerRunnerView;
    }

    /**
     * Layout shown over the view until the camera preview starts; 0 for none.
     */
    public void setSplashScreenResourceId(int splashScreenResourceId) {
        this.splashScreenResourceId = splashScreenResourceId;
    }

    public void registerLifecycleObserver(LifecycleObserver observer) {
        lifecycleObservers.add(observer);
    }

    public void setCameraEventsListener(BaseCameraEventsListener cameraEventsListener) {
        this.cameraEventsListener = cameraEventsListener;
    }

    /**
     * Replaces the view with a new one (after a camera change), and tells the overlay.
     */
    public void recreateRecognizerRunnerView() {
        if (layout == null) {
            return;
        }
        layout.removeView(recognizerRunnerView);
        recognizerRunnerView = new RecognizerRunnerView(getActivity());
        layout.addView(recognizerRunnerView, 0);
        scanningOverlay.onRecognizerRunnerViewCreated(this);
        if (isResumed()) {
            startPreview();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        scanningOverlay = ((ScanningOverlayBinder) activity).getScanningOverlay();
        scanningOverlay.onRecognizerRunnerFragmentAttached(this, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new FrameLayout(getActivity());
        recognizerRunnerView = new RecognizerRunnerView(getActivity());
        layout.addView(recognizerRunnerView);
        if (splashScreenResourceId != 0) {
            splashScreen = inflater.inflate(splashScreenResourceId, layout, false);
            layout.addView(splashScreen);
        }
        scanningOverlay.onRecognizerRunnerViewCreated(this);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onResume();
        }
        startPreview();
    }

    @Override
    public void onPause() {
        recognizerRunnerView.pauseScanning();
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStopped();
        }
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (LifecycleObserver observer : lifecycleObservers) {
            observer.onConfigurationChanged(newConfig);
        }
    }

    private void startPreview() {
        if (splashScreen != null) {
            layout.removeView(splashScreen);
            splashScreen = null;
        }
        recognizerRunnerView.resumeScanning(true);
        if (cameraEventsListener != null) {
            cameraEventsListener.onCameraPreviewStarted();
        }
    }
}
