/*
 * Immutable holder of three values set once by the constructor; message and cause are plain
 * Object, so readers must check their types.
 */
package listeners;

/**
 * An error the push server reported: its code, message and cause.
 */
public final class ErrorInfo {
    public final int code;
    public final Object message;
    public final Object cause;

    public ErrorInfo(int code, Object message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
