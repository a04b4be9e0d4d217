// Stand-in for the scanning SDK's SignatureImageOptions: a recognizer option to return the signature image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface SignatureImageOptions {
    void setReturnSignatureImage(boolean returnSignatureImage);
    boolean shouldReturnSignatureImage();
}
