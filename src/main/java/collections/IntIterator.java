package collections;

import java.util.Iterator;

/**
 * An iterator over ints whose boxed next() comes from nextInt().
 */
public abstract class IntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
