// Stand-in for the scanning SDK's CurrentImageListenerUIOptions: the listener of the scanned camera frames.
package com.microblink.uisettings.options;

import com.microblink.image.CurrentImageListener;

public interface CurrentImageListenerUIOptions {
    void setCurrentImageListener(CurrentImageListener currentImageListener);

    CurrentImageListener getCurrentImageListener();
}
