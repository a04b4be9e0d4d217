// Stand-in for the scanning SDK's field by field bundle: the field parsers of a field by field scan, carried to the scan activity and back in an Intent.
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcelable;

import com.microblink.entities.parsers.Parser;

/**
 * {@link #saveToIntent(Intent)} parcels the parsers into an Intent; {@link #loadFromIntent(Intent)}
 * moves the results found there into the parsers this bundle holds (or takes the parsers over when
 * it holds none).
 */
public final class FieldByFieldBundle {

    private static final String PARSERS_KEY = "com.microblink.entities.recognizers.FieldByFieldBundle.parsers";

    private Parser[] parsers;

    public FieldByFieldBundle(Parser... parsers) {
        this.parsers = parsers;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(PARSERS_KEY, parsers);
    }

    public void loadFromIntent(Intent intent) {
        intent.setExtrasClassLoader(FieldByFieldBundle.class.getClassLoader());
        Parcelable[] loaded = intent.getParcelableArrayExtra(PARSERS_KEY);
        if (loaded == null) {
            return;
        }
        if (parsers == null || parsers.length == 0) {
            parsers = new Parser[loaded.length];
            System.arraycopy(loaded, 0, parsers, 0, loaded.length);
        } else {
            for (int i = 0; i < parsers.length; i++) {
                parsers[i].consumeResultFrom((Parser) loaded[i]);
            }
        }
    }
}
