// Stand-in for ARCore's Session: the device's AR session. Its camera sits at the origin, looking down -z, and always
// tracks; in front of it, one metre away, stands a wall (the one plane it knows). It records the anchors created or
// detached since the last frame, which the next frame reports as updated.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class Session {
    final Set<Anchor> changedAnchors = new LinkedHashSet<>();
    final Camera camera = new Camera(new Pose(new float[3], Pose.NO_ROTATION));
    final Plane wall = new Plane();

    /** The next frame: it reports the anchors changed since the previous one. */
    public Frame update() {
        Frame frame = new Frame(this, new ArrayList<>(changedAnchors));
        changedAnchors.clear();
        return frame;
    }
}
