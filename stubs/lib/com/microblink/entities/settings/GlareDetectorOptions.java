// Stand-in for the scanning SDK's GlareDetectorOptions: a recognizer option to detect glare on the document.
package com.microblink.entities.settings;

public interface GlareDetectorOptions {
    void setDetectGlare(boolean detectGlare);
    boolean shouldDetectGlare();
}
