// Stand-in for the scanning SDK's Parser: the base of every field parser and of its result.
package com.microblink.entities.parsers;

import android.os.Parcel;

import com.microblink.entities.Entity;

/**
 * An entity that parses one field of scanned text.
 */
public abstract class Parser<T extends Parser, R extends Parser.Result> extends Entity<T, R> {

    protected Parser(long nativeContext, R result) {
        super(nativeContext, result);
    }

    protected Parser(long nativeContext, R result, Parcel in) {
        super(nativeContext, result, in);
    }

    public abstract void clearResult();

    public abstract void consumeResult(R result);

    /**
     * Result of a parser.
     */
    public abstract static class Result<T extends Result> extends Entity.Result<T> {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
