// Stand-in for WorkManager's worker base class: the foreground-info call that WorkTask makes and
// the retry result it hands on.
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

import futures.SettableFuture;

public abstract class ListenableWorker {

    /**
     * The outcome of a worker's run.
     */
    public abstract static class Result {

        /**
         * Run the work again later.
         */
        public static final class Retry extends Result {
        }
    }

    /**
     * A worker without a foreground notification answers with a null result.
     */
    public ListenableFuture<Object> getForegroundInfoAsync() {
        SettableFuture<Object> future = new SettableFuture<>();
        future.set(null);
        return future;
    }
}
