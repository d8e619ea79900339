// Stand-in for play-services-maps (the real map needs the Play services app): a marker image, from a bitmap or a drawable resource loaded when first drawn.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * The library's BitmapDescriptor is opaque and has no public getBitmap. Here a resource that fails
 * to load gives null and is tried again on the next call.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The image, or null when the resource cannot be loaded. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
                if (bitmap == null) {
                    Drawable d = context.getDrawable(resourceId);
                    if (d != null) {
                        int w = Math.max(1, d.getIntrinsicWidth());
                        int h = Math.max(1, d.getIntrinsicHeight());
                        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        d.setBounds(0, 0, w, h);
                        d.draw(new Canvas(b));
                        bitmap = b;
                    }
                }
            } catch (RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
