// Stand-in for Sceneform's Renderable: what a node shows, with the collision shape taps are tested against.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

public abstract class Renderable {
    private final CollisionShape collisionShape;

    Renderable(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }
}
