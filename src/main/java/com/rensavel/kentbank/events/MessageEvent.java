/*
 * Event carrying a user-facing message, which replaces certain network error texts with friendlier
 * wording.
 */
package com.rensavel.kentbank.events;

public class MessageEvent {
    private String message;

    public MessageEvent() {

    }

    public String getMessage() {
        return message;
    }

    public MessageEvent(String message) {

        // A null message becomes empty so the contains checks below cannot throw.
        if (message == null) message = "";

        if (message.contains("Certificate pinning failure!")) {
            message = "Please update your application at Google Play";
        } else if (message.contains("Unable to resolve")){
            message = "Please wait";
        }

        this.message = message;
    }
}
