// Stand-in for the scanning SDK's ScanLineAnimator: animates the scan line while scanning.
package com.microblink.view.animation;

public interface ScanLineAnimator {
    void onScanStart();

    void onScanPause();

    void onScanResume();
}
