// Stand-in for the scanning SDK's RecognizerBundle: the recognizers of one scan, carried to the scan activity and back in an Intent.
package com.microblink.entities.recognizers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recognizers of one scan with the scan's timeout and mode. {@link #saveToIntent(Intent)}
 * parcels them into an Intent; {@link #loadFromIntent(Intent)} moves the results found there
 * into the recognizers this bundle holds (or takes the recognizers over when it holds none).
 */
public final class RecognizerBundle {

    private static final String RECOGNIZERS_KEY = "com.microblink.entities.recognizers.RecognizerBundle.recognizers";
    private static final String TIMEOUT_KEY = "com.microblink.entities.recognizers.RecognizerBundle.numMsBeforeTimeout";
    private static final String MODE_KEY = "com.microblink.entities.recognizers.RecognizerBundle.recognitionMode";

    /**
     * Recognizers parcelled by {@link #saveState()}, read back by the next
     * {@link #loadFromIntent(Intent)} after the activity is re-created.
     */
    private static byte[] savedState;

    private Recognizer[] recognizers;
    private int numMsBeforeTimeout = 30000;
    private RecognitionMode recognitionMode = RecognitionMode.RECOGNITION;

    public RecognizerBundle(Recognizer... recognizers) {
        this.recognizers = recognizers;
    }

    public Recognizer[] getRecognizers() {
        return recognizers;
    }

    public int getNumMsBeforeTimeout() {
        return numMsBeforeTimeout;
    }

    public void setNumMsBeforeTimeout(int numMsBeforeTimeout) {
        this.numMsBeforeTimeout = numMsBeforeTimeout;
    }

    public RecognitionMode getRecognitionMode() {
        return recognitionMode;
    }

    public void saveToIntent(Intent intent) {
        intent.putExtra(RECOGNIZERS_KEY, recognizers);
        intent.putExtra(TIMEOUT_KEY, numMsBeforeTimeout);
        intent.putExtra(MODE_KEY, recognitionMode.ordinal());
    }

    public boolean existsInIntent(Intent intent) {
        return intent.hasExtra(RECOGNIZERS_KEY);
    }

    public void loadFromIntent(Intent intent) {
        intent.setExtrasClassLoader(RecognizerBundle.class.getClassLoader());
        Parcelable[] loaded = savedState != null ? unparcel(savedState) : intent.getParcelableArrayExtra(RECOGNIZERS_KEY);
        if (loaded == null) {
            return;
        }
        if (recognizers == null || recognizers.length == 0) {
            recognizers = new Recognizer[loaded.length];
            System.arraycopy(loaded, 0, recognizers, 0, loaded.length);
        } else {
            for (int i = 0; i < recognizers.length; i++) {
                recognizers[i].consumeResultFrom((Recognizer) loaded[i]);
            }
        }
        numMsBeforeTimeout = intent.getIntExtra(TIMEOUT_KEY, numMsBeforeTimeout);
        recognitionMode = RecognitionMode.values()[intent.getIntExtra(MODE_KEY, recognitionMode.ordinal())];
    }

    public void saveState() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelableArray(recognizers, 0);
            savedState = parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public void clearSavedState() {
        savedState = null;
    }

    private static Parcelable[] unparcel(byte[] state) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(state, 0, state.length);
            parcel.setDataPosition(0);
            return parcel.readParcelableArray(RecognizerBundle.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Recognize documents, or only show what the detector finds.
     */
    public enum RecognitionMode {
        RECOGNITION,
        DETECTION_TEST
    }
}
