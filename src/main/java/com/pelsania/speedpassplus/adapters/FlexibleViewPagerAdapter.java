/*
 * Pages a ViewPager through the ViewGroups held in a map, in the map's iteration order. Each page
 * object is the layout itself, added to the container when instantiated and removed when
 * destroyed.
 */
package com.pelsania.speedpassplus.adapters;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.util.Map;

public class FlexibleViewPagerAdapter extends PagerAdapter {

    private Map<String, ViewGroup> layoutsList;

    public FlexibleViewPagerAdapter(Map<String, ViewGroup> layoutsList) {
        this.layoutsList = layoutsList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position n maps to the n-th map entry, so the map must iterate in a stable order. A
        // position past the end returns null.
        int counter = 0;
        ViewGroup result = null;
        // The view is added to the container only when it has no parent, so a view already
        // attached elsewhere is returned as is.
        for (Map.Entry<String, ViewGroup> entry : layoutsList.entrySet()) {
            if (counter == position) {
                result = entry.getValue();
                break;
            }
            counter++;
        }
        if (result != null && result.getParent() == null) {
            container.addView(result);
        }
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtility.debug(FlexibleViewPagerAdapter.class.getSimpleName() + " --- destroyItem ITEM:" + "Got here !");
        // The object is the layout returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // With an empty or null map, every page is reported gone, so notifyDataSetChanged drops
        // all pages. Otherwise the default position handling applies.
        if (layoutsList == null || layoutsList.size() == 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return layoutsList.size();
    }

    public Map<String, ViewGroup> getLayoutsList() {
        return layoutsList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own views, so identity comparison is enough.
        return view == object;
    }
}
