/*
 * Walks from first toward last by step and stops after yielding last. For example, first 1, last
 * 5, step 2 yields 1, 3 and then 5.
 */
package ranges

class ProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {

    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext() = hasMore

        override fun nextInt(): Int {
            val value = next
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
