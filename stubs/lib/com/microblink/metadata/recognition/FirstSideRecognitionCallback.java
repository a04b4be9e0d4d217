// Stand-in for the scanning SDK's FirstSideRecognitionCallback: told when the first side of a two-sided document is recognized.
package com.microblink.metadata.recognition;

public interface FirstSideRecognitionCallback {
    void onFirstSideRecognitionFinished();
}
