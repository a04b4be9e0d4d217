// Stand-in for the scanning SDK's ImageBuilder: wraps an image context the engine returns in an Image.
package com.microblink.image;

import com.microblink.entities.Entity;

public final class ImageBuilder {

    private ImageBuilder() {
    }

    public static Image buildImageFromNativeContext(long nativeContext, boolean ownsContext, Entity.Result owner) {
        return new Image(nativeContext, ownsContext, owner);
    }
}
