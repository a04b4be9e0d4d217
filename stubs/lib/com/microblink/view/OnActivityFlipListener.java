// Stand-in for the scanning SDK's OnActivityFlipListener: told when the host activity turns to another orientation.
package com.microblink.view;

public interface OnActivityFlipListener {
    void onActivityFlip();
}
