// Stand-in for the scanning SDK's CombinedFullDocumentImageResult: the front and back full document images of a two-sided result.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface CombinedFullDocumentImageResult {
    Image getFullDocumentFrontImage();
    Image getFullDocumentBackImage();
}
