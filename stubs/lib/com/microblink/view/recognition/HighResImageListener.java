// Stand-in for the scanning SDK's HighResImageListener: receives a high resolution camera frame.
package com.microblink.view.recognition;

import com.microblink.image.highres.HighResImageWrapper;

public interface HighResImageListener {
    void onHighResImageAvailable(HighResImageWrapper highResImage);
}
