// Stand-in for ARCore's TrackingState: the stand-in's camera always tracks, so TRACKING is the only state it reports.
package com.google.ar.core;

public enum TrackingState {
    TRACKING
}
