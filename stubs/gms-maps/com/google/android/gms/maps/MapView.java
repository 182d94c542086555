// Stand-in for com.google.android.gms.maps.MapView of play-services-maps (needs Play services).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A view that shows a {@link GoogleMap}: a plain background by map type, the polylines and the
 * markers (web Mercator), and the open info window. A tap clicks a marker or the map, a drag pans
 * the map, a long press on a draggable marker then a move drags it. The owner forwards the
 * lifecycle calls as with the real view; getMapAsync answers on the main thread.
 */
public class MapView extends FrameLayout {

    private GoogleMap map;
    private boolean created;
    private boolean destroyed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<BitmapDescriptor, Bitmap> icons = new HashMap<>();
    private View infoWindow;
    private float downX;
    private float downY;
    private long downTime;
    private boolean panning;
    private Marker dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MapsInitializer.initialize(context);
        setWillNotDraw(false);
        setClickable(true);
    }

    public final void onCreate(Bundle savedInstanceState) {
        created = true;
        destroyed = false;
        if (map == null) {
            map = new GoogleMap(this);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("MapView.camera")) {
            double[] camera = savedInstanceState.getDoubleArray("MapView.camera");
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    /**
     * Has no main-thread check, while the real view throws IllegalStateException when called off
     * the main thread; the callback is posted and is skipped once onDestroy has run.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    public final void onStart() {
    }

    public final void onResume() {
        if (!created) {
            throw new IllegalStateException("onCreate must be called before onResume");
        }
    }

    public final void onPause() {
    }

    public final void onStop() {
    }

    public final void onDestroy() {
        destroyed = true;
        icons.clear();
    }

    public final void onLowMemory() {
        icons.clear();
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDoubleArray("MapView.camera", new double[] {camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    /** The map calls its loaded callback once the view has a size. */
    void mapLoadedCallbackSet() {
        if (getWidth() > 0 && getHeight() > 0) {
            post(this::mapLoaded);
        }
    }

    private void mapLoaded() {
        if (map != null && map.onMapLoadedCallback != null && !destroyed) {
            GoogleMap.OnMapLoadedCallback callback = map.onMapLoadedCallback;
            map.onMapLoadedCallback = null;
            callback.onMapLoaded();
            map.cameraIdle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeInfoWindow();
        if (map != null && map.onMapLoadedCallback != null && getWidth() > 0 && getHeight() > 0) {
            post(this::mapLoaded);
        }
    }

    /**
     * The window is a live child view placed above the marker, while the real map draws the
     * adapter's view as a still image. The default window here shows only the title, where the
     * real one also shows the snippet.
     */
    void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        if (marker == null) {
            return;
        }
        View window = null;
        View contents = null;
        if (map.infoWindowAdapter != null) {
            window = map.infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                contents = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            if (contents == null) {
                if (marker.getTitle() == null) {
                    return;
                }
                TextView title = new TextView(getContext());
                title.setText(marker.getTitle());
                title.setTextColor(Color.BLACK);
                contents = title;
            }
            FrameLayout frame = new FrameLayout(getContext());
            frame.setBackgroundColor(Color.WHITE);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(contents);
            window = frame;
        }
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    private void placeInfoWindow() {
        if (infoWindow != null && map != null && map.infoWindowMarker != null) {
            float[] point = map.toScreen(map.infoWindowMarker.getPosition());
            infoWindow.setTranslationX(point[0] - infoWindow.getWidth() / 2f);
            infoWindow.setTranslationY(point[1] - infoWindow.getHeight() - 40 * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        // Each map type is only a flat colour with no tiles, where the real map draws streets,
        // imagery or terrain.
        switch (map.getMapType()) {
            case GoogleMap.MAP_TYPE_NONE:
                break;
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID:
                canvas.drawColor(0xff2b3a42);
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                canvas.drawColor(0xffe8e4d0);
                break;
            default:
                canvas.drawColor(0xffaad3df);
                break;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : map.polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = map.toScreen(points.get(i - 1));
                float[] b = map.toScreen(points.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) {
                continue;
            }
            float[] point = map.toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : icons.computeIfAbsent(marker.getIcon(), BitmapDescriptor::decode);
            if (icon != null) {
                canvas.drawBitmap(icon, point[0] - icon.getWidth() / 2f, point[1] - icon.getHeight(), paint);
            } else {
                paint.setColor(0xffea4335);
                canvas.drawCircle(point[0], point[1] - 12 * density, 8 * density, paint);
            }
        }
        placeInfoWindow();
    }

    /** What the map shows, its visible markers and the points of its lines (the start command prints it). */
    @Override
    public CharSequence getContentDescription() {
        if (map == null || super.getContentDescription() != null) {
            return super.getContentDescription();
        }
        int shown = 0;
        for (Marker marker : map.markers) {
            shown += marker.isVisible() ? 1 : 0;
        }
        StringBuilder lines = new StringBuilder();
        for (Polyline polyline : map.polylines) {
            lines.append(lines.length() == 0 ? ", lines of " : " + ").append(polyline.getPoints().size());
        }
        return "Map: " + shown + " markers" + (lines.length() == 0 ? "" : lines + " points");
    }

    /**
     * Handles only a one-finger pan, a tap and a marker drag. There is no pinch or double-tap zoom
     * as in the real map, so the zoom changes only through camera updates.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                panning = false;
                dragged = map.draggableMarkerAt(downX, downY);
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean longPress = event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
                if (!panning && (dragged == null || !longPress)
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    panning = true;
                    dragged = null;
                }
                if (panning) {
                    LatLng target = map.fromScreen(getWidth() / 2f - (event.getX() - downX), getHeight() / 2f - (event.getY() - downY));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, map.getCameraPosition().zoom));
                    downX = event.getX();
                    downY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged != null && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    map.drag(dragged, event.getX(), event.getY());
                } else if (!panning) {
                    map.tap(event.getX(), event.getY());
                }
                dragged = null;
                panning = false;
                return true;
            default:
                return true;
        }
    }
}
