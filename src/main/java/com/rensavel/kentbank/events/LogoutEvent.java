/*
 * Logout event carrying one boolean flag, read back through getFlag.
 */
package com.rensavel.kentbank.events;

public class LogoutEvent {
    private boolean flag;

    public LogoutEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
