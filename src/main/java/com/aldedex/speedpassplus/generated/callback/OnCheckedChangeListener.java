/*
 * Turns CompoundButton check changes into calls on one Listener method that also receives an int
 * source id, letting one listener serve several buttons and tell them apart.
 */
package com.aldedex.speedpassplus.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The id fixed at construction goes first, and the button and its new checked state pass
        // through unchanged.
        mListener._internalCallbackOnCheckedChanged(
            mSourceId , callbackArg_0, callbackArg_1);
    }
    // callbacks
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
