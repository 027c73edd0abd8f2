package futures;

/**
 * What a finished future holds in place of a value when it did not end with one.
 */
public abstract class FutureState {

    public static final class Cancelled extends FutureState {
    }

    /**
     * The future ended with an exception; get() throws it wrapped in an ExecutionException.
     */
    public static final class Failure extends FutureState {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
