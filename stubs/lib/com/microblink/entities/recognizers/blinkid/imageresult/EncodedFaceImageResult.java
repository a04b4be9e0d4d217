// Stand-in for the scanning SDK's EncodedFaceImageResult: the encoded face image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFaceImageResult {
    byte[] getEncodedFaceImage();
}
