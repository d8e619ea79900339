/*
 * Runs a four-page introduction slider, and on close either just finishes or continues to
 * registration. onCreate reads whether the launch came from help. initUI then binds the views,
 * resizes text for a few exact screen configurations, starts the opening Lottie run and builds the
 * pager. While the user drags, the page listener maps the pager offset onto Lottie progress
 * through ANIMATION_TIMES. Each page selection rewrites the shared title, body and bottom text
 * views and replays their fades. Closing by button or by back either just finishes or records the
 * app version and opens RegistrationActivity.
 */
package com.pelsania.speedpassplus.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Interpolator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.FlexibleViewPagerAdapter;
import com.pelsania.speedpassplus.common.CustomTypeface;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.lib.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.FlexibleViewPager;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <code>IntroductionActivity</code> shows the slides on the first app execution. Also It can be
 * called from Help screen.
 *
 */
public class IntroductionActivity extends AppCompatActivity {
    // ANIMATION_TIMES holds the lottie animation progress for each pager position
    private final float[] ANIMATION_TIMES = new float[] {
            0.13840327f,
            0.4275726f,
            0.6498264f,
            0.9598299f,
            0.10598299f
    };

    /**
     * Time in ms for the opening Lottie run from progress 0 up to ANIMATION_TIMES[0]; it is read
     * only by setupAnnimationView.
     */
    private final long ANIMATION_DURATION = 2250L;

    private LottieAnimationView mAnimationView;

    /**
     * Title, body and bottom views sit outside the pager pages and are shared by all of them;
     * setupViewForPosition swaps their text on every page change.
     */
    private TextView mTitleTextView;
    private TextView mBodyTextView;
    private TextView mBottomTextView;

    /**
     * Bottom line used only on the last page (position 3); position 0 uses mBottomTextView
     * instead.
     */
    private TextView mBottomLastScreenTextView;

    private Button mCloseButton;
    /**
     * Shown only on the last page, 300 ms after it is set up, sliding in from the bottom; it
     * closes the screen just like the skip button.
     */
    private Button mGetStartedButton;

    private FlexibleViewPager mIntroductionPager;

    /**
     * One instance is started on both title and body so they fade together; its duration is
     * applied in onCreate before initUI first starts it.
     */
    private final Animation in = new AlphaAnimation(0.0f, 1.0f);
    private final Animation inBottom = new AlphaAnimation(0.0f, 1.0f);
    private final Animation out = new AlphaAnimation(1.0f, 0.0f);

    /**
     * True only when the launching intent carries IS_FROM_HELP set to true; closeActivity uses it
     * to choose between just finishing and going on to registration.
     */
    private boolean isCalledFromHelp;

    private LinearLayout textsContainer;
    /**
     * Intent extra key that callers set to true to mark a launch from help; a missing extra or a
     * missing bundle reads as false.
     */
    public static String IS_FROM_HELP = "isFromHelp";

