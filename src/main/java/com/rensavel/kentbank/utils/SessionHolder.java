/*
 * An eagerly created singleton that keeps the access and refresh tokens in memory. Both fields
 * start null, only the setters change them, and nothing here saves them.
 */
package com.rensavel.kentbank.utils;

@SuppressWarnings("WeakerAccess")
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();
    private String accessToken;
    private String refreshToken;

    private SessionHolder() {

    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
