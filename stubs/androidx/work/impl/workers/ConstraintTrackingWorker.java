// Stand-in for WorkManager's ConstraintTrackingWorker, with the fields WorkTask reads under its
// names: b the lock, g whether the constraints stopped being met, h the worker's result.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.e_2;

import futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object b = new Object();
    public boolean g;
    public final SettableFuture<e_2.a_2> h = new SettableFuture<>();
}
