// Stand-in for play-services-maps (the real map needs the Play services app): a marker kept in memory; each change redraws the map that owns it.
package com.google.android.gms.maps.model;

/**
 * Unlike the real Marker, this stub has no setPosition, snippet, alpha or remove.
 */
public final class Marker {
    private final Runnable onChanged;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Made by the map: onChanged is how it hears that the marker changed. */
    public Marker(MarkerOptions options, Runnable onChanged) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.onChanged = onChanged;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
        changed();
    }

    public void showInfoWindow() {
        if (visible) {
            infoWindowShown = true;
            changed();
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            changed();
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    private void changed() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
