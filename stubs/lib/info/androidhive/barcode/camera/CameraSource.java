// Stand-in for androidhive barcode-reader's CameraSource: no camera here; it checks its settings and keeps the preview surface, and decoded barcodes reach the detector from the caller.
package info.androidhive.barcode.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;

import java.io.IOException;

public class CameraSource {
    private SurfaceHolder surfaceHolder;

    private CameraSource() {
    }

    /** Starts the preview on the given surface. */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        if (surfaceHolder == null) {
            throw new IOException("No surface to preview on");
        }
        this.surfaceHolder = surfaceHolder;
        return this;
    }

    public void stop() {
        surfaceHolder = null;
    }

    public void release() {
        stop();
    }

    /** Settings are checked as a camera would need them; there is no camera to apply them to. */
    public static class Builder {

        public Builder(Context context, Detector<?> detector) {
            if (context == null || detector == null) {
                throw new IllegalArgumentException("Context and detector are required");
            }
        }

        /** 0 is the back camera, 1 the front one. */
        public Builder setFacing(int facing) {
            if (facing != 0 && facing != 1) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            return this;
        }

        public CameraSource build() {
            return new CameraSource();
        }
    }
}
