/*
 * Each holder owns its own completion signal, created together with it.
 */
package app.tasks;

/** Work whose end is signalled through its completion signal. */
public class TaskHolder {
    public final CompletionSignal completion = new CompletionSignal();
}
