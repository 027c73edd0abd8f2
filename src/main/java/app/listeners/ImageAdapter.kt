/*
 * Shows image files as a RecyclerView list in which each row inflates a layout and Glide loads the
 * item's path into its thumbnail. On each bind the list entry is wrapped in a new FileModel, and
 * the adapter, that model and the row position go to the thumbnail's click and long-click
 * listeners. The row's own click listeners are set once, when the holder is created.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.alvivik.armeasurementtape.camtoplan.distancefind.R

class ImageAdapter(
    val context: Context,
    var imageItemList: ArrayList<ImageItem>,
    columnWidth: Int
) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return imageItemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recycler_files, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            val fileModel = FileModel()
            fileModel.item = imageItemList[position]
            holder.thumbnail?.setOnClickListener(OpenFullScreenImageListener(this, fileModel))
            // The layout must hold an ImageView under img_main; otherwise thumbnail is null and
            // this line throws.
            Glide.with(context).load(fileModel.item?.path).into(holder.thumbnail!!)
            holder.thumbnail?.setOnLongClickListener(
                DeleteFileLongClickListener(
                    this,
                    fileModel,
                    position
                )
            )
        }
    }


    inner class ImageViewHolder(itemView: View) : ViewHolder(itemView) {
        val thumbnail: ImageView?

        init {
            // A missing or non-ImageView view leaves thumbnail null.
            thumbnail = itemView.findViewById<View>(R.id.img_main) as? ImageView
            itemView.setOnClickListener(
                ItemClickListener(
                    this@ImageAdapter,
                    itemView,
                    this )
            )
            itemView.setOnLongClickListener(
                    ItemLongClickListener(
                        this@ImageAdapter,
                        itemView,
                        this
                    )
            )
        }
    }

}
