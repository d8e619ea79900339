/*
 * Bridges the data-binding text-change callback to a shared Listener and adds the int source id
 * fixed at construction, so one receiver can serve several text fields.
 */
package com.aldedex.speedpassplus.generated.callback;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The text and the three int arguments are forwarded unchanged after the id, in the order
        // they were received.
        mListener._internalCallbackOnTextChanged(
            mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    // callbacks
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
