/*
 * Forwards View focus changes to a shared Listener and puts the int source id fixed at
 * construction in front, so one receiver can handle many views.
 */
package com.aldedex.speedpassplus.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        // The boolean is passed through as given and is true when the view gained focus.
        mListener._internalCallbackOnFocusChange(
            mSourceId , callbackArg_0, callbackArg_1);
    }
    // callbacks
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
