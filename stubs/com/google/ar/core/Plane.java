// Stand-in for ARCore's Plane: a detected surface; the stand-in's session knows one, the wall in front of its camera.
package com.google.ar.core;

public class Plane {
    Plane() {
    }
}
