// Stand-in for the scanning SDK's QuadViewManagerFactory: makes the quad view manager of a scanning view from a preset.
package com.microblink.view.viewfinder.quadview;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class QuadViewManagerFactory {

    private QuadViewManagerFactory() {
    }

    public static QuadViewManager createQuadViewFromPreset(RecognizerRunnerView recognizerRunnerView, QuadViewPreset preset) {
        return new QuadViewManager(recognizerRunnerView, preset);
    }
}
