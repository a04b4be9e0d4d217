package com.microblink.hardware.accelerometer;

/**
 * Removes the low-frequency component from accelerometer readings, leaving the linear part.
 */
public final class LowPassFilter implements AccelerometerFilter {
    /**
     * With unit at 1, setAlpha's gain is alpha / (1 + alpha), so a larger alpha weights newer
     * readings more. An alpha of 0 gives a gain of 0.
     */
    private float alpha = 1f / 12f;
    private float unit = 1.0f;
    /**
     * weight of the newest reading in the low-frequency component
     */
    private float gain = 0.5f;

    /**
     * Low components start at 0, so the first reading is split in half: x = 10 gives lowX 5 and
     * linearX 5.
     */
    private float lowX, lowY, lowZ;
    private float linearX, linearY, linearZ;

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        // update gain
        this.gain = this.alpha / (unit + this.alpha);
    }

    @Override
    public final float getX() {
        return linearX;
    }

    @Override
    public final float getY() {
        return linearY;
    }

    @Override
    public final float getZ() {
        return linearZ;
    }

    @Override
    public final void filter(float x, float y, float z) {
        // first, filter out high frequency components, to
        // be left with only low-frequency one
        lowX = gain * x + (1 - gain) * lowX;
        lowY = gain * y + (1 - gain) * lowY;
        lowZ = gain * z + (1 - gain) * lowZ;

        // linear part is computed as difference between original
        // accelerometer value and its low frequency component
        linearX = x - lowX;
        linearY = y - lowY;
        linearZ = z - lowZ;
    }
}
