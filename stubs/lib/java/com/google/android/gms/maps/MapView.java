// Stand-in for play-services-maps (the real map needs the Play services app): a view holding the placeholder map; no lifecycle forwarding is needed.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library's MapView, this view has no onCreate, onResume, onPause or onDestroy to
 * forward, and its map is built as soon as the view is.
 */
public class MapView extends FrameLayout {
    private final MapHost host;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        host = new MapHost(null);
        addView(host.createSurface(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        host = new MapHost(options);
        addView(host.createSurface(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        host.getMapAsync(callback);
    }
}
