/*
 * Carries an error code and a message. Its own code has no setters, so the constructor leaves them
 * at 0 and null.
 */
package com.rensavel.kentbank.models;

public class GenericResponse {
        private int ErrorCode;
        private String ErrorMsg;

        public GenericResponse() {
        }
        public int getErrorCode() {
            return ErrorCode;
        }
        public String getErrorMsg() {
            return ErrorMsg;
        }

}
