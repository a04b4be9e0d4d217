// Stand-in for the scanning SDK's EncodeFaceImageOptions: a recognizer option to return the face image encoded.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFaceImageOptions {
    void setEncodeFaceImage(boolean encodeFaceImage);
    boolean shouldEncodeFaceImage();
}
