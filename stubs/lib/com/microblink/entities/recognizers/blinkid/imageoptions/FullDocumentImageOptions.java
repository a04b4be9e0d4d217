// Stand-in for the scanning SDK's FullDocumentImageOptions: a recognizer option to return the full document image.
package com.microblink.entities.recognizers.blinkid.imageoptions;

public interface FullDocumentImageOptions {
    void setReturnFullDocumentImage(boolean returnFullDocumentImage);
    boolean shouldReturnFullDocumentImage();
}
