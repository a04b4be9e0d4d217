// Stand-in for the scanning SDK's ShakeCallback: told when the device shakes; EMPTY is the one camera settings start with.
package com.microblink.hardware.accelerometer;

public interface ShakeCallback {
    ShakeCallback EMPTY = new ShakeCallback() {
    };
}
