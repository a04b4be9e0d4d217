package com.microblink.recognition;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.recognition.callback.RecognitionProcessCallback;
import com.microblink.secured.SecuredRecognizerState;

/**
 * Components used for performing recognition.
 */
public interface RecognitionComponents {
    /**
     * Get the recognizer bundle
     * @return instance of RecognizerBundle
     */
    RecognizerBundle getRecognizerBundle();

    /**
     * Get the internal state of native recognizer
     * @return instance of NativeRecognizerState
     */
    NativeRecognizerWrapper.NativeRecognizerState getNativeState();

    /**
     * Get the internal config of native recognizer
     * @return instance of NativeRecognizerConfig
     */
    NativeRecognizerWrapper.NativeRecognizerConfig getNativeConfig();

    /**
     * Get recognition process callback
     * @return instance of RecognitionProcessCallback
     */
    RecognitionProcessCallback getProcessCallback();

    /**
     * Get the secured recognizer state
     * @return instance of SecuredRecognizerState
     */
    SecuredRecognizerState getSecuredState();
}
