/*
 * Robolectric tests that drive the calibration screen the way a user would: pick a reference mode,
 * drag the measuring line, then confirm or cancel the save or reset dialog. After each step they
 * check the scale values in the shared RulerSettings instance and in the default
 * SharedPreferences. open() sets up RulerTools before the calibration activity, and the first test
 * shows that RulerTools reloads the saved sizes into RulerSettings. drag() and answer() supply the
 * touch sequence and the dialog click, and answer() idles the main looper so the dialog exists and
 * its handler has run before anything is asserted.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools;
import com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview.AbrovRulr_CalibratisonSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.RulerSettings;

/** Job: calibrating the ruler against a reference, saving and resetting it. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
    /**
     * One shared object, so a value written by the activity, or by a test, is what the next step
     * reads.
     */
    final RulerSettings settings = RulerSettings.instance;
    /**
     * Saves land here under "size_1mm" and "size1_32inch", which the tests read back with 0 as the
     * default.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * RulerTools goes first so that settings already hold scale sizes when the calibration screen
     * reads them.
     */
    static Abrov_CalibrationActivity open() {
        Robolectric.buildActivity(RulerTools.class).setup();
        return Robolectric.buildActivity(Abrov_CalibrationActivity.class).setup().get();
    }

    /** Moves the whole line by dx, the way a finger away from the knob does. */
    static void drag(View view, float dx) {
        // The press is at (100, 10), away from the knob, so the whole line shifts; lineStartX is
        // expected to grow by exactly dx.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /** Clicks the control, then the answer in the dialog it asks with. */
    static void answer(View control, int which) {
        control.performClick();
        // The first idle lets the dialog appear before getLatestDialog() fetches it; the second
        // lets the button's handler (toast, redraw) run.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calibrationSavedOnOneInchIsUsedByTheToolsMenu() {
        Abrov_CalibrationActivity activity = open();
        AbrovRulr_CalibratisonSurfaceView view = activity.binding.calibrationView;
        activity.binding.btnModeInch.performClick();
        // Mode 2 is the inch reference, so the line starts 25.4 mm, in current pixels, from the
        // origin.
        assertEquals(2, (int) activity.viewModel.mode.getValue());
        assertEquals(activity.getColor(R.color.selected), ((ColorDrawable) activity.binding.btnModeInch.getBackground()).getColor());
        assertEquals(25.4f * settings.pxPerMm, view.rulerLine.lineStartX, 1e-3);
        drag(view, 40);
        float x = view.rulerLine.lineStartX;
        // Example: with pxPerMm = 10 the line starts at 254, and after drag(view, 40) it is at
        // 294.
        assertEquals(25.4f * settings.pxPerMm + 40, x, 1e-3);

        // Cancel changes nothing.
        float before = settings.pxPerMm;
        // Cancelling the save leaves the size unchanged, writes no preference and shows no toast.
        answer(activity.binding.btnSave, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(before, settings.pxPerMm, 0);
        assertFalse(prefs.contains("size_1mm"));
        assertEquals(0, ShadowToast.shownToastCount());

        // The flag is cleared so that the check below sees only the redraw caused by the save.
        shadowOf(view).clearWasInvalidated();
        answer(activity.binding.btnSave, DialogInterface.BUTTON_POSITIVE);
        assertTrue("the reference is drawn anew", shadowOf(view).wasInvalidated());
        // In inch mode the line spans one inch, so x = 294 gives 294 / 25.4 ≈ 11.575 px per mm and
        // 294 / 32 = 9.1875 px per 1/32 inch; the intervals divide these by pxSize.
        assertEquals(x / 25.4f, settings.pxPerMm, 1e-4);
        assertEquals(x / 32, settings.pxPer32ndInch, 1e-4);
        assertEquals(x / 25.4f / settings.pxSize, settings.mmInterval, 1e-4);
        assertEquals(x / 32 / settings.pxSize, settings.inchInterval, 1e-4);
        assertEquals(x / 25.4f, prefs.getFloat("size_1mm", 0), 1e-4);
        assertEquals(x / 32, prefs.getFloat("size1_32inch", 0), 1e-4);
        assertEquals(activity.getString(R.string.toast_save_success), ShadowToast.getTextOfLatestToast());

        // All four values are zeroed so that only a reload from preferences by the new RulerTools
        // can restore them.
        settings.pxPerMm = settings.mmInterval = settings.pxPer32ndInch = settings.inchInterval = 0;
        Robolectric.buildActivity(RulerTools.class).setup();
        assertEquals(x / 25.4f, settings.mmInterval, 1e-4);
        assertEquals(x / 32, settings.inchInterval, 1e-4);
    }

    @Test
    public void saveDividesTheLineByThirtyMillimetresOrTheCardEdge() {
        Abrov_CalibrationActivity activity = open();
        AbrovRulr_CalibratisonSurfaceView view = activity.binding.calibrationView;
        // In 30 mm mode the line spans 30 mm, so pxPerMm = x / 30 and the 1/32 inch size follows
        // as pxPerMm * 25.4 / 32. For x = 330 that is 11 and 8.73125.
        activity.binding.btnMode30mm.performClick();
        drag(view, 11);
        float x = view.rulerLine.lineStartX;
        answer(activity.binding.btnSave, DialogInterface.BUTTON_POSITIVE);
        assertEquals(x / 30, settings.pxPerMm, 1e-4);
        assertEquals(x / 30 * 25.4f / 32, settings.pxPer32ndInch, 1e-4);
        assertEquals(x / 30 * 25.4f / 32, prefs.getFloat("size1_32inch", 0), 1e-4);

        activity.binding.btnModeCard.performClick();
        // Card mode places the line at 54 mm, using the pxPerMm that the previous save just set.
        assertEquals(54 * settings.pxPerMm, view.rulerLine.lineStartX, 1e-3);
        // dx is chosen so that the line ends exactly at 300, which gives round expected values.
        drag(view, 300 - view.rulerLine.lineStartX);
        answer(activity.binding.btnSave, DialogInterface.BUTTON_POSITIVE);
        // The card edge is taken as 54 mm and 2.125 inch: 300 / 54 ≈ 5.556 px per mm and 300 /
        // 2.125 / 32 ≈ 4.412 px per 1/32 inch.
        assertEquals(300 / 54f, settings.pxPerMm, 1e-4);
        assertEquals(300 / 54f, settings.mmInterval, 1e-4);
        assertEquals(300 / 2.125f / 32, settings.pxPer32ndInch, 1e-4);
        assertEquals(300 / 2.125f / 32, settings.inchInterval, 1e-4);
        assertEquals(300 / 54f, prefs.getFloat("size_1mm", 0), 1e-4);
    }

    /**
     * The qualifiers fix the screen size and density, so the DisplayMetrics used below are known.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void resetRestoresTheDisplayMetricsAndTheCardReference() {
        Abrov_CalibrationActivity activity = open();
        AbrovRulr_CalibratisonSurfaceView view = activity.binding.calibrationView;
        // A custom save first, so that reset has a value to undo.
        activity.binding.btnMode30mm.performClick();
        drag(view, 50);
        answer(activity.binding.btnSave, DialogInterface.BUTTON_POSITIVE);
        float saved = settings.pxPerMm;
        float line = view.rulerLine.lineStartX;

        // Cancelling the reset keeps the saved size, leaves the view in mode 0 and does not move
        // the line.
        answer(activity.binding.btnReset, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(saved, settings.pxPerMm, 0);
        assertEquals(0, view.mode);
        assertEquals(line, view.rulerLine.lineStartX, 0);

        shadowOf(view).clearWasInvalidated();
        // Confirming the reset recomputes both sizes from DisplayMetrics through
        // TypedValue.applyDimension, stores them, switches to mode 1 (the card reference) and
        // redraws.
        answer(activity.binding.btnReset, DialogInterface.BUTTON_POSITIVE);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
        float inch32 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1 / 32f, dm);
        assertEquals(mm, settings.pxPerMm, 1e-4);
        assertEquals(mm / settings.pxSize, settings.mmInterval, 1e-4);
        assertEquals(inch32, settings.pxPer32ndInch, 1e-4);
        assertEquals(inch32 / settings.pxSize, settings.inchInterval, 1e-4);
        assertEquals(mm, prefs.getFloat("size_1mm", 0), 1e-4);
        assertEquals(inch32, prefs.getFloat("size1_32inch", 0), 1e-4);
        assertEquals(1, (int) activity.viewModel.mode.getValue());
        assertEquals(1, view.mode);
        assertEquals(54 * mm, view.rulerLine.lineStartX, 1e-3);
        // screenHeight is truncated to int before dividing: for example 2000.7 becomes 2000, and
        // 2000 / 1.5 ≈ 1333.33.
        assertEquals((int) settings.screenHeight / 1.5f, view.rulerLine.knobY, 1e-3);
        assertTrue("the screen shows the reset line", shadowOf(view).wasInvalidated());
    }
}
