// Stand-in for Slidr's Slidr: a slider view holding a maximum and a current value, drawn as a plain
// bar filled up to the current value. Setting the value tells the listener.
package com.github.florent37.androidslidr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Slidr extends View {
    private final Paint paint = new Paint();
    private float max;
    private float currentValue;
    private Listener listener;

    public Slidr(Context context) {
        super(context);
    }

    public Slidr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        invalidate();
        if (listener != null) {
            listener.valueChanged(this, currentValue);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (max > 0) {
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(0, 0, getWidth() * Math.min(currentValue / max, 1f), getHeight(), paint);
        }
    }

    public interface Listener {
        default void valueChanged(Slidr slidr, float currentValue) {
        }

        default void bubbleClicked(Slidr slidr) {
        }
    }
}
