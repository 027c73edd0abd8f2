package app.pool;

/**
 * What a pooled object keeps about its time in the pool.
 */
public abstract class PoolState {

    public static final class Default extends PoolState {
        /**
         * True while the object sits released in the pool, false once acquired.
         */
        public boolean released;
    }
}
