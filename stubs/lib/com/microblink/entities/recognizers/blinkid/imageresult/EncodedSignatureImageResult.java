// Stand-in for the scanning SDK's EncodedSignatureImageResult: the encoded signature image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedSignatureImageResult {
    byte[] getEncodedSignatureImage();
}
