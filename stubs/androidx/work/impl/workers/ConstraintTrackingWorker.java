// Stand-in for WorkManager's ConstraintTrackingWorker, with the fields WorkTask reads: the lock,
// whether the constraints stopped being met, and the worker's result.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> future = new SettableFuture<>();
}
