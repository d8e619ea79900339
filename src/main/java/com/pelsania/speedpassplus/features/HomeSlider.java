package com.pelsania.speedpassplus.features;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.FlexibleViewPagerAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.LoyaltyPanel;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.widgets.CirclePageIndicator;
import com.pelsania.speedpassplus.widgets.FlexibleViewPager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A looping carousel with the ability to pause and resume.
 */
public abstract class HomeSlider {

  protected static final String Core = "core";

  public static final String PromosExtra = "promosExtra";
  public static final String PromosScrollExtra = "promosScrollExtra";

  /**
   * One second in milliseconds
   */
  private static final int Second = 1000;

  protected boolean addAutoScroll = true;
  protected boolean recreate = true;

  private Timer sliderTimer;
  private TimerTask sliderTimerTask;

  private TextView smartCardMessageTV;
  protected boolean hasSlidedManually;

  protected Activity context;

  private FlexibleViewPager corePager;
  private FlexibleViewPager promosExxonCardsVPager;

  private TextView cpgMessageTV;

  protected HomeSlider(Activity context) {
    this.context = context;
  }

  public void create(View coreTabView) {
    try {
      corePager = (FlexibleViewPager) context.findViewById(R.id.coreHomeContainer);
      RelativeLayout core = context.findViewById(R.id.sectionsLayout);

      LinkedHashMap<String, ViewGroup> corePages = new LinkedHashMap<>();
      FlexibleViewPagerAdapter coreAdapter = new FlexibleViewPagerAdapter(corePages);

      corePages.put(Core, core);

      if (corePager != null) {
        corePager.setAdapter(coreAdapter);
      }

      // Initialise Promos / ExxonCards ViewPager
      promosExxonCardsVPager = (FlexibleViewPager) context.findViewById(R.id.promosExxonCardsVPager);
      LinkedHashMap<String, ViewGroup> promosPages = new LinkedHashMap<>();
      FlexibleViewPagerAdapter promosAdapter = new FlexibleViewPagerAdapter(promosPages);
      // The promos pager holds a single page, the passed tab view, under the same key as the core
      // pager.
      promosPages.put(Core, (ViewGroup) coreTabView);

      // Unlike corePager, this is not null-checked; a missing view throws and is only logged,
      // leaving the pager unset.
      promosExxonCardsVPager.setAdapter(promosAdapter);

    } catch (Exception e) {
      LogUtility.error("HomeSlider onCreate", e);
    }
  }

  public void resume(boolean delay, LoyaltyPanel loyaltyPanel) {
    if (!initialised) {
      // Just a little indicator that this is being initialised
      initialised = true;
    }
    init(delay, loyaltyPanel);
  }

  /**
   * Permissions request has popped up.
   */
  protected boolean fromPerms;

  public void askPerms() {
    fromPerms = true;
  }

  public void responsePerms() {
    fromPerms = false;
  }

  public void pause() {
    // Auto-scroll survives a pause only when the pause came from a permissions dialog; any other
    // pause clears it, so a later initAutoSlide does nothing until a subclass sets it again.
    addAutoScroll = fromPerms && addAutoScroll;
    killAutoSlider();
  }

  /**
   * Slider has completed the initialisation if this is set to true
   */
  protected boolean initialised;

  protected abstract void init(boolean delay, LoyaltyPanel loyaltyPanel);

  /**
   * Stops automatic sliding once the user drags the current pager.
   */
  protected void listenOnSliderManualSlide() {
    currentPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        switch (state) {
          case ViewPager.SCROLL_STATE_DRAGGING:
            // Stop automatic scrolling since user has switched to manual mode
            hasSlidedManually = true;
            addAutoScroll = false;
            break;
        }
      }

