/*
 * Closed int range with step 1, built on IntProgression, whose equality, hash and text come from
 * its two bounds; any range whose first is above last is empty.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public static final IntRangeCompanion Companion = new IntRangeCompanion(null);
    /**
     * 1..0 is empty because first is greater than last.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    public static final class IntRangeCompanion {
        private IntRangeCompanion(){}

        public IntRangeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..2; hashCode
            // returns -1 for every empty range to stay consistent with this.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                return getFirst() == ((IntRange) other).getFirst() && getLast() == ((IntRange) other).getLast();
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 the hash is 31*2 + 5 = 67.
        return (31 * getFirst()) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
