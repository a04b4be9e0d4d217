package com.rensavel.kentbank.events;

/**
 * A failed locations request: the response body (null when none was read) and the HTTP code.
 */
public class ErrorEvent {
    private String body;
    private int code;

    public ErrorEvent(String body, int code) {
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
