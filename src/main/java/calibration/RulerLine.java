/*
 * A draggable measuring line for the calibration screen: a line runs from the top edge down to a
 * yellow knob, with a white disc inside the knob. The disc shrinks away while the knob is dragged
 * and grows back on release, driven by java.util.Timer tasks. A touch on the knob moves the line's
 * x and its lower end, while a touch elsewhere slides the whole line sideways. On release outside
 * snap mode, x snaps to the nearest tick interval from RulerSettings, and draw renders whatever
 * the fields hold at that moment.
 */
package calibration;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import settings.RulerSettings;

import java.util.Timer;
import java.util.TimerTask;

public class RulerLine {

    /**
     * X of the line's top end at y = 0; CalibrationSaveListener reads it as the calibrated length
     * in pixels.
     */
    public float lineStartX;

    public float lineEndY;

    /**
     * X of the bottom end; every path in this class sets it equal to lineStartX.
     */
    public float lineX;

    public float knobX;

    public float knobY;

    /**
     * Centre of the white disc, which can sit a tenth of knobRadius off the knob while the line
     * slides.
     */
    public float dragX;

    public float dragY;

    public int strokeColor;

    public float strokeWidth;

    public float knobRadius;

    /**
     * Volatile because the Timer thread changes it while the UI thread reads it in draw and in the
     * hit test.
     */
    public volatile float animRadius;

    public final float maxRadius;

    public boolean dragging;

    public Timer animTimer;

    public float touchDownX = 0;

    public boolean snapMode;

    /**
     * Static, so every RulerLine shares it and each new one resets it. When it is set, sliding the
     * whole line is ignored, but knob drags still work.
     */
    public static boolean locked = false;

