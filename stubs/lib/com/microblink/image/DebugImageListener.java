// Stand-in for the scanning SDK's DebugImageListener: receives the engine's debug images; it travels in UI settings, so it is Parcelable.
package com.microblink.image;

import android.os.Parcelable;

public interface DebugImageListener extends Parcelable {
}
