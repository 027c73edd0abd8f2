// Stand-in for Sceneform's Scene: the nodes shown in an ArSceneView. A tap on the view goes to the nearest node under
// it that takes taps, else to the scene's touch listener (the ArFragment's plane taps); then the scene updates once.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    /** Here told of each tap that hit no node. */
    public interface OnTouchListener {
        boolean onSceneTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private final ArSceneView view;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();
    private OnTouchListener onTouchListener;

    Scene(ArSceneView view) {
        this.view = view;
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        onUpdateListeners.add(onUpdateListener);
    }

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    void dispatchTap(MotionEvent motionEvent) {
        HitTestResult hitTestResult = hitTest(motionEvent);
        Node node = hitTestResult.getNode();
        if (node != null) {
            node.onTapListener.onTap(hitTestResult, motionEvent);
        } else if (onTouchListener != null) {
            onTouchListener.onSceneTouch(hitTestResult, motionEvent);
        }
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener onUpdateListener : new ArrayList<>(onUpdateListeners)) {
            onUpdateListener.onUpdate(frameTime);
        }
    }

    /** The nearest node that takes taps on the ray from the camera through the tapped screen point. */
    private HitTestResult hitTest(MotionEvent motionEvent) {
        Frame frame = view.getArFrame();
        Pose eye = frame.getCamera().getPose();
        Pose wall = frame.hitTest(motionEvent).get(0).getHitPose();
        Vector3 origin = new Vector3(eye.tx(), eye.ty(), eye.tz());
        Vector3 direction = Vector3.subtract(new Vector3(wall.tx(), wall.ty(), wall.tz()), origin);
        Node nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        Deque<Node> open = new ArrayDeque<>(children);
        while (!open.isEmpty()) {
            Node node = open.pop();
            open.addAll(node.children);
            float distance = node.hitDistance(origin, direction);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = node;
            }
        }
        return new HitTestResult(nearest);
    }
}
