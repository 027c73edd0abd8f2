// Stand-in for Sceneform's Quaternion: a rotation (x, y, z, w), and the look rotation the app builds.
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    /**
     * The rotation that turns a node's forward (local -z) to forwardInWorld, with its local +y as close to
     * desiredUpInWorld as that allows.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.normalized().scaled(-1f);
        Vector3 right = Vector3.cross(desiredUpInWorld, back);
        if (right.length() < 1e-6f) {
            // Looking along the up direction itself: any up square to the look direction will do.
            right = Vector3.cross(Math.abs(back.x) < 0.5f ? new Vector3(1f, 0f, 0f) : Vector3.up(), back);
        }
        right = right.normalized();
        Vector3 up = Vector3.cross(back, right);
        // The rotation matrix has the columns right, up, back; turn it into a quaternion.
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        Quaternion q = new Quaternion();
        float trace = m00 + m11 + m22;
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            q.w = s / 4f;
            q.x = (m21 - m12) / s;
            q.y = (m02 - m20) / s;
            q.z = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            q.w = (m21 - m12) / s;
            q.x = s / 4f;
            q.y = (m01 + m10) / s;
            q.z = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            q.w = (m02 - m20) / s;
            q.x = (m01 + m10) / s;
            q.y = s / 4f;
            q.z = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            q.w = (m10 - m01) / s;
            q.x = (m02 + m20) / s;
            q.y = (m12 + m21) / s;
            q.z = s / 4f;
        }
        return q;
    }
}
