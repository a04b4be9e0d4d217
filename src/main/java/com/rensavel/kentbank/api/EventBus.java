package com.rensavel.kentbank.api;

import i.f.a.i_2;

public class EventBus {
    private static i.f.a.b bus;

    public static i.f.a.b getBus() {
        // Created lazily on the first call and reused afterward.
        if (bus == null) {
            bus = new i.f.a.b(i_2.a);
        }
        return bus;
    }
}
