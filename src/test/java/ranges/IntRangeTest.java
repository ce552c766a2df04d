/*
 * Tests IntRange membership with inclusive bounds, its string form, equality and hash, and
 * iteration through IntProgressionIterator, including the empty and single-value cases.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeTest {

    @Test
    public void containsComparesAndPrints() {
        IntRange range = new IntRange(2, 5);
        assertTrue(range.contains(2) && range.contains(5));
        assertFalse(range.contains(1) || range.contains(6));
        assertEquals("2..5", range.toString());
        assertEquals(new IntRange(2, 5), range);
        // 67 equals 31*2 + 5, a hash built from the first and last bounds.
        assertEquals(67, range.hashCode());
        assertNotEquals(new IntRange(2, 6), range);
        // Empty ranges are one value whatever their bounds.
        assertTrue(new IntRange(5, 2).isEmpty());
        assertEquals(new IntRange(1, 0), new IntRange(5, 2));
        // Every empty range hashes to -1, which keeps the hash consistent with the equality above.
        assertEquals(-1, new IntRange(5, 2).hashCode());
    }

    @Test
    public void iteratesItsValuesThenStops() {
        List<Integer> values = new ArrayList<>();
        for (int value : new IntRange(2, 5)) {
            values.add(value);
        }
        assertEquals(Arrays.asList(2, 3, 4, 5), values);

        // iterator() returns an IntProgressionIterator; the cast gives access to nextInt(), which
        // throws NoSuchElementException once the values run out.
        IntProgressionIterator empty = (IntProgressionIterator) new IntRange(5, 3).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::nextInt);

        // When first equals last, exactly one value comes out before the iterator is exhausted.
        IntProgressionIterator single = (IntProgressionIterator) new IntRange(7, 7).iterator();
        assertEquals(7, single.nextInt());
        assertFalse(single.hasNext());
        assertThrows(NoSuchElementException.class, single::nextInt);
    }
}
