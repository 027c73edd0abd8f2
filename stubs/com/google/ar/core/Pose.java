// Stand-in for ARCore's Pose: a position in metres (x right, y up, z towards the viewer) and a rotation quaternion.
package com.google.ar.core;

public class Pose {
    static final float[] NO_ROTATION = {0f, 0f, 0f, 1f};

    private final float[] translation;
    /** qx, qy, qz, qw */
    private final float[] rotation;

    Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }

    /** The pose's local +Y axis in world coordinates. */
    public float[] getYAxis() {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        return new float[]{2 * (x * y - w * z), 1 - 2 * (x * x + z * z), 2 * (y * z + w * x)};
    }
}
