/*
 * A single Runnable that carries a kind code and two objects; run() switches on the code to
 * perform one deferred step. The steps notify table observers, pass cancellation between futures,
 * push a dispatcher's state to listeners, or complete a future from a worker. Each constructor
 * fixes the kind together with the types that run() later casts payload and argument to, so a kind
 * and its objects must always be set as a pair.
 */
package app.work.tasks;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

import worker.WorkerWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dispatch.EventDispatcher;
import listeners.Listener;
import net.WorkEntry;
import futures.FutureState;
import futures.SettableFuture;

public final class WorkTask implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, such as 5 from the
     * constraint-tracking constructor, takes the default branch.
     */
    public final int kind;
    public final Object payload;
    public final Object argument;

    public WorkTask(Database database, String[] tables) {
        this.kind = 0;
        this.payload = database;
        this.argument = tables;
    }

    public WorkTask(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture listenableFuture) {
        this.kind = 5;
        this.payload = constraintTrackingWorker;
        this.argument = listenableFuture;
    }

    public WorkTask(WorkerWrapper workerWrapper, ListenableFuture future) {
        this.kind = 2;
        this.payload = workerWrapper;
        this.argument = future;
    }

    public WorkTask(List list, EventDispatcher eventDispatcher) {
        this.kind = 3;
        this.payload = list;
        this.argument = eventDispatcher;
    }

    public WorkTask(WorkEntry workEntry, SettableFuture settableFuture) {
        this.kind = 4;
        this.payload = workEntry;
        this.argument = settableFuture;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Database database = (Database) this.payload;
                String[] tables = (String[]) this.argument;
                InvalidationTracker invalidationTracker = database.invalidationTracker;
                // The copy gives observers an array separate from the one passed to the
                // constructor.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                // The observer map stays locked while it is walked, so code locking the same map
                // cannot change it mid-iteration.
                synchronized (invalidationTracker.observerMap) {
                    Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> it = invalidationTracker.observerMap.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry = it.next();
                            InvalidationTracker.Observer observer = entry.getKey();
                            InvalidationTracker.ObserverWrapper observerWrapper = entry.getValue();
                            // Database.Observer instances are skipped; every other observer's
                            // wrapper is notified with the copied names.
                            if (!(observer instanceof Database.Observer)) {
                                observerWrapper.notifyTables(tableNames);
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
            case 1: {
                Runnable runnable = (Runnable) this.payload;
                // The argument must be null, or ClassCastException is thrown before the runnable
                // starts.
                NullCheck.requireNull(this.argument);
                try {
                    runnable.run();
                } finally {
                    ((SerialExecutor) null).scheduleNext();
                }
                return;
            }
            case 2: {
                WorkerWrapper workerWrapper = (WorkerWrapper) this.payload;
                ListenableFuture future = (ListenableFuture) this.argument;
                Object futureState = workerWrapper.resultFuture.value;
                // Only a cancelled result future has an effect: cancellation is passed on with
                // interruption allowed; any other state leaves the given future alone.
                if (futureState instanceof FutureState.Cancelled) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 3: {
                List list = (List) this.payload;
                EventDispatcher eventDispatcher = (EventDispatcher) this.argument;
                Iterator it = list.iterator();
                // Each listener receives the dispatcher's state field as read at its turn in the
                // loop.
                while (it.hasNext()) {
                    ((Listener) it.next()).onChanged(eventDispatcher.state);
                }
                return;
            }
            case 4: {
                WorkEntry workEntry = (WorkEntry) this.payload;
                SettableFuture future = (SettableFuture) this.argument;
                // An uncancelled entry makes the result future follow the worker's foreground-info
                // future; a cancelled one cancels the result future as well.
                if (!(workEntry.future.value instanceof FutureState.Cancelled)) {
                    future.setFuture(workEntry.worker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            default:
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.payload;
                final ListenableFuture innerFuture = (ListenableFuture) this.argument;
                // The flag and the result are read and written under the worker's lock. If the
                // constraints are unmet, the result is a retry and innerFuture is ignored.
                synchronized (constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        constraintTrackingWorker.future.set(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.future.setFuture(innerFuture);
                    }
                }
                return;
        }
    }
}
