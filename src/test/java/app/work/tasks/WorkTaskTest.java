/*
 * Runs WorkTask once with each payload it accepts and checks its single step: notifying a
 * database's invalidation observers, forwarding a worker's cancellation, settling a work entry's
 * info future, calling listeners with a dispatcher's state, and resolving a constraint-tracking
 * worker's future.
 */
package app.work.tasks;

import static org.junit.Assert.*;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.*;

import org.junit.Test;

import dispatch.EventDispatcher;
import futures.SettableFuture;
import listeners.Listener;
import net.WorkEntry;
import worker.WorkerWrapper;

/** Job: each kind of WorkTask does its one step on its payload. */
public class WorkTaskTest {
    @Test
    public void invalidationReachesObserversButNotTheDatabasesOwn() {
        List<Object> seen = new ArrayList<>();
        Database database = new Database();
        // The outside observer records the set it receives and the database's own one records a
        // marker, so the contents of seen tell which was called.
        InvalidationTracker.Observer outside = new InvalidationTracker.Observer(new String[] {"users"}) {
            public void onInvalidated(Set<String> tables) {
                seen.add(tables);
            }
        };
        Database.Observer own = new Database.Observer(new String[] {"users"}) {
            public void onInvalidated(Set<String> tables) {
                seen.add("own");
            }
        };
        for (InvalidationTracker.Observer observer : Arrays.asList(own, outside)) {
            database.invalidationTracker.observerMap.putIfAbsent(observer,
                    new InvalidationTracker.ObserverWrapper(observer, observer.tables));
        }
        // The task names USERS but the observers watch users: one recorded set, spelled the
        // observer's way, shows the match ignores case, and the jobs-only task reaches nobody.
        new WorkTask(database, new String[] {"USERS", "jobs"}).run();
        new WorkTask(database, new String[] {"jobs"}).run();
        assertEquals(Collections.singletonList(Collections.singleton("users")), seen);
    }

    @Test
    public void futuresFollowTheWorkerAndListenersHearInOrder() throws Exception {
        WorkerWrapper finished = new WorkerWrapper();
        finished.resultFuture.set(true);
        SettableFuture<Object> untouched = new SettableFuture<>();
        // A worker future that completed normally leaves the other future untouched, while a
        // cancelled one cancels it.
        new WorkTask(finished, untouched).run();
        assertFalse(untouched.isDone());
        WorkerWrapper stopped = new WorkerWrapper();
        stopped.resultFuture.cancel(true);
        new WorkTask(stopped, untouched).run();
        assertTrue(untouched.isCancelled());

        WorkEntry entry = new WorkEntry(new ConstraintTrackingWorker());
        SettableFuture<Object> info = new SettableFuture<>();
        // Before the entry's future is cancelled the info future is completed with null; after, a
        // fresh info future is cancelled instead.
        new WorkTask(entry, info).run();
        assertTrue(info.isDone());
        assertNull(info.get());
        entry.future.cancel(true);
        SettableFuture<Object> noInfo = new SettableFuture<>();
        new WorkTask(entry, noInfo).run();
        assertTrue(noInfo.isCancelled());

        List<String> calls = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.state = "on";
        Listener first = state -> calls.add("1" + state);
        Listener second = state -> calls.add("2" + state);
        new WorkTask(Arrays.asList(first, second), dispatcher).run();
        assertEquals(Arrays.asList("1on", "2on"), calls);
    }

    @Test
    public void constraintWorkerRetriesOrHandsOnTheInnerResult() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.areConstraintsUnmet = true;
        SettableFuture<ListenableWorker.Result> inner = new SettableFuture<>();
        new WorkTask(unmet, inner).run();
        // With constraints marked unmet the worker's future ends in a Retry while the inner future
        // is still unset.
        assertTrue(unmet.future.get() instanceof ListenableWorker.Result.Retry);

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        new WorkTask(met, inner).run();
        // With constraints met the worker's future stays open until the inner one is set, then
        // takes that exact result object.
        assertFalse(met.future.isDone());
        ListenableWorker.Result result = new ListenableWorker.Result.Retry();
        inner.set(result);
        assertSame(result, met.future.get());
    }
}
