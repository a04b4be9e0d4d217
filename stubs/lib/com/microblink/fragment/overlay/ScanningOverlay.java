// Stand-in for the scanning SDK's ScanningOverlay: the UI over the camera preview, bound to the scanning fragment.
package com.microblink.fragment.overlay;

import android.app.Activity;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.view.recognition.ScanResultListener;

public interface ScanningOverlay extends ScanResultListener {
    void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment fragment, Activity activity);

    void onRecognizerRunnerViewCreated(RecognizerRunnerFragment fragment);
}
