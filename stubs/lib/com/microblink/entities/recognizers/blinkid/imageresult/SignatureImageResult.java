// Stand-in for the scanning SDK's SignatureImageResult: the signature image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface SignatureImageResult {
    Image getSignatureImage();
}
