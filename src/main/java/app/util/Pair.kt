/*
 * Holds two values as an immutable, serializable pair whose equality compares both members with
 * ==. hashCode mixes them as 31 × hash(first) + hash(second), with null counting as 0, so (null,
 * 5) hashes to 5.
 */
package app.util

import java.io.Serializable

class Pair<A, B>(val first: A, val second: B) : Serializable {

    override fun toString(): String = "($first, $second)"
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Pair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 0
        result = prime * result + if (first != null) first.hashCode() else 0
        result = prime * result + if (second != null) second.hashCode() else 0
        return result
    }
}
