// Stand-in for ARCore's Frame: one update of the session (see Session), with its camera and the anchors changed by it.
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final Session session;
    private final Collection<Anchor> updatedAnchors;

    Frame(Session session, Collection<Anchor> updatedAnchors) {
        this.session = session;
        this.updatedAnchors = updatedAnchors;
    }

    public Camera getCamera() {
        return session.camera;
    }

    public Collection<Anchor> getUpdatedAnchors() {
        return updatedAnchors;
    }

    /**
     * The screen point's hit on the wall one metre in front of the camera, 1 px = 1 mm: (x, y) px is at
     * (x / 1000, -y / 1000, -1) m.
     */
    public List<HitResult> hitTest(MotionEvent motionEvent) {
        float[] point = {motionEvent.getX() / 1000f, -motionEvent.getY() / 1000f, -1f};
        return Collections.singletonList(new HitResult(session, new Pose(point, Pose.NO_ROTATION), session.wall));
    }
}
