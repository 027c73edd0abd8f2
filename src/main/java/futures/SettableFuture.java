package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed by set, by another future given to setFuture, or by cancel. Only the first
 * of these counts; once setFuture is called, set no longer does.
 */
public final class SettableFuture<V> implements ListenableFuture<V> {
    /**
     * The value given to set, or a FutureState when the future was cancelled or failed. Null while
     * not done.
     */
    public volatile Object value;

    private boolean done;
    /**
     * The future given to setFuture, until it completes this one.
     */
    private ListenableFuture<? extends V> source;
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(V result) {
        return complete(result, null);
    }

    /**
     * This future ends as the given one does: with its value, its failure or its cancellation.
     * Cancelling this future cancels the given one too.
     */
    public boolean setFuture(final ListenableFuture<? extends V> future) {
        synchronized (this) {
            if (this.done || this.source != null) {
                return false;
            }
            this.source = future;
        }
        future.addListener(() -> complete(resultOf(future), future), Runnable::run);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture<? extends V> inner;
        List<Runnable> toRun;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            inner = this.source;
            toRun = finish(new FutureState.Cancelled());
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        if (inner != null) {
            inner.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.value instanceof FutureState.Cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return this.done;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!this.done) {
                wait();
            }
        }
        return getDone();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!this.done) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return getDone();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /**
     * Completes this future unless it is done already or waits for a source other than from.
     */
    private boolean complete(Object result, ListenableFuture<?> from) {
        List<Runnable> toRun;
        synchronized (this) {
            if (this.done || this.source != from) {
                return false;
            }
            toRun = finish(result);
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    /**
     * Stores the result, wakes the waiting getters and hands back the listeners to run once the
     * lock is released. Called holding the lock.
     */
    private List<Runnable> finish(Object result) {
        this.value = result;
        this.done = true;
        this.source = null;
        notifyAll();
        List<Runnable> toRun = new ArrayList<>(this.listeners);
        this.listeners.clear();
        return toRun;
    }

    @SuppressWarnings("unchecked")
    private V getDone() throws ExecutionException {
        Object result = this.value;
        if (result instanceof FutureState.Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (result instanceof FutureState.Failure) {
            throw new ExecutionException(((FutureState.Failure) result).cause);
        }
        return (V) result;
    }

    /**
     * The outcome of a finished future as this class stores it.
     */
    private static Object resultOf(ListenableFuture<?> future) {
        if (future.isCancelled()) {
            return new FutureState.Cancelled();
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The future is done, so get returns at once on the next try.
                    interrupted = true;
                }
            }
        } catch (CancellationException e) {
            return new FutureState.Cancelled();
        } catch (ExecutionException e) {
            return new FutureState.Failure(e.getCause());
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
