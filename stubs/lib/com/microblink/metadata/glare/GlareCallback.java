// Stand-in for the scanning SDK's GlareCallback: told whether there is glare on the document.
package com.microblink.metadata.glare;

public interface GlareCallback {
    void onGlare(boolean hasGlare);
}
