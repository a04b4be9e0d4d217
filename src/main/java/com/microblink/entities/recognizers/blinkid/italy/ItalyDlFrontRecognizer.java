/*
 * Wraps a native recognizer object for the front of an Italian driving licence, and a nested
 * Result that wraps the matching native result object. Each instance holds only a native context
 * handle, and every option getter and setter forwards straight to a static native method that
 * takes that handle. The static block loads the native library before any of this runs. A
 * recognizer is made by nativeConstruct, by nativeCopy in clone, or by the Parcelable creator. Its
 * Result is bound to the result context read from that same recognizer handle, so results are read
 * from native state the recognizer shares. The Result exposes text, dates, encoded bytes and
 * images, each fetched natively on every call.
 */
package com.microblink.entities.recognizers.blinkid.italy;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

final public class ItalyDlFrontRecognizer extends Recognizer<ItalyDlFrontRecognizer, ItalyDlFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

	// Makes sure the native library is ready before any native method is used.
	static {
		NativeLibrary.load();
	}
	
	/**
	 * Releases the native object behind the handle given as the argument, not necessarily the one
	 * getNativeContext returns, by passing it to the class's own nativeDestruct.
	 */
	@Override
	protected final void destruct( long nativeContext ) {
		nativeDestruct( nativeContext );
	}

	/**
	 * Allocates a new native recognizer through nativeConstruct and hands its handle to the
	 * private constructor. The Java object never creates settings of its own.
	 */
	public ItalyDlFrontRecognizer() {
		this( nativeConstruct() );
	}

	/**
	 * The Result is not allocated separately: its handle comes from
	 * Entity.nativeGetNativeResultContext on this recognizer's handle. The wrapper therefore reads
	 * from the result area owned by this native recognizer.
	 */
	private ItalyDlFrontRecognizer( long nativeContext ) {
		super( nativeContext, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)) );
	}

	/**
	 * Builds a new recognizer around the handle that nativeCopy returns. Through the private
	 * constructor, the copy also gets a new Result wrapper bound to that handle's result context,
	 * rather than sharing this one's wrapper.
	 */
	@Override
	public final ItalyDlFrontRecognizer clone() {
		return new ItalyDlFrontRecognizer( nativeCopy( getNativeContext() ) );
	}

	/**
	 * The identity check skips the native call when a recognizer is asked to consume its own
	 * result. Otherwise it passes the other recognizer's result handle, not its recognizer handle,
	 * into this recognizer's native context.
	 */
	@Override
	public final void consumeResultFrom( ItalyDlFrontRecognizer recognizer ) {
		if (this != recognizer) {
			nativeConsumeResult(getNativeContext(), recognizer.getResult().getNativeContext());
		}
	}

	/**
	 * Returns the byte form produced natively for this recognizer's context. No Java fields take
	 * part, because every setting lives in native memory.
	 */
	@Override
	protected final byte[] serialize() {
		return nativeSerialize( getNativeContext() );
	}

	/**
	 * Writes the bytes back into the existing native context rather than allocating a new one, so
	 * the handle stays the same after the call.
	 */
	@Override
	protected final void deserialize( byte[] data ) {
		nativeDeserialize( getNativeContext(), data );
	}

	/**
	 * Every setter and getter from here on writes or reads the native setting directly. No Java
	 * field caches a value, so a getter returns what native code holds at that moment, even if
	 * native code changed it.
	 */
	public final void setDetectGlare( boolean glareDetectionStatus ) {
		detectGlareNativeSet(getNativeContext(), glareDetectionStatus);
	}

	public final boolean shouldDetectGlare() {
		return detectGlareNativeGet( getNativeContext() );
	}

	public final void setEncodeFaceImage( boolean encodeImage ) {
		encodeFaceImageNativeSet(getNativeContext(), encodeImage);
	}

	public final boolean shouldEncodeFaceImage() {
		return encodeFaceImageNativeGet( getNativeContext() );
	}

	public final void setEncodeFullDocumentImage( boolean encodeImage ) {
		encodeFullDocumentImageNativeSet(getNativeContext(), encodeImage);
	}

	public final boolean shouldEncodeFullDocumentImage() {
		return encodeFullDocumentImageNativeGet( getNativeContext() );
	}

	public final void setEncodeSignatureImage( boolean encodeImage ) {
		encodeSignatureImageNativeSet(getNativeContext(), encodeImage);
	}

	public final boolean shouldEncodeSignatureImage() {
		return encodeSignatureImageNativeGet( getNativeContext() );
	}

	/**
	 * The extract toggles below all follow one pattern: a boolean goes into the native context
	 * under its own setting, and the paired should method reads it back unchanged.
	 */
	public final void setExtractAddress( boolean status ) {
		extractAddressNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractAddress() {
		return extractAddressNativeGet( getNativeContext() );
	}

	public final void setExtractDateOfBirth( boolean status ) {
		extractDateOfBirthNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractDateOfBirth() {
		return extractDateOfBirthNativeGet( getNativeContext() );
	}

	public final void setExtractDateOfExpiry( boolean status ) {
		extractDateOfExpiryNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractDateOfExpiry() {
		return extractDateOfExpiryNativeGet( getNativeContext() );
	}

	public final void setExtractDateOfIssue( boolean status ) {
		extractDateOfIssueNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractDateOfIssue() {
		return extractDateOfIssueNativeGet( getNativeContext() );
	}

	public final void setExtractGivenName( boolean status ) {
		extractGivenNameNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractGivenName() {
		return extractGivenNameNativeGet( getNativeContext() );
	}

	public final void setExtractIssuingAuthority( boolean status ) {
		extractIssuingAuthorityNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractIssuingAuthority() {
		return extractIssuingAuthorityNativeGet( getNativeContext() );
	}

	public final void setExtractLicenceCategories( boolean status ) {
		extractLicenceCategoriesNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractLicenceCategories() {
		return extractLicenceCategoriesNativeGet( getNativeContext() );
	}

	public final void setExtractPlaceOfBirth( boolean status ) {
		extractPlaceOfBirthNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractPlaceOfBirth() {
		return extractPlaceOfBirthNativeGet( getNativeContext() );
	}

	public final void setExtractSurname( boolean status ) {
		extractSurnameNativeSet(getNativeContext(), status);
	}

	public final boolean shouldExtractSurname() {
		return extractSurnameNativeGet( getNativeContext() );
	}

	/**
	 * DpiOptionsUtils.checkDpiRange runs before the native write, so a value the check rejects
	 * never reaches the native settings. The same order is used for the full-document and
	 * signature DPI setters.
	 */
	public final void setFaceImageDpi( int dpi ) {
		DpiOptionsUtils.checkDpiRange(dpi);
		faceImageDpiNativeSet(getNativeContext(), dpi);
	}

	/**
	 * Returns the stored DPI as an int read from native code. No range check is done on read.
	 */
	public final int getFaceImageDpi() {
		return faceImageDpiNativeGet( getNativeContext() );
	}

	public final void setFullDocumentImageDpi( int dpi ) {
		DpiOptionsUtils.checkDpiRange(dpi);
		fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
	}

	public final int getFullDocumentImageDpi() {
		return fullDocumentImageDpiNativeGet( getNativeContext() );
	}

	/**
	 * The factors object is flattened to a float array before crossing into native code. Passing
	 * null fails with a NullPointerException at serializeToArray, before any native call is made.
	 */
	public final void setFullDocumentImageExtensionFactors( ImageExtensionFactors factors ) {
		fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray() );
	}

	/**
	 * Rebuilds a new ImageExtensionFactors from the float array on each call, so editing the
	 * returned object does not change the recognizer until it is passed back to the setter.
	 */
	public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		return ImageExtensionFactors.createFromArray( fullDocumentImageExtensionFactorsNativeGet(getNativeContext()) );
	}

	/**
	 * The return-image toggles below control the face, full-document and signature images, each
	 * under its own native setting, independent of the matching encode toggles above.
	 */
	public final void setReturnFaceImage( boolean returnImage ) {
		returnFaceImageNativeSet(getNativeContext(), returnImage);
	}

	public final boolean shouldReturnFaceImage() {
		return returnFaceImageNativeGet( getNativeContext() );
	}

	public final void setReturnFullDocumentImage( boolean returnImage ) {
		returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
	}

	public final boolean shouldReturnFullDocumentImage() {
		return returnFullDocumentImageNativeGet( getNativeContext() );
	}

	public final void setReturnSignatureImage( boolean returnImage ) {
		returnSignatureImageNativeSet(getNativeContext(), returnImage);
	}

	public final boolean shouldReturnSignatureImage() {
		return returnSignatureImageNativeGet( getNativeContext() );
	}

	public final void setSignatureImageDpi( int dpi ) {
		DpiOptionsUtils.checkDpiRange(dpi);
		signatureImageDpiNativeSet(getNativeContext(), dpi);
	}

	public final int getSignatureImageDpi() {
		return signatureImageDpiNativeGet( getNativeContext() );
	}
	
	
	/**
	 * Used when unparceling. A fresh native handle and the parcel both go to the base constructor,
	 * and the Result is bound to the new handle's result context just as in the other private
	 * constructor.
	 */
	private ItalyDlFrontRecognizer( Parcel parcel, long nativeContext ) {
		super(nativeContext, new ItalyDlFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
	}

	/**
	 * The byte argument is ignored. This package-private overload only forwards to the private
	 * parcel constructor, and the creator below calls it.
	 */
	ItalyDlFrontRecognizer( Parcel parcel, long nativeContext, byte unused ) {
		this( parcel, nativeContext );
	}

	/**
	 * createFromParcel always allocates a new native recognizer first and then builds the wrapper
	 * from the parcel, so an unparceled recognizer never shares a handle with the one that was
	 * written.
	 */
	public static final Parcelable.Creator<ItalyDlFrontRecognizer> CREATOR = new Parcelable.Creator<ItalyDlFrontRecognizer>() {
		public final ItalyDlFrontRecognizer createFromParcel( Parcel parcel ) {
			return new ItalyDlFrontRecognizer( parcel, nativeConstruct(), (byte) 0 );
		}

		// Returns an array whose elements are all null, as Parcelable.Creator arrays are expected
		// to be.
		public final ItalyDlFrontRecognizer[] newArray( int size ) {
			return new ItalyDlFrontRecognizer[size];
		}
	};
	/**
	 * All native methods are static and take the handle explicitly, so each one acts only on the
	 * native object whose handle is passed in.
	 */
	private static native void nativeDestruct( long nativeContext );

	private static native long nativeCopy( long nativeContext );

	private static native void nativeConsumeResult( long nativeContext, long resultNativeContext );

	private static native byte[] nativeSerialize( long nativeContext );

	private static native void nativeDeserialize( long nativeContext, byte[] data );

	private static native boolean detectGlareNativeGet( long nativeContext );

	private static native void detectGlareNativeSet( long nativeContext, boolean value );

	private static native boolean encodeFaceImageNativeGet( long nativeContext );

	private static native void encodeFaceImageNativeSet( long nativeContext, boolean value );

	private static native boolean encodeFullDocumentImageNativeGet( long nativeContext );

	private static native void encodeFullDocumentImageNativeSet( long nativeContext, boolean value );

	private static native boolean encodeSignatureImageNativeGet( long nativeContext );

	private static native void encodeSignatureImageNativeSet( long nativeContext, boolean value );

	private static native boolean extractAddressNativeGet( long nativeContext );

	private static native void extractAddressNativeSet( long nativeContext, boolean value );

	private static native boolean extractDateOfBirthNativeGet( long nativeContext );

	private static native void extractDateOfBirthNativeSet( long nativeContext, boolean value );

	private static native boolean extractDateOfExpiryNativeGet( long nativeContext );

	private static native void extractDateOfExpiryNativeSet( long nativeContext, boolean value );

	private static native boolean extractDateOfIssueNativeGet( long nativeContext );

	private static native void extractDateOfIssueNativeSet( long nativeContext, boolean value );

	private static native boolean extractGivenNameNativeGet( long nativeContext );

	private static native void extractGivenNameNativeSet( long nativeContext, boolean value );

	private static native boolean extractIssuingAuthorityNativeGet( long nativeContext );

	private static native void extractIssuingAuthorityNativeSet( long nativeContext, boolean value );

	private static native boolean extractLicenceCategoriesNativeGet( long nativeContext );

	private static native void extractLicenceCategoriesNativeSet( long nativeContext, boolean value );

	private static native boolean extractPlaceOfBirthNativeGet( long nativeContext );

	private static native void extractPlaceOfBirthNativeSet( long nativeContext, boolean value );

	private static native boolean extractSurnameNativeGet( long nativeContext );

	private static native void extractSurnameNativeSet( long nativeContext, boolean value );

	private static native int faceImageDpiNativeGet( long nativeContext );

	private static native void faceImageDpiNativeSet( long nativeContext, int dpi );

	private static native int fullDocumentImageDpiNativeGet( long nativeContext );

	private static native void fullDocumentImageDpiNativeSet( long nativeContext, int dpi );

	/**
	 * Settings travel as a float array in both directions, matching serializeToArray and
	 * createFromArray above.
	 */
	private static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

	private static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext, float[] factors );

	private static native boolean returnFaceImageNativeGet( long nativeContext );

	private static native void returnFaceImageNativeSet( long nativeContext, boolean value );

	private static native boolean returnFullDocumentImageNativeGet( long nativeContext );

	private static native void returnFullDocumentImageNativeSet( long nativeContext, boolean value );

	private static native boolean returnSignatureImageNativeGet( long nativeContext );

	private static native void returnSignatureImageNativeSet( long nativeContext, boolean value );

	private static native int signatureImageDpiNativeGet( long nativeContext );

	private static native void signatureImageDpiNativeSet( long nativeContext, int dpi );

	/**
	 * Returns the handle of a newly allocated native recognizer. It is used by the public
	 * constructor and by the Parcelable creator.
	 */
	private static native long nativeConstruct();

	/**
	 * Read-only view over a native result context. No getter caches anything, so a value read
	 * before and after another recognition can differ for the same Result object.
	 */
	public final static class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
		/**
		 * Takes an existing native result handle. The recognizer constructors pass the result
		 * context of their own native recognizer here.
		 */
		protected Result( long nativeContext ) {
			super( nativeContext );
		}

		@Override
		protected final byte[] serialize() {
			return nativeSerialize( getNativeContext() );
		}

		/**
		 * Like the recognizer's destruct, this frees the handle passed in through the Result's own
		 * nativeDestruct.
		 */
		@Override
		protected final void destruct( long nativeContext ) {
			nativeDestruct( nativeContext );
		}

		@Override
		protected final void deserialize( byte[] data ) {
			nativeDeserialize( getNativeContext(), data );
		}

		/**
		 * Wraps the handle returned by the Result's nativeCopy, so the clone is bound to that
		 * handle rather than to the recognizer's result context.
		 */
		@Override
		public final Result clone() {
			return new Result( nativeCopy( getNativeContext() ) );
		}

		/**
		 * Returns a fixed label and never includes any extracted field values.
		 */
		@Override
		public final String toString() {
			return "Italy Dl Front Recognizer";
		}

		/**
		 * The text getters return the String that native code produces for that field. Nothing is
		 * trimmed or checked on the Java side.
		 */
		public final String getAddress() {
			return addressNativeGet( getNativeContext() );
		}

		/**
		 * The date getters return a DateResult object built by native code. The Java side does no
		 * parsing or validation.
		 */
		public final DateResult getDateOfBirth() {
			return dateOfBirthNativeGet( getNativeContext() );
		}

		public final DateResult getDateOfExpiry() {
			return dateOfExpiryNativeGet( getNativeContext() );
		}

		public final DateResult getDateOfIssue() {
			return dateOfIssueNativeGet( getNativeContext() );
		}

		/**
		 * The encoded image getters pass the native byte array through unchanged, for the face,
		 * full-document and signature images alike.
		 */
		public final byte[] getEncodedFaceImage() {
			return encodedFaceImageNativeGet( getNativeContext() );
		}

		public final byte[] getEncodedFullDocumentImage() {
			return encodedFullDocumentImageNativeGet( getNativeContext() );
		}

		public final byte[] getEncodedSignatureImage() {
			return encodedSignatureImageNativeGet( getNativeContext() );
		}

		/**
		 * A native handle of zero means there is no face image, and the method returns null. For
		 * any other handle it builds an Image through ImageBuilder, passing true and this Result.
		 * For example, a handle of 0 gives null, while a non-zero handle gives a new Image on each
		 * call.
		 */
		public final Image getFaceImage() {
			long faceImageNativeGet = faceImageNativeGet( getNativeContext() );
			return faceImageNativeGet != 0 ? ImageBuilder.buildImageFromNativeContext( faceImageNativeGet, true, this ) : null;
		}

		/**
		 * Follows the same zero-handle rule as getFaceImage: a zero handle gives null, and any
		 * other handle is wrapped by ImageBuilder with this Result passed along.
		 */
		public final Image getFullDocumentImage() {
			long fullDocumentImageNativeGet = fullDocumentImageNativeGet( getNativeContext() );
			return fullDocumentImageNativeGet != 0 ? ImageBuilder.buildImageFromNativeContext( fullDocumentImageNativeGet, true, this ) : null;
		}

		public final String getGivenName() {
			return givenNameNativeGet( getNativeContext() );
		}

		public final String getIssuingAuthority() {
			return issuingAuthorityNativeGet( getNativeContext() );
		}

		public final String getLicenceCategories() {
			return licenceCategoriesNativeGet( getNativeContext() );
		}

		/**
		 * Unlike most text fields here, the recognizer has no extract toggle for the licence
		 * number. This getter just reads whatever the native result holds.
		 */
		public final String getLicenceNumber() {
			return licenceNumberNativeGet( getNativeContext() );
		}

		public final String getPlaceOfBirth() {
			return placeOfBirthNativeGet( getNativeContext() );
		}

		/**
		 * Returns null when the native signature image handle is zero. Otherwise it wraps that
		 * handle the same way as the face and full-document images.
		 */
		public final Image getSignatureImage() {
			long signatureImageNativeGet = signatureImageNativeGet( getNativeContext() );
			return signatureImageNativeGet != 0 ? ImageBuilder.buildImageFromNativeContext( signatureImageNativeGet, true, this ) : null;
		}

		public final String getSurname() {
			return surnameNativeGet( getNativeContext() );
		}

		/**
		 * Each native getter reads one field from the result handle it is given. The image getters
		 * return a raw handle, with zero meaning no image.
		 */
		private static native String addressNativeGet( long nativeContext );

		private static native DateResult dateOfBirthNativeGet( long nativeContext );

		private static native DateResult dateOfExpiryNativeGet( long nativeContext );

		private static native DateResult dateOfIssueNativeGet( long nativeContext );

		private static native byte[] encodedFaceImageNativeGet( long nativeContext );

		private static native byte[] encodedFullDocumentImageNativeGet( long nativeContext );

		private static native byte[] encodedSignatureImageNativeGet( long nativeContext );

		private static native long faceImageNativeGet( long nativeContext );

		private static native long fullDocumentImageNativeGet( long nativeContext );

		private static native String givenNameNativeGet( long nativeContext );

		private static native String issuingAuthorityNativeGet( long nativeContext );

		private static native String licenceCategoriesNativeGet( long nativeContext );

		private static native String licenceNumberNativeGet( long nativeContext );

		private static native String placeOfBirthNativeGet( long nativeContext );

		private static native long signatureImageNativeGet( long nativeContext );

		private static native String surnameNativeGet( long nativeContext );
		/**
		 * Lifecycle natives for the result object, separate from the recognizer's natives of the
		 * same names, since these belong to the nested class.
		 */
		private static native void nativeDestruct( long nativeContext );

		private static native long nativeCopy( long nativeContext );

		private static native byte[] nativeSerialize( long nativeContext );

		private static native void nativeDeserialize( long nativeContext, byte[] data );

		/**
		 * Allocates a standalone native result object. The Parcelable creator below is its only
		 * user.
		 */
		private static native long nativeConstruct();

		/**
		 * A new native result is created before readFromParcel is called, so the wrapper already
		 * has a handle for the parcel data to be read into. An unparceled Result is not tied to
		 * any recognizer.
		 */
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			public final Result createFromParcel( Parcel parcel ) {
				Result result = new Result( nativeConstruct() );
				result.readFromParcel( parcel );
				return result;
			}

			// Returns an array of the requested size with every element null.
			public final Result[] newArray( int size ) {
				return new Result[size];
			}
		};
	}
}
