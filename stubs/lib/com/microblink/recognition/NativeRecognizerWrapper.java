// Stand-in for the scanning SDK's NativeRecognizerWrapper: the engine's recognizer, with its state and configuration.
package com.microblink.recognition;

public final class NativeRecognizerWrapper {

    private NativeRecognizerWrapper() {
    }

    public static final class NativeRecognizerState {
    }

    public static final class NativeRecognizerConfig {
    }
}
