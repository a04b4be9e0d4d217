// Stand-in for the scanning SDK's FaceImageDpiOptions: the DPI of the returned face image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FaceImageDpiOptions {
    void setFaceImageDpi(int dpi);
    int getFaceImageDpi();
}
