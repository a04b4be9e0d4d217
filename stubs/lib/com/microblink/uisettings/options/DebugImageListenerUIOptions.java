// Stand-in for the scanning SDK's DebugImageListenerUIOptions: the listener of the engine's debug images.
package com.microblink.uisettings.options;

import com.microblink.image.DebugImageListener;

public interface DebugImageListenerUIOptions {
    void setDebugImageListener(DebugImageListener debugImageListener);

    DebugImageListener getDebugImageListener();
}
