// Stand-in for the scanning SDK's OrientationAllowedListener: asked whether the scanning UI may take an orientation.
package com.microblink.view;

import com.microblink.hardware.orientation.Orientation;

public interface OrientationAllowedListener {
    boolean isOrientationAllowed(Orientation orientation);
}
