package net

import androidx.work.e_2
import futures.SettableFuture

/**
 * A piece of work and its worker; [future] ends when the work does, or is cancelled when it is
 * stopped.
 */
class WorkEntry(@JvmField val worker: e_2) {
    @JvmField
    val future = SettableFuture<Void?>()
}
