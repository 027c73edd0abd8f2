package collections

/**
 * Maps that can supply a value for a key with no entry through getOrImplicitDefault.
 */
interface ImplicitDefaultMap<K, V> : Map<K, V> {

    /**
     * Returns the implicit default associated with this map for a key.
     */
    fun getOrImplicitDefault(key: K): V
}
