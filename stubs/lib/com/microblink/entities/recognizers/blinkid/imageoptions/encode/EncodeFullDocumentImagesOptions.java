// Stand-in for the scanning SDK's EncodeFullDocumentImagesOptions: a recognizer option to return the full document image encoded.
package com.microblink.entities.recognizers.blinkid.imageoptions.encode;

public interface EncodeFullDocumentImagesOptions {
    void setEncodeFullDocumentImage(boolean encodeFullDocumentImage);
    boolean shouldEncodeFullDocumentImage();
}
