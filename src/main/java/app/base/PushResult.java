/*
 * Immutable outcome of a push request, with an optional cause.
 */
package app.base;

/**
 * Outcome of a push request: code 0 is success.
 */
public final class PushResult {
    public final int code;
    public final String message;
    public final Throwable cause;

    public PushResult(int code, String message) {
        // The other constructor takes message before code; this one passes no cause.
        this(message, code, null);
    }

    public PushResult(String message, int code, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
