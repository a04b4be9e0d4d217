// Stand-in for the scanning SDK's CameraSurface: the surface the camera preview is drawn on.
package com.microblink.view.surface;

public enum CameraSurface {
    SURFACE_DEFAULT
}
