/*
 * Pairs a Token with a name string; both are set once in the constructor and are only read back
 * through getters.
 */
package com.microblink.secured;

public final class NamedToken {

    private Token token;
    private String name;

    public NamedToken(Token token, String name) {
        this.token = token;
        this.name = name;
    }

    public final Token getToken() {
        return token;
    }

    public final String getName() {
        return name;
    }
}