    public RulerLine(Activity activity, float startX, float endY) {
        this.lineStartX = startX;
        this.lineX = startX;
        this.lineEndY = endY;
        this.knobX = startX;
        this.dragX = startX;
        this.knobY = endY;
        this.dragY = endY;
        // Sizes scale with screen width: at 1080 px the knob radius is 45 and the white disc 45 -
        // 9 = 36, which also becomes maxRadius.
        this.knobRadius = RulerSettings.instance.screenWidth / 24f;
        this.animRadius = knobRadius - RulerSettings.instance.screenWidth / 120f;
        this.maxRadius = this.animRadius;
        this.strokeColor = activity.getResources().getColor(R.color.yellow);
        this.strokeWidth = RulerSettings.instance.screenWidth / 384;
        this.animTimer = new Timer();
        this.dragging = false;
        this.snapMode = false;
        locked = false;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(lineStartX, 0, lineX, lineEndY, paint);
        float shadowR = RulerSettings.instance.screenWidth / 192;
        // The shadow applies only to the knob and is cleared before the white disc. The caller's
        // Paint is left white with this stroke width.
        paint.setShadowLayer(shadowR, RulerSettings.instance.screenWidth / 384, RulerSettings.instance.screenWidth / 384, Color.GRAY);
        canvas.drawCircle(knobX, knobY, knobRadius, paint);
        paint.setShadowLayer(0, 0, 0, Color.WHITE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(dragX, dragY, animRadius, paint);
    }

    /**
     * Rounds x to the nearest multiple of the unit's interval, measured from the right edge when
     * the ruler runs left. For example, with interval 10, width 1080 and left direction, x 533
     * becomes 547, rounds to 550 and maps back to 530. Units other than cm and inch fall back to
     * mmInterval.
     */
    public final float snapToScale(float x) {
        if ("ruler_direction_left".equals(RulerSettings.instance.direction)) {
            x = RulerSettings.instance.screenWidth - x;
        }
        float interval = RulerSettings.instance.mmInterval;
        if ("cm".equals(RulerSettings.instance.unit)) {
            interval = RulerSettings.instance.mmInterval;
        } else if ("inch".equals(RulerSettings.instance.unit)) {
            interval = RulerSettings.instance.inchInterval;
        }
        float k = Math.round(x / interval) * interval;
        if ("ruler_direction_left".equals(RulerSettings.instance.direction)) {
            k = RulerSettings.instance.screenWidth - k;
        }
        return k;
    }

    public void setPosition(float x, float y) {
        this.lineStartX = x;
        this.lineX = x;
        this.lineEndY = y;
        this.knobX = x;
        this.dragX = x;
        this.knobY = y;
        this.dragY = y;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Touches on the knob start dragging the line end
        if (Math.abs(knobX - event.getX()) <= knobRadius && Math.abs(knobY - event.getY()) <= animRadius) {
            if (!dragging) {
                dragging = true;
            }
        }
        if (dragging && event.getAction() == MotionEvent.ACTION_DOWN) {
            // The previous timer, a grow-back still running included, stops before the new one.
            animTimer.cancel();
            // A cancelled Timer cannot schedule again, so a new one is created. Its task takes 1
            // px off the radius every millisecond, so a 36 px disc is gone in about 36 ms.
            animTimer = new Timer();
            animTimer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       animRadius -= 1f;
                                       if (animRadius <= 0) {
                                           animTimer.cancel();
                                       }
                                   }
                               }, 0, 1
            );
            return true;
        } else if (dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves past the right edge are dropped, and otherwise the line becomes vertical at
            // the finger's x.
            if (x > RulerSettings.instance.screenWidth) {
                return true;
            }
            lineX = lineStartX = x;
            if (!snapMode) {
                if (y < RulerSettings.instance.screenHeight / 5 * 4) {
                    lineEndY = y;
                }
            } else {
                // In snap mode the lower end may move only within a band; at height 1920 that band
                // is y between 951 (711 + 240) and 1536.
                int width = (int) (RulerSettings.instance.screenHeight / 8);
                int marginTop = (int) (RulerSettings.instance.screenHeight / 2.7f);

                if (y > (marginTop + width) && y < RulerSettings.instance.screenHeight / 5 * 4) {
                    lineEndY = y;
                }
            }
            dragX = knobX = x;
            dragY = knobY = lineEndY;
            return true;
        } else if (dragging && event.getAction() == MotionEvent.ACTION_UP) {
            dragging = false;
            if (!snapMode) {
                lineX = lineStartX = snapToScale(lineStartX);
                dragX = knobX = lineStartX;
            }
            // Stops the shrink task, then grows the disc 1 px per millisecond until it reaches
            // maxRadius. The local t lets the task cancel its own timer, and storing it in
            // animTimer lets the next press stop it.
            animTimer.cancel();
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    animRadius += 1f;
                    if (animRadius >= maxRadius) {
                        t.cancel();
                    }
                }
            }, 0, 1);
            animTimer = t;
            return true;
        }
        // Touches elsewhere move the whole line
        else if (!dragging && event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = x;
            return true;
        } else if (!dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (locked) {
                return true;
            }
            // The line moves by the change since the previous event, and the finger then becomes
            // the new reference. A step rejected for leaving (0, screenWidth) is therefore lost
            // rather than saved up.
            float dx = x - touchDownX;
            float newX = lineStartX + dx;
            if (newX < RulerSettings.instance.screenWidth && newX > 0) {
                lineStartX = newX;
            }
            lineX = lineStartX;
            knobX = lineStartX;
            // Pushes the white disc a tenth of knobRadius toward the direction of travel, e.g. 4.5
            // px at radius 45, unless it already lies within 5 px of that side of the knob.
            if (dx < 0) {
                int moveRemain = 5;
                if ((dragX - (lineStartX - knobRadius) > moveRemain)) {
                    dragX = lineStartX - knobRadius / 10;
                }
            } else if (dx > 0) {
                int moveRemain = 5;
                if ((lineStartX + knobRadius - dragX > moveRemain)) {
                    dragX = lineStartX + knobRadius / 10;
                }
            }
            touchDownX = x;
            return true;
        } else if (!dragging && event.getAction() == MotionEvent.ACTION_UP) {
            if (!snapMode) {
                lineX = lineStartX = snapToScale(lineStartX);
                dragX = knobX = lineStartX;
            }
            // Recentres the disc after any sliding offset, whether or not snapping ran.
            dragX = knobX;
            return true;
        }
        // Other actions, such as ACTION_CANCEL, return false and leave dragging as it is.
        return false;
    }

}
