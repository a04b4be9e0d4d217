package com.microblink.secured;

/**
 * View handling callback object.
 */
public interface ViewHandler {
    /**
     * Both callbacks take no arguments, so any state a handler needs must be held by the handler
     * itself.
     */
    void onStop();

    void onStart();
}
