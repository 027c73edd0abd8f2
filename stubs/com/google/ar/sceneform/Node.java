// Stand-in for Sceneform's Node: a thing in the scene, placed in it by its parents, maybe showing a renderable and
// taking taps. Nodes are only moved, never scaled; a parent's rotation does not carry over to its children here.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private NodeParent parent;
    private Renderable renderable;
    /** Offset from the parent node (from the world origin without one). */
    private Vector3 localPosition = Vector3.zero();
    private Quaternion worldRotation = new Quaternion();
    OnTapListener onTapListener;

    /** Moves this node under parent (the scene or a node); null takes it out of the scene. */
    public void setParent(NodeParent parent) {
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Vector3 getWorldPosition() {
        return parent instanceof Node ? Vector3.add(((Node) parent).getWorldPosition(), localPosition) : new Vector3(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        localPosition = parent instanceof Node ? Vector3.subtract(position, ((Node) parent).getWorldPosition()) : new Vector3(position);
    }

    public void setWorldRotation(Quaternion rotation) {
        worldRotation = rotation;
    }

    /** Nothing scales a node here, so its world scale is 1 on each axis. */
    public Vector3 getWorldScale() {
        return new Vector3(1f, 1f, 1f);
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    /**
     * How far along the ray (origin + t * direction) a tap meets this node's box, or Float.MAX_VALUE when it does
     * not, or when the node takes no taps (no tap listener, or no renderable with a box).
     */
    float hitDistance(Vector3 origin, Vector3 direction) {
        if (onTapListener == null || renderable == null || !(renderable.getCollisionShape() instanceof Box)) {
            return Float.MAX_VALUE;
        }
        Box box = (Box) renderable.getCollisionShape();
        Vector3 center = Vector3.add(getWorldPosition(), box.getCenter());
        Vector3 size = box.getSize();
        float[] o = {origin.x, origin.y, origin.z};
        float[] d = {direction.x, direction.y, direction.z};
        float[] c = {center.x, center.y, center.z};
        float[] half = {size.x / 2f, size.y / 2f, size.z / 2f};
        float near = 0f;
        float far = Float.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            float low = c[i] - half[i];
            float high = c[i] + half[i];
            if (d[i] == 0f) {
                if (o[i] < low || o[i] > high) {
                    return Float.MAX_VALUE;
                }
                continue;
            }
            float t1 = (low - o[i]) / d[i];
            float t2 = (high - o[i]) / d[i];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
        }
        return near <= far ? near : Float.MAX_VALUE;
    }
}
