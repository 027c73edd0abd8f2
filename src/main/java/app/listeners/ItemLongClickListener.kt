/*
 * Long-click handler for an image row that does nothing except return true, which consumes the
 * event.
 */
package app.listeners

import android.view.View

class ItemLongClickListener(
        private val adapter : ImageAdapter,
        private val itemView: View,
        viewHolder: ImageAdapter.ImageViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return  true
    }
}
