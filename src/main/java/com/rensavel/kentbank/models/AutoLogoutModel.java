package com.rensavel.kentbank.models;

public class AutoLogoutModel {

    /**
     * The only constructor is private, so the outer class cannot be instantiated; only its nested
     * types are used.
     */
    private AutoLogoutModel(){

    }

    /**
     * Carries two int timeouts that are set together in the constructor. The no-argument form
     * leaves both at 0.
     */
    public static class AutoLogoutStart {
        private int userInactivityTimeout;
        private int userSessionTimeout;

        public AutoLogoutStart() {
        }

        public AutoLogoutStart(int userInactivityTimeout, int userSessionTimeout) {
            this.userInactivityTimeout = userInactivityTimeout;
            this.userSessionTimeout = userSessionTimeout;
        }

        public int getUserInactivityTimeout() {
            return userInactivityTimeout;
        }

        public int getUserSessionTimeout() {
            return userSessionTimeout;
        }
    }

    /**
     * Has no fields, so an instance carries nothing beyond its type.
     */
    public static class AutoLogoutEnd {

    }

}
