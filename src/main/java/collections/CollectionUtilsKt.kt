package collections

import helpers.CollectionHelper

/**
 * Appends all elements to the given [destination] collection.
 */
fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this) destination.add(item)
    return destination
}

/**
 * Returns a list containing all elements.
 */
fun <T> Iterable<T>.toList(): List<T> {
    // Sizes 0 and 1 return read-only lists; larger collections get a fresh ArrayList copy, never
    // the receiver itself.
    if (this is Collection<T>) {
        return when (size) {
            0 -> emptyList()
            // With one element, reads by index for a List, otherwise takes the first iterated
            // element.
            1 -> listOf(if (this is List<T>) this[0] else iterator().next())
            else -> ArrayList(this)
        }
    }
    val list = this.toMutableList()
    // For a plain iterable, the built list is returned as it is when it holds two or more
    // elements.
    return when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}

public fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    // Always a new list, so changes to it never reach the receiver.
    if (this is Collection<T>) return ArrayList(this)
    return toCollection(ArrayList<T>())
}

/**
 * Returns a [Set] containing all elements.
 *
 * The returned set preserves the element iteration order of the original collection.
 */
fun <T> Iterable<T>.toSet(): Set<T> {
    if (this is Collection<T>) {
        return when (size) {
            0 -> emptySet()
            1 -> setOf(if (this is List<T>) this[0] else iterator().next())
            else -> toCollection(LinkedHashSet<T>(CollectionHelper.mapCapacity(size)))
        }
    }
    // Duplicates keep their first position: b, a, b gives {b, a}.
    val set = toCollection(LinkedHashSet<T>())
    return when (set.size) {
        0 -> emptySet()
        1 -> setOf(set.iterator().next())
        else -> set
    }
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
fun <T, A : Appendable> Iterable<T>.joinTo(
    buffer: A,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator comes before the limit check, so [1, 2, 3] with limit 2 gives "1, 2, ..."
        // and limit 0 gives "...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            when {
                transform != null -> buffer.append(transform(element))
                // Also matches null, which Appendable writes as "null".
                element is CharSequence? -> buffer.append(element)
                else -> buffer.append(element.toString())
            }
        } else break
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}