      @Override
      public void onPageSelected(int i) {
      }
    });
  }

  /**
   * This returns true if the automatic scroll can be issued
   */
  private boolean hasToSlideAutomatically() {
    return addAutoScroll && !hasSlidedManually;
  }

  protected abstract int delay();

  protected abstract int period();

  /**
   * Starts automatic sliding of the current pager.
   */
  protected void initAutoSlide(boolean initialDelay) {
    try {
      // No timer starts while a permissions request is showing.
      if (hasToSlideAutomatically() && !fromPerms) {
        // Cleared so a second call cannot stack another timer on the running one; pause() keeps
        // this false unless a permissions request is showing.
        addAutoScroll = false;
        // Enable automatic slide for current pager only.
        sliderTimer = new Timer(true);
        sliderTimerTask = new TimerTask() {
          @Override
          public void run() {
            // The timer thread checks this on every tick, so a drag stops the loop on the next
            // tick even though the drag listener itself cancels nothing.
            if (hasSlidedManually) {
              killAutoSlider();
              return;
            }

            try {
              // Count and position are read on the timer thread, and the move runs later on the UI
              // thread, so the page may have changed in between.
              final int numPages = currentPager().getAdapter().getCount();
              final int page = currentPager().getCurrentItem();

              /// The runnable that will be run on the UI thread
              context.runOnUiThread(() -> {
                // Wraps to page 0 after the last page; a single-page adapter resets to 0 on every
                // tick.
                if (page < numPages - 1) {
                  currentPager().setCurrentItem(page + 1);            // Go to next current pager page
                } else {
                  currentPager().setCurrentItem(0);                   // Reset current pager.

                  // On the first wrap of the promos pager only, goToFirst() runs once; recreate
                  // stays false afterwards unless set again.
                  if (currentPager() == promosExxonCardsVPager && recreate) {
                    goToFirst();
                    recreate = false;
                  }
                }
              });
            } catch (Exception e) {
              LogUtility.error(tag() + "initAutoSlide : Slider not stopped", e);
            }
          }
        };
        LogUtility.debug(tag() + "initAutoSlide / Will slide");
        // The first tick waits delay() seconds when initialDelay is set, otherwise one second;
        // later ticks come every period() seconds. With delay() = 3 and period() = 5, slides land
        // at 3 s, 8 s, 13 s and so on.
        sliderTimer.schedule(sliderTimerTask, initialDelay ? delay() * Second : Second, period() * Second);
      }
    } catch (Exception e) {
      LogUtility.error(tag() + "initAutoSlide", e);
    }
  }

  /**
   * This selects the current pager: {@link #promosExxonCardsVPager}, or {@link #corePager}.
   *
   * @return — the selected pager
   */
  protected abstract FlexibleViewPager currentPager();

  protected void goToFirst() {

  }

  protected void killAutoSlider() {
    // Cancels both the task and the timer thread; a cancelled Timer cannot be scheduled again, so
    // initAutoSlide always builds a new one.
    if (sliderTimer != null && sliderTimerTask != null) {
      sliderTimerTask.cancel();
      sliderTimer.cancel();
    }
  }

  protected void initCircularIndicator(boolean isCore) {
    CirclePageIndicator indicator = context.findViewById(R.id.indicator);
    // The white fill is only applied for the core slider with more than one page; otherwise the
    // indicator keeps its existing colour.
    if (isCore && currentPager().getAdapter().getCount() > 1) {
      indicator.setFillColor(context.getResources().getColor(R.color.white));
    }
    if (currentPager().getAdapter().getCount() > 1) {
      indicator.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the indicator's space in the layout.
      indicator.setVisibility(View.INVISIBLE);
    }
    indicator.setViewPager(currentPager());
  }

  protected void refreshPagerAdapter(Map<String, ViewGroup> viewGroupMap, boolean rebuild) {
    currentPager().getAdapter().notifyDataSetChanged();

    // Set the offset page limit
    if (viewGroupMap != null && rebuild) {
      // Keeps every page alive off screen, so pages are not rebuilt while the carousel loops.
      currentPager().setOffscreenPageLimit(viewGroupMap.size());
    }
  }

  public FlexibleViewPager getCorePager() {
    return corePager;
  }

  public FlexibleViewPager getPromosExxonCardsVPager() {
    return promosExxonCardsVPager;
  }

  protected String tag() {
    return getClass().getSimpleName() + " --> ";
  }

  // Looks the view up on first use; returns null instead while it is not yet resolved for the cards slider
  public TextView smartCardMessageTV(boolean isCardsSlider) {
    if (smartCardMessageTV == null) {
      // For the cards slider this never does the lookup, so it returns null until a non-cards call
      // has resolved and cached the view.
      if (isCardsSlider) return null;
      smartCardMessageTV = (TextView) context.findViewById(R.id.smartCardMessage);
      smartCardMessageTV.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));
    }
    return smartCardMessageTV;
  }

  // Looks the view up on first use; returns null instead while it is not yet resolved for the cards slider
  public TextView cpgMessageTV(boolean isCardsSlider) {
    if (cpgMessageTV == null) {
      if (isCardsSlider) return null;
      cpgMessageTV = (TextView) context.findViewById(R.id.sCPGDiscountMessageLbl);
      cpgMessageTV.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));
    }
    return cpgMessageTV;
  }
}
