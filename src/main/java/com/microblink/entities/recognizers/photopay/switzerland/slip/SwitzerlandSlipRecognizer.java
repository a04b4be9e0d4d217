package com.microblink.entities.recognizers.photopay.switzerland.slip;

import android.os.Parcel;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.switzerland.slip.SwissSlipRecognitionResult;
import com.microblink.recognizers.photopay.switzerland.slip.SwissSlipRecognizerSettings;

import java.math.BigDecimal;

/**
 * Recognizer for Swiss payment slips, wrapping the legacy {@link SwissSlipRecognizerSettings} based recognizer.
 */
public class SwitzerlandSlipRecognizer extends BaseLegacyRecognizerWrapper<SwissSlipRecognizerSettings, SwitzerlandSlipRecognizer.Result> {

  static {
    // Runs before any constructor, so the native library is loaded before nativeConstruct or
    // nativeGetNativeResultContext is first called.
    NativeLibrary.load();
  }

  /**
   * Create a new instance of this recognizer.
   */
  public SwitzerlandSlipRecognizer() {
    this(new SwissSlipRecognizerSettings());
  }

  /**
   * Each instance gets its own native recognizer, built on the native context of the given
   * settings.
   */
  private SwitzerlandSlipRecognizer(SwissSlipRecognizerSettings mSettings) {
    this(mSettings, nativeConstruct(mSettings.getNativeContext()));
  }

  /**
   * Create a clone of this recognizer with cloned settings and a newly constructed native object.
   *
   * @return clone of this recognizer
   */
  @Override
  public SwitzerlandSlipRecognizer clone() {
    // Settings are cloned first so the copy's native object is built on its own settings context,
    // not the original's.
    SwissSlipRecognizerSettings newSettings = settings.clone();
    return new SwitzerlandSlipRecognizer(newSettings, nativeConstruct(newSettings.getNativeContext()));
  }

  private SwitzerlandSlipRecognizer(SwissSlipRecognizerSettings mSettings, long nativeCtx) {
    // The Result wraps the result context taken from this recognizer's native object, so both
    // refer to the same native recognizer.
    super(mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), nativeCtx);
  }

  private SwitzerlandSlipRecognizer(Parcel in, SwissSlipRecognizerSettings mSettings, long nativeCtx) {
    // The parcel is passed on so the superclass reads the state that follows the settings.
    super(nativeCtx, mSettings, new Result(Entity.nativeGetNativeResultContext(nativeCtx)), in);
  }

  /**
   * Result object for this recognizer.
   */
  public static final class Result extends BaseLegacyRecognizerWrapper.Result<SwissSlipRecognitionResult> {
    /**
     * @return reference number, or null if there is no legacy result.
     */
    public final String getReferenceNumber() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getReferenceNumber();
      }
      return null;
    }

    /**
     * @return subscriber number, or null if there is no legacy result.
     */
    public final String getSubscriberNumber() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getSubscriberNumber();
      }
      return null;
    }

    /**
     * @return parsed amount, or null if there is no legacy result.
     */
    public final BigDecimal getParsedAmount() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getParsedAmount();
      }
      return null;
    }

    /**
     * @return raw integer amount, or 0 if there is no legacy result.
     */
    public final int getAmount() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getAmount();
      }
      return 0;
    }

    /**
     * @return currency code of payment, or null if there is no legacy result.
     */
    public final String getCurrencyCode() {
      if (getLegacyResult() != null) {
        return getLegacyResult().getCurrencyCode();
      }
      return null;
    }
    /**
     * @return currency of payment, or null if there is no legacy result.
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
      // Starts with -1 instead of a native context; the field values then come from the parcel.
      super(-1);
      readFromParcel(in);
    }
    @Override
    public final BaseLegacyRecognizerWrapper.Result clone() {
      // The clone wraps the context returned by nativeCopy, not this result's own context.
      return new Result(nativeCopy(getNativeContext()));
    }
    public static final android.os.Parcelable.Creator<Result> CREATOR = new ResultCreator();
  }

  private static final class ResultCreator implements android.os.Parcelable.Creator<Result> {
    @Override
    public final Result createFromParcel(Parcel in) {
      // Used by the CREATOR field, which Android looks up by that exact name when unparcelling.
      return new Result(in);
    }
    @Override
    public final Result[] newArray(int size) {
      return new Result[size];
    }
  }

  public static final android.os.Parcelable.Creator<SwitzerlandSlipRecognizer> CREATOR = new RecognizerCreator();

  public static final class RecognizerCreator implements android.os.Parcelable.Creator<SwitzerlandSlipRecognizer> {

    @Override
    public final SwitzerlandSlipRecognizer createFromParcel(Parcel parcel) {
      // Settings must come first in the parcel: their native context is needed by nativeConstruct
      // before the remaining data is read.
      SwissSlipRecognizerSettings mSettings = parcel.readParcelable(SwissSlipRecognizerSettings.class.getClassLoader());
      return new SwitzerlandSlipRecognizer(parcel, mSettings, nativeConstruct(mSettings.getNativeContext()));
    }

    @Override
    public final SwitzerlandSlipRecognizer[] newArray(int size) {
      return new SwitzerlandSlipRecognizer[size];
    }
  }
}
