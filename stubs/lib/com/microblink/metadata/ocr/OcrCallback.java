// Stand-in for the scanning SDK's OcrCallback: told of OCR results during scanning.
package com.microblink.metadata.ocr;

public interface OcrCallback {
    void onOcrResult(DisplayableOcrResult displayableOcrResult);
}
