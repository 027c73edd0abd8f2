/*
 * Shows an AR camera view for measuring height, with an instruction text and a value slider that
 * cannot be dragged. Devices below OpenGL ES 3.0 are turned away first. Plane taps go to
 * NativeAdListener. onUpdate logs, on each scene frame, the anchors ARCore updated and, while
 * tracking, the camera's Y axis. onTap logs the world-space size of a tapped node's box collision
 * shape. clearAnchors removes every listed anchor node from the scene and detaches its anchor.
 * Screenshots are copied off the AR surface on a background thread and can be saved as timestamped
 * JPEGs.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.florent37.androidslidr.Slidr;
import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.collision.Box;
import com.google.ar.sceneform.math.Vector3;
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

public class HeightActivity extends AppCompatActivity implements Scene.OnUpdateListener,
        Node.OnTapListener {

    public ArFragment arFragment;
    public AnchorNode anchorNode;
    public ViewRenderable testRenderable;
    public Slidr slider;
    /**
     * Formats metres with two decimals and a literal " m" suffix, so 1.5 becomes "1.50 m" and
     * 0.456 becomes "0.46 m".
     */
    public DecimalFormat distanceFormat = new DecimalFormat("#0.00 m");

    public Anchor startAnchor = null;
    public Anchor endAnchor = null;
    /**
     * The anchor nodes that clearAnchors takes out of the scene.
     */
    public List<AnchorNode> anchorNodes= new ArrayList<>();
    public HitResult hitResult;

    public float average = 0.0f;

    /**
     * Starts true, matching the prompt set in onCreate to tap the object's base first.
     */
    public boolean awaitingFirstTap = true;
    public TextView infoText;
    public static final int REQUEST_CODE = 0;

    public HeightActivity() {
        new ArrayList<Float>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_height);

        // The GL ES version string is parsed as a number, so "3.0" passes and "2.0" takes the
        // early exit.
        double openGlVersion = Double.parseDouble(((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo()
                .getGlEsVersion());
        if (openGlVersion < 3.0) {
            Log.e("MainActivity", "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(this, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG)
                    .show();
            finish();
            // finish() does not end onCreate, so this return is what stops the fragment and view
            // lookups below from running.
            return;
        }

        try
        {
            // getSupportActionBar returns null when the theme has no action bar. The resulting
            // exception is caught, so hiding it is best-effort.
            getSupportActionBar().hide();
        }
        catch (NullPointerException e)
        {

        }
        arFragment  = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        infoText = findViewById(R.id.text);
        slider = findViewById(R.id.slideure); // id du slider
        // Disabled so the user cannot drag it; its range is then set to 0–1000 with a starting
        // value of 10.
        slider.setEnabled(false);
        infoText.setText("Click the base of the object you want to measure");

        // set the maximum value
        slider.setMax(1000);

        // method calls to set slidr value
        slider.setCurrentValue(10);

        // set listener to the slidr object
        slider.setListener(new Slidr.Listener() {
        });

        // Built asynchronously; testRenderable stays null until thenAccept runs.
        ViewRenderable
                .builder()
                .setView(this, R.layout.test_view)
                .build()
                .thenAccept(viewRenderable -> testRenderable = viewRenderable);

        arFragment.setOnTapArPlaneListener(new NativeAdListener(this));
        // Registering this makes onUpdate run once per rendered scene frame.
        arFragment.getArSceneView().getScene().addOnUpdateListener(this);
        findViewById(R.id.capture_screenshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Capture runs only when both are granted. Otherwise both storage permissions are
                // requested with request code 10.
                int permission1 = ContextCompat.checkSelfPermission(HeightActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(HeightActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(HeightActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
                }
            }
        });

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onTap(HitTestResult hitTestResult, MotionEvent motionEvent) {

        Node tappedNode = hitTestResult.getNode();
        // The cast requires the tapped node's collision shape to be a Box; any other shape throws
        // ClassCastException.
        Box collisionShape = (Box) tappedNode.getRenderable().getCollisionShape();
        Vector3 boxSize = collisionShape.getSize();
        Vector3 worldScale = tappedNode.getWorldScale();

       // The local box size is scaled per axis by the node's world scale. For example, a
       // 0.1×0.2×0.1 box at world scale 2 gives 0.2×0.4×0.2.
       Vector3 finalSize = new Vector3(
                boxSize.x * worldScale.x,
                boxSize.y * worldScale.y,
                boxSize.z * worldScale.z);
       Log.e("FinalSize: ", finalSize.x + " "+ finalSize.y + " "+ finalSize.z );
    }
    @Override
    public void onUpdate(FrameTime frameTime) {

        Frame frame = arFragment.getArSceneView().getArFrame();

        // Holds only the anchors ARCore changed since the previous frame, so it is often empty.
        Collection<Anchor> updatedAnchors = frame.getUpdatedAnchors();
        Log.d("getTrackinganchorState","onUpdate:         "+updatedAnchors.size()+"      "+frameTime.getStartSeconds());

        // Log every anchor updated in this frame.
        for (Anchor anchor : updatedAnchors) {
            Log.d("getTrackinganchorState","onUpdate:         "+anchor);

        }
        Camera camera = frame.getCamera();
        // The camera pose is read only while tracking, since it is not reliable in other tracking
        // states.
        if (camera.getTrackingState() == TrackingState.TRACKING)
        {
            Pose cameraPose = camera.getPose();
            Log.d("getTrackingState","onUpdate:         "+cameraPose.getYAxis());

        }
    }

    public final void clearAnchors() {
        // Both endpoint anchors are cleared along with the nodes.
        startAnchor = null;
        endAnchor = null;

        // Each node is removed from the scene, its ARCore anchor is detached so it is no longer
        // tracked, and its parent link is dropped.
        for (AnchorNode node : anchorNodes) {
            arFragment.getArSceneView().getScene().removeChild(node);
            node.getAnchor().detach();
            node.setParent(null);
        }
    }

    private void takePhoto() {
        final SurfaceView view = arFragment.getArSceneView();
        // The bitmap is sized to the AR surface's current width and height at 4 bytes per pixel.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The copy result arrives on this thread's handler rather than the UI thread;
        // PixelCopyCallback receives both the bitmap and the thread.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(view, bitmap, new PixelCopyCallback(this, bitmap, handlerThread), new Handler(handlerThread.getLooper()));
    }

    public void saveScreenshot(Bitmap bitmap) throws IOException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        String dateTime = sdf.format(cal.getTime());
        // The path is the app files directory, then ScreenShots, then a date-time name. A capture
        // within the same second reuses the name and replaces the earlier file.
        String filePath = getFilesDir().toString() + "/ScreenShots/" + dateTime + ".jpeg";
        File imageFile = new File(filePath);
        FileOutputStream fout = new FileOutputStream(imageFile);
        // The stream is closed in finally so a failed compress or flush does not leave the file
        // open.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fout);
            fout.flush();
        } finally {
            fout.close();
        }
    }
}
