/*
 * Shows a single image full screen. onCreate binds the PhotoView and the ad container, then Glide
 * loads whatever string arrives as the "filesName" intent extra into the PhotoView, which lets the
 * user zoom and pan.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView

import androidx.appcompat.app.AppCompatActivity

class FullScreenImage : AppCompatActivity() {

    lateinit var mPhotoView: PhotoView


    lateinit var adContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)
        mPhotoView = findViewById(R.id.pager)
        adContainer = findViewById(R.id.ad_view_container_img)




        if (intent != null) {
            val extra = intent.getStringExtra("filesName")
            Log.d("activiten_image", "onCreate: $extra ")
            // Glide loads asynchronously and ties the request to this activity's lifecycle.
            Glide.with(this).asDrawable().load(extra).into(mPhotoView)
        }
    }
}
