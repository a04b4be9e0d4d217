// Stand-in for the scanning SDK's NativeLibrary: loads the native recognition engine before a recognizer or parser makes its first native call.
package com.microblink.recognition;

/**
 * Loads the recognition engine. Every recognizer and parser calls {@link #load()} from its static
 * initializer.
 */
public final class NativeLibrary {

    private static final String ENGINE = "microblink";

    private NativeLibrary() {
    }

    public static void load() {
        try {
            System.loadLibrary(ENGINE);
        } catch (UnsatisfiedLinkError noEngine) {
            // No engine on this machine: the class still loads, and its native methods stay
            // unbound until something else provides them.
        }
    }
}
