package com.rensavel.kentbank.models;

/**
 * Wraps the model of one request: the body the server receives is {"request": {...}}.
 */
public class RequestRootModel<T> {

    private T request;

    public RequestRootModel(T request) {
        this.request = request;
    }

    public T getRequest() {
        return request;
    }
}
