/*
 * Tests that IntRange holds its inclusive bounds and equals other empty ranges, and that
 * IntProgression yields values from first by step without passing last. walk() collects the values
 * through forEach, which exercises the progression's iterator.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

/** Job: ranges and progressions hold and walk the values between their bounds. */
public class RangesTest {
    private static List<Integer> walk(IntProgression progression) {
        List<Integer> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    @Test
    public void rangeContainsItsBoundsAndEmptyRangesAreAlike() {
        IntRange range = new IntRange(2, 4);
        assertTrue(range.contains(2) && range.contains(4));
        assertFalse(range.contains(1) || range.contains(5));
        assertEquals("2..4", range.toString());
        assertNotEquals(new IntRange(2, 5), range);
        // Any range with first > last is empty, and it is equal to EMPTY with the same hash.
        assertEquals(new IntRange(5, 2), IntRange.Companion.getEMPTY());
        assertEquals(new IntRange(5, 2).hashCode(), IntRange.Companion.getEMPTY().hashCode());
        assertEquals(Arrays.asList(2, 3, 4), walk(range));
    }

    @Test
    public void progressionStopsAtItsLastReachedValue() {
        // Each walk stops at the last value reached before the bound: 1, 3, 5 for a bound of 6,
        // and −4, −1 because 2 would pass 1.
        assertEquals(Arrays.asList(1, 3, 5), walk(new IntProgression(1, 6, 2)));
        assertEquals(Arrays.asList(5, 3, 1), walk(new IntProgression(5, 0, -2)));
        assertEquals(Arrays.asList(-4, -1), walk(new IntProgression(-4, 1, 3)));
        // A negative step from 0 up to 1 yields no values.
        assertTrue(new IntProgression(0, 1, -1).isEmpty());
        Iterator<Integer> none = new IntProgression(1, 0, 1).iterator();
        assertFalse(none.hasNext());
        assertThrows(NoSuchElementException.class, none::next);
        // When first equals last the iterator yields that one value, then throws.
        Iterator<Integer> once = new IntProgression(7, 7, 1).iterator();
        assertEquals(7, (int) once.next());
        assertFalse(once.hasNext());
        assertThrows(NoSuchElementException.class, once::next);
    }
}
