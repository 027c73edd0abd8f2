package app.util

import java.io.Serializable

/**
 * Wraps a single value; anything other than a Failure counts as success in exceptionOrNull.
 */
@JvmInline
value class Result<out T>(val value: Any?) : Serializable {
    /**
     * Returns the encapsulated exception if this instance represents a failure or `null`
     * if this instance represents success.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Represents a failure with the [exception] that prevented the result to be produced.
     */
    class Failure(
        /** The exception that prevented the result to be produced. */
        val exception: Throwable) : Serializable {

        /**
         * Two failures are equal whenever their exceptions compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
