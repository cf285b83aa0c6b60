/*
 * Consumes a target and a value together.
 */
package app.functions;

public interface PairConsumer {
    void acceptPair(Object target, Object value);
}
