/*
 * Wraps a legacy UK payment QR code recognizer so it can be built, cloned and sent through a
 * Parcel, and exposes the fields of its legacy result. Each instance pairs a settings object with
 * a native object built from the settings' native context, and its Result is bound to that native
 * object's result context. When unparcelling, the creator reads the settings first, builds a fresh
 * native object from them, and only then lets the base constructor read the rest of the parcel.
 * The Result getters fall back to null or 0 whenever no legacy result is present.
 */
package com.microblink.entities.recognizers.photopay.uk.qr;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.uk.qr.UnitedKingdomQRCodeRecognitionResult;
import com.microblink.recognizers.photopay.uk.qr.UnitedKingdomQRCodeRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for UK payment QR codes, wrapping the legacy {@link UnitedKingdomQRCodeRecognizerSettings} based recognizer.
 */
public class UnitedKingdomQrCodeRecognizer extends BaseLegacyRecognizerWrapper<UnitedKingdomQRCodeRecognizerSettings, UnitedKingdomQrCodeRecognizer.Result> {

  static {
    // Loading happens in the static initializer so that nativeConstruct and the other native calls
    // work before any instance is created.
    NativeLibrary.load();
  }

  /**
   * Create a new instance of this recognizer.
   */
  public UnitedKingdomQrCodeRecognizer() {
    this(new UnitedKingdomQRCodeRecognizerSettings());
  }

  private UnitedKingdomQrCodeRecognizer(UnitedKingdomQRCodeRecognizerSettings mSettings) {
    // The native handle returned here is shared: the recognizer keeps it, and its Result is built
    // from that handle's result context.
    this(mSettings, nativeConstruct(mSettings.getNativeContext()));
  }

  /**
   * Create a clone of this recognizer with cloned settings and a newly constructed native object.
   *
   * @return clone of this recognizer
   */
  @Override
  public UnitedKingdomQrCodeRecognizer clone() {
    UnitedKingdomQRCodeRecognizerSettings newSettings = settings.clone();
    // The clone gets a native object built from the copied settings rather than reusing this
    // recognizer's handle.
    return new UnitedKingdomQrCodeRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
  }

  private UnitedKingdomQrCodeRecognizer(UnitedKingdomQRCodeRecognizerSettings mSettings, long nativeCtx) {
    super(mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), nativeCtx);
  }

  private UnitedKingdomQrCodeRecognizer(Parcel in, UnitedKingdomQRCodeRecognizerSettings mSettings, long nativeCtx) {
    // The settings have already been read from the parcel by the creator, so the base constructor
    // starts reading after them.
    super(nativeCtx, mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), in);
  }

  /**
   * Result object for this recognizer.
   */
  public static final class Result extends BaseLegacyRecognizerWrapper.Result<UnitedKingdomQRCodeRecognitionResult> {
    /**
     * @return Recipient name
     */
    public final String getRecipientName() {
      // Each getter below follows the same pattern: it returns null, or 0 for int values, when
      // there is no legacy result.
      if (getLegacyResult() != null) {
        return getLegacyResult().getRecipientName();
      }
      return null;
    }

    /**
     * @return Reference number
     */
    public final String getReferenceNumber() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getReferenceNumber();
      }
      return null;
    }

    /**
     * @return Account number
     */
    public final String getAccountNumber() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getAccountNumber();
      }
      return null;
    }

    /**
     * @return Sorting code
     */
    public final String getSortingCode() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getSortingCode();
      }
      return null;
    }

    /**
     * @return Parsed amount, or null if there is no legacy result.
     */
    public final BigDecimal getParsedAmount() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getParsedAmount();
      }
      return null;
    }

    /**
     * @return Amount as an integer, or 0 if there is no legacy result.
     */
    public final int getAmount() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getAmount();
      }
      // A 0 here cannot tell a missing result from a real zero amount, whereas getParsedAmount
      // returns null when there is no result.
      return 0;
    }

    /**
     * @return Currency
     */
    public final String getCurrency() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getCurrency();
      }
      return null;
    }

    protected Result(long nativeCtx) {
      super(nativeCtx);
    }

    private Result(Parcel in) {
      // No native object exists yet, so -1 is passed in place of a handle and the content is
      // restored by readFromParcel.
      super(-1);
      readFromParcel(in);
    }

    @Override
    public final BaseLegacyRecognizerWrapper.Result clone() {
      // nativeCopy duplicates the native result, so the clone wraps its own copy rather than this
      // result's context.
      return new Result(nativeCopy(getNativeContext()));
    }

    public static final android.os.Parcelable.Creator<Result> CREATOR = new ResultCreator();
  }

  private static final class ResultCreator implements android.os.Parcelable.Creator<Result> {
    @Override
    public final Result createFromParcel(Parcel in) {
      return new Result(in);
    }

    @Override
    public final Result[] newArray(int size) {
      return new Result[size];
    }
  }

  public static final android.os.Parcelable.Creator<UnitedKingdomQrCodeRecognizer> CREATOR = new RecognizerCreator();

  public static final class RecognizerCreator implements android.os.Parcelable.Creator<UnitedKingdomQrCodeRecognizer> {

    @Override
    public final UnitedKingdomQrCodeRecognizer createFromParcel(Parcel parcel) {
      // The settings must be read first because the native object is constructed from their native
      // context, and the read order must match the order in which they were written.
      UnitedKingdomQRCodeRecognizerSettings mSettings = parcel.readParcelable(UnitedKingdomQRCodeRecognizerSettings.class.getClassLoader());
      return new UnitedKingdomQrCodeRecognizer(parcel, mSettings, nativeConstruct(mSettings.getNativeContext()));
    }

    @Override
    public final UnitedKingdomQrCodeRecognizer[] newArray(int size) {
      return new UnitedKingdomQrCodeRecognizer[size];
    }
  }
}
