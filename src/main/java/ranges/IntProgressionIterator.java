/*
 * Iterates ints from first toward last in fixed steps, keeping a flag so that last is yielded once
 * and iteration then stops.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean nonEmpty = true;
        // The progression is empty when step points away from last, e.g. first 5, last 1, step 1;
        // next is then parked at last, so nextInt throws.
        if (step > 0 ? first > last : first < last) {
            nonEmpty = false;
        }
        this.hasNextValue = nonEmpty;
        this.next = !nonEmpty ? last : first;
    }

    private boolean hasNextValue;
    private final int last;
    private int next;
    private final int step;

    @Override
    public int nextInt() {
        int i = this.next;
        // For first 1, last 5, step 2, this branch yields 1 and 3; then next equals 5 and the
        // branch below returns it and clears the flag.
        if (i != this.last) {
            this.next = this.step + i;
            return i;
        }
        if (!this.hasNextValue) {
            throw new NoSuchElementException();
        }
        this.hasNextValue = false;
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
