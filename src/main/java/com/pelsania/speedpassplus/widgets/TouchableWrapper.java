/*
 * Watches each touch sequence on its way to the wrapped view: a press clears a moved flag, any
 * move sets it, and a release with the flag set calls onUpdateMapAfterUserInteraction on the
 * hosting Context. Every event then goes on to the normal FrameLayout dispatch, so the map still
 * receives all touches unchanged.
 */
package com.pelsania.speedpassplus.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map view and tells its screen when the user has moved the map by hand (a drag that ended), so the
 * screen can search around the new centre.
 */
public class TouchableWrapper extends FrameLayout {

    /** A screen that reacts when the user has moved the map. */
    public interface UpdateMapAfterUserInteraction {
        void onUpdateMapAfterUserInteraction();
    }

    private boolean mDragged;

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragged = true;
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap has no ACTION_MOVE and fires nothing, and a Context that doesn't
                // implement the interface is skipped without error.
                if (mDragged && getContext() instanceof UpdateMapAfterUserInteraction) {
                    ((UpdateMapAfterUserInteraction) getContext()).onUpdateMapAfterUserInteraction();
                }
                mDragged = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
