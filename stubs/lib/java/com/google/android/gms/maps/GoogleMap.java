// Stand-in for play-services-maps (the real map needs the Play services app): a map kept in memory (camera, markers, listeners) and drawn by a placeholder view.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    /** Size assumed while the map view has not been laid out yet, in dp. */
    private static final int DEFAULT_WIDTH_DP = 360;
    private static final int DEFAULT_HEIGHT_DP = 480;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private boolean myLocationEnabled;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedCallback mapLoadedCallback;

    private MapSurfaceView surface;
    private boolean loaded;
    private Marker shownMarker;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;
    private boolean idlePosted;

    GoogleMap(GoogleMapOptions options) {
        CameraPosition start = options == null ? null : options.getCamera();
        camera = start != null ? start : new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    }

    // ---- public API used by the app ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        setCamera(update.apply(this));
        postMoveAndIdle();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Runs on the next main-loop turn: the camera jumps, then move, idle and onFinish are told. */
    public void animateCamera(final CameraUpdate update, CancelableCallback callback) {
        cancelPendingAnimation();
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                if (pendingAnimation != this) {
                    return;
                }
                CancelableCallback done = pendingCallback;
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(update.apply(GoogleMap.this));
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                if (done != null) done.onFinish();
            }
        };
        main.post(pendingAnimation);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker(options, this::onMarkerChanged);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        shownMarker = null;
        refresh();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Needs a location permission, as the real map does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && surface != null) {
            Context c = surface.getContext();
            if (c.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && c.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
        refresh();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        refresh();
    }

    /** Called once the map view has a size; at once (next loop turn) if it already has. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded && callback != null) {
            main.post(() -> {
                if (mapLoadedCallback == callback) {
                    mapLoadedCallback = null;
                    callback.onMapLoaded();
                }
            });
        }
    }

    // ---- used by the placeholder view and the camera updates ----

    void attach(MapSurfaceView view) {
        surface = view;
    }

    void detach(MapSurfaceView view) {
        if (surface == view) {
            surface = null;
        }
    }

    List<Marker> markers() {
        return markers;
    }

    Marker shownMarker() {
        return shownMarker;
    }

    InfoWindowAdapter infoWindowAdapter() {
        return infoWindowAdapter;
    }

    CameraPosition cameraToFit(LatLngBounds bounds, int padding) {
        int w = Math.max(1, width() - paddingLeft - paddingRight - 2 * padding);
        int h = Math.max(1, height() - paddingTop - paddingBottom - 2 * padding);
        return Projection.fit(bounds, w, h, density(), MIN_ZOOM, MAX_ZOOM);
    }

    void onSurfaceSized() {
        if (!loaded) {
            loaded = true;
            final OnMapLoadedCallback callback = mapLoadedCallback;
            if (callback != null) {
                main.post(() -> {
                    if (mapLoadedCallback == callback) {
                        mapLoadedCallback = null;
                        callback.onMapLoaded();
                    }
                });
            }
        }
    }

    /** A drag on the view: moves the camera by the given screen distance. */
    void panBy(float dx, float dy) {
        cancelPendingAnimation();
        Projection p = getProjection();
        LatLng target = p.fromScreen(width() / 2.0 + dx, height() / 2.0 + dy);
        setCamera(CameraPosition.builder(camera).target(target).build());
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    }

    void onGestureEnd() {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    void onTap(float x, float y) {
        Marker hit = surface == null ? null : surface.markerAt(x, y);
        if (hit != null) {
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(hit);
            if (!consumed) {
                if (hit.getTitle() != null || infoWindowAdapter != null) {
                    hit.showInfoWindow();
                }
                animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            }
            return;
        }
        if (shownMarker != null) {
            shownMarker.hideInfoWindow();
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void onInfoWindowClicked(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    int width() {
        return surface != null && surface.getWidth() > 0 ? surface.getWidth() : Math.round(DEFAULT_WIDTH_DP * density());
    }

    int height() {
        return surface != null && surface.getHeight() > 0 ? surface.getHeight() : Math.round(DEFAULT_HEIGHT_DP * density());
    }

    float density() {
        return surface != null ? surface.getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
    }

    // ---- internals ----

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        refresh();
    }

    private void cancelPendingAnimation() {
        if (pendingAnimation != null) {
            main.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            CancelableCallback cancelled = pendingCallback;
            pendingCallback = null;
            if (cancelled != null) {
                cancelled.onCancel();
            }
        }
    }

    private void postMoveAndIdle() {
        if (idlePosted) {
            return;
        }
        idlePosted = true;
        main.post(() -> {
            idlePosted = false;
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /** Keeps at most one info window open, then redraws. */
    private void onMarkerChanged() {
        if (shownMarker != null && !markers.contains(shownMarker)) {
            shownMarker = null;
        }
        Marker newest = null;
        for (Marker m : markers) {
            if (m.isInfoWindowShown() && m != shownMarker) {
                newest = m;
            }
        }
        if (newest != null) {
            Marker previous = shownMarker;
            shownMarker = newest;
            if (previous != null && previous.isInfoWindowShown()) {
                previous.hideInfoWindow();
            }
        } else if (shownMarker != null && !shownMarker.isInfoWindowShown()) {
            shownMarker = null;
        }
        refresh();
    }

    private void refresh() {
        if (surface != null) {
            surface.refresh();
        }
    }
}
