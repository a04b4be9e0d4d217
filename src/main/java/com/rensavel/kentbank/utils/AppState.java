/*
 * Keeps one process-wide string in a static field beside an eagerly built singleton; reset
 * replaces that instance and sets the string to empty.
 */
package com.rensavel.kentbank.utils;

public class AppState {

    private static AppState instance = new AppState();
    private static String sharedValue;

    private AppState() {
    }

    public static AppState getInstance() {
        return instance;
    }

    public static void reset() {
        AppState.instance = new AppState();
        AppState.sharedValue = "";
    }

    public static String getSharedValue() {
        // Null until setSharedValue or reset has run.
        return sharedValue;
    }

    public static void setSharedValue(String sharedValue) {
        AppState.sharedValue = sharedValue;
    }

}
