// Stand-in for WorkManager's worker base class (ListenableWorker), under the name WorkTask gives it:
// the foreground-info call and the worker result type a_2 with its retry result a_2.b_2.
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

import futures.SettableFuture;

public abstract class e_2 {

    /**
     * A worker without a foreground notification answers with a null result.
     */
    public ListenableFuture<Object> getForegroundInfoAsync() {
        SettableFuture<Object> future = new SettableFuture<>();
        future.set(null);
        return future;
    }

    /**
     * The outcome of a worker's run.
     */
    public abstract static class a_2 {

        /**
         * Run the work again later.
         */
        public static final class b_2 extends a_2 {
        }
    }
}
