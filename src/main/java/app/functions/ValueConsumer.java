/*
 * Consumes one untyped value for its side effects.
 */
package app.functions;

public interface ValueConsumer {
    void accept(Object value);
}
