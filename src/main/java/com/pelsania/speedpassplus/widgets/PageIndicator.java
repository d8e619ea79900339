/*
 * Contract for a page indicator bound to a ViewPager. It follows page changes as a listener and
 * can also set the current page.
 */
package com.pelsania.speedpassplus.widgets;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener
{
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
