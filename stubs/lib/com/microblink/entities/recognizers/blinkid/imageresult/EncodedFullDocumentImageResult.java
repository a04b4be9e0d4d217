// Stand-in for the scanning SDK's EncodedFullDocumentImageResult: the encoded full document image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedFullDocumentImageResult {
    byte[] getEncodedFullDocumentImage();
}
