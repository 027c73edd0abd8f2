/*
 * Builds object pools that reuse idle instances from a bounded SimplePool and fall back to a
 * factory when none is idle. FactoryPool wraps an inner pool, a factory and a resetter. acquire
 * marks a Poolable's PoolState as not released. release marks it released, runs the resetter, then
 * hands the object to the inner pool. create supplies a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

public final class Pools {
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override // app.pool.Pools.Resetter
        public void reset(Object obj) {
        }
    };

    /**
     * Objects come from the SimplePool first, and from the factory only when it yields null.
     */
    public static <T extends Poolable> Pool<T> create(int maxPoolSize, Factory<T> factory) {
        // maxPoolSize bounds how many released objects the SimplePool holds; once full, release
        // returns false and the object is not kept.
        return new FactoryPool(new SimplePool(maxPoolSize), factory, noOpResetter);
    }

    public interface Factory<T> {
        T newInstance();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T instance = this.pool.acquire();
            // Null from the pool means none is idle. A new instance is built and logged at VERBOSE.
            if (instance == null) {
                instance = this.factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // The cast to PoolState.Default requires every Poolable to return that implementation,
            // or a ClassCastException follows.
            if (instance instanceof Poolable) {
                ((PoolState.Default) ((Poolable) instance).getPoolState()).released = false;
            }
            return instance;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((PoolState.Default) ((Poolable) t).getPoolState()).released = true;
            }
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
