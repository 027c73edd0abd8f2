/*
 * Receives the Material as the untyped Consumer argument and builds the measuring line from it: a
 * 0.01 by 0.01 box as long as lineVector, centred between startPoint and endPoint and turned by
 * lineRotation, stored as the activity's lineNode. Points (0,0,0) and (0,0,-1) give the centre
 * (0,0,-0.5).
 */
package app.listeners;

import android.util.Log;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.alvivik.armeasurementtape.camtoplan.distancefind.WidthActivity;

import java.util.Objects;
import java.util.function.Consumer;

public final class DrawLineConsumer implements Consumer {
    public final Vector3 startPoint;
    public final Vector3 endPoint;
    public final WidthActivity activity;
    public final Vector3 lineVector;
    public final AnchorNode startAnchor;
    public final AnchorNode endAnchor;
    public final Quaternion lineRotation;

    public DrawLineConsumer(WidthActivity widthActivity, Vector3 vector3ForLine, AnchorNode anchorNode1, AnchorNode anchorNode2, Vector3 vector3for1, Vector3 vector3for2, Quaternion quaternion) {
        activity = widthActivity;
        lineVector = vector3ForLine;
        startAnchor = anchorNode1;
        endAnchor = anchorNode2;
        startPoint = vector3for1;
        endPoint = vector3for2;
        lineRotation = quaternion;
    }

    @Override
    public final void accept(Object obj) {
        Material material = (Material) obj;
        Objects.requireNonNull(activity);
        Log.d("MainActivity", "drawLine insie .thenAccept");
        // The length lies along the box's local z axis, so lineRotation must turn z onto the line
        // for the box to reach both points.
        ModelRenderable shape = ShapeFactory.makeCube(new Vector3(0.010f, 0.010f, lineVector.length()), Vector3.zero(), material);

        Node node = new Node();
        activity.lineNode = node;
        // World position and rotation are set after the parent, so they are converted against
        // endAnchor's transform and the line then moves with that anchor.
        activity.lineNode.setParent(endAnchor);
        activity.lineNode.setRenderable(shape);
        activity.lineNode.setWorldPosition(Vector3.add(startPoint, endPoint).scaled(0.5f));
        activity.lineNode.setWorldRotation(lineRotation);

    }
}
