/*
 * Reports the current process name; the platform call needs API 28.
 */
package net

import android.annotation.TargetApi
import android.app.Application

object ProcessNames {
    @TargetApi(28)
    fun currentProcessName(): String = Application.getProcessName()
}
