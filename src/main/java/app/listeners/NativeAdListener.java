package app.listeners;

import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.alvivik.armeasurementtape.camtoplan.distancefind.DistanceActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.HeightActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.MainActivity;
import com.alvivik.armeasurementtape.camtoplan.distancefind.R;
import com.alvivik.armeasurementtape.camtoplan.distancefind.RulerTools;
import com.alvivik.armeasurementtape.camtoplan.distancefind.WidthActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.ar.core.Anchor;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;

import java.util.List;
import java.util.function.Consumer;

/**
 * Native-ad listener of MainActivity and RulerTools, and plane-tap listener of the three AR
 * tools, where the measuring happens: each tap on a plane places an anchor there.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener, BaseArFragment.OnTapArPlaneListener {

    // What a plane tap does for the activity this listener was made for (null: not an AR tool).
    private final Consumer<HitResult> onPlaneTap;

    public NativeAdListener(MainActivity mainActivity) {
        onPlaneTap = null;
    }

    public NativeAdListener(RulerTools rulerTools) {
        onPlaneTap = null;
    }

    /** Width: two taps, the two ends; the line between them and its length. */
    public NativeAdListener(WidthActivity activity) {
        onPlaneTap = hitResult -> measureWidth(activity, hitResult);
    }

    /** Height: two taps, the object's base and top; their vertical distance. */
    public NativeAdListener(HeightActivity activity) {
        onPlaneTap = hitResult -> measureHeight(activity, hitResult);
    }

    /** Distance: each tap moves the one anchor; DistanceActivity.onUpdate measures it to the camera. */
    public NativeAdListener(DistanceActivity activity) {
        onPlaneTap = hitResult -> placeDistanceAnchor(activity, hitResult);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Neither screen has a view to show a native ad in, so the ad is not kept.
    }

    @Override
    public void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent) {
        if (onPlaneTap != null) {
            onPlaneTap.accept(hitResult);
        }
    }

    private static void measureWidth(WidthActivity activity, HitResult hitResult) {
        // A finished measurement: this tap starts a new one.
        if (activity.secondAnchor != null) {
            activity.clearAnchors();
            activity.anchorNodes.clear();
        }
        activity.lastHitResult = hitResult;
        AnchorNode anchorNode = addAnchorNode(activity.arFragment, hitResult.createAnchor(), activity.anchorNodes);
        if (activity.distanceLabelRenderable != null) {
            activity.sceneNode = addLabel(anchorNode, activity.distanceLabelRenderable, activity);
        }
        if (activity.firstAnchor == null) {
            activity.firstAnchor = anchorNode.getAnchor();
            return;
        }
        activity.secondAnchor = anchorNode.getAnchor();

        AnchorNode startNode = activity.anchorNodes.get(0);
        Vector3 start = startNode.getWorldPosition();
        Vector3 end = anchorNode.getWorldPosition();
        Vector3 line = Vector3.subtract(end, start);
        Quaternion rotation = Quaternion.lookRotation(line.normalized(), Vector3.up());
        MaterialFactory.makeOpaqueWithColor(activity, new Color(ContextCompat.getColor(activity, R.color.yellow)))
                .thenAccept(new DrawLineConsumer(activity, line, startNode, anchorNode, start, end, rotation));

        activity.measuredDistance = line.length();
        activity.instructionText.setText(activity.distanceFormat.format(activity.measuredDistance));
    }

    private static void measureHeight(HeightActivity activity, HitResult hitResult) {
        // A finished measurement: this tap starts a new one.
        if (activity.endAnchor != null) {
            activity.clearAnchors();
            activity.anchorNodes.clear();
        }
        activity.hitResult = hitResult;
        activity.anchorNode = addAnchorNode(activity.arFragment, hitResult.createAnchor(), activity.anchorNodes);
        if (activity.testRenderable != null) {
            addLabel(activity.anchorNode, activity.testRenderable, activity);
        }
        if (activity.startAnchor == null) {
            activity.startAnchor = activity.anchorNode.getAnchor();
            activity.awaitingFirstTap = false;
            return;
        }
        activity.endAnchor = activity.anchorNode.getAnchor();
        activity.awaitingFirstTap = true;

        float height = Math.abs(activity.endAnchor.getPose().ty() - activity.startAnchor.getPose().ty());
        activity.infoText.setText(activity.distanceFormat.format(height));
    }

    private static void placeDistanceAnchor(DistanceActivity activity, HitResult hitResult) {
        if (activity.anchorNode != null) {
            activity.arFragment.getArSceneView().getScene().removeChild(activity.anchorNode);
            activity.anchor.detach();
        }
        activity.anchor = hitResult.createAnchor();
        activity.anchorNode = new AnchorNode(activity.anchor);
        activity.anchorNode.setParent(activity.arFragment.getArSceneView().getScene());
        if (activity.testRenderable != null) {
            addLabel(activity.anchorNode, activity.testRenderable, null);
        }
    }

    private static AnchorNode addAnchorNode(ArFragment arFragment, Anchor anchor, List<AnchorNode> anchorNodes) {
        AnchorNode anchorNode = new AnchorNode(anchor);
        anchorNode.setParent(arFragment.getArSceneView().getScene());
        anchorNodes.add(anchorNode);
        return anchorNode;
    }

    /** A node showing the label at the anchor; taps on it go to onTapListener. */
    private static Node addLabel(AnchorNode anchorNode, Renderable label, Node.OnTapListener onTapListener) {
        Node node = new Node();
        node.setParent(anchorNode);
        node.setRenderable(label);
        node.setOnTapListener(onTapListener);
        return node;
    }
}
