// Stand-in for the scanning SDK's BlinkidCameraOverlay: the frame a card is held in while it is scanned.
package com.microblink.view.blinkid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlinkidCameraOverlay extends FrameLayout {

    public BlinkidCameraOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
