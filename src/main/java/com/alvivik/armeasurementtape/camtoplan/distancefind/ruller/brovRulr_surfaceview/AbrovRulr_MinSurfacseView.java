package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_surfaceview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import java.util.Locale;

import calibration.RulerCursor;
import calibration.RulerLine;
import calibration.RulerMetrics;
import settings.RulerSettings;

/**
 * The on-screen ruler: a scale along the top edge in millimetres ("cm") or 1/32 inch ("inch"),
 * counted from the side RulerSettings.direction names, and a draggable line whose distance from
 * that side is shown as text. Drawn in onDraw, so the view must be inflated with its activity as
 * context (the line reads its colour through it).
 */
public class AbrovRulr_MinSurfacseView extends View {
    public final RulerMetrics metrics;
    // Where the reading is written; its tickSpacing sets the text size.
    public final RulerCursor cursor;
    public final RulerLine rulerLine;
    public final Paint paint;

    public AbrovRulr_MinSurfacseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RulerSettings settings = RulerSettings.instance;
        this.metrics = new RulerMetrics(this);
        this.cursor = new RulerCursor(0);
        cursor.startX = settings.screenWidth / 2;
        cursor.startY = metrics.rulerLength;
        this.rulerLine = new RulerLine((Activity) context, settings.screenWidth / 2, settings.screenHeight / 2);
        rulerLine.setPosition(rulerLine.snapToScale(settings.screenWidth / 2), settings.screenHeight / 2);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setBackgroundColor(getResources().getColor(R.color.dark));
    }

    /**
     * The x of the scale's zero: the right edge for "ruler_direction_left", else the left edge.
     */
    public float getOriginX() {
        return "ruler_direction_left".equals(RulerSettings.instance.direction) ? RulerSettings.instance.screenWidth : 0;
    }

    /**
     * The measured length as shown on screen, e.g. "3.2 cm" or "1.25 inch".
     */
    public String getShownText() {
        RulerSettings settings = RulerSettings.instance;
        float distance = Math.abs(rulerLine.lineStartX - getOriginX());
        if ("inch".equals(settings.unit)) {
            metrics.unitName = "inch";
            return String.format(Locale.US, "%.2f %s", distance / (settings.pxPer32ndInch * 32), metrics.unitName);
        }
        metrics.unitName = "cm";
        return String.format(Locale.US, "%.1f %s", distance / settings.pxPerMm / 10, metrics.unitName);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RulerSettings settings = RulerSettings.instance;
        boolean inch = "inch".equals(settings.unit);
        float interval = inch ? settings.inchInterval : settings.mmInterval;
        float origin = getOriginX();
        int direction = origin == 0 ? 1 : -1;
        // Ticks per numbered unit: 32 for an inch, 10 for a centimetre.
        int perUnit = inch ? 32 : 10;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.light));
        paint.setStrokeWidth(settings.screenWidth / 384);
        paint.setTextSize(metrics.tickStep / 2);
        int count = (int) (settings.screenWidth / interval);
        for (int i = 0; i <= count; i++) {
            float x = origin + direction * i * interval;
            float length;
            if (i % perUnit == 0) {
                length = metrics.tickStep;
            } else if (inch) {
                // 1/2 inch, 1/8 inch, 1/32 inch
                length = i % 16 == 0 ? 0.8f * metrics.tickStep : i % 4 == 0 ? 0.6f * metrics.tickStep : 0.4f * metrics.tickStep;
            } else {
                // 5 mm, 1 mm
                length = i % 5 == 0 ? 0.75f * metrics.tickStep : 0.5f * metrics.tickStep;
            }
            canvas.drawLine(x, 0, x, length, paint);
            if (i % perUnit == 0) {
                String number = String.valueOf(i / perUnit);
                paint.getTextBounds(number, 0, number.length(), metrics.bounds);
                float textX = Math.max(0, Math.min(x - metrics.bounds.width() / 2f, settings.screenWidth - metrics.bounds.width()));
                canvas.drawText(number, textX, metrics.tickStep * 1.2f + metrics.bounds.height(), paint);
            }
        }

        String text = getShownText();
        paint.setColor(getResources().getColor(R.color.yellow));
        paint.setTextSize(cursor.tickSpacing / 2);
        paint.getTextBounds(text, 0, text.length(), metrics.bounds);
        canvas.drawText(text, cursor.startX - metrics.bounds.width() / 2f, cursor.startY, paint);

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
