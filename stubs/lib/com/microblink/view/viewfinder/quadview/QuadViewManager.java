// Stand-in for the scanning SDK's QuadViewManager: the settings of the view that marks the detected document's quad.
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerRunnerView;

public class QuadViewManager {

    private final RecognizerRunnerView recognizerRunnerView;
    private final QuadViewPreset preset;
    private int initialHostActivityOrientation;
    private int animationDuration;

    QuadViewManager(RecognizerRunnerView recognizerRunnerView, QuadViewPreset preset) {
        this.recognizerRunnerView = recognizerRunnerView;
        this.preset = preset;
    }

    /**
     * An {@link android.content.pm.ActivityInfo} screen orientation.
     */
    public void setInitialHostActivityOrientation(int initialHostActivityOrientation) {
        this.initialHostActivityOrientation = initialHostActivityOrientation;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }
}
