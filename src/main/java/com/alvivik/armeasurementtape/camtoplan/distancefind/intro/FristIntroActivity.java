/*
 * Runs a first-launch intro. A ViewPager pages through the intro layouts, dots below it mark the
 * current page, and the next and skip buttons move forward or finish. Finishing stores
 * firstTime=false in shared preferences and opens LanguageActivity, so a later launch goes
 * straight there. onCreate also draws the layout behind a transparent status bar and calls
 * AdsInitializer before wiring the views.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.localization.LanguageActivity;

import ads.AdsInitializer;
import prefs.SharedPrefsHelper;

public class FristIntroActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int i) {
        }

        @Override
        public void onPageScrolled(int i, float f, int pixels) {
        }

        @Override
        public void onPageSelected(int i) {
            updateDots(i);
            if (i != introLayouts.length) {
                return;
            }
        }
    };
    public TextView[] dotViews;
    public int[] introLayouts;

    public SharedPrefsHelper prefsHelper;
    public Button nextButton, skipButton;

    public static final int FIRST_PAGE_INDEX = 0;


    /**
     * Sets or clears the given bits in the window's layout flags and writes the params back. For
     * example, on=false with FLAG_TRANSLUCENT_STATUS clears just that bit and leaves the other
     * flags as they were.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frist_intro_activity);
        prefsHelper = new SharedPrefsHelper(this);


        // firstTime reads as true when it was never stored, so a first launch falls through to the
        // intro setup.
        if (!prefsHelper.preferences.getBoolean("firstTime", true)) {
            completeIntro();
            finish();
        }
        // The layout extends under the status bar. Clearing the translucent-status flag and making
        // the bar transparent lets the page content show behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        new AdsInitializer().initialize(this);

        nextButton = findViewById(R.id.imnext);
        skipButton = findViewById(R.id.imskip);
        viewPager = findViewById(R.id.viewPager);
        dotsLayout = findViewById(R.id.layoutDots);

        // intro_two is shown first and intro_one second. Both the pager count and the number of
        // dots come from this array's length.
        introLayouts = new int[]{R.layout.intro_two, R.layout.intro_one};


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With two pages, Next from page 0 moves to page 1. From page 1, i is 2, which is
                // not below the length, so the intro completes.
                int i = viewPager.getCurrentItem() + 1;
                if (i < introLayouts.length) {
                    viewPager.setCurrentItem(i);
                } else {
                    completeIntro();
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From page 0, i is 1, so item 4 is requested; ViewPager clamps an out-of-range
                // item to the last page, which is page 1. From the last page, Skip completes the
                // intro.
                int i = viewPager.getCurrentItem() + 1;
                if (i < introLayouts.length) {
                    viewPager.setCurrentItem(i + 3);
                } else {
                    completeIntro();
                }
            }
        });
        viewPager.setAdapter(new IntroPagerAdapter());
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Draws the dots once at startup, because the page listener fires only on later page
        // changes.
        updateDots(FIRST_PAGE_INDEX);

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Rebuilds every dot on each call. All dots get inactiveColors[i], then dot i gets
     * activeColors[i], so both colour arrays are indexed by the selected page rather than by the
     * dot. Each array needs at least as many entries as there are pages, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void updateDots(int i) {
        dotViews = new TextView[introLayouts.length];
        int[] activeColors = getResources().getIntArray(R.array.active);
        int[] inactiveColors = getResources().getIntArray(R.array.inactive);
        dotsLayout.removeAllViews();
        int dotIndex = 0;
        while (true) {
            if (dotIndex >= dotViews.length) {
                break;
            }
            dotViews[dotIndex] = new TextView(this);
            // &#8226 is the HTML entity for the bullet character.
            dotViews[dotIndex].setText(Html.fromHtml("&#8226"));
            dotViews[dotIndex].setTextSize(50.0f);
            dotViews[dotIndex].setTextColor(inactiveColors[i]);
            dotsLayout.addView(dotViews[dotIndex]);
            dotIndex++;
        }
        if (dotViews.length > 0) {
            dotViews[i].setTextColor(activeColors[i]);
        }
    }

    /**
     * commit writes the flag synchronously, so it is saved before LanguageActivity starts. finish
     * then removes this screen from the back stack.
     */
    public final void completeIntro() {
        prefsHelper.editor.putBoolean("firstTime", false);
        prefsHelper.editor.commit();
        startActivity(new Intent(this, LanguageActivity.class));
        finish();
    }

    /**
     * Inflates each page from introLayouts when the pager needs it and returns the View itself as
     * the page key, which is why isViewFromObject compares by identity.
     */
    public class IntroPagerAdapter extends PagerAdapter {
        public IntroPagerAdapter() {
        }

        @Override
        public int getCount() {
            return introLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot false so that it can be added explicitly and
            // returned as the key.
            View page = getLayoutInflater().inflate(introLayouts[position], container, false);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
