// Stand-in for Sceneform's ArSceneView: the camera surface with the scene on it. No camera or renderer here: the view
// is a plain SurfaceView, and its ARCore session (see com.google.ar.core.Session) sees a wall one metre ahead. A tap
// (ACTION_DOWN, then ACTION_UP at the same place) goes to the scene; then the session gives the next frame and the
// scene calls its update listeners once.
package com.google.ar.sceneform;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewConfiguration;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView {
    private final Session session = new Session();
    private final Scene scene = new Scene(this);
    private Frame arFrame = session.update();
    private boolean pressed;
    private float downX;
    private float downY;

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public Frame getArFrame() {
        return arFrame;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (pressed && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    scene.dispatchTap(event);
                    arFrame = session.update();
                    scene.dispatchUpdate(new FrameTime(SystemClock.uptimeMillis() / 1000f));
                }
                pressed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
            default:
                break;
        }
        return true;
    }
}
