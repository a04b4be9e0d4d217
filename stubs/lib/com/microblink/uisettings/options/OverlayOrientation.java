// Stand-in for the scanning SDK's OverlayOrientation: the orientation a scan screen is held in.
package com.microblink.uisettings.options;

import android.content.pm.ActivityInfo;

public enum OverlayOrientation {
    ORIENTATION_PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    ORIENTATION_LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    private final int activityInfoOrientation;

    OverlayOrientation(int activityInfoOrientation) {
        this.activityInfoOrientation = activityInfoOrientation;
    }

    /**
     * The matching {@link ActivityInfo} screen orientation.
     */
    public int toActivityInfoOrientation() {
        return activityInfoOrientation;
    }
}
