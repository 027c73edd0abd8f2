package app.util

/**
 * Represents a value with lazy initialization.
 */
public interface Lazy<out T> {
    /**
     * Gets the lazily initialized value of the current Lazy instance.
     */
    public val value: T

    /**
     * Returns `true` if a value for this Lazy instance has already been initialized,
     * and `false` otherwise.
     */
    public fun isInitialized(): Boolean
}
