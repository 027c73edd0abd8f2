/*
 * Wake-lock tags held under weak keys, so an entry is dropped once its lock is collected.
 */
package net

import android.os.PowerManager

import java.util.WeakHashMap

object WakeLockTags {
    val tags = WeakHashMap<PowerManager.WakeLock, String?>()
}
