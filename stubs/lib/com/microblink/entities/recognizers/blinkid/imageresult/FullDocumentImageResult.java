// Stand-in for the scanning SDK's FullDocumentImageResult: the full document image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FullDocumentImageResult {
    Image getFullDocumentImage();
}
