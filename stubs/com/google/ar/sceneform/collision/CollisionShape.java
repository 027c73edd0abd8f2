// Stand-in for Sceneform's CollisionShape: the shape a renderable is hit-tested with (see Box).
package com.google.ar.sceneform.collision;

public abstract class CollisionShape {
}
