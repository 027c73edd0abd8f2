/*
 * Implements FullScreenAdCallback without adding any behaviour of its own.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind;

public class EmptyAdCallback implements ApplicaitonClass.FullScreenAdCallback {
    public EmptyAdCallback(ApplicaitonClass.AppOpenAdManager appOpenAdManager) {
    }
}
