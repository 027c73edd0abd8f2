package net

import androidx.work.ListenableWorker
import futures.SettableFuture

/**
 * A piece of work and its worker; [future] ends when the work does, or is cancelled when it is
 * stopped.
 */
class WorkEntry(@JvmField val worker: ListenableWorker) {
    @JvmField
    val future = SettableFuture<Void?>()
}
