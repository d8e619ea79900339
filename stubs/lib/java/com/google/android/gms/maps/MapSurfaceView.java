// Stand-in for play-services-maps (the real map needs the Play services app): the placeholder map view; it draws a tile grid, the markers, the open info window and the device location, and turns drags and taps into camera moves and clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

final class MapSurfaceView extends FrameLayout {
    private final GoogleMap map;
    private final float density;
    private final int touchSlop;
    private final Paint gridPaint = new Paint();
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private View infoView;
    private Marker infoMarker;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
        setContentDescription("Map");
        gridPaint.setColor(0xFFD6D2C8);
        gridPaint.setStrokeWidth(Math.max(1f, density));
        pinPaint.setColor(0xFFE53935);
        pinStroke.setColor(Color.WHITE);
        pinStroke.setStyle(Paint.Style.STROKE);
        pinStroke.setStrokeWidth(2 * density);
        dotPaint.setColor(0xFF1A73E8);
        captionPaint.setColor(0xFF6B6B6B);
        captionPaint.setTextSize(11 * density);
    }

    /** Called by the map after any change. */
    void refresh() {
        Marker shown = map.shownMarker();
        if (shown != infoMarker) {
            if (infoView != null) {
                removeView(infoView);
                infoView = null;
            }
            infoMarker = shown;
            if (shown != null) {
                infoView = buildInfoWindow(shown);
                if (infoView != null) {
                    if (infoView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) infoView.getParent()).removeView(infoView);
                    }
                    // The adapter's view is added as a live child, so its own child views can take
                    // touches and change on screen; the library instead renders an info window
                    // once as a still image and reports only clicks on the whole window.
                    addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
        }
        requestLayout();
        invalidate();
    }

    private View buildInfoWindow(final Marker marker) {
        View view = null;
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter();
        if (adapter != null) {
            view = adapter.getInfoWindow(marker);
            if (view == null) {
                View contents = adapter.getInfoContents(marker);
                if (contents != null) {
                    view = bubble(contents);
                }
            }
        }
        if (view == null && marker.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setTextColor(Color.BLACK);
            // Without an adapter the default window shows only the title; the library's default
            // window also shows the marker's snippet under it.
            view = bubble(title);
        }
        if (view != null) {
            view.setOnClickListener(v -> map.onInfoWindowClicked(marker));
        }
        return view;
    }

    private View bubble(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        frame.setBackground(background);
        int pad = Math.round(8 * density);
        frame.setPadding(pad, pad, pad, pad);
        if (contents.getParent() instanceof ViewGroup) {
            ((ViewGroup) contents.getParent()).removeView(contents);
        }
        frame.addView(contents);
        return frame;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onSurfaceSized();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && infoMarker != null) {
            Point p = map.getProjection().toScreenLocation(infoMarker.getPosition());
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int x = p.x - w / 2;
            int y = p.y - iconHeight(infoMarker) - h;
            infoView.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Instead of map tiles, the view draws a flat background, a grid that moves with the
        // camera and a caption.
        canvas.drawColor(0xFFE8E4DA);
        Projection projection = map.getProjection();
        drawGrid(canvas, projection, w, h);
        for (Marker marker : new ArrayList<>(map.markers())) {
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x < -200 || p.y < -200 || p.x > w + 200 || p.y > h + 200) {
                continue;
            }
            Bitmap icon = icon(marker);
            if (icon != null) {
                drawClipped(canvas, icon, p.x - icon.getWidth() / 2, p.y - icon.getHeight(), w, h);
            } else {
                // A marker without an image gets this drawn circle pin, not the library's default
                // marker image.
                float r = 7 * density;
                float cy = p.y - 2.2f * r;
                canvas.drawLine(p.x, cy, p.x, p.y, pinStroke);
                canvas.drawCircle(p.x, cy, r, pinPaint);
                canvas.drawCircle(p.x, cy, r, pinStroke);
            }
        }
        // The dot comes from the newest last-known fix read at each draw. Nothing here asks for
        // location updates, so the dot moves only when another change redraws the view. The
        // library's location layer follows the device live and also shows accuracy.
        if (map.isMyLocationEnabled()) {
            Location here = lastKnownLocation();
            if (here != null) {
                Point p = projection.toScreenLocation(new com.google.android.gms.maps.model.LatLng(here.getLatitude(), here.getLongitude()));
                canvas.drawCircle(p.x, p.y, 8 * density, pinStroke);
                canvas.drawCircle(p.x, p.y, 6 * density, dotPaint);
            }
        }
        canvas.drawText("Map preview", 8 * density, h - 8 * density, captionPaint);
    }

    /** Draws only the part inside the view (some canvases reject bitmaps that run past the edge). */
    private static void drawClipped(Canvas canvas, Bitmap icon, int left, int top, int w, int h) {
        Rect dst = new Rect(left, top, left + icon.getWidth(), top + icon.getHeight());
        Rect visible = new Rect(dst);
        if (!visible.intersect(0, 0, w, h)) {
            return;
        }
        Rect src = new Rect(visible.left - dst.left, visible.top - dst.top, visible.right - dst.left, visible.bottom - dst.top);
        canvas.drawBitmap(icon, src, visible, null);
    }

    private void drawGrid(Canvas canvas, Projection projection, int w, int h) {
        double tile = Projection.TILE_DP * density;
        double ws = projection.worldSize();
        double originX = Projection.x(map.getCameraPosition().target.longitude) * ws - w / 2.0;
        double originY = Projection.y(map.getCameraPosition().target.latitude) * ws - h / 2.0;
        double startX = -(((originX % tile) + tile) % tile);
        double startY = -(((originY % tile) + tile) % tile);
        for (double x = startX; x < w; x += tile) {
            canvas.drawLine((float) x, 0, (float) x, h, gridPaint);
        }
        for (double y = startY; y < h; y += tile) {
            canvas.drawLine(0, (float) y, w, (float) y, gridPaint);
        }
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor descriptor = marker.getIcon();
        return descriptor == null ? null : descriptor.getBitmap(getContext());
    }

    private int iconHeight(Marker marker) {
        Bitmap icon = icon(marker);
        return icon != null ? icon.getHeight() : Math.round(22 * density);
    }

    private int iconWidth(Marker marker) {
        Bitmap icon = icon(marker);
        return icon != null ? icon.getWidth() : Math.round(16 * density);
    }

    /** The top-most visible marker whose image covers the point, or null. */
    Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = map.markers();
        float slop = 4 * density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible()) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            float halfW = iconWidth(marker) / 2f;
            RectF area = new RectF(p.x - halfW - slop, p.y - iconHeight(marker) - slop, p.x + halfW + slop, p.y + slop);
            if (area.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Only a one-finger drag that pans and a single tap are handled. There is no pinch or
     * double-tap zoom, rotation or tilt gesture as in the library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.getUiSettings().isAllGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.onGestureEnd();
                } else {
                    performClick();
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.onGestureEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
