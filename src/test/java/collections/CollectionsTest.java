/*
 * Calls the Kotlin collection helpers from Java for copies, size fallback, pair-to-map and
 * joining, then checks BackingList removal inside an array window and AbstractSizedSet sizing
 * through computeSize.
 */
package collections;

import static org.junit.Assert.*;

import java.util.*;

import builders.BackingList;
import kotlin.Pair;

import org.junit.Test;

/** Job: the collection helpers copy, join and remove as their callers expect. */
public class CollectionsTest {
    @Test
    public void copiesAreFreshAndKeepOrder() {
        List<String> source = Arrays.asList("b", "a", "b");
        // Wrapping the list as a bare Iterable hides its Collection type, which is why sizeOf then
        // returns the given fallback 7.
        Iterable<String> plain = source::iterator;
        assertNotSame(source, CollectionUtilsKtKt.toList(source));
        assertEquals(source, CollectionUtilsKtKt.toList(plain));
        assertEquals(Collections.singletonList("x"), CollectionUtilsKtKt.toList(new ArrayDeque<>(Collections.singleton("x"))));
        CollectionUtilsKtKt.toMutableList(source).add("c");
        assertEquals(3, source.size());
        // Sets keep first-seen order and drop the second b, for bare iterables and lists alike.
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(CollectionUtilsKtKt.toSet(plain)));
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(CollectionUtilsKtKt.toSet(source)));
        assertEquals(3, CollectionSizeKtKt.sizeOf(source, 0));
        assertEquals(7, CollectionSizeKtKt.sizeOf(plain, 7));
        // For the repeated key a the later pair wins, giving a=2.
        Map<String, Integer> map = MapsKtKt.toMap(Arrays.asList(new Pair<>("a", 1), new Pair<>("a", 2)), new HashMap<>());
        assertEquals(Collections.singletonMap("a", 2), map);
    }

    @Test
    public void joinHonoursLimitAndTruncation() {
        List<Integer> numbers = Arrays.asList(1, 2, 3);
        assertEquals("[1; 2; 3]", CollectionUtilsKtKt.joinToString(numbers, "; ", "[", "]", -1, "...", null));
        // A limit of 2 keeps two elements, then the separator and the truncation marker follow: 1,
        // 2, ...
        assertEquals("1, 2, ...", CollectionUtilsKtKt.joinToString(numbers, ", ", "", "", 2, "...", null));
        assertEquals("<1>,<2>,<3>", CollectionUtilsKtKt.joinToString(numbers, ",", "", "", -1, "", n -> "<" + n + ">"));
        StringBuilder out = new StringBuilder("=");
        // joinTo writes after the builder's existing = and returns that same builder; the null
        // element is written as null.
        assertSame(out, CollectionUtilsKtKt.joinTo(Arrays.asList("a", null), out, ", ", "", "", -1, "...", null));
        assertEquals("=a, null", out.toString());
    }

    @Test
    public void bufferListRemovesWithinItsWindowAndSizedSetRecounts() {
        Object[] slots = {"0", "1", "2", "3", "4", "5"};
        // The view covers slots 3 to 5; removing its index 1 takes "4", shifts "5" down and nulls
        // the freed last slot, leaving slots 0 to 2 alone, while a last argument of true makes
        // removal unsupported.
        BackingList<String> list = new BackingList<>(slots, 3, 3, false);
        assertEquals("4", list.remove(1));
        assertEquals(Arrays.asList("3", "5"), list);
        assertEquals(Arrays.asList("0", "1", "2", "3", "5", null), Arrays.asList(slots));
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(-1));
        assertThrows(UnsupportedOperationException.class, () -> new BackingList<>(slots, 0, 2, true).remove(0));

        Set<String> backing = new HashSet<>();
        AbstractSizedSet<String> sized = new AbstractSizedSet<String>() {
            public int computeSize() {
                return backing.size();
            }

            public Iterator<String> iterator() {
                return backing.iterator();
            }
        };
        assertTrue(sized.isEmpty());
        backing.add("a");
        assertEquals(1, sized.size());
    }
}
