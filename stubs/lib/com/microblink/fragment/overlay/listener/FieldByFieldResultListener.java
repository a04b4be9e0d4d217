// Stand-in for the scanning SDK's FieldByFieldResultListener: told when field by field scanning is done.
package com.microblink.fragment.overlay.listener;

import com.microblink.recognition.RecognitionSuccessType;

public interface FieldByFieldResultListener {
    void onScanningDone(RecognitionSuccessType recognitionSuccessType);
}
