package jvminternal;

/**
 * Marks a constructor overload meant only for generated callers; always passed as null.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
