package worker;

import futures.SettableFuture;

/**
 * Runs one piece of work. resultFuture ends with the outcome, or is cancelled when the work is
 * stopped.
 */
public class WorkerWrapper {
    public final SettableFuture<Boolean> resultFuture = new SettableFuture<>();
}
