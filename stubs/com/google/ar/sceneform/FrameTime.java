// Stand-in for Sceneform's FrameTime: when the scene's frame started.
package com.google.ar.sceneform;

public class FrameTime {
    private final float startSeconds;

    FrameTime(float startSeconds) {
        this.startSeconds = startSeconds;
    }

    public float getStartSeconds() {
        return startSeconds;
    }
}
