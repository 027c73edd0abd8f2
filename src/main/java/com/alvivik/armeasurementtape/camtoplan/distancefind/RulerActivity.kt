/*
 * Shows the ruler screen by inflating activity_ruler; no views or listeners are bound here.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class RulerActivity : AppCompatActivity() {




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_ruler)

    }






}
