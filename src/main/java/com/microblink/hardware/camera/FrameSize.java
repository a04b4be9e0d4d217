package com.microblink.hardware.camera;

/**
 * The size of a frame.
 */
public final class FrameSize {

    /**
     * No method changes these after construction, so equals and hashCode results stay fixed for
     * each instance.
     */
    private int width, height;

    /**
     * Construct new frame size.
     *
     * @param width  the width
     * @param height the height
     */
    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns true if the obj is FrameSize
     * and it's width and height are the same
     * as this frame size width and height
     */
    @Override
    public final boolean equals(Object obj) {
        // Also returns false for null, since instanceof fails on null.
        if (!(obj instanceof FrameSize)) {
            return false;
        }

        FrameSize fs = (FrameSize) obj;
        return width == fs.width && height == fs.height;
    }

    /**
     * Returns the height of this frame size
     *
     * @return the height
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Returns the width of this frame size
     *
     * @return the width
     */
    public final int getWidth() {
        return width;
    }

    @Override
    public final int hashCode() {
        // Uses only width and height, the same fields equals compares, so equal sizes always hash
        // alike: 640 x 480 gives 640 * 32713 + 480 = 20936800.
        return width * 32713 + height;
    }

    /**
     * Returns true if the width and height of
     * this frame size are equal to the parameters
     * passed
     *
     * @param w the width to compare with
     * @param h the height to compare with
     * @return true if the width and height are equal
     * to the parameters passed, false otherwise
     */
    public final boolean equals(int w, int h) {
        // An overload, not an override of Object.equals; passing two ints selects this method.
        return width == w && height == h;
    }
}
