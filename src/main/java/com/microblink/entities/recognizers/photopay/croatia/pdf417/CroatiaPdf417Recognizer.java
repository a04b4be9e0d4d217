/*
 * Exposes the legacy Croatian PDF417 payment recognizer through the entity-style recognizer API,
 * pairing its settings with a native recognizer context that nativeConstruct builds from the
 * settings' native context. Uncertain-scan and data-sanitization options are read and written
 * straight on the shared settings object, so they act on the native recognizer that was built from
 * those settings. The default, clone and parcel construction paths each create a fresh native
 * context and bind a Result to that context's result handle. Result exposes the many payer,
 * recipient and reference fields of the legacy result and returns null, or 0 for the amount, when
 * there is no legacy result.
 */
package com.microblink.entities.recognizers.photopay.croatia.pdf417;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.croatia.CroatianSlipId;
import com.microblink.recognizers.photopay.croatia.pdf417.CroatianPdf417RecognitionResult;
import com.microblink.recognizers.photopay.croatia.pdf417.CroatianPdf417RecognizerSettings;

import java.math.BigDecimal;

public class CroatiaPdf417Recognizer extends BaseLegacyRecognizerWrapper<CroatianPdf417RecognizerSettings, CroatiaPdf417Recognizer.Result> {

    static {
        // Loading in the static block means the native code is available before any constructor
        // calls nativeConstruct.
        NativeLibrary.load();
    }

    /**
     * These accessors hold no state of their own; each one reads or writes the settings field, so
     * a clone made later copies whatever values were set here.
     */
    public boolean isUncertainScanMode() {
        return settings.isUncertainScanMode();
    }

    public void setUncertainScanning(boolean uncertainScanning) {
        settings.setUncertainScanning(uncertainScanning);
    }

    public void setUseDataSanitization(boolean useDataSanitization) {
        settings.setUseDataSanitization(useDataSanitization);
    }

    public boolean shouldUseDataSanitization() {
        return settings.shouldUseDataSanitization();
    }


    public CroatiaPdf417Recognizer() {
        this(new CroatianPdf417RecognizerSettings());
    }

    private CroatiaPdf417Recognizer(CroatianPdf417RecognizerSettings settings) {
        // A native recognizer context is created from the settings' native context, and the
        // two-argument constructor then ties the Result to it.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public CroatiaPdf417Recognizer clone() {
        // Settings are copied before building the native recognizer, so changing options on the
        // clone does not change the original.
        CroatianPdf417RecognizerSettings copiedSettings = settings.clone();
        return new CroatiaPdf417Recognizer(copiedSettings, nativeConstruct(copiedSettings.getNativeContext()));
    }

    private CroatiaPdf417Recognizer(CroatianPdf417RecognizerSettings settings, long nativeRecognizerContext) {
        // The Result is created from the result handle that belongs to this native recognizer
        // context, so it reflects what this recognizer produces.
        super(settings, new Result(Entity.nativeGetNativeResultContext(nativeRecognizerContext)), nativeRecognizerContext);
    }


    private static final class ResultCreator implements Parcelable.Creator<Result> {
        @Override
        public final Result createFromParcel(Parcel parcel) {
            return new Result(parcel);
        }

        @Override
        public final Result[] newArray(int i) {
            return new Result[i];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<CroatianPdf417RecognitionResult> {

        protected Result(long nativeRecognizerResultContext) {
            super(nativeRecognizerResultContext);
        }

        private Result(Parcel parcel) {
            // -1 is given as the native context, and readFromParcel then restores the result's
            // contents from the parcel.
            super(-1);
            readFromParcel(parcel);
        }

        public final String getAccountNumber() {
            // Every getter below follows the same pattern: it asks getLegacyResult each time and
            // returns null when that is null, so callers must handle null for any field.
            return getLegacyResult() != null ? getLegacyResult().getAccountNumber() : null;
        }

        public final int getAmount() {
            // Amount is an int and falls back to 0 without a legacy result; getParsedAmount gives
            // the BigDecimal form, or null in that case.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        public final String getBankCode() {
            return getLegacyResult() != null ? getLegacyResult().getBankCode() : null;
        }

        public final String getCurrency() {
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        public final String getDueDate() {
            return getLegacyResult() != null ? getLegacyResult().getDueDate() : null;
        }

        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }

        public final String getOptionalData() {
            return getLegacyResult() != null ? getLegacyResult().getOptionalData() : null;
        }

        public final BigDecimal getParsedAmount() {
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        public final String getPayerAccountNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPayerAccountNumber() : null;
        }

        public final String getPayerAddress() {
            return getLegacyResult() != null ? getLegacyResult().getPayerAddress() : null;
        }

        public final String getPayerBankCode() {
            return getLegacyResult() != null ? getLegacyResult().getPayerBankCode() : null;
        }

        public final String getPayerDetailedAddress() {
            return getLegacyResult() != null ? getLegacyResult().getPayerDetailedAddress() : null;
        }

        public final String getPayerIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getPayerIBAN() : null;
        }

        public final String getPayerName() {
            return getLegacyResult() != null ? getLegacyResult().getPayerName() : null;
        }

        public final String getPayerReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getPayerReferenceModel() : null;
        }

        public final String getPayerReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPayerReferenceNumber() : null;
        }


        public final String getPaymentDescription() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescription() : null;
        }

        public final String getPaymentDescriptionCode() {
            return getLegacyResult() != null ? getLegacyResult().getPaymentDescriptionCode() : null;
        }

        public final String getPurposeCode() {
            return getLegacyResult() != null ? getLegacyResult().getPurposeCode() : null;
        }

        public final String getRecipientAddress() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientAddress() : null;
        }

        public final String getRecipientDetailedAddress() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientDetailedAddress() : null;
        }

        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        public final String getReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceModel() : null;
        }

        public final String getReferenceNumber() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceNumber() : null;
        }

        public final CroatianSlipId getSlipID() {
            // The slip id is returned as a CroatianSlipId object, and it is null when there is no
            // legacy result, the same as the string fields.
            return getLegacyResult() != null ? getLegacyResult().getSlipID() : null;
        }



        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // nativeCopy duplicates the native result context, so the cloned Result is bound to
            // its own copy.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();
    }

    private CroatiaPdf417Recognizer(Parcel parcel, CroatianPdf417RecognizerSettings sett, long recognizerContext) {
        // The parcel passed in has already had its settings read, and the base constructor reads
        // the rest of it.
        super(recognizerContext, sett, new Result(Entity.nativeGetNativeResultContext(recognizerContext)), parcel);
    }

    public static final class RecognizerCreator implements Parcelable.Creator<CroatiaPdf417Recognizer> {
        @Override
        public final CroatiaPdf417Recognizer createFromParcel(Parcel parcel) {
            // The settings must come first in the parcel, since nativeConstruct needs their native
            // context before the recognizer can be constructed.
            CroatianPdf417RecognizerSettings sett = parcel.readParcelable(CroatianPdf417RecognizerSettings.class.getClassLoader());
            return new CroatiaPdf417Recognizer(parcel, sett, nativeConstruct(sett.getNativeContext()));
        }

        @Override
        public final CroatiaPdf417Recognizer[] newArray(int i) {
            return new CroatiaPdf417Recognizer[i];
        }
    }

    public static final Parcelable.Creator<CroatiaPdf417Recognizer> CREATOR = new RecognizerCreator();
}
