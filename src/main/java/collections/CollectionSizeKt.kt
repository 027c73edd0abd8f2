package collections

// The iterable is always treated as a collection; the default is not used.
fun <T> sizeOf(iterable: Iterable<T>, default: Int): Int {
    // Throws ClassCastException for an iterable that is not a Collection.
    return (iterable as Collection<T>).size
}
