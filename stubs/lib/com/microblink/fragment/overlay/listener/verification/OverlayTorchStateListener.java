// Stand-in for the scanning SDK's OverlayTorchStateListener: told of the torch's availability and state.
package com.microblink.fragment.overlay.listener.verification;

public interface OverlayTorchStateListener {
    void onTorchStateChanged(boolean isEnabled);

    void onTorchStateInitialised(boolean isAvailable);
}
