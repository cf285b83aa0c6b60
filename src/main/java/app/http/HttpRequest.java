/*
 * Mutable request fields, all unset until the caller fills them in before sending.
 */
package app.http;

import java.net.URL;
import java.util.Map;

/** An HTTP request: url, method, timeouts in ms, headers and body. */
public final class HttpRequest {
    public URL url;
    public String method;
    public int connectTimeout;
    public int readTimeout;
    public Map<String, String> headers;
    public String body;
}
