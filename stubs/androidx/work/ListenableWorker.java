// Stand-in for WorkManager's worker base class: the foreground-info call that WorkTask makes.
package androidx.work;

import com.google.common.util.concurrent.ListenableFuture;

import futures.SettableFuture;

public abstract class ListenableWorker {

    /**
     * A worker without a foreground notification answers with a null result.
     */
    public ListenableFuture<Object> getForegroundInfoAsync() {
        SettableFuture<Object> future = new SettableFuture<>();
        future.set(null);
        return future;
    }
}
