package com.microblink.secured;

/**
 * Creates view handling callback objects.
 */
public interface ViewHandlerFactory {
    /**
     * @return ViewHandler object
     */
    ViewHandler createViewHandler();
}
