/*
 * Drives a one-slot pool from Pools.create with a counting factory through acquire and release,
 * checking the released flag kept in each item's pool state, reuse before creation, and refusal of
 * a double or surplus release.
 */
package app.pool;

import static org.junit.Assert.*;

import androidx.core.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a factory pool reuses released instances and marks each one released or not. */
@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
    static final class Item implements Pools.Poolable {
        final PoolState.Default state = new PoolState.Default();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void releasedInstanceIsHandedOutBeforeANewOne() {
        // A one-element array lets the factory lambda count its calls, since a captured local must
        // be effectively final.
        int[] made = {0};
        Pool<Item> pool = Pools.create(1, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        assertFalse(first.state.released);
        assertTrue(pool.release(first));
        assertTrue(first.state.released);
        assertThrows(IllegalStateException.class, () -> pool.release(first));
        assertSame(first, pool.acquire());
        assertFalse(first.state.released);
        Item second = pool.acquire();
        assertNotSame(first, second);
        // One call for the first acquire and one for the second, because reacquiring the released
        // item had emptied the pool.
        assertEquals(2, made[0]);
        assertTrue(pool.release(second));
        // The pool holds one: a further release is refused.
        assertFalse(pool.release(first));
    }
}
