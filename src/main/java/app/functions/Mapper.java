/*
 * Maps one untyped value to another untyped value.
 */
package app.functions;

public interface Mapper {
    Object apply(Object value);
}
