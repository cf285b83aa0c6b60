/*
 * A no-argument action run for its side effects.
 */
package app.functions;

public interface Action {
    void run();
}
