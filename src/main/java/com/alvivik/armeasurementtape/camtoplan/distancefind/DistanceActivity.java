/*
 * Shows a live AR camera view and, once an anchor is placed, writes the straight-line distance
 * from the camera to that anchor into a text view on every scene frame. Devices below OpenGL ES
 * 3.0 are turned away before any view is set up. Taps on detected planes go to NativeAdListener,
 * which is given this activity. The capture button copies the AR surface's pixels into a bitmap on
 * a background thread and hands them to PixelCopyCallback. saveScreenshot writes a bitmap as a
 * timestamped JPEG.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.NativeAdListener;
import app.listeners.PixelCopyCallback;

public class DistanceActivity extends AppCompatActivity implements Scene.OnUpdateListener {
    public static final int REQUEST_CODE = 0;
    public ArFragment arFragment;
    /**
     * Null until the asynchronous build in onCreate completes.
     */
    public ViewRenderable testRenderable;
    public TextView distanceText;
    /**
     * A non-null anchorNode is what turns on the distance readout. anchor is dereferenced at the
     * same time, so it must already be set whenever anchorNode is.
     */
    public AnchorNode anchorNode;
    public Anchor anchor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object activityService = getSystemService(Context.ACTIVITY_SERVICE);
        Objects.requireNonNull(activityService);
        boolean supported;
        // The GL ES version string is parsed as a number, so "3.0" passes and "2.0" fails the
        // check.
        if (Double.parseDouble(((ActivityManager) activityService).getDeviceConfigurationInfo().getGlEsVersion()) < 3.0) {
            Log.e("MainActivity", "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(this, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG).show();
            finish();
            supported = false;
        } else {
            supported = true;
        }
        // finish() does not end this method, so an unsupported device returns here, before the
        // layout and listeners below are set up.
        if (!supported) {
            Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
            return;
        }
        setContentView(R.layout.activity_distance);
        arFragment = (ArFragment) getSupportFragmentManager().findFragmentById(R.id.ux_fragment);
        distanceText = findViewById(R.id.tvDistance);
        // The build is asynchronous; thenAccept stores the renderable whenever it is ready.
        ViewRenderable
                .builder()
                .setView(this, R.layout.test_distance)
                .build()
                .thenAccept(viewRenderable -> testRenderable = viewRenderable);

        arFragment.setOnTapArPlaneListener(new NativeAdListener(this));
        // Registering this makes onUpdate run once per rendered scene frame.
        arFragment.getArSceneView().getScene().addOnUpdateListener(this);
        findViewById(R.id.capture_screenshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int permission1 = ContextCompat.checkSelfPermission(DistanceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(DistanceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Capture runs only when both are granted. Otherwise both storage permissions are
                // requested together with request code 10.
                if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(DistanceActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
                }
            }
        });
    }

    private void takePhoto() {
        final SurfaceView view = arFragment.getArSceneView();
        // The bitmap matches the surface's current size, with 4 bytes per pixel.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // PixelCopy delivers its result on the handler given. A dedicated thread keeps that work
        // off the UI thread, and the thread is passed to PixelCopyCallback with the bitmap.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(view, bitmap, new PixelCopyCallback(this, bitmap, handlerThread), new Handler(handlerThread.getLooper()));
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        Frame frame = arFragment.getArSceneView().getArFrame();
        android.util.Log.d("API123", "onUpdateframe... current anchor node " + (anchorNode == null));
        if (anchorNode != null) {
            // Both poses use ARCore world coordinates in metres. For example, an object at (1, 0,
            // -2) and the camera at (0, 0, 0) give dx=1 and dz=-2, so the distance is sqrt(5),
            // about 2.236 metres.
            Pose objectPose = anchor.getPose();
            Pose cameraPose = frame.getCamera().getPose();
            float dx = objectPose.tx() - cameraPose.tx();
            float dy = objectPose.ty() - cameraPose.ty();
            float dz = objectPose.tz() - cameraPose.tz();
            //Compute the straight-line distance.
            float distanceMeters = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The raw float is shown unformatted and is rewritten on every frame while an anchor
            // exists.
            distanceText.setText("Distance= " + distanceMeters + " metres");
        }
    }

    public void saveScreenshot(Bitmap bitmap) throws IOException {
        Calendar cal = Calendar.getInstance();
        // The name has one-second resolution, so two captures in the same second share a path, and
        // the second overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        String dateTime = sdf.format(cal.getTime());
        // The file goes into a ScreenShots folder under the app's private files directory. The
        // folder must already exist, because this method does not create it.
        String filePath = getFilesDir().toString() + "/ScreenShots/" + dateTime + ".jpeg";
        File imageFile = new File(filePath);
        FileOutputStream fout = new FileOutputStream(imageFile);
        // The finally block closes the stream even if compress or flush throws.
        try {
            // JPEG at quality 70 out of 100, trading file size against detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fout);
            fout.flush();
        } finally {
            fout.close();
        }
    }
}
