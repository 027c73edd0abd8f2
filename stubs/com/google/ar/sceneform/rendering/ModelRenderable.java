// Stand-in for Sceneform's ModelRenderable: a 3D shape (see ShapeFactory) with its material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.CollisionShape;

public class ModelRenderable extends Renderable {
    private final Material material;

    ModelRenderable(Material material, CollisionShape collisionShape) {
        super(collisionShape);
        this.material = material;
    }
}
