/*
 * Robolectric tests of the main ruler view and its RulerLine. A recording Canvas captures each
 * drawn line as (start x, end y) and each text, so tick positions, tick lengths and labels are
 * checked without pixels. openRuler() writes the unit and direction preferences, sets up
 * RulerTools and opens the main activity. The last two tests instead set RulerSettings fields
 * directly and build a lone RulerLine, which checks snapping and drag limits with round numbers.
 * The touch overloads send one MotionEvent either through the view's dispatch or straight to the
 * line.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_MinSurfacseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import calibration.RulerLine;
import settings.RulerSettings;

/** Job: the on-screen ruler draws its scale, measures with its line and leads to the calibration screen. */
@RunWith(RobolectricTestRunner.class)
public class RulerScreenTest {
    /** Records the lines (x, length) and texts the ruler draws. */
    static class Recorder extends Canvas {
        /**
         * Each entry keeps only x0 and y1, which the tests compare with tick positions and with
         * fractions of the tick step.
         */
        final List<float[]> lines = new ArrayList<>();
        final List<String> texts = new ArrayList<>();

        Recorder() {
            // A 1×1 bitmap gives the Canvas a backing; the recorded calls never touch it.
            super(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
            lines.add(new float[]{x0, y1});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static AbrovRulr_MinSurfacseView openRuler(String unit, String direction) {
        // commit() writes synchronously, so RulerTools sees the unit and direction when it is set
        // up next.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("unit", unit).putString("ruler_direction", direction).commit();
        Robolectric.buildActivity(RulerTools.class).setup();
        return Robolectric.buildActivity(Abrov_RulerMsainActivity.class).setup().get().binding.rulerView;
    }

    static Recorder draw(View view) {
        Recorder canvas = new Recorder();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void rulerDrawsMillimetresMeasuresAndOpensCalibration() {
        AbrovRulr_MinSurfacseView view = openRuler("cm", "ruler_direction_right");
        // Pixels per millimetre from the horizontal dpi: for example, xdpi 160 gives about 6.299.
        float mm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi / 25.4f;
        float step = view.metrics.tickStep;
        Recorder canvas = draw(view);
        // Counted from the left, the cm scale has a full-step tick at 0, half a step at each mm,
        // three quarters at 5 mm and a full step again at 10 mm.
        assertEquals(0, canvas.lines.get(0)[0], 1e-3);
        assertEquals(step, canvas.lines.get(0)[1], 1e-3);
        assertEquals(mm, canvas.lines.get(1)[0], 1e-3);
        assertEquals(0.5f * step, canvas.lines.get(1)[1], 1e-3);
        assertEquals(0.75f * step, canvas.lines.get(5)[1], 1e-3);
        assertEquals(10 * mm, canvas.lines.get(10)[0], 1e-3);
        assertEquals(step, canvas.lines.get(10)[1], 1e-3);
        assertTrue(canvas.texts.contains("1"));

        // Drag the knob to x = 100 and let go: the line snaps to the nearest millimetre tick.
        RulerLine line = view.rulerLine;
        // Pressing on the knob drags the knob itself, which moves the line start to the new x and
        // its end to the new y.
        touch(view, MotionEvent.ACTION_DOWN, line.knobX, line.knobY);
        touch(view, MotionEvent.ACTION_MOVE, 100, 200);
        touch(view, MotionEvent.ACTION_UP, 100, 200);
        // Release snaps to the nearest mm tick: with mm ≈ 6.299, 100 / mm ≈ 15.87 rounds to 16
        // ticks, about 100.79 px.
        float snapped = Math.round(100 / mm) * mm;
        assertEquals(snapped, line.lineStartX, 1e-3);
        assertEquals(200, line.lineEndY, 1e-3);
        // The label shows one decimal place in cm: 100.79 / 6.299 / 10 ≈ 1.6, so "1.6 cm".
        assertTrue(draw(view).texts.contains(String.format(java.util.Locale.US, "%.1f cm", snapped / mm / 10)));

        Activity activity = (Activity) view.getContext();
        ((Abrov_RulerMsainActivity) activity).binding.btnCalibrate.performClick();
        assertEquals(Abrov_CalibrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulerDrawsInchesFromTheRightForLeftDirection() {
        // With direction left the inch scale is measured from the right edge, one tick per 1/32
        // inch going leftwards.
        AbrovRulr_MinSurfacseView view = openRuler("inch", "ruler_direction_left");
        float width = RulerSettings.instance.screenWidth;
        float tick = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi / 32;
        float step = view.metrics.tickStep;
        Recorder canvas = draw(view);
        assertEquals(width, canvas.lines.get(0)[0], 1e-3);
        assertEquals(width - tick, canvas.lines.get(1)[0], 1e-3);
        // Tick lengths grow with the fraction: 0.4 of the step at 1/32 inch, 0.6 at 1/8 (tick 4),
        // 0.8 at 1/2 (tick 16) and the full step at each inch (tick 32).
        assertEquals(0.4f * step, canvas.lines.get(1)[1], 1e-3);
        assertEquals(0.6f * step, canvas.lines.get(4)[1], 1e-3);
        assertEquals(0.8f * step, canvas.lines.get(16)[1], 1e-3);
        assertEquals(width - 32 * tick, canvas.lines.get(32)[0], 1e-3);
        assertEquals(step, canvas.lines.get(32)[1], 1e-3);

        // Move the whole line 1.2 inch from the right edge: it snaps and reads from that edge.
        RulerLine line = view.rulerLine;
        // 38.4 ticks is 1.2 inch; release snaps to 38 ticks, which reads 38 / 32 = 1.1875, shown
        // as "1.19 inch".
        float target = width - 38.4f * tick;
        // The press at (10, 10) is off the knob, so the whole line moves by the x distance between
        // press and move.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + target - line.lineStartX, 10);
        touch(view, MotionEvent.ACTION_UP, 10 + target - line.lineStartX, 10);
        assertEquals(width - 38 * tick, line.lineStartX, 1e-3);
        assertTrue(draw(view).texts.contains("1.19 inch"));
    }

    @Test
    public void snapToScaleRoundsToNearestTickFromEitherSideInBothUnits() {
        RulerSettings settings = RulerSettings.instance;
        // Round numbers: width 1083, a mm tick every 10 px and an inch tick every 7 px.
        settings.screenWidth = 1083;
        settings.mmInterval = 10;
        settings.inchInterval = 7;
        RulerLine line = new RulerLine(Robolectric.buildActivity(Activity.class).get(), 500, 500);
        settings.unit = "cm";
        settings.direction = "ruler_direction_right";
        // Rightward cm ticks lie at multiples of 10 from 0, so 1034 becomes 1030 and 1036 becomes
        // 1040.
        assertEquals(1030, line.snapToScale(1034), 1e-3);
        assertEquals(1040, line.snapToScale(1036), 1e-3);
        settings.direction = "ruler_direction_left";
        // Leftward ticks count from 1083: 1083 − 1034 = 49 rounds to 50, giving 1033.
        assertEquals(1033, line.snapToScale(1034), 1e-3);
        settings.unit = "inch";
        // In inches, 49 = 7 × 7 lies on a tick, so 1034 stays; rightward, 1034 / 7 ≈ 147.7 rounds
        // to 148, giving 1036.
        assertEquals(1034, line.snapToScale(1034), 1e-3);
        settings.direction = "ruler_direction_right";
        assertEquals(1036, line.snapToScale(1034), 1e-3);
    }

    /**
     * Calls the line's own handler directly, so its boolean result can be asserted.
     */
    static boolean touch(RulerLine line, int action, float x, float y) {
        return line.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void lineDragStaysWithinTheScreenAndItsHeightBand() {
        RulerSettings settings = RulerSettings.instance;
        // With a screen of 1000 × 2000 and 10 px mm ticks, the expected numbers below are easy to
        // follow.
        settings.screenWidth = 1000;
        settings.screenHeight = 2000;
        settings.mmInterval = 10;
        settings.unit = "cm";
        settings.direction = "ruler_direction_right";
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RulerLine line = new RulerLine(activity, 500, 1000);
        // The knob: no further right than the screen, no lower than 4/5 of its height.
        touch(line, MotionEvent.ACTION_DOWN, 500, 1000);
        // x = 1001 lies past the width, so the line does not move, yet the event is still reported
        // as handled.
        assertTrue(touch(line, MotionEvent.ACTION_MOVE, 1001, 900));
        assertEquals(500, line.lineStartX, 0);
        assertEquals(1000, line.lineEndY, 0);
        // The two axes are checked apart: y = 1600 (4/5 of 2000) is refused while x = 703 is
        // accepted.
        touch(line, MotionEvent.ACTION_MOVE, 703, 1600);
        assertEquals(703, line.knobX, 0);
        assertEquals(1000, line.knobY, 0);
        touch(line, MotionEvent.ACTION_MOVE, 703, 1599);
        // Release snaps only x: 703 becomes 700 and y stays at 1599.
        touch(line, MotionEvent.ACTION_UP, 703, 1599);
        assertEquals(700, line.lineStartX, 0);
        assertEquals(1599, line.knobY, 0);
        // In snap mode the knob also stays below the reference band, and release does not snap.
        line = new RulerLine(activity, 700, 1599);
        line.snapMode = true;
        touch(line, MotionEvent.ACTION_DOWN, 700, 1599);
        // Here y = 990 is refused and 991 is accepted; after release x stays at 603, because snap
        // mode does not snap.
        touch(line, MotionEvent.ACTION_MOVE, 603, 990);
        assertEquals(1599, line.lineEndY, 0);
        touch(line, MotionEvent.ACTION_MOVE, 603, 991);
        touch(line, MotionEvent.ACTION_UP, 603, 991);
        assertEquals(991, line.lineEndY, 0);
        assertEquals(603, line.lineStartX, 0);
        // Moving the whole line keeps it strictly inside (0, width).
        touch(line, MotionEvent.ACTION_DOWN, 100, 100);
        // +397 would put the start at 1000, which is not below the width, so it stays at 603.
        touch(line, MotionEvent.ACTION_MOVE, 497, 100);
        assertEquals(603, line.lineStartX, 0);
        // From 497 to 97 is −400, giving 203. The next step of −203 would reach 0 and is refused;
        // the one after, −202, gives 1.
        touch(line, MotionEvent.ACTION_MOVE, 97, 100);
        assertEquals(203, line.lineStartX, 0);
        touch(line, MotionEvent.ACTION_MOVE, -106, 100);
        assertEquals(203, line.lineStartX, 0);
        touch(line, MotionEvent.ACTION_MOVE, -308, 100);
        assertEquals(1, line.lineStartX, 0);
    }
}
