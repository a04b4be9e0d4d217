// Stand-in for Huawei HMS Map kit's CameraUpdateFactory: builds camera moves.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    /**
     * Centres on the bounds at the largest zoom at which they fit a view of the given size with
     * padding pixels free at each edge (at zoom z the world is 256 * 2^z pixels wide).
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        float zoom = Math.min(MAX_ZOOM, Math.min(
                fitZoom(width - 2 * padding, bounds.northeast.longitude - bounds.southwest.longitude, 360),
                fitZoom(height - 2 * padding, bounds.northeast.latitude - bounds.southwest.latitude, 180)));
        return new CameraUpdate(bounds.getCenter(), Math.max(0f, zoom));
    }

    private static float fitZoom(int pixels, double span, double world) {
        if (span <= 0) {
            return MAX_ZOOM;
        }
        return (float) (Math.log(Math.max(1, pixels) * world / (256 * span)) / Math.log(2));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
