/*
 * Pairs a conversion of values with a test of which values it handles.
 */
package app.functions;

/** Transforms a value, and tests whether it is one it handles. */
public interface Transformer {
    Object apply(Object value);

    boolean test(Object value);
}
