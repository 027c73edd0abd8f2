package builders

import collections.AbstractBufferList

/**
 * A list over [length] slots of [array], starting at [offset]. Removing shifts the later slots of
 * the array down by one; a read-only list refuses every change.
 */
class BackingList<E>(
    private val array: Array<Any?>,
    val offset: Int,
    length: Int,
    private val isReadOnly: Boolean
) : AbstractBufferList<E>() {

    var length: Int = length
        private set

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return array[offset + index] as E
    }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    /**
     * [index] is a slot of the backing array, not a position in this list.
     */
    fun removeAtInternal(index: Int): Any? {
        val removed = array[index]
        val end = offset + length
        System.arraycopy(array, index + 1, array, index, end - index - 1)
        array[end - 1] = null
        length--
        modCount++
        return removed
    }
}
