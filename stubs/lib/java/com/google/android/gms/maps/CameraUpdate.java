// Stand-in for play-services-maps (the real map needs the Play services app): a camera change, worked out against the map when it is applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Op {
        CameraPosition apply(GoogleMap map);
    }

    private final Op op;

    CameraUpdate(Op op) {
        this.op = op;
    }

    CameraPosition apply(GoogleMap map) {
        return op.apply(map);
    }
}
