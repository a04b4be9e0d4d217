package com.microblink.hardware.camera;

import com.microblink.secured.SecuredRecognizerState;

/**
 * Adds focus start and completion events carrying the recognizer state, plus a focusing query, to
 * AutofocusListener.
 */
public interface CameraFocusListener extends AutofocusListener {
    /**
     * Called when focusing is started.
     *
     * @param state the recognizer state.
     */
    void onFocusStarted(SecuredRecognizerState state);

    /**
     * Query whether lens is focusing or not.
     *
     * @return true if lens is focusing at the time of query, false otherwise.
     */
    boolean isFocusing();

    /**
     * Called when focusing is complete.
     *
     * @param state the recognizer state.
     */
    void onFocusCompleted(SecuredRecognizerState state);
}
