/*
 * Checks that SynchronizedLazy runs its initializer once and reports its state through
 * isInitialized and toString, that Pair compares by value even with null parts, that Result yields
 * its failure's exception or null, and that Version orders, equals and rejects parts by value.
 */
package app.util

import org.junit.Assert.*
import org.junit.Test

/** Job: the small value types of app.util keep their rules. */
class AppUtilTest {
    @Test
    fun synchronizedLazyRunsItsInitializerOnceEvenForNull() {
        var runs = 0
        // The initializer yields null and bumps a counter, so two reads and a count of one show
        // that a null result still counts as initialized.
        val lazy = SynchronizedLazy<String?> { runs++; null }
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertFalse(lazy.isInitialized())
        assertNull(lazy.value)
        assertNull(lazy.value)
        assertEquals(1, runs)
        assertTrue(lazy.isInitialized())
        assertEquals("null", lazy.toString())
    }

    @Test
    fun pairResultAndVersionCompareByValue() {
        assertEquals(Pair(null, "b"), Pair(null, "b"))
        assertEquals(Pair(null, "b").hashCode(), Pair(null, "b").hashCode())
        assertNotEquals(Pair("a", "b"), Pair(null, "b"))

        val error = IllegalStateException()
        assertSame(error, Result<String>(Result.Failure(error)).exceptionOrNull())
        assertNull(Result<String>("ok").exceptionOrNull())

        assertTrue(Version(1, 10, 0) > Version.VERSION_1_9_0)
        // 0.255.255 sorts below 1.0.0, so the major part outranks minor and patch; 256 as major
        // and -1 as minor are refused at construction.
        assertTrue(Version(0, 255, 255) < Version(1, 0, 0))
        assertEquals(Version(1, 9, 0), Version.VERSION_1_9_0)
        assertThrows(IllegalArgumentException::class.java) { Version(256, 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { Version(1, -1, 0) }
    }
}
