package com.alvivik.armeasurementtape.camtoplan.distancefind.ruller.brovRulr_activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The calibration screen's chosen reference: 0 30 mm, 1 a 54 mm card edge, 2 one inch.
 */
public class CalibrationViewModel extends ViewModel {
    public final MutableLiveData<Integer> mode = new MutableLiveData<>(1);
}
