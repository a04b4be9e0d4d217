// Stand-in for the scanning SDK's CurrentImageListener: receives the camera frames a frame grabber recognizer grabs; it travels in UI settings, so it is Parcelable.
package com.microblink.image;

import android.os.Parcelable;

public interface CurrentImageListener extends Parcelable {
}
