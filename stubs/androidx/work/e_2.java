// Stand-in for WorkManager's worker result type (ListenableWorker.Result), under the name WorkTask
// gives it: the result a_2 with its retry result a_2.b_2.
package androidx.work;

public final class e_2 {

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
