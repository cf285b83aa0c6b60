/*
 * Mutable holder filled from the result of one HTTP exchange.
 */
package app.http;

/** An HTTP response: status code, status message and body. */
public final class HttpResponse {
    public int code;
    public String message;
    public String body;
}
