/*
 * Hosts an ARCore scene with Sceneform, together with a screenshot button. onCreate first requires
 * OpenGL ES 3.0, then sets up the views. The screenshot button captures the scene view with
 * PixelCopy on a background thread once both storage permissions are granted. A distance label
 * view is built asynchronously, plane taps go to NativeAdListener, and onUpdate runs each frame to
 * log changed anchors and the camera pose while tracking. clearAnchors tears down the anchor
 * nodes, and saveScreenshot writes a bitmap as a JPEG into app storage.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.listeners.NativeAdListener;
import app.listeners.PixelCopyCallback;

public class WidthActivity extends AppCompatActivity implements Node.OnTapListener, Scene.OnUpdateListener {

    public ArFragment arFragment;
    public TextView instructionText;
    /**
     * Stays null until the asynchronous build started in onCreate completes.
     */
    public ViewRenderable distanceLabelRenderable;
    public Node sceneNode;
    public Node lineNode;
    public HitResult lastHitResult;


    /**
     * Formats metres to two decimals; for example 1.234 becomes "1.23 m".
     */
    public DecimalFormat distanceFormat = new DecimalFormat("#0.00 m");

    public static final int DEFAULT_VALUE = 0;

    public Anchor firstAnchor = null;
    public Anchor secondAnchor = null;

    /**
     * Nodes that clearAnchors removes from the scene and detaches.
     */
    public List<AnchorNode> anchorNodes = new ArrayList<>();


    private List<AnchorNode> nodes;
{
    // This instance initializer runs for every instance before the constructor body.
    nodes = new ArrayList<>();
}
    public float measuredDistance = 0;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_width);

        // getGlEsVersion returns text such as "3.2", so parsing it as a double lets 3.2 pass and
        // 2.0 fail. On failure the activity finishes and returns before any view is wired.
        if (Double.parseDouble(((ActivityManager) (getSystemService(ACTIVITY_SERVICE))).getDeviceConfigurationInfo().getGlEsVersion()) < 3.0) {
            Log.e("MainActivity", "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(this, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // getSupportActionBar returns null when the theme has no action bar; the exception is
        // swallowed so the screen still loads.
        try {
            getSupportActionBar().hide();
        } catch (NullPointerException e) {


        }
        findViewById(R.id.capture_screenshot).setOnClickListener(view -> {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Capture runs only when both are granted. Otherwise both storage permissions are
            // requested with code 10, and this click takes no screenshot.
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                ArSceneView sfv = arFragment.getArSceneView();
                // Create a bitmap the size of the scene view.
                final Bitmap bitmap = Bitmap.createBitmap(sfv.getWidth(), sfv.getHeight(), Bitmap.Config.ARGB_8888);

                // Create a handler thread to offload the processing of the image.
                final HandlerThread handlerThread = new HandlerThread("PixelCopier");
                // The thread must be started before getLooper is called below, because getLooper
                // returns null for a thread that is not alive.
                handlerThread.start();
                // Make the request to copy.
                PixelCopy.request(sfv, bitmap, new PixelCopyCallback(this, bitmap, handlerThread), new Handler(handlerThread.getLooper()));
            } else {

                // Request code 10 identifies this request in the permission result callback.
                ActivityCompat.requestPermissions(WidthActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10);



            }
        });


        // The click listener above reads arFragment only when clicked, so assigning the field
        // after that listener is set still works.
        arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);

        instructionText = findViewById(R.id.text);
        instructionText.setText("Click the extremes you want to measure");

        // build completes asynchronously, and thenAccept stores the result in the field once it is
        // ready.
        ViewRenderable.builder()

                .setView(this, R.layout.test_distance2)
                .build().thenAccept(viewRenderable -> distanceLabelRenderable = viewRenderable);


        arFragment.setOnTapArPlaneListener(new NativeAdListener(this));
        // Registers onUpdate to run once for every scene frame.
        arFragment.getArSceneView().getScene().addOnUpdateListener(this);


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // Requires the tapped node to carry a renderable whose collision shape is a Box. A null
        // node or renderable throws NullPointerException, and any other shape fails the cast.
        Node node = hitTestResult.getNode();
        Renderable renderable = node.getRenderable();

        Box collisionShape = ((Box) renderable.getCollisionShape());
        Vector3 size = collisionShape.getSize();
        Vector3 scale = node.getWorldScale();







        // Scales the box's local size by the node's world scale on each axis; for example, a box
        // 0.2 wide under a world x scale of 0.5 gives 0.1.
        Vector3 finalSize = new Vector3(
                size.x*scale.x,
                size.y*scale.y,
                size.z*scale.z
        );
        Log.e("FinalSize: ", finalSize.x +" "+ finalSize.y+" "+ finalSize.z);

    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        Frame frame = arFragment.getArSceneView().getArFrame();



        // getUpdatedAnchors holds only the anchors that changed in this frame, so the logged count
        // is per frame, not a running total.
        Collection<Anchor> anchors = frame.getUpdatedAnchors();
        Log.d("getTrackinganchorState", "onUpdate:         " + anchors.size()+"      "+frameTime.getStartSeconds());
        for (Anchor anchor : anchors) {
            Log.d("getTrackinganchorState", "onUpdate:         " + anchor);
        }

        Camera camera = frame.getCamera();
        // The pose is read only while the camera is TRACKING, because ARCore does not give a
        // usable camera pose in the other states.
        if (camera.getTrackingState() == TrackingState.TRACKING) {
            Pose pose = camera.getPose();
            Log.d("getTrackingState", "onUpdate:         " + pose.getYAxis());


        }
    }
    /**
     * Clears both endpoint anchors, then for each node removes it from the scene, detaches its
     * ARCore anchor and unparents it. A node without an anchor would throw at detach.
     */
    public final void clearAnchors() {
        firstAnchor = null;
        secondAnchor = null;

        for (AnchorNode anchorNode : anchorNodes) {
            arFragment.getArSceneView().getScene().removeChild(anchorNode);
            Anchor anchor = anchorNode.getAnchor();
            anchor.detach();
            anchorNode.setParent(null);

        }
    }
    /**
     * Names the file after the current local time in yyyy-MM-dd HH.mm.ss form, inside a
     * ScreenShots folder under the internal files directory. Two saves in the same second write to
     * the same file. The folder is not created here, so FileOutputStream throws if it does not
     * exist.
     */
    public void saveScreenshot(Bitmap bitmap) throws IOException {
        Calendar screenshot = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        String formattedDate = dateFormat.format(screenshot.getTime());
        String filePath = getFilesDir().toString() + "/"+"ScreenShots"+"/"+ formattedDate + ".jpeg";
        File imageFile = new File(filePath);
        FileOutputStream oStream = new FileOutputStream(imageFile);
        try {
            // Uses JPEG quality 70 out of 100, and the finally block closes the stream even when
            // compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, oStream);
            oStream.flush();
        } finally {
            oStream.close();
        }
    }
    
}
