package jvminternal;

/**
 * Null checks for values that callers hand on as non-null.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    // Fails naming the expression that gave null.
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
