// Stand-in for Google Mobile Vision's Detector: hands what it detects to the registered processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Releases the processor; nothing is delivered afterwards. */
    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    /** Delivers detected items to the processor, as the detector does for every frame it reads. */
    protected void deliver(SparseArray<T> items) {
        if (processor != null) {
            processor.receiveDetections(new Detections<>(items));
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
