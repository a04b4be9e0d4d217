// Stand-in for the scanning SDK's ScanResultListener: told when scanning is done.
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {
    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
}
