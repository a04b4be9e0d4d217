// Stand-in for the scanning SDK's OcrResultDisplayUIOptions: how OCR results are shown while scanning.
package com.microblink.uisettings.options;

public interface OcrResultDisplayUIOptions {
    void setOcrResultDisplayMode(OcrResultDisplayMode ocrResultDisplayMode);

    OcrResultDisplayMode getOcrResultDisplayMode();
}
