/*
 * Packs major, minor and patch into one int as major × 65536 + minor × 256 + patch, and compares,
 * equates and hashes by that number. For example, 1.9.0 becomes 67840, and since each part is at
 * most 255 the subtraction in compareTo cannot overflow.
 */
package app.util

/**
 * A version made of major, minor and patch components, each in the range 0..255.
 */
class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
    }

    private val version = (major shl 16) + (minor shl 8) + patch

    override fun compareTo(other: Version) = this.version - other.version

    override fun equals(other: Any?) = (this === other) || (other is Version && this.version == other.version)

    override fun hashCode() = version

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val VERSION_1_9_0 = Version(1, 9, 0)
    }
}
