// Stand-in for Sceneform's HitTestResult: which node a tap on the scene hit (null: none).
package com.google.ar.sceneform;

public class HitTestResult {
    private final Node node;

    HitTestResult(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
