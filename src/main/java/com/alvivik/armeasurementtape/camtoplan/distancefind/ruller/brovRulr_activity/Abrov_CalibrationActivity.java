/*
 * The ViewModel keeps the chosen reference mode, and mode indices 0, 1 and 2 are shared by the
 * ViewModel, the buttons and the calibration view. Each mode button goes through selectMode, which
 * sets the LiveData and the view's reference together. The observer repaints the button highlight
 * whenever the mode changes. Save and reset each ask in a dialog first and hand the calibration
 * view to the dialog's listeners.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alvivik.armeasurementtape.camtoplan.distancefind.R;

import calibration.CalibrationResetListener;
import calibration.CalibrationSaveListener;
import calibration.EmptyClickListener;
import calibration.IdleClickListener;
import databinding.ActivityCalibrationBinding;

/**
 * Calibrates the ruler against a known length: choose a reference, drag the line to the real
 * object's edge, save; or reset to the display's reported density.
 */
public class Abrov_CalibrationActivity extends AppCompatActivity {
    public ActivityCalibrationBinding binding;
    public CalibrationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calibration);
        // The ViewModel outlives recreation of the activity, so a rotated screen keeps the chosen
        // reference.
        viewModel = new ViewModelProvider(this).get(CalibrationViewModel.class);

        // The argument is the mode index, for example 1 for the card, which the view turns into 54
        // mm.
        binding.btnMode30mm.setOnClickListener(v -> selectMode(0));
        binding.btnModeCard.setOnClickListener(v -> selectMode(1));
        binding.btnModeInch.setOnClickListener(v -> selectMode(2));
        // OK passes the view to CalibrationSaveListener and cancel passes it to
        // EmptyClickListener; nothing is saved until the dialog is answered.
        binding.btnSave.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Save the calibration?")
                .setPositiveButton(android.R.string.ok, new CalibrationSaveListener(binding.calibrationView))
                .setNegativeButton(android.R.string.cancel, new EmptyClickListener(binding.calibrationView))
                .create()
                .show());
        binding.btnReset.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Reset the calibration?")
                .setPositiveButton(android.R.string.ok, new CalibrationResetListener(binding.calibrationView))
                .setNegativeButton(android.R.string.cancel, new IdleClickListener(binding.calibrationView))
                .create()
                .show());

        // The chosen reference's button is highlighted.
        viewModel.mode.observe(this, mode -> {
            // Button order matches the mode indices, so buttons[i] is highlighted exactly when i
            // equals the mode.
            Button[] buttons = {binding.btnMode30mm, binding.btnModeCard, binding.btnModeInch};
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setBackgroundColor(getResources().getColor(i == mode ? R.color.selected : R.color.primary));
                buttons[i].setTextColor(getResources().getColor(R.color.light));
            }
        });
        // The freshly inflated view starts at its own default, so the stored mode, 1 unless
        // changed, is pushed into it here.
        selectMode(viewModel.mode.getValue());
    }

    /**
     * Keeps the LiveData and the view in step; the view's setMode also moves the drag line to the
     * new reference length.
     */
    public void selectMode(int mode) {
        viewModel.mode.setValue(mode);
        binding.calibrationView.setMode(mode);
    }
}
