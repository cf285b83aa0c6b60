// Stand-in for the push SDK's registration server (the vendor's server can't be had): a small HTTP
// server on this machine that answers POST /push/v2.4/appkeys/{appKey}/tokens with the
// registration built from what it was sent, and keeps the last one per app key. The app finds it
// through the system property "push.server" (requests.TokenRequest.SERVER).
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushRegistrationServer {
    private static final Pattern PATH = Pattern.compile("/push/v2\\.4/appkeys/([^/]+)/tokens");

    public final Map<String, JSONObject> registrations = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on port (0 picks a free one). */
    public PushRegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = PATH.matcher(exchange.getRequestURI().getPath());
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            if (!matcher.matches() || !"POST".equals(exchange.getRequestMethod())) {
                status = 404;
            } else {
                JSONObject sent = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject token = new JSONObject()
                        .put("pushType", sent.getString("pushType"))
                        .put("token", sent.getString("token"))
                        .put("uid", sent.optString("uid"))
                        .put("country", sent.getString("country"))
                        .put("language", sent.getString("language"))
                        .put("timezoneId", sent.getString("timezoneId"))
                        .put("activatedDateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).format(new Date()))
                        .put("isNotificationAgreement", sent.optBoolean("isNotificationAgreement"));
                for (String key : new String[] {"isAdAgreement", "isNightAdAgreement"}) {
                    if (sent.has(key)) {
                        token.put(key, sent.getBoolean(key));
                    }
                }
                registrations.put(matcher.group(1), token);
                answer.put("header", header(true, 0, "SUCCESS")).put("token", token);
            }
        } catch (JSONException e) {
            answer = new JSONObject();
            try {
                answer.put("header", header(false, 400, e.getMessage()));
            } catch (JSONException ignored) {
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject header(boolean successful, int code, String message) throws JSONException {
        return new JSONObject().put("isSuccessful", successful).put("resultCode", code).put("resultMessage", message);
    }

    public static void main(String[] args) throws IOException {
        PushRegistrationServer server = new PushRegistrationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("push registration stand-in at " + server.url());
    }
}
