/*
 * Set whose size is recomputed through computeSize on every read.
 */
package collections

import java.util.AbstractSet

abstract class AbstractSizedSet<E> : AbstractSet<E>() {

    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int
}
