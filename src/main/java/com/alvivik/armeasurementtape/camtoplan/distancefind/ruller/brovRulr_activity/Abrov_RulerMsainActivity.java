/*
 * Shows the ruler layout, and its calibrate button opens the calibration screen. Returning from
 * that screen runs onResume, which redraws the ruler so a newly saved scale shows at once.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import databinding.ActivityMainRulerBinding;

/**
 * The on-screen ruler, with a way to the calibration screen.
 */
public class Abrov_RulerMsainActivity extends AppCompatActivity {
    public ActivityMainRulerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ruler);
        // The calibration screen opens on top of this one, so finishing it brings this activity
        // back through onResume.
        binding.btnCalibrate.setOnClickListener(v -> startActivity(new Intent(this, Abrov_CalibrationActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A calibration saved meanwhile changes the scale.
        binding.rulerView.invalidate();
    }
}
