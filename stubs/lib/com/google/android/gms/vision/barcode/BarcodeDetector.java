// Stand-in for Google Mobile Vision's BarcodeDetector: no decoder here; the caller hands it the decoded text, as the camera and decoder would.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
    private final int barcodeFormats;

    private BarcodeDetector(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    /**
     * Takes a barcode the device decoded and reports it to the processor as one detection. A
     * format outside the ones the detector was built for is not reported (0 stands for all).
     */
    public void receiveDecoded(int format, String text) {
        if (barcodeFormats != 0 && (barcodeFormats & format) == 0) {
            return;
        }
        SparseArray<Barcode> items = new SparseArray<>();
        items.append(0, new Barcode(format, text, text, Barcode.TEXT));
        deliver(items);
    }

    public static class Builder {
        private int barcodeFormats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int barcodeFormats) {
            this.barcodeFormats = barcodeFormats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(barcodeFormats);
        }
    }
}
