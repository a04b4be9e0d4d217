/*
 * Wraps a native recognizer for the back of an identity card behind a Java object that holds only
 * a native context handle. Every setting getter and setter forwards that handle to a static native
 * method, so the native side holds the only copy of each value. The nested Result wraps the result
 * context that Entity.nativeGetNativeResultContext takes from the recognizer's handle, and reads
 * each extracted field and image from native code on demand. The static block loads the native
 * library before the parcel creator or any constructor can reach a native method.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer, SloveniaIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
	/**
	 * Assigned inside the static block rather than at its declaration, so it is created only after
	 * NativeLibrary.load() has run.
	 */
	public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR;

	static {
		// the native library has to be loaded before any native method is called
		NativeLibrary.load();
		CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
			@Override
			public final SloveniaIdBackRecognizer createFromParcel(Parcel parcel) {
				// A parcel-restored recognizer first gets a freshly allocated native context, and
				// the parcel is then handed to the base constructor together with that handle.
				return new SloveniaIdBackRecognizer(parcel, SloveniaIdBackRecognizer.nativeConstruct());
			}

			@Override
			public final SloveniaIdBackRecognizer[] newArray(int size) {
				return new SloveniaIdBackRecognizer[size];
			}
		};
	}

	public SloveniaIdBackRecognizer() {
		// Each public instance allocates its own native recognizer, and with it the native result
		// context that its Result wraps.
		this(nativeConstruct());
	}

	private SloveniaIdBackRecognizer(long nativeContext) {
		// The Result is not allocated separately: its handle is derived from the recognizer's own
		// native context, so it views the recognizer's native result.
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
	}

	private SloveniaIdBackRecognizer(Parcel p, long nativeContext) {
		super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
	}

	@Override
	public final SloveniaIdBackRecognizer clone() {
		// Copies the native recognizer state into a new native context; the clone's Result then
		// wraps the copy's result context, not this instance's.
		return new SloveniaIdBackRecognizer(nativeCopy(this.getNativeContext()));
	}

	@Override
	public final void consumeResultFrom(SloveniaIdBackRecognizer other) {
		// Skips self-consumption, so a recognizer is never asked to consume its own result
		// context.
		if (this != other) {
			nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
		}

	}

	@Override
	protected final void destruct(long l) {
		// Frees the native recognizer whose handle the base class passes in, rather than reading
		// getNativeContext() here.
		nativeDestruct(l);
	}

	@Override
	protected final byte[] serialize() {
		// Native settings leave the recognizer as an opaque byte array; deserialize writes such an
		// array back into this instance's existing native context.
		return nativeSerialize(this.getNativeContext());
	}

	@Override
	protected final void deserialize(byte[] b) {
		nativeDeserialize(this.getNativeContext(), b);
	}

	public final boolean shouldExtractDateOfIssue() {
		// Nothing is cached on the Java side, so each getter reflects the current native value,
		// including one set through a clone or a parcel.
		return extractDateOfIssueNativeGet(this.getNativeContext());
	}

	public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
		extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
	}

	public final boolean shouldExtractAdministrativeUnit() {
		return extractAdministrativeUnitNativeGet(this.getNativeContext());
	}

	public final void setExtractAdministrativeUnit(boolean extractAdministrativeUnit) {
		extractAdministrativeUnitNativeSet(this.getNativeContext(), extractAdministrativeUnit);
	}

	public final boolean shouldExtractAddress() {
		return extractAddressNativeGet(this.getNativeContext());
	}

	public final void setExtractAddress(boolean extractAddress) {
		extractAddressNativeSet(this.getNativeContext(), extractAddress);
	}

	@Override
	public final boolean shouldReturnFullDocumentImage() {
		return returnFullDocumentImageNativeGet(this.getNativeContext());
	}

	@Override
	public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
		returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
	}

	@Override
	public final int getFullDocumentImageDpi() {
		return fullDocumentImageDpiNativeGet(this.getNativeContext());
	}

	@Override
	public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
		// The range check runs before the native setter, so the DPI value reaches native code only
		// after DpiOptionsUtils.checkDpiRange has been called on it.
		DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
		fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
	}

	@Override
	public final boolean shouldEncodeFullDocumentImage() {
		return encodeFullDocumentImageNativeGet(this.getNativeContext());
	}

	@Override
	public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
		encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
	}

	@Override
	public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
		// The extension factors cross to native code as a plain float array and are rebuilt into
		// an ImageExtensionFactors object on every call.
		float[] extensionFactors = fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext());
		return ImageExtensionFactors.createFromArray(extensionFactors);
	}

	@Override
	public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
		// Converts the factors to the same float-array form the getter reads back; factors must be
		// non-null because serializeToArray is called on it directly.
		fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
	}

	@Override
	public final boolean shouldDetectGlare() {
		return detectGlareNativeGet(this.getNativeContext());
	}

	@Override
	public final void setDetectGlare(boolean shouldDetectGlare) {
		detectGlareNativeSet(this.getNativeContext(), shouldDetectGlare);
	}

	/**
	 * Every native method is static and takes the handle explicitly, so each call works on
	 * whatever context the caller passes, and the Result and recognizer handles must not be mixed
	 * up.
	 */
	private static native long nativeConstruct();

	private static native long nativeCopy(long nativeRecognizerContext);

	private static native void nativeConsumeResult(long nativeRecognizerContext, long nativeOtherResultContext);

	private static native void nativeDestruct(long nativeRecognizerContext);

	private static native byte[] nativeSerialize(long nativeRecognizerContext);

	private static native void nativeDeserialize(long nativeRecognizerContext, byte[] bytes);

	private static native boolean extractDateOfIssueNativeGet(long nativeContext);

	private static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

	private static native boolean extractAdministrativeUnitNativeGet(long nativeContext);

	private static native void extractAdministrativeUnitNativeSet(long nativeContext, boolean extractAdministrativeUnit);

	private static native boolean extractAddressNativeGet(long nativeContext);

	private static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

	private static native boolean returnFullDocumentImageNativeGet(long nativeContext);

	private static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

	private static native int fullDocumentImageDpiNativeGet(long nativeContext);

	private static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

	private static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

	private static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

	private static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

	private static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

	private static native boolean detectGlareNativeGet(long nativeContext);

	private static native void detectGlareNativeSet(long nativeContext, boolean shouldDetectGlare);

	/**
	 * Read-only view of the extracted fields; each accessor calls into native code with the result
	 * handle, so values stay current while the recognizer updates its native result.
	 */
	public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result<Result> implements EncodedFullDocumentImageResult, FullDocumentImageResult {
		public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
			@Override
			public final Result createFromParcel(Parcel parcel) {
				// A result restored from a parcel gets its own native context, unlike one created
				// by the recognizer, and readFromParcel then fills it.
				Result result = new Result(Result.nativeConstruct());
				result.readFromParcel(parcel);
				return result;
			}

			@Override
			public final Result[] newArray(int size) {
				return new Result[size];
			}
		};

		protected Result(long nativeContext) {
			// The handle comes either from the recognizer's native result context or from
			// Result.nativeConstruct and nativeCopy.
			super(nativeContext);
		}

		@Override
		protected final byte[] serialize() {
			return nativeSerialize(this.getNativeContext());
		}

		@Override
		protected final void deserialize(byte[] b) {
			nativeDeserialize(this.getNativeContext(), b);
		}

		@Override
		protected final void destruct(long l) {
			nativeDestruct(l);
		}

		@Override
		public final Result clone() {
			// The clone wraps a native copy of the result, so later changes to the recognizer's
			// result do not show up in it.
			return new Result(nativeCopy(this.getNativeContext()));
		}

		public final DateResult getDateOfIssue() {
			return dateOfIssueNativeGet(this.getNativeContext());
		}

		public final String getAdministrativeUnit() {
			return administrativeUnitNativeGet(this.getNativeContext());
		}

		public final String getAddress() {
			return addressNativeGet(this.getNativeContext());
		}

		public final MrzResult getMrzResult() {
			long mrzResultContext = mrzResultNativeGet(this.getNativeContext());
			// A zero handle means no MRZ result is present and yields null; otherwise the
			// MrzResult is built with this Result passed as its owner.
			return mrzResultContext != 0L ? new MrzResult(mrzResultContext, this) : null;
		}

		@Override
		public final Image getFullDocumentImage() {
			long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
			// Same zero-means-absent rule as the MRZ result: a zero handle returns null, otherwise
			// the Image is built from the native handle with this Result passed in.
			return imageContext != 0L ? ImageBuilder.buildImageFromNativeContext(imageContext, true, this) : null;
		}

		@Override
		public final byte[] getEncodedFullDocumentImage() {
			// Returns the byte array straight from native code without conversion; it is read
			// whether or not encoding was turned on in the recognizer.
			return encodedFullDocumentImageNativeGet(this.getNativeContext());
		}

		@Override
		public final String toString() {
			// Returns a fixed label and includes none of the extracted field values.
			return "Slovenia Id Back Recognizer";
		}

		/**
		 * These natives mirror the recognizer's lifecycle set but take a result handle; destruct,
		 * serialize and deserialize above call these Result versions.
		 */
		private static native long nativeConstruct();

		private static native long nativeCopy(long nativeContext);

		private static native void nativeDestruct(long nativeContext);

		private static native byte[] nativeSerialize(long nativeContext);

		private static native void nativeDeserialize(long nativeContext, byte[] bytes);

		private static native DateResult dateOfIssueNativeGet(long nativeContext);

		private static native String administrativeUnitNativeGet(long nativeContext);

		private static native String addressNativeGet(long nativeContext);

		private static native long mrzResultNativeGet(long nativeContext);

		private static native long fullDocumentImageNativeGet(long nativeContext);

		private static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
	}
}
