// Stand-in for the scanning SDK's FaceImageOptions: a recognizer option to return the face image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FaceImageOptions {
    void setReturnFaceImage(boolean returnFaceImage);
    boolean shouldReturnFaceImage();
}
