/*
 * Estimates a swipe's average speed from its press and its release, and when that speed reaches
 * VELOCITY_PER_PAGE adds pages on top of the ordinary ViewPager snap.
 */
package com.pelsania.speedpassplus.widgets.velocitypager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pump cover flow's pager: a fast fling moves several pages at once, as far as the fling's speed carries.
 */
public class VelocityViewPager extends ViewPager {

    /** Pixels per second of fling speed that move one more page. */
    private static final float VELOCITY_PER_PAGE = 2500f;

    private float mDownX;
    private long mDownTime;

    public VelocityViewPager(Context context) {
        super(context);
    }

    public VelocityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownTime = event.getEventTime();
        } else if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            // The 1 ms floor avoids dividing by zero when both events share a timestamp.
            long duration = Math.max(1, event.getEventTime() - mDownTime);
            // Pixels per second, e.g. 600 px leftward in 120 ms gives -5000, so 2 extra pages;
            // under 2500 the cast gives 0 and only super runs.
            float velocity = (event.getX() - mDownX) * 1000f / duration;
            int extraPages = (int) (Math.abs(velocity) / VELOCITY_PER_PAGE);
            if (extraPages > 0) {
                boolean handled = super.onTouchEvent(event);
                // Read after super has handled the release, so the jump starts from the page super
                // chose; a leftward swipe moves to later pages, and the result is clamped to
                // 0..count-1.
                int target = getCurrentItem() + (velocity < 0 ? extraPages : -extraPages);
                target = Math.max(0, Math.min(getAdapter().getCount() - 1, target));
                setCurrentItem(target, true);
                return handled;
            }
        }
        return super.onTouchEvent(event);
    }
}
