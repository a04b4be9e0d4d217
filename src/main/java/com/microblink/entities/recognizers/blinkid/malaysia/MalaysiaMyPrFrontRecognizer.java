/*
 * Wraps a native document recognizer and its result, whose settings and fields live in native
 * memory addressed by long context handles. Each Java getter and setter just forwards the current
 * handle to a matching static native method and keeps no Java-side copy. A recognizer and its
 * nested Result are created together: the private constructors ask the native side for the result
 * context that belongs to the recognizer context, so both objects read and write the same native
 * state. The native library must be loaded before any of these calls, which the static initializer
 * does when the class is first initialized.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

/**
 * Recognizer for the front side of the Malaysian MyPR document.
 */
public final class MalaysiaMyPrFrontRecognizer extends Recognizer<MalaysiaMyPrFrontRecognizer, MalaysiaMyPrFrontRecognizer.Result> implements
		FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

	static {
		// Runs once at class initialization, before the CREATOR, a constructor or any static
		// native method of this class can be used, so the native symbols are present for every
		// later call.
		NativeLibrary.load();
	}

	/** Creator for Parcelable interface */
	public static final Parcelable.Creator<MalaysiaMyPrFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyPrFrontRecognizer>() {
		@Override
		public MalaysiaMyPrFrontRecognizer createFromParcel(Parcel source) {
			// A new native recognizer context is created first and then handed to the base
			// constructor together with the parcel, so parcel data is applied to a freshly built
			// context.
			return new MalaysiaMyPrFrontRecognizer(source, nativeConstruct());
		}

		@Override
		public MalaysiaMyPrFrontRecognizer[] newArray(int size) {
			// Only allocates the array; every slot starts as null until the Parcel machinery fills
			// it.
			return new MalaysiaMyPrFrontRecognizer[size];
		}
	};

	/**
	 * Creates new instance of MalaysiaMyPrFrontRecognizer.
	 */
	public MalaysiaMyPrFrontRecognizer() {
		// Gets a new native context and delegates to the private constructor, which also builds
		// the Result bound to that context.
		this(nativeConstruct());
	}

	@Override
	public void consumeResultFrom(MalaysiaMyPrFrontRecognizer other) {
		// Consuming from itself is skipped, so passing this is a no-op.
		if (this != other) {
			// Only the other recognizer's result handle is passed; native code merges that result
			// into this recognizer's context, and the other Java object is used just to reach its
			// handle.
			nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
		}
	}

	@Override
	protected void destruct(long nativeContext) {
		// The base class supplies the context to release; this class only routes it to its own
		// native destructor.
		nativeDestruct(nativeContext);
	}

	@Override
	public void setFaceImageDpi(int dpi) {
		// The value is validated before the native setter runs, so the native side is reached only
		// after checkDpiRange returns normally.
		DpiOptionsUtils.checkDpiRange(dpi);
		faceImageDpiNativeSet(getNativeContext(), dpi);
	}

	@Override
	public int getFaceImageDpi() {
		return faceImageDpiNativeGet(getNativeContext());
	}

	@Override
	public void setFullDocumentImageDpi(int dpi) {
		// Same order as for the face DPI: range check first, then the native store.
		DpiOptionsUtils.checkDpiRange(dpi);
		fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
	}

	@Override
	public int getFullDocumentImageDpi() {
		return fullDocumentImageDpiNativeGet(getNativeContext());
	}

	@Override
	public void setEncodeFaceImage(boolean encodeFaceImage) {
		// Boolean options have no Java field; the flag is stored only in the native context, so
		// the matching getter reads back whatever the native side now holds.
		encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
	}

	@Override
	public boolean shouldEncodeFaceImage() {
		return encodeFaceImageNativeGet(getNativeContext());
	}

	@Override
	public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
		encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
	}

	@Override
	public boolean shouldEncodeFullDocumentImage() {
		return encodeFullDocumentImageNativeGet(getNativeContext());
	}

	@Override
	public void setReturnFaceImage(boolean returnFaceImage) {
		returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
	}

	@Override
	public boolean shouldReturnFaceImage() {
		return returnFaceImageNativeGet(getNativeContext());
	}

	@Override
	public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
		returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
	}

	@Override
	public boolean shouldReturnFullDocumentImage() {
		return returnFullDocumentImageNativeGet(getNativeContext());
	}

	@Override
	public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
		// The factors object is flattened to a float array for the native call; a null argument
		// throws a NullPointerException here before any native code runs.
		fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
	}

	@Override
	public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		// Each call rebuilds a new ImageExtensionFactors from the float array the native side
		// returns, so changing the returned object does not affect the recognizer until it is
		// passed back to the setter.
		return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
	}

	@Override
	public void setDetectGlare(boolean detectGlare) {
		detectGlareNativeSet(getNativeContext(), detectGlare);
	}

	@Override
	public boolean shouldDetectGlare() {
		return detectGlareNativeGet(getNativeContext());
	}

	/**
	 * Set whether full name and address should be extracted
	 * @param extractFullNameAndAddress true if full name and address should be extracted, false otherwise.
	 */
	public void setExtractFullNameAndAddress(boolean extractFullNameAndAddress) {
		// Stored natively like the other flags; the full name and address getters on Result are
		// the fields this option governs.
		extractFullNameAndAddressNativeSet(getNativeContext(), extractFullNameAndAddress);
	}

	/**
	 * Get whether full name and address should be extracted from document.
	 * @return true if full name and address should be extracted from document, false otherwise.
	 */
	public boolean shouldExtractFullNameAndAddress() {
		return extractFullNameAndAddressNativeGet(getNativeContext());
	}

	public boolean shouldExtractSex(){
		// Reads the sex extraction flag straight from native state; Result.getSex is the matching
		// output.
		return extractSexNativeGet(getNativeContext());
	}

	public void setExtractSex(boolean extractSex){
		extractSexNativeSet(getNativeContext(), extractSex);
	}

	/**
	 * Reads the religion extraction flag straight from native state; Result.getReligion is the
	 * matching output.
	 */
	public boolean shouldExtractReligion(){
		return extractReligionNativeGet(getNativeContext());
	}

	public void setExtractReligion(boolean extractReligion){
		extractReligionNativeSet(getNativeContext(), extractReligion);
	}

	@Override
	protected byte[] serialize() {
		// The serialized bytes are produced entirely by native code from the current context.
		return nativeSerialize(getNativeContext());
	}

	@Override
	protected void deserialize(byte[] data) {
		// Writes the bytes into the existing context instead of creating a new one, so the handle
		// and the bound Result stay the same.
		nativeDeserialize(getNativeContext(), data);
	}

	@Override
	public MalaysiaMyPrFrontRecognizer clone() {
		// A new Java object is built around the handle that nativeCopy returns, and the private
		// constructor gives it its own Result tied to that handle.
		return new MalaysiaMyPrFrontRecognizer(nativeCopy(getNativeContext()));
	}

	private MalaysiaMyPrFrontRecognizer(Parcel inParcel, long recogNativeContext) {
		// The Result context is derived from the recognizer context, so the Result reads the
		// fields the recognizer fills in.
		super(recogNativeContext, new Result(Entity.nativeGetNativeResultContext(recogNativeContext)), inParcel);
	}

	private MalaysiaMyPrFrontRecognizer(long recogNativeContext) {
		// Same wiring as the parcel constructor but without parcel data.
		super(recogNativeContext, new Result(Entity.nativeGetNativeResultContext(recogNativeContext)));
	}

	/**
	 * Result of MalaysiaMyPrFrontRecognizer
	 */
	public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

		/** Creator for Parcelable interface */
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel source) {
				// Inside Result, nativeConstruct refers to the Result's own native method, so a
				// parcelled result gets a standalone result context, not one tied to a recognizer.
				Result result = new Result(nativeConstruct());
				// Parcel data is read only after the native context exists, because the base class
				// fills that context.
				result.readFromParcel(source);
				return result;
			}

			@Override
			public Result[] newArray(int size) {
				// Only allocates the array; slots stay null until filled.
				return new Result[size];
			}
		};

		/**
		 * Get face image from the document
		 * @return face image, or null if face image is not available.
		 */
		@Override
		public Image getFaceImage() {
			// A zero handle means the native side has no face image, for example when returning it
			// is disabled or nothing was found.
			long nativeImage = faceImageNativeGet(getNativeContext());
			if (nativeImage != 0) {
				// The handle is wrapped together with this result, so the image is tied to the
				// result it came from.
				return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
			} else {
				return null;
			}
		}

		/**
		 * Get  image of whole document
		 * @return image of the whole document or null if not enabled or available.
		 */
		@Override
		public Image getFullDocumentImage() {
			// Same zero check as the face image: zero yields null, any other handle is wrapped as
			// an Image.
			long nativeImage = fullDocumentImageNativeGet(getNativeContext());
			if (nativeImage != 0) {
				return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
			}
			return null;
		}

		/**
		 * Get NRIC (card number) from the front side of the document.
		 */
		public String getNric() {
			// Nothing is cached on the Java side; each call asks the native context again, so
			// values change when a new scan updates the result.
			return nricNativeGet(getNativeContext());
		}

		/**
		 * Get full name of the person from the document, if available.
		 */
		public String getFullName() {
			// Depends on the recognizer option set through setExtractFullNameAndAddress, which is
			// stored in the same native state.
			return fullNameNativeGet(getNativeContext());
		}

		/** Get full address, if available */
		public String getFullAddress() {
			return fullAddressNativeGet(getNativeContext());
		}

		/**
		 * Get street, if available
		 */
		public String getStreet() {
			return streetNativeGet(getNativeContext());
		}

		/**
		 * Get city, if available
		 */
		public String getCity() {
			return cityNativeGet(getNativeContext());
		}

		/**
		 * Get zipcode, if available
		 */
		public String getZipcode() {
			return zipcodeNativeGet(getNativeContext());
		}
		/**
		 * Get owner state, if available
		 */
		public String getOwnerState() {
			return ownerStateNativeGet(getNativeContext());
		}

		/**
		 * Get owner date of birth.
		 * @return date of birth
		 */
		public DateResult getBirthDate() {
			// The DateResult object is built by native code and returned as is.
			return birthDateNativeGet(getNativeContext());
		}

		/**
		 * Get encoded face image or null if not enabled.
		 */
		@Override
		public byte[] getEncodedFaceImage() {
			// The bytes come straight from native code; the encode option on the recognizer
			// decides whether any data exists.
			return encodedFaceImageNativeGet(getNativeContext());
		}

		/**
		 * Get encoded full document image or null if not enabled.
		 */
		@Override
		public byte[] getEncodedFullDocumentImage() {
			return encodedFullDocumentImageNativeGet(getNativeContext());
		}

		@Override
		public Result clone() {
			// Wraps the handle from the Result's own nativeCopy in a new Result object.
			return new Result(nativeCopy(getNativeContext()));
		}

		/** Get country code, if available */
		public String getCountryCode() {
			return countryCodeNativeGet(getNativeContext());
		}

		/** Get religion of the document holder*/
		public String getReligion() {
			return religionNativeGet(getNativeContext());
		}

		/** Get sex of the document holder*/
		public String getSex() {
			return sexNativeGet(getNativeContext());
		}

		protected Result(long nativeContext) {
			// The handle is kept by the base class, where every getter here reads it through
			// getNativeContext.
			super(nativeContext);
		}

		@Override
		protected byte[] serialize() {
			return nativeSerialize(getNativeContext());
		}

		@Override
		protected void destruct(long nativeContext) {
			nativeDestruct(nativeContext);
		}

		@Override
		protected void deserialize(byte[] data) {
			nativeDeserialize(getNativeContext(), data);
		}

		@Override
		public String toString() {
			// Returns a fixed label that does not include any recognized field values.
			return "Malaysia My Pr Front Recognizer";
		}

		/**
		 * Shadows the outer class's nativeConstruct within Result, so calls from the nested
		 * creator create a result context.
		 */
		private static native long nativeConstruct();

		private static native byte[] nativeSerialize(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] data);

		private static native long nativeCopy(long nativeContext);

		private static native void nativeDestruct(long nativeContext);

		private static native String nricNativeGet(long nativeContext);

		private static native String fullNameNativeGet(long nativeContext);

		private static native String fullAddressNativeGet(long nativeContext);

		private static native String streetNativeGet(long nativeContext);

		private static native String cityNativeGet(long nativeContext);

		private static native String zipcodeNativeGet(long nativeContext);

		private static native String ownerStateNativeGet(long nativeContext);

		private static native long faceImageNativeGet(long nativeContext);

		private static native long fullDocumentImageNativeGet(long nativeContext);

		private static native DateResult birthDateNativeGet(long nativeContext);

		private static native byte[] encodedFaceImageNativeGet(long nativeContext);

		private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

		private static native String countryCodeNativeGet(long nativeContext);

		private static native String religionNativeGet(long nativeContext);

		private static native String sexNativeGet(long nativeContext);
	}

	/**
	 * Creates the recognizer context; the constructors and the parcel creator all start from the
	 * handle returned here.
	 */
	private static native long nativeConstruct();

	/**
	 * Takes the recognizer context and a result context, matching how consumeResultFrom passes the
	 * other object's result handle.
	 */
	private static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

	private static native long nativeCopy(long nativeContext);

	private static native void nativeDeserialize(long nativeContext, byte[] bytes);

	private static native void nativeDestruct(long nativeContext);

	private static native byte[] nativeSerialize(long nativeContext);

	// getter and setters

	private static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

	private static native int faceImageDpiNativeGet(long nativeContext);

	private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

	private static native int fullDocumentImageDpiNativeGet(long nativeContext);

	private static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);

	private static native boolean encodeFaceImageNativeGet(long nativeContext);

	private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

	private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

	private static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

	private static native boolean returnFaceImageNativeGet(long nativeContext);

	private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

	private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

	/**
	 * Receives the factors as the float array produced by serializeToArray.
	 */
	private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

	/**
	 * Returns the float array that createFromArray turns back into an ImageExtensionFactors
	 * object.
	 */
	private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

	private static native boolean detectGlareNativeGet(long nativeContext);

	private static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean extractFullNameAndAddress);

	private static native boolean extractFullNameAndAddressNativeGet(long nativeContext);

	/**
	 * Stores the flag read back by extractSexNativeGet.
	 */
	private static native void extractSexNativeSet(long nativeContext, boolean sexReturn);

	private static native boolean extractSexNativeGet(long nativeContext);

	/**
	 * Stores the flag read back by extractReligionNativeGet.
	 */
	private static native void extractReligionNativeSet(long nativeContext, boolean religionReturn);

	private static native boolean extractReligionNativeGet(long nativeContext);
}
