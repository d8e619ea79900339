/*
 * A ViewPager whose height follows one child's content instead of its own height spec. onMeasure
 * measures that child with an unspecified height, then measures the pager with an exact height
 * equal to the child's result. The child is the first one, or the second when the first is a
 * LinearLayout and there are more children.
 */
package com.pelsania.speedpassplus.widgets;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

public class FlexibleViewPager extends ViewPager
{
    public FlexibleViewPager(Context context)
    {
        super(context);
    }


    public FlexibleViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Only delegates to ViewPager and adds no behaviour.
     */
    @Override
    public void setOffscreenPageLimit(int limit)
    {
        super.setOffscreenPageLimit(limit);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        try
        {
            View firstChildView = getChildAt(0);
            // With no children yet, the pager is measured with the specs it was given.
            if (firstChildView == null)
            {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            else
            {
                if (firstChildView instanceof LinearLayout && getChildCount() > 1)
                {
                    firstChildView = getChildAt(1);
                }

                // Measure the child with an unconstrained height
                int mode = MeasureSpec.UNSPECIFIED;
                // UNSPECIFIED lets the child report its full content height, whatever limit the
                // parent imposes.
                int unspecifiedHeightSpec = MeasureSpec.makeMeasureSpec(0, mode);
                firstChildView.measure(widthMeasureSpec, unspecifiedHeightSpec);
                int desiredHeight = firstChildView.getMeasuredHeight();

                // Adjust the expected height if any
                if (desiredHeight <= 0)
                {
                    // Keeps the size passed into the EXACTLY spec from going below zero.
                    desiredHeight = 0;
                }

                // Set our own measured spec
                int heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
                // The width spec is passed through unchanged. For example, a child that measures
                // 240 px tall makes the pager exactly 240 px tall.
                super.onMeasure(widthMeasureSpec, heightSpec);
            }
        }
        catch (Exception ex)
        {
            // Any exception thrown while measuring is logged here and not rethrown.
            LogUtility.error("FlexibleViewPager onMeasure", ex);
        }


    }


}
