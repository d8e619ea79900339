// Stand-in for play-services-maps (the real map needs the Play services app): Web Mercator maths between the camera, the screen and latitude/longitude (no tilt or bearing).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_DP = 256.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLngBounds bounds;
        if (width >= worldSize()) {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, -180.0), new LatLng(farRight.latitude, 179.999999));
        } else {
            bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                    new LatLng(farRight.latitude, farRight.longitude));
        }
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    public Point toScreenLocation(LatLng location) {
        double ws = worldSize();
        double dx = (x(location.longitude) - x(camera.target.longitude)) * ws;
        dx = ((dx + ws / 2) % ws + ws) % ws - ws / 2;
        double dy = (y(location.latitude) - y(camera.target.latitude)) * ws;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double sx, double sy) {
        double ws = worldSize();
        double wx = x(camera.target.longitude) + (sx - width / 2.0) / ws;
        double wy = y(camera.target.latitude) + (sy - height / 2.0) / ws;
        return new LatLng(lat(Math.max(0.0, Math.min(1.0, wy))), wx * 360.0 - 180.0);
    }

    /** Width of the whole world in pixels at the camera's zoom. */
    double worldSize() {
        return TILE_DP * density * Math.pow(2.0, camera.zoom);
    }

    /** World x in [0, 1) of a longitude. */
    static double x(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** World y in [0, 1] of a latitude, 0 at the top. */
    static double y(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lat(double y) {
        return 90.0 - 360.0 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    /** The camera that shows the bounds as large as fits in width x height pixels. */
    static CameraPosition fit(LatLngBounds bounds, int width, int height, float density, float minZoom, float maxZoom) {
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double lngSpan = east - west;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double top = y(bounds.northeast.latitude);
        double bottom = y(bounds.southwest.latitude);
        double tile = TILE_DP * density;
        double zoomX = lngSpan > 0 ? log2(width / (tile * lngSpan / 360.0)) : maxZoom;
        double zoomY = bottom - top > 0 ? log2(height / (tile * (bottom - top))) : maxZoom;
        float zoom = (float) Math.max(minZoom, Math.min(maxZoom, Math.min(zoomX, zoomY)));
        LatLng center = new LatLng(lat((top + bottom) / 2.0), west + lngSpan / 2.0);
        return new CameraPosition(center, zoom, 0.0f, 0.0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
