// Stand-in for the scanning SDK's EncodedCombinedFullDocumentImageResult: the encoded front and back full document images of a two-sided result.
package com.microblink.entities.recognizers.blinkid.imageresult;

public interface EncodedCombinedFullDocumentImageResult {
    byte[] getEncodedFrontFullDocumentImage();
    byte[] getEncodedBackFullDocumentImage();
}
