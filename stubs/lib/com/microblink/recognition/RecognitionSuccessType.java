// Stand-in for the scanning SDK's RecognitionSuccessType: how a scan ended.
package com.microblink.recognition;

public enum RecognitionSuccessType {
    SUCCESSFUL,
    UNSUCCESSFUL,
    PARTIAL
}
