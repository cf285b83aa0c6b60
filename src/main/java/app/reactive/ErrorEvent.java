/*
 * Wraps a throwable. The private constructor makes of the only way to create one, and null is not
 * rejected.
 */
package app.reactive;

/** An error passed on as a value. */
public final class ErrorEvent {
    public final Throwable error;

    private ErrorEvent(Throwable error) {
        this.error = error;
    }

    public static ErrorEvent of(Throwable error) {
        return new ErrorEvent(error);
    }
}
