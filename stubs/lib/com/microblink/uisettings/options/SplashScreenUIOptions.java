// Stand-in for the scanning SDK's SplashScreenUIOptions: the layout shown until the camera is ready.
package com.microblink.uisettings.options;

public interface SplashScreenUIOptions {
    void setSplashScreenLayoutResourceID(int splashResource);

    int getSplashScreenLayoutResourceID();
}
