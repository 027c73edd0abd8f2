/*
 * Computes a value once, on first read, and hands the cached value to every later read across
 * threads, with the sentinel UninitializedValue marking the empty state. Once the volatile field
 * is set, reads skip the lock. The first reader locks the instance, checks again, runs the
 * initializer and then drops it so it can be released. toString reports the state instead of
 * forcing initialization.
 */
package app.util

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var storedValue: Any? = UninitializedValue
    // The instance itself guards the one-time initialization
    private val lock: Any = this

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val current = storedValue
            if (current !== UninitializedValue) {
                return current as T
            }
            val result = synchronized(lock) {
                var stored = storedValue
                if (stored === UninitializedValue) {
                    stored = initializer!!()
                    storedValue = stored
                    initializer = null
                }
                stored
            }
            return result as T
        }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
