// Stand-in for the scanning SDK's SignatureImageDpiOptions: the DPI of the returned signature image.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public interface SignatureImageDpiOptions {
    void setSignatureImageDpi(int dpi);
    int getSignatureImageDpi();
}
