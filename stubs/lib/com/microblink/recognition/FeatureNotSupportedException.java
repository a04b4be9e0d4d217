// Stand-in for the scanning SDK's FeatureNotSupportedException: scanning is not possible on this device, for the given reason.
package com.microblink.recognition;

import com.microblink.view.NotSupportedReason;

public class FeatureNotSupportedException extends RuntimeException {

    private final NotSupportedReason reason;

    public FeatureNotSupportedException(NotSupportedReason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public NotSupportedReason getReason() {
        return reason;
    }
}
