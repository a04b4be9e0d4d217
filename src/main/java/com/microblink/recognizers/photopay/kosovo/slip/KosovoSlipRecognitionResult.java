/*
 * Exposes Kosovo payment slip fields produced natively, each read by key from the shared result
 * holder, on top of AmountCurrencyResult. Parceling is left to the parent, and CREATOR rebuilds
 * instances through a package-visible overload that forwards to the private Parcel constructor.
 */
package com.microblink.recognizers.photopay.kosovo.slip;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.microblink.entities.recognizers.photopay.AmountCurrencyResult;

@SuppressLint("UnknownNullness")
public class KosovoSlipRecognitionResult extends AmountCurrencyResult {
    public static final Parcelable.Creator<KosovoSlipRecognitionResult> CREATOR = new Parcelable.Creator<KosovoSlipRecognitionResult>() {
        @Override
        public final KosovoSlipRecognitionResult createFromParcel(Parcel parcel) {
            // The byte value only picks the package-visible overload and is ignored.
            return new KosovoSlipRecognitionResult(parcel, (byte) 0);
        }

        @Override
        public final KosovoSlipRecognitionResult[] newArray(int size) {
            return new KosovoSlipRecognitionResult[size];
        }
    };

    /**
     * Kept through code shrinking so this constructor stays reachable by name; it passes the
     * native context and both flags to the parent.
     */
    @Keep
    public KosovoSlipRecognitionResult(long nativeContext, boolean firstFlag, boolean secondFlag) {
        super(nativeContext, firstFlag, secondFlag);
    }

    private KosovoSlipRecognitionResult(Parcel parcel) {
        super(parcel);
    }

    public String getPayerAccount() {
        return getResultHolder().getString("PayerAccount");
    }

    /**
     * Reads the "Reference" key; the getter name adds "Number", which the key lacks.
     */
    public String getReferenceNumber() {
        return getResultHolder().getString("Reference");
    }

    public String getUtilityID() {
        return getResultHolder().getString("UtilityID");
    }

    /**
     * Zero declares that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing beyond the parent, so the parent alone fixes the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    KosovoSlipRecognitionResult(Parcel parcel, byte unused) {
        this(parcel);
    }
}
