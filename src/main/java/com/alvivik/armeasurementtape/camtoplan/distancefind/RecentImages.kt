/*
 * Lists the files in the ScreenShots folder under filesDir as a three-column image grid. onCreate
 * checks both storage permissions. If both are granted, it reads the folder, orders the files with
 * LastModifiedComparator, reverses them, collects their absolute paths and switches between the
 * grid and the "no files" label. The paths are then wrapped as ImageItem objects for ImageAdapter.
 * When a permission is missing it asks under code 20, and a full grant recreates the activity so
 * onCreate lists again.
 */
package com.alvivik.armeasurementtape.camtoplan.distancefind

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.File
import java.util.Arrays

import app.listeners.ImageAdapter
import app.listeners.ImageItem
import app.listeners.LastModifiedComparator
import app.listeners.StartClickListener
import ads.AdBannerLoader
import androidx.appcompat.app.AppCompatActivity

class RecentImages : AppCompatActivity() {
    var files: Array<File>? = null

    var adapter: ImageAdapter? = null

    lateinit var adContainer: FrameLayout

    lateinit var tvNoFiles: TextView

    var imagePaths: ArrayList<String>? = null
    var items: ArrayList<ImageItem>? = ArrayList()
    lateinit var screenshotsPath: String
    lateinit var rvRecentImage: RecyclerView
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_images)

        rvRecentImage = findViewById(R.id.recycler_view_recent_images)
        adContainer = findViewById(R.id.ad_view_container_photos)
        tvNoFiles = findViewById(R.id.tvNofiles)

        findViewById<ImageView>(R.id.backPress).setOnClickListener(StartClickListener(this))
        val adBannerLoader = AdBannerLoader()
        adBannerLoader.load(this)
        // This is the folder MainActivity.createDirIfNotExists makes before opening this screen.
        screenshotsPath = filesDir.absolutePath + "/ScreenShots"

        Log.d("filesDirasdas", "onCreate:           ${screenshotsPath} ")
        // Files are listed only when both permissions are granted. Otherwise code 20 is requested,
        // imagePaths stays null, and a grant recreates the screen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val imgFile = File(screenshotsPath)

                // If the path is missing or not a directory, neither view's visibility changes and
                // imagePaths stays null.
                if (imgFile.isDirectory) {
                    files = imgFile.listFiles()


                    // Sorting runs only for two or more files. listFiles returns null on an I/O
                    // error, which is why each later use checks for null.
                    if (files!=null && files!!.size>1){
                        val lastModifiedComparator = LastModifiedComparator<File>()
                        if (files!!.size > 1) {
                            Arrays.sort(files, lastModifiedComparator)
                        }
                    }

                    if (files!=null){
                        // Reversing after the sort flips the comparator's order, so the grid lists
                        // files in the opposite order to LastModifiedComparator.
                        files!!.reverse()
                    }

                    imagePaths = ArrayList()

                    Log.d("filesasdfilesfiles", "setAdapter:            ${files?.size}")

                    // NO_VALUE is 0, so this branch runs for one file or more; an empty folder
                    // falls to the else branch and shows only the label.
                    if (files != null && files!!.size > Companion.NO_VALUE) {

                        // The views are swapped only while the empty label is showing.
                        if (tvNoFiles.visibility == View.VISIBLE) {
                            tvNoFiles.visibility = View.GONE
                            rvRecentImage.visibility = View.VISIBLE
                        }
                        for (i in files!!) {
                            val path = i.absolutePath
                            Log.d("filesasdfilesfiles", "setAdapter:            $path")
                            imagePaths?.add(path)
                        }
                    } else {
                        tvNoFiles.visibility = View.VISIBLE
                        rvRecentImage.visibility = View.GONE

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                20
            )
        }
        val mGridLayoutManager =
            GridLayoutManager(this, 3)
        if (items != null) {
            items = null
        }
        items = ArrayList()
        try {
            // When the listing was skipped, imagePaths is null and imagePaths!! throws. The catch
            // leaves items empty, so the adapter still receives a list and the grid shows nothing.
            if (imagePaths!!.size > Companion.NO_VALUE) {


                for (i in imagePaths!!) {

                    items?.add(ImageItem(i))

                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter =
            ImageAdapter(this, items!!, 1)
        // A span count of 3 lays items out three per row; for example, 7 files give rows of 3, 3
        // and 1.
        rvRecentImage.layoutManager = mGridLayoutManager

        rvRecentImage.adapter = adapter


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once both are granted, onCreate runs again and lists the files.
        if (requestCode == 20 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()


    }

    companion object {
        const val NO_VALUE = 0
    }
}
