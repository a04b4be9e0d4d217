package com.microblink.fragment.overlay.listener.verification;

/**
 * Implement to show each scanning step's title in the host activity.
 */
public interface OverlayTitleUpdateListener {

    /**
     * Called when Verification overlay controller wants to update title of the host activity.
     * @param title new title
     */
    void onOverlayTitleUpdated(CharSequence title);

}
