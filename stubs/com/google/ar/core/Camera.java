// Stand-in for ARCore's Camera: the device camera of the stand-in's session, fixed at its pose and always tracking.
package com.google.ar.core;

public class Camera {
    private final Pose pose;

    Camera(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }
}
