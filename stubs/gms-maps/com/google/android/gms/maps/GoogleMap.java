// Stand-in for com.google.android.gms.maps.GoogleMap of play-services-maps (needs Play services).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapHost;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a {@link MapView}: it keeps its markers, polylines, tile overlays, camera, map type
 * and listeners. The view draws the markers and lines (web Mercator projection) and turns taps
 * into marker and map clicks; listeners are called on the main thread.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    static final int TILE_SIZE_DP = 256;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    /**
     * Tile overlays are only kept in this list, and nothing asks their providers for tiles, so
     * MapView draws none; the real map draws the provider's tiles over the base map.
     */
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    private int nextId;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    Marker infoWindowMarker;

    OnMapLoadedCallback onMapLoadedCallback;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    InfoWindowAdapter infoWindowAdapter;
    private OnMarkerDragListener onMarkerDragListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnPoiClickListener onPoiClickListener;

    private final MapHost host = new MapHost() {
        @Override
        public void remove(Object shape) {
            if (shape == infoWindowMarker) {
                hideInfoWindow(infoWindowMarker);
            }
            markers.remove(shape);
            polylines.remove(shape);
            tileOverlays.remove(shape);
            view.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (marker.isVisible() && markers.contains(marker)) {
                infoWindowMarker = marker;
                view.showInfoWindow(marker);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                view.showInfoWindow(null);
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }

        @Override
        public void changed() {
            view.invalidate();
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, host);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, host);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay("to" + nextId++, options, host);
        tileOverlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        host.hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag: there is no permission check and no location dot. The real map throws
     * SecurityException without a location permission and draws the user's position.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
        view.invalidate();
        view.post(this::cameraIdle);
    }

    /** The stand-in has no animation: the camera moves at once, as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        view.mapLoadedCallbackSet();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * The listener is stored but never called, because this map has no points of interest to tap;
     * the real map calls it when a labelled place is tapped.
     */
    public void setOnPoiClickListener(OnPoiClickListener listener) {
        onPoiClickListener = listener;
    }

    void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /** A tap at view pixel (x, y): the top visible marker within reach is clicked, else the map. */
    void tap(float x, float y) {
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] point = toScreen(marker.getPosition());
            if (marker.isVisible() && Math.abs(point[0] - x) <= reach && point[1] - y <= reach && y - point[1] <= 2 * reach) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    // Default behaviour: centre on the marker and open its info window.
                    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                    marker.showInfoWindow();
                }
                return;
            }
        }
        host.hideInfoWindow(infoWindowMarker);
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** A marker dragged to view pixel (x, y) and dropped there. */
    void drag(Marker marker, float x, float y) {
        // All three drag callbacks run back to back at the drop, with a single onMarkerDrag. The
        // real map calls onMarkerDragStart at the long press and onMarkerDrag repeatedly while the
        // finger moves.
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(fromScreen(x, y));
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    Marker draggableMarkerAt(float x, float y) {
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            float[] point = toScreen(marker.getPosition());
            if (marker.isVisible() && marker.isDraggable() && Math.hypot(point[0] - x, point[1] - y) <= reach) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Ignores the camera's tilt and bearing: the projection is a flat, north-up web Mercator,
     * while the real map rotates and tilts its view.
     */
    float[] toScreen(LatLng latLng) {
        float density = view.getResources().getDisplayMetrics().density;
        double worldWidth = TILE_SIZE_DP * density * Math.pow(2, camera.zoom);
        double dx = worldX(latLng.longitude, camera.zoom, density) - worldX(camera.target.longitude, camera.zoom, density);
        // The shorter way round the world.
        if (dx > worldWidth / 2) {
            dx -= worldWidth;
        } else if (dx < -worldWidth / 2) {
            dx += worldWidth;
        }
        double dy = worldY(latLng.latitude, camera.zoom, density) - worldY(camera.target.latitude, camera.zoom, density);
        return new float[] {(float) (view.getWidth() / 2.0 + dx), (float) (view.getHeight() / 2.0 + dy)};
    }

    LatLng fromScreen(float x, float y) {
        float density = view.getResources().getDisplayMetrics().density;
        double worldWidth = TILE_SIZE_DP * density * Math.pow(2, camera.zoom);
        double wx = worldX(camera.target.longitude, camera.zoom, density) + x - view.getWidth() / 2.0;
        double wy = worldY(camera.target.latitude, camera.zoom, density) + y - view.getHeight() / 2.0;
        double lng = wx / worldWidth * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldWidth))));
        return new LatLng(lat, lng);
    }

    static double worldX(double longitude, float zoom, float density) {
        return (longitude + 180.0) / 360.0 * TILE_SIZE_DP * density * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom, float density) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_SIZE_DP * density * Math.pow(2, zoom);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }
}
