// Stand-in for the scanning SDK's EncodeSignatureImageOptions: a recognizer option to return the signature image encoded.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeSignatureImageOptions {
    void setEncodeSignatureImage(boolean encodeSignatureImage);
    boolean shouldEncodeSignatureImage();
}
