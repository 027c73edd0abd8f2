// Stand-in for Sceneform's Box: a box collision shape, its size and centre in the node's local space (metres).
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Box extends CollisionShape {
    private final Vector3 size;
    private final Vector3 center;

    public Box(Vector3 size, Vector3 center) {
        this.size = new Vector3(size);
        this.center = new Vector3(center);
    }

    public Vector3 getSize() {
        return new Vector3(size);
    }

    public Vector3 getCenter() {
        return new Vector3(center);
    }
}
