// Stand-in for the scanning SDK's FullDocumentImageExtensionOptions: how far the full document image extends past the document's edges.
package com.microblink.entities.recognizers.blinkid.imageoptions.extension;

public interface FullDocumentImageExtensionOptions {
    void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors);
    ImageExtensionFactors getFullDocumentImageExtensionFactors();
}
