// Stand-in for the scanning SDK's DisplayableOcrResult: OCR result to be shown over the camera preview.
package com.microblink.metadata.ocr;

public class DisplayableOcrResult {
}
