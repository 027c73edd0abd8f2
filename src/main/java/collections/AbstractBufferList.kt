/*
 * Base list whose size and removeAt read and change the subclass's BackingList state: length gives
 * size, and removeAt checks bounds against it.
 */
package collections

import builders.BackingList
import java.util.AbstractList

abstract class AbstractBufferList<E> : AbstractList<E>() {
    final override val size: Int
        get() = (this as BackingList<*>).length

    final override fun removeAt(index: Int): E {
        val list = this as BackingList<*>
        list.checkIsMutable()
        val length = list.length
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        // Adds offset before delegating, so index 0 maps to slot offset of the backing storage.
        @Suppress("UNCHECKED_CAST")
        return list.removeAtInternal(list.offset + index) as E
    }

}
