/*
 * Lazily creates one shared Otto bus that accepts posts and registrations from any thread.
 */
package com.rensavel.kentbank.api;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventBus {
    private static Bus bus;

    public static Bus getInstance() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.ANY);
        }
        return bus;
    }
}
