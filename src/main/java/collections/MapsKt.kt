package collections

/**
 * Puts all the elements of the given collection of pairs to the given [destination] [MutableMap].
 */
fun <K, V, M> Iterable<Pair<K, V>>.toMap(destination: M): M where M : MutableMap<in K, in V> {
    for (pair in this) {
        // A repeated key keeps the value from its last pair.
        destination.put(pair.first, pair.second)
    }
    return destination
}
