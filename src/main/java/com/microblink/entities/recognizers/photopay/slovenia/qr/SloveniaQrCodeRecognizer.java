/*
 * Wraps a native recognizer for Slovenian payment QR codes and exposes its one option and its
 * decoded fields to Android code. The constructor, clone() and the Parcel creator each turn a
 * settings object into a native recognizer with nativeConstruct. Each then wraps that recognizer's
 * result context in a Result and passes settings, Result and handle to the base wrapper. Result
 * getters forward to a legacy recognition result and return null, 0 or false when none is present.
 * The static block loads the native library at class load, ahead of every native call here.
 */
package com.microblink.entities.recognizers.photopay.slovenia.qr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognizers.BaseLegacyRecognizerWrapper;
import com.microblink.recognizers.photopay.slovenia.qr.SlovenianQRCodeRecognitionResult;
import com.microblink.recognizers.photopay.slovenia.qr.SlovenianQRCodeRecognizerSettings;

import java.math.BigDecimal;

public class SloveniaQrCodeRecognizer extends BaseLegacyRecognizerWrapper<SlovenianQRCodeRecognizerSettings, SloveniaQrCodeRecognizer.Result> {

   /**
    * Android uses this to rebuild the recognizer from a Parcel; see RecognizerCreator for the read
    * order.
    */
   public static final Parcelable.Creator<SloveniaQrCodeRecognizer> CREATOR = new RecognizerCreator();

   static {
      // Loads the native code once, when the class is first loaded, so nativeConstruct and
      // nativeGetNativeResultContext can be called.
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
    * Decoded QR payment data. Every getter asks getLegacyResult and returns a neutral value
    * instead of throwing when no legacy result is available.
    */
   public static final class Result extends BaseLegacyRecognizerWrapper.Result<SlovenianQRCodeRecognitionResult> {

      public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

      /**
       * Returns 0 when there is no legacy result, which looks the same as a real zero;
       * getParsedAmount yields null in that case instead.
       */
      public final int getAmount() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getAmount();
         }
         return 0;
      }
      public final String getCurrency() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getCurrency();
         }
         return null;
      }
      /**
       * Returns false both when the legacy result says false and when there is no legacy result at
       * all.
       */
      public final boolean getDeposit() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getDeposit();
         }
         return false;
      }
      /**
       * Returns null when there is no legacy result; otherwise returns the legacy result's Date
       * object.
       */
      public final com.microblink.results.date.Date getDueDate() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getDueDate();
         }
         return null;
      }
      public final com.microblink.results.date.Date getExecutionDate() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getExecutionDate();
         }
         return null;
      }
      public final String getIBAN() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getIBAN();
         }
         return null;
      }
      public final BigDecimal getParsedAmount() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getParsedAmount();
         }
         return null;
      }
      public final String getPayerIBAN() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPayerIBAN();
         }
         return null;
      }
      public final String getPayerName() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPayerName();
         }
         return null;
      }
      public final String getPayerPlace() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPayerPlace();
         }
         return null;
      }
      public final String getPayerReference() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPayerReference();
         }
         return null;
      }
      public final String getPayerStreet() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPayerStreet();
         }
         return null;
      }
      public final String getPaymentDescription() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPaymentDescription();
         }
         return null;
      }
      public final String getPaymentReference() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPaymentReference();
         }
         return null;
      }
      public final String getPurposeCode() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getPurposeCode();
         }
         return null;
      }
      /**
       * Returns the legacy result's raw text, alongside the parsed fields above; it is null when
       * there is no legacy result.
       */
      public final String getRawResult() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRawResult();
         }
         return null;
      }
      public final String getRecipientName() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRecipientName();
         }
         return null;
      }
      public final String getRecipientPlace() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRecipientPlace();
         }
         return null;
      }
      public final String getRecipientStreet() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getRecipientStreet();
         }
         return null;
      }
      /**
       * Returns false both for a real false and when no legacy result exists, like getDeposit.
       */
      public final boolean getWithdraw() {
         if (getLegacyResult() != null) {
            return getLegacyResult().getWithdraw();
         }
         return false;
      }

      protected Result(final long nativeContext) {
         super(nativeContext);
      }
      /**
       * Passes -1L as the native context, and readFromParcel then restores the result's state from
       * the parcel.
       */
      private Result(final android.os.Parcel in) {
         super( -1L );
         readFromParcel( in );
      }
      @Override
      public final BaseLegacyRecognizerWrapper.Result clone() {
         // Creates a Result around the context returned by nativeCopy of this one's context, not
         // around this context itself.
         return new Result( nativeCopy( getNativeContext() ) );
      }
   }

   /**
    * Read straight from the settings object, so it reflects the last value passed to
    * setSlowThoroughScan.
    */
   public boolean isSlowThoroughScan() {
      return settings.isSlowThoroughScan();
   }

   /**
    * Stores the flag in the settings object whose native context the recognizer was constructed
    * from.
    */
   public void setSlowThoroughScan(boolean slowThoroughScan) {
      settings.setSlowThoroughScan(slowThoroughScan);
   }

   /**
    * Default path: new settings, from which the chained constructor builds the native recognizer.
    */
   public SloveniaQrCodeRecognizer() {
      this( new SlovenianQRCodeRecognizerSettings() );
   }

   private SloveniaQrCodeRecognizer( final SlovenianQRCodeRecognizerSettings settings ) {

      // The recognizer handle must exist before the next constructor can fetch its result context.
      this( settings, nativeConstruct( settings.getNativeContext() ) );
   }

   @Override
   public SloveniaQrCodeRecognizer clone() {
      // clone settings
      SlovenianQRCodeRecognizerSettings copiedSettings = settings.clone();
      // construct new object only with copied settings
      return new SloveniaQrCodeRecognizer( copiedSettings, nativeConstruct( copiedSettings.getNativeContext() ) );
   }

   private SloveniaQrCodeRecognizer( final SlovenianQRCodeRecognizerSettings settings, final long nativeRecognizerContext ) {

      // The Result wraps the result context of the same recognizer handle given to the base class,
      // so result and recognizer stay paired.
      super( settings, new Result( Entity.nativeGetNativeResultContext( nativeRecognizerContext ) ), nativeRecognizerContext );
   }

   private SloveniaQrCodeRecognizer( final Parcel in, final SlovenianQRCodeRecognizerSettings settings, final long nativeRecognizerContext ) {

      // Here the base wrapper receives the parcel with the settings already consumed, so it reads
      // on from after them.
      super( nativeRecognizerContext, settings, new Result( Entity.nativeGetNativeResultContext( nativeRecognizerContext ) ), in );
   }

   public static final class RecognizerCreator implements android.os.Parcelable.Creator<SloveniaQrCodeRecognizer>
   {
      public final SloveniaQrCodeRecognizer createFromParcel( final android.os.Parcel in ) {

         // Settings sit first in the parcel and their native context is needed by nativeConstruct,
         // so they are read before the recognizer is built.
         SlovenianQRCodeRecognizerSettings settings = in.readParcelable( SlovenianQRCodeRecognizerSettings.class.getClassLoader() );
         return new SloveniaQrCodeRecognizer( in, settings, nativeConstruct( settings.getNativeContext() ) );
      }
      public final SloveniaQrCodeRecognizer[] newArray( final int size ) {
         return new SloveniaQrCodeRecognizer[size];
      }
   }
}
