package com.microblink.entities.recognizers.photopay.uk.slip;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.uk.slip.UnitedKingdomSlipRecognitionResult;
import com.microblink.recognizers.photopay.uk.slip.UnitedKingdomSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for UK payment slips, wrapping the legacy {@link UnitedKingdomSlipRecognizerSettings} based recognizer.<br>
 * <br>
 * The result exposes the following fields:
 * <ul>
 * <li>Account number,</li>
 * <li>Sorting code,</li>
 * <li>Amount,</li>
 * <li>Currency,</li>
 * <li>Reference number, and</li>
 * <li>Transaction code.</li>
 * </ul>
 */
public class UnitedKingdomSlipRecognizer extends BaseLegacyRecognizerWrapper<UnitedKingdomSlipRecognizerSettings, UnitedKingdomSlipRecognizer.Result> {

  static {
    // Static initializer, so the native library is loaded before any native method of this class
    // runs.
    NativeLibrary.load();
  }

  /**
   * Create a new instance of this recognizer.
   */
  public UnitedKingdomSlipRecognizer() {
    this(new UnitedKingdomSlipRecognizerSettings());
  }

  /**
   * Creates a dedicated native recognizer from the native context of these settings.
   */
  private UnitedKingdomSlipRecognizer(UnitedKingdomSlipRecognizerSettings mSettings) {
    this(mSettings, nativeConstruct(mSettings.getNativeContext()));
  }

  /**
   * Create a clone of this recognizer with cloned settings and a newly constructed native object.
   *
   * @return clone of this recognizer
   */
  @Override
  public UnitedKingdomSlipRecognizer clone() {
    // The settings copy is made first so the new native recognizer gets its own settings context
    // instead of the original's.
    UnitedKingdomSlipRecognizerSettings newSettings = settings.clone();
    return new UnitedKingdomSlipRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
  }

  private UnitedKingdomSlipRecognizer(UnitedKingdomSlipRecognizerSettings mSettings, long nativeCtx) {
    // Result is bound to the result context of this recognizer's native object, so it shows what
    // this recognizer produced.
    super(mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), nativeCtx);
  }

  private UnitedKingdomSlipRecognizer(Parcel in, UnitedKingdomSlipRecognizerSettings mSettings, long nativeCtx) {
    // Superclass constructor reads the parcel data that follows the settings.
    super(nativeCtx, mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), in);
  }

  /**
   * Result object for this recognizer.
   */
  public final static class Result extends BaseLegacyRecognizerWrapper.Result<UnitedKingdomSlipRecognitionResult> {
    /**
     * @return Reference number, or null if there is no legacy result.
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
      // Null when there is no legacy result.
      if (getLegacyResult() != null) {
        return getLegacyResult().getAccountNumber();
      }
      return null;
    }

    /**
     * @return Sorting code
     */
    public final String getSortingCode() {
      // Null when there is no legacy result.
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
      return 0;
    }

    /**
     * @return Currency, or null if there is no legacy result.
     */
    public final String getCurrency() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getCurrency();
      }
      return null;
    }

    /**
     * @return Transaction code, or 0 if there is no legacy result.
     */
    public final int getTransactionCode() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getTransactionCode();
      }
      return 0;
    }

    protected Result(long nativeCtx) {
      super(nativeCtx);
    }
    private Result(Parcel in) {
      // Uses -1 in place of a native context; the values are read from the parcel right after.
      super(-1);
      readFromParcel(in);
    }
    @Override
    public final BaseLegacyRecognizerWrapper.Result clone() {
      // The new Result wraps the context returned by nativeCopy, not the one this result holds.
      return new Result(nativeCopy(getNativeContext()));
    }
    public static final android.os.Parcelable.Creator<Result> CREATOR = new ResultCreator();
  }

  private static final class ResultCreator implements android.os.Parcelable.Creator<Result> {
    @Override
    public final Result createFromParcel(Parcel in) {
      // Backs the CREATOR field that Android requires for unparcelling a Result.
      return new Result(in);
    }
    @Override
    public final Result[] newArray(int size) {
      return new Result[size];
    }
  }

  public static final android.os.Parcelable.Creator<UnitedKingdomSlipRecognizer> CREATOR = new RecognizerCreator();

  public static final class RecognizerCreator implements android.os.Parcelable.Creator<UnitedKingdomSlipRecognizer> {

    @Override
    public final UnitedKingdomSlipRecognizer createFromParcel(Parcel parcel) {
      // Settings are read before anything else, since nativeConstruct needs their native context
      // and the superclass reads the rest of the parcel afterwards.
      UnitedKingdomSlipRecognizerSettings mSettings = parcel.readParcelable(UnitedKingdomSlipRecognizerSettings.class.getClassLoader());
      return new UnitedKingdomSlipRecognizer(parcel, mSettings, nativeConstruct(mSettings.getNativeContext()));
    }

    @Override
    public final UnitedKingdomSlipRecognizer[] newArray(int size) {
      return new UnitedKingdomSlipRecognizer[size];
    }
  }
}
