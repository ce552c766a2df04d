package ranges;

import java.util.Iterator;

/**
 * The ints from first towards last in steps of step.
 */
public class IntProgression implements Iterable<Integer> {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    // Empty when step points away from last.
    public boolean isEmpty() {
        // A positive step is empty when first > last, e.g. 5..2 step 1; a zero or negative step is
        // empty when first < last.
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
