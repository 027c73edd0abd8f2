/*
 * Gives a collection's real size, else the default for other iterables.
 */
package collections

fun <T> sizeOf(iterable: Iterable<T>, default: Int): Int {
    return if (iterable is Collection<T>) iterable.size else default
}
