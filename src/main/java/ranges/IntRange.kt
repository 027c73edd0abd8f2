/*
 * A closed integer range with step 1. It is empty whenever first exceeds last, and all empty
 * ranges compare equal and hash to -1.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    operator fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    companion object {

        /**
         * The range 1..0 serves as the shared empty range.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
