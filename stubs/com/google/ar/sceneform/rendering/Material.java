// Stand-in for Sceneform's Material: how a renderable's surface is drawn (here only its colour; nothing draws it).
package com.google.ar.sceneform.rendering;

public class Material {
    private final Color color;

    Material(Color color) {
        this.color = color;
    }
}
