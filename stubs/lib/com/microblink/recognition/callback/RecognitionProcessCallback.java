// Stand-in for the scanning SDK's RecognitionProcessCallback: the engine's callback during recognition of a frame.
package com.microblink.recognition.callback;

public class RecognitionProcessCallback {
}