    // FADE_ANIMATION_DURATION how long should title and body text animations be active (ms)
    private final long FADE_ANIMATION_DURATION = 1250;
    // SLOW_SCROLL_DURATION speed given to the lottie animation while the pager scrolls
    private final long SLOW_SCROLL_DURATION = 4000;
    /**
     * Lets onResume skip the first resume, because initUI already drew page 0 during onCreate.
     */
    private boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            isCalledFromHelp = false;
        } else {
            isCalledFromHelp = bundle.getBoolean(IS_FROM_HELP);
        }
        // Durations must be set here, before initUI, because initUI runs setupViewForPosition(0),
        // which starts these animations.
        in.setDuration(FADE_ANIMATION_DURATION);
        inBottom.setDuration(1000);
        out.setDuration(FADE_ANIMATION_DURATION);

        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes the current page's texts and fades are rebuilt, and the bottom lines
        // are hidden and shown again.
        if(!isFirstStart) {
            setupViewForPosition(mIntroductionPager.getCurrentItem());
        }

        isFirstStart = false;
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close buttons, so on first run it still leads to registration
        // instead of simply leaving.
        closeActivity();
    }

    private void initUI() {
        LogUtility.debug("Introduction screen heigh " + getScreenHeight());
        LogUtility.debug("Introduction screen width " + getScreenWidth());
        mTitleTextView = findViewById(R.id.screen1_Title);
        mBodyTextView = findViewById(R.id.screen1_body);
        mBottomTextView = findViewById(R.id.screen1_Bottom);
        mBottomLastScreenTextView = findViewById(R.id.screen4_Bottom);
        mCloseButton = findViewById(R.id.closeIntroButton);
        mAnimationView = findViewById(R.id.animation_view);
        textsContainer = findViewById(R.id.screenTexts);
        mGetStartedButton = findViewById(R.id.IntroCloseBottom);
        mIntroductionPager = findViewById(R.id.introductionPager);

        mGetStartedButton.setTypeface(getTitleFont(), Typeface.BOLD);
        mTitleTextView.setTypeface(getTitleFont(), Typeface.BOLD);
        mBodyTextView.setTypeface(getBodyFont());
        mBottomTextView.setTypeface(getBottomFont());
        mBottomLastScreenTextView.setTypeface(getBottomFont());
        mCloseButton.setTypeface(getTitleFont(), Typeface.BOLD);

        // adjustView must run after the views above are bound because it resizes them;
        // setupViewForPosition(0) fills page 0 before any page change happens.
        adjustView();
        setupAnnimationView();
        setupPagerView();
        setupViewForPosition(0);
        setupCloseView();
    }

    /**
     * Skip button and get-started button both route to closeActivity, so both follow the same help
     * or first-run split.
     */
    private void setupCloseView() {
        Button skipButton = findViewById(R.id.closeIntroButton);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        mGetStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void closeActivity() {
        if (isCalledFromHelp) {
            this.finish();
        } else {
            // Stores the current version name under the key "lastUpdated", then passes
            // fbLogout=true to RegistrationActivity; finish() removes this screen from the back
            // stack.
            setSharedPreference();
            Intent intent = new Intent(IntroductionActivity.this, RegistrationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("fbLogout", true);
            intent.putExtras(bundle);
            startActivity(intent);
            this.finish();
        }
    }

    private void setSharedPreference() {
        SharedPreferenceUtil.saveLastUpdatedVersion(getApplicationContext(),
                "lastUpdated", Utilities.getVersionName(this));
    }

    /**
     * Tunes padding and text sizes only for a few exact pixel and dpi combinations from the system
     * display metrics; any other screen keeps the layout's values. Example: a 1440x2416 screen at
     * 480 dpi takes the second branch, gets the 2416-specific bottom margin and the larger fonts
     * from adjustFont.
     */
    private void adjustView() {
        DisplayMetrics metrics = getResources().getSystem().getDisplayMetrics();
        LogUtility.debug("IntroductionActivity - adjustView() - getDisplayMetrics"
                + metrics.toString());
        LogUtility.debug("ntroductionActivity - adjustView() - screen Width " + getScreenWidth()
                + " --x-- Heigh " + getScreenHeight());
        // Values passed to setTextSize here are in sp.
        if (getScreenWidth() == 400 && getScreenHeight() <= 800) {
            textsContainer.setPadding(0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_smallHdpi_text_top_margin)),
                    0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_smallHdpi_text_bottom_margin)));

            mTitleTextView.setTextSize(16);
            mBodyTextView.setTextSize(13);

            mCloseButton.setTextSize(16);
            mGetStartedButton.setTextSize(16);

        } else if (getScreenWidth() == 1440 && (getScreenHeight() == 2560
                || getScreenHeight() == 2416) && getScreenXDPI() == 480 && getScreenYDPI() == 480) {
            LogUtility.debug("S7 EDGEEEE");
            int dimension;
            // The 2416-pixel-high variant gets its own bottom margin; 2560 uses the general xxhdpi
            // one.
            if (getScreenHeight() == 2416) {
                dimension = getDimensionForDp(R.dimen.introduction_bigXxhdpi_2416_text_bottom_margin);
            } else {
                dimension = getDimensionForDp(R.dimen.introduction_bigXxhdpi_text_bottom_margin);
            }
            int bottomDimension = fromDpTopxl(dimension);
            textsContainer.setPadding(0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_bigXxhdpi_text_top_margin)),
                    0, bottomDimension);
            adjustFont();
        } else if (getScreenWidth() == 1440
                && (getScreenHeight() == 2560 || getScreenHeight() == 2416) && getScreenXDPI() == 640 && getScreenYDPI() == 640) {
            // At 640 dpi only the padding changes; text sizes stay as laid out.
            textsContainer.setPadding(0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_bigXxxhdpi_text_top_margin)),
                    0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_bigXxxhdpi_text_bottom_margin)));
        } else if (getScreenWidth() == 1440 && getScreenHeight() == 2712 && getScreenXDPI() == 560 && getScreenYDPI() == 560) {
            // The 560 dpi screen gets its own padding plus the larger fonts.
            textsContainer.setPadding(0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_big560dpi_text_top_margin)),
                    0, fromDpTopxl(getDimensionForDp(R.dimen.introduction_big560dpi_text_bottom_margin)));
            adjustFont();
        }
    }

    /**
     * Larger sp sizes shared by the 480 and 560 dpi branches of adjustView.
     */
    private void adjustFont() {
        mTitleTextView.setTextSize(24);
        mBodyTextView.setTextSize(20);
        mBottomTextView.setTextSize(16);
        mBottomLastScreenTextView.setTextSize(16);

        mCloseButton.setTextSize(20);
        mGetStartedButton.setTextSize(20);
    }


    /**
     * The animation plays once without looping, and its images come from the demo assets folder.
     */
    private void setupAnnimationView() {
        mAnimationView.setRenderMode(com.airbnb.lottie.RenderMode.HARDWARE);
        mAnimationView.loop(false);
        mAnimationView.setImageAssetsFolder("demo");

        // With a single value and no target, ValueAnimator runs from 0 to ANIMATION_TIMES[0], so
        // on launch the scene advances to the first page's frame over ANIMATION_DURATION.
        ValueAnimator anim = ValueAnimator.ofFloat(ANIMATION_TIMES[0]);
        anim.setDuration(ANIMATION_DURATION);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mAnimationView.setProgress(Math.abs((float) valueAnimator.getAnimatedValue()));
            }
        });
        // initial animation
        anim.start();
    }

    /**
     * Maps pager scroll to Lottie progress by interpolating between the keyframe of the current
     * page and that of the next. Example: position 1 at offset 0.5 gives 0.4275726 + 0.5 ×
     * (0.6498264 − 0.4275726) = 0.5386995. position + 1 must stay within ANIMATION_TIMES, so the
     * array needs one entry beyond the highest position passed in.
     */
    private void setAnimationProgress(int position, float positionOffset) {
        float linearAnimProg = lerp(ANIMATION_TIMES[position], ANIMATION_TIMES[position + 1],
                positionOffset);

        mAnimationView.setSpeed(SLOW_SCROLL_DURATION);
        // keep the progress within the animation's valid range
        if (linearAnimProg <= 1.0f) {
            mAnimationView.setProgress(linearAnimProg);
        }
    }

    /**
     * Pages are keyed by name in a LinkedHashMap so their insertion order, screen1 to screen4, is
     * kept; the entries are added after the adapter is built, and notifyDataSetChanged follows in
     * refreshPagerAdapter.
     */
    private void setupPagerView() {
        final Map<String, ViewGroup> views = new LinkedHashMap<>();

        final FlexibleViewPagerAdapter adapter = new FlexibleViewPagerAdapter(views);

        views.put("screen1", (ViewGroup) findViewById(R.id.screen1));
        views.put("screen2", (ViewGroup) findViewById(R.id.screen2));
        views.put("screen3", (ViewGroup) findViewById(R.id.screen3));
        views.put("screen4", (ViewGroup) findViewById(R.id.screen4));

        mIntroductionPager.setAdapter(adapter);
        refreshPagerAdapter(views, true);

        // The slow scroller and the page listener are installed only after the adapter is set.
        changePagerScroller();
        listenOnSliderManualSlide();
    }

    /**
     * With the flag set, the offscreen limit equals the page count (4 here), so every page stays
     * attached instead of being rebuilt while swiping. A null map only refreshes the adapter.
     */
    protected void refreshPagerAdapter(final Map<String, ViewGroup> views,
            boolean shouldIncreaseOffscreenPageLimit) {
        mIntroductionPager.getAdapter().notifyDataSetChanged();

        if (views != null && shouldIncreaseOffscreenPageLimit) {
            mIntroductionPager.setOffscreenPageLimit(views.size());
        }
    }

    protected void listenOnSliderManualSlide() {
        mIntroductionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // Called repeatedly during drags and settling, so the animation follows the pager
                // frame by frame.
                setAnimationProgress(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Set the view right away as we will need to hide the buttons and whatnot
                setupViewForPosition(mIntroductionPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * This method is to reset the view for each page of the intro slider
     *
     * @param position
     */
    public void setupViewForPosition(final int position) {
        // Both bottom lines are hidden at the start of every call; only positions 0 and 3 show one
        // again after the delay below.
        mBottomTextView.setAlpha(0f);
        mBottomLastScreenTextView.setAlpha(0f);

        switch (position) {
            case 0:
                mTitleTextView.setText(R.string.introduction_screen1_title);
                mBodyTextView.setText(formatedItalicBodyText(R.string.introduction_screen1_body,
                        R.string.introduction_screen1_body_bold, -1));
                mBottomTextView.setText(R.string.introduction_screen1_bottom);
                mBottomLastScreenTextView.setText("");
                mGetStartedButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTitleTextView.setText(R.string.introduction_screen2_title);
                mBodyTextView.setText(R.string.introduction_screen2_body);
                mBottomTextView.setText("");
                mBottomLastScreenTextView.setText("");
                mGetStartedButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mTitleTextView.setText(R.string.introduction_screen3_title);
                mBodyTextView.setText(R.string.introduction_screen3_body);
                mBottomLastScreenTextView.setText("");
                mBottomTextView.setText("");
                mGetStartedButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mTitleTextView.setText(R.string.introduction_screen4_title);
                mBodyTextView.setText(formatedItalicBodyText(R.string.introduction_screen4_body,
                        R.string.introduction_screen4_body_bold,
                        R.string.introduction_screen4_body_underline));
                mBottomTextView.setText("");
                mBottomLastScreenTextView.setText(R.string.introduction_screen4_bottom);
                // Visibility of the get-started button is not set for the last page here; the
                // delayed runnable makes it visible.
                break;
        }
        // The fade restarts on every call, so it replays on each page change and on resume.
        mTitleTextView.startAnimation(in);
        mBodyTextView.startAnimation(in);

        // Fade in the bottom text views
        if (position == 0 || position == 3) {
            // Posted on the main looper 300 ms later so the title and body start fading before the
            // bottom content appears; position is final so the runnable sees the page that was set
            // up.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (position) {
                        case 0:
                            mBottomTextView.startAnimation(inBottom);
                            // Alpha goes back to 1 so the text stays visible after the fade, since
                            // it was set to 0 at the top of setupViewForPosition.
                            mBottomTextView.setAlpha(1f);
                            break;
                        case 3:
                            mBottomTextView.startAnimation(inBottom);
                            mBottomLastScreenTextView.setAlpha(1f);
                            // Slides up from one parent height below its place over 800 ms as it
                            // becomes visible.
                            mGetStartedButton.setAnimation(inFromBottomAnimation(800));
                            mGetStartedButton.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }, 300);
        }
    }

    /**
     * Builds the body with the bold substring in the bold-italic font and, unless underbodyText is
     * -1, a second substring in the title font and underlined. Each substring must occur in the
     * body text: indexOf returns -1 otherwise, and setSpan rejects a negative start. Only the
     * first occurrence of each substring is styled.
     */
    private SpannableStringBuilder formatedItalicBodyText(int bodyText, int boldbodyText,
            int underbodyText) {
        String rawString = getString(bodyText);
        String boldString = getString(boldbodyText);
        int i = rawString.indexOf(boldString);
        SpannableStringBuilder str = new SpannableStringBuilder(rawString);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take on the style, while
        // text inserted at its start does not.
        str.setSpan(new CustomTypeface("", getBoldItalicBodyFont()), i, i + boldString.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (underbodyText != -1) {
            String underBoldString = getString(underbodyText);
            int j = rawString.indexOf(underBoldString);
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            str.setSpan(new CustomTypeface("", getTitleFont()), j, j + underBoldString.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            str.setSpan(new UnderlineSpan(), j, j + underBoldString.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return str;
    }

    private Typeface getTitleFont() {
        return getTypeFaceForType(FontUtil.FontType.BOLD_FONT);
    }

    private Typeface getBodyFont() {
        return getTypeFaceForType(FontUtil.FontType.VALIDATION_FONT);
    }

    private Typeface getBoldItalicBodyFont() {
        return getTypeFaceForType(FontUtil.FontType.BOLD_ITALIC_FONT);
    }

    private Typeface getBottomFont() {
        return getTypeFaceForType(FontUtil.FontType.CONTENT_FONT);
    }

    /**
     * All four font getters go through FontUtil with this activity as the context.
     */
    private Typeface getTypeFaceForType(FontUtil.FontType contentFontType) {
        return FontUtil.getTypeface(IntroductionActivity.this, contentFontType);
    }

    /**
     * A from-y of 1.0 relative to the parent starts the view one parent height lower and moves it
     * to its place; x stays fixed.
     */
    private static Animation inFromBottomAnimation(long duration) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        anim.setDuration(duration);
        return anim;
    }

    /**
     * These four getters read the system-wide display metrics, not the activity's
     * configuration-adjusted ones.
     */
    private int getScreenWidth() {
        getResources();
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        getResources();
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private float getScreenXDPI() {
        getResources();
        return Resources.getSystem().getDisplayMetrics().xdpi;
    }

    private float getScreenYDPI() {
        getResources();
        return Resources.getSystem().getDisplayMetrics().ydpi;
    }

    /**
     * Scales a dp value by the display density and truncates the result; at density 3.0, 10
     * becomes 30 pixels.
     */
    private int fromDpTopxl(int dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
    }

    /**
     * The parameter is a dimension resource id; getDimension returns that dimension in pixels as a
     * float, cast here to int.
     */
    private int getDimensionForDp(int dp) {
        return (int) getResources().getDimension(dp);
    }

    /**
     * Replaces ViewPager's private mScroller field through reflection with a ViewPagerScroller so
     * each page scroll takes 4000 ms. If the field lookup or the assignment throws, the error is
     * only logged and the pager keeps its own scroller.
     */
    private void changePagerScroller() {
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(mIntroductionPager.getContext());
            mScroller.set(mIntroductionPager, scroller);
        } catch (Exception e) {
            LogUtility.debug("error of change scroller " + e);
        }
    }

    /**
     * Linear interpolation: percent 0 gives start and 1 gives end.
     */
    private float lerp(float start, float end, float percent) {
        return (start + percent * (end - start));
    }

    /**
     * Exist for the sole purpose of making pager slide really slowly so that the lottie animation
     * is presented at a more reasonable speed
     */
    public class ViewPagerScroller extends Scroller {
        /**
         * Same value as SLOW_SCROLL_DURATION but a separate field, so changing one does not change
         * the other.
         */
        private int mScrollDuration = 4000;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, (android.view.animation.Interpolator) interpolator);
        }

        /**
         * Both overloads pass mScrollDuration, so every scroll started through this scroller takes
         * 4000 ms whatever duration the pager asks for.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
