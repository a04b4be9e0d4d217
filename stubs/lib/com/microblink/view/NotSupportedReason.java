// Stand-in for the scanning SDK's NotSupportedReason: why scanning is not possible on this device.
package com.microblink.view;

public enum NotSupportedReason {
    BLACKLISTED_DEVICE,
    NO_CAMERA,
    UNSUPPORTED_PROCESSOR_ARCHITECTURE,
    CUSTOM_UI_FORBIDDEN,
    INVALID_OR_MISSING_LICENSE,
    UNSUPPORTED_ANDROID_VERSION
}
