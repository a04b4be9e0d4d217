// Stand-in for the scanning SDK's Image: an image the engine holds (face, signature, full document) for the result that owns it.
package com.microblink.image;

import com.microblink.entities.Entity;

public class Image {

    private final long nativeContext;
    private final boolean ownsContext;
    private final Entity.Result owner;

    Image(long nativeContext, boolean ownsContext, Entity.Result owner) {
        this.nativeContext = nativeContext;
        this.ownsContext = ownsContext;
        this.owner = owner;
    }
}
