/*
 * Orders files oldest first by their last-modified time.
 */
package app.listeners

import java.io.File

class LastModifiedComparator<F : File?> : Comparator<File> {
    override fun compare(o1: File, o2: File): Int =
            compareValues(o1.lastModified(), o2.lastModified())
}
