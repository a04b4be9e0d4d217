// Stand-in for the scanning SDK's Recognizer: the base of every recognizer and of its result, with the result state.
package com.microblink.entities.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;

/**
 * An entity that recognizes a document in camera frames.
 */
public abstract class Recognizer<T extends Recognizer, R extends Recognizer.Result> extends Entity<T, R> {

    protected Recognizer(long nativeContext, R result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, R result, Parcel in) {
        super(nativeContext, result, in);
    }

    @Override
    public R getResult() {
        return super.getResult();
    }

    public boolean requiresAutofocus() {
        return false;
    }

    public boolean requiresLandscapeMode() {
        return false;
    }

    /**
     * Result of a recognizer.
     */
    public abstract static class Result<T extends Result> extends Entity.Result<T> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * State the engine reports for this result.
         */
        public State getResultState() {
            return State.values()[nativeGetResultState(getNativeContext())];
        }

        private static native int nativeGetResultState(long nativeContext);

        /**
         * Nothing recognized, recognized but not certain, recognized.
         */
        public enum State {
            Empty,
            Uncertain,
            Valid
        }
    }
}
