// Stand-in for Sceneform's Color: a colour for materials, from an ARGB int.
package com.google.ar.sceneform.rendering;

public class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }
}
