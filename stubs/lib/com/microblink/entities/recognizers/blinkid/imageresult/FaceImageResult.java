// Stand-in for the scanning SDK's FaceImageResult: the face image of a result.
package com.microblink.entities.recognizers.blinkid.imageresult;

import com.microblink.image.Image;

public interface FaceImageResult {
    Image getFaceImage();
}
