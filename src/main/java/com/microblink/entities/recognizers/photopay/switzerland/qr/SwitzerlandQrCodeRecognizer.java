/*
 * Exposes Swiss payment QR code scanning by pairing a SwissQRCodeRecognizerSettings object with a
 * native recognizer handle. Each construction path gets its handle from nativeConstruct using the
 * settings' native context. It then gives the base class the settings, the handle and a Result
 * bound to the handle's result context. The only option, slow thorough scanning, is read and
 * written directly on that settings object. The nested Result exposes amount, reference,
 * recipient, ultimate recipient, payer and due date fields by delegating to the legacy result.
 * Each getter returns null, or 0 for the integer amount, when no legacy result is present.
 */
package com.microblink.entities.recognizers.photopay.switzerland.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.switzerland.qr.SwissQRCodeRecognitionResult;
import com.microblink.recognizers.photopay.switzerland.qr.SwissQRCodeRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Swiss payment QR codes.
 */
public class SwitzerlandQrCodeRecognizer
        extends BaseLegacyRecognizerWrapper<SwissQRCodeRecognizerSettings, SwitzerlandQrCodeRecognizer.Result> {

    static {
        // Runs once at class initialization, before any constructor below calls nativeConstruct.
        NativeLibrary.load();
    }

    /**
     * Specify whether the recognizer should scan the QR code slowly and thoroughly.
     *
     * @param slowThoroughScan true if QR code should be scanned slowly and thoroughly.
     *                         False otherwise.
     */
    @SuppressWarnings("unused")
    public void setSlowThoroughScan(boolean slowThoroughScan) {
        // Stored only in the settings object held by the base class, the same object whose native
        // context built this recognizer's handle.
        settings.setSlowThoroughScan(slowThoroughScan);
    }

    /**
     * Checks whether the recognizer should scan the QR codes slowly and thoroughly.
     *
     * @return true if QR codes will be scanned slowly and thoroughly, false otherwise.
     */
    @SuppressWarnings("unused")
    public boolean isSlowThoroughScan() {
        // Reads back whatever value the shared settings object currently holds, including one set
        // before cloning or parcelling.
        return settings.isSlowThoroughScan();
    }

    /**
     * Construct new SwitzerlandQrPaymentSlip Recognizer
     */
    public SwitzerlandQrCodeRecognizer() {
        this(new SwissQRCodeRecognizerSettings());
    }

    private SwitzerlandQrCodeRecognizer(SwissQRCodeRecognizerSettings settings) {
        // Settings are created before nativeConstruct because the native recognizer is built from
        // their native context.
        this(settings, nativeConstruct(settings.getNativeContext()));
    }

    @Override
    public SwitzerlandQrCodeRecognizer clone() {
        // Clones the settings and builds a new native recognizer from the copy, so the clone and
        // the original do not share a handle.
        SwissQRCodeRecognizerSettings newSettings = settings.clone();
        return new SwitzerlandQrCodeRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
    }

    private SwitzerlandQrCodeRecognizer(SwissQRCodeRecognizerSettings settings, long recognizerPtr) {
        // Binds the Result to the result context of the same handle passed to the base class, so
        // each recognizer owns a matching result.
        super(settings, new Result(Entity.nativeGetNativeResultContext(recognizerPtr)), recognizerPtr);
    }

    /**
     * Private constructor for unparceling.
     * @param parcel parcel from which to unparcel recognizer
     * @param recognizerPtr native recognizer to which this recognizer belongs
     */
    private SwitzerlandQrCodeRecognizer(Parcel parcel, SwissQRCodeRecognizerSettings settings, long recognizerPtr) {
        // Used only when unparceling; the base class continues reading the parcel after the
        // settings have been taken from it.
        super(recognizerPtr, settings, new Result(Entity.nativeGetNativeResultContext(recognizerPtr)), parcel);
    }

    /**
     * Android calls this creator to rebuild a SwitzerlandQrCodeRecognizer from a Parcel.
     */
    public static final Parcelable.Creator<SwitzerlandQrCodeRecognizer> CREATOR = new RecognizerCreator();

    public static final class RecognizerCreator implements Parcelable.Creator<SwitzerlandQrCodeRecognizer> {

        @Override
        public final SwitzerlandQrCodeRecognizer createFromParcel(Parcel parcel) {

            // read settings
            SwissQRCodeRecognizerSettings settings = parcel.readParcelable(SwissQRCodeRecognizerSettings.class.getClassLoader());

            // Parcel reads are sequential, so the settings must come out first, and the native
            // recognizer is then built from them.
            long recognizerPtr = nativeConstruct(settings.getNativeContext());

            // The same parcel, now positioned past the settings, goes to the base class to restore
            // the remaining state.
            return new SwitzerlandQrCodeRecognizer(parcel, settings, recognizerPtr);
        }

        @Override
        public final SwitzerlandQrCodeRecognizer[] newArray(int i) {
            return new SwitzerlandQrCodeRecognizer[i];
        }
    }

    private static final class ResultCreator implements Parcelable.Creator<Result> {

        @Override
        public final Result createFromParcel(Parcel parcel) {
            // Routes unparceling of a bare Result to its private parcel constructor.
            return new SwitzerlandQrCodeRecognizer.Result(parcel);
        }

        @Override
        public final Result[] newArray(int i) {
            return new Result[i];
        }
    }

    public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwissQRCodeRecognitionResult> {

        public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

        @Override
        public final BaseLegacyRecognizerWrapper.Result clone() {
            // Wraps the native context returned by nativeCopy in a new Result rather than sharing
            // this instance's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        // delegate methods

        @SuppressWarnings("unused")
        public final String getCurrency() {
            // Every getter below first checks for a missing legacy result, so callers get null or
            // 0 instead of an exception before a scan has produced data.
            return getLegacyResult() != null ? getLegacyResult().getCurrency() : null;
        }

        @SuppressWarnings("unused")
        public final int getAmount() {
            // Returns 0 when there is no legacy result, the same as a real zero amount;
            // getParsedAmount returns null in that case, so it can tell them apart.
            return getLegacyResult() != null ? getLegacyResult().getAmount() : 0;
        }

        @SuppressWarnings("unused")
        public final BigDecimal getParsedAmount() {
            // Amount as a BigDecimal from the legacy result, or null when none exists.
            return getLegacyResult() != null ? getLegacyResult().getParsedAmount() : null;
        }

        @SuppressWarnings("unused")
        public final String getAdditionalInformation() {
            return getLegacyResult() != null ? getLegacyResult().getAdditionalInformation() : null;
        }

        @SuppressWarnings("unused")
        public final String getIBAN() {
            return getLegacyResult() != null ? getLegacyResult().getIBAN() : null;
        }

        @SuppressWarnings("unused")
        public final String getReferenceModel() {
            return getLegacyResult() != null ? getLegacyResult().getReferenceModel() : null;
        }

        @SuppressWarnings("unused")
        public final String getReference() {
            // Returned unchanged from the legacy result, or null, with no parsing or validation
            // here.
            return getLegacyResult() != null ? getLegacyResult().getReference() : null;
        }

        /**
         * The next seven getters return the recipient's name and address parts, each read
         * separately from the legacy result.
         */
        @SuppressWarnings("unused")
        public final String getRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientName() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientCity() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientCity() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientCountry() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientCountry() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientAddress() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientAddress() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientHouseNumber() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientHouseNumber() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientPostalCode() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientPostalCode() : null;
        }

        @SuppressWarnings("unused")
        public final String getRecipientStreet() {
            return getLegacyResult() != null ? getLegacyResult().getRecipientStreet() : null;
        }

        /**
         * The ultimate recipient fields mirror the recipient fields one for one, but read their
         * own values from the legacy result.
         */
        @SuppressWarnings("unused")
        public final String getUltimateRecipientName() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientName() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientCity() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientCity() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientCountry() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientCountry() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientAddress() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientAddress() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientHouseNumber() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientHouseNumber() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientPostalCode() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientPostalCode() : null;
        }

        @SuppressWarnings("unused")
        public final String getUltimateRecipientStreet() {
            return getLegacyResult() != null ? getLegacyResult().getUltimateRecipientStreet() : null;
        }

        /**
         * The payer fields follow the same pattern, again with null for each when no legacy result
         * exists.
         */
        @SuppressWarnings("unused")
        public final String getPayerName() {
            return getLegacyResult() != null ? getLegacyResult().getPayerName() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerCity() {
            return getLegacyResult() != null ? getLegacyResult().getPayerCity() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerCountry() {
            return getLegacyResult() != null ? getLegacyResult().getPayerCountry() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerAddress() {
            return getLegacyResult() != null ? getLegacyResult().getPayerAddress() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerHouseNumber() {
            return getLegacyResult() != null ? getLegacyResult().getPayerHouseNumber() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerPostalCode() {
            return getLegacyResult() != null ? getLegacyResult().getPayerPostalCode() : null;
        }

        @SuppressWarnings("unused")
        public final String getPayerStreet() {
            return getLegacyResult() != null ? getLegacyResult().getPayerStreet() : null;
        }

        /**
         * Returned as one String exactly as the legacy result provides it.
         */
        @SuppressWarnings("unused")
        public final String getAlternativeSchemeParameters() {
            return getLegacyResult() != null ? getLegacyResult().getAlternativeSchemeParameters() : null;
        }

        @SuppressWarnings("unused")
        public final String getDueDate() {
            // The due date is a String taken as-is from the legacy result; no date parsing happens
            // here.
            return getLegacyResult() != null ? getLegacyResult().getDueDate() : null;
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        private Result(Parcel in) {
            // Passes -1 instead of a native context, then restores the result's state from the
            // parcel through readFromParcel.
            super(-1);
            readFromParcel(in);
        }
    }
}
