// Stand-in for ARCore's Anchor: a fixed pose the session keeps track of until it is detached.
package com.google.ar.core;

public class Anchor {
    private final Session session;
    private final Pose pose;
    private boolean detached;

    Anchor(Session session, Pose pose) {
        this.session = session;
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    /** The session stops tracking the anchor; its next frame reports it as updated. */
    public void detach() {
        if (!detached) {
            detached = true;
            session.changedAnchors.add(this);
        }
    }
}
