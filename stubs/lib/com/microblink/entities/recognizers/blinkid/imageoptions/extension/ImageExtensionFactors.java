// Stand-in for the scanning SDK's ImageExtensionFactors: how far a document image is extended past the document's edges, exchanged with the engine as a float array.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public final class ImageExtensionFactors {

    private final float[] factors;

    private ImageExtensionFactors(float[] factors) {
        this.factors = factors;
    }

    public static ImageExtensionFactors createFromArray(float[] factors) {
        return new ImageExtensionFactors(factors);
    }

    public float[] serializeToArray() {
        return factors;
    }
}
