/*
 * Event with no fields; subscribers can tell it apart only by type.
 */
package com.rensavel.kentbank.events;

public class BackgroundChangedEvent {
    public BackgroundChangedEvent(boolean background) {
    }
}
