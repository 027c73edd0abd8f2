// Stand-in for Sceneform's BaseArFragment: a fragment whose view is an ArSceneView; a tap on it that hits no node is
// handed to the plane-tap listener as a hit on the plane under it (see com.google.ar.core.Frame.hitTest).
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {
    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        arSceneView.getScene().setOnTouchListener((hitTestResult, motionEvent) -> {
            if (onTapArPlaneListener == null) {
                return false;
            }
            HitResult hit = arSceneView.getArFrame().hitTest(motionEvent).get(0);
            onTapArPlaneListener.onTapPlane(hit, hit.getTrackable(), motionEvent);
            return true;
        });
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener onTapArPlaneListener) {
        this.onTapArPlaneListener = onTapArPlaneListener;
    }
}
