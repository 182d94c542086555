// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of play-services-maps (needs Play
// services).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera moves: to a point at a zoom, or to fit bounds with padding. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(latLng, GoogleMap.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height, float density) {
                if (width == 0 || height == 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                            + " Most likely, layout has not yet occured for the map view.");
                }
                // Span of the bounds in world pixels at zoom 0, then the zoom that fits it.
                double x1 = GoogleMap.worldX(bounds.southwest.longitude, 0, density);
                double x2 = GoogleMap.worldX(bounds.northeast.longitude, 0, density);
                double worldWidth = GoogleMap.TILE_SIZE_DP * density;
                double spanX = x2 >= x1 ? x2 - x1 : x2 + worldWidth - x1;
                double spanY = GoogleMap.worldY(bounds.southwest.latitude, 0, density)
                        - GoogleMap.worldY(bounds.northeast.latitude, 0, density);
                double zoomX = spanX <= 0 ? GoogleMap.MAX_ZOOM : log2(Math.max(1, width - 2 * padding) / spanX);
                double zoomY = spanY <= 0 ? GoogleMap.MAX_ZOOM : log2(Math.max(1, height - 2 * padding) / spanY);
                // Keeps the current tilt and bearing, while the library gives a bounds update a
                // tilt and bearing of 0; the zoom is the smaller of the two axis fits, clamped to
                // 2..21.
                return new CameraPosition(bounds.getCenter(), GoogleMap.clampZoom((float) Math.min(zoomX, zoomY)),
                        current.tilt, current.bearing);
            }
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
