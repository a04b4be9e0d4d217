/*
 * Wraps a native Slovak payment-slip recognizer so Android code can set its options and read its
 * results. A settings object is turned into a native recognizer with nativeConstruct. The native
 * result context of that recognizer backs a Result, whose getters forward each field to a legacy
 * recognition result. The public constructor, clone() and the Parcel creator all follow this path,
 * from settings through native recognizer to Result, before handing everything to the base
 * wrapper. The static block loads the native library when the class is first loaded, before any of
 * these native calls can run.
 */
package com.microblink.entities.recognizers.photopay.slovakia.slip;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovakia.slip.SlovakSlipRecognitionResult;
import com.microblink.recognizers.photopay.slovakia.slip.SlovakSlipRecognizerSettings;

import java.math.BigDecimal;

public class SlovakiaSlipRecognizer extends BaseLegacyRecognizerWrapper<SlovakSlipRecognizerSettings, SlovakiaSlipRecognizer.Result> {

   /**
    * Android uses this to rebuild a recognizer from a Parcel; it reads the settings first and then
    * builds a fresh native recognizer from them.
    */
   public static final Parcelable.Creator<SlovakiaSlipRecognizer> CREATOR = new RecognizerCreator();

   static {
      // Runs once at class load, so nativeConstruct and the other native methods used below have
      // their library in place.
      NativeLibrary.load();
   }

   /**
    * Restores a Result through its private Parcel constructor.
    */
   private static final class ResultCreator implements android.os.Parcelable.Creator<Result>
   {
      public final Result createFromParcel( final android.os.Parcel source ) {
         return new Result( source );
      }
      public final Result[] newArray( final int size ) {
         return new Result[ size ];
      }
   }

   /**
    * A read-only view over the native result. Each getter checks getLegacyResult and falls back to
    * null, 0 or false when there is no legacy result.
    */
   public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovakSlipRecognitionResult> {

      public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

      public final String getAccountNumber() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getAccountNumber();
         }
         return null;
      }
      /**
       * Returns 0 when there is no legacy result, so 0 alone does not prove a zero amount;
       * getParsedAmount returns null in that case and tells the two apart.
       */
      public final int getAmount() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getAmount();
         }
         return 0;
      }
      public final String getConstantSymbol() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getConstantSymbol();
         }
         return null;
      }
      public final String getCurrency() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getCurrency();
         }
         return null;
      }
      public final BigDecimal getParsedAmount() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getParsedAmount();
         }
         return null;
      }
      public final String getRecipientAddress() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRecipientAddress();
         }
         return null;
      }
      public final String getRecipientName() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRecipientName();
         }
         return null;
      }
      public final String getReferenceNumber() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getReferenceNumber();
         }
         return null;
      }
      public final String getSpecificSymbol() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getSpecificSymbol();
         }
         return null;
      }
      public final String getVariableSymbol() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getVariableSymbol();
         }
         return null;
      }

      protected Result(final long nativeContext) {
         super(nativeContext);
      }
      /**
       * Passes -1L as the native context, then readFromParcel restores the state written into the
       * parcel.
       */
      private Result(final android.os.Parcel in) {
         super( -1L );
         readFromParcel( in );
      }
      @Override
      public final BaseLegacyRecognizerWrapper.Result clone() {
         // Wraps the context returned by nativeCopy of this result's context in a new Result.
         return new Result( nativeCopy( getNativeContext() ) );
      }
   }

   /**
    * Writes through to the settings object whose native context the recognizer was constructed
    * from.
    */
   public void setReadRecipientAddress(boolean readRecipientAddress) {
      settings.setReadRecipientAddress(readRecipientAddress);
   }

   public void setReadRecipientName(boolean readRecipientName) {
      settings.setReadRecipientName(readRecipientName);
   }

   public boolean shouldReadRecipientAddress() {
      return settings.shouldReadRecipientAddress();
   }

   public boolean shouldReadRecipientName() {
      return settings.shouldReadRecipientName();
   }

   /**
    * Default path: new settings, then a native recognizer built from their native context.
    */
   public SlovakiaSlipRecognizer() {
      this( new SlovakSlipRecognizerSettings() );
   }

   private SlovakiaSlipRecognizer( final SlovakSlipRecognizerSettings settings ) {

      // nativeConstruct must produce the recognizer handle before the next constructor can ask it
      // for its result context.
      this( settings, nativeConstruct( settings.getNativeContext() ) );
   }

   @Override
   public SlovakiaSlipRecognizer clone() {
      // clone settings
      SlovakSlipRecognizerSettings copiedSettings = settings.clone();
      // construct new object only with copied settings
      return new SlovakiaSlipRecognizer( copiedSettings, nativeConstruct( copiedSettings.getNativeContext() ) );
   }

   private SlovakiaSlipRecognizer( final SlovakSlipRecognizerSettings settings, final long nativeRecognizerContext ) {

      // The Result wraps the result context taken from the very recognizer handle passed to the
      // base class, so the two stay paired.
      super( settings, new Result( Entity.nativeGetNativeResultContext( nativeRecognizerContext ) ), nativeRecognizerContext );
   }

   private SlovakiaSlipRecognizer( final Parcel in, final SlovakSlipRecognizerSettings settings, final long nativeRecognizerContext ) {

      // Here the base wrapper receives the parcel after RecognizerCreator has already read the
      // settings from it, so it reads on from that point.
      super( nativeRecognizerContext, settings, new Result( Entity.nativeGetNativeResultContext( nativeRecognizerContext ) ), in );
   }

   public static final class RecognizerCreator implements android.os.Parcelable.Creator<SlovakiaSlipRecognizer>
   {
      public final SlovakiaSlipRecognizer createFromParcel( final android.os.Parcel in ) {

         // Settings are read first because nativeConstruct needs their native context; reading
         // them in any other order would misalign the rest of the parcel.
         SlovakSlipRecognizerSettings settings = in.readParcelable( SlovakSlipRecognizerSettings.class.getClassLoader() );
         return new SlovakiaSlipRecognizer( in, settings, nativeConstruct( settings.getNativeContext() ) );
      }
      public final SlovakiaSlipRecognizer[] newArray( final int size ) {
         return new SlovakiaSlipRecognizer[size];
      }
   }
}
