// Stand-in for the scanning SDK's DpiOptionsUtils: the range check every image DPI setter runs before the value reaches the engine.
package com.microblink.entities.recognizers.blinkid.imageoptions.dpi;

public final class DpiOptionsUtils {

    private static final int MIN_DPI = 100;
    private static final int MAX_DPI = 400;

    private DpiOptionsUtils() {
    }

    public static void checkDpiRange(int dpi) {
        if (dpi < MIN_DPI || dpi > MAX_DPI) {
            throw new IllegalArgumentException("DPI must be between " + MIN_DPI + " and " + MAX_DPI + ", was " + dpi);
        }
    }
}
