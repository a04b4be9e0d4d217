// Stand-in for the scanning SDK's FullDocumentImageDpiOptions: the DPI of the returned full document image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface FullDocumentImageDpiOptions {
    void setFullDocumentImageDpi(int dpi);
    int getFullDocumentImageDpi();
}
