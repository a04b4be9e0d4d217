// Stand-in for the scanning SDK's FailedDetectionCallback: told when the detector loses the document.
package com.microblink.metadata.detection;

public interface FailedDetectionCallback {
    void onDetectionFailed();
}
