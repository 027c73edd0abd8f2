// Stand-in for Sceneform's ShapeFactory: makes simple shapes as renderables.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** A box of the given size (metres) around center, collision-tested as that box. */
    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(material, new Box(size, center));
    }
}
