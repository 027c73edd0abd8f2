package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import calibration.RulerLine;
import settings.RulerSettings;

/**
 * The calibration screen: draws a reference of the current calibration (mode 0 a 30 mm bar,
 * mode 1 the 54 mm edge of a card, mode 2 a one-inch bar) from the left edge, and a line the user
 * drags to the real object's edge; saving takes the line's x as the reference's length in px.
 * Must be inflated with Abrov_CalibrationActivity as context.
 */
public class AbrovRulr_CalibratisonSurfaceView extends View {
    public int mode = 1;
    public RulerLine rulerLine;
    public final Paint paint;

    public AbrovRulr_CalibratisonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rulerLine = new RulerLine((Activity) context, getReferenceLength(), (float) getScreenH() / 1.5f);
        // No snapping to the current scale, and the knob stays below the reference band.
        rulerLine.snapMode = true;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setBackgroundColor(getResources().getColor(R.color.dark));
    }

    public float getSize1mm() {
        return RulerSettings.instance.pxPerMm;
    }

    public float getSize1px() {
        return RulerSettings.instance.pxSize;
    }

    public float getSize1_32inch() {
        return RulerSettings.instance.pxPer32ndInch;
    }

    public int getScreenH() {
        return (int) RulerSettings.instance.screenHeight;
    }

    /**
     * The reference of the current mode in px, by the current calibration.
     */
    public float getReferenceLength() {
        switch (mode) {
            case 0:
                return 30 * getSize1mm();
            case 2:
                return 25.4f * getSize1mm();
            default:
                return 54 * getSize1mm();
        }
    }

    /**
     * Switches the reference and puts the line at its length.
     */
    public void setMode(int mode) {
        this.mode = mode;
        rulerLine.setPosition(getReferenceLength(), (float) getScreenH() / 1.5f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The band the line's snapMode keeps the knob below.
        int top = (int) (getScreenH() / 2.7f);
        int bottom = top + (int) (getScreenH() / 8);
        float length = getReferenceLength();
        if (mode == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(RulerSettings.instance.screenWidth / 192);
            paint.setColor(getResources().getColor(R.color.selected));
            // A card's corners are rounded by about 3 mm.
            canvas.drawRoundRect(0, top, length, bottom, 3 * getSize1mm(), 3 * getSize1mm(), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.primary));
            canvas.drawRect(0, top, length, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        rulerLine.draw(canvas, paint);
        // The knob's inner circle shrinks and grows on the line's timer: draw again until it is whole.
        if (rulerLine.animRadius < rulerLine.maxRadius) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = rulerLine.onTouchEvent(event);
        invalidate();
        return handled;
    }
}
