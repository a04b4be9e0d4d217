package com.rensavel.kentbank.events;

/**
 * A successful locations request: the JSON response body and the HTTP code.
 */
public class LocationsResponseEvent {
    private String body;
    private int code;

    public LocationsResponseEvent(String body, int code) {
        this.body = body;
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
