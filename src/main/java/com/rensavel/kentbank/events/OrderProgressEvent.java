package com.rensavel.kentbank.events;

/**
 * Progress of carrying out signed orders: how many are done out of the total.
 */
public class OrderProgressEvent {
    private int current;
    private int total;

    public OrderProgressEvent(int current, int total) {
        this.current = current;
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
