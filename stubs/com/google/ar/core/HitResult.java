// Stand-in for ARCore's HitResult: where a screen point meets a plane; anchors can be placed there.
package com.google.ar.core;

public class HitResult {
    private final Session session;
    private final Pose hitPose;
    private final Plane plane;

    HitResult(Session session, Pose hitPose, Plane plane) {
        this.session = session;
        this.hitPose = hitPose;
        this.plane = plane;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public Plane getTrackable() {
        return plane;
    }

    /** A new anchor at the hit; the session's next frame reports it as updated. */
    public Anchor createAnchor() {
        Anchor anchor = new Anchor(session, hitPose);
        session.changedAnchors.add(anchor);
        return anchor;
    }
}
